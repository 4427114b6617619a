/*
 * Wraps one Baidu LocationClient so callers can register listeners, start and stop location
 * updates, and swap option sets. The constructor creates the client and applies the default
 * options, which are built once and cached. start and stop check isStarted under the shared lock,
 * so a repeated call does nothing. setLocationOption stops a running client before applying new
 * options and leaves it stopped.
 */
package com.evnotra.bury;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationService {
    public LocationClient locationClient = null;
    //LocationClient是声明的变量
    public LocationClientOption locOption;
    //基本操作设置
    public LocationClientOption defaultOption;
    public final Object lock = new Object();

    /**
     * The client is created with the given Context and gets the default option set before any
     * listener can be registered or start can be called.
     */
    public LocationService(Context context){
        synchronized (lock){
            if (locationClient == null) {
                locationClient = new LocationClient(context);
                //声明LocationClient类
                locationClient.setLocOption(getDefaultOption());//配置用的缺省默认
            }
        }
    }

    /**
     * Returns true only when a non-null listener was handed to the client; a null listener is
     * ignored and gives false.
     */
    public boolean addLocationListener(BDLocationListener bdLocationListener) {
        boolean flag = false ;
        if (bdLocationListener != null) {
            locationClient.registerLocationListener(bdLocationListener);
            // 注册监听函数
            flag = true ;
        }

        return flag ;
    }

    /**
     * start
     */
    public void start(){
        synchronized (lock){
            // The isStarted guard makes a second start while the client is running do nothing, and
            // a null client is skipped.
            if(null != locationClient && !locationClient.isStarted()){
                locationClient.start();
            }
        }
    }

    /**
     * stop
     */
    public void stop(){
        synchronized (lock){
            // Mirrors start: stop is only sent to a client that reports itself started.
            if(null != locationClient && locationClient.isStarted()){
                locationClient.stop();
            }
        }
    }

    /**
     * 设置定位参数，定位中时先停止
     */
    public boolean setLocationOption(LocationClientOption locationOption){
        boolean flag = false ;
        if (locationOption != null) {

            // Stopping first means the new options are applied to an idle client; nothing here
            // restarts it, so a caller that was locating must call start afterwards.
            if(locationClient.isStarted()){
                locationClient.stop();
            }

            // locOption keeps the last applied set; a null argument leaves both it and the client
            // untouched and returns false.
            locOption = locationOption;
            locationClient.setLocOption(locOption);
            flag = true ;
        }
        return flag ;

    }

    /**
     *  得到基本操作设置
     */
    public  LocationClientOption getDefaultOption(){
        // Built on the first call and cached, so later calls, including the one in the
        // constructor, get the same object, and a change made to it is seen by every later user.
        if(defaultOption == null){
            defaultOption = new LocationClientOption();
            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //可选，设置定位模式，默认高精度
            //LocationMode.Hight_Accuracy：高精度；
            //LocationMode. Battery_Saving：低功耗；
            //LocationMode. Device_Sensors：仅使用设备；
            defaultOption.setCoorType("bd09ll");
            //可选，设置返回经纬度坐标类型，默认gcj02
            //gcj02：国测局坐标；
            //bd09ll：百度经纬度坐标；
            //bd09：百度墨卡托坐标；
            //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
            defaultOption.setScanSpan(3000);
            defaultOption.setIsNeedAddress(true);
            //设置开发者获取到的位置结果，是否包含地址信息。默认false
            defaultOption.setIsNeedLocationDescribe(true);
            defaultOption.setNeedDeviceDirect(false);
            defaultOption.setLocationNotify(false);
            defaultOption.setIgnoreKillProcess(true);
            defaultOption.setIsNeedLocationDescribe(true);
            defaultOption.setIsNeedLocationPoiList(true);
            defaultOption.SetIgnoreCacheException(false);
            defaultOption.setIsNeedAltitude(false);
        }
        return defaultOption;
    }
}
