package esim.payment;

import reactive.ThrowableFunction;

import runtime.Intrinsics;

public final class ErrorHandler implements ThrowableFunction {
    public final int kind;
    public final PaymentRepositoryImpl owner;

    public ErrorHandler(PaymentRepositoryImpl paymentRepositoryImpl, int i) {
        this.kind = i;
        this.owner = paymentRepositoryImpl;
    }

    @Override
    public final Object map(Object obj) {
        switch (this.kind) {
            case 0: {
                PaymentRepositoryImpl owner = this.owner;
                Throwable throwable = (Throwable) obj;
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
