/*
 * Shows the more tab: a version label and a set of rows whose click handlers open a share dialog,
 * the security, FAQ and about screens or the phone dialer, or post an update-check event on the
 * EventBus.
 */
package com.galravio.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galravio.app.R;
import com.galravio.app.SessionManager;
import com.galravio.event.CodeHolder;
import com.galravio.util.CommonUtils;

public class MoreFragment extends BaseFragment {
    @Bind(R.id.tv_version)
    TextView mVersionTextView;

    public static BaseFragment newInstance() {
        BaseFragment fragment = new MoreFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    protected void initViews() {
        setTitle(R.string.main_tab_more);
        setBackVisible(false);

        // The label shows the app's version name as read by CommonUtils.
        mVersionTextView.setText(CommonUtils.getVersionName(getContext()));
    }

    @OnClick(R.id.llyt_weixin)
    void weixinAction() {
        // Shows a MaterialDialog built from the share layout; false keeps the custom view out of a
        // scroll wrapper.
        new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext())
                .customView(R.layout.view_share, false)
                .show();
    }

    @OnClick(R.id.llyt_safe)
    void safeAction() {
        SessionManager.openSecurity(getContext());
    }

    @OnClick(R.id.llyt_update)
    void updateAction() {
        // The update row only posts CodeHolder.CHECK_UPDATE. No update check happens inside this
        // fragment.
        de.greenrobot.event.EventBus.getDefault().post(new CodeHolder(CodeHolder.CHECK_UPDATE));
    }

    @OnClick(R.id.llyt_kefu)
    void kefuAction() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567"));
        startActivity(intent);
    }

    @OnClick(R.id.llyt_question)
    void questionAction() {
        SessionManager.openFaq(getContext());
    }

    @OnClick(R.id.llyt_about)
    void aboutAction() {
        SessionManager.openAboutUs(getContext());
    }
}
