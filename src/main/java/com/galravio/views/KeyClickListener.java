/*
 * Turns clicks on the number keyboard's buttons into key codes by matching each button's view id
 * to a NumberKeyboardView constant, then passes the clicked view and that code to the keyboard's
 * KeyActionListener. The listener field is read on every click, so setting a new listener takes
 * effect at once. The one exception is the standalone hide view, which hides the keyboard itself
 * and does not notify the listener.
 */
package com.galravio.views;

import android.view.View;

import com.galravio.app.R;

class KeyClickListener implements View.OnClickListener {
    final NumberKeyboardView keyboard;

    KeyClickListener(NumberKeyboardView keyboardView) {
        this.keyboard = keyboardView;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, every click is ignored, including bt_hide, so the keyboard cannot
        // hide itself until a listener is registered.
        if (keyboard.keyActionListener != null) {
            // Ids that match no case fall through and do nothing.
            switch (view.getId()) {
                // Each digit key reports the code equal to its digit, 0 to 9.
                case R.id.bt_key_num_0:
                    keyboard.keyActionListener.onKeyAction(view,
                            NumberKeyboardView.KEY_0);
                    break;
                case R.id.bt_key_num_1:
                    keyboard.keyActionListener.onKeyAction(view,
                            NumberKeyboardView.KEY_1);
                    break;
                case R.id.bt_key_num_2:
                    keyboard.keyActionListener.onKeyAction(view,
                            NumberKeyboardView.KEY_2);
                    break;
                case R.id.bt_key_num_3:
                    keyboard.keyActionListener.onKeyAction(view,
                            NumberKeyboardView.KEY_3);
                    break;
                case R.id.bt_key_num_4:
                    keyboard.keyActionListener.onKeyAction(view,
                            NumberKeyboardView.KEY_4);
                    break;
                case R.id.bt_key_num_5:
                    keyboard.keyActionListener.onKeyAction(view,
                            NumberKeyboardView.KEY_5);
                    break;
                case R.id.bt_key_num_6:
                    keyboard.keyActionListener.onKeyAction(view,
                            NumberKeyboardView.KEY_6);
                    break;
                case R.id.bt_key_num_7:
                    keyboard.keyActionListener.onKeyAction(view,
                            NumberKeyboardView.KEY_7);
                    break;
                case R.id.bt_key_num_8:
                    keyboard.keyActionListener.onKeyAction(view,
                            NumberKeyboardView.KEY_8);
                    break;
                case R.id.bt_key_num_9:
                    keyboard.keyActionListener.onKeyAction(view,
                            NumberKeyboardView.KEY_9);
                    break;

                // Function keys report negative codes, so they never collide with digits: delete
                // is -1, hide -2 and point -3.
                case R.id.bt_key_delete:
                    keyboard.keyActionListener.onKeyAction(view,
                            NumberKeyboardView.KEY_DELETE);
                    break;
                // bt_hide only changes the keyboard's own visibility. bt_key_hide instead reports
                // KEY_HIDE and leaves any hiding to the listener.
                case R.id.bt_hide:
                    keyboard.hide();
                    break;
                case R.id.bt_key_hide:
                    keyboard.keyActionListener.onKeyAction(view,
                            NumberKeyboardView.KEY_HIDE);
                    break;
                case R.id.bt_key_point:
                    keyboard.keyActionListener.onKeyAction(view,
                            NumberKeyboardView.KEY_POINT);
                    break;
            }
        }
    }
}
