package app.plan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CoordinatorLayoutBinding;
import app.ui.binding.PaymentHistoryBinding;
import app.ui.binding.PlanHeaderBinding;

import app.collections.s_2;

import com.orange.domain.entity.common.PlanAndTopUpEntity;
import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.R;

import java.util.List;

import listeners.PaymentClickListener;
import listeners.PlanClickListener;

import planholders.PlanTopUpViewHolder;

import viewholders.BindingViewHolder;

import w4.g_2;

import zb.f_2;

public final class PlanAndPaymentAdapter extends RecyclerView.e_2 {
    public final int kind;
    public final Context context;
    public final Object listener;
    public List<? extends PlanAndTopUpEntity> items;

    public PlanAndPaymentAdapter(Context context, PaymentClickListener paymentClickListener) {
        this.kind = 1;
        this.context = context;
        this.listener = paymentClickListener;
        this.items = s_2.a;
    }

    @Override
    public int c() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public int e(int position) {
        switch (this.kind) {
            case 0:
                return this.items.get(position) instanceof PlanAndTopUpEntity.Header ? R.layout.item_section_header : R.layout.item_plan_top_up;
            default:
                return 0;
        }
    }

    @Override
    public void g(RecyclerView.b0_2 holder, int position) {
        switch (this.kind) {
            case 0:
                RecyclerView.b0_2 viewHolder = (PlanTopUpViewHolder) holder;
                f_2.i(viewHolder, "holder");
                if (viewHolder instanceof PlanTopUpViewHolder.PlanHolder) {
                    PlanTopUpViewHolder.PlanHolder planHolder = (PlanTopUpViewHolder.PlanHolder) viewHolder;
                    Context context = this.context;
                    PlanAndTopUpEntity.PlanAndTopUp planAndTopUp = (PlanAndTopUpEntity.PlanAndTopUp) this.items.get(position);
                    f_2.i(context, "context");
                    f_2.i(planAndTopUp, "planAndTopUp");
                    planHolder.binding.setViewModel(g_2.V(planAndTopUp));
                    planHolder.binding.g();
                    if (planAndTopUp.isDataOnly()) {
                        ViewGroup viewGroup = planHolder.binding.container;
                        Object lock = a0.a_2.a;
                        viewGroup.setBackgroundColor(a0.a_2.d_2.a(context, R.color.dark_grey5));
                    } else {
                        ViewGroup viewGroup2 = planHolder.binding.container;
                        Object lock2 = a0.a_2.a;
                        viewGroup2.setBackgroundColor(a0.a_2.d_2.a(context, R.color.white));
                    }
                } else if (viewHolder instanceof PlanTopUpViewHolder.HeaderHolder) {
                    PlanTopUpViewHolder.HeaderHolder headerHolder = (PlanTopUpViewHolder.HeaderHolder) viewHolder;
                    PlanAndTopUpEntity planAndTopUpEntity = this.items.get(position);
                    f_2.i((PlanAndTopUpEntity.Header) planAndTopUpEntity, "header");
                    headerHolder.binding.setHeader((PlanAndTopUpEntity.Header) planAndTopUpEntity);
                    headerHolder.binding.g();
                }
                viewHolder.a.setOnClickListener(new ItemClickListener(this, position));
                return;
            default:
                BindingViewHolder bindingHolder = (BindingViewHolder) holder;
                f_2.i(bindingHolder, "holder");
                ((PaymentHistoryBinding) bindingHolder.binding).setPaymentHistory((PaymentEntity.PaymentAndHistory) (Object) this.items.get(position));
                ((PaymentHistoryBinding) bindingHolder.binding).g();
                bindingHolder.a.setOnClickListener(new ItemClickListener(this, position, null));
                return;
        }
    }

    @Override
    public RecyclerView.b0_2 i(ViewGroup viewGroup, int viewType) {
        switch (this.kind) {
            case 0:
                f_2.i(viewGroup, "parent");
                if (viewType == R.layout.item_plan_top_up) {
                    LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                    int visibleState = CoordinatorLayoutBinding.VISIBLE_STATE;
                    androidx.databinding.e_2 bindingComponent = androidx.databinding.g_2.a;
                    CoordinatorLayoutBinding coordinatorLayoutBinding = (CoordinatorLayoutBinding) ViewDataBinding.m(from, R.layout.item_plan_top_up, viewGroup, false, null);
                    f_2.h(coordinatorLayoutBinding, "inflate(\n               …  false\n                )");
                    return new PlanTopUpViewHolder.PlanHolder(coordinatorLayoutBinding);
                }
                if (viewType != R.layout.item_section_header) {
                    throw new IllegalArgumentException("Invalid ViewType Provided");
                }
                LayoutInflater from2 = LayoutInflater.from(viewGroup.getContext());
                int defaultIndex = PlanHeaderBinding.DEFAULT_INDEX;
                androidx.databinding.e_2 bindingComponent2 = androidx.databinding.g_2.a;
                PlanHeaderBinding planHeaderBinding = (PlanHeaderBinding) ViewDataBinding.m(from2, R.layout.item_section_header, viewGroup, false, null);
                f_2.h(planHeaderBinding, "inflate(\n               …  false\n                )");
                return new PlanTopUpViewHolder.HeaderHolder(planHeaderBinding);
            default:
                f_2.i(viewGroup, "parent");
                LayoutInflater from3 = LayoutInflater.from(viewGroup.getContext());
                int defaultValue = PaymentHistoryBinding.DEFAULT_VALUE;
                androidx.databinding.e_2 bindingComponent3 = androidx.databinding.g_2.a;
                PaymentHistoryBinding paymentHistoryBinding = (PaymentHistoryBinding) ViewDataBinding.m(from3, R.layout.item_active_plan, viewGroup, false, null);
                f_2.h(paymentHistoryBinding, "inflate(\n            Lay…          false\n        )");
                return new BindingViewHolder<>(paymentHistoryBinding);
        }
    }

    public final void setItems(List list) {
        switch (this.kind) {
            case 0:
                this.items = list;
                a.b();
                return;
            default:
                this.items = list;
                a.b();
                return;
        }
    }

    public PlanAndPaymentAdapter(Context context, PlanClickListener planClickListener) {
        this.kind = 0;
        this.context = context;
        this.listener = planClickListener;
        this.items = s_2.a;
    }
}
