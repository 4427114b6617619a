/*
 * Draws one splash ad list item as a full-width image that Coil loads from the item, with 16dp
 * padding on each side.
 */
package com.evnotra.crazy.module.splash.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest

class SplashAdItemContent(
    private val items: List<Any?>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Every item must be a String, since a null or non-String value makes this cast throw.
        val item = items[index] as String
        val context = LocalContext.current
        // Crossfade is off, so the image appears without a fade. FillWidth scales it to the padded
        // width and keeps its aspect ratio. A null contentDescription marks it as decorative.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(item)
                .crossfade(false)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            contentScale = ContentScale.FillWidth,
        )
    }
}
