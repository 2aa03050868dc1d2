package app.plan.ui;

import android.view.View;

import androidx.appcompat.widget.p_2;

import com.orange.domain.entity.common.PlanAndTopUpEntity;
import com.orange.domain.entity.payment.PaymentEntity;

import listeners.PaymentClickListener;
import listeners.PlanClickListener;

import zb.f_2;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PlanAndPaymentAdapter planAndPaymentAdapter = (PlanAndPaymentAdapter) this.adapter;
                int itemPosition = this.position;
                f_2.i(planAndPaymentAdapter, "this$0");
                if ((planAndPaymentAdapter.items.get(itemPosition) instanceof PlanAndTopUpEntity.PlanAndTopUp)) {
                    ((PlanClickListener) planAndPaymentAdapter.listener).onPlanClick((PlanAndTopUpEntity.PlanAndTopUp) planAndPaymentAdapter.items.get(itemPosition));
                    return;
                }
                return;
            default:
                PlanAndPaymentAdapter planAndPaymentAdapter2 = (PlanAndPaymentAdapter) this.adapter;
                int itemPosition2 = this.position;
                f_2.i(planAndPaymentAdapter2, "this$0");
                if (((PaymentEntity.PaymentAndHistory) (Object) planAndPaymentAdapter2.items.get(itemPosition2)).getPhone() != null) {
                    ((PaymentClickListener) planAndPaymentAdapter2.listener).onPaymentClick((PaymentEntity.PaymentAndHistory) (Object) planAndPaymentAdapter2.items.get(itemPosition2));
                    return;
                }
                return;
        }
    }

    public ItemClickListener(PlanAndPaymentAdapter planAndPaymentAdapter, int itemPosition) {
        this.kind = 0;
        this.adapter = planAndPaymentAdapter;
        this.position = itemPosition;
    }

    public ItemClickListener(PlanAndPaymentAdapter planAndPaymentAdapter, int itemPosition, p_2 marker) {
        this.kind = 1;
        this.adapter = planAndPaymentAdapter;
        this.position = itemPosition;
    }
}
