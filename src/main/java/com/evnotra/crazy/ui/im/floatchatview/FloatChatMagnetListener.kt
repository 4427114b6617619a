package com.evnotra.crazy.ui.im.floatchatview

import android.view.View
import android.view.ViewGroup
import com.evnotra.crazy.utils.Tools
import com.imuxuan.floatingview.FloatingMagnetView
import com.imuxuan.floatingview.MagnetViewListener

class FloatChatMagnetListener : MagnetViewListener {
    override fun onRemove(magnetView: FloatingMagnetView) {
    }

    override fun onClick(magnetView: FloatingMagnetView) {
        val floatChatExpandView = FloatChatExpandView((magnetView.parent as View).context)
        floatChatExpandView.post {
            floatChatExpandView.loadConversations(FloatChatViewManager.floatChatConversation)
        }


        Tools.findActivity((magnetView.parent as View).context)?.addContentView(
            floatChatExpandView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }
}
