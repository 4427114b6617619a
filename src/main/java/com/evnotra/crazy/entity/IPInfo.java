/*
 * Holds one ip string and an ip_arr list with plain accessors. Nothing here links the two or
 * checks their format.
 */
package com.evnotra.crazy.entity;

import java.util.List;

public class IPInfo {
    private String ip;
    private List<String> ip_arr;

    public String getIp() {
        return ip;
    }

    public List<String> getIp_arr() {
        return ip_arr;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIp_arr(List<String> ip_arr) {
        this.ip_arr = ip_arr;
    }
}
