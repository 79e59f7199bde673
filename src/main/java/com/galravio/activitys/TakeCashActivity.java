/*
 * Withdrawal screen where the amount is typed on a custom number keyboard. The amount is checked
 * against the balance as the text changes, checked again on submit, and then passed as raw text to
 * SessionManager.withdraw. The upper bound starts from the intent's available extra and is
 * replaced by each AssetsWrapper event from the event bus. Any activity result reloads assets and
 * closes the screen.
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
import com.galravio.event.AssetsWrapper;
import com.galravio.models.BaseObject;
import com.galravio.util.NumberKeyboardHelper;
import com.galravio.util.ToastUtils;
import com.galravio.views.NumberKeyboardView;

import java.math.BigDecimal;

/**
 * 提现页面
 */
public class TakeCashActivity extends com.galravio.activitys.BaseActivity {
    @Bind(R.id.et_amount) EditText mAmountEditText;
    private NumberKeyboardHelper amountInputHelper;
    private double availableAmount;
    /**
     * Inclusive lower bound compared as a BigDecimal, so 0.01 passes and 0.009 is refused.
     */
    private BigDecimal minAmount = new BigDecimal("0.01");
    /**
     * Inclusive upper bound, set in initViews from the intent and later replaced by asset events.
     */
    private BigDecimal maxAmount = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_cash;
    }

    @Override
    protected void initViews() {
        setTitle(R.string.title_take_cash);

        // A missing extra gives a balance of 0, which makes every positive amount exceed the
        // maximum.
        availableAmount = getIntent().getDoubleExtra("available", 0);
        maxAmount = BigDecimal.valueOf(availableAmount);
        setTextById(R.id.tv_available, BaseObject.amountFormat(availableAmount));

        amountInputHelper = new NumberKeyboardHelper(this);
        amountInputHelper.bindEditText(mAmountEditText);
        amountInputHelper.setInputType(NumberKeyboardView.INPUT_TYPE_POINT);
        amountInputHelper.setTopText("请输入提现金额");
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void goBack() {
        // Back first closes the number keyboard if it is open, and only a second press leaves the
        // screen.
        if (amountInputHelper.isShowing()) {
            amountInputHelper.hide();
        } else {
            super.goBack();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result, even a cancelled one, reloads assets and finishes the screen.
        SessionManager.loadAssets(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        amountInputHelper.release();
    }

    public void onEvent(AssetsWrapper assets) {
        if (assets.assets != null) {
            maxAmount = BigDecimal.valueOf(assets.assets.fund.available);
            setTextById(R.id.tv_available, assets.assets.getAvailable());
        }
    }

    @OnTextChanged(R.id.et_amount)
    void onTextChanged(CharSequence s) {
        String text = s.toString();
        // Only digits with an optional point and decimals are compared. For example, "12."
        // compares as 12, while ".5" or an empty field is skipped. A value over the maximum only
        // shows a warning; it does not block input.
        if (text.matches("\\d+\\.?\\d*")) {
            BigDecimal cash = new BigDecimal(text);
            if (cash.compareTo(maxAmount) > 0) {
                ToastUtils.showLong(getString(R.string.tip_max_take_crash));
            }
        }
    }

    @OnTouch(R.id.et_amount)
    boolean touchTakeAmountEditText(View view, MotionEvent event) {
        // Returns false so the field still handles the touch itself after the keyboard is shown.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            amountInputHelper.show();
        }
        return false;
    }

    @OnClick(R.id.bt_take)
    void takeAction() {
        // For example, with a balance of 100, "0" is refused by the minimum, "100" is sent, and
        // "100.01" is refused by the maximum.
        String amount = mAmountEditText.getText().toString();
        if (TextUtils.isEmpty(amount.trim())) {
            showMessageOk("请输入提现的金额");
            return;
        }
        BigDecimal cash;
        try {
            cash = new BigDecimal(amount);
        } catch (NumberFormatException e) {
            // A lone point from the keypad.
            Toast.makeText(this, "不能含有非法字符", Toast.LENGTH_SHORT).show();
            return;
        }
        if (cash.compareTo(minAmount) < 0) {
            Toast.makeText(this, getString(R.string.tip_min_take_crash), Toast.LENGTH_SHORT).show();
        } else {
            // Only an amount above the balance is refused; the whole balance may be withdrawn.
            if (cash.compareTo(maxAmount) > 0) {
                Toast.makeText(this, getString(R.string.tip_max_take_crash), Toast.LENGTH_SHORT).show();
            } else {
                SessionManager.withdraw(this, amount);
            }
        }
    }
}
