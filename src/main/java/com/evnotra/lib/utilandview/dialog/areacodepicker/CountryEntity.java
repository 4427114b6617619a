package com.evnotra.lib.utilandview.dialog.areacodepicker;

import java.io.Serializable;

/**
 * A country or region with its telephone dialling code (without "+"), as picked in
 * AreaCodeSelectorFragment.
 */
public class CountryEntity implements Serializable {

    private final String name;
    private final String code;

    public CountryEntity(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
