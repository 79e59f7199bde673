/*
 * Click listener for one row: it passes the clicked view, the row's position and the adapter's
 * item at that position, fetched at click time, to the adapter's item click listener.
 */
package com.galravio.adapter;

import android.view.View;

class AdapterClickListener implements View.OnClickListener {

    final BaseListAdapter adapter;
    final int position;

    AdapterClickListener(BaseListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(v, position, adapter.getItem(position));
    }
}
