// Stand-in thermometer device (no radio here): a device that code, e.g. a test, switches on and
// hands readings to. While on it is found by BleConnectionManager's scan and can be connected;
// a data or history command then delivers the readings it holds to the app's ReceiveDataListener
// and empties it, as a thermometer does once its records are synced. A thermometer that keeps
// its readings in its vendor's cloud syncs them there instead (uploadTo: the vendor's upload
// address, e.g. the vendor side of the stand-in server, and the owner's vendor account), from
// where the app downloads them once bound to that account.
package com.jalnolor.bluetoothsdk;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalnolor.bluetoothsdk.model.ScPeripheralData;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandInThermometer {
    static final List<StandInThermometer> IN_RANGE = new CopyOnWriteArrayList<>();

    final String address;
    final String name;
    private final List<ScPeripheralData> readings = new ArrayList<>();
    private int battery = 100;

    public StandInThermometer(String address, String name) {
        this.address = address;
        this.name = name;
    }

    /** A reading taken on the device: date as the device reports it ("yyyy-MM-dd HH:mm"), temperature in °C. */
    public synchronized StandInThermometer addReading(String date, double temp) {
        readings.add(new ScPeripheralData(date, temp));
        return this;
    }

    public synchronized StandInThermometer setBattery(int percent) {
        battery = percent;
        return this;
    }

    /** Brings the device into range, so scans find it. */
    public void switchOn() {
        if (!IN_RANGE.contains(this)) {
            IN_RANGE.add(this);
        }
    }

    /** Takes the device out of range; a connection to it drops. */
    public void switchOff() {
        IN_RANGE.remove(this);
        BleConnectionManager.getInstance().deviceLost(address);
    }

    public static void switchAllOff() {
        for (StandInThermometer device : IN_RANGE) {
            device.switchOff();
        }
    }

    static StandInThermometer find(String address) {
        for (StandInThermometer device : IN_RANGE) {
            if (device.address.equalsIgnoreCase(address)) {
                return device;
            }
        }
        return null;
    }

    /**
     * Syncs the readings it holds to its vendor's cloud under the owner's vendor account and empties it:
     * {"account": ..., "data": [{"create_time": seconds, "temperature": °C}]} posted to the upload address.
     */
    public void uploadTo(String uploadUrl, String account) throws IOException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        JsonArray data = new JsonArray();
        for (ScPeripheralData reading : takeReadings()) {
            JsonObject r = new JsonObject();
            try {
                r.addProperty("create_time", format.parse(reading.date).getTime() / 1000);
            } catch (ParseException e) {
                throw new IOException("not a device date: " + reading.date, e);
            }
            r.addProperty("temperature", reading.temp);
            data.add(r);
        }
        JsonObject body = new JsonObject();
        body.addProperty("account", account);
        body.add("data", data);
        HttpURLConnection post = (HttpURLConnection) new URL(uploadUrl).openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = post.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (post.getResponseCode() != 200) {
            throw new IOException("upload refused: " + post.getResponseCode());
        }
    }

    synchronized List<ScPeripheralData> takeReadings() {
        List<ScPeripheralData> taken = new ArrayList<>(readings);
        readings.clear();
        return taken;
    }

    synchronized int battery() {
        return battery;
    }
}
