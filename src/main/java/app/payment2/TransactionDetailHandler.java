/*
 * Takes a transaction detail, records its order id on the fragment, and starts
 * TransactionInitCoroutine for it in the lifecycle scope of the fragment's view.
 */
package app.payment2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.orange.domain.entity.payment.PaymentEntity;
import com.orange.esimfortravelers.presentation.view.fragment.payment.PaymentFragment;

public final class TransactionDetailHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PaymentFragment fragment;

    public TransactionDetailHandler(PaymentFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        PaymentEntity.TransactionDetail transactionDetail = (PaymentEntity.TransactionDetail) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transactionDetail, "transaction");
        fragment.orderId = transactionDetail.getOrderId();
        // getViewLifecycleOwner throws if the fragment has no view, and the scope it gives cancels
        // the coroutine when that view is destroyed.
        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        // launch returns at once with the coroutine scheduled; orderId is already set before the
        // coroutine starts.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TransactionInitCoroutine(fragment, transactionDetail, null));
        return kotlin.Unit.INSTANCE;
    }
}
