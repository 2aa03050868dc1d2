/*
 * Splits a plan lookup by outcome. On success, the plan list is copied once, and that copy becomes
 * both the cached plans and the observed value. On failure, the observed list is emptied and the
 * error goes to handleError with the view model's string resolver.
 */
package consumers;

import app.result.Result2;
import app.ui.EsimPlansViewModel;

import com.orange.domain.entity.common.PlanAndTopUpEntity;
import com.orange.domain.entity.esim.PlanEntity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Hands the plans the backend found for a destination to the plan screen's view model (none on an error, whose text is shown). */
public final class ResultConsumer implements Consumer<Result2<PlanEntity.PlanResponse>> {
    public final EsimPlansViewModel viewModel;

    public ResultConsumer(EsimPlansViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Result2<PlanEntity.PlanResponse> result) {
        if (result instanceof Result2.Success2) {
            // The copy keeps the cache and the shown list apart from the response's own list
            // object.
            List<PlanAndTopUpEntity> plans = new ArrayList<>(((Result2.Success2<PlanEntity.PlanResponse>) result).data.getPlan());
            viewModel.setCachedPlans(plans);
            viewModel.getPlans().setValue(plans);
        } else if (result instanceof Result2.Failure2) {
            // Emptied before the error is handled, so plans from an earlier lookup do not stay on
            // screen.
            viewModel.getPlans().setValue(Collections.emptyList());
            viewModel.handleError(((Result2.Failure2<PlanEntity.PlanResponse>) result).error, viewModel.getStringResolver());
        }
    }
}
