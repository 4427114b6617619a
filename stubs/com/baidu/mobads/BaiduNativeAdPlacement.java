// Stand-in for the Baidu Mobads SDK's BaiduNativeAdPlacement: the ad place id of a native H5 ad.
package com.baidu.mobads;

public class BaiduNativeAdPlacement {
    private String apId;

    public void setApId(String apId) {
        this.apId = apId;
    }

    String getApId() {
        return apId;
    }
}
