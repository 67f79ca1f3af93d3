/*
 * Plain holder of a title, an icon value and an unSize count.
 */
package com.solrenix.android.module_find.common.bean;

public class FindBean {

  public int unSize;
  public String title;
  public int icon;
}
