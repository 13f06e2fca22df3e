/*
 * Always reports itself loaded; init and show post loaded() and closed() to the main looper, so
 * each fires after the call returns.
 */
package com.renviria.golddetectorapp23.core

import android.os.Handler
import android.os.Looper

class DummyAdapter : Adapter("Dummy", null) {
    override fun init() {
        HANDLER.post { this.loaded() }
    }

    override fun isLoaded(): Boolean {
        return true
    }

    override fun show(tag: String?) {
        HANDLER.post { this.closed() }
    }

    companion object {
        val HANDLER: Handler = Handler(Looper.getMainLooper())
    }
}
