/*
 * Bank card model whose getters mask the account number and load the bank's logo from app assets
 * at bank/<bank>.png.
 */
package com.galravio.models;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class BankObject extends BaseObject {
  public static final Map<String, String> ICONS = new HashMap<>();

  public String bank;
  public String bankName;
  public String name;
  public String account;
  public boolean defaultAccount;
  public boolean express;
  public boolean valid;

  public String getBankAccount() {
    // Keeps the first and last four characters, so 1234567890123456 becomes 1234********3456.
    return digstFormat(account, 4, 4);
  }

  /**
   * Returns null when the asset cannot be opened or read. The stack trace is printed and no
   * exception escapes.
   */
  public Bitmap getBankIcon(Context ctx)  {
    AssetManager am = ctx.getResources().getAssets();
    Bitmap bmp = null;
    try {
      InputStream is = am.open("bank/" + bank + ".png");
      bmp = BitmapFactory.decodeStream(is);
      is.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return bmp;
  }
}
