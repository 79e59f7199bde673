/*
 * A TypeToken subclass whose generic superclass lets Gson read the ArrayList<InvestMineObject>
 * type at runtime; InvestMineListCallback creates one for each parse.
 */
package com.galravio.fragments;

import com.google.gson.reflect.TypeToken;
import com.galravio.models.InvestMineObject;

import java.util.ArrayList;

class InvestMineListTypeToken extends TypeToken<ArrayList<InvestMineObject>> {
    final InvestMineListCallback callback;

    InvestMineListTypeToken(InvestMineListCallback investMineListCallback) {
        this.callback = investMineListCallback;
    }
}
