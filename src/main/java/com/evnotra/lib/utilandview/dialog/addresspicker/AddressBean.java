package com.evnotra.lib.utilandview.dialog.addresspicker;

/**
 * One row of the address database: a province (T_Province) or a city (T_City), with its row id,
 * its administrative code and its name.
 */
public class AddressBean {

    /** Administrative codes of the regions that getProvinces(skipGAT, ...) can leave out. */
    public static final int CODE_TAIWAN = 710000;
    public static final int CODE_HONGKONG = 810000;
    public static final int CODE_AOMEN = 820000;
    /** Code of the "abroad" entry that getProvinces(..., skipFori) can leave out. */
    public static final int CODE_FORI = 900000;

    private final int id;
    private final int code;
    private final String name;

    public AddressBean(int id, int code, String name) {
        this.id = id;
        this.code = code;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
