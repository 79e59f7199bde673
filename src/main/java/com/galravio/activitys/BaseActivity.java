/*
 * Base class for the app's screens: it runs one fixed setup sequence and keeps a static list of
 * live instances. onCreate locks portrait and registers the instance. It may subscribe to
 * EventBus, reads the transition and back-text extras, inflates getLayoutId(), binds ButterKnife
 * fields and wires an optional toolbar. It then calls the subclass's initViews() and last reads
 * the theme's close animations for finish(). onResume runs the lock check, onStop cancels Ion
 * requests, and onDestroy removes the instance from the list that the static finish helpers walk.
 */
package com.galravio.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.galravio.app.R;
import com.koushikdutta.ion.Ion;
import com.galravio.app.AppConstants;
import com.galravio.util.PatternLockManager;
import com.galravio.views.MessageDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements AppConstants {

    public static final String TRANSITION_POP_VALUE = "TRANSITION_POP";

    public static final String TRANSITION_PUSH_VALUE = "TRANSITION_PUSH";

    private static final String TRANSITION_KEY = "TRANSITION";

    public static final String BACK_TEXT_ID_KEY = "BackTextID";

    /**
     * Holds each BaseActivity from its onCreate until its onDestroy, so an instance stays
     * reachable here until it is destroyed, not merely finished.
     */
    private static final List<BaseActivity> activities = new ArrayList<>();
    private TextView titleView;
    private Toolbar toolbar;
    private MaterialDialog progressDialog;
    protected Context context;

    private boolean backEnabled;
    private String transitionType;
    /**
     * Non-zero only when the launching intent carried BACK_TEXT_ID_KEY. It is then copied onto
     * every intent this screen starts, so the value passes down a whole chain of screens.
     */
    private int backTextId;

    /**
     * Read at the end of onCreate and applied in finish(); both stay 0 when the theme defines
     * none, and 0 means no animation.
     */
    private int closeExitAnim;
    private int closeEnterAnim;

    /**
     * Matches exact runtime classes, so a subclass of a kept class is still finished. For example,
     * finishOthers(MainActivity.class) finishes every registered screen except MainActivity
     * instances, including the caller; with no arguments every registered screen is finished.
     * Removal from the list happens in onDestroy, not in finish().
     */
    public static void finishOthers(Class<?>... classes) {
        for (BaseActivity activity : activities) {
            boolean kept = false;
            for (Class clazz : classes) {
                if (activity.getClass() == clazz) {
                    kept = true;
                    break;
                }
            }
            if (!kept) {
                Log.i("BaseActivity", "finishActivity class = " + activity.getClass().getName());
                activity.finish();
            }
        }
    }

    public static void finishByClass(Class<?> clazz) {
        for (BaseActivity activity : activities) {
            if (activity.getClass() == clazz) {
                Log.i("BaseActivity", "finishActivity class = " + activity.getClass().getName());
                activity.finish();
            }
        }
    }

    /**
     * A screen that is finishing but not yet destroyed still counts as present.
     */
    public static boolean hasActivity(Class<?> clazz) {
        for (BaseActivity activity : activities) {
            if (activity.getClass() == clazz) {
                return true;
            }
        }
        return false;
    }

    public static void finishAll() {
        for (BaseActivity activity : activities) {
            activity.finish();
        }
    }

    protected abstract int getLayoutId();

    abstract protected void initViews();

    /**
     * The cast is unchecked and takes the type of the caller's variable, so a mismatched view type
     * fails with ClassCastException at the call site, and a missing id yields null.
     */
    protected <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    protected ImageView findImageView(int id) {
        return findView(id);
    }

    protected Button findButton(int id) {
        return findView(id);
    }


    protected TextView findTextView(int id) {
        return findView(id);
    }

    protected void setTextById(int id, CharSequence text) {
        findTextView(id).setText(text);
    }

    public void startActivityOf(Class clazz) {
        Intent intent = new Intent();
        startActivityWithIntent(clazz, intent);
    }

    public void startActivityWithIntent(Class clazz, Intent intent) {
        intent.setClass(this, clazz);
        startActivity(intent);
    }

    /**
     * Empty hook for the action on the right of the title; GiftActivity overrides it.
     */
    public void onRightTextClick() {
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String text, String okButtonText) {
        final MessageDialog dialog = new MessageDialog(this);
        dialog.setContent(text)
                .setOkButton(okButtonText != null ? okButtonText : "知道了", new BaseDialogDismissListener(this, dialog))
                .setCancelable(true);
        dialog.show();
    }

    public void showMessageOk(final String content) {
        showMessage(content, null);
    }

    /**
     * 初始化title右侧文字
     *
     * @param id 资源id
     */
    public void setRightText(int id) {
        // With no toolbar in the layout there is no right-hand title area, so the call is ignored.
        if (toolbar == null) {
            return;
        }
        View vLayout = toolbar.findViewById(R.id.llyt_right);
        vLayout.setVisibility(View.VISIBLE);
        vLayout.setOnClickListener(new BaseSecondActionClickListener(this));
        // Unlike the container, this view is looked up in the whole window, not only inside the
        // toolbar.
        TextView tvRight = (TextView) findViewById(R.id.tv_title_right);
        tvRight.setText(id);
    }

    protected void finishDelayed(int delay) {
        // A Handler built without a Looper binds to the calling thread's Looper, so this must run
        // on a thread that has one, normally the main thread.
        final Handler handler = new Handler();
        handler.postDelayed(new FinishRunnable(this), delay);
    }

    /**
     * Runs on every onResume: it opens LockActivity when shouldRequireUnlock() is true, otherwise
     * it calls markUnlocked().
     */
    protected void checkLock() {
        if (PatternLockManager.shouldRequireUnlock()) {
            startActivity(new Intent(this, LockActivity.class));
        } else {
            PatternLockManager.markUnlocked();
        }
    }

    /**
     * A subclass returns true to be registered on the default EventBus in onCreate and
     * unregistered in onDestroy; the result must be the same both times.
     */
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void startActivity(Intent intent) {
        if (backTextId != 0) {
            intent.putExtra(BACK_TEXT_ID_KEY, backTextId);
        }
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (backTextId != 0) {
            intent.putExtra(BACK_TEXT_ID_KEY, backTextId);
        }
        super.startActivityForResult(intent, requestCode);
    }

    protected Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Without a toolbar there is no back button, so backEnabled is forced false whatever visible
     * is, which also makes the hardware back key do nothing.
     */
    public void setBackButtonVisible(boolean visible) {
        if (toolbar == null) {
            backEnabled = false;
        } else {
            backEnabled = visible;
            View vBack = toolbar.findViewById(R.id.v_back);
            if (backEnabled) {
                vBack.setVisibility(View.VISIBLE);
                vBack.setOnClickListener(new BaseActionClickListener(this));
            } else {
                vBack.setVisibility(View.GONE);
            }
        }
    }

    public void goBack() {
        finish();
    }

    /**
     * Builds one light, indeterminate dialog on first use and reuses it on later calls;
     * hideProgress does nothing before that.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(this)
                    .theme(Theme.LIGHT)
                    .title(R.string.progress_title)
                    .content(R.string.progress_wait)
                    .progress(true, 0)
                    .build();
        }
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Registered before any subclass code runs, so the static helpers already see this screen
        // during initViews.
        activities.add(this);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        // The extras are read before initViews, so subclasses find transitionType and backTextId
        // already set.
        if (getIntent() != null) {
            transitionType = getIntent().getStringExtra(TRANSITION_KEY);
            backTextId = getIntent().getIntExtra(BACK_TEXT_ID_KEY, 0);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        context = this;
        setContentView(getLayoutId());
        // Must follow setContentView so the bound views exist, and precede initViews so subclasses
        // can use the @Bind fields.
        ButterKnife.bind(this);
        // The toolbar is optional; when the layout has none, titleView stays null and back stays
        // disabled.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            titleView = (TextView) toolbar.findViewById(R.id.tv_toolbar_title);
            setBackButtonVisible(true);
        }
        initViews();
        // Two-step lookup: first the theme's windowAnimationStyle resource, then the close enter
        // and exit animations inside that style, keeping the default 0 for anything missing.
        TypedArray a = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationStyleResId = a.getResourceId(0, 0);
        a.recycle();
        a = getTheme().obtainStyledAttributes(windowAnimationStyleResId, new int[]{
                android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        closeEnterAnim = a.getResourceId(0, 0);
        closeExitAnim = a.getResourceId(1, 0);
        a.recycle();
    }

    @Override
    protected void onDestroy() {
        activities.remove(this);
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        if (titleView != null) {
            titleView.setText(titleId);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed: it finishes through goBack() only when backEnabled,
        // otherwise it is ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backEnabled) {
                goBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the theme's close animations to every finish, including those started by the
        // static helpers.
        overridePendingTransition(closeEnterAnim, closeExitAnim);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkLock();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Ion.getDefault(this).cancelAll(this);
    }

    protected void finishDelayed() {
        finishDelayed(500);
    }

    /**
     * The extra sets the new screen's transitionType. The popup animations replace the default
     * open transition; they must be set right after startActivity to take effect.
     */
    public void startPopActivity(Class clazz) {
        Intent activityIntent = new Intent(this,clazz);
        activityIntent.putExtra(TRANSITION_KEY, TRANSITION_POP_VALUE);
        startActivity(activityIntent);
        overridePendingTransition(R.anim.popup_in, R.anim.popup_exit);
    }
}
