package com.galravio.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galravio.app.R;

/**
 * One banner slide that shows the image at imageUrl.
 */
class HomeBannerSliderView extends com.daimajia.slider.library.SliderTypes.BaseSliderView {
    final HomeFragment fragment;
    private String imageUrl;

    public HomeBannerSliderView(HomeFragment homeFragment, Context context, String imageUrl) {
        super(context);
        this.fragment = homeFragment;
        this.imageUrl = imageUrl;
    }

    @Override
    public View getView() {
        // Reuses the text render layout, but color 0 makes the description background transparent
        // and the loading bar is set GONE.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.render_type_text, null);
        ImageView target = (ImageView) v.findViewById(R.id.daimajia_slider_image);
        ((LinearLayout) v.findViewById(R.id.description_layout)).setBackgroundColor(0);
        ((ProgressBar) v.findViewById(R.id.loading_bar)).setVisibility(8);
        ImageLoader.getInstance().displayImage(this.imageUrl, target);
        bindEventAndShow(v, target);
        return v;
    }
}
