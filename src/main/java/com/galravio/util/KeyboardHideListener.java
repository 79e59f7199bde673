/*
 * Hides the number keyboard when its hide button is tapped; the dismiss then triggers the scroll
 * restore.
 */
package com.galravio.util;

import android.view.View;

class KeyboardHideListener implements View.OnClickListener {
    final NumberKeyboardHelper helper;

    KeyboardHideListener(NumberKeyboardHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        helper.hide();
    }
}
