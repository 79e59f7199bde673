/*
 * Type token for ArrayList of NoticeObject, letting Gson turn a JSON array of notices into a typed
 * list.
 */
package com.galravio.fragments;

import com.google.gson.reflect.TypeToken;
import com.galravio.models.NoticeObject;

import java.util.ArrayList;

class NoticeListTypeToken extends TypeToken<ArrayList<NoticeObject>> {
  final HomeNoticesCallback callback;
  NoticeListTypeToken(HomeNoticesCallback callback) {
    this.callback = callback;
  }
}
