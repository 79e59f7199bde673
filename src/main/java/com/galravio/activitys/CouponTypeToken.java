/*
 * Subclasses TypeToken to capture ArrayList<CouponObject> as a runtime generic type.
 * CouponListCallback hands that type to Gson when it parses the coupon list.
 */
package com.galravio.activitys;

import com.google.gson.reflect.TypeToken;
import com.galravio.models.CouponObject;

import java.util.ArrayList;

class CouponTypeToken extends TypeToken<ArrayList<CouponObject>> {
    final CouponListCallback owner;

    CouponTypeToken(CouponListCallback owner) {
        this.owner = owner;
    }
}
