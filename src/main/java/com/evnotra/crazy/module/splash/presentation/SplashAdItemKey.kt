/*
 * Maps a lazy-list index to an item key by applying the key function to that item.
 */
package com.evnotra.crazy.module.splash.presentation

class SplashAdItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
