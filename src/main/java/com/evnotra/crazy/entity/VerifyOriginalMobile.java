/*
 * Holds a single update_code string.
 */
package com.evnotra.crazy.entity;

/**
 * 验证原手机号码，获取修改码
 */
public class VerifyOriginalMobile implements JsonTag {
    public String update_code;
}
