/*
 * Connects the views of an InvestBuyActivity layout to that activity. bind finds each required
 * view by id in source through the Finder, casts it and stores it in the target's package-visible
 * fields. It also attaches listener objects, each built from this binder and the target, to the
 * amount box and to the clickable views. bind must run before the activity reads any bound field,
 * and after unbind those fields are null again.
 */
package com.galravio.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galravio.app.R;

public class InvestBuyActivity$$ViewBinder<T extends InvestBuyActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // The et_amount view backs a field, a text watcher and a touch listener, so it is looked
        // up once and reused. The description string only appears in the error that
        // findRequiredView raises when the id is missing.
        view = finder.findRequiredView(source, R.id.et_amount, "field 'mAmountEditText', method 'onTextChanged', and method 'touchAmountEditText'");
        target.mAmountEditText = finder.castView(view, R.id.et_amount, "field 'mAmountEditText'");
        ((TextView) view).addTextChangedListener(new AmountTextWatcher(this, target));
        view.setOnTouchListener(new InvestBuyTouchListener(this, target));
        target.rateTextView = finder.castView(finder.findRequiredView(source, R.id.tv_rate, "field 'rateTextView'"), R.id.tv_rate, "field 'rateTextView'");
        target.reaedCheckBox = finder.castView(finder.findRequiredView(source, R.id.cb_readed, "field 'reaedCheckBox'"), R.id.cb_readed, "field 'reaedCheckBox'");
        // The expectedView field is declared as a plain View, so it is stored without castView.
        target.expectedView = finder.findRequiredView(source, R.id.llyt_expected, "field 'expectedView'");
        target.expectedTextView = finder.castView(finder.findRequiredView(source, R.id.tv_expected, "field 'expectedTextView'"), R.id.tv_expected, "field 'expectedTextView'");
        target.llyt_account = finder.castView(finder.findRequiredView(source, R.id.llyt_account, "field 'llyt_account'"), R.id.llyt_account, "field 'llyt_account'");
        //充值
        view = finder.findRequiredView(source, R.id.tv_recharge, "method 'rechageAction'");
        // From here on, views are fetched only to attach click listeners and are kept in no field,
        // so unbind has nothing to clear for them.
        view.setOnClickListener(new InvestBuyRechargeClickListener(this, target));
        //项目详情
        view = finder.findRequiredView(source, R.id.llyt_detail, "method 'detailAction'");
        view.setOnClickListener(new InvestBuyDetailClickListener(this, target));
        //项目投资历史
        view = finder.findRequiredView(source, R.id.llyt_history, "method 'historyAction'");
        view.setOnClickListener(new InvestBuyHistoryClickListener(this, target));
        //全部投资
        view = finder.findRequiredView(source, R.id.bt_buy_all, "method 'buyAllAction'");
        view.setOnClickListener(new InvestBuyBuyAllClickListener(this, target));
        //确认投资
        view = finder.findRequiredView(source, R.id.bt_buy, "method 'buyAction'");
        view.setOnClickListener(new BuyActionClickListener(this, target));
        //投资协议
        view = finder.findRequiredView(source, R.id.tv_protocol, "method 'protocolAction'");
        view.setOnClickListener(new ProtocolClickListener(this, target));
        //开通托管
        view = finder.findRequiredView(source, R.id.bt_create_account, "method 'createAccountAction'");
        view.setOnClickListener(new CreateAccountClickListener(this, target));

    }

    @Override
    public void unbind(T target) {
        // Only the stored fields are cleared; the listeners attached in bind stay on their views.
        target.mAmountEditText = null;
        target.rateTextView = null;
        target.reaedCheckBox = null;
        target.expectedView = null;
        target.expectedTextView = null;
        target.llyt_account = null;
    }
}
