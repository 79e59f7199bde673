/*
 * Gson type token for ArrayList<HistoryObject>, so parsing keeps the element type. The stored
 * callback is unused here.
 */
package com.galravio.activitys;

import com.google.gson.reflect.TypeToken;
import com.galravio.models.HistoryObject;

import java.util.ArrayList;

class HistoryObjectListType extends TypeToken<ArrayList<HistoryObject>> {
  final HistoryLoadCallback parent;

  HistoryObjectListType(HistoryLoadCallback callback) {
    this.parent = callback;
  }
}
