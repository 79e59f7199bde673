/*
 * Binds TakeCashActivity's amount field and take button. The field is stored in mAmountEditText,
 * each text change goes to onTextChanged, each touch goes to touchTakeAmountEditText, and a
 * debounced click on the button calls takeAction. unbind clears only the field reference, and the
 * listeners stay attached to the views.
 */
package com.galravio.activitys;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galravio.app.R;

public class TakeCashActivity$$ViewBinder<T extends TakeCashActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_amount, "field 'mAmountEditText', method 'onTextChanged', and method 'touchTakeAmountEditText'");
        // castView checks the found view against the field's type before assigning it, so
        // et_amount must be an EditText in the layout.
        target.mAmountEditText = finder.castView(view, R.id.et_amount, "field 'mAmountEditText'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s);
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void afterTextChanged(Editable editable) {
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                // The target's return value decides whether the touch is consumed.
                return target.touchTakeAmountEditText(v, event);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_take, "method 'takeAction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.takeAction();
            }
        });
    }

    @Override public void unbind(T target) {
        target.mAmountEditText = null;
    }
}
