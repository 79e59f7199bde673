/*
 * Lists the user's own investments for a single status, fixed when the fragment is created:
 * newInstance stores the status in the arguments, onCreate reads it back, and each request sends
 * it with an offset and a page size of 30. Refresh and load-more both go through loadInvests, and
 * InvestMineListCallback handles each reply together with the refresh flag. updateLoadMoreState
 * turns load-more on or off by comparing the adapter's count with a total passed in.
 */
package com.galravio.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.JsonObject;
import com.galravio.app.ApiUrls;
import com.galravio.app.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.galravio.adapter.BaseListAdapter;
import com.galravio.decoration.ItemSpaceDecoration;
import com.galravio.http.HttpClient;
import com.galravio.util.CommonUtils;

public class InvestMineFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, com.malinskiy.superrecyclerview.OnMoreListener {

    /**
     * Status strings a caller can pass to newInstance; the chosen one is sent as the status field
     * of every request.
     */
    public static final String STATUS_FROZEN = "FROZEN";
    public static final String STATUS_LOANED = "LOANED";
    public static final String STATUS_CLEARED = "CLEARED";
    public static final String KEY_STATUS = "status";

    /**
     * View-type codes 0, 1 and 2, in the order of the frozen, loaned and cleared layouts given to
     * the adapter.
     */
    static final int TYPE_FROZEN = 0;
    static final int TYPE_LOANED = 1;
    static final int TYPE_CLEARED = 2;

    /**
     * Null when the fragment has no arguments; otherwise whatever newInstance stored under
     * KEY_STATUS.
     */
    String status;

    @Bind(R.id.srv_list)
    SuperRecyclerView mRecycler;

    @Bind(R.id.tv_empty_tips)
    TextView emptyTipsTextView;

    BaseListAdapter adapter = new InvestMineListAdapter(
            this,
            getContext(),
            R.layout.item_invest_frozen,
            R.layout.item_invest_loaned,
            R.layout.item_invest_cleared);

    public static InvestMineFragment newInstance(String status) {
        InvestMineFragment fragment = new InvestMineFragment();

        Bundle arguments = new Bundle();
        arguments.putString(KEY_STATUS, status);

        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getString(KEY_STATUS);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invest_mine;
    }

    @Override
    protected void initViews() {
        // The 20 dp spacing is converted to pixels for the decoration.
        mRecycler.addItemDecoration(new ItemSpaceDecoration(CommonUtils.dpToPx(getContext(), 20.0F)));
        mRecycler.setRefreshListener(this);
        mRecycler.setRefreshingColorResources(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(adapter);

        emptyTipsTextView.setText("暂无投资标");

        // Only this first load shows the full progress view; swipe refreshes pass false and show
        // just the refresh indicator.
        loadInvests(true, true);
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        loadInvests(false, false);
    }

    @Override
    public void onRefresh() {
        loadInvests(true, false);
    }

    /**
     * Example: with 30 items held and a total of 45, load-more stays on; once 45 are held, the
     * listener is removed and no further pages are requested.
     */
    final void updateLoadMoreState(int totalCount) {
        boolean hasMore = adapter.getItemCount() < totalCount;
        if (hasMore) {
            mRecycler.setupMoreListener(this, 1);
        } else {
            mRecycler.removeMoreListener();
        }
    }

    private void loadInvests(boolean refresh, boolean showLoading) {
        if (showLoading) {
            mRecycler.showProgress();
        }

        JsonObject json = new JsonObject();
        json.addProperty(KEY_STATUS, status);
        // start is 0 on refresh, or the adapter's current count when appending, so each page
        // continues after the last item held.
        json.addProperty("start", refresh ? 0 : adapter.getItemCount());
        json.addProperty("length", 30);

        HttpClient.getInstanceFromFragment(this).post(ApiUrls.userInvestsUrl,
                                                      json,
                                                      new InvestMineListCallback(this, refresh));
    }
}
