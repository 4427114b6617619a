/*
 * Passes app data into the Lua state held by CrazyApplication and turns the results of named Lua
 * global functions back into Kotlin values. Each call locks on that state, converts entities into
 * Lua tables, calls one global function and maps its return values. On LuaException it prints the
 * stack trace and returns a fallback. loadPoMenses gathers calendars, B-scans, temperature groups
 * and personal settings from DbNormalUtils, runs getMenses, and stores the result in
 * PeriodStateManager.
 */
package com.evnotra.crazy.utils

import android.content.Intent
import util.DateUtils
import app.util.StringUtils
import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.db.DbNormalUtils
import com.evnotra.crazy.db.Ovulation
import com.evnotra.crazy.db.Temperature
import com.evnotra.crazy.entity.BbtAnalysResult
import com.evnotra.crazy.entity.PeriodInfo
import com.evnotra.crazy.entity.PoMenses
import com.evnotra.crazy.views.DateRange
import com.evnotra.crazy.utils.DebugLog.logVerboseWithTag
import org.keplerproject.luajava.LuaException
import org.keplerproject.luajava.LuaObject

object LuaFunApi {
    /**
     * 状态：平常
     */
    const val STATUS_NONE: Int = 0

    /**
     * 状态：强阳性
     */
    const val YANG_STATUS: String = "QiangYang"

    /**
     * 状态：最强阳性
     */
    const val ZUI_QIANG_YANG_STATUS: String = "ZuiQiangYang"

    /**
     * 状态：转弱阳性
     */
    const val ZHUAN_RUO_STATUS: String = "ZhuanRuo"

    /**
     * 试纸提醒
     */
    fun countPaperNotify(paperList: List<Ovulation>): HashMap<String, Int> {
        // The lock matters because inputs are published as globals such as "paperList" on the one
        // shared state, and an overlapping call could overwrite them mid-call.
        synchronized(CrazyApplication.getInstance().luaState) {
            // All three keys start at 0, so callers still get every key when the Lua call fails.
            val map = HashMap<String, Int>()
            map.put(YANG_STATUS, 0)
            map.put(ZUI_QIANG_YANG_STATUS, 0)
            map.put(ZHUAN_RUO_STATUS, 0)
            val state = CrazyApplication.getInstance().luaState

            val luaPaperList: MutableList<LuaObject> = ArrayList()
            for (ovulation in paperList) {
                val luaObject = ovulation.toLuaObject(state)
                // Ovulation records whose conversion returns null are left out of the Lua list.
                if (null != luaObject) {
                    luaPaperList.add(luaObject)
                }
            }
            val luaIntput = LuaUtils.createGlobalTableFromList(state, "paperList", luaPaperList)
            try {
                val funPaperNotify = state.getLuaObject("paperNotify")
                // Asks for three return values. Each is read through its string form, parsed as a
                // double and truncated, so "2.0" becomes 2 and unparsable text becomes 0.
                val result = funPaperNotify.call(arrayOf<Any>(luaIntput), 3)
                val yangCount = StringUtils.toDoubleOrDefault(result[0].toString(), 0.0).toInt()
                val zuiQiangYangCount = StringUtils.toDoubleOrDefault(result[1].toString(), 0.0).toInt()
                val zhuanRuoCount = StringUtils.toDoubleOrDefault(result[2].toString(), 0.0).toInt()
                map.put(YANG_STATUS, yangCount)
                map.put(ZUI_QIANG_YANG_STATUS, zuiQiangYangCount)
                map.put(ZHUAN_RUO_STATUS, zhuanRuoCount)
            } catch (e: LuaException) {
                e.printStackTrace()
            }
            return map
        }
    }

    /**
     * 获取温度 - Lua使用
     */
    private fun getTemperatureGroups(dbUtils: DbNormalUtils): MutableList<List<Temperature>> {
        // Uses the first three calendars with status 1 in the order the database returns them. A
        // missing one yields date 0.
        val calendars = dbUtils.getCalendarsByStatus(1)
        val statusDate1 = calendars.getOrNull(0)?.date?.toLong() ?: 0L
        val statusDate2 = calendars.getOrNull(1)?.date?.toLong() ?: 0L
        val statusDate3 = calendars.getOrNull(2)?.date?.toLong() ?: 0L
        val temperatureListFirst = dbUtils.getTemperaturesInRange(statusDate1, DateUtils.nowSeconds())
        // Each group spans from its own date up to the previous group's date, and the first group
        // ends now. For dates 300, 200 and 100 this gives ranges [300, now], [200, 300] and [100,
        // 200]. With no dates, the first range starts at 0 and the other groups are empty.
        val temperatureListSecond =
            if (statusDate2 != 0L) dbUtils.getTemperaturesInRange(statusDate2, statusDate1) else emptyList()
        val temperatureListThird =
            if (statusDate3 != 0L) dbUtils.getTemperaturesInRange(statusDate3, statusDate2) else emptyList()
        return mutableListOf(temperatureListFirst, temperatureListSecond, temperatureListThird)
    }

