/*
 * Wraps a message list together with its total count.
 */
package com.evnotra.crazy.entity;

import com.evnotra.crazy.entity.CommonMessage;

import java.util.ArrayList;
import java.util.List;

public class CommonMessages implements JsonTag {
    public int total;
    public List<CommonMessage> list;


    /**
     * A null list yields a fresh empty list that is not stored back, so anything added to it is
     * lost.
     */
    public List<CommonMessage> optList() {
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

}
