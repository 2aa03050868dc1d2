/*
 * Reacts to LiveData values on behalf of a BaseFragment, with the reaction fixed by a kind passed
 * at construction. BaseFragment creates kind 0 for errorEvent, kind 1 for urlEvent and kind 2 for
 * the toolbar backClick.
 */
package app.ui.fragment;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import app.esim.ui.DialogClickRouter;

import com.orange.esimfortravelers.EsimApplication;
import com.orange.esimfortravelers.R;

import kotlin.jvm.internal.Intrinsics;

public final class BaseFragmentObserver implements Observer {

    /**
     * Only 0 and 1 have their own branch; every other value reaches the back-press branch.
     */
    public final int kind;

    public final BaseFragment fragment;

    public BaseFragmentObserver(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // kind 0 shows an error dialog, kind 1 opens a URL in the browser, any other kind goes back
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                BaseFragment baseFragment = this.fragment;
                String message = (String) obj;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                AlertDialog.Builder builder = new AlertDialog.Builder(baseFragment.getActivity());
                Application application = EsimApplication.instance;
                // The title and button text come from EsimApplication.instance; when it is null,
                // both are passed as null.
                AlertDialog.Builder withMessage = builder.setTitle(application == null ? null : application.getString(R.string.title_error)).setMessage(message);
                Application esimApplication = EsimApplication.instance;
                AlertDialog create = withMessage.setPositiveButton(esimApplication != null ? esimApplication.getString(R.string.action_ok) : null, new DialogClickRouter(baseFragment)).create();
                // Not cancelable, so the dialog can only be closed through its positive button,
                // handled by DialogClickRouter.
                create.setCancelable(false);
                create.show();
                return;
            case 1:
                BaseFragment baseFragment2 = this.fragment;
                String url = (String) obj;
                Intrinsics.checkNotNullParameter(baseFragment2, "this$0");
                if (url != null) {
                    // The main-selector intent with the APP_BROWSER category sends the URL to the
                    // browser app; a null URL does nothing.
                    Intent makeMainSelectorActivity = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_BROWSER");
                    makeMainSelectorActivity.setData(Uri.parse(url));
                    baseFragment2.startActivity(makeMainSelectorActivity);
                    return;
                }
                return;
            default:
                BaseFragment baseFragment3 = this.fragment;
                // The Boolean payload is not checked, so every emission triggers a back press
                // whatever its value.
                Boolean value = (Boolean) obj;
                Intrinsics.checkNotNullParameter(baseFragment3, "this$0");
                baseFragment3.onBackPressed();
                return;
        }
    }
}
