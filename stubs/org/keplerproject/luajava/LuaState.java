/*
 * Stand-in for LuaJava (org.keplerproject.luajava), whose native Lua library is not available: the
 * same calls run on the served pure-Java engine LuaJ (org.luaj:luaj-jse). A Java list plays the Lua
 * C stack for the push / set / pop calls; index -1 is the top, 1 the bottom.
 */
package org.keplerproject.luajava;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.jse.CoerceJavaToLua;
import org.luaj.vm2.lib.jse.JsePlatform;

import java.util.ArrayList;
import java.util.List;

public class LuaState {
    private final Globals globals = JsePlatform.standardGlobals();
    private final List<LuaValue> stack = new ArrayList<>();

    LuaState() {
    }

    /** The standard libraries are loaded when the state is made. */
    public void openLibs() {
    }

    public void openMath() {
    }

    /** Runs a chunk of Lua; returns 0 on success and 1 when it fails to load or run. */
    public int LdoString(String chunk) {
        try {
            globals.load(chunk == null ? "" : chunk, "chunk").call();
            return 0;
        } catch (LuaError e) {
            e.printStackTrace();
            return 1;
        }
    }

    public LuaObject getLuaObject(String globalName) {
        return new LuaObject(this, globals.get(globalName));
    }

    public LuaObject getLuaObject(LuaObject parent, int index) throws LuaException {
        if (!parent.isTable()) throw new LuaException("Object parent should be a table");
        return new LuaObject(this, parent.value().get(index));
    }

    public void newTable() {
        stack.add(new LuaTable());
    }

    public void setGlobal(String name) {
        globals.set(name, pop());
    }

    public void pushObjectValue(Object object) throws LuaException {
        stack.add(toLua(object));
    }

    /** t[n] = v without metamethods, where t is at idx and v on top; v is popped. */
    public void rawSetI(int idx, int n) {
        LuaValue table = at(idx);
        table.rawset(n, pop());
    }

    /** t[k] = v, where t is at idx and v on top; v is popped. */
    public void setField(int idx, String k) {
        LuaValue table = at(idx);
        table.set(k, pop());
    }

    public void pop(int n) {
        for (int i = 0; i < n && !stack.isEmpty(); i++) pop();
    }

    public int getTop() {
        return stack.size();
    }

    public void close() {
        stack.clear();
    }

    void push(LuaValue value) {
        stack.add(value);
    }

    private LuaValue pop() {
        return stack.remove(stack.size() - 1);
    }

    private LuaValue at(int idx) {
        return stack.get(idx < 0 ? stack.size() + idx : idx - 1);
    }

    static LuaValue toLua(Object object) throws LuaException {
        if (object == null) return LuaValue.NIL;
        if (object instanceof LuaObject) return ((LuaObject) object).value();
        if (object instanceof LuaValue) return (LuaValue) object;
        if (object instanceof Boolean) return LuaValue.valueOf((Boolean) object);
        if (object instanceof Integer || object instanceof Short || object instanceof Byte) {
            return LuaValue.valueOf(((Number) object).intValue());
        }
        if (object instanceof Number) return LuaValue.valueOf(((Number) object).doubleValue());
        if (object instanceof CharSequence || object instanceof Character) return LuaValue.valueOf(object.toString());
        try {
            return CoerceJavaToLua.coerce(object);
        } catch (RuntimeException e) {
            throw new LuaException(e);
        }
    }

    /** Lua to Java as LuaJava returns call results: numbers as Double, tables and functions as LuaObject. */
    Object toJava(LuaValue value) {
        switch (value.type()) {
            case LuaValue.TNIL:
                return null;
            case LuaValue.TBOOLEAN:
                return value.toboolean();
            case LuaValue.TNUMBER:
                return value.todouble();
            case LuaValue.TSTRING:
                return value.tojstring();
            case LuaValue.TUSERDATA:
                return value.touserdata();
            default:
                return new LuaObject(this, value);
        }
    }
}
