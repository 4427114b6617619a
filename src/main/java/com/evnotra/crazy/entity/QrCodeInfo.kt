/*
 * Carries a user's id, name, avatar and QR code, defaulting to 0 or null.
 */
package com.evnotra.crazy.entity

data class QrCodeInfo(val uid: Int = 0, val username: String? = null, val avatar: String? = null, val qrcode: String? = null) : JsonTag
