/*
 * Maps each integer eventType to one action on the HomeFragment and ignores the observed value.
 * Types 0, 2 and 3 open the plan screen with no filter, "all" or "data". Type 1 sends the shared
 * view model to the top-up destination. Types 4 to 6 open the more-info screen with a key, and any
 * other type composes a help email.
 */
package ui;

import android.content.Context;
import android.text.SpannableStringBuilder;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.orange.esimfortravelers.R;
import com.orange.esimfortravelers.presentation.view.fragment.home.HomeFragment;

import app.ui.fragment.BaseFragment;

import app.util.ListUtils;

import app.base.NavigationHelper;

import app.ui2.DeviceInfo;

import kotlin.jvm.internal.Intrinsics;

public final class HomeEventHandler implements Observer {
    // Selects which home screen event this observer handles.
    public final int eventType;
    public final HomeFragment fragment;

    public HomeEventHandler(HomeFragment homeFragment, int i) {
        this.eventType = i;
        this.fragment = homeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.eventType) {
            case 0:
                HomeFragment homeFragment = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // Passes a null filter, unlike the "all" of case 2. Whether the two lead to the
                // same screen is up to navigateToPlan.
                homeFragment.navigateToPlan(null);
                return;
            case 1:
                // getSharedViewModel is reached through BaseFragment, which HomeFragment extends.
                BaseFragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // navigate$default takes a bitmask of omitted arguments. 6 is binary 110, so the
                // two nulls after the destination id stand for defaulted parameters rather than
                // explicit nulls.
                NavigationHelper.navigate$default(baseFragment.getSharedViewModel(), R.id.top_up, null, null, 6, null);
                return;
            case 2:
                HomeFragment homeFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment2, "this$0");
                homeFragment2.navigateToPlan("all");
                return;
            case 3:
                HomeFragment homeFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment3, "this$0");
                homeFragment3.navigateToPlan("data");
                return;
            case 4:
                HomeFragment homeFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment4, "this$0");
                // Cases 4 to 6 differ only in the key passed to navigateToMoreInfo.
                homeFragment4.navigateToMoreInfo("esim");
                return;
            case 5:
                HomeFragment homeFragment5 = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment5, "this$0");
                homeFragment5.navigateToMoreInfo("topup");
                return;
            case 6:
                HomeFragment homeFragment6 = this.fragment;
                Intrinsics.checkNotNullParameter(homeFragment6, "this$0");
                homeFragment6.navigateToMoreInfo("orange");
                return;
            default:
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The subject is read from the fragment, while the body strings come from
                // requireContext(), which throws IllegalStateException if the fragment is not
                // attached.
                String string = fragment.getString(R.string.subject_need_help);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.subject_need_help)");
                Context contextRequireContext = fragment.requireContext();
                // The body is the contact title, help message, device info and thank-you line.
                // Each pair of '\n' appends between them makes one blank line.
                SpannableStringBuilder builder = new SpannableStringBuilder(contextRequireContext.getString(R.string.title_contact_email)).append('\n');
                Intrinsics.checkNotNullExpressionValue(builder, "append('\\n')");
                builder = builder.append('\n');
                Intrinsics.checkNotNullExpressionValue(builder, "append('\\n')");
                builder = builder.append(contextRequireContext.getString(R.string.msg_need_help));
                Intrinsics.checkNotNullExpressionValue(builder, "append(value)");
                builder = builder.append('\n');
                Intrinsics.checkNotNullExpressionValue(builder, "append('\\n')");
                builder = builder.append('\n');
                Intrinsics.checkNotNullExpressionValue(builder, "append('\\n')");
                builder = builder.append(DeviceInfo.getInfo(contextRequireContext));
                Intrinsics.checkNotNullExpressionValue(builder, "append(value)");
                builder = builder.append('\n');
                Intrinsics.checkNotNullExpressionValue(builder, "append('\\n')");
                builder = builder.append('\n');
                Intrinsics.checkNotNullExpressionValue(builder, "append('\\n')");
                // toString() flattens the builder, so sendEmail receives plain text.
                ListUtils.sendEmail(fragment, string, builder.append(contextRequireContext.getString(R.string.title_thank_you)).toString());
                return;
        }
    }
}
