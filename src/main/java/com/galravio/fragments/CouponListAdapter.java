package com.galravio.fragments;

import android.content.Context;

import com.galravio.adapter.BaseListAdapter;
import com.galravio.adapter.ViewHolder;

/**
 * CouponObject here is a type parameter rather than a model class, so callers fix the element
 * type.
 */
class CouponListAdapter<CouponObject> extends BaseListAdapter<CouponObject> {
    final CouponFragment fragment;

    public CouponListAdapter(CouponFragment couponFragment, Context context, int... iArr) {
        super(context, iArr);
        this.fragment = couponFragment;
    }

    @Override
    public void convert(ViewHolder holder, int position, CouponObject data) {
    }
}
