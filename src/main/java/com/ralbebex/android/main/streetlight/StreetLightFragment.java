/*
 * Shows the street-light web page inside a toolbar screen whose navigation button opens the host
 * activity's drawer. setupView() wires the drawer toggle, then sets a home page on the web view
 * and loads a login page. isReady() lets the host route back presses into the web view's history.
 * The load listener and reset callbacks are left empty.
 */
package com.ralbebex.android.main.streetlight;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

import com.ralbebex.android.binding.WebToolbarBinding;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.base.ProjectListView;
import com.ralbebex.common.widget.PavtWebView;
import com.ralbebex.lampremote.R;

public class StreetLightFragment extends BaseFragment<BasePresenter, WebToolbarBinding> implements PavtWebView.OnLoadListener, ProjectListView {

    public static StreetLightFragment newInstance() {
        Bundle args = new Bundle();
        StreetLightFragment fragment = new StreetLightFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_street_light;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void reset() {
    }

    @Override
    public void onProgressChange(int newProgress) {
    }

    @Override
    public void onWebTitleReceived(String title) {
    }

    @Override
    protected void setupView() {
        getBinding().toolbar.setTitle(getString(R.string.streetLight));
        // The drawer belongs to the host activity, so that activity must contain a DrawerLayout
        // with this id before setupView() runs.
        final DrawerLayout drawerLayout = ((DrawerLayout) getActivity().findViewById(R.id.main_drawer));
        ActionBarDrawerToggle draw = new ActionBarDrawerToggle(getActivity(), drawerLayout, getBinding().toolbar,
                R.string.drawerOpen, R.string.drawerClose) {
            // After the toggle's own handling, the drawer is explicitly told to close, or below to
            // open, for the same view.
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                drawerLayout.closeDrawer(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                drawerLayout.openDrawer(drawerView);
            }
        };
        drawerLayout.addDrawerListener(draw);
        // Brings the toolbar's toggle icon in line with the drawer's current open or closed state.
        draw.syncState();
        // The home URL is set before loading, and the first page shown is a separate login page.
        getBinding().webView.setHomeUrl("http://203.0.113.10/Mobile/Index/index.html");
        getBinding().webView.setLoadingListener(this);
        getBinding().webView.loadUrl("http://203.0.113.10/Mobile/Login/login.html");
    }

    @Override
    public boolean isReady() {
        if (getBinding().webView.canGoBack()) {
            getBinding().webView.goBack();
            return true;
        }
        return false;
    }
}
