/*
 * Gives each WrapperState a fixed int, looked up by the state's ordinal, so code can branch on a
 * number from 1 to 5 instead of on the enum constant.
 */
package com.dramevik.capture.document.wrapper;

/**
 * Maps WrapperState values to switch case indices.
 */
public final class WrapperStateMappings {
    /**
     * Sized to the number of WrapperState constants; a constant not assigned in the static block
     * keeps the default 0.
     */
    public static final int[] $SwitchMap$com$dramevik$capture$document$wrapper$WrapperState = new int[WrapperState.values().length];

    static {
        // The numbers follow the order of these assignments, not the enum's declaration order:
        // PREVIEW_ACTIVE gives 1 and FINISHED gives 5, whatever their ordinals are.
        $SwitchMap$com$dramevik$capture$document$wrapper$WrapperState[WrapperState.PREVIEW_ACTIVE.ordinal()] = 1;
        $SwitchMap$com$dramevik$capture$document$wrapper$WrapperState[WrapperState.CAPTURE_STARTED.ordinal()] = 2;
        $SwitchMap$com$dramevik$capture$document$wrapper$WrapperState[WrapperState.CAPTURE_STOPPED.ordinal()] = 3;
        $SwitchMap$com$dramevik$capture$document$wrapper$WrapperState[WrapperState.NOT_STARTED.ordinal()] = 4;
        $SwitchMap$com$dramevik$capture$document$wrapper$WrapperState[WrapperState.FINISHED.ordinal()] = 5;
    }
}
