/*
 * Gets one device location through the Baidu location SDK, writes it into the application-wide
 * location info object, then notifies a caller-supplied listener on the main thread. The
 * constructor builds the client, registers the inner listener and applies the options.
 * startLocation stores the callback and starts the client, and the inner listener stops the client
 * when a result arrives. A result of location type 161 or 61 is copied into both the shared
 * location object and a disk cache. Any other type refills the shared object from the values the
 * cache last held, so callers still get a location.
 */
package com.evlavik.carhome.baidu;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.evlavik.carhome.CustomApplication;
import com.sensetime.stlivenesslibrary.util.ACache;
import com.sensetime.stlivenesslibrary.util.CacheConfig;

public class BaiduLocationTool {

    /**
     * Handler on the main looper, used to run the caller's callback on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private LocationClient mLocationClient = null;

    /**
     * Set by startLocation and read by the inner listener; while it is null, incoming results are
     * neither cached nor copied.
     */
    private LocationListener locationListener;

    /**
     * Disk cache holding the last accepted location as strings, read back when a result's type is
     * not accepted.
     */
    private final ACache mCache;

    /**
     * Each call builds a new tool with its own location client; no instance is shared between
     * callers.
     */
    public static BaiduLocationTool newInstance() {
        return new BaiduLocationTool();
    }

    private BaiduLocationTool() {

        // The listener and the options are both attached here, before startLocation can start the
        // client.
        mLocationClient = new LocationClient(CustomApplication.getCustomApplication());
        //声明LocationClient类
        mLocationClient.registerLocationListener(new MyLocationListener());
        //注册监听函数
        initLocation();
        //设置定位参数
        mCache = ACache.get(CustomApplication.getCustomApplication());
    }

    /**
     * Replaces any earlier callback, so only the most recent caller is notified.
     */
    public void startLocation(LocationListener locationListener) {
        this.locationListener = locationListener;
        mLocationClient.start();
    }

    public void stopLocation() {
        mLocationClient.stop();
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        option.setOpenGps(true);
        // Asks for a repeat every 5000 ms, but the inner listener stops the client on the first
        // result, so each start ends after one delivery.
        int span = 5000;
        option.setScanSpan(span);//可选，默认0，即仅定位一次，设置发起连续定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setLocationNotify(true);//可选，默认false，设置是否当gps有效时按照1S1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        mLocationClient.setLocOption(option);
    }

    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(final BDLocation location) {
            // Stops the client before the result is handled, which makes each startLocation a
            // single request despite the scan span set in initLocation.
            mLocationClient.stop();
            if (locationListener != null) {
                int locType = location.getLocType();
                // Only location types 161 and 61 are taken as a new location; every other type
                // falls back to the cached values below.
                if (161 == locType || 61 == locType) {
                    BaiduLocationInfo baiduLocationInfo = CustomApplication.getLocationInfo();
                    mCache.put(CacheConfig.GPSprovince, location.getProvince());
                    mCache.put(CacheConfig.GPScityCode, location.getCityCode());
                    mCache.put(CacheConfig.GPScity, location.getCity());
                    mCache.put(CacheConfig.GPSlatitude, String.valueOf(location.getLatitude()));
                    mCache.put(CacheConfig.GPSlongitude, String.valueOf(location.getLongitude()));
                    mCache.put(CacheConfig.GPStime, location.getTime());

                    baiduLocationInfo.setProvince(location.getProvince());
                    baiduLocationInfo.setCityCode(location.getCityCode());
                    baiduLocationInfo.setCityName(location.getCity());
                    baiduLocationInfo.setLat(location.getLatitude());
                    baiduLocationInfo.setLon(location.getLongitude());
                    baiduLocationInfo.setTime(location.getTime());
                    // The address is the address string followed directly by the location
                    // description, with no separator between them.
                    mCache.put(CacheConfig.GPSBDLocAddress, location.getAddrStr() + location.getLocationDescribe());
                    baiduLocationInfo.setAddress(location.getAddrStr() + location.getLocationDescribe());
                } else {

                    BaiduLocationInfo baiduLocationInfo = CustomApplication.getLocationInfo();
                    baiduLocationInfo.setProvince(mCache.getAsString(CacheConfig.GPSprovince));
                    baiduLocationInfo.setCityCode(mCache.getAsString(CacheConfig.GPScityCode));
                    baiduLocationInfo.setCityName(mCache.getAsString(CacheConfig.GPScity));
                    String cachedLat = mCache.getAsString(CacheConfig.GPSlatitude);
                    String cachedLon = mCache.getAsString(CacheConfig.GPSlongitude);
                    // Coordinates are restored only when both were cached, because Double.valueOf
                    // throws on null; otherwise the shared object keeps whatever coordinates it
                    // already had.
                    if (cachedLat != null && cachedLon != null) {
                        baiduLocationInfo.setLat(Double.valueOf(cachedLat));
                        baiduLocationInfo.setLon(Double.valueOf(cachedLon));
                    }
                    baiduLocationInfo.setTime(mCache.getAsString(CacheConfig.GPStime));
                    baiduLocationInfo.setAddress(mCache.getAsString(CacheConfig.GPSBDLocAddress));
                }
                // Posted to the main looper, so the callback runs on the UI thread only after the
                // shared location object has been filled in.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        locationListener.onReceiveLocation();
                    }
                });
            }
        }
    }

    /**
     * The callback carries no data; receivers read the result from the application-wide location
     * info object.
     */
    public interface LocationListener {
        void onReceiveLocation();
    }

}
