// Stand-in for the thermometer SDK's CheckFirmwareVersionResp (missing from the tree): the answer
// of a firmware version check.
package com.jalnolor.bluetoothsdk.http.respmodel;

public class CheckFirmwareVersionResp extends BaseModel {
    public Data data;

    public static class Data {
        public String version;
        public String fileUrl;
    }
}
