/*
 * Screen where a user buys into one investment project. initViews reads the project from the
 * intent's JSON extra and the cached assets from SessionManager. refreshView then lays out the
 * rate, the progress or newbie labels, the open-account panel, the buy buttons and the countdown.
 * The amount box uses a custom number keyboard, and each text change recomputes the expected
 * return and warns above the remaining amount. Buying is checked against step, minimum, funds and
 * remaining amount before SessionManager.openInvest, and AssetsWrapper events refresh the balance
 * and layout.
 */
package com.galravio.activitys;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import cn.iwgang.countdownview.CountdownView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galravio.app.ApiUrls;
import com.galravio.app.R;
import com.galravio.app.SessionManager;
import com.galravio.event.AssetsWrapper;
import com.galravio.event.CodeHolder;
import com.galravio.http.HttpClient;
import com.galravio.models.AssetsObject;
import com.galravio.models.InvestObject;
import com.galravio.util.NumberKeyboardHelper;
import com.galravio.util.ToastUtils;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;

/**
 * Description: 购买页面
 */
public class InvestBuyActivity extends BaseActivity {
    @Bind(R.id.llyt_account)
    LinearLayout llyt_account;
    //投标金额
    @Bind(R.id.et_amount)
    EditText mAmountEditText;
    //协议查看
    @Bind(R.id.cb_readed)
    CheckBox reaedCheckBox;
    //购买头部预期
    @Bind(R.id.tv_rate)
    TextView rateTextView;
    /**
     * Parsed from EXTRA_JSON_OBJECT in initViews. Most methods read it without a null check, so
     * the screen needs that extra to be present.
     */
    InvestObject investObject;
    /**
     * Null until SessionManager has cached assets or an AssetsWrapper event arrives. Both buy
     * actions treat null as no available funds.
     */
    private AssetsObject assets;
    /**
     * Set from investObject.contract in ensureContract. protocolAction opens nothing while it is
     * null.
     */
    String contractUrl;

