package esim.validation;

import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.validate.ValidateUserFragment;

import core.Unit;

import functions.Function0;

import lang.LambdaBase;

import viewmodel.MainViewModel;

public final class NavigateToAccountAction extends LambdaBase implements Function0 {
    public final ValidateUserFragment fragment;

    public NavigateToAccountAction(ValidateUserFragment validateUserFragment) {
        super(0);
        this.fragment = validateUserFragment;
    }

    @Override
    public Object invoke() {
        this.fragment.setEmailUpdated(true);
        this.fragment.getMainViewModel().accountUpdated = true;
        MainViewModel.navigate$default(this.fragment.getMainViewModel(), R.id.account, null, null, 6, null);
        return Unit.INSTANCE;
    }
}
