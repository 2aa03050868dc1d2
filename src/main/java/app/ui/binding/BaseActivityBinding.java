/*
 * Abstract binding base that adds a public HomeViewModel field, named toolbar, for subclasses and
 * callers to set.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ui.HomeViewModel;

public abstract class BaseActivityBinding extends ViewDataBinding {

    public HomeViewModel toolbar;


    public BaseActivityBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