    //投之预期
    @Bind(R.id.llyt_expected)
    View expectedView;
    @Bind(R.id.tv_expected)
    TextView expectedTextView;
    //投资金额限制
    private BigDecimal maxInvestAmount;
    /**
     * Custom number keyboard bound to the amount box. goBack hides it before leaving the screen,
     * and onDestroy releases it.
     */
    private NumberKeyboardHelper inputHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invest_buy;
    }

    @Override
    protected void initViews() {
        //获取用于投资金额
        assets = SessionManager.get(KEY_ASSETS);
        // With no cached assets a load is started, and the balance is shown later when an
        // AssetsWrapper event reaches onEvent. Otherwise the balance is shown right away.
        if (assets == null) {
            SessionManager.loadAssets(this);
        } else {
            updateAvailable();
        }
        //获取投资具体信息
        String investJson = getIntent().getStringExtra(EXTRA_JSON_OBJECT);
        if (!TextUtils.isEmpty(investJson)) {
            investObject = new Gson().fromJson(investJson, InvestObject.class);
            setTitle(investObject.title);
            refreshView();
        }
        updateExpectedAmount();
        //键盘初始化
        inputHelper = new NumberKeyboardHelper(this);
        inputHelper.bindEditText(mAmountEditText);
        inputHelper.setTopText("请输入投资金额");
        // Uses leftAmount even for newbie projects, although buyAction caps newbie purchases by
        // newbeeAmount instead.
        maxInvestAmount = new BigDecimal(investObject.leftAmount);

    }

    /**
     * Hides the expected-return row and shows it again only when the box parses as a float above
     * zero. For example "1000" shows getExpectedAmount(1000f), while "" or "0" leave the row
     * hidden. Unparseable text is caught as an exception and also leaves it hidden.
     */
    private void updateExpectedAmount() {
        expectedView.setVisibility(View.GONE);
        try {
            String value = mAmountEditText.getText().toString();
            if (!TextUtils.isEmpty(value)) {
                float inputValue = Float.parseFloat(value);
                if (inputValue > 0) {
                    expectedTextView.setText(investObject.getExpectedAmount(inputValue));
                    expectedView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //视图刷新
    final void refreshView() {

        // Newbie projects replace the amount and progress area with fixed labels, the newbie
        // amount and the remaining count. They also hide the progress bar and the history row, and
        // a negative newbeeTime hides the count as well.
        if (investObject.isNewbee) {
            //新手标，则利率下面文字和值都变
            setTextById(R.id.tv_tips, "起息日");
            setTextById(R.id.tv_amount, "放款日+1");

            findView(R.id.llyt_invest_history).setVisibility(View.GONE);

            findView(R.id.pb_progress).setVisibility(View.GONE);
            setTextById(R.id.tv_left_amount, "可投金额: " + InvestObject.amountFormat(investObject.newbeeAmount) + "元");

            setTextById(R.id.tv_invest_progress, "剩余次数: " + investObject.newbeeTime + "次");
            findTextView(R.id.tv_invest_progress).setVisibility(investObject.newbeeTime < 0 ? View.GONE : View.VISIBLE);
        } else {
            setTextById(R.id.tv_amount, investObject.getAmount());
            findView(R.id.llyt_invest_history).setVisibility(View.VISIBLE);
            //剩余可投金额
            setTextById(R.id.tv_left_amount, investObject.getLeftAmount());

            // Progress is multiplied by 100 and truncated to int, so 0.457 shows as 45%. The bar
            // below uses the same value.
            setTextById(R.id.tv_invest_progress, "项目进度: " + (int) (investObject.getProgress() * 100f) + "%");
            //显示进度条
            ProgressBar pb = findView(R.id.pb_progress);
            pb.setVisibility(View.VISIBLE);
            pb.setProgress((int) (investObject.getProgress() * 100f));
            pb.getProgressDrawable().setColorFilter(getResources().getColor(R.color.bt_orange_n), PorterDuff.Mode.SRC_IN);
        }

        setTextById(R.id.tv_rate, investObject.getRate());
        setTextById(R.id.tv_duration, investObject.getDuration());
        setTextById(R.id.tv_repay_method, investObject.getRepayMethod());

        //加息项
        setTextById(R.id.tv_additional_rate, investObject.getAdditionalRate());
        // INVISIBLE rather than GONE keeps the extra-rate row's space when the extra rate is zero.
        findView(R.id.llyt_add_rate).setVisibility(investObject.additionalRate == 0f ? View.INVISIBLE : View.VISIBLE);
        //开户和正常
        boolean isAccountNull = SessionManager.isLoggedIn() && assets != null && assets.isAccountNull();
        if (isAccountNull) {
            llyt_account.setVisibility(View.VISIBLE);
            //隐藏下面的
            findViewById(R.id.rtyt_content).setVisibility(View.GONE);
            findView(R.id.llyt_buy).setVisibility(View.GONE);
            //隐藏倒计时
            findView(R.id.llyt_count_down).setVisibility(View.GONE);
            return;
        }
        findViewById(R.id.llyt_account).setVisibility(View.GONE);
        findViewById(R.id.rtyt_content).setVisibility(View.VISIBLE);
        //多种状态
        ImageView iv_status = findImageView(R.id.iv_status);
        iv_status.setVisibility(View.GONE);
        //设置按钮状态
        boolean isOpen = investObject.isOpen();
        findView(R.id.bt_buy).setEnabled(isOpen);
        findView(R.id.bt_buy_all).setEnabled(isOpen);
        //投资规则
        mAmountEditText.setHint(investObject.getRule());
        mAmountEditText.setEnabled(isOpen);
        //打开投标开关
        reaedCheckBox.setEnabled(isOpen);
        findView(R.id.tv_protocol).setEnabled(isOpen);
        if (!isOpen) {
            //状态图标
            iv_status.setVisibility(View.VISIBLE);
            iv_status.setImageResource(investObject.getStatusImageId());
            findView(R.id.llyt_available).setVisibility(View.GONE);
            if (investObject.isNewbee)
                findButton(R.id.bt_buy).setText("你已购买过新手标");
        } else {
            ensureContract();
        }
        //投标时间
        long countdownTime = investObject.getCountdownTime();
        // A positive countdown hides the buy row, starts the countdown view and sets an end
        // listener built with this activity. The contract is ensured here too, which also covers
        // closed projects.
        if (countdownTime > 0L) {
            ensureContract();
            findView(R.id.llyt_buy).setVisibility(View.GONE);
            CountdownView cv_countdownView = findView(R.id.v_count_down);
            cv_countdownView.start(countdownTime);
            cv_countdownView.setOnCountdownEndListener(new CountdownEndListener(this));
        } else {
            findView(R.id.llyt_buy).setVisibility(View.VISIBLE);
            findView(R.id.llyt_count_down).setVisibility(View.GONE);
        }
    }

    /**
     * Uses the contract bundled with the project when there is one. Otherwise it posts a loan
     * request, and the response is handled by InvestRequestCallback.
     */
    private void ensureContract() {
        if (investObject.contract == null) {
            requestContract();
        } else {
            contractUrl = investObject.contract;
            findView(R.id.tv_protocol).setEnabled(true);
        }
    }

    //显示可用的余额
    private void updateAvailable() {
        if (SessionManager.isLoggedIn() && assets != null) {
            findView(R.id.llyt_available).setVisibility(View.VISIBLE);
            setTextById(R.id.tv_available, assets.getAvailable() + "元");
        } else {
            findView(R.id.llyt_available).setVisibility(View.GONE);
        }
    }

    private void requestContract() {
        JsonObject params = new JsonObject();
        params.addProperty("loanId", investObject.id);
        // The request body holds only loanId.
        HttpClient.getInstance(this).post(ApiUrls.loanUrl, params, new InvestRequestCallback(this));
    }

    /**
     * Fills the box with the largest total that getSumTotal allows for the available balance. It
     * refuses when assets are missing, when the project has nothing left, when that total is zero,
     * or when the total is not a multiple of stepAmount.
     */
    @OnClick(R.id.bt_buy_all)
    void buyAllAction() {
        if (assets == null) {
            showMessageOk("余额不足");
            return;
        }
        //标的剩余金额
        if (!(investObject.leftAmount > 0)) {
            showMessageOk("标的剩余金额已不足");
            return;
        }
        // The available balance is truncated to int first, so 1999.8 is passed as 1999.
        int maxInvestTotal = investObject.getSumTotal((int) assets.fund.available);
        if (maxInvestTotal == 0) {
            showMessageOk("您账户上的余额不足");
        } else {
            if (maxInvestTotal % investObject.investRule.stepAmount != 0) {
                showMessageOk("投标金额必须为" + investObject.investRule.stepAmount + "整数倍");
                return;
            }
            mAmountEditText.setText(maxInvestTotal + "");
            //移到最后
            mAmountEditText.setSelection(mAmountEditText.length());
        }
    }

    /**
     * When not logged in, the user is sent to login with a "from" extra. Otherwise the checks run
     * in order: empty box, agreement unchecked, zero allowed total, step multiple, minimum,
     * allowed total, remaining amount. The order is opened only after every check passes.
     */
    @OnClick(R.id.bt_buy)
    void buyAction() {
        if (!SessionManager.isLoggedIn()) {
            Intent loginIntent = new Intent(this, LoginActivity.class);
            loginIntent.putExtra("from", "InvestBuyActivity");
            startActivity(loginIntent);
        } else {
            String amountText = mAmountEditText.getText().toString();
            if (TextUtils.isEmpty(amountText)) {
                Toast.makeText(InvestBuyActivity.this, "投资金额不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!reaedCheckBox.isChecked()) {
                showMessageOk("必须同意投资协议!");
                return;
            }
            try {
                //如果是新手标，用新手可投金额
                float leftAmount = (investObject.isNewbee) ? investObject.newbeeAmount : investObject.leftAmount;
                int maxInvestTotal = assets == null ? 0 : investObject.getSumTotal((int) assets.fund.available);
                if (maxInvestTotal == 0) {
                    showMessageOk("您账户的可用金额不足");
                    return;
                }
                // Integer parsing rejects input such as 100.5. The NumberFormatException handler
                // below reports that as a step-multiple message.
                int amount = Integer.parseInt(mAmountEditText.getText().toString());
                // With a stepAmount of 100, an entry of 1050 stops here while 1100 goes on.
                if (amount % investObject.investRule.stepAmount != 0) {
                    showMessageOk("投标金额必须为" + investObject.investRule.stepAmount + "整数倍");
                    return;
                }
                if (amount < investObject.investRule.minAmount) {
                    ToastUtils.showLong("投资金额不得小于起头金额");
                } else if (amount > maxInvestTotal) {
                    showMessageOk("超出购买的金额");
                    mAmountEditText.setText(maxInvestTotal + "");
                    //移到最后
                    mAmountEditText.setSelection(mAmountEditText.length());
                } else if (amount > leftAmount) {
                    ToastUtils.showLong("投资资金额不得超出可投金额");
                    mAmountEditText.setText(maxInvestTotal + "");
                    //移到最后
                    mAmountEditText.setSelection(mAmountEditText.length());
                } else {
                    // The text is passed exactly as typed, not the parsed int.
                    SessionManager.openInvest(InvestBuyActivity.this, investObject.id, amountText);
                }
            } catch (NumberFormatException e) {
                showMessageOk("投标金额必须为" + investObject.investRule.stepAmount + "整数倍");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //查看投资记录
    @OnClick(R.id.llyt_history)
    void historyAction() {
        Intent i = new Intent(this, HistoryActivity.class);
        i.putExtra("id", investObject.id);
        startActivity(i);
    }

    //打开页面查看协议
    @OnClick(R.id.tv_protocol)
    void protocolAction() {
        if (contractUrl != null) {
            Intent intent = new Intent(this, PDFActivity.class);
            intent.putExtra("contract", contractUrl);
            startActivity(intent);
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Called through EventBus, since useEventBus returns true. The new assets update the balance
     * and rerun refreshView, which can switch the screen to the open-account panel.
     */
    public void onEvent(AssetsWrapper event) {
        assets = event.assets;
        updateAvailable();
        refreshView();
    }

    @OnClick(R.id.llyt_detail)
    void detailAction() {
        SessionManager.openProjectDetail(this, investObject.id);
    }

    @OnClick(R.id.tv_recharge)
    void rechageAction() {
        startActivityOf(RechargeActivity.class);
    }

    @OnClick(R.id.bt_create_account)
    void createAccountAction() {
        SessionManager.openAccount(this);
    }

    @Override
    public void goBack() {
        if (inputHelper.isShowing()) {
            inputHelper.hide();
        } else {
            super.goBack();
        }
    }

    /**
     * Opens the number keyboard on press. Returning false lets the EditText still handle the touch
     * itself.
     */
    @OnTouch(R.id.et_amount)
    boolean touchAmountEditText(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //打开键盘
            inputHelper.show();
        }
        return false;
    }

    @OnTextChanged(R.id.et_amount)
    void onTextChanged(CharSequence s) {
        updateExpectedAmount();
        // The regex accepts digits with at most one dot, such as 12, 12. or 12.5, but not .5, so
        // only parseable text reaches BigDecimal. A value above maxInvestAmount only shows a
        // toast.
        if (s.toString().matches("\\d+\\.?\\d*")) {
            BigDecimal userInputAmount = new BigDecimal(s.toString());
            if (userInputAmount.compareTo(maxInvestAmount) > 0) {
                ToastUtils.showLong(getString(R.string.tip_max_invest));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After an invest result the screen finishes, refreshes and reloads assets, then posts
        // RELOAD_INVESTS, plus RELOAD_HOME for newbie projects. Returning from account opening
        // only reloads assets, and those arrive later through onEvent.
        if (requestCode == REQUEST_INVEST) {
            finish();
            //刷新页面
            refreshView();
            SessionManager.loadAssets(this);
            EventBus.getDefault().post(new CodeHolder(CodeHolder.RELOAD_INVESTS));
            if (investObject.isNewbee) {
                EventBus.getDefault().post(new CodeHolder(CodeHolder.RELOAD_HOME));
            }

        } else if (requestCode == REQUEST_OPEN_ACCOUNT) {
            SessionManager.loadAssets(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        inputHelper.release();
    }
}
