package com.orange.esimfortravelers.presentation.view.fragment.help;

import moreabout.HelpQuestion;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.q_2;
import androidx.lifecycle.w_2;

import com.orange.domain.entity.help.QuestionAnswerEntity;

import observe.SingleLiveEvent;

import app.ui2.StringResolver;

import repository.QuestionAnswerSource;

import usecase.EsimUseCase;

import viewmodel.BaseViewModel;

import runtime.Intrinsics;

public final class QuestionAnswerViewModel extends BaseViewModel implements q_2 {

    public final QuestionAnswerSource countryStateRepository;
    public final EsimUseCase esimUseCase;
    public final StringResolver stringResolver;
    public final w_2<QuestionAnswerEntity> mutableResult;
    public final LiveData<QuestionAnswerEntity> result;
    public final SingleLiveEvent<HelpQuestion> navigationEvents;

    public QuestionAnswerViewModel(QuestionAnswerSource countryStateRepository, EsimUseCase esimUseCase, StringResolver stringResolver) {
        Intrinsics.checkNotNullParameter(countryStateRepository, "countryStateRepository");
        Intrinsics.checkNotNullParameter(esimUseCase, "esimUseCase");
        Intrinsics.checkNotNullParameter(stringResolver, "stringResolver");
        this.countryStateRepository = countryStateRepository;
        this.esimUseCase = esimUseCase;
        this.stringResolver = stringResolver;
        w_2<QuestionAnswerEntity> mutableLiveData = new w_2<QuestionAnswerEntity>();
        this.mutableResult = mutableLiveData;
        this.result = mutableLiveData;
        this.navigationEvents = new SingleLiveEvent<HelpQuestion>();
    }
}
