package com.evnotra.crazy.module.weight.presentation.allrecords.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnotra.crazy.db.Calendar
import com.evnotra.crazy.module.weight.data.WeightRepository
import kotlinx.coroutines.launch

/** Every weight record, newest first. */
class WeightAllRecordVModel : ViewModel() {

    private val repository = WeightRepository()
    private val recordList = MutableLiveData<List<Calendar>>()

    fun getRecordList(): LiveData<List<Calendar>> = recordList

    fun loadRecords() {
        viewModelScope.launch {
            recordList.value = repository.getAllWeights(true)
        }
    }
}
