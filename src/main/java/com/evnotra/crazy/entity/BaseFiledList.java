/*
 * Generic list response with an error code and message, a count and a list of items of type T;
 * toString prints all four fields.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 列表接口的返回格式
 */
@Deprecated
public class BaseFiledList<T> implements JsonTag {

    private static final long serialVersionUID = 1L;
    public int error_code;
    public int count;
    public String error_message;
    public List<T> data;

    @NonNull
    @Override
    public String toString() {
        return "BaseFiledNew [error_code=" + error_code + ", count=" + count + ", error_message=" + error_message + ", data=" + data + "]";
    }


}
