/*
 * Subclass that keeps List<MessageEntity> as a runtime type for Gson parsing.
 */
package com.evnotra.crazy.ui.communitys.post.detail

import com.evnotra.crazy.entity.MessageEntity
import com.google.gson.reflect.TypeToken

class MessageListTypeToken : TypeToken<List<MessageEntity>>()
