/*
 * Handles the reply to a history request. The progress indicator is hidden first in every case. A
 * successful reply's model.result array is parsed into history records and appended, and any
 * failure marks the adapter as failed. The refresh flag fixed at request time decides whether old
 * rows are cleared before the append.
 */
package com.galravio.activitys;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galravio.app.R;
import com.galravio.http.HttpCallback;

class HistoryLoadCallback implements HttpCallback {
  final HistoryActivity activity;
  final boolean refresh;

  HistoryLoadCallback(HistoryActivity activity, boolean refresh) {
    this.activity = activity;
    this.refresh = refresh;
  }

  @Override
  public void onSuccess(JsonObject jsonObject, boolean success) {
    this.activity.hideProgress();
    if (success) {
      this.activity.setTextById(R.id.tv_empty_tips, "暂无投资记录");
      if (this.refresh) {
        this.activity.historyAdapter.clearAll();
      }
      jsonObject = jsonObject.get("model").getAsJsonObject();
      this.activity.historyAdapter.addAll((java.util.List) new Gson().fromJson(jsonObject.get("result").getAsJsonArray(), new HistoryObjectListType(this).getType()));
      return;
    }
    this.activity.historyAdapter.loadFailed();
  }

  @Override
  public void onFailure(@android.support.annotation.Nullable Exception e, String message) {
    this.activity.hideProgress();
    this.activity.setTextById(R.id.tv_empty_tips, "网络请求失败, 请重试");
    this.activity.historyAdapter.loadFailed();
  }
}
