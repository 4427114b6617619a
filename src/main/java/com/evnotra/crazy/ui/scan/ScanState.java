package com.evnotra.crazy.ui.scan;

/** State shared by one scanning run of the test-paper camera. */
public class ScanState {

    /** Scan attempts in the current run; OvulationTakePicActivityNew resets it on every resume. */
    public static int count = 0;
}
