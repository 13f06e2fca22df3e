/*
 * Nested placeholder interstitial config keyed "Dummy", whose adapter is always a new
 * DummyAdapter.
 */
package com.renviria.golddetectorapp23.core

import android.app.Activity

class MymConfigDummy {

    class Inters : MymConfigInters("Dummy") {

        override fun getAdapter(activity: Activity): Adapter {
            return DummyAdapter()
        }

    }
}
