package com.evnotra.crazy.ui.home;

/**
 * Builds the home screen's plan list. The period start and end plans are shown once per main
 * screen: these flags record that they were shown, and MainActivity clears them when it is created.
 */
public class HomePlanBuilder {

    public static boolean periodStartShown;
    public static boolean periodEndShown;
}
