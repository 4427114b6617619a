package com.evnotra.crazy.module.ovarian_reserve.presentation.main

import android.app.Application
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnotra.crazy.R
import com.evnotra.crazy.db.DbNormalUtils
import com.evnotra.crazy.db.OvarianReserve
import com.evnotra.crazy.entity.HormoneBook
import com.evnotra.crazy.entity.WeChatKefuEntity
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.ui.other.activity.CommonActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The AMH reports of the ovarian reserve index, newest first, with the report guide and the
 * customer-service entry of this report type, each loaded once and then kept.
 */
class OvarianReserveIndexViewModel(application: Application) : AndroidViewModel(application) {

    private val mutableRecords = MutableLiveData<List<OvarianReserve>>()
    val records: LiveData<List<OvarianReserve>> = mutableRecords

    /** The guide text with its booking link; null until fetched, or when there is none. */
    var cachedBookGuideInfo: CharSequence? = null
        private set

    /** null until fetched, or when loading failed. */
    var cachedKefu: WeChatKefuEntity? = null
        private set

    fun loadRecords() {
        viewModelScope.launch {
            mutableRecords.value = withContext(Dispatchers.IO) {
                DbNormalUtils.getInstance(getApplication()).ovarianReservesOrdered
            }
        }
    }

    /** Loads the guide of the ovarian reserve report type; a failure is printed and gives null. */
    suspend fun fetchBookGuideInfo(): CharSequence? {
        val book = withContext(Dispatchers.IO) {
            try {
                TServerImpl.getHormoneBooks(getApplication()).blockingFirst()
                    .firstOrNull { it.sort == HORMONE_TYPE }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        cachedBookGuideInfo = book?.let { buildGuideText(it) }
        return cachedBookGuideInfo
    }

    /** Loads the customer-service entry; a failure is printed and gives null. */
    suspend fun fetchKefu(): WeChatKefuEntity? {
        cachedKefu = withContext(Dispatchers.IO) {
            try {
                TServerImpl.getWeChatKefu(KEFU_SCENE).blockingFirst()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        return cachedKefu
    }

    /**
     * The guide with the same six-space indent as the suggestions, followed by the booking button
     * text as a coloured link that opens the booking page.
     */
    private fun buildGuideText(book: HormoneBook): CharSequence? {
        val text = SpannableStringBuilder()
        if (!book.guide.isNullOrEmpty()) {
            text.append("      ").append(book.guide)
        }
        if (!book.button.isNullOrEmpty()) {
            val button = SpannableString(book.button)
            button.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (!book.url.isNullOrEmpty()) {
                        CommonActivity.openUrl(widget.context, book.url)
                    }
                }
            }, 0, button.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            button.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(getApplication(), R.color.hormone_book_color)),
                0, button.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text.append(button)
        }
        return if (text.isEmpty()) null else text
    }

    companion object {
        /** The report type code of ovarian reserve (HormoneBook.sort, hormone_type). */
        const val HORMONE_TYPE = 1
        const val KEFU_SCENE = "ovarian_function_test_sheet"
    }
}
