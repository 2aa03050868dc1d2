package ui;

import android.view.View;

import bb.Unit;

import nb.Function0;

import zb.Intrinsics;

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
                promptDialogFragment.n0(false, false, false);
                promptDialogFragment.onPositive.invoke();
                return;
            default:
                PromptDialogFragment promptDialogFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(promptDialogFragment2, "this$0");
                promptDialogFragment2.n0(false, false, false);
                Function0<Unit> function0 = promptDialogFragment2.onNegative;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
        }
    }
}
