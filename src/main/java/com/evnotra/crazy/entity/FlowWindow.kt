/*
 * Holds three non-null strings: title, img_url and jump_link.
 */
package com.evnotra.crazy.entity

data class FlowWindow(val title: String, val img_url: String, val jump_link: String)
