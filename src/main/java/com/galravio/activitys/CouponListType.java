/*
 * Gson TypeToken subclass supplying the generic type ArrayList<CouponObject> when parsing coupon
 * lists.
 */
package com.galravio.activitys;

import com.google.gson.reflect.TypeToken;
import com.galravio.models.CouponObject;

import java.util.ArrayList;

class CouponListType extends TypeToken<ArrayList<CouponObject>> {
}
