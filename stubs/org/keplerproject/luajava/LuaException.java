/* Stand-in for LuaJava (org.keplerproject.luajava): the error raised when a Lua call or conversion fails. */
package org.keplerproject.luajava;

public class LuaException extends Exception {
    public LuaException(String message) {
        super(message);
    }

    public LuaException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
