/*
 * Layout-only screen whose bt_main button closes it and opens MainActivity; finish() only
 * schedules the close, so the start still runs.
 */
package com.galravio.activitys;

import butterknife.OnClick;

import com.galravio.app.R;

public class GuideActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initViews() {

    }

    @OnClick(R.id.bt_main)
    void mainAction() {
        finish();
        startActivityOf(MainActivity.class);
    }
}
