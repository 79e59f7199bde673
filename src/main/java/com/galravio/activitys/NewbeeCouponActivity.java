/*
 * Lists newcomer coupons from the server in a pull-to-refresh list that also asks for more at the
 * end, using the IMEI passed in by the launching screen. openMainTab sends the user to the main
 * screen's second tab and sets the registration flag that MainActivity uses to offer lock setup.
 * It also logs in with the passed credentials when both are present.
 */
package com.galravio.activitys;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.google.gson.JsonObject;
import com.galravio.app.ApiUrls;
import com.galravio.app.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.galravio.adapter.BaseListAdapter;
import com.galravio.app.SessionManager;
import com.galravio.http.HttpClient;

public class NewbeeCouponActivity extends BaseActivity
    implements SwipeRefreshLayout.OnRefreshListener, com.malinskiy.superrecyclerview.OnMoreListener {

  BaseListAdapter couponAdapter;
  @Bind(R.id.srv_list)
  SuperRecyclerView mRecycler;
  private String imei, username, password;

  /**
   * The adapter is built in the constructor, before onCreate, so it already exists when initViews
   * attaches it to the list.
   */
  public NewbeeCouponActivity() {
    couponAdapter = new CouponAdapter(this, this, R.layout.item_newbee_coupon);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_newbee_coupon;
  }

  @Override
  protected void initViews() {
    setTitle(R.string.title_newbee_coupon);
    Intent intent = getIntent();
    imei = intent.getStringExtra("imei");
    username = intent.getStringExtra("user");
    password = intent.getStringExtra("pwd");
    mRecycler.setRefreshListener(this);
    mRecycler.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
        android.R.color.holo_green_light, android.R.color.holo_red_light);

    mRecycler.setLayoutManager(new LinearLayoutManager(this));
    mRecycler.setAdapter(couponAdapter);
    couponAdapter.setOnItemClickListener(new NewbeeCouponItemClickListener(this));

    requestCoupons(true, true);
  }

  @Override
  public void onRefresh() {
    requestCoupons(true, false);
  }

  @Override
  public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
    requestCoupons(false, false);
  }

  /**
   * reload is true for the first load and for pull-to-refresh, and false for load-more; only the
   * first load shows progress. The request carries no page position, only the optional IMEI, and
   * CouponListCallback receives the reload flag.
   */
  private void requestCoupons(final boolean reload, final boolean showLoading) {
    if (showLoading) {
      showProgress();
    }

    JsonObject parameter = new JsonObject();
    if (imei != null) {
      parameter.addProperty("imei", imei);
    }

    HttpClient.getInstance(this)
        .post(ApiUrls.registerRedpacketUrl, parameter, new CouponListCallback(this, reload));
  }

  final void openMainTab() {
    finishOthers(NewbeeCouponActivity.class, MainActivity.class);
    finishDelayed();

    JsonObject json = new JsonObject();
    // MainActivity.handleTabIntent reads this value and selects page 1, the second tab.
    json.addProperty("tab", 1);

    Intent intent = new Intent(this, MainActivity.class);
    intent.putExtra(EXTRA_JSON_OBJECT, json.toString());
    startActivity(intent);

    // MainActivity.checkRegisterSetup reads this flag to open lock setup once for a logged-in user
    // with no pattern.
    SessionManager.putPref(KEY_REGIST, "new");
    if (username != null && password != null)
      SessionManager.login(getApplicationContext(), username, password, 1);
  }
}
