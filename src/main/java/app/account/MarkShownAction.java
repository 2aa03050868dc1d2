package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import prompt.EuiccErrorCodes;

public final class MarkShownAction extends Lambda implements Function0<Unit> {
    public static final MarkShownAction INSTANCE = new MarkShownAction();

    public MarkShownAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        EuiccErrorCodes.shown = true;
        return Unit.INSTANCE;
    }
}
