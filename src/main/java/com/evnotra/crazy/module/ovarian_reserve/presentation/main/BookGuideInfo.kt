package com.evnotra.crazy.module.ovarian_reserve.presentation.main

// Uses the cached guide info if present, otherwise loads it.
private suspend fun OvarianReserveIndexViewModel.bookGuideInfo(): CharSequence? =
    cachedBookGuideInfo ?: fetchBookGuideInfo()
