/*
 * A scroll action posted to a NestedScrollView, with its direction chosen by a kind given at
 * construction. ClickHandler posts kinds 0 and 2 after opening a filter.
 */
package app.ui.fragment;

import androidx.core.widget.NestedScrollView;

import com.orange.esimfortravelers.presentation.view.fragment.plans.PlanFragment;

import kotlin.jvm.internal.Intrinsics;

import com.orange.esimfortravelers.presentation.view.fragment.payment.PaymentSummaryFragment;

public final class ScrollRunnable implements Runnable {

    public final int kind;

    public final NestedScrollView scrollView;

    public ScrollRunnable(NestedScrollView nestedScrollView, int kind) {
        this.kind = kind;
        // Both paths assign the same field, so the kind does not change construction.
        if (kind != 1) {
            this.scrollView = nestedScrollView;
            return;
        }
        this.scrollView = nestedScrollView;
    }

    // kinds 0 and 2 scroll back to the top, kind 1 scrolls to the bottom
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NestedScrollView nestedScrollView = this.scrollView;
                Intrinsics.checkNotNullParameter(nestedScrollView, "$this_apply");
                // Scrolling by the negated current offsets lands at (0, 0); with scrollY 600 the
                // call is smoothScrollBy(0, -600, 250).
                nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), 0 - nestedScrollView.getScrollY(), 250);
                return;
            case 1:
                NestedScrollView bottomScrollView = this.scrollView;
                int defaultValue = PaymentSummaryFragment.DEFAULT_VALUE;
                // 130 is View.FOCUS_DOWN, so fullScroll jumps to the end of the content.
                bottomScrollView.fullScroll(130);
                return;
            default:
                NestedScrollView nestedScrollView2 = this.scrollView;
                int unset = PlanFragment.UNSET;
                Intrinsics.checkNotNullParameter(nestedScrollView2, "$this_apply");
                nestedScrollView2.smoothScrollBy(0 - nestedScrollView2.getScrollX(), 0 - nestedScrollView2.getScrollY(), 250);
                return;
        }
    }
}
