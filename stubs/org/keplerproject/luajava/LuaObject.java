/*
 * Stand-in for LuaJava (org.keplerproject.luajava): a Java handle on one Lua value of a LuaState
 * (run by the served LuaJ engine): read fields and numbers, test types, call functions.
 */
package org.keplerproject.luajava;

import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;

public class LuaObject {
    private final LuaState L;
    private final LuaValue value;

    LuaObject(LuaState L, LuaValue value) {
        this.L = L;
        this.value = value == null ? LuaValue.NIL : value;
    }

    LuaValue value() {
        return value;
    }

    public LuaState getLuaState() {
        return L;
    }

    /** The field of a table; nil for a missing field or a value that is not a table. */
    public LuaObject getField(String field) throws LuaException {
        return new LuaObject(L, value.istable() ? value.get(field) : LuaValue.NIL);
    }

    public void push() {
        L.push(value);
    }

    public boolean isNil() {
        return value.isnil();
    }

    public boolean isTable() {
        return value.istable();
    }

    public boolean isNumber() {
        return value.isnumber();
    }

    public boolean isString() {
        return value.isstring();
    }

    public boolean isBoolean() {
        return value.isboolean();
    }

    public boolean isFunction() {
        return value.isfunction();
    }

    public double getNumber() {
        return value.isnumber() ? value.todouble() : 0;
    }

    /** Lua truth: everything but nil and false is true. */
    public boolean getBoolean() {
        return value.toboolean();
    }

    public String getString() {
        return value.isstring() ? value.tojstring() : null;
    }

    /** Calls this function and returns its first result. */
    public Object call(Object[] args) throws LuaException {
        Object[] results = call(args, 1);
        return results[0];
    }

    /** Calls this function and returns nres results (missing ones are null). */
    public Object[] call(Object[] args, int nres) throws LuaException {
        if (!value.isfunction()) throw new LuaException("Invalid object. Not a function");
        LuaValue[] luaArgs = new LuaValue[args == null ? 0 : args.length];
        for (int i = 0; i < luaArgs.length; i++) luaArgs[i] = LuaState.toLua(args[i]);
        Varargs out;
        try {
            out = value.invoke(LuaValue.varargsOf(luaArgs));
        } catch (LuaError e) {
            throw new LuaException(e);
        }
        Object[] results = new Object[nres];
        for (int i = 0; i < nres; i++) results[i] = L.toJava(out.arg(i + 1));
        return results;
    }

    @Override
    public String toString() {
        return value.tojstring();
    }
}
