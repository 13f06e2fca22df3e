/*
 * Declares the only binding resource id, _all, with the value zero.
 */
package com.renviria.golddetectorapp23;

public class BR {
  public final static int _all = 0;
}
