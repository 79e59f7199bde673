/*
 * Repayment plan list for one loan, whose id comes from the "id" intent extra. The initial load,
 * pull-to-refresh and load-more all post that same id to the repays URL. RepaysCallback gets a
 * flag telling it whether the request came from a refresh. The activity is its own refresh and
 * load-more listener.
 */
package com.galravio.activitys;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.JsonObject;
import com.galravio.app.ApiUrls;
import com.galravio.app.R;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.galravio.adapter.BaseListAdapter;
import com.galravio.http.HttpClient;

/**
 * 回款计划界面，可拉动刷新和加载
 */
public class RepaysActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    /**
     * 列表展示控件
     */
    @Bind(R.id.srv_list)
    SuperRecyclerView mRecycler;
    /**
     * 回款计划列表适配器
     */
    BaseListAdapter repayAdapter = new RepayAdapter(this, this, R.layout.item_replay);
    /**
     * 当前借款的标识
     */
    private String loanId;
    /**
     * 借款名称显示控件
     */
    @Bind(R.id.tv_loan_title)
    TextView loanTitleTextView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repays;
    }

    @Override
    protected void initViews() {
        setTitle(R.string.title_repays);

        // The id is read before loadRepays runs at the end of initViews, and every later request
        // reuses it.
        loanId = getIntent().getStringExtra("id");

        mRecycler.setRefreshListener(this);
        mRecycler.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(repayAdapter);

        // The first load counts as a refresh.
        loadRepays(true);
    }

    /**
     * 加载还款计划
     *
     * @param isRefresh 是否是刷新操作
     */
    private void loadRepays(boolean isRefresh) {
        JsonObject json = new JsonObject();
        // The body carries only the loan id and no page marker. A refresh and a load-more
        // therefore send identical bodies, and they differ only in the isRefresh flag given to the
        // callback.
        json.addProperty("id", loanId);

        HttpClient.getInstance(RepaysActivity.this).post(
                ApiUrls.repaysUrl,
                json,
                new RepaysCallback(this, isRefresh));
    }

    @Override
    public void onRefresh() {
        loadRepays(true);
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        loadRepays(false);
    }
}
