/*
 * Abstract holder that keeps a toolbar binding and four text views of a summary layout, plus a
 * nullable MyEsimDetailViewModel left for subclasses to set.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.account.MyEsimDetailViewModel;

public abstract class SummaryBindingBase extends ViewDataBinding
{
    public final AppCompatTextView actionText;
    public final AppCompatTextView detailText;
    public final AppCompatTextView labelText;
    public final ToolbarLayoutBinding toolbar;
    public final AppCompatTextView valueText;
    @Nullable
    public MyEsimDetailViewModel viewModel;

    /**
     * Only five arguments are kept: labelText takes phone, valueText takes valueText, detailText
     * takes header and actionText takes actionEdit; the layouts, the barrier and the other text
     * views are not stored.
     */
    public SummaryBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout footerContent, Barrier footerBg, ToolbarLayoutBinding toolbar, AppCompatTextView phone, AppCompatTextView labelText, AppCompatTextView valueText, AppCompatTextView progressBar, AppCompatTextView header, AppCompatTextView actionText, AppCompatTextView penIcon, AppCompatTextView actionEdit)
    {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.labelText = phone;
        this.valueText = valueText;
        this.detailText = header;
        this.actionText = actionEdit;
    }
}
