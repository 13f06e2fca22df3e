/*
 * Holds shared constants: a log tag, a key string, alarm-level bounds with a default, and a
 * default alarm. It also holds a detector-type enum whose parser falls back to METAL.
 */
package com.renviria.golddetectorapp23.metal_detector.utilities

import com.renviria.golddetectorapp23.metal_detector.models.MDAlarm

class MDConstants {
    companion object {
        const val TAG = "M_D_"

        const val DETECTOR_TYPE_NAME = "detector_type_name"
        const val ALARM_LEVEL_MIN = 75
        const val ALARM_LEVEL_MAX = 600
        const val ALARM_LEVEL_DEFAULT = 120

        val DEFAULT_ALARM = MDAlarm(1, "md_sound_1.ogg")
    }

    enum class DETECTOR_TYPE {
        METAL, GOLD;

        companion object {
            /**
             * valueOf is case-sensitive and throws on unknown names, so any input other than
             * "METAL" or "GOLD" (for example "gold") yields METAL.
             */
            fun toEnum(enumString: String): DETECTOR_TYPE {
                return try {
                    valueOf(enumString)
                } catch (ex: Exception) {
                    METAL
                }
            }
        }
    }
}
