/*
 * Defines the integer codes of a thermometer Bluetooth protocol: measure modes, temperature units
 * and result codes in nested classes, command codes at top level, and per-model arrays naming
 * which command codes each device type accepts. Values repeat across groups: RESULT_FAIL and
 * SEND_TEMP_ACK are both -1, RESULT_OK and SYNC_THERMOMETER_UNIT_C are both 0, and ARMPIT and
 * GET_TIME are both 3. A number therefore has meaning only together with the group it came from.
 * The arrays hold boxed Integers in no sorted order, and LJ_TXY_BLE_COMMAND_LIST is empty.
 */
package com.jalnolor.bluetoothsdk;

public class BleCommand {
    /**
     * Mode values start at 1 while MODE_NAME starts at index 0, so mode m lines up with
     * MODE_NAME[m - 1]; ARMPIT 3, for example, matches the armpit string at index 2. Of the model
     * lists, only AKY3_BLE_COMMAND_LIST includes the commands that set or read the mode, 9 and 10.
     */
    public static class MeasureMode {
        public static final int PREDICTION = 1;
        public static final int ORAL_CAVITY = 2;
        public static final int ARMPIT = 3;

        public static final int[] MODE_NAME = new int[]{
                R.string.mode_prediction,
                R.string.mode_oral_cavity,
                R.string.mode_armpit,
        };
    }

    /**
     * Units here are numbered 1 for Celsius and 2 for Fahrenheit, while the deprecated
     * SYNC_THERMOMETER_UNIT_C and _F commands are 0 and 1, so the two numberings can't be used for
     * each other.
     */
    public static class ThermometerUnit {
        public static final int THERMOMETER_UNIT_C = 1;
        public static final int THERMOMETER_UNIT_F = 2;
    }

    /**
     * Result codes are grouped by tens: 0 and -1 for plain success or failure, 11 to 14 for OTA
     * and 21 to 24 for OAD. The order within the two upgrade groups differs: OTA has failure 13
     * before end 14, while OAD has end 23 before failure 24.
     */
    public static class ResultCode {
        public static final int RESULT_OK = 0;
        public static final int RESULT_FAIL = -1;
        //OTA RESULT
        public static final int RESULT_OTA_START = 11;
        public static final int RESULT_OTA_PROGRESS = 12;
        public static final int RESULT_OTA_FAIL = 13;
        public static final int RESULT_OTA_END = 14;
        //OAD RESULT
        public static final int RESULT_OAD_START = 21;
        public static final int RESULT_OAD_PROGRESS = 22;
        public static final int RESULT_OAD_END = 23;
        public static final int RESULT_OAD_FAIL = 24;
    }

    /**
     * ---------------------------------------------- *
     * 体温计通信协议
     * ----------------------------------------------
     */

    /**
     * 体温数据
     */
    public static final int SEND_TEMP_ACK = -1;

    /**
     * MEANS SYNC TIMESTAMP SYNC ORDER
     */
    public static final int GET_TIME = 3;
    public static final int SYNC_TIME = 2;

    /**
     * MEANS SYNC POWER SYNC ORDER
     */
    public static final int GET_POWER = 4;
    /**
     * Firmware version 5 and device data 6 are the two commands found in every non-empty model
     * list, and the EWQ list holds only those two.
     */
    public static final int GET_FIRMWARE_VERSION = 5;

    /**
     * MEANS SYNC DATA SYNC ORDER
     */
    public static final int GET_DEVICE_DATA = 6;
    public static final int SEND_HISTORY_DATA_ACK = 16;
    public static final int SYNC_THERMOMETER_UNIT = 17;
    /**
     * Both deprecated unit commands still appear in THERMOMETER3_BLE_COMMAND_LIST, next to
     * SYNC_THERMOMETER_UNIT 17.
     */
    @Deprecated
    public static final int SYNC_THERMOMETER_UNIT_C = 0;
    @Deprecated
    public static final int SYNC_THERMOMETER_UNIT_F = 1;

