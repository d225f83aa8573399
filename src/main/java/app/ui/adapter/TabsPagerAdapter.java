/*
 * Serves tab pages from two caller-filled lists and remembers which fragment the pager last made
 * primary.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * Provides the fragments and their titles for the tabs at a given position.
 */
public final class TabsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Parallel to titles: index i of each list describes the same tab. getCount uses this list's
     * size, so titles must have at least as many entries.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public final ArrayList<CharSequence> titles = new ArrayList<>();


    public Fragment currentFragment;


    public TabsPagerAdapter(final FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(final int position) {
        return fragments.get(position);
    }


    @Override
    public CharSequence getPageTitle(final int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void setPrimaryItem(final ViewGroup container, final int position, final Object obj) {
        super.setPrimaryItem(container, position, obj);
        // Updated on each setPrimaryItem call after the superclass has run. The reference check
        // only skips reassigning the same fragment.
        if (currentFragment != obj) {
            currentFragment = ((Fragment) obj);
        }
    }
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }



}
