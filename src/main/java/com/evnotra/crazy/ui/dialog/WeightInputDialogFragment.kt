/*
 * Shows a weight-entry dialog whose behaviour is set by chained setters before it is shown,
 * because setupViews reads those fields only once. In normal mode, confirm passes the typed text
 * to the InputDialogListener and cancel dismisses the dialog. In standalone mode the record link
 * is hidden and the title is recentred. Its buttons then send the text to InputCallBack, either to
 * save and move to the next day or to finish. The kg/lb choice is stored in the shared SPUtil
 * preference and can be flipped from inside the dialog.
 */
package com.evnotra.crazy.ui.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.DWeightInputBinding
import com.evnotra.crazy.ui.weight.WeightBatchRecordActivity
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.lib.utilandview.utils.DensityUtil
import hirondelle.date4j.DateTime

class WeightInputDialogFragment : StyledDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): WeightInputDialogFragment {
            return WeightInputDialogFragment()
        }
    }

    private lateinit var binding: DWeightInputBinding

    /**
     * Set through setDate; the record screen receives null when it was not set.
     */
    private var date: DateTime? = null
    private var dismissCallback: DismissCallback? = null
    private var dismissOnConfirm: Boolean = true
    private var title: String? = null
    private var initialText: String? = null
    private var standalone: Boolean = false
    private var recordHidden: Boolean = false
    private var callBack: InputCallBack? = null
    private var onValueSetCallback: InputDialogListener? = null
    private var weightAutoAddPointWatcher: TextWatcher? = null

    /**
     * Only used in standalone mode: when true, the save button reports through the value-set
     * listener and dismisses, instead of calling onSaveNextDay.
     */
    private var finalStep: Boolean = false

    private val spUtil = SPUtil.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DWeightInputBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DWeightInputBinding.bind(view)
        setupViews()
    }

    /**
     * Reads the configuration fields once, so setters called after the view exists do not update
     * the UI. For example, standalone=true hides the record link, labels confirm "保存" or "保存，下一天"
     * and turns cancel into "完成".
     */
    private fun setupViews() {
        // The record link shows only when the dialog is neither standalone nor hidden through
        // hideRecord.
        binding.tvRecord.visibility = if (isStandalone() || recordHidden) View.GONE else View.VISIBLE
        if (!isStandalone() && !recordHidden) {
            binding.tvRecord.setOnClickListener { onRecordClick(it) }
        }

        binding.tvTitle.text = title
        if (isStandalone()) {
            // These fresh params take the place of the title's existing params, so only horizontal
            // centring and the 15dp top margin apply.
            val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            layoutParams.setMargins(0, DensityUtil.dip2px(15f), 0, 0)
            binding.tvTitle.layoutParams = layoutParams
        }

        binding.etTemperature.setBackgroundResource(if (spUtil.isKgUnit) R.drawable.cld_bg_inputkg else R.drawable.cld_bg_inputlb)
        // The watcher is attached before the initial text is set, so it also runs on that
        // prefilled value.
        weightAutoAddPointWatcher?.let {
            binding.etTemperature.addTextChangedListener(it)
        }

        if (!initialText.isNullOrEmpty()) {
            binding.etTemperature.setText(initialText)
            // Selecting all on focus lets the first keystroke replace the prefilled value.
            binding.etTemperature.setSelectAllOnFocus(true)
        }

        if (!isStandalone()) {
            binding.tvConfig.setOnClickListener { onConfirmClick(it) }
        } else {
            binding.tvConfig.text = if (isFinalStep()) "保存" else "保存，下一天"
            binding.tvConfig.setOnClickListener { onSaveClick(it) }
        }

        if (!isStandalone()) {
            binding.tvCancel.setOnClickListener { onCancelClick(it) }
        } else {
            binding.tvCancel.text = "完成"
            binding.tvCancel.setOnClickListener { onDoneClick(it) }
        }

        binding.changeUnit.setBackgroundResource(if (spUtil.isKgUnit) R.drawable.btn_weight_lb_sl else R.drawable.btn_weight_kg_sl)
        binding.changeUnit.setOnClickListener { onUnitChangeClick(it) }
    }

    private fun onRecordClick(v: View) {
        WeightBatchRecordActivity.start(v.context, date?.toString())
        dismiss()
    }

    /**
     * dismissOnConfirm starts true, and no setter shown changes it, so the dialog is dismissed and
     * dismissCallback runs before the value is reported; if it were false, only the listener would
     * be called.
     */
    private fun onConfirmClick(view: View) {
        if (dismissOnConfirm) {
            dismiss()
            dismissCallback?.onDismiss(this)
        }
        val text = binding.etTemperature.text.toString()
        onValueSetCallback?.onValueSet(this, text)
    }

    /**
     * Does nothing when no InputCallBack is set, even on the final step where the value-set
     * listener is used. On a non-final step the dialog stays open, and onSaveNextDay decides what
     * happens next.
     */
    private fun onSaveClick(view: View) {
        if (callBack != null) {
            val text = binding.etTemperature.text.toString()
            if (isFinalStep()) {
                onValueSetCallback?.onValueSet(this, text)
                dismiss()
            } else {
                callBack?.onSaveNextDay(this, text) //保存下一天
            }
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
        dismissCallback?.onDismiss(this)
    }

    /**
     * The dialog is not dismissed here; it stays open unless onFinish, which receives it, closes
     * it.
     */
    private fun onDoneClick(view: View) {
        val text = binding.etTemperature.text.toString()
        callBack?.onFinish(this, text) //完成
    }

    /**
     * Flips the shared unit preference, which other screens reading SPUtil also see. It clears the
     * input, since that value was typed in the old unit, and then redraws both backgrounds with
     * the same mapping as setupViews.
     */
    private fun onUnitChangeClick(v: View) {
        spUtil.isKgUnit = !spUtil.isKgUnit
        binding.etTemperature.setText("")
        binding.etTemperature.setBackgroundResource(if (spUtil.isKgUnit) R.drawable.cld_bg_inputkg else R.drawable.cld_bg_inputlb)
        v.setBackgroundResource(if (spUtil.isKgUnit) R.drawable.btn_weight_lb_sl else R.drawable.btn_weight_kg_sl)
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested right away, but the keyboard is toggled 200 ms later. This posted
        // task is never cancelled, which is why showKeyboard checks for a null activity.
        Handler(Looper.getMainLooper()).postDelayed({
            showKeyboard()
        }, 200)
        binding.etTemperature.requestFocus()
    }

    //显示虚拟键盘
    private fun showKeyboard() {
        if (activity != null) {
            // toggleSoftInput flips the keyboard's state, so if the keyboard is already up it gets
            // hidden.
            val imm = requireActivity().getSystemService("input_method") as InputMethodManager?
            imm?.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Only read in setupViews, so it takes effect only if called before the dialog is shown.
     */
    fun hideRecord(): WeightInputDialogFragment {
        recordHidden = true
        return this
    }

    fun isStandalone(): Boolean {
        return standalone
    }

    fun isFinalStep(): Boolean {
        return finalStep
    }

    fun setCallBack(callBack: InputCallBack): WeightInputDialogFragment {
        this.callBack = callBack
        return this
    }

    fun setStandalone(value: Boolean): WeightInputDialogFragment {
        standalone = value
        return this
    }

    fun setInitialText(text: String?): WeightInputDialogFragment {
        initialText = text
        return this
    }

    fun setFinalStep(value: Boolean): WeightInputDialogFragment {
        finalStep = value
        return this
    }

    fun setOnValueSetCallback(callback: InputDialogListener): WeightInputDialogFragment {
        onValueSetCallback = callback
        return this
    }

    fun setWeightAutoAddPointWatcher(watcher: TextWatcher): WeightInputDialogFragment {
        weightAutoAddPointWatcher = watcher
        return this
    }

    fun setTitle(title: String): WeightInputDialogFragment {
        this.title = title
        return this
    }

    fun setDate(date: DateTime?): WeightInputDialogFragment {
        this.date = date
        return this
    }

    /**
     * Only used in standalone mode: onSaveNextDay receives the raw text on non-final saves, and
     * onFinish receives it from the done button.
     */
    interface InputCallBack {
        fun onFinish(dialog: DialogFragment, value: String) //完成
        fun onSaveNextDay(dialog: DialogFragment, value: String) //保存下一天
    }
}
