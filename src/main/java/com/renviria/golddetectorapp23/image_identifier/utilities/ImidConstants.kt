/*
 * Holds the fixed keys, a score constant and a log tag shared by the image identifier code, plus
 * the enum of the two identifier kinds with a lenient parser.
 */
package com.renviria.golddetectorapp23.image_identifier.utilities

class ImidConstants {
    companion object {
        const val FOLDER_NAME = "ImageIdentifier"

        const val IDENTIFIER_TYPE_NAME = "identifier_type_name"
        const val QUERY_NAME = "query_name"
        const val RECOGNITION_LIST_NAME = "recognition_list_name"

        // Constants that control the behavior of the recognition model.
        const val THRESHOLD_SCORE = 40
        const val INVALID = "invalid"

        const val TAG = "ImageIdentifier"
    }

    enum class IDENTIFIER_TYPE {
        ROCK, COIN;

        companion object {
            /**
             * valueOf needs the exact constant name, so "COIN" gives COIN, but "coin" or any
             * unknown text lands in the catch and yields ROCK; this never throws.
             */
            fun toEnum(enumString: String): IDENTIFIER_TYPE {
                return try {
                    valueOf(enumString)
                } catch (e: Exception) {
                    // For error cases
                    ROCK
                }
            }
        }
    }
}
