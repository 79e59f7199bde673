/*
 * Opens InvestBuyActivity for a tapped invest item. The item is passed to the new screen as a Gson
 * JSON string under EXTRA_JSON_OBJECT.
 */
package com.galravio.fragments;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.galravio.activitys.InvestBuyActivity;
import com.galravio.adapter.OnItemClickListener;
import com.galravio.app.AppConstants;
import com.galravio.models.InvestObject;

class InvestItemClickListener implements OnItemClickListener<InvestObject> {
    final InvestFragment fragment;

    InvestItemClickListener(InvestFragment investFragment) {
        this.fragment = investFragment;
    }

    @Override
    public void onItemClick(View itemView, int position, InvestObject item) {
        // A null item, which getInvestItem returns for the header position, opens nothing.
        if (item != null) {
            Intent intent = new Intent(this.fragment.getContext(), InvestBuyActivity.class);
            // The new activity receives a JSON copy, so changes it makes do not reach this object.
            intent.putExtra(AppConstants.EXTRA_JSON_OBJECT, new Gson().toJson(item));
            this.fragment.startActivity(intent);
        }
    }
}
