/*
 * Shows the promotion rules screen, titled in initViews. Tapping a row opens one of four
 * SessionManager screens: financer, advanced financer, sign financer or special notice. The click
 * wiring lives in its ViewBinder, which calls these package-private methods.
 */
package com.galravio.activitys;

import butterknife.OnClick;

import com.galravio.app.R;
import com.galravio.app.SessionManager;
import com.galravio.models.AssetsObject;

public class ShareRuleActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_rule;
    }

    @Override
    protected void initViews() {
        setTitle("推广规则");

        AssetsObject assets = SessionManager.get(KEY_ASSETS);
        if ("员工用户".equals(assets.user.type)) {
        }
    }

    @OnClick(R.id.llyt_financer)
    void financerAction() {
        SessionManager.openFinancer(this);
    }

    @OnClick(R.id.llyt_advanced)
    void advancedAction() {
        SessionManager.openAdvancedFinancer(this);
    }

    @OnClick(R.id.llyt_sign)
    void signAction() {
        SessionManager.openSignFinancer(this);
    }

    @OnClick(R.id.llyt_explan)
    void explanAction() {
        SessionManager.openSpecialNotice(this);
    }
}
