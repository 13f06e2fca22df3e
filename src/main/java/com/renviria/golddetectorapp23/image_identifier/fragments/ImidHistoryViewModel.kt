/*
 * Holds the identification history list in LiveData for observers; setHistoryList assigns
 * synchronously, so it must be called on the main thread, and reads before any assignment get a
 * new empty list.
 */
package com.renviria.golddetectorapp23.image_identifier.fragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renviria.golddetectorapp23.image_identifier.models.ImidHistory

class ImidHistoryViewModel : ViewModel() {

    private val _historyList = MutableLiveData<List<ImidHistory>>()
    val historyList: MutableLiveData<List<ImidHistory>>
        get() = _historyList

    fun setHistoryList(historyListValue: List<ImidHistory>) {
        historyList.value = historyListValue
    }

    fun getHistoryListOrEmpty(): List<ImidHistory> {
        return historyList.value ?: ArrayList()
    }
}
