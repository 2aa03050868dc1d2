package tabs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/** The more info screen's carousel pages as tabs: plain page markers, no text. */
public final class MobileStatusMapper implements TabLayoutMediator.TabConfigurationStrategy {
    public static final MobileStatusMapper INSTANCE = new MobileStatusMapper();

    private MobileStatusMapper() {
    }

    /**
     * Empty: each tab gets no text or icon and serves only as a page marker.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}
