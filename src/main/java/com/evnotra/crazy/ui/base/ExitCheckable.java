package com.evnotra.crazy.ui.base;

/**
 * A fragment that may veto closing its host activity: {@link #finish()} returns whether the activity may
 * finish now (it may, for example, first close a panel of its own and return false).
 */
public interface ExitCheckable {

    boolean finish();
}
