/*
 * Describes a department with its name, an optional icon image and a creation time;
 * @SerializedName maps the JSON keys icon_img and create_time onto camel-case fields.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class Department implements JsonTag{

    private String department;

    @SerializedName(value = "icon_img")
    @Nullable
    private String iconImg;
    @SerializedName(value = "create_time")
    private int createTime;

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    /**
     * Can be null, as annotated, so callers check it before loading an image.
     */
    @Nullable
    public String getIconImg() {
        return iconImg;
    }

    public void setIconImg(@Nullable String iconImg) {
        this.iconImg = iconImg;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    /**
     * Prints all three fields for logging, quoting department and iconImg.
     */
    @Override
    public String toString() {
        return "Department{" +
                "department='" + department + '\'' +
                ", iconImg='" + iconImg + '\'' +
                ", createTime=" + createTime +
                '}';
    }
}
