/*
 * Parcelable ad model that holds a server ad record and turns a tap into navigation. actionExce
 * dispatches on action: inside opens the in-app web view, outside hands the URL to the system
 * viewer, dial places a call, push starts an activity in the activitys package named by url, and
 * app does nothing. The Parcel constructor and writeToParcel must read and write fields in the
 * same order, or unparcelled objects get shifted values.
 */
package com.galravio.models;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galravio.app.ApiUrls;
import com.galravio.activitys.LoginActivity;
import com.galravio.activitys.WebviewActivity;
import com.galravio.app.SessionManager;
import com.galravio.util.CommonUtils;

import java.net.URLEncoder;
import java.util.Map;

public class AdsObject implements Parcelable {
  private static final String TAG = "SynH5LoginStatus";
  public String id;
  public String channelId;
  public String title;
  public String [] platformType;
  public String action; //outside, inside, dial, app, push
  public String url;
  public String next;
  public String previous;
  public String coverImg;
  public String sticky;
  public String  content;
  public String [] appChannels;
  public String [] appVersions;
  public long publishDate;
  public long recordTime;

  public String  parent;

  public AdsObject() {

  }

  /**
   * A null or empty action defaults to inside. The field itself is overwritten, so later calls
   * also see inside.
   */
  public void actionExce(Context ctx) {
    if(TextUtils.isEmpty(action))
      action = "inside";

    if("inside".equals(action)) {
      Map<String, String> params = CommonUtils.parseUrlParams(url);
      String targetUrl = url;
      // A URL whose query carries needToLogin=true needs a session. A logged-out user is sent to
      // LoginActivity and nothing else opens.
      if(params.containsKey("needToLogin") && params.get("needToLogin").equals("true")) {
        if(!SessionManager.isLoggedIn()) {
          ctx.startActivity(new Intent(ctx, LoginActivity.class));
          return;
        }
        // For a logged-in user, the original URL is encoded into the query of the session-sync
        // endpoint, together with the device IMEI and this ad's id.
        targetUrl = ApiUrls.syncSessionUrl + "?app=1&url=" + URLEncoder.encode(url) + "&imei=" + SessionManager.getImei(ctx) + "&id=" + id;
      }
      else {
        // Appends app=1 with ? or & depending on whether the URL already has a query. For example,
        // a.html becomes a.html?app=1 and a.html?x=1 becomes a.html?x=1&app=1.
        targetUrl = !url.contains("?") ? url + "?app=1" : url + "&app=1";
      }
      Intent intent = new Intent(ctx, WebviewActivity.class);
      intent.putExtra("url", targetUrl);
      intent.putExtra("title", title);
      ctx.startActivity(intent);
    } else if ("outside".equals(action)) {
      ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    } else if ("dial".equals(action)) {
      // url holds the number, and tel: is prefixed to build the call URI.
      ctx.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + url)));
    } else if ("app".equals(action)) {

    } else if ("push".equals(action)) {
      try {
        // url is a simple class name resolved under com.galravio.activitys. A failed lookup or
        // start is only printed.
        Intent intent = new Intent(ctx, Class.forName("com.galravio.activitys." + url));
        ctx.startActivity(intent);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }
  /**
   * Factory for an ad that carries only parent and action; every other field keeps its default.
   */
  static public AdsObject newInstance(String parent, String action) {
    AdsObject obj = new AdsObject();
    obj.parent = parent;
    obj.action = action;
    return obj;
  }

  /**
   * Reads in exactly the order writeToParcel writes, including url before platformType and parent
   * last.
   */
  protected AdsObject(Parcel in) {
    id = in.readString();
    channelId = in.readString();
    title = in.readString();
    url = in.readString();
    platformType = in.createStringArray();
    action = in.readString();
    next = in.readString();
    previous = in.readString();
    coverImg = in.readString();
    sticky = in.readString();
    content = in.readString();
    appChannels = in.createStringArray();
    appVersions = in.createStringArray();
    publishDate = in.readLong();
    recordTime = in.readLong();
    parent = in.readString();
  }

  public static final Creator<AdsObject> CREATOR = new Creator<AdsObject>() {
    @Override
    public AdsObject createFromParcel(Parcel in) {
      return new AdsObject(in);
    }

    @Override
    public AdsObject[] newArray(int size) {
      return new AdsObject[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(channelId);
    dest.writeString(title);
    dest.writeString(url);
    dest.writeStringArray(platformType);
    dest.writeString(action);
    dest.writeString(next);
    dest.writeString(previous);
    dest.writeString(coverImg);
    dest.writeString(sticky);
    dest.writeString(content);
    dest.writeStringArray(appChannels);
    dest.writeStringArray(appVersions);
    dest.writeLong(publishDate);
    dest.writeLong(recordTime);
    dest.writeString(parent);
  }
}
