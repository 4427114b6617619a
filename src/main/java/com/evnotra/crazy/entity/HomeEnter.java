/*
 * Plain holder of string values for the home entry area, such as thumbnails and titles. Every
 * field is public and also has a getter and setter, so both paths read and write the same storage.
 * No accessor adds logic.
 */
package com.evnotra.crazy.entity;

public class HomeEnter {
    /**
     * No field has an initializer, so any value left unfilled stays null, and each getter returns
     * that null unchanged; callers must check before use.
     */
    public String assistant;
    public String fl_thumb;
    public String footer_title;
    public String fuli;
    public String haowan;
    public String sc_thumb;
    public String sg_thumb;
    public String sg_title;
    public String shangcheng;
    public String shiguan;
    public String zhuangjia;
    public String zj_thumb;
    public String zj_title;

    public String getAssistant() {
        return assistant;
    }

    /**
     * Setters store the argument as given, with no trimming or null check, so passing null clears
     * the value.
     */
    public void setAssistant(String assistant) {
        this.assistant = assistant;
    }

    public String getFl_thumb() {
        return fl_thumb;
    }

    public void setFl_thumb(String fl_thumb) {
        this.fl_thumb = fl_thumb;
    }

    public String getFooter_title() {
        return footer_title;
    }

    public void setFooter_title(String footer_title) {
        this.footer_title = footer_title;
    }

    public String getFuli() {
        return fuli;
    }

    public void setFuli(String fuli) {
        this.fuli = fuli;
    }

    public String getHaowan() {
        return haowan;
    }

    public void setHaowan(String haowan) {
        this.haowan = haowan;
    }

    public String getSc_thumb() {
        return sc_thumb;
    }

    public void setSc_thumb(String sc_thumb) {
        this.sc_thumb = sc_thumb;
    }

    public String getSg_thumb() {
        return sg_thumb;
    }

    public void setSg_thumb(String sg_thumb) {
        this.sg_thumb = sg_thumb;
    }

    public String getSg_title() {
        return sg_title;
    }

    public void setSg_title(String sg_title) {
        this.sg_title = sg_title;
    }

    public String getShangcheng() {
        return shangcheng;
    }

    public void setShangcheng(String shangcheng) {
        this.shangcheng = shangcheng;
    }

    public String getShiguan() {
        return shiguan;
    }

    public void setShiguan(String shiguan) {
        this.shiguan = shiguan;
    }

    public String getZhuangjia() {
        return zhuangjia;
    }

    public void setZhuangjia(String zhuangjia) {
        this.zhuangjia = zhuangjia;
    }

    public String getZj_thumb() {
        return zj_thumb;
    }

    public void setZj_thumb(String zj_thumb) {
        this.zj_thumb = zj_thumb;
    }

    public String getZj_title() {
        return zj_title;
    }

    public void setZj_title(String zj_title) {
        this.zj_title = zj_title;
    }
}
