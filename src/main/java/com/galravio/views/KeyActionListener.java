package com.galravio.views;

import android.view.View;

public interface KeyActionListener {
    /**
     * key is 0 to 9 for digits, or one of the negative KEY_ constants.
     */
    void onKeyAction(View view, int key);
}
