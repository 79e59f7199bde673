/*
 * Applies keys from NumberKeyboardView to the EditText held by NumberKeyboardHelper, editing at
 * the selection start; the hide key only closes the keypad.
 */
package com.galravio.util;

import android.text.Editable;
import android.view.View;

import com.galravio.views.KeyActionListener;
import com.galravio.views.NumberKeyboardView;

/**
 * 数字键盘的按键输入到绑定的输入框：数字插入到光标处，删除键删除光标前一个字符，小数点只能输入一个
 */
class KeypadInputHandler implements KeyActionListener {
    final NumberKeyboardHelper helper;

    KeypadInputHandler(NumberKeyboardHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onKeyAction(View view, int key) {
        if (key == NumberKeyboardView.KEY_HIDE) {
            helper.hide();
            return;
        }
        Editable text = helper.editText.getText();
        int cursor = helper.editText.getSelectionStart();
        // Non-negative keys are digits: with 12.5 and the cursor at 2, key 3 gives 132.5.
        if (key >= 0) {
            text.insert(cursor, String.valueOf(key));
        } else if (key == NumberKeyboardView.KEY_DELETE) {
            // At position 0 nothing lies before the cursor, so delete does nothing.
            if (cursor > 0) {
                text.delete(cursor - 1, cursor);
            }
        } else if (key == NumberKeyboardView.KEY_POINT) {
            if (text.toString().indexOf('.') < 0) {
                text.insert(cursor, ".");
            }
        }
    }
}
