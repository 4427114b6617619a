package androidx.compose.ui.platform

/**
 * Interface to open generic URIs or links.
 */
interface UriHandler {
    /**
     * Opens the link or resource identified by the uri string.
     */
    fun openUri(uri: String)
}
