/*
 * Helpers between Java and LuaJava: number conversion falling back to 0, global table creation,
 * setting entries by 1-based index or field name, and reading array-style tables into lists. Each
 * setter pushes the table and the value, stores, then pops the table, leaving the stack as it
 * found it.
 */
package com.evnotra.crazy.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.keplerproject.luajava.LuaException;
import org.keplerproject.luajava.LuaObject;
import org.keplerproject.luajava.LuaState;

public class LuaUtils {
    public static double toDouble(@Nullable LuaObject num) {
        // Null or non-number input gives 0.0, so toInt and toLong also give 0 for it.
        return num != null && num.isNumber() ? num.getNumber() : 0.0D;
    }

    public static int toInt(@Nullable LuaObject num) {
        // Double.intValue truncates toward zero: 3.9 gives 3 and -3.9 gives -3.
        return Double.valueOf(toDouble(num)).intValue();
    }

    public static long toLong(@Nullable LuaObject num) {
        return Double.valueOf(toDouble(num)).longValue();
    }

    @NonNull
    public static LuaObject newGlobalTable(@NonNull LuaState luaState, @NonNull String tableName) {
        // setGlobal pops the new table into the global, replacing any global of that name.
        // getLuaObject then returns a reference to that table.
        luaState.newTable();
        luaState.setGlobal(tableName);
        return luaState.getLuaObject(tableName);
    }

    public static void setIndexedValue(@NonNull LuaObject table, @Nullable Object value, int index) throws LuaException {
        table.push();
        table.getLuaState().pushObjectValue(value);
        // rawSetI stores t[index] without metamethods and pops the value, leaving the table on top
        // for pop(1).
        table.getLuaState().rawSetI(-2, index);
        table.getLuaState().pop(1);
    }

    public static void setFieldValue(@NonNull LuaObject table, @NonNull String name, @Nullable Object value) throws LuaException {
        table.push();
        table.getLuaState().pushObjectValue(value);
        // Unlike the raw index setter, setField can trigger a __newindex metamethod.
        table.getLuaState().setField(-2, name);
        table.getLuaState().pop(1);
    }

    @NonNull
    public static ArrayList<LuaObject> toList(@Nullable LuaObject table) {
        ArrayList<LuaObject> list = new ArrayList<>();
        if (table != null && table.isTable()) {
            // Reads t[1], t[2] and so on until the first nil, so the table {10, nil, 30} gives a
            // list of one item.
            int index = 1;
            while(true) {
                try {
                    LuaObject item = table.getLuaState().getLuaObject(table, index);
                    if (item.isNil()) {
                        break;
                    }

                    list.add(item);
                    ++index;
                } catch (LuaException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    @NonNull
    public static <T> LuaObject createGlobalTableFromList(@NonNull LuaState luaState, @NonNull String tableName, @NonNull List<T> list) {
        LuaObject table = newGlobalTable(luaState, tableName);
        int index = 1;

        for (T value : list) {
            try {
                setIndexedValue(table, value, index);
                index++;
            } catch (LuaException e) {
                e.printStackTrace();
            }
        }

        return table;
    }
}
