/*
 * Groups a user record, an optional raw JSON element and a list of medals. The nested user record
 * is plain public fields for counters, timestamps and account strings.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;

import java.util.List;

public class YanJiuShengEntity implements JsonTag{

    public UserEntity user;
    /**
     * Kept as a Gson JsonElement instead of a typed field, so callers must check whether it is an
     * object, array or primitive before reading it. It can also be null.
     */
    @Nullable
    public JsonElement thread_text;
    public List<MedalEntity> medals;

    public static class UserEntity implements JsonTag{

        public int id;
        public int uid;
        public int status;
        public int digest;
        public int assets;
        public int views;
        public int lauds;
        public int create_time;
        public int update_time;
        public int quality_assets;
        public int reward_assets;
        public int extract_assets;
        public String wechat_openid;
        public String wechat_nickname;
        public String wechat_unionid;
        public String wechat_app_id;
        public String username;
        public String bg_image;
        public String signature;
    }


}
