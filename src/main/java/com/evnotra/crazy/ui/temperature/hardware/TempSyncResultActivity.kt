/*
 * Shows temperature records passed in through the intent, sorted by record time, under a count
 * header and above a button that swaps this screen for the temperature chart. start puts the list
 * into the intent as an ArrayList, and launch just forwards to it. initUI reads the list back,
 * sorts it with RecordTimeComparator and gives it to ConflictAdapter. Each row shows the date, the
 * time and the temperature in Celsius or Fahrenheit, following the stored unit setting.
 */
package com.evnotra.crazy.ui.temperature.hardware

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnotra.crazy.R
import com.evnotra.crazy.entity.ThermometerConflictEntity
import com.evnotra.crazy.ui.base.SimpleToolBarActivity
import com.evnotra.crazy.ui.temperature.TemperatureChartActivity
import com.evnotra.crazy.utils.Tools
import com.evnotra.crazy.databinding.TempSyncResultBinding
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter
import app.util.StringUtils
import util.DateUtils
import com.evnotra.crazy.utils.SPUtil

class TempSyncResultActivity : SimpleToolBarActivity() {

    companion object {

        const val KEY_TEMP_DATA_LIST = "temp_data_list"

        @JvmStatic
        fun start(context: Context, dataList: List<ThermometerConflictEntity.ConflictEntity>) {
            val intent = Intent(context, TempSyncResultActivity::class.java)
            // The list is copied into an ArrayList so it can travel as a Serializable extra, which
            // means the entities must be serializable as well.
            intent.putExtra(KEY_TEMP_DATA_LIST, ArrayList(dataList))
            // A context that is not an Activity has no task to join, so it needs
            // FLAG_ACTIVITY_NEW_TASK to start the screen.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        @JvmStatic
        fun launch(context:Context,list: List<ThermometerConflictEntity.ConflictEntity>){
            TempSyncResultActivity.start(context,list)
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.temp_sync_result_activity
    }

    override fun initUI() {
        val binding = TempSyncResultBinding.bind(toolBarHelper.userView)
        setTopBarTitle("上传体温记录")
        // The extra must be present, because a missing one makes the cast to a non-null List
        // throw.
        val list = (intent.getSerializableExtra(KEY_TEMP_DATA_LIST) as List<ThermometerConflictEntity.ConflictEntity>).sortedWith(RecordTimeComparator())
        // The count is put into the string resource and then parsed as HTML, so any markup in that
        // string is rendered.
        binding.tvCount.text = HtmlCompat.fromHtml(getString(R.string.temp_sync_count, list.size), HtmlCompat.FROM_HTML_MODE_COMPACT)
        binding.btnChart.setOnClickListener {
            // This screen finishes before the chart opens, so Back from the chart does not come
            // back here.
            finish()
            TemperatureChartActivity.launch(context)
        }
        with(binding.rvList) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(Tools.createDivider(context, ContextCompat.getColor(context, R.color.lin_dividers_gray), 1, 1))
            adapter = ConflictAdapter(context, list)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initUI runs after super.onCreate, so the content view it binds to is already set up.
        initUI()
    }

    internal class ConflictAdapter(context: Context?, list: List<ThermometerConflictEntity.ConflictEntity>?) : SimpleRecyclerviewAdapter<ThermometerConflictEntity.ConflictEntity>(context, list) {

        @SuppressLint("SetTextI18n")
        override fun onBindHolder(holder: SimpleRecyclerviewAdapter.CustomViewHolder, position: Int) {
            val conflictEntity = getItem(position)
            // The same realRecordTime, converted to Long, feeds both the date column and the time
            // column.
            holder.getAsTextView(R.id.tvTempDate).text = DateUtils.formatDate(conflictEntity.realRecordTime.toLong())
            holder.getAsTextView(R.id.tvTempTime).text = DateUtils.formatTime(conflictEntity.realRecordTime.toLong())
            // The unit setting is read on every bind, so rows that are bound later follow the
            // current preference.
            holder.getAsTextView(R.id.tvTempValue).text =
                if (SPUtil.getInstance().isDegreesCelsius) StringUtils.formatDecimal(conflictEntity.temperature) + "℃" else StringUtils.formatDecimal(Tools.toFahrenheit(conflictEntity.temperature)) + "℉"
        }

        override fun getItemResource(viewType: Int): Int {
            return R.layout.temp_sync_result_item_layout
        }
    }

    /**
     * Although it is generic, the comparator casts both arguments to ConflictEntity, so any other
     * type throws. For example, times 300 and 100 give a positive result, which puts 100 first.
     */
    internal class RecordTimeComparator<T> : Comparator<T> {// 按时间升序排序
        override fun compare(left: T, right: T): Int {
            return compareValues((left as ThermometerConflictEntity.ConflictEntity).realRecordTime, (right as ThermometerConflictEntity.ConflictEntity).realRecordTime)
        }
    }
}
