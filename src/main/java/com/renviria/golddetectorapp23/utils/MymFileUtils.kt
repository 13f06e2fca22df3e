package com.renviria.golddetectorapp23.utils

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File

/**
 * Uses the receiver's runtime class simple name as the log tag.
 */
fun Any.logd(message: String) {
    Log.d(javaClass.simpleName, message)
}

object MymFileUtils {

    /**
     * A content Uri for the file from GenericFileProvider, whose authority the manifest declares as
     * the package name plus ".provider". The file must lie under a root of mym_provider_paths_utils.
     */
    fun getUriFromProvider(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".provider", file)
}
