// Stand-in for the Alivc player SDK's IDownloadHandler: receives the download engine's status messages.
package com.alivc.player.downloader;

public interface IDownloadHandler {
    int onStatus(int what, int arg0, int arg1, String customData);
}
