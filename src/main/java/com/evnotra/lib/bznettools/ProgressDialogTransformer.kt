package com.evnotra.lib.bznettools

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import kb.a_2
import kb.e0_2
import kb.f0_2
import kb.g_2
import kb.h_2
import kb.i0_2
import kb.o0_2
import kb.p0_2
import kb.q_2
import kb.w_2
import kb.x_2
import kb.z_2

open class ProgressDialogTransformer<T> @JvmOverloads constructor(
    val activity: Activity,
    val message: String? = "正在加载...",
    val dialogEnabled: Boolean = true,
) : f0_2<T, T>, p0_2<T, T>, h_2, x_2<T, T> {

    override fun c(upstream: i0_2<T>): o0_2<T> {
        return if (dialogEnabled) {
            // A new dialog is built for each transformed stream, so separate subscriptions never
            // share one dialog.
            val dialog = createProgressDialog(activity, message)
            // Callbacks run on the scheduler from nb.a_2.c(), so the dialog is shown and dismissed
            // on that thread.
            upstream.H0(nb.a_2.c()).T { showDialog(dialog) }.U { dismissDialog(dialog) }
                .R { dismissDialog(dialog) }
        } else {
            upstream
        }
    }

    override fun b(upstream: z_2<T>): e0_2<T> {
        return if (dialogEnabled) {
            val dialog = createProgressDialog(activity, message)
            // Dismissal happens on the first item or on an error; a stream that completes with no
            // items leaves the dialog showing.
            upstream.observeOn(nb.a_2.c()).doOnSubscribe { showDialog(dialog) }
                .doOnNext { dismissDialog(dialog) }.doOnError { dismissDialog(dialog) }
        } else {
            upstream
        }
    }

    override fun a(upstream: a_2): g_2 {
        return if (dialogEnabled) {
            val dialog = createProgressDialog(activity, message)
            upstream.n0(nb.a_2.c()).N { showDialog(dialog) }
                .I { dismissDialog(dialog) }.K { dismissDialog(dialog) }
        } else {
            upstream
        }
    }

    override fun e(upstream: q_2<T>): w_2<T> {
        return if (dialogEnabled) {
            val dialog = createProgressDialog(activity, message)
            // This stream type has three dismiss callbacks, one per way it can end, so the dialog
            // closes whichever way it finishes.
            upstream.P0(nb.a_2.c()).T { showDialog(dialog) }.P { dismissDialog(dialog) }
                .U { dismissDialog(dialog) }.R { dismissDialog(dialog) }
        } else {
            upstream
        }
    }

    /**
     * Null or already-hidden dialogs are ignored, so several end callbacks calling this is
     * harmless.
     */
    fun dismissDialog(dialog: Dialog?) {
        dialog?.takeIf {
            it.isShowing
        }?.dismiss()
    }

    /**
     * Skipping a dialog that is already showing means a repeated subscribe callback does not show
     * it twice.
     */
    fun showDialog(dialog: Dialog?) {
        dialog?.takeIf {
            !it.isShowing
        }?.show()
    }

    @Suppress("DEPRECATION")
    open fun createProgressDialog(
        activity: Activity?,
        message: String?,
    ): Dialog? {
        val dialog = ProgressDialog(activity)
        dialog.setMessage(message)
        return dialog
    }
}
