/*
 * Event carrying an integer type; the companion defines three constants.
 */
package events

data class SingleNotificationEvent(val type: Int) {
    companion object {
        const val TYPE_INDEX_1 = 17
        const val TYPE_INDEX_2 = 34
        const val TYPE_INDEX_3 = 51
    }
}
