/*
 * Fetches a list of strings from the server off the main thread, wraps each one in
 * AnalysisCompareDanmuItemEntity and publishes the result through read-only LiveData; nothing is
 * loaded until loadDanmu is called.
 */
package com.evnotra.crazy.ui.analysis

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnotra.crazy.https.TServerImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AnalysisCompareVModel : ViewModel() {
    private val danmuList = MutableLiveData<List<AnalysisCompareDanmuItemEntity>>()
    fun getDanmuList(): LiveData<List<AnalysisCompareDanmuItemEntity>> {
        return danmuList
    }

    fun loadDanmu() {
        viewModelScope.launch {
            danmuList.value = getDanmu().map {
                AnalysisCompareDanmuItemEntity(it)
            }
        }
    }

    private suspend fun getDanmu(): List<String> {
        return try {
            withContext(Dispatchers.IO) {
                // blockingFirst waits for the first emission, so it runs inside Dispatchers.IO;
                // any failure falls through to an empty list.
                val entity = TServerImpl.getAnalysisCompareDanmu().blockingFirst()
                entity.value
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

}
