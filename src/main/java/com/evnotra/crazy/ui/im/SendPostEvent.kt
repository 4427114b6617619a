/*
 * Wraps one MyPost entity, held read-only, as its only field.
 */
package com.evnotra.crazy.ui.im

import com.evnotra.crazy.entity.MyPost

data class SendPostEvent(val post: MyPost)
