/*
 * Gives a ViewPager a fixed list of fragments and matching tab titles through
 * FragmentPagerAdapter. The page count comes from the fragment list, and titles are read at the
 * same position. mTitles therefore needs at least as many entries as there are fragments.
 */
package com.mi.global.pocobbs.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MyViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;
    private final String[] mTitles; // Tab title


    public MyViewPagerAdapter(FragmentManager fm, String[] mTitles, List<? extends Fragment> mFragments) {
        super(fm);
        Intrinsics.checkNotNullParameter(mTitles, "mTitles"); // Tab title
        Intrinsics.checkNotNull(fm);
        this.mTitles = mTitles;
        // An unchecked cast; the list is stored as given, not copied.
        this.mFragments = (List<Fragment>) mFragments; // Collection of Fragment objects
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so getItem is never asked for a position.
        return mFragments != null ? mFragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        Intrinsics.checkNotNull(mFragments);
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
