// Stand-in for the Alivc live push SDK's AlivcMediaRecorderFactory: hands out the SDK's recorder,
// the tree's AlivcMediaRecorderExt. It runs on the Qupai stand-ins, which have no camera or encoder
// engine: prepare() ends in the status listener's onDeviceAttachFailed (the camera can't be opened)
// and a started push in the error listener (the output can't be opened); flags and the beauty level
// are kept.
package com.alibaba.livecloud.live;

public class AlivcMediaRecorderFactory {
    public static AlivcMediaRecorder createMediaRecorder() {
        return new AlivcMediaRecorderExt();
    }
}
