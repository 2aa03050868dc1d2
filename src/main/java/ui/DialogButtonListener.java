/*
 * Handles clicks on the two buttons of a PromptDialogFragment. Every click first dismisses the
 * dialog and only then runs the fragment's callback: positive for action 0, negative for any other
 * value.
 */
package ui;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener implements View.OnClickListener {
    // 0 for the positive button, anything else for the negative one.
    public final int action;
    public final PromptDialogFragment fragment;

    public DialogButtonListener(PromptDialogFragment promptDialogFragment, int i) {
        this.action = i;
        this.fragment = promptDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PromptDialogFragment promptDialogFragment = this.fragment;
                Intrinsics.checkNotNullParameter(promptDialogFragment, "this$0");
                promptDialogFragment.dismiss();
                // onPositive is invoked without a null check, so the fragment must hold a non-null
                // one. The no-argument constructor supplies a no-op.
                promptDialogFragment.onPositive.invoke();
                return;
            default:
                PromptDialogFragment promptDialogFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(promptDialogFragment2, "this$0");
                promptDialogFragment2.dismiss();
                // onNegative may be null, and then the click only dismisses.
                Function0<Unit> function0 = promptDialogFragment2.onNegative;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
        }
    }
}
