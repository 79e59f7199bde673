package com.galravio.fragments;

import com.google.gson.reflect.TypeToken;
import com.galravio.models.NoticeObject;

import java.util.ArrayList;

class NoticeListTypeToken extends TypeToken<ArrayList<NoticeObject>> {
  final HomeDataCallback2 callback;
  NoticeListTypeToken(HomeDataCallback2 callback) {
    this.callback = callback;
  }
}
