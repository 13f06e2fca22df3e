/*
 * Stores image identifier state in the app's shared settings: one history list for each identifier
 * type, plus three Boolean flags. Each call builds a new SharedPrefUtils over ImageIdentifierApp's
 * settings, so nothing is cached here and the next get reads the last write. History updates are
 * read-modify-write: getHistoryList loads the stored list, addHistory or deleteHistory filters it,
 * and setHistoryList replaces the whole entry under that type's key.
 */
package com.renviria.golddetectorapp23.image_identifier.utilities

import com.google.gson.reflect.TypeToken
import com.renviria.golddetectorapp23.apputils.SharedPrefUtils
import com.renviria.golddetectorapp23.image_identifier.ImageIdentifierApp
import com.renviria.golddetectorapp23.image_identifier.models.ImidHistory

class ImidSharedPrefUtils {
    companion object {
        /**
         * Gson type token for ArrayList<ImidHistory>; generic type arguments are erased at
         * runtime, so getList needs it to know the element type when it deserializes.
         */
        private val listTypeHistory = object : TypeToken<ArrayList<ImidHistory>>() {}.type
        private const val FIRST_QUERY_KEY = "imid_first_query_key"
        private const val FIRST_SNAP_TRIPS_ROCK_KEY = "imid_first_snap_trips_rock_key"
        private const val FIRST_SNAP_TRIPS_COIN_KEY = "imid_first_snap_trips_coin_key"
        private const val HISTORY_ROCK_KEY = "imid_history_rock_key"
        private const val HISTORY_COIN_KEY = "imid_history_coin_key"

        // Get key
        private fun getKey(identifierType: ImidConstants.IDENTIFIER_TYPE): String {
            // The when covers both enum values without an else, so each type gets its own key and
            // rock and coin histories are stored apart.
            return when (identifierType) {
                ImidConstants.IDENTIFIER_TYPE.ROCK -> {
                    HISTORY_ROCK_KEY
                }
                ImidConstants.IDENTIFIER_TYPE.COIN -> {
                    HISTORY_COIN_KEY
                }
            }
        }


        //History save
        private fun setHistoryList(historyArrayList: ArrayList<ImidHistory>, identifierType: ImidConstants.IDENTIFIER_TYPE) {
            // Replaces the whole stored list for the type. Like every accessor here, this throws
            // NullPointerException if ImageIdentifierApp.getInstance() or its settings is null.
            SharedPrefUtils(ImageIdentifierApp.getInstance()?.settings!!).setArrayList(getKey(identifierType), historyArrayList)
        }

        /**
         * A null entry is ignored. An entry with the same photoUriString is dropped and the new
         * one is put first, so each photo appears once and the list runs newest first: [A, B, C]
         * plus a new B gives [B, A, C].
         */
        fun addHistory(
            imidHistory: ImidHistory?,
            identifierType: ImidConstants.IDENTIFIER_TYPE
        ) {
            if (imidHistory == null) {
                return
            }

            val historyListOld = getHistoryList(identifierType)
            val historyListNew = mutableListOf<ImidHistory>()
            for (history in historyListOld) {
                if (history.photoUriString != imidHistory.photoUriString) {
                    historyListNew.add(history)
                }

            }
            historyListNew.add(0, imidHistory)
            setHistoryList(ArrayList(historyListNew), identifierType)
        }

        fun deleteHistory(imidHistory: ImidHistory, identifierType: ImidConstants.IDENTIFIER_TYPE) {
            val historyListOld: List<ImidHistory> = getHistoryList(identifierType)
            // Returning early skips a write when nothing is stored for this type.
            if (historyListOld.isEmpty()) {
                return
            }
            val historyListNew: MutableList<ImidHistory> = mutableListOf()
            for (history in historyListOld) {
                // Entries match on date here, not on photoUriString as in addHistory, so every
                // stored entry with the same date is removed, not just one.
                if (history.date != imidHistory.date) {
                    historyListNew.add(history)
                }
            }
            setHistoryList(ArrayList(historyListNew), identifierType)
        }

        /**
         * toMutableList returns a new list, so changes the caller makes to it are not stored until
         * they are passed back through setHistoryList.
         */
        fun getHistoryList(identifierType: ImidConstants.IDENTIFIER_TYPE): MutableList<ImidHistory> {
            return SharedPrefUtils(ImageIdentifierApp.getInstance()?.settings!!).getList<ImidHistory>(
                getKey(identifierType), listTypeHistory
            ).toMutableList()
        }

        fun setFirstSnapTripsRockShow(value: Boolean) {
            SharedPrefUtils(ImageIdentifierApp.getInstance()?.settings!!).setBoolean(FIRST_SNAP_TRIPS_ROCK_KEY, value)
        }

        /**
         * Each flag reads false until it is set, so on a fresh install all three flags read false.
         */
        fun isFirstSnapTripsRockShow(): Boolean {
            return SharedPrefUtils(ImageIdentifierApp.getInstance()?.settings!!).getBoolean(
                FIRST_SNAP_TRIPS_ROCK_KEY, false
            )
        }

        fun setFirstSnapTripsCoinShow(value: Boolean) {
            SharedPrefUtils(ImageIdentifierApp.getInstance()?.settings!!).setBoolean(FIRST_SNAP_TRIPS_COIN_KEY, value)
        }

        fun isFirstSnapTripsCoinShow(): Boolean {
            return SharedPrefUtils(ImageIdentifierApp.getInstance()?.settings!!).getBoolean(
                FIRST_SNAP_TRIPS_COIN_KEY, false
            )
        }

        /**
         * FIRST_QUERY_KEY is used only by setFirstKey and isFirstKey, and it does not depend on
         * the identifier type.
         */
        fun setFirstKey(value: Boolean) {
            SharedPrefUtils(ImageIdentifierApp.getInstance()?.settings!!).setBoolean(FIRST_QUERY_KEY, value)
        }

        fun isFirstKey(): Boolean {
            return SharedPrefUtils(ImageIdentifierApp.getInstance()?.settings!!).getBoolean(
                FIRST_QUERY_KEY, false
            )
        }
    }
}
