/*
 * Builds one page fragment per title on demand through the subclass's initFragment and remembers
 * each built fragment by position so it can be fetched later; the page count equals the title
 * count.
 */
package com.alronor.emotionvalue.adapter.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alronor.emotionvalue.base.BaseFragment;

import org.jetbrains.annotations.NotNull;

public abstract class CommonPagerAdapter extends FragmentPagerAdapter {
    private String[] mTitles;
    private BaseFragment[] mFragments;

    @Override
    public int getCount() {
        return mFragments.length;
    }

    public CommonPagerAdapter(FragmentManager fm, String[] mTitles) {
        super(fm);
        this.mTitles = mTitles;
        this.mFragments = new BaseFragment[mTitles.length];
    }

    public BaseFragment getFragment(int position) {
        // Returns null for a position whose getItem has not yet run.
        return mFragments[position];
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = initFragment(position);
        // Stored on every creation, so a repeat call for the same position replaces the remembered
        // instance.
        mFragments[position] = fragment;
        return fragment;
    }

    public abstract BaseFragment initFragment(int position);

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
