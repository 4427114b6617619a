/*
 * Loads the AI chat analysis list one page at a time and deletes analyses, reporting each
 * operation's progress through LiveData of StatusResult. fetchData runs in viewModelScope and
 * posts a loading state. It then suspends while getAnalysisList blocks on the server stream on the
 * IO dispatcher. The shared page counter changes only on refresh or on a successful load.
 */
package com.evnotra.crazy.ui.aichat.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnotra.crazy.https.DialogErrorObserver
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.ui.aichat.entity.AiAnalysisDeleteData
import com.evnotra.crazy.ui.aichat.entity.AiChatAnalysisPageData
import com.evnotra.crazy.utils.StatusResult
import com.google.gson.JsonElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AiChatAnalysisVModel(application: Application) : AndroidViewModel(application) {

    /**
     * Last page that loaded successfully; 0 means none yet, so the next fetch asks for page 1.
     */
    private var page = 0
    private val analysisListData = MutableLiveData<StatusResult<List<AiChatAnalysisPageData.AiChatAnalysisListData>?>>()
    private val deleteResult = MutableLiveData<StatusResult<JsonElement>>()

    fun getAnalysisListLiveData(): LiveData<StatusResult<List<AiChatAnalysisPageData.AiChatAnalysisListData>?>> = analysisListData

    fun getDeleteResult(): LiveData<StatusResult<JsonElement>> = deleteResult

    fun fetchData(isRefresh: Boolean) {
        viewModelScope.launch {
            if (isRefresh) {
                // Example: after pages 1 to 3 have loaded, a refresh sets this to 0, the request
                // asks for page 1, and success sets the counter to 1, so the next load-more asks
                // for page 2.
                page = 0
            }
            analysisListData.value = StatusResult.loading()
            // The next page is requested, so the first request after a refresh asks for page 1; the
            // counter advances only when the request succeeds, so a retry fetches the same page.
            val mockList = getAnalysisList(page + 1)
            analysisListData.value = mockList
        }
    }

    private suspend fun getAnalysisList(page: Int): StatusResult<List<AiChatAnalysisPageData.AiChatAnalysisListData>?> {
        return withContext(Dispatchers.IO) {
            try {
                val result = TServerImpl.getChatAnalysisList(getApplication(), null, page)
                    // Rethrow so that blockingFirst surfaces the failure to the catch below
                    .doOnError { e: Throwable? -> throw Exception(e) }
                    .blockingFirst()
                // The qualifier is needed because the parameter shadows the field; this write runs
                // on the IO thread.
                this@AiChatAnalysisVModel.page = page
                StatusResult.success(result.list)
            } catch (e: Exception) {
                e.printStackTrace()
                StatusResult.failure(Throwable(e))
            }
        }
    }

    fun deleteAnalysis(data: List<AiAnalysisDeleteData>) {
        // Set synchronously, so callers must be on the main thread; only onNext is overridden
        // here, so this method itself posts no failure state.
        deleteResult.value = StatusResult.loading()
        TServerImpl.deleteAnalysisChat(getApplication(), data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DialogErrorObserver<JsonElement>() {
                override fun onNext(t: JsonElement) {
                    super.onNext(t)
                    deleteResult.value = StatusResult.success(t)
                }
            })
    }

}
