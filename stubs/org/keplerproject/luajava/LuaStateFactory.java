/* Stand-in for LuaJava (org.keplerproject.luajava): creates Lua states (run by the served LuaJ engine). */
package org.keplerproject.luajava;

public final class LuaStateFactory {
    private LuaStateFactory() {
    }

    public static LuaState newLuaState() {
        return new LuaState();
    }
}
