/*
 * Abstract base for list layouts. It keeps the RecyclerView passed by subclasses such as
 * CountryStateBinding and sizes its observer slots from localFieldCount.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public ListBindingBase(Object bindingComponent, View root, int localFieldCount,
                              RecyclerView recyclerView, View emptyBottomView, TextView needHelpView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
