package repository;

import app.result.Result2;

import com.orange.domain.entity.esim.EsimPlanEntity;

import io.reactivex.Observable;

import model.PlanSource;

/** The destination screen's source of the countries plans are sold for. */
public interface PlanRepository {
    /**
     * Each result arrives wrapped in a Result2 around the response.
     */
    Observable<Result2<EsimPlanEntity.FindPlanDestinationResponse>> load(PlanSource source);
}
