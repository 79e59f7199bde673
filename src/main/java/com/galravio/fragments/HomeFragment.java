/*
 * Runs the home tab: a featured newbee investment, a banner slider of ads and a rotating notice
 * line, each loaded by its own POST request whose reply goes to a callback object. initViews first
 * draws any newbee data saved from an earlier run, sets up pull-to-refresh and the ad filters, and
 * then starts all three requests. showNewbee turns the reply into stickyInvest, caches it and
 * posts it as an InvestBox on the EventBus, so InvestFragment shows the same item; buyNowAction
 * later reads stickyInvest. A RELOAD_HOME event repeats the newbee and notice requests.
 */
package com.galravio.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.daimajia.slider.library.SliderLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galravio.app.ApiUrls;
import com.galravio.app.R;
import com.galravio.activitys.InvestBuyActivity;
import com.galravio.app.SessionManager;
import com.galravio.event.CodeHolder;
import com.galravio.event.InvestBox;
import com.galravio.filter.AppChannelFilter;
import com.galravio.filter.AppVersionFilter;
import com.galravio.filter.FilterList;
import com.galravio.filter.PlatformTypeFilter;
import com.galravio.http.HttpClient;
import com.galravio.models.AdsObject;
import com.galravio.models.InvestObject;
import com.galravio.models.NoticeObject;
import com.galravio.views.NoticeTextView;

import java.lang.reflect.Type;
import java.util.List;

public class HomeFragment extends BaseFragment {
    @Bind(R.id.slider)
    SliderLayout sliderLayout;

    @Bind(R.id.sv_home)
    ScrollView scrollView;

    @Bind(R.id.tv_title)
    TextView titleTextView;

    @Bind(R.id.tv_rate)
    TextView rateTextView;

    @Bind(R.id.tv_duration)
    TextView durationTextView;

    @Bind(R.id.tv_amount)
    TextView amountTextView;

    @Bind(R.id.bt_buy_now)
    Button buyButton;

    @Bind(R.id.v_count_down)
    CountdownView countdownView;

    @Bind(R.id.srl_container)
    SwipeRefreshLayout mRefreshLayout;

    @Bind(R.id.tv_failed)
    View failedView;

    @Bind(R.id.llyt_loading)
    View loadingView;

    @Bind(R.id.pb_progress)
    View progressView;

    @Bind(R.id.ntv_notice)
    NoticeTextView noticeTextView;

    @Bind(R.id.llyt_notices)
    View noticesView;

    @Bind(R.id.v_ads)
    View adsView;

    /**
     * Holds the channel, app-version and platform filters added in initViews; showBanners keeps
     * only the ads that pass them.
     */
    private FilterList<AdsObject> adsFilter = new FilterList<>();

    long lastRefreshTime = 0;

    String noticeContent;

    /**
     * Zero until the first fetch, so the first call to fetchNotices always sends its request.
     */
    private long lastNoticesFetchTime;

    List<NoticeObject> notices;

    /**
     * Index into notices of the entry the notice line currently points to; noticeAction opens that
     * entry's url.
     */
    int noticeIndex;

    /**
     * Posted on noticeTextView to rotate the notice line; updateNotices removes any pending copy
     * before posting it again.
     */
    Runnable noticeRunnable = new NoticeRotateTask(this);

    /**
     * Null until showNewbee runs; buyNowAction does nothing while it is null.
     */
    private InvestObject stickyInvest;

    /**
     * Newbee JSON read from preferences in initViews, or null when none was saved.
     */
    JsonObject cachedNewbee;

    /**
     * Opens noticeContent in a web view with a back control; while noticeContent is null the tap
     * does nothing.
     */
    @OnClick(R.id.tv_more)
    void moreAction() {
        if (noticeContent != null) {
            SessionManager.openWebviewWithBack(getContext(), "公告", noticeContent, true);
        }
    }

    @OnClick(R.id.tv_failed)
    void retryAction() {
        fetchNewbee(true);
    }

    /**
     * Opens the url of the notice at noticeIndex. A null list returns early, and any exception
     * from the lookup or the open, such as an index past the end of the list, is caught, so the
     * tap simply does nothing.
     */
    @OnClick(R.id.ntv_notice)
    void noticeAction() {
        try {
            if (notices == null) {
                return;
            }

            SessionManager.openWebview(getContext(), "", notices.get(noticeIndex).url);
        } catch (Exception ex) {}
    }

    /**
     * Passes the featured investment to InvestBuyActivity as a Gson JSON string under
     * EXTRA_JSON_OBJECT, so the activity receives text rather than the stickyInvest object itself.
     */
    @OnClick(R.id.bt_buy_now)
    void buyNowAction() {
        if (stickyInvest == null) {
            return;
        }

        Intent intent = new Intent(getContext(), InvestBuyActivity.class);
        intent.putExtra(EXTRA_JSON_OBJECT, new Gson().toJson(stickyInvest));
        startActivity(intent);
    }

