/*
 * Collects a recharge amount through a custom number keypad and passes it to
 * SessionManager.openDeposit. The amount input is tied to a NumberKeyboardHelper that allows a
 * decimal point. Touching the input shows the keypad, and going back hides it before leaving the
 * screen. On submit, the text is checked in this order: not empty, parses as a number, within
 * range, at most two decimals. Any result from the started screen reloads assets and closes this
 * activity.
 */
package com.galravio.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.galravio.app.R;
import com.galravio.app.SessionManager;
import com.galravio.util.NumberKeyboardHelper;
import com.galravio.util.ToastUtils;
import com.galravio.views.NumberKeyboardView;

import java.math.BigDecimal;

public class RechargeActivity extends BaseActivity {

    @Bind(R.id.et_amount)
    EditText mAmountEditText;

    /**
     * The lower bound is inclusive: 0.01 is accepted, but 0.009 is not.
     */
    private BigDecimal minAmount = new BigDecimal("0.01");
    /**
     * On submit, rechargeAction rejects this exact value as well, while onTextChanged only warns
     * above it.
     */
    private BigDecimal maxAmount = new BigDecimal("100000000000");
    private NumberKeyboardHelper keyboardHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }


    @Override
    protected void initViews() {
        setTitle(R.string.title_recharge);
        keyboardHelper = new NumberKeyboardHelper(this);
        keyboardHelper.setInputType(NumberKeyboardView.INPUT_TYPE_POINT);
        keyboardHelper.setTopText("请输入充值金额");
        keyboardHelper.bindEditText(mAmountEditText);
    }

    @OnClick(R.id.bt_recharge)
    void rechargeAction() {
        String text = mAmountEditText.getText().toString();
        // The text is trimmed only for the empty check. The untrimmed text is what gets parsed, so
        // leading or trailing spaces fail parsing.
        if (TextUtils.isEmpty(text.trim())) {
            showMessageOk("请输入充值金额");
            return;
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(text);
        } catch (NumberFormatException e) {
            // A lone point from the keypad, or other text that is no number at all.
            Toast.makeText(this, "不能含有非法字符", Toast.LENGTH_SHORT).show();
            return;
        }
        // 0.01 compares equal to minAmount and gets through; only values strictly below it are
        // rejected.
        if (amount.compareTo(minAmount) < 0) {
            Toast.makeText(this, getString(R.string.tip_min_recharge), Toast.LENGTH_SHORT).show();
        } else if (amount.max(maxAmount) == amount) {
            Toast.makeText(this, getString(R.string.tip_max_recharge), Toast.LENGTH_SHORT).show();
        } else if (!text.matches("\\d+[\\.]{0,1}[0-9]{0,2}")) {
            Toast.makeText(this, "不能含有非法字符", Toast.LENGTH_SHORT).show();
        } else {
            // The text is passed as typed rather than as the parsed BigDecimal, so "12.50" stays
            // "12.50".
            SessionManager.openDeposit(this, mAmountEditText.getText().toString());
        }

    }

    @OnTextChanged(R.id.et_amount)
    void onTextChanged(CharSequence value) {
        String text = value.toString();

        // Only text that parses as a number is checked, so a lone point typed first does not throw.
        if (text.matches("\\d+\\.?\\d*")) {
            // Text like "5." matches and parses. The warning fires on every edit while the value
            // stays above maxAmount.
            BigDecimal amount = new BigDecimal(value.toString());
            if (amount.compareTo(maxAmount) > 0) {
                ToastUtils.showLong(getString(R.string.tip_max_recharge));
            }
        }
    }

    @OnTouch(R.id.et_amount)
    boolean touchAmountEditText(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            keyboardHelper.show();
        }
        // Returning false lets the input handle the touch as usual; the keypad is opened only on
        // ACTION_DOWN.
        return false;
    }

    @Override
    public void goBack() {
        //判断是否显示了键盘
        if (keyboardHelper.isShowing()) {
            // The first back press closes the keypad; only a press while it is hidden leaves the
            // screen.
            keyboardHelper.hide();
        } else {
            super.goBack();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are ignored, so any return, even a cancelled one, refreshes
        // assets and ends this screen.
        SessionManager.loadAssets(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // keyboardHelper is set in initViews, which this release relies on.
        keyboardHelper.release();
    }
}
