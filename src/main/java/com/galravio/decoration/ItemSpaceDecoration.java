/*
 * Gives every RecyclerView item, including the last, the same bottom gap in pixels fixed at
 * construction; the other sides of the offset rect are left as they are.
 */
package com.galravio.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * recycler view 分花线 recycler 间隔.
 */
public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {

	private final int bottomSpace;

	public ItemSpaceDecoration(int bottomSpace) {
		this.bottomSpace = bottomSpace;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
			RecyclerView.State state) {
		outRect.bottom = bottomSpace;
	}

}
