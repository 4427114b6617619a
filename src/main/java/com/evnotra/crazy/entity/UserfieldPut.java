/*
 * Bundles a pregnancy value, a long due_date_final and a baby list, set together by the
 * constructor.
 */
package com.evnotra.crazy.entity;

import com.evnotra.crazy.db.Baby;

import java.util.List;

public class UserfieldPut implements JsonTag {
    public int pregnancy;
    public long due_date_final;
    public List<Baby> baby;

    public UserfieldPut(int pregnancy, long due_date_final, List<Baby> baby) {
        this.pregnancy = pregnancy;
        this.due_date_final = due_date_final;
        // Keeps the caller's list itself, not a copy.
        this.baby = baby;
    }
}
