/*
 * Gson TypeToken subclass describing ArrayList<RepayObject> for parsing repayment rows.
 */
package com.galravio.activitys;

import com.google.gson.reflect.TypeToken;
import com.galravio.models.RepayObject;

import java.util.ArrayList;

class RepaysListType extends TypeToken<ArrayList<RepayObject>> {
}
