/*
 * Holds the ImageView that AdsPagerAdapter uses as a whole ad row.
 */
package com.galravio.adapter;

import android.widget.ImageView;

class AdsViewHolder {
    ImageView image;
}
