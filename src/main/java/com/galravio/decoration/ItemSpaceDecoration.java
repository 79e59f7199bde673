package com.galravio.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ed;
import android.support.v7.widget.er;
import android.view.View;

/**
 * recycler view 分花线 recycler 间隔.
 */
public class ItemSpaceDecoration extends ed {

	private final int bottomSpace;

	public ItemSpaceDecoration(int bottomSpace) {
		this.bottomSpace = bottomSpace;
	}

	@Override
	public void a(Rect outRect, View view, RecyclerView parent,
			er state) {
		outRect.bottom = bottomSpace;
	}

}
