/*
 * Supplies ViewPager2 pages from a list of fragment instances. It keeps a matching list of titles,
 * so the page at index i has the title at index i.
 */
package app.moreabout2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class TabFragmentAdapter extends FragmentStateAdapter {
    /**
     * Kept in step with titles only by addFragment. Changing either list directly breaks that
     * pairing.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public TabFragmentAdapter(FragmentManager fm, Lifecycle lifecycle) {
        super(fm, lifecycle);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than making a new one, so each position always maps
        // to the fragment added there.
        return fragments.get(position);
    }

    /**
     * Only appends to both lists. It sends no change notification to the adapter.
     */
    public final void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }
}
