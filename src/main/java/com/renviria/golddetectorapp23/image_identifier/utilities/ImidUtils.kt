/*
 * Maps an identifier type to what the identifier screens need for it: the model and label asset
 * file names, a bare model name, and localized strings from R.string. Each function branches on
 * ROCK or COIN and returns an empty string when the type is null. The functions that take a
 * Context also return an empty string for a null context, and they check this before the type.
 * Nothing keeps state, so the calls can come in any order.
 */
package com.renviria.golddetectorapp23.image_identifier.utilities

import android.content.Context
import com.renviria.golddetectorapp23.image_identifier.R

class ImidUtils {
    companion object {

        /**
         * The parameter is nullable, so the else branch is reached only for null, and the caller
         * gets an empty name back instead of an exception.
         */
        fun getModelAssetName(identifierType: ImidConstants.IDENTIFIER_TYPE?): String {
            return when (identifierType) {
                ImidConstants.IDENTIFIER_TYPE.ROCK -> {
                    "rock_model.tflite"
                }
                ImidConstants.IDENTIFIER_TYPE.COIN -> {
                    "my_model_dynamic.tflite"
                }
                else -> {
                    ""
                }
            }
        }

        /**
         * For one type, this function and getModelAssetName give a pair: ROCK yields
         * rock_model.tflite with rock_labels.txt, and COIN yields my_model_dynamic.tflite with
         * coin_labels.txt.
         */
        fun getLabelName(identifierType: ImidConstants.IDENTIFIER_TYPE?): String {
            return when (identifierType) {
                ImidConstants.IDENTIFIER_TYPE.ROCK -> {
                    "rock_labels.txt"
                }
                ImidConstants.IDENTIFIER_TYPE.COIN -> {
                    "coin_labels.txt"
                }
                else -> {
                    ""
                }
            }
        }

        /**
         * Unlike getModelAssetName, this returns a name with no extension, and for COIN it differs
         * from the asset file's stem: coin_model against my_model_dynamic.tflite.
         */
        fun getModelName(identifierType: ImidConstants.IDENTIFIER_TYPE?): String {
            return when (identifierType) {
                ImidConstants.IDENTIFIER_TYPE.ROCK -> {
                    "rock_model"
                }
                ImidConstants.IDENTIFIER_TYPE.COIN -> {
                    "coin_model"
                }
                else -> {
                    ""
                }
            }
        }

        /**
         * The null-context check comes first, so a null context returns an empty string even for a
         * valid type.
         */
        fun getIdentifierName(context: Context?, identifierType: ImidConstants.IDENTIFIER_TYPE?): String {
            if (context == null) {
                return ""
            }

            return when (identifierType) {
                ImidConstants.IDENTIFIER_TYPE.ROCK -> {
                    // The return inside the branch leaves the function at once; the result matches
                    // using the when's value, as the later getters do.
                    return context.getString(R.string.imid_rock_identifier)
                }
                ImidConstants.IDENTIFIER_TYPE.COIN -> {
                    return context.getString(R.string.imid_coin_identifier)
                }

                else -> {
                    ""
                }
            }
        }

        /**
         * Handles nulls like getIdentifierName but returns the description text for the type.
         */
        fun getIdentifierDescription(context: Context?, identifierType: ImidConstants.IDENTIFIER_TYPE?): String {
            if (context == null) {
                return ""
            }

            return when (identifierType) {
                ImidConstants.IDENTIFIER_TYPE.ROCK -> {
                    return context.getString(R.string.imid_rock_description)
                }
                ImidConstants.IDENTIFIER_TYPE.COIN -> {
                    return context.getString(R.string.imid_coin_description)
                }
                else -> {
                    ""
                }
            }
        }

        /**
         * A null context and a null type both give an empty string, so the caller cannot tell
         * which input was missing.
         */
        fun getIdentifierHistoryName(context: Context?, identifierType: ImidConstants.IDENTIFIER_TYPE?): String {
            if (context == null) {
                return ""
            }

            return when (identifierType) {
                ImidConstants.IDENTIFIER_TYPE.ROCK -> {
                    context.getString(R.string.imid_rock_history)
                }
                ImidConstants.IDENTIFIER_TYPE.COIN -> {
                    context.getString(R.string.imid_coin_history)
                }
                else -> {
                    ""
                }
            }
        }

        fun getIdentifierListName(context: Context?, identifierType: ImidConstants.IDENTIFIER_TYPE?): String {
            if (context == null) {
                return ""
            }

            return when (identifierType) {
                ImidConstants.IDENTIFIER_TYPE.ROCK -> {
                    context.getString(R.string.imid_rock_list)
                }
                ImidConstants.IDENTIFIER_TYPE.COIN -> {
                    context.getString(R.string.imid_coin_list)
                }
                else -> {
                    ""
                }
            }
        }

        fun getIdentifierTitleType(context: Context?, identifierType: ImidConstants.IDENTIFIER_TYPE?): String {
            if (context == null) {
                return ""
            }

            return when (identifierType) {
                ImidConstants.IDENTIFIER_TYPE.ROCK -> {
                    context.getString(R.string.imid_rock_type)
                }
                ImidConstants.IDENTIFIER_TYPE.COIN -> {
                    context.getString(R.string.imid_coin_type)
                }
                else -> {
                    ""
                }
            }
        }

        /**
         * Follows the same pattern: the context is checked first, then one string resource is
         * chosen for each type.
         */
        fun getIdentifierTitleMoreResults(context: Context?, identifierType: ImidConstants.IDENTIFIER_TYPE?): String {
            if (context == null) {
                return ""
            }

            return when (identifierType) {
                ImidConstants.IDENTIFIER_TYPE.ROCK -> {
                    context.getString(R.string.imid_rock_more_results)
                }
                ImidConstants.IDENTIFIER_TYPE.COIN -> {
                    context.getString(R.string.imid_coin_more_results)
                }
                else -> {
                    ""
                }
            }
        }

    }
}
