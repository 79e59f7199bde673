package com.galravio.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.galravio.util.ShareHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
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
		// ERR_AUTH_DENIED falls through to finish(); ERR_USER_CANCEL and unlisted codes also finish.
		// Only ERR_OK with a type other than COMMAND_SENDMESSAGE_TO_WX leaves the activity open.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			Log.e("weixin", "用户取消,不处理");
			// falls through to finish()
		default:
			finish();
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			Log.v("weixin", "用户取消,不处理");
			finish();
			break;
		case BaseResp.ErrCode.ERR_OK:
			// only a response to a message sent to WeChat closes the screen
			if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
				finish();
			}
			break;
		}

	}
}
