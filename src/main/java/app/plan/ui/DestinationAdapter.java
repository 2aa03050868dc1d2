/*
 * Shows a searchable country list in a RecyclerView. items is the full list and filteredItems is
 * the shown one; getFilter copies the matching entries of items into a new list, swaps that into
 * filteredItems and redraws. Both lists start empty, and changing items alone leaves the rows as
 * they are until a filter runs. Each row binds one country, and a tap goes to a
 * PlanSelectionClickListener holding this adapter and that country.
 */
package app.plan.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CountryItemBinding;

import com.orange.domain.entity.esim.EsimPlanEntity;
import com.orange.esimfortravelers.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import listener.DestinationSelectListener;

/**
 * The destination list: the countries plans are sold for, narrowed by the search text (the countries
 * whose name holds it, whatever the case); a tap on one tells the listener.
 */
public final class DestinationAdapter extends RecyclerView.Adapter<DestinationAdapter.CountryHolder> implements Filterable {
    public final DestinationSelectListener listener;
    public List<EsimPlanEntity.Country> items = Collections.emptyList();
    public List<EsimPlanEntity.Country> filteredItems = Collections.emptyList();

    public DestinationAdapter(DestinationSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @NonNull
    @Override
    public CountryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CountryItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.country_item, parent, false);
        return new CountryHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CountryHolder holder, int position) {
        EsimPlanEntity.Country country = filteredItems.get(position);
        holder.binding.setCountry(country);
        // Applies the binding now rather than on the next frame, so a recycled row never briefly
        // shows its previous country.
        holder.binding.executePendingBindings();
        // A new listener on every bind, so a recycled holder reports the country it now shows.
        holder.itemView.setOnClickListener(new PlanSelectionClickListener(this, country));
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence query) {
                // A null query counts as empty. Trimming and lower-casing in the root locale make
                // the match ignore case: " FRA " becomes "fra" and matches "France".
                String text = query == null ? "" : query.toString().trim().toLowerCase(Locale.ROOT);
                List<EsimPlanEntity.Country> found = new ArrayList<>();
                for (EsimPlanEntity.Country country : items) {
                    String name = country.getName();
                    // An empty query keeps every country, even one with a null name; otherwise a
                    // null name never matches.
                    if (text.isEmpty() || (name != null && name.toLowerCase(Locale.ROOT).contains(text))) {
                        found.add(country);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence query, FilterResults results) {
                // The whole list is replaced, so every visible row is bound again.
                filteredItems = (List<EsimPlanEntity.Country>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public static final class CountryHolder extends RecyclerView.ViewHolder {
        public final CountryItemBinding binding;

        public CountryHolder(CountryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
