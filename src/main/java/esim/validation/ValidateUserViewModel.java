/*
 * Holds the state of the code-verification screen: input and error text, invalid-attempt count,
 * resend flag and a ten-minute countdown text. The timer starts in the constructor, so the
 * countdown begins when the view model is created, not when the screen appears. validateCode
 * checks the input locally and publishes an error message. resetState clears the form.
 */
package esim.validation;

import android.os.CountDownTimer;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.ui2.StringResolver;

import com.orange.esimfortravelers.R;

import listener.FocusChangeHandler;

import observe.SingleLiveEvent;

import app.usecase.auth.AuthUseCase;

import app.base.BaseViewModel;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class ValidateUserViewModel extends BaseViewModel {
    public final AuthUseCase authUseCase;
    public final MutableLiveData<String> codeError;
    public final MutableLiveData<String> codeInput;
    /**
     * Started once in the constructor; it counts down from 600000 ms in 1000 ms ticks and
     * publishes each step to timerText.
     */
    public CountDownTimer countDownTimer;
    public final MutableLiveData<Boolean> canResend;
    public final MutableLiveData<Integer> invalidAttempts;
    public final View.OnFocusChangeListener focusListener;
    public final MutableLiveData<String> timerText;
    public final SingleLiveEvent<Void> resendEvent;
    public final StringResolver stringResolver;
    /**
     * A plain counter kept apart from the invalidAttempts LiveData, so changing one does not
     * update the other.
     */
    public int attemptCount;

    public ValidateUserViewModel(StringResolver stringResolver, AuthUseCase authUseCase) {
        Intrinsics.checkNotNullParameter(stringResolver, "stringResolver");
        Intrinsics.checkNotNullParameter(authUseCase, "authUseCase");
        this.stringResolver = stringResolver;
        this.authUseCase = authUseCase;
        this.codeError = new MutableLiveData<>();
        this.codeInput = new MutableLiveData<>();
        this.resendEvent = new SingleLiveEvent<>();
        this.timerText = new MutableLiveData<>();
        this.invalidAttempts = new MutableLiveData<>();
        // Resending starts out allowed.
        this.canResend = new MutableLiveData<>(Boolean.TRUE);
        countDownTimer = new CountDownTimer(600000L, 1000L) {
            @Override
            public void onFinish() {
                // Forces "00:00" because the last tick need not land exactly on zero.
                timerText.setValue("00:00");
            }

            @Override
            public void onTick(long millisUntilFinished) {
                MutableLiveData<String> timerText = ValidateUserViewModel.this.timerText;
                String timerFormat = "%02d:%02d";
                Object[] timerArgs = new Object[2];
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                timerArgs[0] = Long.valueOf(timeUnit.toMinutes(millisUntilFinished));
                // The whole minutes are turned back into seconds so they can be subtracted. For
                // example, 125400 ms gives 2 minutes, 125 - 120 = 5 seconds, and "02:05".
                long minutes = TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(millisUntilFinished));
                long seconds = timeUnit.toSeconds(millisUntilFinished) - minutes;
                timerArgs[1] = Long.valueOf(seconds);
                String timerValue = String.format(timerFormat, timerArgs);
                Intrinsics.checkNotNullExpressionValue(timerValue, "format(format, *args)");
                timerText.setValue(timerValue);
            }
        }.start();
        focusListener = new FocusChangeHandler(this);
    }

    public final boolean validateCode() {
        CharSequence charSequence = this.codeInput.getValue();
        boolean errorValue = false;
        // Null or empty input publishes error_enter_code and returns false.
        if (charSequence == null || charSequence.length() == 0) {
            MutableLiveData<String> codeError = this.codeError;
            String string = this.stringResolver.resolve(R.string.error_enter_code);
            codeError.setValue(string);
            return errorValue;
        }
        // Only the length is checked: "12345" gives error_code_2, while "1234567" or non-digit
        // text of six or more characters passes.
        if (String.valueOf(this.codeInput.getValue()).length() < 6) {
            MutableLiveData<String> codeError = this.codeError;
            String string = this.stringResolver.resolve(R.string.error_code_2);
            codeError.setValue(string);
            return errorValue;
        }
        MutableLiveData<String> codeError = this.codeError;
        String error = "";
        // A valid code clears any earlier error before returning true.
        codeError.setValue(error);
        return true;
    }

    /** The code form emptied, and the count of wrong codes with it (after a validated change of e-mail). */
    public final void resetState() {
        attemptCount = 0;
        codeInput.setValue(null);
        codeError.setValue("");
        invalidAttempts.setValue(0);
    }
}
