/*
 * Holds the views of a web page screen: a root layout, a back icon and a WebView; the title text
 * is passed in but not stored. pageContent holds a SignUpViewModel, which the constructor leaves
 * null.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.signup.SignUpViewModel;

public abstract class WebContentBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatImageView backIcon;


    public final WebView webView;

    public SignUpViewModel pageContent;


    /**
     * Subclasses supply this setter; this class declares it without a body.
     */
    public abstract void setPageContent(SignUpViewModel pageContent);

    public WebContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, AppCompatImageView backIcon, AppCompatTextView titleText, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backIcon = backIcon;
        this.webView = webView;
    }
}
