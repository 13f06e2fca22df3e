/*
 * Holds the binding id 0, which the binder mapper maps to "_all".
 */
package com.renviria.golddetectorapp23.image_identifier;

public class BR {
  public static final int _all = 0;
}
