/*
 * Shows the invest tab as a paged list of loans in a SuperRecyclerView. Pull-to-refresh, load-more
 * and the RELOAD_INVESTS event all go through loadInvests, whose reply goes to InvestListCallback
 * along with the refresh flag. The newbee item comes from the cache at start-up and is replaced
 * whenever HomeFragment posts an InvestBox. A swipe refresh also posts RELOAD_HOME, so the home
 * tab reloads together with this list.
 */
package com.galravio.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.google.gson.JsonObject;
import com.galravio.app.ApiUrls;
import com.galravio.app.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.galravio.adapter.BaseListAdapter;
import com.galravio.app.SessionManager;
import com.galravio.decoration.ItemSpaceDecoration;
import com.galravio.event.CodeHolder;
import com.galravio.event.InvestBox;
import com.galravio.http.HttpClient;
import com.galravio.models.InvestObject;

public class InvestFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, com.malinskiy.superrecyclerview.OnMoreListener {
    /**
     * View-type codes 0, 1 and 2, in the same order as the header, newbee and item layouts passed
     * to the adapter.
     */
    static final int TYPE_HEADER = 0;

    static final int TYPE_NEWBEE = 1;

    static final int TYPE_ITEM   = 2;

    @Bind(R.id.srv_list)
    SuperRecyclerView mRecycler;

    InvestObject newbeeInvest;

    BaseListAdapter adapter =
            new InvestListAdapter(this,
                                  getContext(),
                                  R.layout.item_invest_header,
                                  R.layout.item_invest_newbee,
                                  R.layout.item_invest);

    public static BaseFragment newInstance() {
        BaseFragment fragment = new InvestFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invest;
    }

    @Override
    protected void initViews() {
        setTitle(R.string.main_tab_invest);
        setBackVisible(false);

        adapter.setOnItemClickListener(new InvestItemClickListener(this));

        mRecycler.addItemDecoration(new ItemSpaceDecoration((int)getResources().getDimension(R.dimen.item_span)));
        mRecycler.setRefreshListener(this);
        mRecycler.setRefreshingColorResources(android.R.color.holo_orange_light,
                            android.R.color.holo_blue_light,
                            android.R.color.holo_green_light,
                            android.R.color.holo_red_light);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.setAdapter(adapter);

        // Null when nothing is cached. The stored object is taken to be an InvestObject.
        newbeeInvest = SessionManager.get(INVEST_NEWBEE_TAG);

        // The first load starts from offset zero.
        loadInvests(true);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * RELOAD_INVESTS reloads from offset zero; every other code is ignored here.
     */
    public void onEvent(CodeHolder event) {
        if (event.code == CodeHolder.RELOAD_INVESTS) {
            loadInvests(true);
        }
    }

    /**
     * Takes the object that HomeFragment.showNewbee posts, so both tabs show the same newbee
     * investment, then has the adapter redraw.
     */
    public void onEvent(InvestBox event) {
        newbeeInvest = event.invest;
        adapter.notifyDataChanged();
    }

    @Override
    public void onRefresh() {
        loadInvests(true);

        // Refreshing here also sends RELOAD_HOME, which makes HomeFragment reload its newbee block
        // and notices.
        de.greenrobot.event.EventBus.getDefault().post(new CodeHolder(CodeHolder.RELOAD_HOME));
    }


    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        loadInvests(false);
    }

    /**
     * refresh picks the offset: 0 to start over, or the count of items already held to append.
     * Example: after one page of 29 items, a load-more sends start 29 and length 29.
     */
    private void loadInvests(boolean refresh) {
        int length = 29;
        int start = refresh ? 0 : adapter.getItems().size();

        JsonObject json = new JsonObject();
        json.addProperty("length", length);
        json.addProperty("start", start);

        HttpClient.getInstanceFromFragment(this).post(ApiUrls.filterLoansUrl,
                                                      json,
                                                      new InvestListCallback(this, refresh));
    }
}
