package com.evnotra.crazy.ui.ovulation;

import com.evnotra.crazy.entity.JsonTag;

/**
 * Plain result holder serialized through JsonTag; fields are public and set only by the
 * constructor.
 */
public class OvulationResult implements JsonTag {
    public int lhValue;
    public int cLinePosition;
    public int tLinePosition;
    /** Size of the control line's band, set by PaperScanner. */
    public int cZoneWidth;
    public int cZoneHeight;

    public OvulationResult(int lh, int c, int t) {
        lhValue = lh;
        cLinePosition = c;
        tLinePosition = t;
    }

    /** The paper was not recognised: no control line (or no LH value) was found. */
    public boolean isScanFail() {
        return lhValue < 0 || cLinePosition < 0;
    }

    /** A control line was found (PaperScanner marks its position). */
    public boolean isSucces() {
        return cLinePosition > 0;
    }

    /** A recognised paper with no test-line colour at all (LH 0), shown as "白板". */
    public boolean isBlank() {
        return !isScanFail() && lhValue == 0;
    }
}
