/*
 * Finds the city of the device's last known position and reports it once on the main thread.
 * onStartCommand runs one lookup at a time, handing run to NetUtils.exeThread. run takes a cached
 * location, reverse-geocodes it and posts the outcome to the callback a bound client set through
 * Server, then stops the service. Unbinding clears the callback, so a later result is dropped but
 * the service still stops.
 */
package com.meltazo.lblcus.module.location.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.meltazo.lblcus.utils.NetUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 定位服务：取系统最近一次的位置，反查出所在城市，在主线程通过 CallBack 回调。
 * 绑定后先 setServer 设置回调，再 startService 开始定位。
 */
public class LocationService extends Service implements Runnable {

    public interface CallBack {
        void onSuccess(String city);

        void onFailure(String msg);
    }

    public class Server extends Binder {
        public void setServer(CallBack callBack) {
            mCallBack = callBack;
        }
    }

    /**
     * Providers are tried in this order, and the first one with a cached fix wins even if another
     * has a newer one.
     */
    private static final String[] PROVIDERS = {LocationManager.NETWORK_PROVIDER,
            LocationManager.GPS_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    private CallBack mCallBack;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set in onStartCommand and cleared only inside the posted runnable, so both the check and the
     * reset happen on the main thread, and a start that arrives during a lookup is ignored.
     */
    private boolean locating;

    @Override
    public IBinder onBind(Intent intent) {
        return new Server();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        mCallBack = null;
        // Returning false means onRebind is not called for later binds.
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!locating) {
            locating = true;
            NetUtils.exeThread(this);
        }
        return START_NOT_STICKY;
    }

    /**
     * 在工作线程执行：Geocoder 查询会阻塞
     */
    @Override
    public void run() {
        String city = null;
        // This message stays when a location exists but Geocoder is absent, returns no address, or
        // returns an address with no locality.
        String msg = "定位失败，请手动选择城市";
        Location location = getLastLocation();
        if (location == null) {
            msg = "无法获取当前位置，请手动选择城市";
        } else if (Geocoder.isPresent()) {
            try {
                List<Address> list = new Geocoder(this, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    city = list.get(0).getLocality();
                }
            } catch (IOException e) {
                msg = "网络连接异常，定位失败";
            }
        }
        final String result = city;
        final String failMsg = msg;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                locating = false;
                if (mCallBack != null) {
                    // An empty locality counts as a failure too.
                    if (TextUtils.isEmpty(result)) {
                        mCallBack.onFailure(failMsg);
                    } else {
                        mCallBack.onSuccess(result);
                    }
                }
                // The service stops even when no callback is attached.
                stopSelf();
            }
        });
    }

    private Location getLastLocation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        for (String provider : PROVIDERS) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // 没有定位权限或没有该定位方式
            }
        }
        return null;
    }
}
