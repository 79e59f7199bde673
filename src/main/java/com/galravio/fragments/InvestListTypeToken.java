/*
 * A TypeToken subclass whose generic superclass lets Gson read the ArrayList<InvestObject> type at
 * runtime; InvestListCallback creates one for each parse.
 */
package com.galravio.fragments;

import com.google.gson.reflect.TypeToken;
import com.galravio.models.InvestObject;

import java.util.ArrayList;

class InvestListTypeToken extends TypeToken<ArrayList<InvestObject>> {
    final InvestListCallback callback;

    InvestListTypeToken(InvestListCallback investListCallback) {
        this.callback = investListCallback;
    }
}
