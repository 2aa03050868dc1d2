package account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import moreabout.Settings2;

/** The new-version prompt, skipped: not asked again while the app runs. */
public final class SkipUpdateListener implements Function0<Unit> {
    /**
     * Holds no state, so one shared instance serves every prompt.
     */
    public static final SkipUpdateListener INSTANCE = new SkipUpdateListener();

    @Override
    public Unit invoke() {
        // Only a static field is written, so the skip lasts as long as the process.
        Settings2.skipUpdatePrompt = true;
        return Unit.INSTANCE;
    }
}
