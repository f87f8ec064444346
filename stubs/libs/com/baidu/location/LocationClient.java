// Stand-in for the Baidu location SDK's LocationClient: reports the device's last known location.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * start() reports one fix to the listeners on the main looper: the last known location of
 * Android's LocationManager (GPS, else network), else the system properties
 * carhome.location.lat / .lng; locType 61 when found, else 62. Province, city, city code and
 * address come from the properties carhome.location.province / .city / .cityCode / .address.
 */
public class LocationClient {

    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        final BDLocation location = locate();
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    if (started) {
                        listener.onReceiveLocation(location);
                    }
                }
            }
        });
    }

    /** Fixes not yet delivered are dropped. */
    public void stop() {
        started = false;
    }

    private BDLocation locate() {
        BDLocation location = new BDLocation();
        Location last = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null) {
                last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            // no location permission: fall back to the properties
        }
        String lat = System.getProperty("carhome.location.lat");
        String lng = System.getProperty("carhome.location.lng");
        long time = System.currentTimeMillis();
        if (last != null) {
            location.locType = 61;
            location.latitude = last.getLatitude();
            location.longitude = last.getLongitude();
            time = last.getTime();
        } else if (lat != null && lng != null) {
            location.locType = 61;
            location.latitude = Double.parseDouble(lat);
            location.longitude = Double.parseDouble(lng);
        }
        location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
        location.province = System.getProperty("carhome.location.province", "");
        location.city = System.getProperty("carhome.location.city", "");
        location.cityCode = System.getProperty("carhome.location.cityCode", "");
        location.addrStr = System.getProperty("carhome.location.address", "");
        return location;
    }
}