    /**
     * 是否建议同房
     */
    fun isSuggestSexDay(dateInSeconds: Long, periodInfo: PeriodInfo): Boolean {
        synchronized(CrazyApplication.getInstance().luaState) {
            val state = CrazyApplication.getInstance().luaState
            val luaPersonal = periodInfo.toLuaTable(state)
            try {
                val isSuggestSexDay = state.getLuaObject("isSuggestSexDay")
                // The single result is treated as a boolean. A null result or a LuaException gives
                // false.
                val result = isSuggestSexDay.call(arrayOf<Any>(dateInSeconds, luaPersonal))
                if (null != result) {
                    return result as Boolean
                }
            } catch (e: LuaException) {
                e.printStackTrace()
            }
            return false
        }
    }

    /**
     * 获取排卵范围
     */
    fun getOvulationRange(periodInfo: PeriodInfo): DateRange? {
        synchronized(CrazyApplication.getInstance().luaState) {
            val state = CrazyApplication.getInstance().luaState
            val luaPersonal = periodInfo.toLuaTable(state)
            try {
                val getOvalteRange = state.getLuaObject("getOvalteRange")
                val retArr = getOvalteRange.call(arrayOf<Any>(luaPersonal), 2)
                if (null != retArr && retArr.size == 2) {
                    if (null == retArr[0] || null == retArr[1]) {
                        return null
                    }
                    val start = DateUtils.fromSecondsLocal(retArr[0].toString().toDouble().toLong())
                    val end = DateUtils.fromSecondsLocal(retArr[1].toString().toDouble().toLong())
                    return DateRange(start, end)
                }
            } catch (e: LuaException) {
                e.printStackTrace()
            }
            return null
        }
    }

    /**
     * 获取某天的排卵几率
     */
    fun getOvulationChance(dateInSeconds: Long, periodInfo: PeriodInfo): Int {
        synchronized(CrazyApplication.getInstance().luaState) {
            val state = CrazyApplication.getInstance().luaState
            val luaPersonal = periodInfo.toLuaTable(state)
            try {
                val getOvalteChance = state.getLuaObject("getOvalteChance")
                // A numeric Lua result arrives as a Double and is truncated. When the result is
                // null or a LuaException occurs, the fallback is 1.
                val result = getOvalteChance.call(arrayOf<Any>(dateInSeconds, luaPersonal))
                if (null != result) {
                    return (result as Double).toInt()
                }
            } catch (e: LuaException) {
                e.printStackTrace()
            }
            return 1
        }
    }

    /**
     * 获取某天的状态
     */
    fun getDayStatus(dateInSeconds: Long, periodInfo: PeriodInfo?): Int {
        synchronized(CrazyApplication.getInstance().luaState) {
            // Dates that periodInfo does not contain skip Lua entirely and return STATUS_NONE, as
            // does a LuaException.
            if (null != periodInfo && periodInfo.contain(dateInSeconds)) {
                val l = CrazyApplication.getInstance().luaState
                try {
                    val getPeriodStatus = l.getLuaObject("getDayStatus")
                    return (getPeriodStatus.call(arrayOf<Any>(dateInSeconds, periodInfo.toLuaTable(l))) as Double).toInt()
                } catch (e: LuaException) {
                    e.printStackTrace()
                }
            }
            return STATUS_NONE
        }
    }

