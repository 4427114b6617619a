/*
 * Wraps Observable, Single, Completable and Maybe streams so a progress dialog is visible while
 * they run. Each apply call builds one dialog and shows it from the activity's UI thread when a
 * subscriber arrives. It also moves the downstream to the main thread before the callbacks that
 * dismiss the dialog on termination or disposal. When dialogEnabled is false the upstream is
 * returned unchanged and no dialog is created. Subclasses can replace the dialog by overriding
 * createProgressDialog.
 */
package com.evnotra.lib.bznettools

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import io.reactivex.Completable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.MaybeTransformer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

open class ProgressDialogTransformer<T> @JvmOverloads constructor(
    val activity: Activity,
    val message: String? = "正在加载...",
    val dialogEnabled: Boolean = true,
) : ObservableTransformer<T, T>, SingleTransformer<T, T>, CompletableTransformer, MaybeTransformer<T, T> {

    override fun apply(upstream: Single<T>): SingleSource<T> {
        return if (dialogEnabled) {
            // One dialog is made per apply call, so every subscription to the composed stream
            // shares it.
            val dialog = createProgressDialog(activity, message)
            // The dialog is shown through the activity's UI thread and dismissed on the scheduler from
            // AndroidSchedulers.mainThread().
            upstream.observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { activity.runOnUiThread { showDialog(dialog) } }.doOnSuccess { dismissDialog(dialog) }
                .doOnError { dismissDialog(dialog) }.doOnDispose { dismissDialog(dialog) }
        } else {
            upstream
        }
    }

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        return if (dialogEnabled) {
            val dialog = createProgressDialog(activity, message)
            // Dismissal happens on the first item, on completion, on an error or on disposal.
            upstream.observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { activity.runOnUiThread { showDialog(dialog) } }
                .doOnNext { dismissDialog(dialog) }.doOnError { dismissDialog(dialog) }
                .doOnComplete { dismissDialog(dialog) }.doOnDispose { dismissDialog(dialog) }
        } else {
            upstream
        }
    }

    override fun apply(upstream: Completable): CompletableSource {
        return if (dialogEnabled) {
            val dialog = createProgressDialog(activity, message)
            // A Completable emits no items, so only completion, error and disposal close the
            // dialog.
            upstream.observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { activity.runOnUiThread { showDialog(dialog) } }
                .doOnComplete { dismissDialog(dialog) }.doOnError { dismissDialog(dialog) }.doOnDispose { dismissDialog(dialog) }
        } else {
            upstream
        }
    }

    override fun apply(upstream: Maybe<T>): MaybeSource<T> {
        return if (dialogEnabled) {
            val dialog = createProgressDialog(activity, message)
            // This stream type has three dismiss callbacks, one per way it can end, and one on
            // disposal, so the dialog closes whichever way it finishes.
            upstream.observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { activity.runOnUiThread { showDialog(dialog) } }.doOnComplete { dismissDialog(dialog) }
                .doOnSuccess { dismissDialog(dialog) }.doOnError { dismissDialog(dialog) }.doOnDispose { dismissDialog(dialog) }
        } else {
            upstream
        }
    }

    fun dismissDialog(dialog: Dialog?) {
        // Skipping a dialog that is not showing makes repeated calls harmless, e.g. an error
        // followed by disposal.
        dialog?.takeIf {
            it.isShowing
        }?.dismiss()
    }

    fun showDialog(dialog: Dialog?) {
        // The isShowing check keeps a second subscription from showing the shared dialog again.
        dialog?.takeIf {
            !it.isShowing
        }?.show()
    }

    /**
     * An override may return any Dialog, or null, in which case showDialog and dismissDialog do
     * nothing.
     */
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
