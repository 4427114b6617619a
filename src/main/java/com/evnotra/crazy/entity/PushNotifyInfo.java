/*
 * A push payload with two ids and a message, plus a toString that prints all three fields.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

public class PushNotifyInfo implements JsonTag {

    public int tid;
    public int id;
    public String msg;

    @NonNull
    @Override
    public String toString() {
        return "PushNotifyInfo{" +
                "id=" + id +
                ", tid=" + tid +
                ", msg='" + msg + '\'' +
                '}';
    }
}
