/*
 * Mutable holder for one record: identifiers (appId, appSecret, unionId, recordId), an audio File
 * with its fileExtension, integer values averageFhr, duration and quickening, and descriptive
 * strings such as title, history, phoneInfo and sdkVersion. Every field is public and also has a
 * getter and setter, and no setter validates or copies its argument, so the holder shares the File
 * reference and strings it is given. Unset ints read as 0, the long as 0 and object fields as
 * null.
 */
package com.jalnolor.bluetoothsdk.info;

import java.io.File;

public class TxyRecordInfo {
    public String appId;
    public String appSecret;
    /**
     * Only a File reference is kept; nothing here reads, opens or checks the file, so it may not
     * exist when the record is used.
     */
    public File audioFile;
    public int averageFhr;
    /**
     * Stored as a plain int rather than a boolean, so any value is accepted; which values count as
     * deleted is decided by the code that reads it.
     */
    public int deleted;
    /**
     * No unit is fixed by this class; it is stored exactly as set.
     */
    public int duration;
    public String fileExtension;
    public String history;
    public String phoneInfo;
    public int quickening;
    /**
     * A long, wide enough for millisecond timestamps, though this class fixes no unit and does no
     * conversion.
     */
    public long recordCreateTime;
    public String recordId;
    public String sdkVersion;
    public String title;
    public String unionId;
    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public File getAudioFile() {
        return audioFile;
    }

    public int getAverageFhr() {
        return averageFhr;
    }

    public int getDeleted() {
        return deleted;
    }

    public int getDuration() {
        return duration;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public String getHistory() {
        return history;
    }

    public String getPhoneInfo() {
        return phoneInfo;
    }

    public int getQuickening() {
        return quickening;
    }

    public long getRecordCreateTime() {
        return recordCreateTime;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getTitle() {
        return title;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setAudioFile(File audioFile) {
        this.audioFile = audioFile;
    }

    public void setAverageFhr(int averageFhr) {
        this.averageFhr = averageFhr;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public void setPhoneInfo(String phoneInfo) {
        this.phoneInfo = phoneInfo;
    }

    public void setQuickening(int quickening) {
        this.quickening = quickening;
    }

    public void setRecordCreateTime(long recordCreateTime) {
        this.recordCreateTime = recordCreateTime;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }


}
