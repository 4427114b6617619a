package com.evnotra.crazy.module.weight.presentation.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnotra.crazy.module.weight.data.WeightRepository
import com.evnotra.crazy.utils.Tools
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * The weight input dialog: the chosen day (today unless the dialog was opened on a record) with
 * the weight recorded on it, and saving a typed weight onto that day's record, marked for sync.
 */
class InputWeightVModel : ViewModel() {

    /** The shown day, whether it is today (no next day then), and its recorded weight in kg (0 for none). */
    data class DateState(val dateText: String, val isToday: Boolean, val weight: Double)

    data class ShowToast(val msg: String)

    object Dismiss

    private val repository = WeightRepository()
    private val dateStateLiveData = MutableLiveData<DateState>()
    private val eventLiveData = MutableLiveData<Any>()

    val dateState: LiveData<DateState> get() = dateStateLiveData
    val event: LiveData<Any> get() = eventLiveData

    private var date: LocalDate = LocalDate.now()

    /** @param timestamp seconds of a day to open on; 0 opens on today */
    fun setInitDate(timestamp: Long) {
        date = if (timestamp > 0) {
            java.time.Instant.ofEpochSecond(timestamp).atZone(ZoneId.systemDefault()).toLocalDate()
        } else {
            LocalDate.now()
        }
        loadDate()
    }

    /** Never goes past today. */
    fun nextDay(days: Int) {
        val next = date.plusDays(days.toLong())
        date = if (next.isAfter(LocalDate.now())) LocalDate.now() else next
        loadDate()
    }

    fun preDay(days: Int) {
        date = date.minusDays(days.toLong())
        loadDate()
    }

    /** @param value the typed weight in the shown unit; null when nothing was typed */
    fun saveWeight(value: Double?, unitIsKg: Boolean) {
        if (value == null || value <= 0) {
            eventLiveData.value = ShowToast("请输入体重")
            return
        }
        val kg = Tools.round(1, if (unitIsKg) value else Tools.lbToKg(value))
        viewModelScope.launch {
            val record = repository.getNotNullWeight(seconds())
            record.weight = kg
            repository.modifyWeight(record)
            eventLiveData.value = Dismiss
        }
    }

    private fun seconds(): Long = date.atStartOfDay(ZoneId.systemDefault()).toEpochSecond()

    private fun loadDate() {
        val day = date
        viewModelScope.launch {
            val weight = repository.getWeight(seconds())?.weight ?: 0.0
            dateStateLiveData.value = DateState(
                dateText = day.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
                isToday = day == LocalDate.now(),
                weight = weight,
            )
        }
    }
}
