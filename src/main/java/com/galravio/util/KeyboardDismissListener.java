/*
 * Undoes the content scroll made when the number keyboard was shown. It zeroes the stored offset
 * before scrolling back, so a repeated dismiss cannot scroll twice; a non-positive offset means
 * nothing was scrolled.
 */
package com.galravio.util;

import android.widget.PopupWindow;

class KeyboardDismissListener implements PopupWindow.OnDismissListener {
    final NumberKeyboardHelper helper;

    KeyboardDismissListener(NumberKeyboardHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
        if (helper.scrollOffset > 0) {
            int offset = helper.scrollOffset;
            helper.scrollOffset = 0;
            if (helper.contentView != null) {
                helper.contentView.scrollBy(0, -offset);
            }
        }
    }
}
