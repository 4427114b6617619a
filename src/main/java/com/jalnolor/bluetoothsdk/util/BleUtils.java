/*
 * Static helpers for a Bluetooth LE thermometer link: they build command byte arrays written
 * through BluetoothGatt, decode response packets into temperatures, times, battery levels and
 * version strings, and collect history temperature records. The static counters tempRecordNum,
 * receiveTempNum and waitAckNum, together with validTempList and IS_TEMP_UNIT_C, link the calls.
 * requestTemp resets them, and the record parsers (isTempRecComplete, parseIFeverTempRecData,
 * isAkyTempRecComplete) append to validTempList and advance the counters. getRecTemps then hands
 * out a copy and moves the received count into waitAckNum, and handleACKCharResponse clears what
 * is left. Many methods branch on a device generation number (1, 2 or 3) because the packet
 * layouts differ.
 */
package com.jalnolor.bluetoothsdk.util;
import util.DateUtils;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import com.jalnolor.bluetoothsdk.e_2;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Every member is static, so all callers share one set of counters and one record list.
 */
@SuppressWarnings("unused")
public class BleUtils {

    /**
     * Descriptor UUID that requestIndication and requestNotification look up on a characteristic
     * before writing the enable value; the characteristic must carry this descriptor.
     */
    public static final UUID DESC_CCC = UUID.fromString("");

    /**
     * Total number of records in the current history transfer. isTempRecComplete sets it from byte
     * 11 (or to 1 for generation 1), parseIFeverTempRecData from the header's bytes 4-5, and
     * isAkyTempRecComplete from byte 7; handleACKCharResponse and requestTemp reset it.
     */
    public static int tempRecordNum;
    /**
     * Number of records received in the current transfer. The parsers raise it by one per record,
     * getRecTemps moves it into waitAckNum and zeroes it, and handleACKCharResponse returns true
     * only when it is zero.
     */
    public static int receiveTempNum;
    /**
     * Number of records handed out by getRecTemps and not yet acknowledged; handleACKCharResponse
     * reports an empty result to the callback only while this is zero.
     */
    public static int waitAckNum;

    //存放有效的体温数据集合
    public static List<Data> validTempList = new ArrayList<>();


    /**
     * One measurement: a time string produced by DateUtils.getSimpleDateMeasure and the decoded
     * temperature; both fields are public and can be changed after construction.
     */
    public static class Data{
        public String dateTime;
        public Double data;

        public Data(String dateTime, Double data) {
            this.dateTime = dateTime;
            this.data = data;
        }

        public Double getData() {
            return data;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setData(Double data) {
            this.data = data;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }
    }


    /**
     * 获取体温存储数据
     */
    public static ArrayList<Data> getRecTemps(){
        // New Data objects are built so the returned list stays filled after validTempList is
        // cleared below; clearing before this copy would return an empty list.
        ArrayList<Data> ret = new ArrayList<Data>();
        for(int i = 0; i < validTempList.size(); i++)
        {
            ret.add(new Data(validTempList.get(i).dateTime, validTempList.get(i).data));
        }

        // The records just returned now count as awaiting acknowledgement, and the receive counter
        // starts again at zero for the next batch.
        waitAckNum = receiveTempNum;
        receiveTempNum = 0;
        validTempList.clear();
        return ret;
    }


    /**
     * 字符串转字节数组
     */
    public static byte[] hexStringToByte(String hex) {
        // Two characters make one byte, so a trailing odd character is ignored: "1A3" gives a
        // one-byte array.
        int len = (hex.length() / 2);
        byte[] result = new byte[len];
        char[] achar = hex.toCharArray();
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            // The first character becomes the high nibble, e.g. "1A" gives 1 << 4 | 10 = 0x1A.
            result[i] = (byte) (toByte(achar[pos]) << 4 | toByte(achar[pos + 1]));
        }
        return result;
    }

