// Stand-in for the OpenIM SDK's YWMessageType: the states of a message's sending and of a file's
// download.
package com.alibaba.mobileim.conversation;

public class YWMessageType {
    public enum SendState {
        init, sending, sended, failed, received
    }

    public enum DownloadState {
        init, downloading, success, fail
    }
}
