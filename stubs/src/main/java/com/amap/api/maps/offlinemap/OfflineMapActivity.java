// Stand-in for AMap 3D map SDK com.amap.api.maps.offlinemap.OfflineMapActivity: the SDK's offline-map download screen; here
// a plain empty activity (there is no map data to download).
package com.amap.api.maps.offlinemap;

import android.app.Activity;

public class OfflineMapActivity extends Activity {
}
