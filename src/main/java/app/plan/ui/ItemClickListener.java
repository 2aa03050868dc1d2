/*
 * Handles row taps for PlanAndPaymentAdapter, with kind choosing plan-list or payment-list
 * behaviour. Each instance holds the adapter and the row position it was bound to. onClick reads
 * the item at that position from the adapter's current items, then passes it to the adapter's
 * listener: cast to PlanClickListener for kind 0, or to PaymentClickListener otherwise.
 */
package app.plan.ui;

import android.view.View;

import kotlin.Unit;

import com.orange.domain.entity.common.PlanAndTopUpEntity;
import com.orange.domain.entity.payment.PaymentEntity;

import listener.PaymentClickListener;
import listener.PlanClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object adapter;
    /**
     * The position is captured when the row is bound; the click reads whatever item sits at that
     * index at click time.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PlanAndPaymentAdapter planAndPaymentAdapter = (PlanAndPaymentAdapter) this.adapter;
                int itemPosition = this.position;
                Intrinsics.checkNotNullParameter(planAndPaymentAdapter, "this$0");
                // Header rows in the plan list are ignored; only PlanAndTopUp items reach
                // onPlanSelected.
                if ((planAndPaymentAdapter.items.get(itemPosition) instanceof PlanAndTopUpEntity.PlanAndTopUp)) {
                    ((PlanClickListener) planAndPaymentAdapter.listener).onPlanSelected((PlanAndTopUpEntity.PlanAndTopUp) planAndPaymentAdapter.items.get(itemPosition));
                    return;
                }
                return;
            default:
                PlanAndPaymentAdapter planAndPaymentAdapter2 = (PlanAndPaymentAdapter) this.adapter;
                int itemPosition2 = this.position;
                Intrinsics.checkNotNullParameter(planAndPaymentAdapter2, "this$0");
                // Payment rows whose phone is null are ignored.
                if (((PaymentEntity.PaymentAndHistory) (Object) planAndPaymentAdapter2.items.get(itemPosition2)).getPhone() != null) {
                    ((PaymentClickListener) planAndPaymentAdapter2.listener).onPaymentSelected((PaymentEntity.PaymentAndHistory) (Object) planAndPaymentAdapter2.items.get(itemPosition2));
                    return;
                }
                return;
        }
    }

    /**
     * Kind 0 needs an adapter built with a PlanClickListener, or the listener cast in onClick
     * fails.
     */
    public ItemClickListener(PlanAndPaymentAdapter planAndPaymentAdapter, int itemPosition) {
        this.kind = 0;
        this.adapter = planAndPaymentAdapter;
        this.position = itemPosition;
    }

    /**
     * Kind 1, for the payment list; marker only selects this constructor and is not stored.
     */
    public ItemClickListener(PlanAndPaymentAdapter planAndPaymentAdapter, int itemPosition, Unit marker) {
        this.kind = 1;
        this.adapter = planAndPaymentAdapter;
        this.position = itemPosition;
    }
}
