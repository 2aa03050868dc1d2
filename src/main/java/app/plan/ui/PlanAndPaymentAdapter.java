/*
 * Feeds a RecyclerView either a sectioned list of plans and top-ups or a list of payment rows,
 * with kind fixed by the constructor used. In plan mode, getItemViewType returns a layout resource
 * per row, onCreateViewHolder inflates the matching binding into a header or plan holder, and
 * onBindViewHolder fills it. Payment mode uses one view type and a generic binding holder. Both
 * modes start empty, take rows through setItems, and on bind attach an ItemClickListener that
 * reports taps to the listener.
 */
package app.plan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CoordinatorLayoutBinding;
import app.ui.binding.PaymentHistoryBinding;
import app.ui.binding.PlanHeaderBinding;

import kotlin.collections.EmptyList;

import com.orange.domain.entity.common.PlanAndTopUpEntity;
import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.R;

import java.util.List;

import listener.PaymentClickListener;
import listener.PlanClickListener;

import planholders.PlanTopUpViewHolder;

import viewholders.BindingViewHolder;

import app.util.ListUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PlanAndPaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0 selects the plan list and 1 the payment list; every overridden method switches on it.
     */
    public final int kind;
    public final Context context;
    /**
     * Stored as Object; ItemClickListener casts it to PlanClickListener or PaymentClickListener
     * according to kind.
     */
    public final Object listener;
    /**
     * Starts as EmptyList, so getItemCount returns 0 before the first setItems. In payment mode,
     * each element is cast to PaymentEntity.PaymentAndHistory when it is bound or clicked.
     */
    public List<? extends PlanAndTopUpEntity> items;

    /**
     * Payment-mode constructor, kind 1.
     */
    public PlanAndPaymentAdapter(Context context, PaymentClickListener paymentClickListener) {
        this.kind = 1;
        this.context = context;
        this.listener = paymentClickListener;
        this.items = EmptyList.INSTANCE;
    }

    @Override
    public int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.kind) {
            case 0:
                // The layout resource id doubles as the view type, so onCreateViewHolder compares
                // against it directly. A Header item gives R.layout.item_section_header, and any
                // other item gives the plan layout.
                return this.items.get(position) instanceof PlanAndTopUpEntity.Header ? R.layout.item_section_header : R.layout.item_plan_top_up;
            default:
                // Payment mode has one view type, so every row returns 0.
                return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0:
                RecyclerView.ViewHolder viewHolder = (PlanTopUpViewHolder) holder;
                Intrinsics.checkNotNullParameter(viewHolder, "holder");
                // The holder class follows the view type chosen for this position, so a PlanHolder
                // always receives a PlanAndTopUp item here.
                if (viewHolder instanceof PlanTopUpViewHolder.PlanHolder) {
                    PlanTopUpViewHolder.PlanHolder planHolder = (PlanTopUpViewHolder.PlanHolder) viewHolder;
                    Context context = this.context;
                    PlanAndTopUpEntity.PlanAndTopUp planAndTopUp = (PlanAndTopUpEntity.PlanAndTopUp) this.items.get(position);
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(planAndTopUp, "planAndTopUp");
                    // ListUtils.toPlanInfo turns the entity into the binding's view model, and
                    // executePendingBindings applies it immediately instead of on the next frame.
                    planHolder.binding.setViewModel(ListUtils.toPlanInfo(planAndTopUp));
                    planHolder.binding.executePendingBindings();
                    // Data-only plans get a dark grey background and all others white. Both
                    // branches set the colour because a recycled holder would otherwise keep the
                    // colour of its previous row.
                    if (planAndTopUp.isDataOnly()) {
                        ViewGroup viewGroup = planHolder.binding.contentLayout;
                        viewGroup.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.dark_grey5));
                    } else {
                        ViewGroup viewGroup2 = planHolder.binding.contentLayout;
                        viewGroup2.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));
                    }
                } else if (viewHolder instanceof PlanTopUpViewHolder.HeaderHolder) {
                    PlanTopUpViewHolder.HeaderHolder headerHolder = (PlanTopUpViewHolder.HeaderHolder) viewHolder;
                    PlanAndTopUpEntity planAndTopUpEntity = this.items.get(position);
                    Intrinsics.checkNotNullParameter((PlanAndTopUpEntity.Header) planAndTopUpEntity, "header");
                    headerHolder.binding.setHeader((PlanAndTopUpEntity.Header) planAndTopUpEntity);
                    headerHolder.binding.executePendingBindings();
                }
                // Header rows also get a listener, but ItemClickListener ignores clicks on items
                // that are not plans.
                viewHolder.itemView.setOnClickListener(new ItemClickListener(this, position));
                return;
            default:
                // The generic holder's binding is cast to PaymentHistoryBinding, matching what
                // onCreateViewHolder inflates in this mode.
                BindingViewHolder bindingHolder = (BindingViewHolder) holder;
                Intrinsics.checkNotNullParameter(bindingHolder, "holder");
                ((PaymentHistoryBinding) bindingHolder.binding).setPaymentHistory((PaymentEntity.PaymentAndHistory) (Object) this.items.get(position));
                ((PaymentHistoryBinding) bindingHolder.binding).executePendingBindings();
                // The null third argument selects ItemClickListener's payment-mode constructor.
                bindingHolder.itemView.setOnClickListener(new ItemClickListener(this, position, null));
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Inflating with attach set to false leaves adding the row to the parent to
                // RecyclerView.
                if (viewType == R.layout.item_plan_top_up) {
                    LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                    CoordinatorLayoutBinding coordinatorLayoutBinding = (CoordinatorLayoutBinding) DataBindingUtil.inflate(from, R.layout.item_plan_top_up, viewGroup, false);
                    Intrinsics.checkNotNullExpressionValue(coordinatorLayoutBinding, "inflate(\n               …  false\n                )");
                    return new PlanTopUpViewHolder.PlanHolder(coordinatorLayoutBinding);
                }
                // View types other than the two layouts are rejected; in plan mode getItemViewType
                // returns only these two.
                if (viewType != R.layout.item_section_header) {
                    throw new IllegalArgumentException("Invalid ViewType Provided");
                }
                LayoutInflater from2 = LayoutInflater.from(viewGroup.getContext());
                int defaultIndex = PlanHeaderBinding.DEFAULT_INDEX;
                PlanHeaderBinding planHeaderBinding = (PlanHeaderBinding) DataBindingUtil.inflate(from2, R.layout.item_section_header, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(planHeaderBinding, "inflate(\n               …  false\n                )");
                return new PlanTopUpViewHolder.HeaderHolder(planHeaderBinding);
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                LayoutInflater from3 = LayoutInflater.from(viewGroup.getContext());
                int defaultValue = PaymentHistoryBinding.DEFAULT_VALUE;
                // Payment rows inflate R.layout.item_active_plan into a PaymentHistoryBinding, and
                // viewType is not checked.
                PaymentHistoryBinding paymentHistoryBinding = (PaymentHistoryBinding) DataBindingUtil.inflate(from3, R.layout.item_active_plan, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(paymentHistoryBinding, "inflate(\n            Lay…          false\n        )");
                return new BindingViewHolder<>(paymentHistoryBinding);
        }
    }

    /**
     * Keeps the given list object itself, not a copy, and redraws every row through
     * notifyDataSetChanged.
     */
    public final void setItems(List list) {
        switch (this.kind) {
            case 0:
                this.items = list;
                notifyDataSetChanged();
                return;
            default:
                this.items = list;
                notifyDataSetChanged();
                return;
        }
    }

    /**
     * Plan-mode constructor, kind 0.
     */
    public PlanAndPaymentAdapter(Context context, PlanClickListener planClickListener) {
        this.kind = 0;
        this.context = context;
        this.listener = planClickListener;
        this.items = EmptyList.INSTANCE;
    }
}
