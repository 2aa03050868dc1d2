/*
 * Dialog button listener that routes a click by kind, and the constructor you call fixes the kind:
 * a HomeActivity gives retry, a BaseFragment gives re-initialisation, and a listener gives
 * forwarding. Every branch dismisses the dialog.
 */
package app.esim.ui;

import app.ui.fragment.BaseFragment;

import com.orange.esimfortravelers.presentation.view.activity.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

import app.base.FieldState;

public final class DialogClickRouter implements android.content.DialogInterface.OnClickListener {
    /**
     * 0 means target is a HomeActivity, 1 a BaseFragment, 2 a forwarded
     * DialogInterface.OnClickListener.
     */
    public final int kind;

    // Reference to the target object (varied by kind)
    public final Object target;

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                HomeActivity homeActivity = (HomeActivity) target;
                int code = HomeActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // Dismisses before retrying, so a retry that fails again can show a fresh error
                // dialog.
                dialog.dismiss();
                ((FieldState) homeActivity.getViewModel()).retry();
                return;
            }

            case 1: {
                BaseFragment baseFragment = (BaseFragment) target;
                int code = BaseFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // Here the fragment is initialised before the dismiss, the reverse of the activity
                // branch.
                baseFragment.onInitialize();
                dialog.dismiss();
                return;
            }

            // Any unknown kind is treated as forwarding; a null listener or dialog is skipped, so
            // the branch never throws on null.
            default:
            case 2: {
                android.content.DialogInterface.OnClickListener listener = (android.content.DialogInterface.OnClickListener) target;
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
        }
    }

    public DialogClickRouter(BaseFragment baseFragment) {
        this.kind = 1;
        this.target = baseFragment;
    }

    public DialogClickRouter(android.content.DialogInterface.OnClickListener listener) {
        this.kind = 2;
        this.target = listener;
    }

    public DialogClickRouter(HomeActivity homeActivity) {
        this.kind = 0;
        this.target = homeActivity;
    }
}
