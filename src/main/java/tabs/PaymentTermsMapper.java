package tabs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/** The more info screen's carousel pages as tabs: plain page markers, no text. */
public final class PaymentTermsMapper implements TabLayoutMediator.TabConfigurationStrategy {
    public static final PaymentTermsMapper INSTANCE = new PaymentTermsMapper();

    private PaymentTermsMapper() {
    }

    /**
     * Empty: each tab gets no text or icon and serves only as a page marker.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}
