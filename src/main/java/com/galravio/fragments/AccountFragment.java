/*
 * Shows the user's asset summary and links to account sections, switching between a logged-in and
 * a logged-out layout. initViews asks SessionManager to load assets when logged in, draws an empty
 * AssetsObject right away and turns on the pull-to-refresh spinner. EventBus events then drive
 * updates: an AssetsWrapper replaces the asset object and redraws, a CodeHolder login code
 * triggers another load and a logout code resets to an empty object. Every redraw goes through
 * refreshAssets, which reads SessionManager.isLoggedIn() each time to pick the layout. Click
 * handlers open the matching activity when logged in and LoginActivity otherwise.
 */
package com.galravio.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galravio.app.R;
import com.galravio.activitys.BankActivity;
import com.galravio.activitys.GiftActivity;
import com.galravio.activitys.InvestMineActivity;
import com.galravio.activitys.LoginActivity;
import com.galravio.activitys.PromoteActivity;
import com.galravio.activitys.RechargeActivity;
import com.galravio.activitys.RecordActivity;
import com.galravio.activitys.SafeActivity;
import com.galravio.activitys.TakeCashActivity;
import com.galravio.app.SessionManager;
import com.galravio.event.AssetsWrapper;
import com.galravio.event.CodeHolder;
import com.galravio.models.AssetsObject;
import com.galravio.views.MessageDialog;

public class AccountFragment extends BaseFragment {

    @Bind(R.id.srl_container)
    SwipeRefreshLayout mRefreshLayout;

    @Bind(R.id.tv_total)
    TextView mTotalTextView;

    @Bind(R.id.tv_receivable)
    TextView mReceivableTextView;

    @Bind(R.id.tv_available)
    TextView mAvailableTextView;

    @Bind(R.id.tv_invest_count)
    TextView mInvestCountTextView;

    @Bind(R.id.ref_count)
    TextView mRefCountTextView;

    @Bind(R.id.tv_tickets_count)
    TextView mTicketsCountTextView;

    @Bind(R.id.tv_bank_cards)
    TextView mBankCardsTextView;

    @Bind(R.id.tv_safe_level)
    TextView mSafeLevelTextView;

    @Bind(R.id.tv_frozen)
    TextView mFrozenTextView;

    @Bind(R.id.amount_total)
    TextView amount_total;
    @Bind(R.id.linear_benxi)
    LinearLayout linear_benxi;
    @Bind(R.id.text_dongjie)
    TextView text_dongjie;
    @Bind(R.id.linear_dongjie)
    LinearLayout linear_dongjie;
    @Bind(R.id.linear_donglogin)
    LinearLayout linear_donglogin;
    @Bind(R.id.image_login)
    ImageButton image_login;

    @Bind(R.id.llyt_user)
    View mUserView;

    @Bind(R.id.bt_recharge)
    Button mRechargeButton;

    @Bind(R.id.bt_cash)
    Button mTakeButton;

    /**
     * 我的资产
     */
    private AssetsObject assets;

    @Bind(R.id.sv)
    ScrollView scrollView;
    @Bind(R.id.bg_linear_out)
    LinearLayout bg_linear_out;

    @Bind(R.id.linear_bgground)
    LinearLayout linear_bgground;

    /**
     * The arguments are an empty Bundle; nothing in this class reads them.
     */
    public static BaseFragment newInstance() {
        BaseFragment fragment = new AccountFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account;
    }

