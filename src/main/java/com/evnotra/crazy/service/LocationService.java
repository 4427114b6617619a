/*
 * Wraps a Baidu LocationClient configured through a lazily built LocationClientOption. The
 * constructor creates the client and applies the options from getClientOption under an instance
 * lock.
 */
package com.evnotra.crazy.service;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * [定位SDK功能类]
 */
public class LocationService {

  /**
   * Public, so callers start, stop and register listeners on this client directly.
   */
  public LocationClient locationClient = null;
  public LocationClientOption clientOption;
  public final Object lock = new Object();

  public LocationService(Context location) {
    synchronized (lock) {
      if (locationClient == null) {
        locationClient = new LocationClient(location); //声明LocationClient类
        locationClient.setLocOption(getClientOption());
      }
    }
  }

  /**
   * Built on the first call and reused afterwards, so later calls return the same configured
   * object.
   */
  public LocationClientOption getClientOption() {
    if (this.clientOption == null) {
      this.clientOption = new LocationClientOption();
      clientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
      clientOption.setCoorType("bd09ll");//返回的定位结果是百度经纬度
      // A non-zero scan span makes the client repeat requests every 3000 ms instead of locating
      // once.
      clientOption.setScanSpan(3000);//设置发起定位请求的间隔时间为3000ms
      clientOption.setIsNeedAddress(true);
      clientOption.setIsNeedLocationDescribe(true);//设置是否需要地址描述
      clientOption.setNeedDeviceDirect(false);//设置是否需要设备方向结果
      clientOption.setLocationNotify(false);//设置是否当GPS有效时按照1S/1次频率输出GPS结果
      // Keeps the SDK's location service running when the app process is stopped.
      clientOption.setIgnoreKillProcess(true);//设置定位SDK是否在Service存活,true存活
      clientOption.setIsNeedLocationDescribe(true);//设置是否需要地址描述
      clientOption.setIsNeedLocationPoiList(true);//设置是否需要POI结果
      clientOption.SetIgnoreCacheException(false);//设置是否收集Crash信息
      clientOption.setIsNeedAltitude(false);//设置定位结果是否包含高度信息
    }
    return clientOption;
  }
}
