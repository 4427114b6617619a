/*
 * Identifies one analysis entry by chat id, date and column name.
 */
package com.evnotra.crazy.ui.aichat.entity

import com.evnotra.crazy.entity.JsonTag

data class AiAnalysisDeleteData(val chat_id: Int, val date: String, val col_name: String) : JsonTag
