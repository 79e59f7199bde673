/*
 * Banner slider click handler: a tap runs the bound ad's action through actionExce, using the host
 * fragment's context.
 */
package com.galravio.fragments;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.galravio.models.AdsObject;

class BannerClickListener implements BaseSliderView.OnSliderClickListener {
  final HomeFragment fragment;
  final AdsObject ads;
  BannerClickListener(HomeFragment fragment, AdsObject ads) {
    this.fragment = fragment;
    this.ads = ads;
  }

  @Override
  public void onSliderClick(BaseSliderView baseSliderView) {
    ads.actionExce(fragment.getContext());
  }
}
