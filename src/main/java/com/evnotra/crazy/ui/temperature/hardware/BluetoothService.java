package com.evnotra.crazy.ui.temperature.hardware;

import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class BluetoothService {
	
    public static final UUID OBEX_PUSH_UUID = UUID
    .fromString("00001105-0000-1000-8000-00805f9B34FB");
	
	/**
	 * Shared instance; it starts null and this class never creates it.
	 */
	public static BluetoothService instance = null;
	enum STATE{
		DISCONNECTED,CONNECTED,CONNECTING
	}
	
	public STATE state = STATE.DISCONNECTED;
	public BlockingQueue<String> messageQueue = new LinkedBlockingQueue<String>();
	/**
	 * maxRetryCount caps retryCount, which starts at 0, at 3 by default.
	 */
	public int retryCount = 0, maxRetryCount = 3;
	
	/**
	 * 连接蓝牙的回调函数
	 */
	public static interface OnConnectBluetoothListener{
		public void onBluetoothConnectSuccess();
		public void onBluetoothConnectFail();
		public void onReceiveData(byte[] bytes);
	}
}