    public static final int BIND_THERMOMETER = 7;
    /**
     * Listed only for the iFever device, and its value 21 is the same as RESULT_OAD_START.
     */
    public static final int IFEVER_DEVICE_VERIFY = 21;
    //获取温度计单位 单位摄氏或者华氏
    public static final int GET_THERMOMETER_UNIT = 8;
    //设置模式，目前模式只有预测模式（prediction），口腔模式（oral cavity），腋下模式（armpit）
    public static final int SET_THERMOMETER_MODE = 9;
    //获取当前设置的模式
    public static final int GET_THERMOMETER_MODE = 10;
    //获取设备预测模式的测试时长
    public static final int GET_THERMOMETER_MEASURE_TIME = 11;
    //设置预测模式时长
    public static final int SET_THERMOMETER_MEASURE_TIME1 = 12;
    //复位预测模式时长
    public static final int SET_THERMOMETER_MEASURE_TIME2 = 13;
    //清除温度计历史数据
    public static final int CLEAR_THERMOMETER_DATA = 14;
    //获取历史数据
    public static final int GET_DEVICE_HISTORY_DATA = 15;
    //尝试进入OAD升级模式
    public static final int GET_THERMOMETER_OAD_IMG_TYPE = 19;
    //OAD升级
    public static final int THERMOMETER_OAD_UPGRADE = 20;
    //OTA升级
    public static final int THERMOMETER_OTA_UPGRADE = 18;

    //-------------------------------------------------------------------
    /**
     * 智能硬件体温计支持的指令
     */
    public static final Integer[] THERMOMETER3_BLE_COMMAND_LIST = {
            SEND_TEMP_ACK, //-1 应答硬件
            SYNC_THERMOMETER_UNIT_C, //0
            SYNC_THERMOMETER_UNIT_F, //1
            SYNC_TIME, //2 同步MEANS SYNC TIMESTAMP
            GET_FIRMWARE_VERSION, //5
            GET_DEVICE_DATA, //6 同步MEANS SYNC DATA
            SYNC_THERMOMETER_UNIT, //17
            GET_POWER, //4
            GET_THERMOMETER_OAD_IMG_TYPE, //19
            THERMOMETER_OAD_UPGRADE, //20
    };
    /**
     * EWQ支持的指令
     */
    public static final Integer[] EWQ_BLE_COMMAND_LIST = {
            GET_FIRMWARE_VERSION, //5
            GET_DEVICE_DATA, //6
    };
    /**
     * Aky3精灵支持的设备指令
     */
    public static final Integer[] AKY3_BLE_COMMAND_LIST = {
            SEND_TEMP_ACK, //-1 应答硬件
            SYNC_TIME, //2 同步MEANS SYNC TIMESTAMP
            GET_TIME, //3 发送GET_TIME指令获取时间
            GET_FIRMWARE_VERSION, //5
            GET_DEVICE_DATA, //6 同步MEANS SYNC DATA
            SET_THERMOMETER_MODE, //9
            GET_THERMOMETER_MODE, //10
            GET_THERMOMETER_MEASURE_TIME, //11
            SET_THERMOMETER_MEASURE_TIME1, //12
            SET_THERMOMETER_MEASURE_TIME2, //13
            CLEAR_THERMOMETER_DATA, //14
            GET_DEVICE_HISTORY_DATA, //15
            SYNC_THERMOMETER_UNIT, //17
            GET_THERMOMETER_UNIT, //8
            GET_POWER, //4
            THERMOMETER_OTA_UPGRADE, //18
    };

    /**
     * Aky4支持的设备指令
     */
    public static final Integer[] AKY4_BLE_COMMAND_LIST = {
            SEND_TEMP_ACK, //-1 应答硬件
            SYNC_TIME, //2 同步MEANS SYNC TIMESTAMP
            GET_TIME, //3 发送GET_TIME指令获取时间
            GET_FIRMWARE_VERSION, //5
            GET_DEVICE_DATA, //6 同步MEANS SYNC DATA
            GET_THERMOMETER_MEASURE_TIME, //11
            SET_THERMOMETER_MEASURE_TIME1, //12
            SET_THERMOMETER_MEASURE_TIME2, //13
            CLEAR_THERMOMETER_DATA, //14
            GET_DEVICE_HISTORY_DATA, //15
            SYNC_THERMOMETER_UNIT, //17
            GET_THERMOMETER_UNIT, //8
            GET_POWER, //4
            THERMOMETER_OTA_UPGRADE, //18
    };

    /**
     * LJ_TXY支持的设备指令
     */
    public static final Integer[] LJ_TXY_BLE_COMMAND_LIST = {
    };

    /**
     * 智能硬件iFever体温枪支持的指令
     */
    public static final Integer[] IFEVER_BLE_COMMAND_LIST = {
            SYNC_TIME, //= 2;
            GET_FIRMWARE_VERSION, //= 5;
            GET_DEVICE_DATA, // = 6;
            GET_POWER, //= 4;
            IFEVER_DEVICE_VERIFY,  //= 21;
    };
}
