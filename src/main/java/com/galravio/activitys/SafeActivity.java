/*
 * Security settings screen showing the user's mobile, account, investment password label and
 * pattern-lock state. The data is read from the AssetsObject that SessionManager holds under
 * KEY_ASSETS. refreshView runs on every onResume, so coming back from the password, account or
 * lock screens redraws the rows. onActivityResult also asks SessionManager to reload assets.
 */
package com.galravio.activitys;

import android.content.Intent;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.galravio.app.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.galravio.app.SessionManager;
import com.galravio.models.AssetsObject;
import com.galravio.util.PatternLockManager;

@SuppressWarnings("deprecation")
public class SafeActivity extends BaseActivity {

    @Bind(R.id.sb_pwd_lock_enable)
    SwitchButton lockEnableButton;

    private AssetsObject assetsObject;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe;
    }

    @Override
    protected void initViews() {
        setTitle(R.string.title_safe);
        // The object is read once here and reused by refreshView on every resume; refreshView
        // dereferences it and its user field directly.
        assetsObject = SessionManager.get(KEY_ASSETS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshView();
    }

    @OnClick(R.id.llyt_account)
    void accountAction(){
        SessionManager.openAccount(this);
    }
    @OnClick(R.id.llyt_pwd_login)
    void loginPwdAction(){
        startActivityOf(PasswordResetActivity.class);
    }
    @OnClick(R.id.llyt_pwd_invest)
    void investPwdAction(){

        SessionManager.openAccount(this);
    }
    @OnClick(R.id.llyt_owner)
    void ownerAction(){
    }
    @OnClick(R.id.llyt_staff)
    void staffAction(){
    }

    @SuppressWarnings("ConstantConditions")
    @OnClick(R.id.llyt_pwd_lock)
    void lockPwdAction(){
        startActivityOf(LockSetupActivity.class);
    }
    @OnClick(R.id.v_lock_enable)
    void lockEnable(){
        lockEnableButton.isChecked();

        // When a pattern exists, LockSetupActivity gets the extra lockEnable=true; otherwise it is
        // opened with no extras.
        if(PatternLockManager.hasPattern()){
            Intent intent=new Intent();
            intent.putExtra("lockEnable", true);
            startActivityWithIntent(LockSetupActivity.class, intent);
        }else {
            startActivityOf(LockSetupActivity.class);
        }
    }

    private void refreshView() {
        setTextById(R.id.tv_mobile,assetsObject.getMobile());
        if(assetsObject.isAccountNull()){
            setTextById(R.id.tv_account, getResources().getString(R.string.title_right_custid));
        }else{
            setTextById(R.id.tv_account,assetsObject.getAccount());
            setTextById(R.id.tv_pwd_invest,"修改");
        }
        // The switch shows on only when the lock is enabled and a pattern exists, so an enabled
        // flag without a pattern reads as off.
        boolean lockOn = PatternLockManager.isEnabled() && PatternLockManager.hasPattern();
        lockEnableButton.setChecked(lockOn);
        // The switch is made unclickable so it cannot change state by itself; its displayed value
        // comes only from the line above.
        lockEnableButton.setClickable(false);
        // The label reads "设置" (set) when getPattern returns null, and "修改" (modify) otherwise.
        setTextById(R.id.tv_pwd_lock, PatternLockManager.getPattern() == null ? "设置" : "修改");
        // The owner and staff rows appear only for the matching user.type strings; any other type
        // hides both rows with GONE.
        findView(R.id.llyt_owner).setVisibility("业主用户".equals(assetsObject.user.type) ? View.VISIBLE : View.GONE);
        findView(R.id.llyt_staff).setVisibility("员工用户".equals(assetsObject.user.type) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every returned result triggers an asset reload, whatever the request or result code.
        SessionManager.loadAssets(SafeActivity.this);
    }
}
