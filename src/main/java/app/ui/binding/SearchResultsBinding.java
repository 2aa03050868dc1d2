/*
 * Declares the views and the HomeViewModel variable of a search-results screen as public fields.
 * Code that holds the binding can reach the icon, container, results list, included empty-state
 * layout, search view and header text directly. The constructor passes the component, root and
 * local field count to ViewDataBinding and then only stores the views it is given. setVm is left
 * to concrete subclasses, which decide how the vm variable is bound.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

public abstract class SearchResultsBinding extends ViewDataBinding {

    public ui.HomeViewModel vm;
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.recyclerview.widget.RecyclerView resultsList;
    public final app.ui.binding.ProgressLayoutBinding emptyState;
    public final androidx.appcompat.widget.SearchView searchView;
    public final androidx.appcompat.widget.AppCompatTextView headerText;

    public SearchResultsBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icon
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.recyclerview.widget.RecyclerView resultsList
        , app.ui.binding.ProgressLayoutBinding emptyState
        , androidx.appcompat.widget.SearchView searchView
        , androidx.appcompat.widget.AppCompatTextView headerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.resultsList = resultsList;
        this.emptyState = emptyState;
        this.searchView = searchView;
        this.headerText = headerText;
    }

    public abstract void setVm(ui.HomeViewModel vm);
}