    /**
     * 基础体温分析
     */
    fun analyzeBbt(periodInfo: PeriodInfo?): BbtAnalysResult? {
        // The null check comes before taking the lock, so a null periodInfo never waits on the Lua
        // state.
        if (null == periodInfo) {
            return null
        }
        synchronized(CrazyApplication.getInstance().luaState) {
            val app = CrazyApplication.getInstance()
            val l = app.luaState
            val luaPeriodInfo = periodInfo.toLuaTable(l)
            // Temperatures are read from the period's first date to its optional end date derived
            // from app.poMenses. Readings of 0.0 or below are dropped before conversion.
            val temperatures = DbNormalUtils.getInstance(app)
                .getTemperaturesInRange(
                    DateUtils.epochSecondsOf(periodInfo.firstDate, true),
                    DateUtils.epochSecondsOf(periodInfo.optEndDate(app.poMenses), true)
                )
                .filter {
                    it.temperature > 0.0
                }.map { t -> t.toLuaTable(l) }

            val baseTemperature = PoMensesUtil.getBaseTemperature()
            // The global name "luaTempTableObj" is also used by loadPoMenses, and the shared lock
            // keeps the two from overlapping.
            val luaGlobalBbtList = LuaUtils.createGlobalTableFromList(l, "luaTempTableObj", temperatures)
            try {
                val getBbtAnalys = l.getLuaObject("getBBTAnalysis")
                val result: LuaObject =
                    getBbtAnalys.call(arrayOf<Any>(luaPeriodInfo, luaGlobalBbtList, baseTemperature)) as LuaObject
                // The Lua result is cast to LuaObject and converted field by field in
                // BbtAnalysResult.
                return BbtAnalysResult.luaToBbtAnalysResult(result)
            } catch (e: LuaException) {
                e.printStackTrace()
            }
            return null
        }
    }

    /**
     * 计算经期数据
     */
    fun loadPoMenses(): PoMenses? {
        // Used only to log how long the whole computation took.
        val beginTime = System.currentTimeMillis()

        val retLuaObj = synchronized(CrazyApplication.getInstance().luaState) {
            val state = CrazyApplication.getInstance().luaState
            val dbUtils = DbNormalUtils.getInstance(CrazyApplication.getInstance())

            // flatMap concatenates whatever each calendar's toLuaTable returns into one flat list.
            val luaCalList = dbUtils.calendarsWithStatus.flatMap { calendar -> calendar.toLuaTable(state) }
            val luaBscanList = dbUtils.bscansByDateAscending.map { bscan -> bscan.toLuaTable(state) }

            val luaTempListsOriginal = getTemperatureGroups(dbUtils)
            // Each of the three temperature groups becomes its own Lua table, and together they
            // form the elements of luaTempLists.
            val luaTempLists = luaTempListsOriginal.map { temps ->
                LuaUtils.createGlobalTableFromList(state, "luaTempTableObj", temps.map { it.toLuaTable(state) })
            }

            val initData = dbUtils.validInitPersonal
            // Without valid personal settings, the broadcast tells listeners there is no result.
            // The run block is skipped, so null is returned and still passed to
            // PeriodStateManager.
            if (null == initData) {
                val intent = Intent();
                intent.action = "pomenses_result_null"
                CrazyApplication.getInstance().sendBroadcast(intent)
            }
            logVerboseWithTag("test", initData?.toString() ?: "initData is null")
            initData?.run {
                try {
                    val funGetMenses = state.getLuaObject("getMenses")
                    // With law set, the stored cycle is used. Otherwise the midpoint of shortest
                    // and longest uses integer division, so 26 and 31 give 28.
                    val avgCycleLength = if (initData.law) cycle.toInt() else (shortest + longest) / 2
                    val luaIntput = LuaUtils.createGlobalTableFromList(state, "luaCalList", luaCalList)
                    val luaIntput2 = LuaUtils.createGlobalTableFromList(state, "luaBscanList", luaBscanList)
                    val luaIntput3 = LuaUtils.createGlobalTableFromList(state, "luaTempLists", luaTempLists)
                    val result = funGetMenses.call(
                        arrayOf(
                            avgCycleLength,
                            luteal_phase,
                            days,
                            luaIntput,
                            luaIntput2,
                            luaIntput3
                        )
                    ) as LuaObject
                    // A non-table result, like a LuaException, falls through to null.
                    if (result.isTable) {
                        return@run PoMenses.fromLuaObject(result)
                    }
                } catch (e: LuaException) {
                    e.printStackTrace()
                }
                return@run null
            }
        }

        logVerboseWithTag("GrilLife", "getPomenses:" + (System.currentTimeMillis() - beginTime) + "ms")
        // The result is handed to PeriodStateManager even when it is null.
        PeriodStateManager.getInstance().setMenses(retLuaObj)
        return retLuaObj
    }
}
