/*
 * Holds the one binding id, 0, meaning all properties changed.
 */
package com.renviria.golddetectorapp23.base;

public class BR {
    public static final int _all = 0;
}
