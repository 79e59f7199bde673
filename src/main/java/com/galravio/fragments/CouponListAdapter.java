package com.galravio.fragments;

import android.content.Context;

import com.galravio.adapter.BaseListAdapter;
import com.galravio.adapter.ViewHolder;

/**
 * E is a type parameter, so callers fix the element type.
 */
class CouponListAdapter<E> extends BaseListAdapter<E> {
    final CouponFragment fragment;

    public CouponListAdapter(CouponFragment fragment, Context context, int... layoutIds) {
        super(context, layoutIds);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, int position, E data) {
    }
}
