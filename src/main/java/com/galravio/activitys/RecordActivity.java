/*
 * Shows the user's fund records in a paged list with pull-to-refresh. Each load posts a start
 * offset and a page size of 30 to the funds endpoint, and tells RecordLoadCallback whether it is a
 * refresh. showLoadMore then decides whether scrolling to the end asks for more.
 */
package com.galravio.activitys;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.google.gson.JsonObject;
import com.galravio.app.ApiUrls;
import com.galravio.app.R;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.galravio.adapter.BaseListAdapter;
import com.galravio.http.HttpClient;

public class RecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    /**
     * Created by the field initialiser, before the views are bound, and attached to the list in
     * initViews.
     */
    BaseListAdapter adapter = new RecordListAdapter(this, this, R.layout.item_record);
    @Bind(R.id.srv_list)
    SuperRecyclerView mRecycler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    protected void initViews() {
        setTitle(R.string.title_record);
        mRecycler.setRefreshListener(this);
        mRecycler.setRefreshingColorResources(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);

        // The first load is not a refresh, but it still starts at offset 0 because the adapter is
        // empty. It is the only load that shows the progress indicator.
        loadRecords(false, true);
    }

    //加载更多
    final void showLoadMore(int total) {
        // Paging stays on while fewer items are held than the server total: 30 of 75 keeps the
        // listener, and 75 of 75 removes it.
        if (adapter.getItemCount() < total) {
            mRecycler.setupMoreListener(this, 1);
        } else {
            mRecycler.removeMoreListener();
        }
    }

    private void loadRecords(final boolean isRefresh, boolean showLoading) {
        if (showLoading) showProgress();
        JsonObject json = new JsonObject();
        // The offset is the current item count, so the page after 30 rows starts at 30; a refresh
        // restarts at 0.
        json.addProperty("start", isRefresh ? 0 : adapter.getItemCount());
        json.addProperty("length", 30);
        HttpClient.getInstance(this).post(ApiUrls.fundsUrl, json, new RecordLoadCallback(this, isRefresh));
    }

    @Override
    public void onRefresh() {
        loadRecords(true, false);
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // The scroll counts are not used; the offset comes from the adapter instead.
        loadRecords(false, false);

    }
}
