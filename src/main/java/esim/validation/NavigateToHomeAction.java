package esim.validation;

import androidx.appcompat.widget.r_2;

import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.validate.ValidateUserFragment;

import core.Unit;

import functions.Function0;

import lang.LambdaBase;

public final class NavigateToHomeAction extends LambdaBase implements Function0 {
    public final ValidateUserFragment fragment;

    public NavigateToHomeAction(ValidateUserFragment validateUserFragment) {
        super(0);
        this.fragment = validateUserFragment;
    }

    @Override
    public Object invoke() {
        r_2.j(this.fragment).k(R.id.action_validate_to_home, null, null);
        return Unit.INSTANCE;
    }
}
