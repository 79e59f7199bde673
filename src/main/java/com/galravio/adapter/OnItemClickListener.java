/*
 * Callback that AdapterClickListener invokes with the clicked row view, its position and its item.
 */
package com.galravio.adapter;

import android.view.View;

public interface OnItemClickListener<E> {

    void onItemClick(View view, int position, E item);
}
