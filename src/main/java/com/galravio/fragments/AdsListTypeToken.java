/*
 * Captures the generic type ArrayList of AdsObject, so Gson can deserialize a JSON array into that
 * typed list.
 */
package com.galravio.fragments;

import com.google.gson.reflect.TypeToken;
import com.galravio.models.AdsObject;

import java.util.ArrayList;

class AdsListTypeToken extends TypeToken<ArrayList<AdsObject>> {
  final HomeFragment fragment;
  AdsListTypeToken(HomeFragment fragment) {
    this.fragment = fragment;
  }
}
