package com.evnotra.crazy.module.ovarian_reserve.presentation.main

import com.evnotra.crazy.entity.WeChatKefuEntity

// Uses the cached kefu info if present, otherwise loads it.
private suspend fun OvarianReserveIndexViewModel.kefu(): WeChatKefuEntity? =
    cachedKefu ?: fetchKefu()
