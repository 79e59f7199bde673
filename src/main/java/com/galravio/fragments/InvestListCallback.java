/*
 * Handles one page of the invest list from the server. The progress indicator is hidden first. On
 * a successful reply, a refresh clears the adapter. A non-empty page is then parsed from
 * model.data into InvestObjects with Gson, each item is aligned to the server clock, the items are
 * appended, and load-more is registered on the recycler. Parse errors show a message, and every
 * path ends by redrawing the adapter.
 */
package com.galravio.fragments;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galravio.http.HttpCallback;
import com.galravio.models.InvestObject;

import java.lang.reflect.Type;
import java.util.List;

class InvestListCallback implements HttpCallback {
    final InvestFragment fragment;
    final boolean refresh;

    InvestListCallback(InvestFragment investFragment, boolean refresh) {
        this.fragment = investFragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(JsonObject result, boolean success) {
        this.fragment.getBaseActivity().hideProgress();
        if (success) {
            try {
                // A missing model, recordsTotal or data field throws here, and the catch below
                // handles it.
                JsonObject model = result.get("model").getAsJsonObject();
                // A refresh clears old rows, also when the server now reports none.
                if (this.refresh) {
                    this.fragment.adapter.clearAll();
                }
                if (model.get("recordsTotal").getAsInt() > 0) {
                    // Without serverTime, the device clock is used, so every item's offset is
                    // computed from local time instead.
                    long serverTime = model.has("serverTime") ? model.get("serverTime").getAsLong() : System.currentTimeMillis();
                    // The TypeToken subclass carries the generic ArrayList<InvestObject> type,
                    // which Gson needs at runtime.
                    Type type = new InvestListTypeToken(this).getType();
                    List<InvestObject> list = new Gson().fromJson(model.get("data").getAsJsonArray(), type);
                    for (InvestObject item : list) {
                        // Each item gets the same reference time from this reply, so all
                        // countdowns share one clock.
                        item.calcOffsetTime(serverTime);
                    }
                    this.fragment.adapter.addAll(list);
                    // Registered once a page is held, so the next page is asked for at the list's end.
                    this.fragment.mRecycler.setupMoreListener(this.fragment, 1);
                }
            } catch (Exception e) {
                // Bad JSON or a missing field lands here. Rows already cleared by a refresh stay
                // cleared.
                this.fragment.getBaseActivity().showMessageOk("数据错误!");
            }
        }
        // This runs for a true or a false success flag alike, so the list always redraws after a
        // reply.
        this.fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(@android.support.annotation.Nullable Exception ex, String errorMessage) {
        // A failed request keeps the current rows and only redraws them.
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.getBaseActivity().hideProgress();
    }
}
