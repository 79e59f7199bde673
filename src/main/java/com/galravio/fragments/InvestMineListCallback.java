/*
 * Handles one page of the user's investments. The recycler is shown at once. On a successful
 * reply, a refresh clears the adapter. A non-empty page is then parsed from model.data with Gson,
 * appended, and recordsTotal is passed to the fragment's load-more logic. Empty pages, false
 * success flags, parse errors and failures only redraw the adapter.
 */
package com.galravio.fragments;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galravio.http.HttpCallback;

import java.lang.reflect.Type;
import java.util.List;

class InvestMineListCallback implements HttpCallback {
    final InvestMineFragment fragment;
    final boolean refresh;

    InvestMineListCallback(InvestMineFragment investMineFragment, boolean refresh) {
        this.fragment = investMineFragment;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(JsonObject result, boolean success) {
        // This is called before any check, so the recycler is visible even when the reply is an
        // error.
        this.fragment.mRecycler.showRecycler();
        if (success) {
            try {
                JsonObject model = result.get("model").getAsJsonObject();
                // A missing model or recordsTotal throws here, and the empty catch below swallows
                // it.
                int recordsTotal = model.get("recordsTotal").getAsInt();
                if (this.refresh) {
                    // Refresh clears old rows, also when the new page is empty.
                    this.fragment.adapter.clearAll();
                }
                // Only a non-empty page adds rows and changes the load-more state. This path
                // returns before the notifyDataSetChanged below.
                if (recordsTotal > 0) {
                    Type type = new InvestMineListTypeToken(this).getType();
                    // The TypeToken gives Gson the ArrayList<InvestMineObject> type; the result is
                    // cast to a raw List for addAll.
                    this.fragment.adapter.addAll((List) new Gson().fromJson(model.get("data").getAsJsonArray(), type));
                    // The fragment receives the server's recordsTotal, not the size of this page.
                    this.fragment.updateLoadMoreState(recordsTotal);
                    return;
                }
            } catch (Exception e) {
            }
        }
        // Reached for an empty page, a false success flag or a swallowed parse error.
        this.fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(@android.support.annotation.Nullable Exception ex, String errorMessage) {
        // A failed request keeps the current rows and only redraws them.
        this.fragment.adapter.notifyDataSetChanged();
    }
}
