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

    public OvulationResult(int lh, int c, int t) {
        lhValue = lh;
        cLinePosition = c;
        tLinePosition = t;
    }
}
