/*
 * Screen for setting, changing or turning off the unlock pattern, driven by LockPatternView
 * events. When a pattern is already stored, the first drawing must match it. In disable mode a
 * match wipes the lock data and finishes; otherwise the flow moves on to choosing a new pattern.
 * Choosing takes two drawings of at least four cells: the first is kept and shown in the preview
 * view, and the second must equal it before its string form is saved. resetAction discards the
 * first drawing so the user can pick again.
 */
package com.galravio.activitys;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galravio.app.R;
import com.galravio.util.PatternLockManager;
import com.galravio.views.Cell;
import com.galravio.views.FeedbackState;
import com.galravio.views.LockPatternView;
import com.galravio.views.MessageDialog;
import com.galravio.views.OnPatternListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LockSetupActivity extends BaseActivity implements OnPatternListener{
    private static final String TAG = "LockSetupActivity";

    @Bind(R.id.tv_lock_error) TextView errorTextView;
    @Bind(R.id.tv_lock_operation) TextView operationTextView;
    @Bind(R.id.tv_lock_tips) TextView tipsTextView;
    @Bind(R.id.lock_pattern) LockPatternView lockPatternView;
    @Bind(R.id.lock_pattern_preview) LockPatternView lockPreviewPatternView;
    @Bind(R.id.tv_lock_reset) TextView resetTextView;

    /**
     * Null until a valid first drawing is made. It is set back to null by resetAction.
     */
    private List<Cell> firstPattern;
    /**
     * Holds the stored pattern at start. While it is non-null, every drawing is treated as
     * verification of the old pattern. It is cleared after a successful match.
     */
    private String savedPattern;

    /**
     * Set from the "lockEnable" extra. When true, a verified old pattern removes the lock instead
     * of leading to a new one.
     */
    private boolean disableMode;    // 是否关闭手势锁

    private void resetPatternDelayed(int delayMillis,
            String operationText, String errorText) {
        lockPatternView.disableInput();
        // Unlike the lock screen, both texts are handed to the runnable that runs after the delay.
        lockPatternView.postDelayed(new LockSetupMessageRunnable(this, operationText, errorText), delayMillis);
    }

    private void showError(String text) {
        errorTextView.setVisibility(View.VISIBLE);
        errorTextView.setText(text);
        operationTextView.setVisibility(View.GONE);
    }

    private void showEnableDialog() {
        final MessageDialog dialog = new MessageDialog(this);
        dialog.setContent("您的手势密码已开启")
                .setIcon(R.drawable.ic_tick);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new LockSetupDismissListener(this));
        dialog.show();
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
    }

    @Override public void onPatternDetected( List<Cell> pattern) {
        Log.d(TAG, "onPatternDetected");
        // Verification comes before the length check, so an old-pattern attempt of any size is
        // compared.
        if (null != savedPattern) {
            String nowPattern = Arrays.toString(pattern.toArray());
            if (savedPattern.equals(nowPattern)) {
                if (disableMode) {
                    PatternLockManager.resetAll();
                    finish();
                } else {
                    // Clearing it moves the next drawing into the two-step choose flow.
                    savedPattern = null;
                    resetPatternDelayed(500, "请绘制新解锁图案, 至少连接4个点", "  ");
                }
            } else {
                showError("验证失败, 请重新输入");
                Animation shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
                errorTextView.startAnimation(shakeAnim);

                lockPatternView.setDisplayMode(FeedbackState.Wrong);
                // savedPattern stays set, so the next drawing is checked against the old pattern
                // again.
                resetPatternDelayed(1000, null, "");
            }
            return;
        }

        // Example: a 3-cell drawing is rejected here and firstPattern is left as it was, so the
        // user stays at the current step.
        if (pattern.size() < 4) {
            showError(getString(R.string.lockpattern_recording_incorrect_too_short));
            Animation shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
            errorTextView.startAnimation(shakeAnim);

            lockPatternView.setDisplayMode(FeedbackState.Wrong);
            resetPatternDelayed(1000, null, null);
        } else {
            // 第一次输入
            if (null == firstPattern) {
                // The cells are copied into a new list, so firstPattern does not share the
                // listener's list object.
                firstPattern = new ArrayList<>(pattern);
                Log.d(TAG, "choosePattern size = " + firstPattern.size());

                lockPreviewPatternView.setPattern(FeedbackState.Correct, firstPattern);
                resetTextView.setVisibility(View.VISIBLE);
                tipsTextView.setVisibility(View.GONE);
                // After 500 ms the runnable shows the prompt to draw the pattern again.
                resetPatternDelayed(500, "再次绘制解锁图案", null);
            } else {
                // 第二次输入
                Log.d(TAG, "choosePattern size = " + firstPattern.size());
                Log.d(TAG, "pattern size = " + pattern.size());

                // List.equals compares cell by cell in order, so the same cells drawn in a
                // different order do not match.
                if (firstPattern.equals(pattern)) {
                    // 输入成功
                    PatternLockManager.savePattern(Arrays.toString(pattern.toArray()));
                    lockPatternView.disableInput();
                    resetTextView.setVisibility(View.GONE);
                    showToast("您的手势密码已开启");
                    // Input is already disabled, so no drawing can interfere before the finishing
                    // runnable fires 1000 ms later.
                    errorTextView.postDelayed(new LockSetupFinishRunnable(this), 1000);
                } else {
                    lockPatternView.setDisplayMode(FeedbackState.Wrong);
                    showError("两次绘制图案不同，请重新输入");
                    // 添加震动动画
                    Animation shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
                    errorTextView.startAnimation(shakeAnim);
                    // firstPattern is kept on a mismatch, so the next drawing is compared with it
                    // again. Only resetAction lets a new first pattern be chosen.
                    resetPatternDelayed(1500, "", "   ");
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_setup;
    }

    @Override
    protected void initViews() {
        disableMode = getIntent().getBooleanExtra("lockEnable", false);
        getToolbar().setBackgroundResource(R.color.purple);

        savedPattern = PatternLockManager.getPattern();
        // With nothing stored, this is a first-time setup. The back button is hidden and a skip
        // action is offered instead.
        boolean initMode = savedPattern == null;

        setBackButtonVisible(!initMode);
        setTitle(initMode ? "设置手势密码" : "修改手势密码");
        // The disable title replaces the one set just above.
        if (disableMode) {
            setTitle("关闭手势密码");
        }

        lockPatternView.setOnPatternListener(this);

        // The preview only displays the first drawing and never takes touches.
        lockPreviewPatternView.disableInput();
        showOperationTip();
        operationTextView.setText(initMode ? "请绘制解锁图案, 至少连接4个点" : "请输入旧手势密码");
        if (initMode) {
            // 跳过按钮
            setRightText(R.string.title_right_jump);
        }
        if (initMode) {
            tipsTextView.setText("设置解锁图案后默认开启, 你可以在\n我的账户-账户安全-手势密码中进行修改");
        }
    }

    /**
     * Skipping finishes the screen without saving any pattern.
     */
    @Override public void onRightTextClick() {
        finish();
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

    /**
     * Hides the reset link, restores the tips line and empties the preview. With firstPattern
     * null, the next valid drawing becomes the new first pattern.
     */
    @OnClick(R.id.tv_lock_reset) void resetAction() {
        resetTextView.setVisibility(View.GONE);
        tipsTextView.setVisibility(View.VISIBLE);
        lockPreviewPatternView.clearPattern();
        firstPattern = null;
    }
}
