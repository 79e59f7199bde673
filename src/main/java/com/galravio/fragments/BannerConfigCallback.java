/*
 * Handles the banner-config HTTP response. On success with a "model" member, it stores that object
 * in the session under the banner key. In every outcome it then asks the fragment to show banners
 * with a null argument.
 */
package com.galravio.fragments;

import com.google.gson.JsonObject;
import com.galravio.app.AppConstants;
import com.galravio.app.SessionManager;
import com.galravio.http.HttpCallback;

class BannerConfigCallback implements HttpCallback {
  final HomeFragment fragment;
  BannerConfigCallback(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(JsonObject jsonObject, boolean success) {
    if(success && jsonObject.has("model")) {
      try {
        SessionManager.putJson(AppConstants.KEY_BANNERS, jsonObject.get("model").getAsJsonObject());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // Reached even when storing threw, so the fragment always gets its redraw request.
    fragment.showBanners(null);
  }

  @Override
  public void onFailure(@android.support.annotation.Nullable Exception e, String errorDesc) {
    fragment.showBanners(null);
  }
}
