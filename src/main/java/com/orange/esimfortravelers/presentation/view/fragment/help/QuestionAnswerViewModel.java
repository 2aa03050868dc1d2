/*
 * Holds the question-and-answer content for a help screen. loadQuestionAnswers asks the source for
 * one file's entries and publishes them through mutableResult, and observers read them through the
 * read-only result. A single-delivery event stream is kept for navigating to a chosen question.
 */
package com.orange.esimfortravelers.presentation.view.fragment.help;

import moreabout.HelpQuestion;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import com.orange.domain.entity.help.QuestionAnswerEntity;

import observe.SingleLiveEvent;

import app.ui2.StringResolver;

import app.help.source.QuestionAnswerSource;

import app.usecase.esim.EsimUseCase;

import app.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionAnswerViewModel extends BaseViewModel implements LifecycleObserver {

    public final QuestionAnswerSource countryStateRepository;
    public final EsimUseCase esimUseCase;
    public final StringResolver stringResolver;
    public final MutableLiveData<QuestionAnswerEntity> mutableResult;
    /**
     * This is the same object as mutableResult, typed as LiveData so that observers cannot set it.
     */
    public final LiveData<QuestionAnswerEntity> result;
    /**
     * A SingleLiveEvent hands each question to its observer as a one-off navigation event rather
     * than as state.
     */
    public final SingleLiveEvent<HelpQuestion> navigationEvents;

    public QuestionAnswerViewModel(QuestionAnswerSource countryStateRepository, EsimUseCase esimUseCase, StringResolver stringResolver) {
        Intrinsics.checkNotNullParameter(countryStateRepository, "countryStateRepository");
        Intrinsics.checkNotNullParameter(esimUseCase, "esimUseCase");
        Intrinsics.checkNotNullParameter(stringResolver, "stringResolver");
        this.countryStateRepository = countryStateRepository;
        this.esimUseCase = esimUseCase;
        this.stringResolver = stringResolver;
        MutableLiveData<QuestionAnswerEntity> mutableLiveData = new MutableLiveData<QuestionAnswerEntity>();
        this.mutableResult = mutableLiveData;
        this.result = mutableLiveData;
        this.navigationEvents = new SingleLiveEvent<HelpQuestion>();
    }

    /** The questions and answers of the JSON asset the help section is given (none when it is missing). */
    public final void loadQuestionAnswers(String fileName) {
        // LiveData.setValue must run on the main thread. Each call replaces the earlier value and
        // notifies active observers at once.
        mutableResult.setValue(countryStateRepository.loadQuestionAnswers(fileName));
    }
}
