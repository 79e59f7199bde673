/*
 * Fills HomeFragment's notice text and list from a successful HTTP answer, then has the fragment
 * redraw them. The answer must hold a model object with a string more and an array list, which
 * Gson turns into the type from NoticeListTypeToken.
 */
package com.galravio.fragments;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galravio.http.HttpCallback;

import java.lang.reflect.Type;

class HomeNoticesCallback implements HttpCallback {
  final HomeFragment fragment;
  HomeNoticesCallback(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(JsonObject jsonObject, boolean success) {
    if(success) {
      try {
        JsonObject model = jsonObject.get("model").getAsJsonObject();
        fragment.noticeContent = model.get("more").getAsString();

        Type listType = new NoticeListTypeToken(this).getType();
        fragment.notices = new Gson().fromJson(model.get("list").getAsJsonArray(), listType);
        fragment.updateNotices();
      }
      catch (Exception ex) {
        // A missing key or wrong type ends here silently: noticeContent may already hold the new
        // text while notices keeps its old value, and updateNotices is not called.
        return;
      }
    }
  }

  @Override
  public void onFailure(@android.support.annotation.Nullable Exception e, String errorDesc) {
  }
}
