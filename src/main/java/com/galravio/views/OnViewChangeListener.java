/*
 * Declares a callback that receives the index of the newly selected view.
 */
package com.galravio.views;

/**
 * 滚动监听器
 */
public interface OnViewChangeListener {
    void onViewChanged(int viewIndex);
}
