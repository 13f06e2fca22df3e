/*
 * Holds two public mutable label string lists and an identifier type, exposed only as read-only
 * LiveData. Observers can read and watch the type, but only setIdentifierType changes it.
 */
package com.renviria.golddetectorapp23.image_identifier.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renviria.golddetectorapp23.image_identifier.utilities.ImidConstants

// ViewModel for the fragments
class ImidViewModel : ViewModel() {
    val imageLabelList = mutableListOf<String>()
    val imageLabelEnglishList = mutableListOf<String>()

    // Identifier type held in the view model.
    private val _identifierType = MutableLiveData<ImidConstants.IDENTIFIER_TYPE>()
    val identifierType: LiveData<ImidConstants.IDENTIFIER_TYPE> = _identifierType

    fun setIdentifierType(identifier: ImidConstants.IDENTIFIER_TYPE) {
        // Assigning value must happen on the main thread; MutableLiveData throws otherwise.
        _identifierType.value = identifier
    }
}
