/*
 * Sets the global Settings2.skipUpdatePrompt flag to true when invoked; the object holds no state,
 * so the single shared INSTANCE serves every caller.
 */
package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import moreabout.Settings2;

public final class MarkShownAction extends Lambda<Unit> implements Function0<Unit> {
    public static final MarkShownAction INSTANCE = new MarkShownAction();

    public MarkShownAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        Settings2.skipUpdatePrompt = true;
        return Unit.INSTANCE;
    }
}
