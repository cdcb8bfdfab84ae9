/*
 * Lets the user pick one point on the map. A map tap, a tapped place and the current location from
 * LocationHelper all go through pick, which replaces result and the single marker and fills the
 * bottom panel. Save posts event 5 with that LocationResult and closes the screen. The MapView's
 * lifecycle calls are forwarded from the matching activity callbacks.
 */
package com.ralbebex.android.main.qrcode.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Poi;
import com.ralbebex.android.binding.MapBinding2;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.util.EventBusHelper;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.util.LocationHelper;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import java.util.Locale;

/**
 * Picks a point on the map, by tapping the map or a place on it or by using the current
 * location, and posts it as event 5 with a LocationResult when saved.
 */
public class SelectLocationActivity extends BaseActivity<BasePresenter, MapBinding2>
        implements View.OnClickListener, AMap.OnMapClickListener, AMap.OnPOIClickListener {

    /**
     * Zoom level the camera moves to on each pick.
     */
    private static final float ZOOM = 16f;

    private AMap map;
    private LocationHelper locationHelper;
    /**
     * Taken from the start extra; it is the marker title and the panel title when the point has no
     * address, and may be null.
     */
    private String name;
    /**
     * The picked point; null until one is picked.
     */
    private LocationResult result;

    /**
     * @param name the name of what is being placed, shown with the picked point; may be empty
     */
    public static void start(Context context, String name) {
        Intent starter = new Intent(context, SelectLocationActivity.class);
        starter.putExtra("name", name);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_location;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AMap's MapView must receive each activity lifecycle call; this one passes the state
        // stored by onSaveInstanceState.
        getBinding().amap.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initToolbar(true);
        setTitle(getString(R.string.select_location));
        name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name) && getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(name);
        }
        map = getBinding().amap.getMap();
        map.setOnMapClickListener(this);
        map.setOnPOIClickListener(this);
        getBinding().mapFab.setOnClickListener(this);
        getBinding().mapLocationSave.setOnClickListener(this);
        // The panel stays hidden until the first pick.
        getBinding().mapLocationRoot.setVisibility(View.GONE);
        getBinding().mapLocationTitle.setText(R.string.please_pick_location);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A bare map tap carries no place name, so the panel shows name instead.
        pick(latLng, "");
    }

    @Override
    public void onPOIClick(Poi poi) {
        pick(poi.getCoordinate(), poi.getName());
    }

    /**
     * Marks the point on the map and shows it in the panel.
     */
    private void pick(LatLng latLng, String address) {
        // Each pick replaces the previous result, and a null address is stored as an empty string.
        result = new LocationResult(latLng.longitude, latLng.latitude, address == null ? "" : address);
        // Clearing first leaves only the latest pick's marker on the map.
        map.clear();
        map.addMarker(new MarkerOptions().position(latLng).title(name));
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM));
        getBinding().mapLocationRoot.setVisibility(View.VISIBLE);
        getBinding().mapLocationTitle.setText(TextUtils.isEmpty(result.getAddress()) ? name : result.getAddress());
        // Longitude comes first, with six decimals: 1.5, 2.25 shows as "1.500000, 2.250000", and
        // the default locale may use a comma as the decimal mark.
        getBinding().mapLocationDesc.setText(String.format(Locale.getDefault(), "%.6f, %.6f",
                result.getLongitude(), result.getLatitude()));
    }

    @Override
    public void onClick(View v) {
        if (v == getBinding().mapFab) {
            locate();
        } else if (v == getBinding().mapLocationSave) {
            // Saving before any pick only shows a notice and keeps the screen open.
            if (result == null) {
                Tip.notice(R.string.please_pick_location);
                return;
            }
            // Receivers of event 5 get the same LocationResult object that the panel shows.
            EventBusHelper.post(new EventMessage<>(5, result));
            finish();
        }
    }

    private void locate() {
        // Created on the first locate and reused by later ones.
        if (locationHelper == null) {
            locationHelper = new LocationHelper(false);
        }
        showLoading(getString(R.string.locating));
        locationHelper.locate(this, new LocationHelper.LocationCallback() {
            @Override
            public void onLocated(AMapLocation location) {
                hideLoading();
                // LatLng takes latitude first, the reverse of LocationResult's constructor; pick
                // turns a null address into an empty one.
                pick(new LatLng(location.getLatitude(), location.getLongitude()), location.getAddress());
            }

            @Override
            public void onFailed(String errCode, String errMsg) {
                hideLoading();
                // The error code and message are joined with one space.
                Tip.error(errCode + " " + errMsg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getBinding().amap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getBinding().amap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getBinding().amap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // A pending location request is cancelled before the map is destroyed.
        if (locationHelper != null) {
            locationHelper.cancel();
        }
        getBinding().amap.onDestroy();
        super.onDestroy();
    }
}
