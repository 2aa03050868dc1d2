/*
 * Handles one result of the top-ups request for a TopUpViewModel. It first clears the loading
 * state. On success it copies the response's detail list into a new ArrayList and sets it on
 * plans; on failure it passes the error and the model's stringResolver to handleError.
 */
package rx;

import app.base.BaseViewModel;
import app.result.Result2;

import com.orange.domain.entity.esim.TopUpEntity;

import io.reactivex.functions.Consumer;

import topup.TopUpViewModel;

/** The top-ups offered for the user's eSIM, put in the top-up screen's list; a failure shows the screen's error. */
public final class PlansSubscriber implements Consumer<Result2<TopUpEntity.TopUpResponse>> {
    public final TopUpViewModel viewModel;

    public PlansSubscriber(TopUpViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Result2<TopUpEntity.TopUpResponse> result) {
        BaseViewModel.setLoading(viewModel, false, false, 2, null);
        if (result instanceof Result2.Success2) {
            // LiveData.setValue must run on the main thread, so results have to be delivered here
            // on it.
            viewModel.plans.setValue(new java.util.ArrayList<>(((Result2.Success2<TopUpEntity.TopUpResponse>) result).data.getDetail()));
        } else if (result instanceof Result2.Failure2) {
            viewModel.handleError(((Result2.Failure2<TopUpEntity.TopUpResponse>) result).error, viewModel.stringResolver);
        }
    }
}
