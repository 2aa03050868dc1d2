/*
 * Abstract binding for a caption layout that holds the title and subtitle text views and the
 * current title and subtitle strings; concrete subclasses decide, through setTitle and
 * setSubtitle, how new values reach the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class CaptionBinding extends ViewDataBinding  {

    public final TextView subtitleView;

    public final TextView titleView;

    public String title;
    public String subtitle;

    public CaptionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView, TextView subtitleView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setTitle(String title);
    public abstract void setSubtitle(String subtitle);
}
