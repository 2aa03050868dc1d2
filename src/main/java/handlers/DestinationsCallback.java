/*
 * Receives the destinations lookup. A success publishes the whole response, not only its list,
 * through mutableDestinations. A failure goes to handleError with the view model's string
 * resolver.
 */
package handlers;

import app.result.Result2;

import com.orange.domain.entity.esim.EsimPlanEntity;

import io.reactivex.functions.Consumer;

import ui.HomeViewModel;

/** Hands the destinations the backend answered to the destination screen's view model, or its error. */
public final class DestinationsCallback implements Consumer<Result2<EsimPlanEntity.FindPlanDestinationResponse>> {
    public final HomeViewModel viewModel;

    public DestinationsCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Result2<EsimPlanEntity.FindPlanDestinationResponse> result) {
        // Loading is switched off before the branch, so it stops on success and failure alike.
        viewModel.setLoading(false, false);
        if (result instanceof Result2.Success2) {
            viewModel.mutableDestinations.setValue(((Result2.Success2<EsimPlanEntity.FindPlanDestinationResponse>) result).data);
        } else if (result instanceof Result2.Failure2) {
            viewModel.handleError(((Result2.Failure2<EsimPlanEntity.FindPlanDestinationResponse>) result).error, viewModel.stringResolver);
        }
    }
}
