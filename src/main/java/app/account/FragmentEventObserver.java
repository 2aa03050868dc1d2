/*
 * Acts as a single LiveData Observer type for several fragments. Each constructor stores its
 * fragment together with a fixed event code, and onChanged switches on that code, casts both the
 * fragment and the emitted value, and acts on them. The actions are: showing a QR bitmap, moving
 * on through navigation actions in the activation, document and top-up flows, building a three-tab
 * info pager, and opening a URL in another app. Each constructor pairs its fragment type with its
 * code, so the target cast always matches. The value the LiveData emits must match the type its
 * branch casts to, or a ClassCastException follows.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.moreabout2.AboutFragment;
import app.moreabout2.EsimInfoFragment;
import app.moreabout2.MoreAboutViewModel;
import app.moreabout2.TabFragmentAdapter;
import app.moreabout2.TopUpInfoFragment;
import app.ui.binding.TabsViewPagerBinding;
import app.ui.binding.ToolbarImageBindingBase;
import app.ui.fragment.BaseFragment;
import callback.LambdaCallback;
import com.google.android.material.tabs.TabLayoutMediator;
import com.orange.domain.entity.moreabout.MoreAboutEntity;
import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.account.QrCodeFragment;
import com.orange.esimfortravelers.presentation.view.fragment.esim.EsimActivationFragment;
import com.orange.esimfortravelers.presentation.view.fragment.kyc.DocumentCaptureIntroFragment;
import com.orange.esimfortravelers.presentation.view.fragment.kyc.DocumentInfoFragment;
import com.orange.esimfortravelers.presentation.view.fragment.kyc.LivelinessCheckTourFragment;
import com.orange.esimfortravelers.presentation.view.fragment.moreinfo.MoreInfoFragment;
import com.orange.esimfortravelers.presentation.view.fragment.topup.TopUpPaymentSummaryFragment;
import app.base.BaseViewModel;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Collection;
import java.util.Locale;

public final class FragmentEventObserver implements Observer {
    /**
     * The codes are 0 for QR code, 1 for eSIM activation, 2 for document intro, 3 for document
     * info, 4 for liveliness tour, 5 for more info, 6 for about and 7 for top-up summary.
     */
    public final int eventType;
    /**
     * Held as Object and cast back in onChanged according to eventType.
     */
    public final Object target;

    public FragmentEventObserver(QrCodeFragment qrCodeFragment) {
        this.eventType = 0;
        this.target = qrCodeFragment;
    }

    public FragmentEventObserver(EsimActivationFragment esimActivationFragment) {
        this.eventType = 1;
        this.target = esimActivationFragment;
    }

    public FragmentEventObserver(DocumentCaptureIntroFragment documentCaptureIntroFragment) {
        this.eventType = 2;
        this.target = documentCaptureIntroFragment;
    }

    public FragmentEventObserver(DocumentInfoFragment documentInfoFragment) {
        this.eventType = 3;
        this.target = documentInfoFragment;
    }

    public FragmentEventObserver(LivelinessCheckTourFragment livelinessCheckTourFragment) {
        this.eventType = 4;
        this.target = livelinessCheckTourFragment;
    }

    public FragmentEventObserver(MoreInfoFragment moreInfoFragment) {
        this.eventType = 5;
        this.target = moreInfoFragment;
    }

    /**
     * Code 7 has no case of its own and is handled by the default branch of onChanged.
     */
    public FragmentEventObserver(TopUpPaymentSummaryFragment topUpPaymentSummaryFragment) {
        this.eventType = 7;
        this.target = topUpPaymentSummaryFragment;
    }

    public FragmentEventObserver(AboutFragment aboutFragment) {
        this.eventType = 6;
        this.target = aboutFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each branch casts obj to the type that its LiveData emits; the Void branches only use
        // the emission as a signal.
        switch (this.eventType) {
            case 0: {
                BaseFragment qrCodeFragment = (QrCodeFragment) this.target;
                // The emitted Bitmap goes straight onto the toolbar binding's image view, and a
                // null emission clears the image.
                Bitmap bitmap = (Bitmap) obj;
                Intrinsics.checkNotNullParameter(qrCodeFragment, "this$0");
                ((ToolbarImageBindingBase) qrCodeFragment.getDataBinding()).imageView.setImageBitmap(bitmap);
                return;
            }
            case 1: {
                EsimActivationFragment esimActivationFragment = (EsimActivationFragment) this.target;
                Void unused = (Void) obj;
                Intrinsics.checkNotNullParameter(esimActivationFragment, "this$0");
                // The fragment's esimDetail argument is forwarded under the same key, or as null
                // when the fragment has no arguments.
                Bundle bundle = new Bundle();
                Bundle arguments = esimActivationFragment.getArguments();
                Parcelable esimDetail = null;
                if (arguments != null) {
                    esimDetail = arguments.getParcelable("esimDetail");
                }
                bundle.putParcelable("esimDetail", esimDetail);
                // A sourceTag equal to "account" picks the confirmation action meant for the
                // account flow. Any other value, null included, uses the activation action, since
                // areEqual treats nulls safely.
                int actionEsimPincodeToEsimConfirmation = Intrinsics.areEqual(esimActivationFragment.getSharedViewModel().sourceTag, "account") ? R.id.action_esimPincode_to_esimConfirmation_for_account : R.id.action_esimActivation_to_esimConfirmation;
                NavHostFragment.findNavController(esimActivationFragment).navigate(actionEsimPincodeToEsimConfirmation, bundle, null);
                return;
            }
            case 2: {
                DocumentCaptureIntroFragment documentCaptureIntroFragment = (DocumentCaptureIntroFragment) this.target;
                Void unused = (Void) obj;
                Intrinsics.checkNotNullParameter(documentCaptureIntroFragment, "this$0");
                // The document intro and document info branches ignore the value and each navigate
                // with a fixed action and no arguments.
                NavHostFragment.findNavController(documentCaptureIntroFragment).navigate(R.id.action_document_intro_to_tour, null, null);
                return;
            }
            case 3: {
                DocumentInfoFragment documentInfoFragment = (DocumentInfoFragment) this.target;
                Void unused = (Void) obj;
                Intrinsics.checkNotNullParameter(documentInfoFragment, "this$0");
                NavHostFragment.findNavController(documentInfoFragment).navigate(R.id.action_document_info_to_payment_summary, null, null);
                return;
            }
            case 4: {
                LivelinessCheckTourFragment livelinessCheckTourFragment = (LivelinessCheckTourFragment) this.target;
                Void unused = (Void) obj;
                Intrinsics.checkNotNullParameter(livelinessCheckTourFragment, "this$0");
                // Once the fragment has no activity, the emission is ignored.
                if (livelinessCheckTourFragment.getActivity() != null) {
                    // Shows loading on the fragment's view model. Navigation to the liveliness
                    // check follows 300 ms later on the main looper, and loading is not turned off
                    // in this branch.
                    BaseViewModel.showLoading$default(livelinessCheckTourFragment.getViewModel(), true, false, 2, null);
                    Looper mainLooper = Looper.getMainLooper();
                    new Handler(mainLooper).postDelayed(() -> NavHostFragment.findNavController(livelinessCheckTourFragment).navigate(R.id.livelinessCheckFragment), 300L);
                    return;
                }
                return;
            }
            case 5: {
                MoreInfoFragment moreInfoFragment = (MoreInfoFragment) this.target;
                MoreAboutEntity moreAboutEntity = (MoreAboutEntity) obj;
                Intrinsics.checkNotNullParameter(moreInfoFragment, "this$0");
                // The pager is built on the child fragment manager and this fragment's lifecycle,
                // so its pages belong to this fragment. Each emission builds a new adapter and a
                // new mediator.
                FragmentManager childFragmentManager = moreInfoFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                androidx.lifecycle.Lifecycle lifecycle = moreInfoFragment.getLifecycle();
                Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(childFragmentManager, lifecycle);
                Bundle bundle3 = new Bundle();
                MoreAboutViewModel moreAboutViewModel = (MoreAboutViewModel) moreInfoFragment.getViewModel();
                // Each tab receives its own slice of the view model's content as a Parcelable
                // argument. When content is still null, every tab gets null under its key.
                bundle3.putParcelable("orange", moreAboutViewModel.content == null ? null : moreAboutViewModel.content.operator);
                Fragment aboutFragment = new AboutFragment();
                aboutFragment.setArguments(bundle3);
                String y = moreInfoFragment.getString(R.string.title_orange);
                Intrinsics.checkNotNullExpressionValue(y, "getString(R.string.title_orange)");
                // Titles are upper-cased with Locale.ROOT so the result does not depend on the
                // device locale; for example, the Turkish dotted i is left out.
                Locale locale = Locale.ROOT;
                String upperCase = y.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                // Tabs are added in the order about, eSIM, top-up, which gives positions 0, 1 and
                // 2; the scrollDelayed calls below rely on these positions.
                tabFragmentAdapter.addFragment(aboutFragment, upperCase);
                Bundle bundle4 = new Bundle();
                Fragment esimInfoFragment = new EsimInfoFragment();
                MoreAboutViewModel moreAboutViewModel2 = (MoreAboutViewModel) moreInfoFragment.getViewModel();
                bundle4.putParcelable("esim", moreAboutViewModel2.content == null ? null : moreAboutViewModel2.content.esim);
                esimInfoFragment.setArguments(bundle4);
                String y2 = moreInfoFragment.getString(R.string.title_esim);
                Intrinsics.checkNotNullExpressionValue(y2, "getString(R.string.title_esim)");
                y2 = y2.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(y2, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                // The titles list on the adapter follows this same order, and the mediator reads
                // it by position.
                tabFragmentAdapter.addFragment(esimInfoFragment, y2);
                Bundle bundle5 = new Bundle();
                Fragment topUpInfoFragment = new TopUpInfoFragment();
                MoreAboutViewModel moreAboutViewModel3 = (MoreAboutViewModel) moreInfoFragment.getViewModel();
                bundle5.putParcelable("topup", moreAboutViewModel3.content != null ? moreAboutViewModel3.content.topup : null);
                topUpInfoFragment.setArguments(bundle5);
                String y3 = moreInfoFragment.getString(R.string.title_top_up);
                Intrinsics.checkNotNullExpressionValue(y3, "getString(R.string.title_top_up)");
                y3 = y3.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(y3, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                tabFragmentAdapter.addFragment(topUpInfoFragment, y3);
                ((TabsViewPagerBinding) moreInfoFragment.getDataBinding()).viewPager.setUserInputEnabled(false);
                ((TabsViewPagerBinding) moreInfoFragment.getDataBinding()).viewPager.setAdapter(tabFragmentAdapter);
                // The mediator sets each tab's text from tabFragmentAdapter.titles at the tab's
                // position. It is attached after setAdapter because TabLayoutMediator.attach needs
                // the pager to already have an adapter.
                new TabLayoutMediator(((TabsViewPagerBinding) moreInfoFragment.getDataBinding()).tabLayout, ((TabsViewPagerBinding) moreInfoFragment.getDataBinding()).viewPager, (tab, position) -> tab.setText(tabFragmentAdapter.titles.get(position))).attach();
                // infoType picks the opening tab: "esim" selects 1, "topup" selects 2, and
                // anything else, null included, selects 0.
                String str = moreInfoFragment.infoType;
                if (Intrinsics.areEqual(str, "esim")) {
                    moreInfoFragment.scrollDelayed(1);
                    return;
                } else if (Intrinsics.areEqual(str, "topup")) {
                    moreInfoFragment.scrollDelayed(2);
                    return;
                } else {
                    moreInfoFragment.scrollDelayed(0);
                    return;
                }
            }
            case 6: {
                AboutFragment aboutFragment = (AboutFragment) this.target;
                // The emitted value is a URL string. checkNotNullExpressionValue throws when it is
                // null, and a blank string does nothing.
                String url = (String) obj;
                Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(url, "it");
                if (!StringsKt.isBlank(url)) {
                    Context context = aboutFragment.requireContext();
                    Uri parse = Uri.parse(url);
                    if (parse != null) {
                        Intent intent = new Intent("android.intent.action.VIEW", parse);
                        // The VIEW intent is started only when at least one activity resolves it,
                        // so a URL that no app handles is dropped instead of raising
                        // ActivityNotFoundException.
                        Collection queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, 0);
                        Intrinsics.checkNotNullExpressionValue(queryIntentActivities, "context.packageManager.q…tentActivities(intent, 0)");
                        if (!queryIntentActivities.isEmpty()) {
                            context.startActivity(intent);
                        }
                    }
                    return;
                }
                return;
            }
            default: {
                // The shared pendingTopUp flag is set to false before navigating home, so later
                // readers see false.
                BaseFragment topUpPaymentSummaryFragment = (TopUpPaymentSummaryFragment) this.target;
                Void unused = (Void) obj;
                Intrinsics.checkNotNullParameter(topUpPaymentSummaryFragment, "this$0");
                topUpPaymentSummaryFragment.getSharedViewModel().pendingTopUp = false;
                NavHostFragment.findNavController(topUpPaymentSummaryFragment).navigate(R.id.action_top_up_payment_summary_to_home, null, null);
                return;
            }
        }
    }
}
