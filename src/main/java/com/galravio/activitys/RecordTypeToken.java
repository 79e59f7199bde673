/*
 * Gson TypeToken subclass that captures ArrayList<RecordObject>, so RecordLoadCallback can
 * deserialize a JSON array into a typed record list.
 */
package com.galravio.activitys;

import com.google.gson.reflect.TypeToken;
import com.galravio.models.RecordObject;

import java.util.ArrayList;

class RecordTypeToken extends TypeToken<ArrayList<RecordObject>> {
    final RecordLoadCallback callback;

    RecordTypeToken(RecordLoadCallback callback) {
        this.callback = callback;
    }
}
