/*
 * Holds the store listing URL prefix to which a package name is appended, exposed to Java as
 * AppUtilsKt.
 */
@file:JvmName("AppUtilsKt")

package com.renviria.golddetectorapp23.utilities

const val PLAY_STORE_URL = "https://play.google.com/store/apps/details?id="
