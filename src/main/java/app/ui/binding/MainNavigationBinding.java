/*
 * Abstract data-binding base for the main screen, holding the bottom navigation view and the root
 * linear layout passed to its constructor, along with a nullable FieldState model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.base.FieldState;

public abstract class MainNavigationBinding extends ViewDataBinding {

    /**
     * Public and nullable, so readers must check it before use.
     */
    @androidx.annotation.Nullable
    public FieldState viewModel;

    public final com.google.android.material.bottomnavigation.BottomNavigationView navigationView;

    public final LinearLayout rootLayout;

    public MainNavigationBinding(Object bindingComponent, View root, int localFieldCount, BottomNavigationView navigationView, LinearLayout linearLayout, FragmentContainerView fragmentContainerView) {
        super(bindingComponent, root, localFieldCount);
        this.navigationView = navigationView;
        this.rootLayout = linearLayout;
    }
}
