/*
 * Lists coupons under four tabs, each backed by its own cached list. onCheckedChanged moves
 * currentList and status together and points the adapter at the selected list. loadCoupons posts
 * the status and passes the response to GiftRecordCallback with the refresh flag. A tab is fetched
 * only while its list is empty or on pull-to-refresh, and the reward, withdrawal and
 * maximum-red-packet requests each post to their own endpoint with their own callback.
 */
package com.galravio.activitys;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.google.gson.JsonObject;
import com.galravio.app.ApiUrls;
import com.galravio.app.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.galravio.adapter.BaseListAdapter;
import com.galravio.app.SessionManager;
import com.galravio.models.CouponObject;
import com.galravio.http.HttpClient;
import com.galravio.views.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class GiftActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        RadioGroup.OnCheckedChangeListener {

    static final int TYPE_HEADER = 0;
    static final int TYPE_GIFT = 1;
    static final int TYPE_COUPON = 2;
    // 滚动列表
    @Bind(R.id.srv_list)
    SuperRecyclerView mRecycler;
    // TAB状态组
    @Bind(R.id.rp_gift)
    RadioGroup mGiftRadioGroup;
    // 提现头
    @Bind(R.id.llyt_coupon_header)
    View couponHeaderView;
    float downX;
    float downY;
    // 四种记录
    List<CouponObject> qualifiedList = new ArrayList<>();
    /**
     * currentList points at one of these four objects and is compared by reference, so the lists
     * must be filled in place rather than replaced.
     */
    private List<CouponObject> allocatedList = new ArrayList<>();
    private List<CouponObject> payingList = new ArrayList<>();
    List<CouponObject> expiredList = new ArrayList<>();
    // 记录列表
    List<CouponObject> currentList = qualifiedList;
    // 状态
    String status = CouponObject.STATUS_QUALIFIED;
    // 可提取金额和审核中金额
    float qualifiedAmount;
    float reviewingAmount;
    // 适配器
    BaseListAdapter couponAdapter = new GiftCouponAdapter(this, this, R.layout.item_gift_header, R
            .layout.item_gift, R.layout.item_coupon);

    /**
     * 显示确认选择框
     *
     * @param content 内容
     */
    void showConfirmDialog(CharSequence content) {
        // The dialog is not cancelable, so back and outside touches do not dismiss it; it closes
        // only through its two button listeners.
        final MessageDialog dialog = new MessageDialog(this);
        dialog.setContent(content + "是否继续")
                .setOkButton("确定", new GiftConfirmDialogListener(this, dialog))
                .setCancelButton("取消", new GiftCancelDialogListener(this, dialog));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 按当前状态加载红包列表
     */
    void loadCoupons(boolean refresh) {
        // Progress shows before the request. The body is {"status": status} for the selected tab,
        // and the refresh flag goes along to GiftRecordCallback.
        showProgress();
        JsonObject params = new JsonObject();
        params.addProperty("status", status);
        HttpClient.getInstance(this).post(ApiUrls.listCouponsUrl, params,
                new GiftRecordCallback(this, refresh));
    }

    /**
     * 查询奖励信息
     */
    final void checkRewards() {
        // Posts with no body and no progress dialog, so it can run alongside loadCoupons.
        HttpClient.getInstance(this).post(ApiUrls.rewardsInvokedUrl, null,
                new GiftInfoCallback(this));
    }

    /**
     * 提现中列表有数据时显示头部
     */
    final void updateHeader() {
        // Only ever shows the header, which is hidden at the start of every tab change. This
        // method shows it only while the paying tab is selected and its list is non-empty.
        if (isPayingOrExpired()
                && currentList == payingList
                && payingList.size() > 0) {
            couponHeaderView.setVisibility(View.VISIBLE);
        }
    }

    final void invokeCoupons() {
        showProgress();
        HttpClient.getInstance(this).post(ApiUrls.invokeCouponsUrl, null,
                new GiftWithdrawCallback(this));
    }

    final void updateMaxRedpacket() {
        showProgress();
        HttpClient.getInstance(this).post(ApiUrls.updateMaxRedpacketUrl, null,
                new GiftOperationCallback(this));
    }

    /**
     * 二次确认提现
     */
    final void confirmWithdrawAll() {
        final MessageDialog dialog = new MessageDialog(this);
        dialog.setContent("确定申请提现所有红包？").setOkButton("确定", new GiftSecondConfirmListener
                (this, dialog)).setCancelButton("取消", new GiftDismissDialogListener(this, dialog));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * @return 当前是否为提现中或已过期列表
     */
    final boolean isPayingOrExpired() {
        // Reference comparisons: true only when currentList is the paying or expired list object
        // itself.
        return currentList == payingList || currentList == expiredList;
    }

    // Bonus mode (validCoupons as item_coupon rows): nothing in the app sets it, so the page is never in it.
    List<CouponObject> validCoupons;

    final boolean isBonusMode() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift;
    }

    @Override
    protected void initViews() {
        setTitle(R.string.title_gift);
        setRightText(R.string.title_right_reward_rule);
        mGiftRadioGroup.setOnCheckedChangeListener(this);

        mRecycler.setRefreshListener(this);
        mRecycler.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(couponAdapter);
        // The adapter starts on the empty qualifiedList; two requests then go out together, one
        // for reward info and one for the qualified coupons.
        couponAdapter.setData(currentList);
        checkRewards();
        loadCoupons(true);

        setTextById(R.id.tv_empty_tips, "暂无红包");
        findViewById(R.id.llyt_coupon_header).setVisibility(View.GONE);
    }

    @Override
    public void onRightTextClick() {
        SessionManager.openRedPacketRules(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Hidden first, so only the paying branch, through updateHeader, can show it again.
        couponHeaderView.setVisibility(View.GONE);
        if (checkedId == R.id.rb_allocated) {
            status = CouponObject.STATUS_ALLOCATED;
            currentList = allocatedList;
        } else if (checkedId == R.id.rb_paying) {
            status = CouponObject.STATUS_PAYING;
            currentList = payingList;
            updateHeader();
        } else if (checkedId == R.id.rb_expired) {
            status = CouponObject.STATUS_EXPIRED;
            currentList = expiredList;
        } else {
            // The fallback branch covers every other checked id, including the qualified tab.
            status = CouponObject.STATUS_QUALIFIED;
            currentList = qualifiedList;
        }
        couponAdapter.setData(currentList);
        // A cached list is shown as it is; a request goes out only when the selected tab has
        // nothing yet, as on the first visit to the expired tab.
        if (currentList.size() == 0) {
            loadCoupons(true);
        }
    }

    @Override
    public void onRefresh() {
        loadCoupons(true);
        if (currentList == qualifiedList) {
            checkRewards();
        }
    }
}
