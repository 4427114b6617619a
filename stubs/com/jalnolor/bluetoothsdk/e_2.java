// Stand-in for the thermometer SDK's e_2 (an obfuscated name in the tree, missing from it): the
// callback BleUtils.handleACKCharResponse reports parsed device answers to.
package com.jalnolor.bluetoothsdk;

import com.jalnolor.bluetoothsdk.util.BleUtils;

import java.util.List;

public interface e_2 {
    void onReceiveCommandData(int command, int commandStatus, String result);

    void onReceiveData(List<BleUtils.Data> list);
}
