package com.galravio.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.galravio.util.ShareHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ShareHelper.getWechatApi().handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent() calls return this one, not the launching
		// intent.
		setIntent(intent);
		ShareHelper.getWechatApi().handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		Log.v("weixin", "onReq");
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {

		int type = resp.getType();
		// Code -4 falls through to finish(); -2 and unlisted codes also finish. Only code 0 with a
		// type other than 2 leaves the activity open.
		switch (resp.errCode) {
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
