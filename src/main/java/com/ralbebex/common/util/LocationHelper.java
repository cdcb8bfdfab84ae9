/*
 * Wraps an AMap location client for one-shot or continuous positioning and reports results to a
 * LocationCallback. locate creates the client on first use, configures it from the continuous flag
 * and starts it. The inner listener stops a one-shot client after its first result, stores
 * successful fixes in static fields shared by every instance, and on an SDK error asks the app's
 * server for a location when the network is reachable. One-shot requests made within five minutes
 * of a cached fix are answered from the cache without starting the client.
 */
package com.ralbebex.common.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ralbebex.common.StringResourceIds;
import com.ralbebex.common.network.ApiClient;

public class LocationHelper {
    /**
     * Fixed at construction; it selects single or periodic updates and decides whether the cache
     * may answer a request.
     */
    private boolean continuous;
    private AMapLocationClient client;
    private Context context;
    private LocationCallback callback;
    /**
     * Static, so a fix obtained by one instance can answer a later one-shot request from another.
     * The time starts at 0, so the first request always goes to the client.
     */
    private static AMapLocation lastLocation;
    private static long lastLocationTime;

    public LocationHelper(boolean continuous) {
        this.continuous = continuous;
    }

    /**
     * One-shot mode asks for a single fix, while continuous mode asks for one every 10 seconds.
     * Both modes request an address, high-accuracy mode and a 5-second network timeout, and allow
     * mock locations and the SDK cache.
     */
    private AMapLocationClientOption createOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setWifiScan(true);
        option.setMockEnable(true);
        option.setLocationCacheEnable(true);
        if (!continuous) {
            option.setOnceLocation(true);
        } else {
            option.setInterval(10 * 1000L);
        }
        option.setNeedAddress(true);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setHttpTimeOut(5000L);
        return option;
    }

    /**
     * Destroys the client and drops the callback, so a result still in flight, including a server
     * fallback response, is delivered to no one.
     */
    public void cancel() {
        stopClient();
        callback = null;
    }

    /**
     * Each call replaces the callback and listener on the same client, so only the latest caller
     * receives results. Only the application context is kept, so the helper holds no reference to
     * an activity.
     */
    public void locate(Context context, LocationCallback callback) {
        // reuse a cached location that is less than five minutes old
        if (!continuous && System.currentTimeMillis() - lastLocationTime < 300 * 1000L) {
            AMapLocation cached = lastLocation;
            // With no cached fix or no callback, it falls through and starts a real request.
            if (cached != null && callback != null) {
                callback.onLocated(cached);
                return;
            }
        }

        if (this.context == null) {
            this.context = context.getApplicationContext();
        }
        if (client == null) {
            client = new AMapLocationClient(this.context);
        }

        client.setLocationOption(createOption());
        this.callback = callback;
        client.setLocationListener(new AmapLocationHandler());
        client.startLocation();
    }

    /**
     * onDestroy releases the client, so the field is cleared and the next locate builds a new
     * client.
     */
    public void stopClient() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }

    private class AmapLocationHandler implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A one-shot client is destroyed before the result is handled, so at most one fix is
            // processed per request.
            if (!continuous) {
                stopClient();
            }
            if (location != null) {
                // An error code of 0 marks a successful fix in the AMap SDK.
                if (location.getErrorCode() == 0) {
                    lastLocation = location;
                    lastLocationTime = System.currentTimeMillis();
                    if (callback != null) {
                        callback.onLocated(location);
                    }
                } else {
                    Logger.logMessage("Location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                    // When the SDK fails but the network is reachable, the location is fetched
                    // from the app's server; a successful answer is cached and delivered exactly
                    // like an SDK fix.
                    if (NetworkChecker.isReachable()) {
                        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().getLocation(), (code, message, data) -> {
                            if (code == 0 && data != null){
                                Logger.logWarning("内网地图定位拦截成功");
                                lastLocation = data;
                                lastLocationTime = System.currentTimeMillis();
                                if (callback != null) {
                                    callback.onLocated(lastLocation);
                                }
                            }
                            else {
                                Logger.logMessage("内网地图定位拦截成功，但请求数据错误！！！");
                                if (callback != null) {
                                    callback.onFailed(context.getString(StringResourceIds.locate_fail), context.getString(StringResourceIds.internal_location_error));
                                }
                            }
                        });
                    } else if (callback != null) {
                        // The message passed on is the numeric error code followed directly by the
                        // SDK's error text, with no separator.
                        callback.onFailed(context.getString(StringResourceIds.locate_fail), location.getErrorCode() + location.getErrorInfo());
                    }
                }
            } else {
                if (callback != null) {
                    // A null location is reported as a failure with an empty message.
                    callback.onFailed(context.getString(StringResourceIds.locate_fail), "");
                }
            }
        }
    }

    public interface LocationCallback {
        void onLocated(AMapLocation location);
        void onFailed(String errCode, String errMsg);
    }
}
