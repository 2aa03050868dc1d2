/*
 * Responds to navigation events for MyPlanFragment, chosen by index. Index 0 goes to payment only
 * when eSIM is enabled. Every other index goes to payment unconditionally.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.orange.esimfortravelers.presentation.view.fragment.plans.MyPlanFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MyPlanObserver implements Observer {
    public final int index;
    public final MyPlanFragment fragment;

    public MyPlanObserver(MyPlanFragment myPlanFragment, int i) {
        this.index = i;
        this.fragment = myPlanFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                MyPlanFragment myPlanFragment = this.fragment;
                Void voidR = (Void) obj;
                int i = MyPlanFragment.UNSET;
                Intrinsics.checkNotNullParameter(myPlanFragment, "this$0");
                // Reads the current value rather than observing it, so the check uses whatever
                // isEsimEnabled holds when the event fires.
                Boolean value = ((EsimPlansViewModel) myPlanFragment.getViewModel()).isEsimEnabled().getValue();
                Boolean bool = Boolean.TRUE;
                // areEqual with TRUE treats null and false alike, so an unset value does not
                // navigate.
                if (Intrinsics.areEqual(value, bool)) {
                    myPlanFragment.navigateToPayment();
                    return;
                }
                return;
            default:
                MyPlanFragment myPlanFragment2 = this.fragment;
                Void voidR2 = (Void) obj;
                int i2 = MyPlanFragment.UNSET;
                Intrinsics.checkNotNullParameter(myPlanFragment2, "this$0");
                myPlanFragment2.navigateToPayment();
                return;
        }
    }
}
