/*
 * Binds the lock switch field of SafeActivity and attaches click listeners to seven views: the
 * lock-enable view, the account row, the login-password row, the invest-password row, the owner
 * row, the staff row and the lock-password row. lockEnableButton is the only field, so unbind
 * clears just that one; the rows are bound only for their handlers.
 */
package com.galravio.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.galravio.app.R;

public class SafeActivity$$ViewBinder<T extends SafeActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // The switch is cast into its field but gets no listener. SafeActivity makes it
        // unclickable and sets its state in refreshView, and taps go to the v_lock_enable view
        // instead.
        target.lockEnableButton = finder.castView(finder.findRequiredView(source, R.id.sb_pwd_lock_enable, "field 'lockEnableButton'"), R.id.sb_pwd_lock_enable, "field 'lockEnableButton'");
        view = finder.findRequiredView(source, R.id.v_lock_enable, "method 'lockEnable'");
        view.setOnClickListener(new LockEnableClickListener(this, target));
        view = finder.findRequiredView(source, R.id.llyt_account, "method 'accountAction'");
        view.setOnClickListener(new AccountClickListener(this, target));
        view = finder.findRequiredView(source, R.id.llyt_pwd_login, "method 'loginPwdAction'");
        view.setOnClickListener(new LoginPwdClickListener(this, target));
        view = finder.findRequiredView(source, R.id.llyt_pwd_invest, "method 'investPwdAction'");
        view.setOnClickListener(new InvestPwdClickListener(this, target));
        view = finder.findRequiredView(source, R.id.llyt_owner, "method 'ownerAction'");
        view.setOnClickListener(new OwnerClickListener(this, target));
        view = finder.findRequiredView(source, R.id.llyt_staff, "method 'staffAction'");
        view.setOnClickListener(new StaffClickListener(this, target));
        view = finder.findRequiredView(source, R.id.llyt_pwd_lock, "method 'lockPwdAction'");
        view.setOnClickListener(new LockPwdClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.lockEnableButton = null;
    }
}
