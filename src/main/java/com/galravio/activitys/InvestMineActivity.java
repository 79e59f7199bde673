/*
 * Shows a user's investments on three pages, one InvestMineFragment each for the status codes
 * FROZEN, LOANED and CLEARED, switched by a radio group. initViews creates the fragments in that
 * order and shows the first. Each check change maps the checked button's child index to the
 * fragment at the same index. showFragment hides the current page, then adds the new one on first
 * display or just shows it afterwards, so pages keep their state between switches.
 */
package com.galravio.activitys;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.galravio.app.R;
import com.galravio.fragments.InvestMineFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心我的投资页面
 */
public class InvestMineActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.rp_invest)
    RadioGroup mInvestRadioGroup;

    private Fragment currentFragment;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Ignores null and the page already on screen. Each page is added to vg_content only once, and
     * currentFragment is updated before commit.
     */
    private void showFragment(Fragment page) {
        if (page != null && currentFragment != page) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            if (!page.isAdded()) {
                transaction.add(R.id.vg_content, page);
            } else {
                transaction.show(page);
            }
            currentFragment = page;
            transaction.commit();
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_invest_mine;
    }

    @Override
    protected void initViews() {
        setTitle(R.string.account_invest);
        mInvestRadioGroup.setOnCheckedChangeListener(this);
        fragments.add(InvestMineFragment.newInstance("FROZEN"));
        fragments.add(InvestMineFragment.newInstance("LOANED"));
        fragments.add(InvestMineFragment.newInstance("CLEARED"));
        showFragment(fragments.get(0));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View radioButton = group.findViewById(checkedId);
        // The index is the child position, so the radio buttons must be the group's first three
        // direct children, in fragment order. Any other child before them would shift the index or
        // push it past the list.
        int idx = group.indexOfChild(radioButton);
        //显示页面
        showFragment(fragments.get(idx));
    }

}
