/*
 * Caches a share row's logo ImageView and name TextView, found once by iv_logo and tv_name when
 * the row is inflated, and keeps a reference to the adapter.
 */
package com.galravio.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravio.app.R;

class ShareViewHolder {
    final ShareDialogAdapter outer;

    public ShareViewHolder(ShareDialogAdapter outer, View view) {
        this.outer = outer;

        logo = (ImageView) view.findViewById(R.id.iv_logo);
        name = (TextView) view.findViewById(R.id.tv_name);
    }

    ImageView logo;
    TextView name;
}
