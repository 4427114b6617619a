// Stand-in for the Alivc player SDK's AliyunErrorCode: the player's error codes and their texts.
package com.alivc.player;

import android.content.Context;

public enum AliyunErrorCode {
    ALIVC_SUCCESS(0, "成功"),
    ALIVC_ERR_NO_NETWORK(4008, "网络不可用"),
    ALIVC_ERR_REQUEST_ERROR(4004, "请求失败"),
    ALIVC_ERR_DATA_ERROR(4005, "服务器数据错误"),
    ALIVC_ERROR_PLAYAUTH_PARSE_FAILED(4010, "播放凭证无法解析"),
    ALIVC_ERR_DOWNLOAD_NO_PERMISSION(4011, "没有下载权限"),
    ALIVC_ERR_DOWNLOAD_NO_MATCH(4012, "没有与下载匹配的视频流"),
    ALIVC_ERR_DOWNLOAD_NO_ENCRYPT_FILE(4013, "缺少加密文件"),
    ALIVC_ERR_PLAYER_NOT_AVAILABLE(4400, "播放器暂不可用");

    private final int code;
    private final String description;

    AliyunErrorCode(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription(Context context) {
        return description;
    }
}
