/*
 * Shows a help page whose back arrow and start button both just close it. The launch helper
 * accepts any Context. When that context is not an Activity, it adds FLAG_ACTIVITY_NEW_TASK, which
 * Android requires when an activity is started from outside an activity's task.
 */
package com.jalnolor.bluetoothui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.jalnolor.bluetoothui.R
import com.jalnolor.bluetoothui.view.TopBar

import ble.thermometer.core.util.PageTracker

class ThermometerHelpActivity : AppCompatActivity(R.layout.thermometer_help_activity) {

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, ThermometerHelpActivity::class.java).apply {
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            })
        }
    }

    private val topBar: TopBar by lazy { requireViewById<TopBar>(R.id.topBar) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PageTracker.track(this)
        topBar.setOnTopBarClickListener(object : TopBar.OnTopBarClickListener {
            override fun leftClick() {
                finish()
            }
        })
    }

    /**
     * The View argument is unused; the button only closes the page, the same as the top bar's back
     * action.
     */
    fun onStartBtnClick(view: View) {
        finish()
    }
}