    /**
     * The arguments are an empty Bundle; this fragment takes no parameters.
     */
    public static BaseFragment newInstance() {
        BaseFragment fragment = new HomeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
        setBackVisible(false);

        // The notice strip starts hidden; updateNotices shows it once there are notices.
        noticesView.setVisibility(View.GONE);

        // Drawing the saved copy first fills the block right away; the request started below then
        // replaces it.
        cachedNewbee = SessionManager.getPrefJson(INVEST_NEWBEE_TAG);
        if (cachedNewbee != null) {
            showNewbee(cachedNewbee);
        }

        mRefreshLayout.setColorSchemeResources(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);

        mRefreshLayout.setOnRefreshListener(new HomeRefreshListener(this));

        // The filters are added before fetchBanners, so they are in place for the first
        // showBanners call.
        adsFilter.add(new AppChannelFilter(HttpClient.appChannel));
        adsFilter.add(new AppVersionFilter(HttpClient.getInstanceFromFragment(this).getAppVersion()));
        adsFilter.add(new PlatformTypeFilter("android"));

        // The full loading overlay appears only when nothing was cached; with a cache, only the
        // progress view shows over the saved data.
        fetchNewbee(cachedNewbee == null);
        fetchBanners();
        fetchNotices();
    }

    /**
     * Removing the pending runnable first keeps repeated calls from running two rotations at once.
     * With at least one notice the strip is shown and the rotation is posted; with an empty list
     * the strip is hidden and no rotation runs.
     */
    final void updateNotices() {
        noticeTextView.removeCallbacks(noticeRunnable);
        if (notices.size() > 0 ) {
            noticesView.setVisibility(View.VISIBLE);
            noticeTextView.post(noticeRunnable);
        } else {
            noticesView.setVisibility(View.GONE);
        }
    }

    // Notices are fetched at most once an hour.
    final void fetchNotices() {
        long now = System.currentTimeMillis();
        // Example: a call 40 minutes after the last fetch is 2,400,000 ms later, below 3,600,000,
        // and returns at once; a call 60 minutes or more after it sends a new request.
        if (now - lastNoticesFetchTime < 3600 * 1000) {
            return;
        }

        // The time is stored before the request is sent, so a request that later fails still
        // blocks further fetches for the hour.
        lastNoticesFetchTime = now;

        HttpClient client = HttpClient.getInstanceFromFragment(this);
        client.post(ApiUrls.noticesUrl, null, new HomeNoticesCallback(this));
    }

