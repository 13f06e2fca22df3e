/*
 * Holds the single binding-resource id, _all, used by this module's mapper.
 */
package com.renviria.golddetectorapp23.metal_detector;

public class BR {
  public static final int _all = 0;
}
