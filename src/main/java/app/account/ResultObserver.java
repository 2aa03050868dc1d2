/*
 * Consumes account update results as an RxJava Consumer, and the id fixed at construction picks
 * the event: 0 for emailUpdated, any other id for passwordUpdated. A Success2 hides loading, logs
 * and fires the event. A Failure2 passes its error and the string resolver to handleError, then
 * hides loading. Any other Result2 is ignored, so loading stays as it was.
 */
package app.account;

import app.result.Result2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import log.Log2;

import app.base.BaseViewModel;

public final class ResultObserver implements Consumer<Object> {
    public final int id;
    public final AccountFormViewModel viewModel;

    public ResultObserver(AccountFormViewModel accountFormViewModel, int i) {
        this.id = i;
        this.viewModel = accountFormViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                AccountFormViewModel this$0 = this.viewModel;
                Result2 it = (Result2) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (it instanceof Result2.Success2) {
                    BaseViewModel.showLoading(this$0, false, false, 2, null);
                    Log2.logFormatted("SUCCESS");
                    this$0.emailUpdated.setValue(null);
                    return;
                } else if (it instanceof Result2.Failure2) {
                    // handleError runs first and loading is hidden after, the reverse of the
                    // success order.
                    this$0.handleError(((Result2.Failure2) it).error, this$0.stringResolver);
                    BaseViewModel.showLoading(this$0, false, false, 2, null);
                    return;
                } else {
                    return;
                }
            // Every id other than 0 lands here, firing passwordUpdated on success.
            default:
                AccountFormViewModel this$02 = this.viewModel;
                Result2 it2 = (Result2) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                if (it2 instanceof Result2.Success2) {
                    BaseViewModel.showLoading(this$02, false, false, 2, null);
                    Log2.logFormatted("SUCCESS");
                    this$02.passwordUpdated.setValue(null);
                    return;
                } else if (it2 instanceof Result2.Failure2) {
                    this$02.handleError(((Result2.Failure2) it2).error, this$02.stringResolver);
                    BaseViewModel.showLoading(this$02, false, false, 2, null);
                    return;
                } else {
                    return;
                }
        }
    }
}
