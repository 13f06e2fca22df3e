package com.renviria.golddetectorapp23.core.activities

import androidx.appcompat.app.AppCompatActivity

import com.renviria.golddetectorapp23.core.configurations.TutorialDesignConfiguration

/**
 * Host of TutorialFragment pages, which take their design from it.
 */
abstract class BaseTutorialActivity : AppCompatActivity() {
    abstract fun getDesign(): TutorialDesignConfiguration
}
