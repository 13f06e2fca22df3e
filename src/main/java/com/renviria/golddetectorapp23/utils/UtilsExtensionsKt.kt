/*
 * Runs onPreExecute and onPostExecute on the scope's dispatcher and doInBackground on
 * Dispatchers.IO, in that order, returning the Job for cancellation.
 */
@file:JvmName("UtilsExtensionsKt")

package com.renviria.golddetectorapp23.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun <R> CoroutineScope.executeAsyncTask(
    onPreExecute: () -> Unit,
    doInBackground: () -> R,
    onPostExecute: (R) -> Unit
): Job = launch {
    onPreExecute()
    val result = withContext(Dispatchers.IO) {
        doInBackground()
    }
    onPostExecute(result)
}
