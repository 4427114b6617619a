/*
 * Shows a summary of last cycle's emotion records: up to three top emotions, each with a count, a
 * name and an icon, then a three-segment proportion bar and a description. updateEmotions fills
 * the view from real data. It first sets the top rows, then turns the three category list sizes
 * into layout weights, margins and corner radii, and finally labels only the dominant segment and
 * picks the matching description. showPlaceholderData writes fixed sample values into the same
 * bound views instead.
 */
package com.evnotra.crazy.ui.periodanalysis

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.LastPeriodEmotionStateViewBinding
import com.evnotra.lib.utilandview.utils.DensityUtil.dip2px
import kotlin.math.max

class LastPeriodEmotionStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the layout's children straight into this
     * ConstraintLayout, so every binding field below refers to a child of this view.
     */
    private val binding = LastPeriodEmotionStateViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Indexed directly by an emotion key, so keys are expected in 0..9; the icon choice below
     * groups keys 0..4, 5..6 and 7..9.
     */
    private val emotionNames = arrayOf("无", "生气", "焦虑", "沮丧", "易怒", "疲惫", "敏感", "平静", "愉快", "亢奋")

    /**
     * Converted from dp to pixels once at construction and reused for every rounded bar segment.
     */
    private val cornerRadius = dip2px(15f).toFloat()

    /**
     * Each entry in top3 is an emotion key paired with its occurrences, and the count shown is the
     * size of that list. The three category lists are used only for their sizes.
     */
    @SuppressLint("SetTextI18n")
    fun updateEmotions(
        top3: List<Map.Entry<Int, List<Int>>>,
        negativeEmotions: List<Int>,
        neutralEmotions: List<Int>,
        positiveEmotions: List<Int>
    ) {
        // An empty top3 returns without touching anything, so the view keeps whatever it showed
        // before, such as placeholder data.
        if (top3.isNotEmpty()) {
            val size = top3.size
            binding.llTop1.visibility = if (size > 0) VISIBLE else GONE
            if (size > 0) {
                val element = top3[0]
                //设置TOP1情绪的数量、名称、图标
                binding.tvTop1Count.text = "${element.value.size}次"
                binding.tvTop1Name.text = emotionNames[element.key]

                // Keys below 5 get the negative icon, keys above 6 get the positive one, and keys
                // 5 and 6 get the neutral one; rows 2 and 3 repeat this rule.
                if (element.key < 5) {
                    binding.ivTop1Icon.setImageResource(R.drawable.analysis_emotion_negative)
                } else if (element.key > 6) {
                    binding.ivTop1Icon.setImageResource(R.drawable.analysis_emotion_positive)
                } else {
                    binding.ivTop1Icon.setImageResource(R.drawable.analysis_emotion_neutral)
                }
            }
            binding.llTop2.visibility = if (size > 1) VISIBLE else GONE
            if (size > 1) {
                val element = top3[1]
                //设置TOP2情绪的数量、名称、图标
                binding.tvTop2Count.text = "${element.value.size}次"
                binding.tvTop2Name.text = emotionNames[element.key]

                if (element.key < 5) {
                    binding.ivTop2Icon.setImageResource(R.drawable.analysis_emotion_negative)
                } else if (element.key > 6) {
                    binding.ivTop2Icon.setImageResource(R.drawable.analysis_emotion_positive)
                } else {
                    binding.ivTop2Icon.setImageResource(R.drawable.analysis_emotion_neutral)
                }
            }
            binding.llTop3.visibility = if (size > 2) VISIBLE else GONE
            if (size > 2) {
                val element = top3[2]
                //设置TOP3情绪的数量、名称、图标
                binding.tvTop3Count.text = "${element.value.size}次"
                binding.tvTop3Name.text = emotionNames[element.key]
                if (element.key < 5) {
                    binding.ivTop3Icon.setImageResource(R.drawable.analysis_emotion_negative)
                } else if (element.key > 6) {
                    binding.ivTop3Icon.setImageResource(R.drawable.analysis_emotion_positive)
                } else {
                    binding.ivTop3Icon.setImageResource(R.drawable.analysis_emotion_neutral)
                }
            }

            // Each weight is a category's share of all recorded emotions. For example, 3 negative,
            // 1 neutral and 6 positive give a total of 10 and weights 0.3, 0.1 and 0.6, which sum
            // to 1.
            val totalCount = negativeEmotions.size + neutralEmotions.size + positiveEmotions.size
            val negativeWeight = negativeEmotions.size / totalCount.toFloat()
            val neutralWeight = neutralEmotions.size / totalCount.toFloat()
            val positiveWeight = positiveEmotions.size / totalCount.toFloat()
            // max returns one of its inputs unchanged, so the exact equality checks at the end can
            // tell which category dominates.
            val maxWeight = max(negativeWeight, max(neutralWeight, positiveWeight))

            //设置积极情绪占比和比例
            val tvPositive = binding.tvPositive
            // The cast requires the segment's parent to be a LinearLayout. Reassigning the params
            // afterwards makes the view request a new layout with the new weight.
            val positiveParams = tvPositive.layoutParams as LinearLayout.LayoutParams
            positiveParams.weight = positiveWeight
            tvPositive.layoutParams = positiveParams

            // A positive share of 1 fills the bar, so all four corners are rounded. A partial
            // share rounds only one pair of corners, and a zero share leaves the radii unchanged.
            if (positiveWeight > 0) {
                if (positiveWeight == 1f) {
                    tvPositive.setCornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                } else {
                    tvPositive.setCornerRadii(cornerRadius, 0f, cornerRadius, 0f)
                }
            }

            //设置负面情绪占比和比例
            val tvNegative = binding.tvNegative
            val negativeParams = tvNegative.layoutParams as LinearLayout.LayoutParams
            negativeParams.weight = negativeWeight
            // The negative segment sits between positive and neutral and gets a 2dp gap only on a
            // side whose neighbour has a nonzero share; when it is empty both margins are set to
            // zero.
            if (negativeWeight != 0f) {
                negativeParams.marginStart = if (0f == positiveWeight) 0 else dip2px(2f)
                negativeParams.marginEnd = if (0f == neutralWeight) 0 else dip2px(2f)
            } else {
                negativeParams.marginStart = 0
                negativeParams.marginEnd = 0
            }
            tvNegative.layoutParams = negativeParams

            // When positive is empty, negative becomes the leading segment and takes the positive
            // segment's corner pattern. Otherwise it takes the pattern the neutral segment uses.
            if (negativeWeight > 0) {
                if (negativeWeight == 1f) {
                    tvNegative.setCornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                } else {
                    if (positiveWeight == 0f) {
                        tvNegative.setCornerRadii(cornerRadius, 0f, cornerRadius, 0f)
                    } else {
                        tvNegative.setCornerRadii(0f, cornerRadius, 0f, cornerRadius)
                    }
                }
            }

            //设置无情绪占比和比例
            val tvNeutral = binding.tvNeutral

            val neutralParams = tvNeutral.layoutParams as LinearLayout.LayoutParams
            neutralParams.weight = neutralWeight
            tvNeutral.layoutParams = neutralParams

            // The neutral segment is rounded with the trailing pattern whenever it has a partial
            // share.
            if (neutralWeight > 0) {
                if (neutralWeight == 1f) {
                    tvNeutral.setCornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                } else {
                    tvNeutral.setCornerRadii(0f, cornerRadius, 0f, cornerRadius)
                }
            }

            // All three labels are cleared first so that only the dominant segment ends up showing
            // a percentage.
            binding.tvPositive.text = ""
            binding.tvNegative.text = ""
            binding.tvNeutral.text = ""

            // Ties are resolved in the order positive, then negative, then neutral. With weights
            // 0.3, 0.1 and 0.6, the positive branch runs.
            if (positiveWeight == maxWeight) {
                // Adding 0.5 before toInt rounds to the nearest whole percent, so 0.636 becomes
                // 63.6 + 0.5 = 64.1, shown as "64%". The description shows the same value with one
                // decimal, "63.6".
                binding.tvPositive.text = "${(0.5f + maxWeight * 100).toInt()}%"
                binding.tvDesc.text = "上一个周期的记录，有${String.format("%.1f", (maxWeight * 100))}%的时间处于正面情绪，你很棒，保持良好的生活情绪是备孕成功的第一步。"
            } else if (negativeWeight == maxWeight) {
                // The negative label keeps one decimal, so a weight of 0.3 shows as "30.0%".
                binding.tvNegative.text = "${String.format("%.1f", maxWeight * 100)}%"
                binding.tvDesc.text =
                    "上一个周期的记录，有${String.format("%.1f", (maxWeight * 100))}%的时间处于负面情绪状态。情绪变化会干扰月经周期，受下丘脑-垂体-卵巢轴的调节。下丘脑又与中枢神经系统联系，接受外来的刺激，经过整合，精神因素如情绪过度波动、紧张，环境或外周温度的较大变化，引起中枢神经系统与下丘脑-垂体间的功能失调，使促性腺激素的分泌受到影响，卵泡成熟和排卵功能发生障碍从而引起月经紊乱，直至发生闭经。——摘自《河南省卫健委》\n" +
                            "建议通过冥想&正念的训练方式来平衡情绪。临床实验证明，正念练习可以加强前额叶对边缘系统和杏仁核的控制，从而改善情绪调节及情绪反应，缓解焦虑和抑郁。"
            } else {
                binding.tvNeutral.text = "${String.format("%.1f", (maxWeight * 100))}%"
                // When neutral dominates, the description is left empty.
                binding.tvDesc.text = ""
            }
        }
    }

    /**
     * Fills the view with fixed sample values. The weights 0.64, 0.26 and 0.1 sum to 1, like the
     * computed ones, and no corner radii are set here.
     */
    @SuppressLint("SetTextI18n")
    fun showPlaceholderData() {
        // 设置Top3占位数据
        binding.llTop1.visibility = VISIBLE
        binding.tvTop1Count.text = "7次"
        binding.tvTop1Name.text = "疲惫"
        binding.ivTop1Icon.setImageResource(R.drawable.analysis_emotion_neutral)

        binding.llTop2.visibility = VISIBLE
        binding.tvTop2Count.text = "7次"
        binding.tvTop2Name.text = "愉快"
        binding.ivTop2Icon.setImageResource(R.drawable.analysis_emotion_positive)

        binding.llTop3.visibility = VISIBLE
        binding.tvTop3Count.text = "7次"
        binding.tvTop3Name.text = "沮丧"
        binding.ivTop3Icon.setImageResource(R.drawable.analysis_emotion_negative)

        // 设置情绪比例占位数据
        val tvPositive = binding.tvPositive
        val positiveParams = tvPositive.layoutParams as LinearLayout.LayoutParams
        positiveParams.weight = 0.64f
        tvPositive.layoutParams = positiveParams
        tvPositive.text = "64%"

        val tvNegative = binding.tvNegative
        val negativeParams = tvNegative.layoutParams as LinearLayout.LayoutParams
        negativeParams.weight = 0.26f
        // Both margins are 2dp because both neighbours have a nonzero sample share, the same rule
        // updateEmotions applies.
        negativeParams.marginStart = dip2px(2f)
        negativeParams.marginEnd = dip2px(2f)
        tvNegative.layoutParams = negativeParams
        tvNegative.text = ""

        val tvNeutral = binding.tvNeutral
        val neutralParams = tvNeutral.layoutParams as LinearLayout.LayoutParams
        neutralParams.weight = 0.1f
        tvNeutral.layoutParams = neutralParams
        tvNeutral.text = ""

        // 设置描述占位数据
        binding.tvDesc.text = "上一个周期的记录，有64%的时间处于正面情绪，你很棒，保持良好的生活情绪是备孕成功的第一步。"
    }
}
