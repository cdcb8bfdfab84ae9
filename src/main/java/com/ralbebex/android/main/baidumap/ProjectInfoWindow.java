/*
 * Builds the AMap info window for a project marker. It has two buttons, which open the project's
 * device list or its scene screen. It follows the same pattern as the device window: getInfoWindow
 * stores the project from the marker's MarkerData, inflates the layout once and reuses it. onClick
 * acts on whichever project was shown last.
 */
package com.ralbebex.android.main.baidumap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.ralbebex.android.main.baidumap.marker.MarkerData;
import com.ralbebex.android.main.project.ProjectEditActivity;
import com.ralbebex.android.main.project.ProjectSceneActivity;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.lampremote.R;

public class ProjectInfoWindow implements AMap.InfoWindowAdapter, View.OnClickListener {

    private TextView deviceListView;
    private TextView sceneView;

    /**
     * Project of the most recently shown window. It is set in getInfoWindow and read in onClick.
     */
    private LampProjectBean project;

    private View infoView;
    private Context context;

    public ProjectInfoWindow(Context context) {
        this.context = context;
    }

    private void bindListeners() {
        deviceListView.setOnClickListener(this);
        sceneView.setOnClickListener(this);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        MarkerData markerData = (MarkerData) marker.getObject();

        // A non-null marker object must be a MarkerData, or the cast throws. For non-project data
        // it returns null and keeps the previous project.
        if (markerData == null || !(markerData.getData() instanceof LampProjectBean)) return null;

        project = (LampProjectBean) markerData.getData();

        // The layout is inflated only once, and later markers reuse the same view.
        if (infoView == null) {
            infoView = LayoutInflater.from(context).inflate(R.layout.view_map_window_info_project, null);

            deviceListView = infoView.findViewById(R.id.tv_device_list);
            sceneView = infoView.findViewById(R.id.tv_scene_control);
        }

        // Binding is repeated on every show, and each call simply replaces the same listener.
        bindListeners();

        return infoView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onClick(View view) {
        // Taps that arrive before any project was shown are ignored.
        if (project == null) return;

        switch (view.getId()) {
            case R.id.tv_device_list:
                ProjectEditActivity.launch(context, project);
                break;
            case R.id.tv_scene_control:
                ProjectSceneActivity.launch(context, project);
                break;
            default:
                break;
        }
    }
}
