/*
 * A generic RecyclerView holder that uses a data binding's root view as the row and keeps the
 * binding typed for the adapter.
 */
package viewholders;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** A list row held with its binding. */
public final class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final B binding;

    public BindingViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
