/*
 * Forwards search text from a SearchView to the destination adapter's filter as the user types.
 */
package app.ui;

import androidx.appcompat.widget.SearchView;

import com.orange.esimfortravelers.presentation.view.fragment.plans.DestinationFragment;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final DestinationFragment fragment;

    public SearchQueryListener(DestinationFragment destinationFragment) {
        this.fragment = destinationFragment;
    }

    @Override
    public boolean onQueryTextChange(String str) {
        DestinationFragment destinationFragment = this.fragment;
        int unset = DestinationFragment.UNSET;
        // Each keystroke sends the full current text to the adapter's Filter, which filters
        // asynchronously.
        destinationFragment.getAdapter().getFilter().filter(str);
        // Returning false lets the SearchView do its default handling after this.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String str) {
        // Submitting does nothing extra, since filtering already follows every change; false keeps
        // the default submit handling.
        return false;
    }
}
