/*
 * Fills the share dialog's list with five rows, each inflated from item_dialog_share. Each row's
 * ShareViewHolder is kept in the view's tag, so recycled rows skip the view lookups. The row
 * position is matched against ShareActivity's share constants to choose the logo and label.
 */
package com.galravio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galravio.activitys.ShareActivity;
import com.galravio.app.R;

public class ShareDialogAdapter extends BaseAdapter {
    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed as an Integer, since there is no separate item model.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_share, parent, false);
            holder = new ShareViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder in the tag, set when the row was first
            // inflated.
            holder = (ShareViewHolder) convertView.getTag();
        }

        // Positions are compared with the ShareActivity constants, so those constants must stay in
        // step with the five rows that getCount reports.
        switch (position) {
            case ShareActivity.SHARE_WECHAT:
                holder.logo.setImageResource(R.drawable.logo_wechat);
                holder.name.setText(R.string.share_wechat);
                break;
            case ShareActivity.SHARE_WECHAT_MOMENTS:
                holder.logo.setImageResource(R.drawable.logo_wechatmoments);
                holder.name.setText(R.string.share_wechat_moment);
                break;
            case ShareActivity.SHARE_QQ:
                holder.logo.setImageResource(R.drawable.logo_qq);
                holder.name.setText(R.string.share_qq);
                break;
            case ShareActivity.SHARE_QZONE:
                holder.logo.setImageResource(R.drawable.logo_qzone);
                holder.name.setText(R.string.share_qzone);
                break;
            case ShareActivity.SHARE_WEIBO:
                holder.logo.setImageResource(R.drawable.logo_sinaweibo);
                holder.name.setText(R.string.share_sina);
                break;
        }

        return convertView;
    }
}
