// Stand-in for the Baidu auto-update SDK's UICheckUpdateCallback: told when an update check is done.
package com.baidu.autoupdatesdk;

public interface UICheckUpdateCallback {
    void onCheckComplete();
}
