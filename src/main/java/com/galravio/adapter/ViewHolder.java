/*
 * RecyclerView holder that caches child views by id in a SparseArray. The holder is itself stored
 * as the row view's tag, so from() returns the same holder for a view it has seen before.
 */
package com.galravio.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder extends RecyclerView.ViewHolder {

    View itemView;

    private SparseArray<View> views;

    private ViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;

        views = new SparseArray<View>();

        // from() overwrites this tag with the holder right after construction.
        itemView.setTag(views);
    }

    public static ViewHolder from(View itemView) {
        // The tag must be null or a ViewHolder, because any other tag makes this cast throw.
        ViewHolder holder = (ViewHolder) itemView.getTag();

        if (holder == null) {
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        }

        return holder;
    }

    public View getItemView() {
        return itemView;
    }

    public void setText(final int viewId, CharSequence text) {
        findTextView(viewId).setText(text);
    }

    // looked-up views are cached by id
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);

        // A missing id stores null, which the next lookup treats as a miss, so findViewById runs
        // again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);

            views.put(viewId, view);
        }

        return (T) view;
    }

    public TextView findTextView(int viewId) {
        return findView(viewId);
    }


    public Button findButton(int viewId) {
        return findView(viewId);
    }

    public ImageView findImageView(int viewId) {
        return findView(viewId);
    }
}
