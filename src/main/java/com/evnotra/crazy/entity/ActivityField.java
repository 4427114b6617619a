/*
 * Describes one form field: its title, its kind as one of the FORMTYPE_ strings, the user's chosen
 * value, optional choices, a validate flag and a size limit. getMessageField builds a ready-made
 * optional remark field.
 */
package com.evnotra.crazy.entity;

import java.util.List;

@Deprecated
public class ActivityField implements JsonTag {
    private static final long serialVersionUID = 1L;
    public static final String FORMTYPE_TIME = "time";//时间
    public static final String FORMTYPE_TEXT = "text";//text单行文本
    public static final String FORMTYPE_CHECKBOX = "checkbox";//复选框
    public static final String FORMTYPE_SELECT = "select";//下拉选择框
    public static final String FORMTYPE_TEXTAREA = "textarea";//textarea多行文本
    public static final String FORMTYPE_RADIO = "radio";//单选框
    public static final String FORMTYPE_CITY = "city";//城市
    public static final String FIELDID_REMARK = "message";//备注

    public String title;//标题
    public String myvalue;//我选择的内容
    public String fieldid;
    public String formtype;
    public List<PoSortChoice> choices;//选择列表
    public String validate;//是否必须
    public int size;//最大长度，针对textarea

    public ActivityField() {
    }

    public ActivityField(String title, String myvalue) {
        super();
        this.title = title;
        this.myvalue = myvalue;
    }

    /**
     * Each call returns a new instance, so callers can fill myvalue without affecting other forms.
     * The value starts empty rather than null, and the field is keyed by FIELDID_REMARK.
     */
    public static ActivityField getMessageField() {
        ActivityField f = new ActivityField();
        f.title = "备注(可选)";
        f.fieldid = FIELDID_REMARK;
        f.myvalue = "";
        f.formtype = FORMTYPE_TEXTAREA;
        return f;
    }
}
