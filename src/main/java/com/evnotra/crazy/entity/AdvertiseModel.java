package com.evnotra.crazy.entity;

/** One picture of an ad slot's row: the ad's id, group (fid) and title, with this picture's url, link and thread (tid). */
public class AdvertiseModel {
    public int id;
    public int fid;
    public String title;
    public String url;
    public String link;
    public int tid;
}
