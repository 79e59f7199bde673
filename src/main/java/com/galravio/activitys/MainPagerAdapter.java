/*
 * Supplies MainActivity's pager with four fragments, each created once in the constructor: home at
 * 0, invest at 1, account at 2 and more at 3.
 */
package com.galravio.activitys;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galravio.fragments.AccountFragment;
import com.galravio.fragments.BaseFragment;
import com.galravio.fragments.HomeFragment;
import com.galravio.fragments.InvestFragment;
import com.galravio.fragments.MoreFragment;

class MainPagerAdapter extends FragmentPagerAdapter {
    final MainActivity activity;
    /**
     * The array has four slots and getCount returns its length. Adding a tab means enlarging the
     * array and filling the new slot in the constructor.
     */
    BaseFragment[] fragments = new BaseFragment[4];

    public MainPagerAdapter(MainActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
        this.fragments[0] = HomeFragment.newInstance();
        this.fragments[1] = InvestFragment.newInstance();
        this.fragments[2] = AccountFragment.newInstance();
        this.fragments[3] = MoreFragment.newInstance();
    }

    public BaseFragment getFragment(int position) {
        // There is no bounds check, so a position outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException.
        return this.fragments[position];
    }

    @Override
    public int getCount() {
        return this.fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same prebuilt fragment instance on every call instead of creating a new one.
        return getFragment(position);
    }
}
