/*
 * Integer ids of the variables that data-binding layouts bind and notify.
 */
package com.jd.mca;

public class BR {
  /**
   * Zero stands for every property at once.
   */
  public static final int _all = 0;

  public static final int data = 1;

  public static final int viewModel = 2;
}
