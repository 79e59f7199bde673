package com.galravio.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.galravio.util.ShareHelper;
import com.tencent.mm.sdk.e.a;
import com.tencent.mm.sdk.h.b;

public class WXEntryActivity extends Activity implements b {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ShareHelper.getWechatApi().a(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent() calls return this one, not the launching
		// intent.
		setIntent(intent);
		ShareHelper.getWechatApi().a(intent, this);
	}

	@Override
	public void a(a req) {
		Log.v("weixin", "onReq");
		finish();
	}

	@Override
	public void a(com.tencent.mm.sdk.e.b resp) {

		int type = resp.a();
		// Code -4 falls through to finish(); -2 and unlisted codes also finish. Only code 0 with a
		// type other than 2 leaves the activity open.
		switch (resp.a_3) {
		case -4:
			Log.e("weixin", "用户取消,不处理");
			// falls through to finish()
		default:
			finish();
			break;
		case -2:
			Log.v("weixin", "用户取消,不处理");
			finish();
			break;
		case 0:
			// only a response of type 2 closes the screen
			if (type != 1 && type == 2) {
				finish();
			}
			break;
		}

	}
}