    /**
     * Returning true makes BaseFragment register this fragment with the default EventBus before
     * initViews and unregister it in onDestroyView, which is how both onEvent methods are reached.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Runs from BaseFragment.onViewCreated after the views are bound and after the base class has
     * shown the back button; the first call below hides it again.
     */
    @Override
    protected void initViews() {
        setBackVisible(false);

        //当用户在我的账户时，如果用户已经登陆，则查询账户资产是否变化
        if (SessionManager.isLoggedIn()) {
            SessionManager.loadAssets(getContext());
        }

        // assets gets an empty object before the first draw, and later assignments are never null,
        // so refreshAssets and the click handlers always have an object to read.
        assets = new AssetsObject();
        refreshAssets();

        mRefreshLayout.setColorSchemeResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        mRefreshLayout.setOnRefreshListener(new AccountRefreshListener(AccountFragment.this));

        // When logged in the spinner runs while the assets load; onEvent(AssetsWrapper) turns it
        // off.
        if (SessionManager.isLoggedIn()) {
            // This must come after refreshAssets, because its logged-in branch calls
            // setRefreshing(false) and would otherwise stop the spinner at once.
            mRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * Each of the five section handlers follows one rule: a logged-in user goes to the section's
     * activity, anyone else to LoginActivity; login is checked at click time.
     */
    @OnClick(R.id.llyt_safe)
    void safeAction() {
        if (SessionManager.isLoggedIn()) {
            startTargetActivity(SafeActivity.class);

        } else {
            startTargetActivity(LoginActivity.class);
        }

    }

    @OnClick(R.id.llyt_invest)
    void investAction() {
        if (SessionManager.isLoggedIn()) {
            startTargetActivity(InvestMineActivity.class);

        } else {
            startTargetActivity(LoginActivity.class);
        }

    }

    @OnClick(R.id.llyt_share)
    void shareAction() {
        if (SessionManager.isLoggedIn()) {
            startTargetActivity(PromoteActivity.class);

        } else {
            startTargetActivity(LoginActivity.class);
        }

    }

    @OnClick(R.id.llyt_gift)
    void giftAction() {
        if (SessionManager.isLoggedIn()) {
            startTargetActivity(GiftActivity.class);

        } else {
            startTargetActivity(LoginActivity.class);
        }

    }

    @OnClick(R.id.llyt_bankcard)
    void bankcardAction() {
        if (SessionManager.isLoggedIn()) {
            startTargetActivity(BankActivity.class);

        } else {
            startTargetActivity(LoginActivity.class);
        }

    }

    /**
     * The "available" extra comes from getAvailable() on the current assets, so it reflects the
     * last asset object drawn.
     */
    @OnClick({R.id.bt_recharge})
    void rechargeAction() {
        if (SessionManager.isLoggedIn()) {
            Intent intent = new Intent(getContext(), RechargeActivity.class);
            intent.putExtra("available", assets.getAvailable());
            startActivity(intent);

        } else {
            startTargetActivity(LoginActivity.class);
        }


    }


    /**
     * Uses the same "available" extra key as rechargeAction but reads assets.fund.available
     * directly, so the extra's type follows that field rather than getAvailable().
     */
    @OnClick({R.id.bt_cash})
    void cashAction() {
        if (SessionManager.isLoggedIn()) {
            Intent intent = new Intent(getContext(), TakeCashActivity.class);
            intent.putExtra("available", assets.fund.available);
            startActivity(intent);

        } else {
            startTargetActivity(LoginActivity.class);
        }

    }

    /**
     * The dialog is made non-cancelable so the user answers with one of its two buttons; what each
     * button does is left to the listeners passed in.
     */
    @OnClick(R.id.bt_logout)
    void logoutAction() {
        MessageDialog dialog = new MessageDialog(getContext());
        dialog.setContent("是否注销当前账户")
                .setOkButton("确定", new AccountDialogLogoutListener(AccountFragment.this, dialog))
                .setCancelButton("取消", new AccountDialogDismissListener(AccountFragment.this, dialog));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Scrolls to the top, stops the spinner and replaces assets with the event's object. A null
     * event.assets keeps the assets shown before.
     */
    public void onEvent(AssetsWrapper event) {
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        mRefreshLayout.setRefreshing(false);
        if (event.assets != null) {
            assets = event.assets;
        }
        // refreshAssets runs even when event.assets is null, so the layout still follows the
        // current login state.
        refreshAssets();

    }

    /**
     * Only LOGGED_IN and LOGGED_OUT are handled; any other code is ignored. On LOGGED_OUT a blank
     * AssetsObject replaces the old one before redrawing, so the previous user's figures leave
     * both memory and the screen.
     */
    public void onEvent(CodeHolder event) {
        if (event.code == CodeHolder.LOGGED_IN) {
            SessionManager.loadAssets(getBaseActivity());

        } else if (event.code == CodeHolder.LOGGED_OUT) {
            assets = new AssetsObject();
            refreshAssets();
        }
    }

    /**
     * Matches the right title that refreshAssets chose with the same isAccountNull() test: the
     * custid title leads to the account-opening flow, the record title to RecordActivity.
     */
    @Override
    public void onTitleRightClick() {
        if (assets.isAccountNull()) {
            SessionManager.openAccount(getBaseActivity());

        } else {
            startTargetActivity(RecordActivity.class);
        }
    }

    /**
     * Any result for REQUEST_OPEN_ACCOUNT reloads assets whatever resultCode is; the constant
     * comes from AppConstants, which BaseFragment implements.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_OPEN_ACCOUNT) {
            SessionManager.loadAssets(getContext());
        }

    }

    /**
     * Draws assets into the views and picks the layout by login state. The text fields are written
     * before the branch, inside the logged-in branch and after it, with the same values each time,
     * and the right title is set in several places with the final block deciding it. Nothing
     * happens if assets is null.
     */
    private void refreshAssets() {
        if (assets != null) {
            mTotalTextView.setText(assets.getTotal());
            mReceivableTextView.setText(assets.getReceivable());
            mAvailableTextView.setText(assets.getAvailable());
            // With undueInvestCount 3 this shows "3笔待收款"; the next line, with refCount 2, ends in
            // "元/2人" after the formatted commission.
            mInvestCountTextView.setText(assets.undueInvestCount + "笔待收款");
            mRefCountTextView.setText(AssetsObject.amountFormat(assets.totalCommission) + "元/" + assets.refCount + "人");
            mTicketsCountTextView.setText(assets.ticketsCount + "个");
            mBankCardsTextView.setText(assets.bankCards + "张");
            mSafeLevelTextView.setText(assets.level);
            mFrozenTextView.setText(AssetsObject.amountFormat(assets.fund.frozen));
            // Logged out, the title is emptied so a previous user's name does not stay shown.
            if (SessionManager.isLoggedIn()) {
                setTitle(assets.getName());
            } else {
                setTitle("");
            }

            if (assets.isAccountNull()) {
                setRightTitle(R.string.title_right_custid);

            } else {
                setRightTitle(R.string.title_right_record);
            }

            // Logged-in layout: the user panel and all asset rows are shown, the login prompt is
            // hidden, and linear_dongjie gets a selector background while being disabled.
            if (SessionManager.isLoggedIn()) {
                mUserView.setVisibility(View.VISIBLE);
                linear_bgground.setBackgroundResource(R.color.colorPrimary);
                linear_dongjie.setBackgroundResource(R.drawable.selector_bt_account);
                linear_dongjie.setEnabled(false);
                mRefreshLayout.setRefreshing(false);
                linear_dongjie.setVisibility(View.VISIBLE);
                linear_donglogin.setVisibility(View.GONE);//未登陆布局
                bg_linear_out.setVisibility(View.VISIBLE);

                amount_total.setVisibility(View.VISIBLE);
                mTotalTextView.setVisibility(View.VISIBLE);
                text_dongjie.setVisibility(View.VISIBLE);
                mFrozenTextView.setVisibility(View.VISIBLE);
                linear_benxi.setVisibility(View.VISIBLE);

                setTitle(assets.getName());
                mInvestCountTextView.setVisibility(View.VISIBLE);
                mRefCountTextView.setVisibility(View.VISIBLE);
                mTicketsCountTextView.setVisibility(View.VISIBLE);
                mBankCardsTextView.setVisibility(View.VISIBLE);
                mSafeLevelTextView.setVisibility(View.VISIBLE);
                mTotalTextView.setText(assets.getTotal());
                mReceivableTextView.setText(assets.getReceivable());
                mAvailableTextView.setText(assets.getAvailable());
                mInvestCountTextView.setText(assets.undueInvestCount + "笔待收款");
                mRefCountTextView.setText(AssetsObject.amountFormat(assets.totalCommission) + "元/" + assets.refCount + "人");
                mTicketsCountTextView.setText(assets.ticketsCount + "个");
                mBankCardsTextView.setText(assets.bankCards + "张");
                mSafeLevelTextView.setText(assets.level);
                mFrozenTextView.setText(AssetsObject.amountFormat(assets.fund.frozen));
                setTitle(assets.getName());

                if (assets.isAccountNull()) {
                    setRightTitle(R.string.title_right_custid);

                } else {
                    setRightTitle(R.string.title_right_record);
                }

            } else {//未登陆布局
                linear_bgground.setBackgroundResource(R.drawable.bg_account_login);
                amount_total.setVisibility(View.INVISIBLE);
                mTotalTextView.setVisibility(View.INVISIBLE);
                text_dongjie.setVisibility(View.GONE);
                mFrozenTextView.setVisibility(View.GONE);
                // The cast assumes linear_donglogin sits inside a LinearLayout; setMargins and
                // width take raw pixels, so the 80 px bottom margin and 500 px width vary in
                // physical size with screen density.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linear_donglogin.getLayoutParams();
                params.setMargins(0,0,0,80);
                params.width=500;
                linear_donglogin.setLayoutParams(params);
                linear_dongjie.setVisibility(View.GONE);
                linear_donglogin.setVisibility(View.VISIBLE);
                image_login.setVisibility(View.VISIBLE);
                linear_benxi.setVisibility(View.GONE);
                // A new listener replaces any earlier one on each logged-out redraw, since a view
                // keeps a single click listener.
                image_login.setOnClickListener(new AccountLoginClickListener(AccountFragment.this));

                mInvestCountTextView.setVisibility(View.INVISIBLE);
                mRefCountTextView.setVisibility(View.INVISIBLE);
                mTicketsCountTextView.setVisibility(View.INVISIBLE);
                mBankCardsTextView.setVisibility(View.INVISIBLE);
                mSafeLevelTextView.setVisibility(View.INVISIBLE);
                bg_linear_out.setVisibility(View.INVISIBLE);

            }

            mTotalTextView.setText(assets.getTotal());
            mReceivableTextView.setText(assets.getReceivable());
            mAvailableTextView.setText(assets.getAvailable());
            mInvestCountTextView.setText(assets.undueInvestCount + "笔待收款");
            mRefCountTextView.setText(AssetsObject.amountFormat(assets.totalCommission) + "元/" + assets.refCount + "人");
            mTicketsCountTextView.setText(assets.ticketsCount + "个");
            mBankCardsTextView.setText(assets.bankCards + "张");
            mSafeLevelTextView.setText(assets.level);
            mFrozenTextView.setText(AssetsObject.amountFormat(assets.fund.frozen));

            // Runs last, so its choice is what stays: logged in, the title depends on
            // isAccountNull(); logged out, 0 makes setRightTitle hide the right area.
            if (SessionManager.isLoggedIn()) {
                if (assets.isAccountNull()) {
                    setRightTitle(R.string.title_right_custid);

                } else {
                    setRightTitle(R.string.title_right_record);
                }
            } else {
                setRightTitle(0);
            }
        }

    }

}
