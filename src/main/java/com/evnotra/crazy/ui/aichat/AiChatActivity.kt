/*
 * Hosts one AiChatFragment in the common container and hands back presses and new intents to it.
 * start puts a parent chat id and a chat id into the intent. It also sets CLEAR_TOP and
 * SINGLE_TOP, so an instance already on top gets onNewIntent instead of being recreated.
 * onNewIntent then forwards both ids to requestChatIfAbsent.
 */
package com.evnotra.crazy.ui.aichat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evnotra.crazy.databinding.ActivityCommonBinding
import com.evnotra.crazy.ui.base.BaseViewBindingActivity

class AiChatActivity : BaseViewBindingActivity<ActivityCommonBinding>() {

    val fragment by lazy { AiChatFragment() }

    override fun initUI() {
        super.initUI()
        // With commitAllowingStateLoss, the commit does not throw if state was already saved,
        // though the change can then be lost.
        supportFragmentManager.beginTransaction().replace(binding.container.id, fragment).commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        // A true result means the fragment handled the back press, so the activity does not
        // finish.
        if (fragment.onBackPressed()) return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUI()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.let {
            // Both ids default to 0 when the extra is missing.
            val pchatId = it.getIntExtra(KEY_PCHAT_ID, 0)
            val chatId = it.getIntExtra(KEY_CHAT_ID, 0)
            fragment.requestChatIfAbsent(from = pchatId, chatId = chatId)
        }
    }

    companion object {
        const val KEY_PCHAT_ID = "key_pchat_id"
        const val KEY_CHAT_ID = "key_chat_id"

        @JvmStatic
        fun start(context: Context, pchatId: Int = 0, chatId: Int = 0) {
            val intent = Intent(context, AiChatActivity::class.java).apply {
                putExtra(KEY_PCHAT_ID, pchatId)
                putExtra(KEY_CHAT_ID, chatId)
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // Together with SINGLE_TOP, this reuses the existing instance and clears anything
                // above it.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            context.startActivity(intent)
        }
    }
}
