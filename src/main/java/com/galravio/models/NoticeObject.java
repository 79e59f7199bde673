/*
 * Notice item that holds a title and a URL.
 */
package com.galravio.models;

public class NoticeObject extends BaseObject {
  public String url;
  public String title;
}
