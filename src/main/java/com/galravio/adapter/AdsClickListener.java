/*
 * When an ad's image is clicked, runs that ad's actionExce with the pager adapter's context.
 */
package com.galravio.adapter;

import android.view.View;

import com.galravio.models.AdsObject;

class AdsClickListener implements View.OnClickListener {

    final AdsPagerAdapter adapter;
    final AdsObject ad;

    AdsClickListener(AdsPagerAdapter adapter, AdsObject ad) {
        this.adapter = adapter;
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {
        ad.actionExce(adapter.context);
    }
}
