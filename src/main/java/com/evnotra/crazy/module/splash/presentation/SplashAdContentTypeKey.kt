/*
 * Maps a lazy-list index to a content type by applying the given function to that item.
 */
package com.evnotra.crazy.module.splash.presentation

class SplashAdContentTypeKey(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
