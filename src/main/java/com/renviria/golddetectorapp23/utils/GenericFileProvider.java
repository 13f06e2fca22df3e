/*
 * Subclasses FileProvider without overriding anything, so it keeps all of its behavior.
 */
package com.renviria.golddetectorapp23.utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
