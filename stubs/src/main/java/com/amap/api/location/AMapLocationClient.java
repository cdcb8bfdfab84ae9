// Stand-in for AMap location SDK com.amap.api.location.AMapLocationClient: there is no positioning here. The fix it reports
// comes from the stand-in's setting: setSimulatedLocation(...), else the system properties amap.location.latitude and
// amap.location.longitude (with optional amap.location.city, .district, .address). With neither it reports the SDK's
// "nothing to locate with" error. Fixes are delivered on the main thread: once, or every interval until stopped.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static volatile AMapLocation simulatedLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            AMapLocationListener target = listener;
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            if (target != null) target.onLocationChanged(currentFix(option.isNeedAddress()));
        }
    };

    public AMapLocationClient(Context context) {
    }

    /** The fix every client reports from now on; null goes back to the system properties. */
    public static void setSimulatedLocation(AMapLocation location) {
        simulatedLocation = location;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) return;
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation currentFix(boolean needAddress) {
        AMapLocation set = simulatedLocation;
        AMapLocation fix;
        if (set != null) {
            fix = new AMapLocation(set);
            fix.setCity(set.getCity());
            fix.setDistrict(set.getDistrict());
            fix.setAoiName(set.getAoiName());
            fix.setAddress(set.getAddress());
            fix.setErrorCode(set.getErrorCode());
            fix.setErrorInfo(set.getErrorInfo());
        } else {
            String latitude = System.getProperty("amap.location.latitude");
            String longitude = System.getProperty("amap.location.longitude");
            fix = new AMapLocation("lbs");
            try {
                fix.setLatitude(Double.parseDouble(latitude));
                fix.setLongitude(Double.parseDouble(longitude));
                fix.setCity(System.getProperty("amap.location.city", ""));
                fix.setDistrict(System.getProperty("amap.location.district", ""));
                fix.setAddress(System.getProperty("amap.location.address", ""));
            } catch (NullPointerException | NumberFormatException e) {
                fix.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP);
                fix.setErrorInfo("no location source");
                return fix;
            }
        }
        if (!needAddress) {
            fix.setAddress("");
        }
        fix.setTime(System.currentTimeMillis());
        return fix;
    }
}
