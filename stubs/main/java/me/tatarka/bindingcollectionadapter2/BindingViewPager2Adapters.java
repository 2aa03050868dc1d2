package me.tatarka.bindingcollectionadapter2;

import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * Stand-in for the ViewPager2 part of binding-collection-adapter, which no registry serves: binds a
 * list to a ViewPager2 through the library's recycler-view adapter, one page an item.
 */
public class BindingViewPager2Adapters {
    @SuppressWarnings("unchecked")
    public static <T> void setAdapter(ViewPager2 viewPager, ItemBinding<? super T> itemBinding, List<T> items,
            BindingRecyclerViewAdapter<T> adapter, BindingRecyclerViewAdapter.ItemIds<? super T> itemIds,
            BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory, DiffUtil.ItemCallback<T> diffConfig) {
        if (itemBinding == null) {
            viewPager.setAdapter(null);
            return;
        }
        BindingRecyclerViewAdapter<T> oldAdapter = (BindingRecyclerViewAdapter<T>) viewPager.getAdapter();
        if (adapter == null) {
            adapter = oldAdapter != null ? oldAdapter : new BindingRecyclerViewAdapter<T>();
        }
        adapter.setItemBinding(itemBinding);
        // diffConfig is ignored here; the library diffs the new items against the old ones when it
        // is given.
        adapter.setItems(items);
        adapter.setItemIds(itemIds);
        adapter.setViewHolderFactory(viewHolderFactory);
        if (oldAdapter != adapter) {
            viewPager.setAdapter(adapter);
        }
    }
}
