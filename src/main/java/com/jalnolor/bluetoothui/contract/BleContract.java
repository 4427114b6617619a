/*
 * Declares a presenter role (scan start and stop, list refresh, showing an add-temperature view,
 * receiving readings, teardown) and a view role, and both accept the same temperature-list
 * callback.
 */
package com.jalnolor.bluetoothui.contract;

import com.jalnolor.bluetoothui.info.TemperatureInfo;

import java.util.List;

public interface BleContract {

    interface IPresenter {
        void refreshDeviceList();

        void showAddTemperatureView();

        void startScan();

        void stopScan();

        void onReceiveTemperatureData(List<TemperatureInfo> temperatureInfo);

        void destroy();

    }

    interface IView {
        void onReceiveTemperatureData(List<TemperatureInfo> temperatureInfo);
    }
}
