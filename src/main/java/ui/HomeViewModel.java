/*
 * Holds the home screen's one-shot navigation events and a lazy source of plan destinations. Each
 * SingleLiveEvent is its own trigger, except that infoEvent is the same object as orangeEvent, so
 * posting to either one notifies the observers of both. Nothing in this class posts to
 * mutableDestinations.
 */
package ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.orange.domain.entity.esim.EsimPlanEntity;

import java.util.ArrayList;

import app.usecase.esim.EsimUseCase;

import moreabout.LanguageSettings;

import repository.PlanRepository;

import observe.SingleLiveEvent;

import app.base.BaseViewModel;

import app.ui2.StringResolver;

import kotlin.jvm.internal.Intrinsics;

public final class HomeViewModel extends BaseViewModel {
    public final EsimUseCase esimUseCase;

    public final SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<Void> allPlansEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<Void> dataPlansEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<Void> esimEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<Void> topUpEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<Void> orangeEvent = new SingleLiveEvent<>();

    // The two links to the more info screens' third tab, as the home layout posts them.
    public final SingleLiveEvent<Void> infoEvent = orangeEvent;

    public final SingleLiveEvent<Void> helpEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<Void> contactEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<Void> thanksEvent = new SingleLiveEvent<>();

    public final MutableLiveData<EsimPlanEntity.FindPlanDestinationResponse> mutableDestinations = new MutableLiveData<>();

    /**
     * This is the same object as mutableDestinations, typed as LiveData so that observers cannot
     * post through this reference.
     */
    public final LiveData<EsimPlanEntity.FindPlanDestinationResponse> destinations = mutableDestinations;

    public final StringResolver stringResolver;

    /** The destinations, in the app's language. */
    public final PlanRepository repository;

    /**
     * Rejects null arguments with Kotlin's null-check exception before any field is set.
     */
    public HomeViewModel(EsimUseCase esimUseCase, StringResolver stringResolver) {
        Intrinsics.checkNotNullParameter(esimUseCase, "esimUseCase");
        Intrinsics.checkNotNullParameter(stringResolver, "stringResolver");
        this.esimUseCase = esimUseCase;
        this.stringResolver = stringResolver;
        // findPlanDestinations runs only when the repository is invoked, and it reads
        // LanguageSettings.language at that moment, not at construction. The source argument is
        // ignored.
        this.repository = source -> esimUseCase.findPlanDestinations(LanguageSettings.language);
        // The created list is not kept.
        new ArrayList<>();
    }
}
