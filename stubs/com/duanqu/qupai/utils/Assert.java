// Stand-in for the Qupai recorder SDK: checks that throw AssertionError when they fail.
package com.duanqu.qupai.utils;

public class Assert {
    public static void assertTrue(boolean v) {
        if (!v) throw new AssertionError("expected true");
    }

    public static void assertFalse(boolean v) {
        if (v) throw new AssertionError("expected false");
    }

    public static void assertNull(Object o) {
        if (o != null) throw new AssertionError("expected null: " + o);
    }

    public static void assertNotNull(Object o) {
        if (o == null) throw new AssertionError("expected not null");
    }

    public static void assertEquals(long expected, long actual) {
        if (expected != actual) throw new AssertionError("expected " + expected + " but was " + actual);
    }

    public static void assertEquals(Object expected, Object actual) {
        if (expected == null ? actual != null : !expected.equals(actual)) {
            throw new AssertionError("expected " + expected + " but was " + actual);
        }
    }

    public static void assertGreaterThan(long v, long min) {
        if (v <= min) throw new AssertionError(v + " is not greater than " + min);
    }
}
