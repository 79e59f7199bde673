/*
 * A coupon list screen that configures its SuperRecyclerView once BaseFragment has bound the
 * views. initViews registers the fragment itself as the list's pull-to-refresh listener, applies
 * four spinner colors and gives the list a LinearLayoutManager, so a pull gesture on the list
 * calls onRefresh here.
 */
package com.galravio.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.Bind;

import com.galravio.app.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class CouponFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.srv_list)
    SuperRecyclerView mRecycler;

    @Bind(R.id.tv_empty_tips)
    TextView emptyTipsTextView;

    /**
     * 状态
     */
    private String status = "QUALIFIED";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void initViews() {
        mRecycler.setRefreshListener(this);
        mRecycler.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        // A LinearLayoutManager built with only a context lays items out in a vertical list.
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onRefresh() {

    }

}
