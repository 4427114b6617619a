/*
 * Holds one basal temperature analysis result: a result type from the constants below, a number
 * and a list of integers. luaToBbtAnalysResult builds it from a Lua table, and toString prints the
 * three values.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import com.evnotra.crazy.utils.LuaUtils;

import java.util.ArrayList;

import org.keplerproject.luajava.LuaException;
import org.keplerproject.luajava.LuaObject;

/**
 * 基础体温分析结果对象
 *
 */
public class BbtAnalysResult implements JsonTag {

    /**
     * The names mark 1 to 5 as current-cycle cases, 6 to 11 as past-record cases and 12 as a
     * normal analysis.
     */
    public final static int BBTCurrent12Hours = 1; // 当前周期体温记录不满12小时
    public final static int BBTCurrentPragnent = 2; // 怀孕
    public final static int BBTCurrentHightTemperature = 3; // 当前周期体温偏高
    public final static int BBTCurrentMens = 4; // 处于月经期或月经期后3-5天
    public final static int BBTCurrentShortDatas = 5; // 可用数据小于7天

    public final static int BBTPastNoOvulate = 6; // 本人很可能未排卵
    public final static int BBTPastAbnormalLuteal = 7; // 本人基础体温可能存在异常
    public final static int BBTPastUnder12Days = 8; // 之前周期记录不满12天
    public final static int BBTPastShortRange = 9; // 历史记录可用度太少
    public final static int BBTPastNoHighRange = 10;// 历史记录没有数据可以用来计算高温区
    public final static int BBTPastShortDatas = 11;// 历史记录数少于6次

    public final static int BBTAnalysisNormal = 12; // 分析正常

    public int resultType;
    public int number;
    public ArrayList<Integer> info;

    public BbtAnalysResult(int resultType, int number, ArrayList<Integer> info) {
        super();
        this.resultType = resultType;
        this.number = number;
        // Stores the list by reference, so later changes to the caller's list show here.
        this.info = info;
    }

    public static BbtAnalysResult luaToBbtAnalysResult(LuaObject table) throws LuaException {
        // A null table gives null; the method declares LuaException and catches nothing, so any
        // thrown one reaches the caller.
        if (table != null) {

            // Lua keys are case-sensitive: the type is read from ResultType, while number and info
            // are lowercase.
            int resultType = LuaUtils.toInt(table.getField("ResultType"));
            int number = LuaUtils.toInt(table.getField("number"));

            new StringBuilder().append("resultType:").append(resultType);


            LuaObject infoL = table.getField("info");
            ArrayList<Integer> infos = new ArrayList<Integer>();
            // Each element of info is converted to int and kept in the order LuaUtils.toList
            // yields it.
            for (LuaObject luaObject : LuaUtils.toList(infoL)) {
                int res = LuaUtils.toInt(luaObject);
                infos.add(res);
            }

            new StringBuilder().append("info:").append(infos);

            return new BbtAnalysResult(resultType, number, infos);
        }
        return null;
    }

    @NonNull
    @Override
    public String toString() {
        return "BbtAnalysResult [" +
                "ResultType=" + resultType +
                ", number=" + number +
                ", info=" + info +
                "]";
    }

}
