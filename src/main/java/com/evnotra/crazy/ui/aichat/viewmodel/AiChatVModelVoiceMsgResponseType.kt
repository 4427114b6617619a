/*
 * Gson TypeToken for BaseFiled<AiChatResponseStream>, the same captured type as the image and text
 * tokens.
 */
package com.evnotra.crazy.ui.aichat.viewmodel

import com.evnotra.crazy.ui.aichat.entity.AiChatResponseStream
import com.evnotra.crazy.entity.BaseFiled
import com.google.gson.reflect.TypeToken

internal class AiChatVModelVoiceMsgResponseType : TypeToken<BaseFiled<AiChatResponseStream>>()
