/*
 * Pages through the records that ApiUrls.loanInvestsUrl returns for one loan, whose id comes from
 * the "id" extra. A refresh requests from offset 0, and load-more continues from the adapter's
 * current item count. Both ask for PAGE_SIZE rows and pass the response to HistoryLoadCallback
 * along with the refresh flag.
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

public class HistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        OnMoreListener {

    private static final int PAGE_SIZE = 30;
    @Bind(R.id.srv_list)
    SuperRecyclerView mRecycler;
    private String loanId;
    BaseListAdapter historyAdapter = new HistoryAdapter(this, this, R.layout.item_history);

    private void loadHistory(boolean refresh) {
        showProgress();
        JsonObject params = new JsonObject();
        params.addProperty("loanId", loanId);
        // Offset example: with 30 rows already listed, load-more sends start 30 and length 30,
        // while a refresh always sends start 0.
        params.addProperty("start", refresh ? 0 : historyAdapter.getItemCount());
        params.addProperty("length", PAGE_SIZE);
        HttpClient.getInstance(this).post(ApiUrls.loanInvestsUrl, params,
                new HistoryLoadCallback(this, refresh));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    protected void initViews() {
        setTitle(R.string.title_history);
        // Read before the first load below; a missing extra leaves loanId null.
        loanId = getIntent().getStringExtra("id");

        mRecycler.setRefreshListener(this);
        mRecycler.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(historyAdapter);
        loadHistory(true);
    }

    @Override
    public void onRefresh() {
        loadHistory(true);
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // Load-more asks for the rows after those already listed.
        loadHistory(false);
    }


}
