package com.evnotra.crazy.entity;

/**
 * A bound device that can also be marked as the default.
 */
public class BindedHardware extends BaseHardware {
    public int is_default;

    /**
     * True only when is_default equals 1.
     */
    public boolean isDefault() {
        return is_default == 1;
    }
}
