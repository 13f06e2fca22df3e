/*
 * Holds one media item's content Uri, title, MIME type, added and modified times and duration,
 * with secondary constructors for items that lack times or a duration.
 */
package com.renviria.golddetectorapp23.model

import android.net.Uri

data class MymFile(
    var uriPath: Uri,
    var dataAdded: Long = 0,
    var dataModified: Long = 0,
    var title: String,
    var mimeType: String,
    var duration: Int = 0,
) {
    constructor(uriPath: Uri, dataAdded: Long, dataModified: Long, title: String, mimeType: String):this(uriPath, dataAdded, dataModified, title, mimeType, 0)

    constructor(uriPath: Uri, title: String, duration: Int, mimeType: String):this(uriPath,dataAdded = 0, dataModified = 0, title, mimeType, duration)
}
