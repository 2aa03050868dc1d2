package esim.validation;

import android.os.CountDownTimer;
import android.view.View;

import androidx.lifecycle.w_2;

import app.ui2.StringResolver;

import com.orange.esimfortravelers.R;

import listener.FocusChangeHandler;

import observe.SingleLiveEvent;

import usecase.AuthUseCase;

import viewmodel.BaseViewModel;

import java.util.concurrent.TimeUnit;

import runtime.Intrinsics;

public final class ValidateUserViewModel extends BaseViewModel {
    public final AuthUseCase authUseCase;
    public final w_2<String> codeError;
    public final w_2<String> codeInput;
    public CountDownTimer countDownTimer;
    public final w_2<Boolean> canResend;
    public final w_2<Integer> invalidAttempts;
    public final View.OnFocusChangeListener focusListener;
    public final w_2<String> timerText;
    public final SingleLiveEvent<Void> resendEvent;
    public final StringResolver stringResolver;
    public int attemptCount;

    public ValidateUserViewModel(StringResolver stringResolver, AuthUseCase authUseCase) {
        Intrinsics.checkNotNullParameter(stringResolver, "stringResolver");
        Intrinsics.checkNotNullParameter(authUseCase, "authUseCase");
        this.stringResolver = stringResolver;
        this.authUseCase = authUseCase;
        this.codeError = new w_2<>();
        this.codeInput = new w_2<>();
        this.resendEvent = new SingleLiveEvent<>();
        this.timerText = new w_2<>();
        this.invalidAttempts = new w_2<>();
        this.canResend = new w_2<>(Boolean.TRUE);
        countDownTimer = new CountDownTimer(600000L, 1000L) {
            @Override
            public void onFinish() {
                timerText.k("00:00");
            }

            @Override
            public void onTick(long millisUntilFinished) {
                w_2<String> timerText = ValidateUserViewModel.this.timerText;
                String timerFormat = "%02d:%02d";
                Object[] timerArgs = new Object[2];
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                timerArgs[0] = Long.valueOf(timeUnit.toMinutes(millisUntilFinished));
                long minutes = TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(millisUntilFinished));
                long seconds = timeUnit.toSeconds(millisUntilFinished) - minutes;
                timerArgs[1] = Long.valueOf(seconds);
                String timerValue = String.format(timerFormat, timerArgs);
                Intrinsics.checkNotNullExpressionValue(timerValue, "format(format, *args)");
                timerText.k(timerValue);
            }
        }.start();
        focusListener = new FocusChangeHandler(this);
    }

    public final boolean validateCode() {
        CharSequence charSequence = this.codeInput.d();
        boolean errorValue = false;
        if (charSequence == null || charSequence.length() == 0) {
            w_2<String> codeError = this.codeError;
            String string = this.stringResolver.resolve(R.string.error_enter_code);
            codeError.k(string);
            return errorValue;
        }
        if (String.valueOf(this.codeInput.d()).length() < 6) {
            w_2<String> codeError = this.codeError;
            String string = this.stringResolver.resolve(R.string.error_code_2);
            codeError.k(string);
            return errorValue;
        }
        w_2<String> codeError = this.codeError;
        String error = "";
        codeError.k(error);
        return true;
    }
}
