/*
 * Three-button screen that sends the user home, to the invest tab or to recharging. Each handler
 * first calls finishDelayed and then finishOthers with MainActivity and this class. It then starts
 * MainActivity when hasActivity reports none running. The invest and recharge paths also store
 * "new" under KEY_REGIST through SessionManager, but the home path does not.
 */
package com.galravio.activitys;

import android.content.Intent;

import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.galravio.app.R;
import com.galravio.app.SessionManager;
import com.galravio.event.CountHolder;
import com.galravio.util.PatternLockManager;

public class AccountSuccessActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_success;
    }

    @Override
    protected void initViews() {
    }

    private void checkAccountLock() {
        if (PatternLockManager.getPattern() == null) {
            startActivityOf(LockSetupActivity.class);
        }
    }

    @OnClick(R.id.bt_home)
    void homeAction() {
        finishDelayed();
        finishOthers(MainActivity.class, AccountSuccessActivity.class);
        if (!hasActivity(MainActivity.class)) {
            startActivityOf(MainActivity.class);
        }
    }

    @OnClick(R.id.bt_invest)
    void investAction() {
        finishDelayed();
        finishOthers(MainActivity.class, AccountSuccessActivity.class);
        // If MainActivity is alive, a CountHolder(1) is posted to the default EventBus instead of
        // starting it again. Otherwise a new MainActivity gets {"tab":1} as a JSON string under
        // EXTRA_JSON_OBJECT, so both paths carry the value 1.
        if (hasActivity(MainActivity.class)) {
            de.greenrobot.event.EventBus.getDefault().post(new CountHolder(1));
        } else {
            JsonObject object = new JsonObject();
            object.addProperty("tab", 1);
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra(EXTRA_JSON_OBJECT, object.toString());
            startActivity(intent);
        }
        SessionManager.putPref(KEY_REGIST, "new");
    }

    @OnClick(R.id.bt_recharge)
    void rechargeAction() {
        finishDelayed();
        finishOthers(MainActivity.class, AccountSuccessActivity.class);
        if (!hasActivity(MainActivity.class)) {
            startActivityOf(MainActivity.class);
        }
        // RechargeActivity is started after MainActivity, so it is the last one launched.
        startActivityOf(RechargeActivity.class);
        SessionManager.putPref(KEY_REGIST, "new");
    }
}
