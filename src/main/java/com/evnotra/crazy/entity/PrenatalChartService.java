/*
 * A bean holding two entries, a and b, each with an icon, remarks and a URL, plus check_id. Every
 * accessor just reads or writes one field.
 */
package com.evnotra.crazy.entity;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID. Java therefore computes one from the
 * class shape, and adding or removing a field changes it, so objects serialized before the change
 * then fail to deserialize.
 */
public class PrenatalChartService implements Serializable {

    private String a_icon;
    private String a_remarks;
    private String a_url;
    private String b_icon;
    private String b_remarks;
    private String b_url;
    private int check_id;

    public String getA_icon() {
        return a_icon;
    }

    public String getA_remarks() {
        return a_remarks;
    }

    public String getA_url() {
        return a_url;
    }

    public String getB_icon() {
        return b_icon;
    }

    public String getB_remarks() {
        return b_remarks;
    }

    public String getB_url() {
        return b_url;
    }

    public int getCheck_id() {
        return check_id;
    }

    public void setA_icon(String a_icon) {
        this.a_icon = a_icon;
    }

    public void setA_remarks(String a_remarks) {
        this.a_remarks = a_remarks;
    }

    public void setA_url(String a_url) {
        this.a_url = a_url;
    }

    public void setB_icon(String b_icon) {
        this.b_icon = b_icon;
    }

    public void setB_remarks(String b_remarks) {
        this.b_remarks = b_remarks;
    }

    public void setB_url(String b_url) {
        this.b_url = b_url;
    }

    public void setCheck_id(int check_id) {
        this.check_id = check_id;
    }
}
