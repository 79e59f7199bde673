/*
 * Base for the app's fragments: subclasses supply a layout ID and an initViews step, and the base
 * handles inflation, ButterKnife binding, an optional toolbar and optional EventBus registration.
 * Android calls onCreateView, which inflates and binds, then onViewCreated, which finds the
 * toolbar, registers with the bus if enabled and finally calls initViews, so subclasses can use
 * bound fields and the title setters there. Without a toolbar the title and back setters do
 * nothing visible.
 */
package com.galravio.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galravio.app.R;
import com.galravio.activitys.BaseActivity;
import com.galravio.app.AppConstants;

import de.greenrobot.event.EventBus;

/**
 * 模块对象基类
 */
public abstract class BaseFragment extends Fragment implements AppConstants {

    private Toolbar toolbar;

    /**
     * 标题组件
     */
    private TextView titleView;

    /**
     * 右边标题组件
     */
    private TextView rightTitleView;

    /**
     * 返回按钮是否显示
     */
    private boolean backVisible;

    /**
     * 模块布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 组件初始化
     **/
    protected abstract void initViews();

    /**
     * Read both when registering in onViewCreated and when unregistering in onDestroyView, so an
     * override must return the same value each time or the two calls fall out of step.
     */
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * 右边标题单击事件
     */
    public void onTitleRightClick() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View moduleView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, moduleView);

        return moduleView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(View moduleView, Bundle savedInstanceState) {
        super.onViewCreated(moduleView, savedInstanceState);

        toolbar = (Toolbar) moduleView.findViewById(R.id.toolbar);
        if (toolbar != null) {
            titleView = (TextView) toolbar.findViewById(R.id.tv_toolbar_title);
            rightTitleView = (TextView) toolbar.findViewById(R.id.tv_title_right);
            // A toolbar shows the back button by default; subclasses such as AccountFragment can
            // hide it in initViews, which runs afterwards.
            setBackVisible(true);
        }

        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }

        initViews();
    }

    public void onReload() {

    }

    /**
     * 设置返回按钮是否显示
     */
    public void setBackVisible(boolean visible) {
        // Without a toolbar the flag is forced false whatever the argument.
        if (toolbar == null) {
            backVisible = false;

        } else {
            backVisible = visible;

            final View view = toolbar.findViewById(R.id.v_back);
            if (backVisible) {
                view.setVisibility(View.VISIBLE);
                view.setOnClickListener(new BaseFragmentSecondaryClickListener(BaseFragment.this));

            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置标题
     */
    public void setTitle(int id) {
        if (titleView != null) {
            titleView.setText(id);
        }
    }

    /**
     * 设置标题
     */
    public void setTitle(String value) {
        if (titleView != null) {
            titleView.setText(value);
        }
    }

    /**
     * 设置右边标题，0 表示隐藏
     */
    public void setRightTitle(int id) {
        if (toolbar == null) {
            return;
        }

        final View view = toolbar.findViewById(R.id.llyt_right);
        // The click listener is attached on every call, even when hiding, and replaces the one set
        // before.
        view.setOnClickListener(new BaseFragmentPrimaryClickListener(BaseFragment.this));

        if (id != 0) {
            view.setVisibility(View.VISIBLE);
            rightTitleView.setText(id);

        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 模块跳转
     */
    protected void startTargetActivity(Class cls) {
        ((BaseActivity) getActivity()).startActivityOf(cls);
    }

    /**
     * The cast requires the hosting activity to be a BaseActivity; startTargetActivity relies on
     * the same.
     */
    protected BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

}
