/*
 * Builds one page of the home banner slider. It inflates the slider library's text layout and
 * adjusts its description area and loading bar. It then loads the stored image URL into the slider
 * image with Universal Image Loader. Finally it hands the view to the BaseSliderView's
 * bindEventAndShow.
 */
package com.galravio.fragments;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galravio.app.R;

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
        // Reuses the text render layout, but the description background is made transparent and
        // the loading bar is set GONE.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.render_type_text, null);
        // The ImageView is looked up by the slider library's own id, so the inflated layout has to
        // contain it.
        ImageView target = (ImageView) v.findViewById(R.id.daimajia_slider_image);
        v.findViewById(R.id.description_layout).setBackgroundColor(Color.TRANSPARENT);
        v.findViewById(R.id.loading_bar).setVisibility(View.GONE);
        // Universal Image Loader fetches the image asynchronously, so the view is returned before
        // the image arrives. The loading bar is hidden, so no progress is shown in the meantime.
        ImageLoader.getInstance().displayImage(this.imageUrl, target);
        // The base class gets the finished view and its image target here, before the view is
        // returned to the slider.
        bindEventAndShow(v, target);
        return v;
    }
}
