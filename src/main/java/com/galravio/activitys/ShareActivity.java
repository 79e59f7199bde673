/*
 * Shows a bottom-anchored grid of share targets. When a tapped position matches a target, it sends
 * the promotion parsed from the intent's JSON extra to WeChat chat, WeChat Moments, QQ, Qzone or
 * Weibo through ShareHelper. ShareHelper is initialised in onCreate, before any tap or Weibo
 * result can use its APIs. Weibo results are read from the launching intent after recreation or
 * from onNewIntent, and both routes end in onResponse, which closes the screen.
 */
package com.galravio.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.gson.Gson;
import com.galravio.app.R;
import com.galravio.adapter.ShareDialogAdapter;
import com.galravio.models.PromoteObject;
import com.galravio.util.ShareHelper;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.tauth.IUiListener;

public class ShareActivity extends BaseActivity
        implements AdapterView.OnItemClickListener, IWeiboHandler.Response {
    public static final String TAG = "ShareActivity";
    /**
     * Grid positions double as target IDs, so the order of items in the grid adapter must match
     * these values, 0 to 4.
     */
    public static final int SHARE_WECHAT = 0;
    public static final int SHARE_WECHAT_MOMENTS = 1;
    public static final int SHARE_QQ = 2;
    public static final int SHARE_QZONE = 3;
    public static final int SHARE_WEIBO = 4;
    private PromoteObject promoteObject;
    private GridView gridView;
    /**
     * One callback, created per activity, receives the results of both QQ and Qzone shares.
     */
    final IUiListener tencentListener = new ShareListener(this);

    /**
     * Returns true only when WeChat is installed and reports an API level at least equal to the
     * timeline level. Otherwise it shows a toast giving the reason and returns false. Chat sharing
     * is held to the same level.
     */
    private boolean isWeixinReady() {
        if (!ShareHelper.getWechatApi().isWXAppInstalled()) {
            showToast("请安装微信！");
        } else if (ShareHelper.getWechatApi().getWXAppSupportAPI() < Build.TIMELINE_SUPPORTED_SDK_INT) {
            showToast("请升级微信，当前版本不支持！");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        // Any Weibo response, successful or not, closes the share screen.
        finish();
        Log.i(TAG, "Demo   WB Shear  Activity onResponse ");
        if (baseResponse != null) {
            switch (baseResponse.errCode) {
            default:
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected void initViews() {
        getWindow().setGravity(Gravity.BOTTOM);
        gridView = (GridView)findViewById(R.id.gv);
        gridView.setAdapter(new ShareDialogAdapter());
        gridView.setOnItemClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the JSON extra the promotion stays null, and every tap is ignored.
        String promoteString = getIntent().getStringExtra(EXTRA_JSON_OBJECT);
        if (promoteString != null) {
            promoteObject = new Gson().fromJson(promoteString, PromoteObject.class);
        }
        ShareHelper.init(this);

        ShareHelper.getWeiboShareApi().registerApp();
        // On recreation, the launching intent is passed to the Weibo API so that any result it
        // carries reaches onResponse.
        if (savedInstanceState != null) {
            ShareHelper.getWeiboShareApi().handleWeiboResponse(getIntent(), this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (promoteObject != null) {
            switch (position) {
            case SHARE_WECHAT: {
                if (isWeixinReady()) {
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.logo_galravio);
                    // The logo is decoded again on every tap and passed as the thumbnail. The
                    // Session scene sends the page to a chat.
                    ShareHelper.shareWebpageToWechat(this, promoteObject.wxShare.title, promoteObject.wxShare.desc, bmp, promoteObject.wxShare.link, SendMessageToWX.Req.WXSceneSession);
                }
            } break;
            case SHARE_WECHAT_MOMENTS: {
                if (isWeixinReady()) {
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.logo_galravio);
                    // Moments use the wxShareSingle title and description, the wxShare link, and
                    // the Timeline scene.
                    ShareHelper.shareWebpageToWechat(this, promoteObject.wxShareSingle.title, promoteObject.wxShareSingle.desc, bmp, promoteObject.wxShare.link, SendMessageToWX.Req.WXSceneTimeline);
                }
            } break;
            case SHARE_QQ: {
                // QQ and Qzone send the same qqShare content and report their results to
                // tencentListener.
                ShareHelper.shareToQq(this, promoteObject.qqShare.title, promoteObject.qqShare.desc,
                        promoteObject.qqShare.imgUrl, promoteObject.qqShare.link, tencentListener);
            } break;
            case SHARE_QZONE: {
                ShareHelper.shareToQzone(this, promoteObject.qqShare.title, promoteObject.qqShare.desc,
                        promoteObject.qqShare.imgUrl, promoteObject.qqShare.link, tencentListener);
            } break;
            case SHARE_WEIBO: {
                ShareHelper.shareWebpageToWeibo(this, promoteObject.weiboShare.title, promoteObject.weiboShare.desc,
                        promoteObject.weiboShare.imgUrl, promoteObject.weiboShare.link);
            } break;
            default:
                break;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent delivered to the running activity is also passed to the Weibo API, so a
        // share result arriving this way ends in onResponse.
        super.onNewIntent(intent);
        ShareHelper.getWeiboShareApi().handleWeiboResponse(intent, this);
    }
}