    /**
     * Looks the character up in an uppercase-only table; lowercase letters and other characters
     * are not found, so indexOf returns -1.
     */
    public static int toByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }


    /**
     * 二进制字节转换为字符串
     */
    public static String byte2hex(byte[] buffer) {
        // Each byte becomes two uppercase hex digits followed by a space, trailing space included;
        // a null or empty array gives "". For example {0x0A, -1} gives "0A FF ".
        String h = "";
        for (int i = 0; i < (buffer == null ? 0 : buffer.length); i++) {
            // Masking with 0xFF stops sign extension, so byte -1 prints as "ff" rather than
            // "ffffffff"; single digits are then zero-padded.
            String temp = Integer.toHexString(buffer[i] & 0xFF);
            if (temp.length() == 1) {
                temp = "0" + temp;
            }
            h += temp.toUpperCase() + " ";
        }
        return h;
    }

    /**
     * 二进制转字符串
     */
    public static String byteArrayToHexStr(byte[] b) {
        // Unlike byte2hex, there is no separator and a null array gives null; {0x5A, (byte) 0xFA}
        // gives "5AFA".
        if (b == null) {
            return null;
        }
        final char[] strTable = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] buf = new char[b.length * 2];
        for (int i = 0; i < b.length; i++) {
            // The unsigned shift takes the high nibble and the mask takes the low nibble, each an
            // index 0-15 into strTable.
            int bt = b[i] & 0xff;
            buf[2 * i] = strTable[bt >>> 4];
            buf[2 * i+1] = strTable[bt & 0xf];
        }
        return new String(buf);
    }

    public static byte[] int2byte(byte type, int second) {
        return new byte[]{};
    }

    public static short getShort(byte[] b, int index) {
        // Little-endian 16-bit read: the low byte at index is masked, and the high byte at index +
        // 1 stays signed, so the result is signed. b[index] = 0x2C with b[index + 1] = 0x01 gives
        // 300. index + 1 must be inside the array.
        return (short)((b[index + 1] << 8) | b[index + 0] & 0xff);
    }

    /**
     * Copies the first four bytes and reads them as a little-endian int; the array needs at least
     * four bytes.
     */
    public static int getTime(byte[] b) {
        byte[] tmp = new byte[4];
        for(int i = 0; i < 4; i++){
            tmp[i] = b[i];
        }

        return bytesToInt(tmp, 0);
    }

    public static int bytesToInt(byte[] b, int index) {

        // Each byte is masked before shifting, so only the top byte can make the result negative;
        // {0x10, 0x27, 0, 0} gives 10000.
        return (b[index]&0xFF) |
                ((b[index + 1]&0xFF)<<8) |
                ((b[index + 2]&0xFF)<<16) |
                ((b[index + 3]&0xFF)<<24);
    }

    /**
     * The top byte is a signed base-10 exponent and the low 24 bits are an unsigned mantissa.
     * 0xFE000E6E gives exponent -2 and mantissa 3694, so 36.94.
     */
    public static double getCharTempValue(int value) {
        final byte index = (byte)(value >> 24);
        final int mantissa = (value & 0xFFFFFF);

        // This compares the whole value, not the mantissa; the value that the log message calls
        // invalid is only logged, and the result is still computed below.
        if (value == 0x7FFFFF)
        {
            LogUtils.e("收到无效体温数据.");
        }

        return mantissa * Math.pow(10, index);
    }

    public static double getCharTempValue(byte[] val) {
        // Byte 3 holds whole degrees and byte 4 hundredths: 36 and 50 give 36.5.
        return (val[3] & 0xFF) + ((val[4] & 0xFF)/100.0);
    }

    public static int getCharYearValue(byte[] val) {
        // Byte 5 is the unsigned low byte and byte 6 is the high byte, signed and multiplied by
        // 256; 0x10 and 0x02 give 16 + 512 = 528.
        return (val[5] & 0XFF) + (16 * 16) * val[6];
    }

    public static int getCharMonthValue(byte[] val) {
        // Bytes 7 to 11 hold month, day, hour, minute and record count, one unsigned byte each;
        // isTempRecComplete adds one to month and day for generation 2.
        return val[7] & 0XFF;
    }

    public static int getCharDayValue(byte[] val) {
        return val[8] & 0XFF;
    }

    public static int getCharHourValue(byte[] val) {
        return val[9] & 0XFF;
    }

    public static int getCharMinValue(byte[] val) {
        return val[10] & 0XFF;
    }

    public static int getCharTotalNumValue(byte[] val) {
        return val[11] & 0XFF;
    }

    public static int getCharValue(byte[] val,int index) {
        // Returns the byte at index as 0-255 instead of a signed byte.
        return val[index] & 0XFF;
    }

    //根据设备代数获取温度单位指令值
    public static int getBLETempUnit(int generation, boolean isCelsius){
        // Side effect: the requested unit is stored in IS_TEMP_UNIT_C even for an unknown
        // generation, and handleACKCharResponse calls this with the current flag to get the
        // expected code.
        IS_TEMP_UNIT_C = isCelsius;
        int unit = 2;
        // Generation 2 uses codes 33/44 and generation 3 uses 1/2; any other generation, including
        // 1, returns 0.
        if (generation == 2)
        {
            unit =  isCelsius ? 33 : 44;
        }
        else if (generation == 3)
        {
            unit =  isCelsius ? 1 : 2;
        }
        else
            unit = 0;

        return unit;
    }


    // 解析体温记录包，返回false表示还有后续记录
    public static boolean isTempRecComplete(int generation,byte[] val, int sync1Temp) {
        // Returns false only for state 0x16 (more records follow); every other state byte returns
        // true.
        double receiveTemp;
        // Generation 1 takes the temperature from the separate sync1Temp int (exponent and
        // mantissa); the others read bytes 3 and 4 of the packet.
        if(generation == 1)
            receiveTemp = getCharTempValue(sync1Temp);
        else
            receiveTemp = getCharTempValue(val);

        int year = getCharYearValue(val);
        int month = getCharMonthValue(val);
        int day = getCharDayValue(val);
        int hour = getCharHourValue(val);
        int min = getCharMinValue(val);
        int totalnum = getCharTotalNumValue(val);

        // Byte 0 is the history state flag tested at the end.
        byte historyState = val[0];
        // Generation 2 sends month and day counting from zero, and generation 1 has only one
        // record per transfer, so its count is forced to 1.
        if(generation == 2){
            month++;
            day++;
        }else if(generation == 1){
            totalnum = 1;
        }

        // Overwritten by every record packet, so it holds the count from the latest packet.
        tempRecordNum = totalnum;
        LogUtils.d("time:" + year + "-" + month + "-" + day + " " + hour + ":" + min + "  temp:" + receiveTemp + "  num:" + totalnum + "" + (receiveTempNum + 1));
        DecimalFormat mFormat = new DecimalFormat("0.00");
        // The Calendar starts at the current time and milliseconds are not reset. MONTH counts
        // from zero, hence month - 1, and out-of-range fields roll over because Calendar is
        // lenient by default.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR,year);
        c.set(Calendar.MONTH,month-1);
        c.set(Calendar.DAY_OF_MONTH,day);
        c.set(Calendar.HOUR_OF_DAY,hour);
        c.set(Calendar.MINUTE,min);
        c.set(Calendar.SECOND,0);
        String time = DateUtils.getSimpleDateMeasure(c.getTime());
        // The record is stored before the state is checked, so every packet adds one entry,
        // whatever its state.
        validTempList.add(new Data(time, receiveTemp));

        boolean ret = true;
        // From the log messages: 0x16 is a non-last record (counter up, return false), 0x26 the
        // last record (counter up, return true), and 0x06 a current reading (counter reset to 0).
        // Any other state leaves the counter unchanged.
        if (historyState == 0x16)
        {
            receiveTempNum++;
            LogUtils.d("Deal with non-last temperature!");
            ret =false;
        } else if (historyState == 0x26) {
            LogUtils.d("Deal with last temperature!");
            receiveTempNum++;
        } else if (historyState == 0x06) {
            LogUtils.d("Deal with current temperature!");
            receiveTempNum = 0;
        }

        return ret;
    }

    /**
     * 发送ACK
     */
    public static void sendTempACK(final  BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int length) {
        final  byte[] val = {};
        characteristic.setValue(val);
        // Android runs one GATT operation at a time, so the next write or read must wait for this
        // one's callback.
        gatt.writeCharacteristic(characteristic);
    }

    /**
     *
     * @return 若仍有未确认的体温记录，则返回false
     */
    public static boolean handleACKCharResponse(int generation,byte[] val, e_2 callback) {
        // The reset block after this branch runs whatever the response, including a null value.
        if(val != null) {
            LogUtils.d("handleACKCharResponse: val = " + printCharacteristicValue(val));
            // Generation 2 dispatches on byte 3. 0x08 carries a battery level in byte 4. 10 with
            // byte 4 equal to 1 means no temperature, but only when no records await
            // acknowledgement. 9 confirms the unit.
            if (generation == 2)
            {
                if ((val[3] & 0xFF) == 0x08)
                {
                    byte value = val[4];
                    LogUtils.d("Received the 2-generation device power response, processing power data...!");

                    int batteryVolume = (value & 0xFF);
                    LogUtils.d("Battery value:" + batteryVolume);
                    if (null != callback)
                    {
                        // The battery level goes to the callback as a decimal string with code 4
                        // and status 0.
                        callback.onReceiveCommandData(4, 0, batteryVolume + "");
                    }
                } else if ((val[3] & 0xFF) == 10 && (val[4] & 0xFF) == 1 && waitAckNum == 0)
                {
                    LogUtils.d("The 2-generation thermometer does not have any temperature...");
                    if(null != callback){
                        callback.onReceiveData(new ArrayList<BleUtils.Data>());
                    }
                } else if (((val[3] & 0xFF) == 9))
                {
                    // Compares the unit code the device echoes with the code expected for the
                    // current flag (33 or 44). A match reports code 17 with status 0; a mismatch
                    // flips IS_TEMP_UNIT_C and reports status -1.
                    if ((val[4] & 0xFF) == getBLETempUnit(2, IS_TEMP_UNIT_C))
                    {
                        LogUtils.i("");
                        callback.onReceiveCommandData(17, 0, "");
                    }
                    else
                    {
                        LogUtils.i("");
                        IS_TEMP_UNIT_C = !IS_TEMP_UNIT_C;
                        callback.onReceiveCommandData(17, -1, "");
                    }
                }
            }
            else if (generation == 3)
            {
                // Generation 3 checks byte 4 first: 0xFE is a battery reply read by
                // getBatteryVolume. Because the first 0xF2 test also needs waitAckNum == 0, the
                // later 0xF2 branches are reached only while acknowledgements are pending, and
                // they only log.
                if ((val[4] & 0xFF) == 0xFE)
                {
                    LogUtils.d("Received the 3-generation device power response, processing power data...!");

                    int batteryVolume = getBatteryVolume(val);
                    LogUtils.d("Battery value:" + batteryVolume);
                    if (null != callback)
                    {
                        callback.onReceiveCommandData(4, 0, batteryVolume + "");
                    }
                } else if ((val[4] & 0xFF) == 0xF2 && waitAckNum == 0)
                {
                    LogUtils.d("The 3-generation thermometer does not have any temperature...");
                    if(null != callback){
                        callback.onReceiveData(new ArrayList<BleUtils.Data>());
                    }
                }else if ((val[3] & 0xFF) == 0x02 && (val[4] & 0xFF) == 0xF2)
                {
                    LogUtils.d("The third-generation thermometer failed to send historical temperature...");

                } else if (((val[3] & 0xFF) == 0x01||(val[3] & 0xFF) == 0x03||(val[3] & 0xFF) == 0x04) && (val[4] & 0xFF) == 0xF2)
                {
                    LogUtils.d("The third-generation thermometer successfully sends historical temperature...");
                }
            }
        } else {
            LogUtils.d("handleACKCharResponse: val is NULL!");
        }


        // Pending and total counts and the stored records are cleared after every response;
        // receiveTempNum is not, so it alone decides the return value.
        waitAckNum = 0;
        tempRecordNum = 0;

        if(validTempList != null) {
            validTempList.clear();
        }else {
            validTempList = new ArrayList<BleUtils.Data>();
        }
        // Returns true when no record has arrived since the last getRecTemps; after
        // getAkyOnlineTemp set it to 1, this returns false.
        return receiveTempNum == 0;
    }

    public static int parseIFeverTempRecData(byte[] his)
    {
        // A packet whose first four bytes are zero is a header. Its bytes 4-5 hold the record
        // count as a signed little-endian short, so a count above 32767 comes out negative.
        if (his[0] == 0x00 && his[1] == 0x00 && his[2] == 0x00 && his[3] == 0x00)
        {
            receiveTempNum = 0;
            tempRecordNum = getShort(his, 4);

            LogUtils.e("", "his[4]" + his[4] +",his[5]" + his[5]+""+tempRecordNum);
            // A header with zero records returns -1. Otherwise the header returns receiveTempNum,
            // which is 0 at that point, not the 1, 2 or -1 listed on the final line.
            if (tempRecordNum == 0)
            {
                return -1;
            }
            // Counts above 48 only add a log line with the count divided by 60.
            if (tempRecordNum > 48)
            {
                LogUtils.d("showToast time:"+tempRecordNum/60);
            }

            return receiveTempNum;
        }

        LogUtils.d("" + tempRecordNum + " ");
        boolean ret = true;
        // Packets that arrive after the announced count is reached are not stored and return 2.
        if (receiveTempNum < tempRecordNum)
        {
            receiveTempNum++;
            LogUtils.d("" + his[0] + ",his[1] " + his[1] + ",his[2] " + his[2] + ",his[3] " + his[3] + " ");
            // Record packets carry the temperature in tenths in bytes 4-5: 0x6D and 0x01 give 365,
            // so 36.5.
            double temp = getShort(his, 4) / (double)10;
            // Bytes 0-3 are read as a seconds value; the stored date treats it as seconds since
            // the Java epoch and multiplies by 1000 for Date.
            long time = getTime(his);
            Date now = new Date(time * 1000);
            String date = DateUtils.getSimpleDateMeasure(now);
            validTempList.add(new Data(date, temp));
            // This second date adds the value to a base from DateUtils.getStringToDate and is used
            // only for the log line.
            long timeStamp = DateUtils.getStringToDate("") + time;
            date = DateUtils.getSimpleDateMeasure(new Date(timeStamp * 1000));

            LogUtils.d("" + temp + "  timeStamp:" + date);

            // The record that reaches the announced count ends the transfer: with a count of 3,
            // the third record sets receiveTempNum to 3 and returns 2.
            if (receiveTempNum >= tempRecordNum && tempRecordNum != 0)
            {
                ret = false;
            }
            else
            {
                ret = true;
            }
        }
        else
        {
            ret = false;
        }

        return ret ? 1 : 2; //返回1，表示本次数据没收完，需要继续接收，返回2， 则表示上次得数据全部收完，返回-1，则表示接收出错
    }

    // 是否仍在同步历史数据
    public static boolean isSyncHistoryData()
    {
        // 检测上一次读取温度是否结束
        if (tempRecordNum > 0 && receiveTempNum < tempRecordNum)
        {
            // True only while a count is known and not yet reached, e.g. 5 announced and 3
            // received.
            return true;
        }
        return false;
    }

    /**
     * Same output as byte2hex, including the trailing space, but a null array throws
     * NullPointerException on val.length.
     */
    public static String printCharacteristicValue(byte[] val) {
        String str = "";
        for (int i = 0; i < val.length; i++) {
            String temp = Integer.toHexString(val[i] & 0xFF);
            if (temp.length() == 1) {
                temp = "0" + temp;
            }
            str += temp.toUpperCase() + " ";
        }
        return str;
    }

    /**
     * Current unit flag, starting as Celsius. getBLETempUnit and getAkyBLETempUnit write it, and
     * handleACKCharResponse flips it when the device reports a different unit.
     */
    public static boolean IS_TEMP_UNIT_C = true;

    /**
     * 获取温度门类设置
     */
    public static int getAkyThermometerMode(byte[] val) {
        // Reads the same byte 3 as getAkyOperateType.
        return getCharValue(val, 3);
    }

    /**
     * 获取数据类型
     */
    public static int getAkyDataType(byte[] val) {
        return getCharValue(val, 1);
    }

    /**
     * 获取数据个数
     */
    public static int getAkyDataNum(byte[] val) {
        return getCharValue(val, 7);
    }

    /**
     * 获取操作类型
     */
    public static int getAkyOperateType(byte[] val) {
        return getCharValue(val, 3);
    }

    /**
     * 获取门类
     */
    public static void sendGetAkyThermometerMode(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        characteristic.setValue(new byte[]{});
        gatt.writeCharacteristic(characteristic);
    }

    /**
     * 同步门类的时候调用
     * @param gatt
     * @param characteristic
     * @param val
     */
    public static void sendSetAkyThermometerMode(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int val) {
        characteristic.setValue(new byte[]{});
        gatt.writeCharacteristic(characteristic);
    }

    /**
     * 同步时间
     * @param gatt
     * @param characteristic
     */
    public static void syncAkyTime(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // The formatted local time "yyyy-MM-dd HH:mm:ss" has fixed character positions, so each
        // field is cut out by index and parsed back to a number.
        long time = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        String dateStr = sdf.format(new Date(time));
        String year = "" + dateStr.subSequence(0, 4);
        String month = "" + dateStr.subSequence(5, 7);
        String day = "" + dateStr.subSequence(8, 10);
        String hour = "" + dateStr.subSequence(11, 13);
        String minute = "" + dateStr.subSequence(14, 16);
        String sec = "" + dateStr.subSequence(17, 19);
        int syncYear = Integer.parseInt(year);
        int syncMonth = Integer.parseInt(month);
        int syncDay = Integer.parseInt(day);
        int syncHour = Integer.parseInt(hour);
        int syncMinute = Integer.parseInt(minute);
        int syncSecond = Integer.parseInt(sec);
        LogUtils.d("sync time! syncTime year = " + syncYear + ", month:" + syncMonth + ", day: " + syncDay
                + ", hour:" + syncHour + ", minute: " + syncMinute + "" + syncSecond);
        // The year goes out as an offset from 1970 in one byte; the cast keeps only the low eight
        // bits. Month is sent counting from one, and unlike syncTime there is no closing 0xFA
        // byte.
        final byte[] val = {
                0x5A, 0X03, 0X06, (byte) (syncYear - 1970), (byte) syncMonth, (byte) syncDay,
                (byte) syncHour, (byte) syncMinute, (byte) syncSecond,
        };
        characteristic.setValue(val);
        gatt.writeCharacteristic(characteristic);
    }

    /**
     * 获取时间
     */
    public static void getAkyTime(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        characteristic.setValue(new byte[]{});
        gatt.writeCharacteristic(characteristic);
    }

    /**
     * 返回得时间数据
     */
    public static String getAkyTimeResult(byte[] val) {
        // The year is a 16-bit little-endian offset from 1970 in bytes 8-9: bytes of 2 and 1 give
        // 1970 + 258. Month is one-based, hence month - 1 below.
        int year = 1970 + (getCharValue(val,9) * 256 + getCharValue(val, 8));
        int month = getCharValue(val, 10);
        int day = getCharValue(val, 11);
        int hour = getCharValue(val, 12);
        int min = getCharValue(val, 13);
        int second = getCharValue(val, 14);

        LogUtils.d("time:" + year + "-" + month + "-" + day + " " + hour + ":" + min + "  second:" + second );
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR,year);
        c.set(Calendar.MONTH,month-1);
        c.set(Calendar.DAY_OF_MONTH,day);
        c.set(Calendar.HOUR_OF_DAY,hour);
        c.set(Calendar.MINUTE,min);
        c.set(Calendar.SECOND,second);
        return DateUtils.getSimpleDateMeasure(c.getTime());
    }

    /**
     * 设置单位
     */
    public static int getAkyBLETempUnit(boolean isCelsius) {
        //.... 此处统一只有一个单位  当摄氏度为true 返回一个1 否则返回一个2
        IS_TEMP_UNIT_C = isCelsius;
        return isCelsius ? 1 : 2;
    }


    /**
     * 同步温度单位后，返回的数据判断是否成功
     */
    public static boolean syncTempUnitSucc(byte[] val) {
        // Compares the signed byte with 1; a null array gives false, and the array must have at
        // least four bytes.
        if (null != val && val[3] == 0X01) {
            return true;
        }
        return false;
    }

    /**
     * 同步单位后，返回
     */
    public static int syncAkyUnitData(byte[] val) {
        // Byte 4 as 0-255; syncAkyUnitSuccess tests the same byte against 1.
        return getCharValue(val, 4);
    }

    /**
     * 同步单位后，返回的数据判断是否成功
     */
    public static boolean syncAkyUnitSuccess(byte[] val) {
        if (null != val && val[4] == 0X01) {
            return true;
        }
        return false;
    }

    /**
     * 同步数据后，返回的数据判断是否成功
     */
    public static boolean syncAkyDataSuccess(byte[] val) {
        if (null != val && val[3] == 0X01) {
            return true;
        }
        return false;
    }

    /**
     * 获取电量
     */
    public static void requestAkyPower(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        characteristic.setValue(new byte[]{});
        gatt.writeCharacteristic(characteristic);
    }

    /**
     * 获取电量数据
     */
    public static int getAkyBatteryVolume(byte[] val) {
        // Battery level is byte 3 as 0-255, with no check of a marker byte, unlike
        // getBatteryVolume.
        int value = getCharValue(val,3);
        LogUtils.d("Electricity value:" + value);
        return value;
    }

    /**
     * 同步单位
     * @param gatt
     * @param characteristic
     */
    public static void syncAkyTempUnit(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, boolean isCelsius) {
        characteristic.setValue(new byte[]{});
        gatt.writeCharacteristic(characteristic);
    }

    /**
     *OAD服务中获取图片类型
     */
    public static void sendGetOadImgType(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        LogUtils.i("");
        characteristic.setValue(new byte[]{});
        gatt.writeCharacteristic(characteristic);
    }

    /**
     *获取使用次数
     */
    public static void sendGetAkyMeasureTime(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        characteristic.setValue(new byte[]{});
        gatt.writeCharacteristic(characteristic);
    }

    /**
     *获取使用次数值
     */
    public static int[] getAkyMeasureTime(byte[] val) {
        // Two little-endian 16-bit counters in bytes 3-4 and 5-6: 0x2C then 0x01 gives 300.
        int count1 = getCharValue(val, 3) + getCharValue(val, 4) * 16 * 16;
        int count2 = getCharValue(val, 5) + getCharValue(val, 6) * 16 * 16;
        int[] result = new int[2];
        result[0] = count1;
        result[1] = count2;
        return result;
    }

    /**
     * 设置使用次数value1
     */
    public static void sendSetAkyMeasureTime1(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int val) {
        // The count is split into a low byte (val % 256) and a high byte (val / 256): 300 becomes
        // 44, 1. Values above 65535 lose their top bits in the cast. The trailing (byte) -1 and -6
        // are 0xFF and 0xFA.
        characteristic.setValue(new byte[]{
                (byte)0x5A, 0X09, 0X06, (byte)(val%256), (byte)(val/256), (byte)-1, (byte)-1, (byte) -1, (byte)-6
        });
        gatt.writeCharacteristic(characteristic);
    }

    /**
     * 设置使用次数value2
     */
    public static void sendSetAkyMeasureTime2(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int val) {
        // Same layout as sendSetAkyMeasureTime1 except the second byte, 0x22 instead of 0x09.
        characteristic.setValue(new byte[]{
                (byte)0x5A, 0X22, 0X06, (byte)(val%256), (byte)(val/256), (byte) -1, (byte)-1, (byte) -1, (byte)-6
        });
        gatt.writeCharacteristic(characteristic);
    }

    /**
     * 获取固件版本
     */
    public static void requestAkyFirmVer(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        characteristic.setValue(new byte[]{});
        gatt.writeCharacteristic(characteristic);
    }

    /**
     *获取固件版本索引
     */
    public static String  getAkyFirmVer(byte[] val) {
        // 主版本号
        int mainVersion = getCharValue(val, 3);

        // 副版本号
        int minorVersion = getCharValue(val, 4);

        // Joins bytes 3 and 4 with a dot, e.g. 1 and 5 give "1.5".
        return "" + mainVersion + "." + minorVersion;
    }

    /**
     *发送开始升级事件
     * @param gatt
     * @param characteristic
     * @param val
     */
    public static void sendAkyOtaUpgradeTime(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int val) {
        characteristic.setValue(new byte[]{});
        gatt.writeCharacteristic(characteristic);
    }

    /**
     * 获取温度单位
     */
    public static void requestAkyUnit(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        characteristic.setValue(new byte[]{});
        gatt.writeCharacteristic(characteristic);
    }

    /**
     * 是否收完历史数据
     */
    public static int isAkyTempRecComplete(byte[] val) {

        double temp = 0;
        int state = 0;
        int year = 0;
        int month = 0;
        int day = 0;
        int hour = 0;
        int min = 0;
        int second = 0;

        // Temperature in hundredths, little-endian in bytes 4-5: 0x42 and 0x0E give 3650, so 36.5.
        temp =  (getCharValue(val, 5) * 256 + getCharValue(val, 4)) / 100.0;

        // State byte 6 is returned to the caller; 1 marks the last record.
        state = getCharValue(val, 6);

        tempRecordNum = getCharValue(val,7);

        // Only a 16-byte packet carries the time. Otherwise every field stays 0, and the lenient
        // Calendar turns year 0 and month -1 into an earlier date, yet the record is still stored.
        if (val.length == 16) {
            year = 1970 + (getCharValue(val,9) * 256 + getCharValue(val, 8));
            month = getCharValue(val, 10);
            day = getCharValue(val, 11);
            hour = getCharValue(val, 12);
            min = getCharValue(val, 13);
            second = getCharValue(val, 14);
        } else {
            LogUtils.e("The receive error history data");
        }

        LogUtils.d("time:" + year + "-" + month + "-" + day + " " + hour + ":" + min + "  temp:" + temp + ""+ state + "  num:" + tempRecordNum);
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR,year);
        c.set(Calendar.MONTH,month-1);
        c.set(Calendar.DAY_OF_MONTH,day);
        c.set(Calendar.HOUR_OF_DAY,hour);
        c.set(Calendar.MINUTE,min);
        c.set(Calendar.SECOND,second);
        String time = DateUtils.getSimpleDateMeasure(c.getTime());
        validTempList.add(new Data(time, temp));

        // Both branches add one to the counter; only the log text depends on whether this was the
        // last record.
        if (state == 1) //为最后一条数据
        {
            receiveTempNum++;
            LogUtils.d("Deal with last temperature!");
        } else {
            receiveTempNum++;
            LogUtils.d("Deal with non-last temperature!");
        }
        return state;
    }

    /**
     * 设置温度历史记ACK回复 16进制
     * 5A 11 06 FF FF FF state numIndex FA
     */
    public static void sendAkyHistoryTempACK(final  BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int state, int numIndex) {
        // state and numIndex are cut to their low byte; the closing (byte) -6 is 0xFA, the same
        // closing byte syncTime uses.
        final  byte[] val = {
                (byte) 0x5A, (byte)0x11, (byte)0x06, (byte)0xFF, (byte)0xFF, (byte) 0xFF, (byte)state, (byte)numIndex, (byte)-6 ,
        };
        characteristic.setValue(val);
        gatt.writeCharacteristic(characteristic);
    }

    /**
     * 设置温度记ACK回复 16进制
     */
    public static void sendAkyHTempACK(final  BluetoothGatt gatt, BluetoothGattCharacteristic characteristic ) {
        final  byte[] val = {

        };
        characteristic.setValue(val);
        gatt.writeCharacteristic(characteristic);
    }


    /**
     * 获取当前温度数据
     */
    public static ArrayList<Data> getAkyOnlineTemp(byte[] val) {

        double temp = 0;

        // Same hundredths encoding as isAkyTempRecComplete. The two marker checks below look only
        // at byte 4, so any value whose low byte is 0x81 or 0x82 is replaced.
        temp =  (getCharValue(val, 5) * 256 + getCharValue(val, 4)) / 100.0;

        // 0x81 turns the reading into 999 (logged as high) and 0x82 into 0.
        if (getCharValue(val, 4) == 0X81) {
            temp = 999;
            LogUtils.d("temp==high");
        }
        else if (getCharValue(val, 4) == 0X82)
        {
            temp = 0;
            LogUtils.d("");
        }



        int year = 0;
        int month = 0;
        int day = 0;
        int hour = 0;
        int min = 0;
        int second = 0;
        // A packet of any other length keeps all time fields at 0, which the lenient Calendar
        // rolls into an earlier date.
        if (val.length == 16) {
            year = 1970 + (getCharValue(val, 9) * 256 + getCharValue(val, 8));
            month = getCharValue(val, 10);
            day = getCharValue(val, 11);
            hour = getCharValue(val, 12);
            min = getCharValue(val, 13);
            second = getCharValue(val, 14);
        } else {
            LogUtils.e("The receive error online data");
        }

        LogUtils.d("time:" + year + "-" + month + "-" + day + " " + hour + ":" + min + ":" + second + "  temp:" + temp);
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR,year);
        c.set(Calendar.MONTH,month-1);
        c.set(Calendar.DAY_OF_MONTH,day);
        c.set(Calendar.HOUR_OF_DAY,hour);
        c.set(Calendar.MINUTE,min);
        c.set(Calendar.SECOND,second);
        String time = DateUtils.getSimpleDateMeasure(c.getTime());
        // Returned directly instead of being added to validTempList, so it does not mix with
        // history records.
        ArrayList<Data> ret = new ArrayList<Data>();
        ret.add(new Data(time, temp));

        // With the counter at 1, a later handleACKCharResponse returns false, since it returns
        // true only when this is zero.
        receiveTempNum = 1;

        return ret;
    }


    /**
     * 请求绑定
     */
    public static void requestAkyBind(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        characteristic.setValue(new byte[]{});
        gatt.writeCharacteristic(characteristic);
    }

    /**
     *获取温度历史数据 --- 十二代
     */
    public static void sendAkyHistoryData(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        characteristic.setValue(new byte[]{});
        gatt.writeCharacteristic(characteristic);

    }

    /**
     *清空数据 -- 十二代
     */
    public static void sendClearAkyData(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        characteristic.setValue(new byte[]{});
        gatt.writeCharacteristic(characteristic);
    }

    /**
     *获取离线数据 --- 十二代
     */
    public static void sendAkyOfflineData(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        characteristic.setValue(new byte[]{});
        gatt.writeCharacteristic(characteristic);
    }


    /**
     * 开启指示
     */
    public static void requestIndication(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        LogUtils.d("requestIndication!");
        // Notifications are enabled locally first, then the CCC descriptor is written so the
        // device starts sending indications; the write result arrives in onDescriptorWrite.
        gatt.setCharacteristicNotification(characteristic, true);
        // If the characteristic has no descriptor with this UUID, getDescriptor returns null and
        // the next line throws.
        BluetoothGattDescriptor clientConfig = characteristic.getDescriptor(DESC_CCC);
        clientConfig.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
        gatt.writeDescriptor(clientConfig);
    }


    /**
     * 开启通知
     */
    public static boolean requestNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        LogUtils.i("requestNotification!");
        gatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor clientConfig = characteristic.getDescriptor(DESC_CCC);
        clientConfig.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        // Returns whether Android accepted the descriptor write, not whether the device confirmed
        // it.
        return gatt.writeDescriptor(clientConfig);
    }

    /**
     * 绑定iFever设备
     * @param gatt
     * @param characteristic 写特征值
     * @param val
     */
    public static void iFeverVerify(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] val) {

        byte[] pairPassword = new byte[] {};

        if(null != val) {
            // A 15-byte packet with bytes 1-4 of val copied to positions 8-11, so val needs at
            // least five bytes.
            pairPassword = new byte[]{
                    0x21, (byte) 0x07, (byte)0x06, 0x05, 0x04, 0x03, 0x02, 0x01, val[1], val[2], val[3], val[4], 0, 0, 0 };
        }
        // Indexes 1-4 of the packet are fixed header bytes, not the bytes copied from val.
        LogUtils.e("pair碼1=" + pairPassword[1] + " pair碼2=" + pairPassword[2] + " pair碼3=" +pairPassword[3] + " pair碼4=" + pairPassword[4] );
        characteristic.setValue(pairPassword);
        gatt.writeCharacteristic(characteristic);
    }


    /**
     * 同步iFever设备时间
     * @param gatt
     * @param characteristic
     */
    public static void requestIFeverSyncTime(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        Calendar c = Calendar.getInstance();
        c.set(2000, 0, 1, 0, 0, 0);
        c.setTimeZone(TimeZone.getTimeZone("GMT"));
        long baseTime = c.getTimeInMillis();
        // Seconds elapsed since the base instant set above; the milliseconds field of the Calendar
        // is not cleared, and the division by 1000 truncates.
        int interval = (int) ((System.currentTimeMillis() - baseTime) / 1000);
        byte[] val = int2byte((byte) 0x01, interval);

        LogUtils.d("开始==== 同步时间====到设备：" + interval);
        characteristic.setValue(val);
        gatt.writeCharacteristic(characteristic);
    }

    /**
     * 请求iFever设备电池电量
     * @param gatt
     * @param characteristic
     */
    public static void requestIFeverBattery(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        final byte[] val = {};
        characteristic.setValue(val);
        gatt.writeCharacteristic(characteristic);
    }

    /**
     * 开启iFever历史温度数据接收开关
     * @param gatt
     * @param characteristic
     */
    public static void requestIFeverActiveHistory(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int val) {
        byte[] active = new byte[] {};
        if (val == 1)
        {
            LogUtils.d("开始同步历史数据");
        }

        characteristic.setValue(active);
        gatt.writeCharacteristic(characteristic);
    }

    /**
     * 开始读取设备保存的历史温度记录
     * @param gatt
     * @param characteristic
     * @param val
     */
    public static void requestIFeverStartHistory(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] val) {
        byte[] startHis = new byte[] {};
        if(null != val) {
            startHis[1] = val[0];
            startHis[2] = val[1];
            startHis[3] = val[2];
            startHis[4] = val[3];
        }
        characteristic.setValue(startHis);
        gatt.writeCharacteristic(characteristic);
    }

    /**
     * 请求固件版本
     */
    public static void requestFirmVer(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // A read, not a write: the value arrives in onCharacteristicRead, where getFirmVer can
        // turn it into a string.
        gatt.readCharacteristic(characteristic);
    }


    /**
     * 同步温度单位
     * @param generation
     * @param gatt
     * @param characteristic
     * @param isCelsius
     */
    public static void syncTempUnit(int generation, BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, boolean isCelsius) {
        // Only generations 2 and 3 write anything; any other generation just logs.
        if (generation == 2)
        {
            LogUtils.i("" + isCelsius);
            characteristic.setValue(new byte[]{});
            gatt.writeCharacteristic(characteristic);
        }
        else if (generation == 3)
        {
            LogUtils.i("" + isCelsius);
            characteristic.setValue(new byte[]{});
            gatt.writeCharacteristic(characteristic);
        }
        else
        {
            LogUtils.i("为一代设备，无需设置温度单位!");
        }
    }


    /**
     * 同步时间
     * @param generation
     * @param gatt
     * @param characteristic
     */
    public static void syncTime(int generation, BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        long time = System.currentTimeMillis();

        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        String dateStr = sdf.format(new Date(time));
        // Characters 2-3 hold the last two digits of the year, so the year is sent modulo 100.
        String year = "" + dateStr.subSequence(2, 4);
        String month = "" + dateStr.subSequence(5, 7);
        String day = "" + dateStr.subSequence(8, 10);
        String hour = "" + dateStr.subSequence(11, 13);
        String minute = "" + dateStr.subSequence(14, 16);

        int syncYear = Integer.parseInt(year);
        int syncMonth = Integer.parseInt(month);
        int syncDay = Integer.parseInt(day);
        int syncHour = Integer.parseInt(hour);
        int syncMinute = Integer.parseInt(minute);

        // Generation 2 counts month and day from zero, matching the one that isTempRecComplete
        // adds back.
        if (generation == 2)
        {
            syncMonth -= 1;
            syncDay -= 1;
        }

        LogUtils.d("sync time! syncTime year = " + syncYear + ", month:" + syncMonth + ", day: " + syncDay
                + ", hour:" + syncHour + ", minute: " + syncMinute);

        // 通用 sync time包头
        byte[] val = new byte[9];
        val[0] = (byte)0x5A;
        val[1] = 0X03;
        val[2] = 0X06;
        val[3] = (byte) syncYear;
        val[4] = (byte) syncMonth;
        val[5] = (byte) syncDay;
        val[6] = (byte) syncHour;
        val[7] = (byte) syncMinute;
        val[8] = (byte)0XFA;

        // 一代设备使用不同的同步时间数据包
        if (generation == 1)
        {
            // Differs from the packet above only in the third byte, 0x05 instead of 0x06.
            val = new byte[]{ (byte)0x5A, 0X03, 0X05, (byte) syncYear, (byte) syncMonth, (byte) syncDay, (byte) syncHour, (byte) syncMinute, (byte)0XFA };
        }

        characteristic.setValue(val);
        gatt.writeCharacteristic(characteristic);
    }

    /**
     * 请求体温数据
     */
    public static void requestTemp(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // All counters and stored records are reset before the request, so records from an
        // unfinished earlier transfer are not merged with the new ones.
        waitAckNum = 0;
        receiveTempNum = 0;
        tempRecordNum = 0;

        if (validTempList != null) {
            validTempList.clear();
        } else {
            validTempList = new ArrayList<BleUtils.Data>();
        }

        characteristic.setValue(new byte[]{});
        gatt.writeCharacteristic(characteristic);
    }

    /**
     * 获取电量
     */
    public static void requestBatteryVolume(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

        characteristic.setValue(new byte[]{});
        gatt.writeCharacteristic(characteristic);
    }

    /**
     * 请求固件版本
     */
    public static void requestEwqFirmVer(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // Same read as requestFirmVer.
        gatt.readCharacteristic(characteristic);
    }
    /**
     * 获取当前温度
     */
    public static void requestEwqTemp(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        characteristic.setValue(new byte[]{});
        gatt.writeCharacteristic(characteristic);
    }

    /**
     * 获取eWQ当前温度
     */
    public static double getEwqTemp(byte[] val) {
        // Bytes 5 to 8 carry the temperature as text, e.g. the characters "36.5", so the array
        // needs at least nine bytes.
        byte[] byteData = new byte[4];
        byteData[0] = val[5];
        byteData[1] = val[6];
        byteData[2] = val[7];
        byteData[3] = val[8];

        // Decoded with the platform default charset; the characters must form a number, or
        // Double.valueOf throws NumberFormatException.
        String value = new String(byteData);

        return Double.valueOf(value);
    }

    /**
     * 获取电量数据
     */
    public static int getBatteryVolume(byte[] val) {
        int ret = 0;
        // The level is read only when byte 4 is 0xFE; otherwise, and for null, the result is 0.
        // With byte 3 = 0x5A the result is 90.
        if (val != null && val[4] == (byte) 0xFE)
            ret = val[3] & 0xFF;

        return ret;
    }


    /**
     * 获取固件版本索引
     */
    public static String getFirmVer(byte[] val) {

        // Decodes the read value as text with the platform default charset.
        return new String(val);
    }
}
