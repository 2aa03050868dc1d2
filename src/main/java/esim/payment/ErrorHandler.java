/*
 * RxJava Function used as an onErrorReturn handler: it turns a failure into a replacement item by
 * passing the throwable to owner.C and returning the result. The kind records which repository
 * call created the handler, but every case does the same work, so the kind does not change the
 * result.
 */
package esim.payment;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorHandler implements Function {
    /**
     * PaymentRepositoryImpl passes 0 for initTransaction, 1 for getPaymentTerms and 2 for
     * getMobileStatus; any other value takes the default case.
     */
    public final int kind;
    public final PaymentRepositoryImpl owner;

    public ErrorHandler(PaymentRepositoryImpl paymentRepositoryImpl, int i) {
        this.kind = i;
        this.owner = paymentRepositoryImpl;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                PaymentRepositoryImpl owner = this.owner;
                Throwable throwable = (Throwable) obj;
                // These checks throw before C is called if the owner or the throwable is null.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(throwable, "it");
                return owner.C(throwable);
            }
            case 1: {
                PaymentRepositoryImpl owner = this.owner;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(throwable, "it");
                return owner.C(throwable);
            }
            default: {
                PaymentRepositoryImpl owner = this.owner;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(throwable, "it");
                return owner.C(throwable);
            }
        }
    }
}
