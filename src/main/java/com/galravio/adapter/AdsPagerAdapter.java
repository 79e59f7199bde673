package com.galravio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galravio.models.AdsObject;

import java.util.List;

/**
 * Ad image list. In loop mode, with ads, it reports Integer.MAX_VALUE items and maps each position back onto
 * the real list.
 */
public class AdsPagerAdapter extends BaseAdapter {

    public AdsPagerAdapter(Context context, List<AdsObject> objects) {
        this.context = context;
        this.ads = objects;

        if (objects != null)
            realCount = objects.size();

        loop = false;
    }

    Context context;
    private List<AdsObject> ads;

    private int realCount;
    private boolean loop;

    // in loop mode the position wraps around the real item count
    private int getRealPosition(int position) {
        // With 3 ads, position 7 maps to 7 % 3 = 1.
        return loop ? position % realCount : position;
    }

    public AdsPagerAdapter setLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    public boolean isLoop() {
        return loop;
    }

    @Override
    public int getCount() {
        // Outside loop mode, or with no ads, the list must not be null.
        return loop && realCount > 0 ? Integer.MAX_VALUE : ads.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        AdsViewHolder holder;
        // A fresh image view is built only when nothing is recycled. It fills the parent, and
        // FIT_XY stretches the image to fit.
        if (view == null) {
            holder = new AdsViewHolder();
            view = holder.image = new ImageView(context);
            holder.image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);

            view.setTag(holder);
        } else {
            holder = (AdsViewHolder) view.getTag();
        }

        AdsObject object = ads.get(getRealPosition(position));

        ImageLoader.getInstance().displayImage(object.parent, holder.image);

        // The listener is replaced on every bind, so a recycled view acts on the ad it now shows.
        holder.image.setOnClickListener(new AdsClickListener(this, object));

        return view;
    }
}
