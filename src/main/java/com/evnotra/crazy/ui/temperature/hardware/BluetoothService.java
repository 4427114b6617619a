/*
 * Keeps one shared classic Bluetooth link. getInstance hands out a single instance, startDiscovery
 * and registerDiscoveryReceiver find devices, and connect opens an RFCOMM socket on a background
 * thread that then stays in readLoop. state moves from DISCONNECTED to CONNECTING, then to
 * CONNECTED on success. It goes back to DISCONNECTED on failure or when reading stops. Every
 * listener callback is posted through mainHandler, so the listener runs on the main thread even
 * though the socket work does not.
 */
package com.evnotra.crazy.ui.temperature.hardware;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class BluetoothService {
	
    public static final UUID OBEX_PUSH_UUID = UUID
    .fromString("00001105-0000-1000-8000-00805f9B34FB");
	
	/**
	 * Shared instance; it starts null and getInstance creates it.
	 */
	public static BluetoothService instance = null;
	enum STATE{
		DISCONNECTED,CONNECTED,CONNECTING
	}
	
	public STATE state = STATE.DISCONNECTED;
	public BlockingQueue<String> messageQueue = new LinkedBlockingQueue<String>();
	public int retryCount = 0, maxRetryCount = 3;
	
	/**
	 * 连接蓝牙的回调函数
	 */
	public static interface OnConnectBluetoothListener{
		public void onBluetoothConnectSuccess();
		public void onBluetoothConnectFail();
		public void onReceiveData(byte[] bytes);
	}

	public BluetoothAdapter bluetoothAdapter;
	public OnConnectBluetoothListener listener;
	public BluetoothSocket socket;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public BluetoothService(BluetoothAdapter bluetoothAdapter) {
		this.bluetoothAdapter = bluetoothAdapter;
	}

	/**
	 * Synchronized so that two first callers cannot build two instances. Later calls keep the
	 * instance but switch it to a non-null adapter passed in; a null argument leaves the current
	 * adapter in place.
	 */
	public static synchronized BluetoothService getInstance(BluetoothAdapter bluetoothAdapter) {
		if (instance == null) {
			instance = new BluetoothService(bluetoothAdapter);
		} else if (bluetoothAdapter != null) {
			instance.bluetoothAdapter = bluetoothAdapter;
		}
		return instance;
	}

	/** False also when the phone has no Bluetooth adapter. */
	public boolean isBluetoothEnabled() {
		return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
	}

	public void startDiscovery() {
		if (bluetoothAdapter == null) return;
		// A running discovery is cancelled first, so each call starts a fresh scan.
		if (bluetoothAdapter.isDiscovering()) {
			bluetoothAdapter.cancelDiscovery();
		}
		bluetoothAdapter.startDiscovery();
	}

	/** Registers the receiver for discovery start, found devices and discovery end. */
	public void registerDiscoveryReceiver(Context context, BroadcastReceiver receiver) {
		IntentFilter filter = new IntentFilter();
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
		filter.addAction(BluetoothDevice.ACTION_FOUND);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		context.registerReceiver(receiver, filter);
	}

	public void setOnConnectBluetoothListener(OnConnectBluetoothListener listener) {
		this.listener = listener;
	}

	/**
	 * Connects an RFCOMM socket to the device off the main thread, retrying up to maxRetryCount
	 * times; the listener hears success or failure on the main thread, then each block of bytes read.
	 */
	public void connect(final BluetoothDevice device) {
		// A call made while another connect is still CONNECTING is dropped, as is a call with a
		// null device.
		if (state == STATE.CONNECTING || device == null) return;
		state = STATE.CONNECTING;
		retryCount = 0;
		new Thread(() -> {
			if (bluetoothAdapter != null) bluetoothAdapter.cancelDiscovery();
			BluetoothSocket connected = null;
			// With maxRetryCount 3 the loop runs for retryCount 0, 1, 2 and 3, so there are at
			// most four connect attempts. Each failure closes its half-made socket and counts
			// once.
			while (connected == null && retryCount <= maxRetryCount) {
				BluetoothSocket s = null;
				try {
					s = device.createRfcommSocketToServiceRecord(OBEX_PUSH_UUID);
					s.connect();
					connected = s;
				} catch (IOException | SecurityException e) {
					if (s != null) {
						try { s.close(); } catch (IOException ignored) { }
					}
					retryCount++;
				}
			}
			if (connected == null) {
				state = STATE.DISCONNECTED;
				mainHandler.post(() -> { if (listener != null) listener.onBluetoothConnectFail(); });
				return;
			}
			socket = connected;
			state = STATE.CONNECTED;
			mainHandler.post(() -> { if (listener != null) listener.onBluetoothConnectSuccess(); });
			// This thread then blocks in readLoop for as long as the link lasts.
			readLoop(connected);
		}, "BluetoothService-connect").start();
	}

	private void readLoop(BluetoothSocket s) {
		byte[] buffer = new byte[1024];
		try {
			InputStream in = s.getInputStream();
			int n;
			while ((n = in.read(buffer)) > 0) {
				// The bytes are copied because buffer is overwritten by the next read before the
				// posted callback runs on the main thread.
				final byte[] data = Arrays.copyOf(buffer, n);
				mainHandler.post(() -> { if (listener != null) listener.onReceiveData(data); });
			}
		} catch (IOException ignored) {
		}
		// Reached when read returns -1 or throws, for example when the remote side closes. The
		// socket is then closed and state returns to DISCONNECTED, which lets a new connect
		// through.
		try { s.close(); } catch (IOException ignored) { }
		state = STATE.DISCONNECTED;
	}
}
