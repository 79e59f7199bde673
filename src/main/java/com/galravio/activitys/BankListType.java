/*
 * Gson TypeToken subclass that carries the generic type ArrayList<BankObject> for parsing.
 */
package com.galravio.activitys;

import com.google.gson.reflect.TypeToken;
import com.galravio.models.BankObject;

import java.util.ArrayList;

class BankListType extends TypeToken<ArrayList<BankObject>> {
}
