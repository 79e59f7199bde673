/*
 * Gate screen that asks for the stored unlock pattern before the app can be used. LockPatternView
 * reports drawing events here through OnPatternListener. onPatternDetected compares the drawn
 * cells' Arrays.toString form with the string from PatternLockManager; a match finishes the
 * screen, marks it unlocked and zeroes the stored error count. Every other outcome adds one to the
 * persisted count, and the fifth miss resets all lock data, logs the session out and forces a new
 * login through a dialog that cannot be cancelled. The Back key is swallowed, so the screen can
 * only be left through these paths.
 */
package com.galravio.activitys;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galravio.app.R;
import com.galravio.app.SessionManager;
import com.galravio.util.PatternLockManager;
import com.galravio.views.Cell;
import com.galravio.views.FeedbackState;
import com.galravio.views.LockPatternView;
import com.galravio.views.MessageDialog;
import com.galravio.views.OnPatternListener;

import java.util.Arrays;
import java.util.List;

public class LockActivity extends BaseActivity implements OnPatternListener {
    private static final String TAG = "LockActivity";

    @Bind(R.id.tv_lock_error) TextView errorTextView;
    @Bind(R.id.tv_lock_operation) TextView operationTextView;
    /**
     * Not bound by the view binder. It stays null until initViews assigns it with findViewById.
     */
    LockPatternView lockPatternView;

    /**
     * 重置手势锁
     */
    private void resetPatternDelayed(int delayMillis,
            String operationText, String errorText) {
        // Input is blocked until the delayed task runs, so a new drawing cannot start while the
        // wrong pattern is still shown. The task receives this activity and errorText only.
        lockPatternView.disableInput();
        lockPatternView.postDelayed(new LockPatternResetTask(this, errorText), delayMillis);
    }

    /**
     * showError and showOperationTip switch between the two lines, so only one of them is visible
     * at a time.
     */
    private void showError(String text) {
        errorTextView.setVisibility(View.VISIBLE);
        errorTextView.setText(text);
        operationTextView.setVisibility(View.GONE);
    }

    private void showOperationTip() {
        errorTextView.setVisibility(View.GONE);
        operationTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the error line's text once a step's reset has run.
     */
    void updateTipsFromStep(String tips) {
        errorTextView.setText(tips);
    }

    @Override
    public void onPatternCellAdded( List<Cell> pattern) {
        Log.d(TAG, "onPatternCellAdded");
        Log.e(TAG, "pattern size = " + pattern.size());
    }

    @Override
    public void onPatternDetected(List<Cell> pattern) {
        Log.d(TAG, "onPatternDetected");
        // The count is read first because any miss below must persist the incremented value.
        int errCounter = PatternLockManager.getErrorCount();
        // Drawings with fewer than 4 cells skip the comparison and fall through as a wrong
        // attempt.
        if (pattern.size() >= 4) {
            String localPattern = PatternLockManager.getPattern();
            // The string must match the Arrays.toString form that LockSetupActivity stores with
            // savePattern.
            if (Arrays.toString(pattern.toArray()).equals(localPattern)) {
                finish();
                PatternLockManager.markUnlocked();
                PatternLockManager.saveErrorCount(0);
                return;
            }
        }

        // 错误次数
        errCounter++;
        PatternLockManager.saveErrorCount(errCounter);
        // Example: a stored count of 2 becomes 3 and shows 3 errors with 2 chances left. A stored
        // count of 4 becomes 5 and takes this lockout branch.
        if (errCounter >= 5) {
            PatternLockManager.resetAll();
            SessionManager.logout();
            MessageDialog dialog = new MessageDialog(this);
            dialog.setContent("你已输入错误5次, 请重新登录")
                    .setOkButton("重新登录", new LockDismissLoginClickListener(this, dialog));
            dialog.setCancelable(false);
            dialog.show();
        } else {
            lockPatternView.setDisplayMode(FeedbackState.Wrong);
            showError(String.format("您已经输入错误%d次, 还有%d次机会",
                    errCounter, 5 - errCounter));
            Animation shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
            errorTextView.startAnimation(shakeAnim);
            // After 1000 ms the reset task runs with an empty error text.
            resetPatternDelayed(1000, null, "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock;
    }

    @Override
    protected void initViews() {
        getToolbar().setBackgroundResource(R.color.purple);
        setTitle("登录");
        setBackButtonVisible(false);

        // Falls back to "*" when no user is stored under KEY_USER.
        setTextById(R.id.tv_user, "欢迎您, " + SessionManager.getPref(KEY_USER, "*"));

        lockPatternView = (LockPatternView) findViewById(R.id.lock_pattern);
        lockPatternView.setOnPatternListener(this);
        showOperationTip();
    }

    /**
     * The empty body means BaseActivity's version of checkLock is not run for this screen.
     */
    @Override
    protected void checkLock() {
    }

    /**
     * The dialog is not cancelable, so it can only be closed through its two buttons.
     */
    @OnClick(R.id.tv_forget_pwd) void forgetAction() {
        MessageDialog dialog = new MessageDialog(this);
        dialog.setContent("重新登录后可设置手势密码")
                .setOkButton("重新登录", new LockLogoutClickListener(this, dialog))
                .setCancelButton("取消", new LockDismissClickListener(this, dialog));
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽 Back 键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes Back so it cannot close the lock screen. All other keys go
            // to the superclass.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onPatternStart() {
        Log.d(TAG, "onPatternStart");
        showOperationTip();
    }

    @Override
    public void onPatternCleared() {
        Log.d(TAG, "onPatternCleared");
    }
}
