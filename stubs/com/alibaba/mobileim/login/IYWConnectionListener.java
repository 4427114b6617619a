// Stand-in for the OpenIM SDK's IYWConnectionListener: told when an account's IM connection drops
// (signed out) and comes back.
package com.alibaba.mobileim.login;

public interface IYWConnectionListener {
    void onDisconnect(int code, String info);

    void onReConnecting();

    void onReConnected();
}
