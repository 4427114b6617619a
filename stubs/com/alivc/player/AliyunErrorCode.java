// Stand-in for the Alivc player SDK's AliyunErrorCode: the player's error codes and their texts.
package com.alivc.player;

import android.content.Context;

public enum AliyunErrorCode {
    ALIVC_SUCCESS(0, "success"),
    ALIVC_ERR_NO_NETWORK(4008, "network not available"),
    ALIVC_ERR_REQUEST_ERROR(4004, "request failed"),
    ALIVC_ERR_DATA_ERROR(4005, "bad data from the server"),
    ALIVC_ERROR_PLAYAUTH_PARSE_FAILED(4010, "play auth can't be parsed"),
    ALIVC_ERR_DOWNLOAD_NO_PERMISSION(4011, "no permission to download"),
    ALIVC_ERR_DOWNLOAD_NO_MATCH(4012, "no stream matches the download"),
    ALIVC_ERR_DOWNLOAD_NO_ENCRYPT_FILE(4013, "encryption file missing"),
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