    /**
     * Posts with no body and hands the reply to BannerConfigCallback. Unlike notices, banner
     * requests have no time limit here.
     */
    final void fetchBanners() {
        HttpClient client = HttpClient.getInstanceFromFragment(this);
        client.post(ApiUrls.bannersUrl, null, new BannerConfigCallback(this));
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * InvestFragment.onRefresh posts RELOAD_HOME. It reloads the newbee block here without the overlay,
     * and reloads notices subject to the hourly limit.
     */
    public void onEvent(CodeHolder event) {
        if (event.code == CodeHolder.RELOAD_HOME) {
            fetchNewbee(false);
            fetchNotices();
        }

        if (event.code == CodeHolder.LOGGED_IN) {

        }

        if (event.code == CodeHolder.LOGGED_OUT) {

        }
    }

    /**
     * Stops the slider's automatic cycling once the view is torn down, so it no longer advances
     * slides for a layout that is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        sliderLayout.stopAutoCycle();
    }

    /**
     * Puts the block into its loading state before the request: the failure view is hidden, the
     * overlay follows showLoading, and the progress view is always shown. HomeDataCallback
     * receives the reply; retryAction calls this with true and RELOAD_HOME with false.
     */
    void fetchNewbee(boolean showLoading) {
        failedView.setVisibility(View.GONE);
        loadingView.setVisibility(showLoading ? View.VISIBLE : View.GONE);
        progressView.setVisibility(View.VISIBLE);

        HttpClient client = HttpClient.getInstanceFromFragment(this);

        client.post(ApiUrls.newbeeUrl, null, new HomeDataCallback(this));
    }

    void showNewbee(JsonObject json) {
        // stickyInvest is built from the "sticky" object, then newbeeTime, testLoan, contract,
        // newbeeAmount and serverTime are copied from the top level. Each of these keys must be
        // present, because get returns null for a missing key and the getAs call on it then
        // throws.
        stickyInvest = new Gson().fromJson(json.get("sticky"), InvestObject.class);
        stickyInvest.isNewbee = true;
        stickyInvest.newbeeTime = json.get("newbeeTime").getAsInt();
        stickyInvest.testLoan = json.get("testLoan").getAsBoolean();
        stickyInvest.contract = json.get("contract").getAsString();
        stickyInvest.newbeeAmount = json.get("newbeeAmount").getAsInt();
        stickyInvest.serverTime = json.get("serverTime").getAsLong();

        // A serverTime of zero or less falls back to the device clock, so calcOffsetTime always
        // receives a positive time.
        long serverTime = stickyInvest.serverTime > 0 ? stickyInvest.serverTime : System.currentTimeMillis();
        stickyInvest.calcOffsetTime(serverTime);

        // testLoan decides the button: true enables it with the first label, false disables it
        // with the second.
        buyButton.setEnabled(stickyInvest.testLoan);
        buyButton.setText(stickyInvest.testLoan ? "立即投资" : "你已投资");

        // INVEST_NEWBEE_TAG is the key initViews reads back here and InvestFragment reads in its own
        // initViews.
        SessionManager.putCache(INVEST_NEWBEE_TAG, stickyInvest);

        // Posting the InvestBox lets InvestFragment.onEvent(InvestBox) take this same object and
        // redraw its list.
        InvestBox box = new InvestBox(stickyInvest);
        de.greenrobot.event.EventBus.getDefault().post(box);

        durationTextView.setText(stickyInvest.getDuration());
        amountTextView.setText(InvestObject.amountFormat(stickyInvest.investRule.minAmount));
        rateTextView.setText(stickyInvest.getRate());
        titleTextView.setText(stickyInvest.title);
        buyButton.setEnabled(stickyInvest.testLoan);

        // A positive countdown hides the buy button and runs the countdown in its place, with
        // CountdownEndListener set for when it finishes; zero or less shows the button and hides
        // the countdown.
        long time = stickyInvest.getCountdownTime();
        if (time > 0) {
            buyButton.setVisibility(View.GONE);
            countdownView.setVisibility(View.VISIBLE);
            countdownView.start(time);
            countdownView.setOnCountdownEndListener(new CountdownEndListener(this));
        } else {
            buyButton.setVisibility(View.VISIBLE);
            countdownView.setVisibility(View.GONE);
        }
    }

    void showBanners(JsonObject json) {
        // A null json means the saved "com.galravio.banners" data is used. If that is also absent,
        // the ad area is hidden.
        if (json == null) {
            json = SessionManager.getPrefJson(KEY_BANNERS);
        }

        if (json == null) {
            adsView.setVisibility(View.GONE);
            return;
        }

        adsView.setVisibility(View.VISIBLE);

        // AdsListTypeToken supplies the list type Gson needs to build AdsObject elements from the
        // array.
        Type type = new AdsListTypeToken(this).getType();
        // The ads array is read from the "data" key, so any banner JSON reaching this point must
        // contain it.
        List<AdsObject> ads = new Gson().fromJson(json.get("data").getAsJsonArray(), type);

        ads = adsFilter.filter(ads);

        // With no active network, or no ads left after filtering, a single placeholder slide from
        // a local drawable replaces all slides, with the indicator hidden and cycling stopped. The
        // network check also applies when the data came from the saved copy.
        if (!HttpClient.hasActiveNetwork(getActivity())
                || ads == null
                || ads.size() == 0) {
            sliderLayout.removeAllSliders();
            sliderLayout.setIndicatorVisibility(com.daimajia.slider.library.Indicators.PagerIndicator.IndicatorVisibility.Invisible);
            HomeBannerSliderView view = new HomeBannerSliderView(this, getContext(), null);
            view.setScaleType(com.daimajia.slider.library.SliderTypes.BaseSliderView.ScaleType.Fit);
            view.image(R.drawable.bg_banner_notconnected);
            sliderLayout.stopAutoCycle();
            sliderLayout.addSlider(view);
            return;
        }

        // Old slides are removed first, so repeated calls do not stack duplicates.
        sliderLayout.removeAllSliders();
        int size = ads.size();
        // Only two or more ads cycle automatically, every 7000 ms, with a visible indicator; a
        // single ad stays still with the indicator hidden.
        if (size > 1) {
            sliderLayout.setDuration(7000L);
            sliderLayout.setCustomAnimation(new com.daimajia.slider.library.Animations.DescriptionAnimation());
            sliderLayout.setPresetTransformer(com.daimajia.slider.library.SliderLayout.Transformer.Default);
            sliderLayout.startAutoCycle();
            sliderLayout.setIndicatorVisibility(com.daimajia.slider.library.Indicators.PagerIndicator.IndicatorVisibility.Visible);
        } else {
            sliderLayout.stopAutoCycle();
            sliderLayout.setIndicatorVisibility(com.daimajia.slider.library.Indicators.PagerIndicator.IndicatorVisibility.Invisible);
        }

        for (int i = 0; i < size; i++) {
            AdsObject ad = ads.get(i);

            // Each slide gets its ad's cover image and a click listener bound to that same ad.
            HomeBannerSliderView view = new HomeBannerSliderView(this, getContext(), ad.coverImg);
            view.setScaleType(com.daimajia.slider.library.SliderTypes.BaseSliderView.ScaleType.Fit);
            view.setOnSliderClickListener(new BannerClickListener(this, ad));

            sliderLayout.addSlider(view);
        }
    }
}
