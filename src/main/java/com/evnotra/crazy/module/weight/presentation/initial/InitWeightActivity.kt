package com.evnotra.crazy.module.weight.presentation.initial

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.InitWeightActivityBinding
import com.evnotra.crazy.db.DbNormalUtils
import com.evnotra.crazy.db.InitPersonal
import com.evnotra.crazy.db.Pregnancy
import com.evnotra.crazy.module.weight.data.InitPersonalRepository
import com.evnotra.crazy.module.weight.data.InitialWeightRepository
import com.evnotra.crazy.module.weight.data.WeightRepository
import com.evnotra.crazy.ui.base.BaseViewBindingActivity
import com.evnotra.crazy.ui.weight.WeightHelpActivity
import com.evnotra.crazy.utils.PeriodStateManager
import com.evnotra.crazy.utils.PregnancyHelper
import com.evnotra.crazy.utils.Tools
import com.evnotra.lib.utilandview.extension.onClick
import kotlinx.coroutines.launch

/**
 * First setup of the weight records: height, current weight and, in pregnancy, the weight before
 * pregnancy and the number of babies. Confirming saves them (height on the personal profile, the
 * weight as today's record, the pre-pregnancy weight and baby number on the pregnancy) and closes.
 */
class InitWeightActivity : BaseViewBindingActivity<InitWeightActivityBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, InitWeightActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val initPersonalRepository = InitPersonalRepository()
    private val weightRepository = WeightRepository()
    private val initialWeightRepository = InitialWeightRepository()
    private val inPregnancy by lazy { PeriodStateManager.getPregnancyStartDate() != null }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUI()
        loadValues()
    }

    override fun initUI() {
        super.initUI()
        getBinding().run {
            val pregnancyVisibility = if (inPregnancy) View.VISIBLE else View.GONE
            groupPreWeight.visibility = pregnancyVisibility
            groupBaby.visibility = pregnancyVisibility
            groupHeight.visibility = View.VISIBLE
            groupWeight.visibility = View.VISIBLE
            rulerHeight.parentScrollView = scrollView
            rulerHeight.onValueCHanged = { tvHeight.text = "${it}cm" }
            rulerWeight.setOnValueChangedListener { tvWeight.text = "${it}kg" }
            rulerPreWeight.setOnValueChangedListener { tvPreWeight.text = "${it}kg" }
            ivBack.onClick { finish() }
            ivHelp.onClick { WeightHelpActivity.launch(this@InitWeightActivity) }
            btnConfirm.onClick { save() }
        }
    }

    /** Puts the stored values (or common defaults) under the ruler pointers once they are laid out. */
    private fun loadValues() {
        lifecycleScope.launch {
            val personal = initPersonalRepository.getInitPersonal()
            val height = personal?.height?.takeIf { it > 0 }?.toInt() ?: 160
            val weight = weightRepository.getAllWeights(true).firstOrNull()?.weight?.takeIf { it > 0 } ?: 50.0
            val before = initialWeightRepository.getInitialWeight().takeIf { it > 0 } ?: weight
            val fetus = PregnancyHelper.getPregnancy()?.fetus ?: 0
            getBinding().run {
                root.post {
                    rulerHeight.currentValue = height
                    rulerWeight.setValue(weight.toFloat())
                    rulerPreWeight.setValue(before.toFloat())
                    tvHeight.text = "${height}cm"
                    tvWeight.text = "${weight}kg"
                    tvPreWeight.text = "${before}kg"
                }
                rgBaby.check(
                    when (fetus) {
                        1 -> R.id.rbDouble
                        2 -> R.id.rbMore
                        else -> R.id.rbSingle
                    }
                )
            }
        }
    }

    private fun save() {
        val binding = getBinding()
        val height = binding.rulerHeight.currentValue
        val weight = Tools.round(1, binding.rulerWeight.value.toDouble())
        val before = Tools.round(1, binding.rulerPreWeight.value.toDouble())
        // The number of babies is the chooser index: 0 single (also when not sure), 1 twins, 2 more.
        val fetus = when (binding.rgBaby.checkedRadioButtonId) {
            R.id.rbDouble -> 1
            R.id.rbMore -> 2
            else -> 0
        }
        lifecycleScope.launch {
            val personal = initPersonalRepository.getInitPersonal()
            if (personal == null) {
                initPersonalRepository.insertNewInitPersonal(InitPersonal().apply { this.height = height.toDouble() })
            } else {
                personal.height = height.toDouble()
                initPersonalRepository.modifyInitPersonal(personal)
            }
            val today = weightRepository.getNotNullWeight(System.currentTimeMillis() / 1000)
            today.weight = weight
            weightRepository.modifyWeight(today)
            if (inPregnancy) {
                initialWeightRepository.saveInitialWeight(before)
                val pregnancy = PregnancyHelper.getPregnancy() ?: Pregnancy().apply {
                    date = PregnancyHelper.getCurrentRecordDayIndex()
                }
                pregnancy.fetus = fetus
                DbNormalUtils.getInstance(CrazyApplication.getInstance()).updatePregnancySync(pregnancy)
            }
            finish()
        }
    }
}
