/*
 * Runs a three-page rebind flow in a view pager: device details, project info and a final check.
 * The serial, verify code and device bean arrive as intent extras. The public setters fill one
 * shared RebindState as the user moves through the pages, and submitRebind turns that state into a
 * request map and picks one of four presenter calls by the stored step. The toolbar arrow and the
 * back key both step one page back and finish on the first page, while the step labels and the
 * search button follow the selected page. The presenter's result shows a tip and, on success,
 * returns RESULT_OK and closes the screen.
 */
package com.ralbebex.android.main.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.ralbebex.android.binding.SearchPagerBinding;
import com.ralbebex.android.main.qrcode.rebind.DeviceInfoFragment;
import com.ralbebex.android.main.qrcode.rebind.ProjectInfoFragment;
import com.ralbebex.android.main.qrcode.rebind.RebindInfoCheckFragment;
import com.ralbebex.android.main.qrcode.rebind.RebindState;
import com.ralbebex.common.adapter.TabPagerAdapter;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import java.util.HashMap;

public class RebindDeviceActivity extends BaseActivity<RebindPresenter, SearchPagerBinding> implements
        ViewPager.OnPageChangeListener {

    /**
     * Read from the intent in initView and copied into deviceInfo, which is what submitRebind
     * actually sends.
     */
    private String deviceSerial;
    private String verifyCode;

    private MaterialSearchView searchView;
    /**
     * Kept so refreshDeviceFragment can reach the project-info page, the second page of the pager.
     */
    private ProjectInfoFragment deviceFragment;

    /**
     * Single receiver of search text changes; a later setSearchListener call replaces the earlier
     * one.
     */
    private SearchListener searchListener;

    /**
     * Shared rebind state that collects serial, device, location, project and step values;
     * submitRebind reads everything it sends from here.
     */
    private RebindState deviceInfo;

    public interface SearchListener {
        void filter(String newText);
    }

    /**
     * Starts the screen for a result with request code 0, so the caller learns of a successful
     * rebind through RESULT_OK; the bean travels as a parcelable extra.
     */
    public static void start(Activity activity, String deviceSerial, String verifyCode, UnderDevicBean bean) {

        Intent intent = new Intent(activity, RebindDeviceActivity.class);
        intent.putExtra("DEVICE_SERAIL", deviceSerial);
        intent.putExtra("VERIFY_CODE", verifyCode);
        intent.putExtra("parcelable_key_device_bean", bean);

        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rebind_device;
    }

    @Override
    protected void initView() {
        initToolbar(true);
        setTitle(getString(R.string.rebind_device));
        deviceSerial = getIntent().getStringExtra("DEVICE_SERAIL");
        verifyCode = getIntent().getStringExtra("VERIFY_CODE");
        UnderDevicBean deviceBean
                = getIntent().getParcelableExtra("parcelable_key_device_bean");

        // Serial is always copied in, but the verify code only when it is non-empty, so an empty
        // code leaves the state's value untouched and submitRebind omits it.
        if (deviceInfo == null) {
            deviceInfo = new RebindState();
        }
        deviceInfo.setSerial(deviceSerial);
        if (!TextUtils.isEmpty(verifyCode)) {
            deviceInfo.setVerifyCode(verifyCode);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(fragmentManager);
        DeviceInfoFragment deviceDetailsFragment = new DeviceInfoFragment();
        deviceDetailsFragment.setDevice(deviceBean);
        deviceFragment = new ProjectInfoFragment();
        RebindInfoCheckFragment checkInfoFragment = new RebindInfoCheckFragment();

        // Insertion order fixes the page indices 0, 1 and 2 that the back handling, onPageSelected
        // and showPage all rely on.
        pagerAdapter.addFragment(deviceDetailsFragment);
        pagerAdapter.addFragment(deviceFragment);
        pagerAdapter.addFragment(checkInfoFragment);
        getBinding().viewPager.setAdapter(pagerAdapter);
        getBinding().viewPager.setCurrentItem(0);
        // The listener is added after the pager already sits on page 0, so the initial labels are
        // painted by the explicit setTabColors call below.
        getBinding().viewPager.addOnPageChangeListener(this);

        getBinding().toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = getBinding().viewPager.getCurrentItem();
                // Each press moves one page back, for example page 2 goes to page 1; only page 0
                // closes the screen, matching onBackPressed.
                switch (current) {
                    case 2:
                        showPage(1);
                        break;
                    case 1:
                        showPage(0);
                        break;
                    case 0:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });

        initSearchView();
        setTabColors();

        getBinding().searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (searchView != null) {
                    searchView.showSearch();
                }
            }
        });
    }

    private void initSearchView() {
        if (searchView == null) {
            searchView = getBinding().searchView;
        }
        searchView.setVoiceSearch(false);
        searchView.setCursorDrawable(R.drawable.color_cursor_blue);
        searchView.setEllipsize(true);
        searchView.setHint(getString(R.string.please_enter_search_keyword));
        // Every change to the query text is forwarded to the registered listener, so filtering
        // happens while typing; submitting does nothing beyond the view's default handling.
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (searchListener != null) {
                    searchListener.filter(newText);
                }
                return false;
            }
        });
        // The search button and the open search view swap visibility, so only one of them shows at
        // a time.
        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
                getBinding().searchButton.setVisibility(View.GONE);
            }

            @Override
            public void onSearchViewClosed() {
                getBinding().searchButton.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Paints the first-step label in the accent color and the other two white, marking page 0 as
     * current.
     */
    private void setTabColors() {
        getBinding().firstStep
                .setTextColor(ContextCompat
                        .getColor(this, R.color.theme_color_primary_accent));
        getBinding().secondStep.setTextColor(Color.WHITE);
        getBinding().thirdStep.setTextColor(Color.WHITE);
    }

    @Override
    protected RebindPresenter createPresenter() {
        return new RebindPresenter();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Exactly one step label gets the accent color for the selected page. Pages 0 and 2 also
        // close any open search and hide the search button; page 1 leaves the button's visibility
        // alone, and showSearchButton can turn it on.
        switch (position) {
            case 0:
                setTabColors();
                if (searchView != null && searchView.isSearchOpen()) {
                    searchView.closeSearch();
                }
                getBinding().searchButton.setVisibility(View.GONE);
                break;
            case 1:
                getBinding().firstStep.setTextColor(Color.WHITE);
                getBinding().secondStep
                        .setTextColor(ContextCompat.getColor(this, R.color.theme_color_primary_accent));
                getBinding().thirdStep.setTextColor(Color.WHITE);
                break;
            case 2:
                getBinding().firstStep.setTextColor(Color.WHITE);
                getBinding().secondStep.setTextColor(Color.WHITE);
                getBinding().thirdStep
                        .setTextColor(ContextCompat.getColor(this, R.color.theme_color_primary_accent));

                getBinding().searchButton.setVisibility(View.GONE);
                if (searchView != null && searchView.isSearchOpen()) {
                    searchView.closeSearch();
                }
                break;
        }
    }

    public void showSearchButton() {
        getBinding().searchButton.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the request map from deviceInfo and sends it through the presenter call chosen by the
     * stored step, then shows the loading indicator; hideLoading runs in onRebindSuccess or
     * onRebindError.
     */
    public void submitRebind() {
        HashMap<String, String> queryMap = new HashMap<>(10);
        queryMap.put("deviceSerial", deviceInfo.getSerial());
        if (!TextUtils.isEmpty(deviceInfo.getVerifyCode())) {
            queryMap.put("verifyCode", deviceInfo.getVerifyCode());
        }
        queryMap.put("deviceName", deviceInfo.getDeviceName());
        queryMap.put("channelNum", String.valueOf(deviceInfo.getChannelNum()));
        String iccid = deviceInfo.getIccid();
        // An empty ICCID is neither sent nor saved; a non-empty one is also stored in preferences
        // under the key "21".
        if (!TextUtils.isEmpty(iccid)) {
            queryMap.put("iccid", iccid);
            Preferences.putString("21", iccid);
        }
        // Coordinates go out only when both are non-zero, for example longitude 116.4 with
        // latitude 0 sends neither value.
        if (deviceInfo.getLongitude() != 0d && deviceInfo.getLatitude() != 0d) {
            queryMap.put("longitude", String.valueOf(deviceInfo.getLongitude()));
            queryMap.put("latitude", String.valueOf(deviceInfo.getLatitude()));
        }
        if (!TextUtils.isEmpty(deviceInfo.getAddress())) {
            queryMap.put("earthAddress", deviceInfo.getAddress());
        }
        final int projectType = deviceInfo.getStep();
        // Steps 0 and 1 send the project name with the project area as projectDescription; steps 2
        // and 3 send the project id instead. In every call, useDeviceLocation and allowEdit become
        // the presenter's autoTransfer and missOldDevice flags. A step outside 0 to 3 sends no
        // request.
        switch (projectType) {
            case 1:
                queryMap.put("projectName", deviceInfo.getProjectName());
                queryMap.put("projectDescription", deviceInfo.getProjectArea());
                getPresenter().bindWithProjectName(queryMap,
                        deviceInfo.isUseDeviceLocation(), deviceInfo.isAllowEdit());
                break;
            case 2:
                queryMap.put("projectId", deviceInfo.getProjectId());
                getPresenter().bindWithProjectId(queryMap,
                        deviceInfo.isUseDeviceLocation(), deviceInfo.isAllowEdit());
                break;
            case 3:
                queryMap.put("projectId", deviceInfo.getProjectId());
                getPresenter().bindWithExistingProject(queryMap,
                        deviceInfo.isUseDeviceLocation(), deviceInfo.isAllowEdit());
                break;
            case 0:
                queryMap.put("projectName", deviceInfo.getProjectName());
                queryMap.put("projectDescription", deviceInfo.getProjectArea());
                getPresenter().bindWithNewProject(queryMap,
                        deviceInfo.isUseDeviceLocation(), deviceInfo.isAllowEdit());
                break;
            default:
                break;
        }
        showLoading();
    }

    @Override
    public void onDestroy() {
        // Closes an open search view before the activity is torn down.
        if (searchView != null && searchView.isSearchOpen()) {
            searchView.closeSearch();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Same one-page-back rule as the toolbar arrow.
        int current = getBinding().viewPager.getCurrentItem();
        switch (current) {
            case 0:
                finish();
                break;
            case 1:
                showPage(0);
                break;
            case 2:

                showPage(1);
                break;
            default:
                break;
        }
    }

    public void closeSearch() {
        if (searchView != null && searchView.isSearchOpen()) {
            searchView.closeSearch();
        }
    }

    /**
     * Asks the project-info page to redraw; a new fragment is created only if none is held.
     */
    public void refreshDeviceFragment() {
        if (deviceFragment == null) {
            deviceFragment = new ProjectInfoFragment();
        }
        deviceFragment.refreshView();
    }

    public RebindState getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Despite its name, this stores the project name and project area in the shared state.
     */
    public void setDeviceSerialAndName(String projectName, String projectDescription) {
        deviceInfo.setProjectName(projectName);
        deviceInfo.setProjectArea(projectDescription);
    }

    /**
     * Stores the device-page values in the shared state. channelNum must be decimal integer text
     * because it goes through Integer.parseInt. The address and coordinates are only overwritten
     * when non-empty.
     */
    public void loadDeviceData(String deviceName, String channelNum,
                               String iccid, String longitudeAndLatitude,
                               String earthAddress, boolean allowEdit) {

        if (deviceInfo == null) {
            deviceInfo = new RebindState();
        }
        deviceInfo.setDeviceName(deviceName);
        deviceInfo.setChannelNum(Integer.parseInt(channelNum));
        deviceInfo.setIccid(iccid);
        // For example "116.4\n39.9" gives longitude 116.4 and latitude 39.9. If the first part
        // parses and the second does not, the longitude is kept, the latitude stays unchanged and
        // the exception is only printed.
        if (!TextUtils.isEmpty(longitudeAndLatitude)) {
            // longitude and latitude are separated by a line break
            String[] parts = longitudeAndLatitude.split("\n");
            try {
                deviceInfo.setLongitude(Double.parseDouble(parts[0]));
                deviceInfo.setLatitude(Double.parseDouble(parts[1]));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(earthAddress)) {
            deviceInfo.setAddress(earthAddress);
        }
        deviceInfo.setAllowEdit(allowEdit);
    }

    /**
     * Records the project page's choice, including whether the device's own location should be
     * used.
     */
    public void setDeviceInfo(String projectName, String projectArea,
                              boolean useDeviceLocation) {
        if (deviceInfo == null) {
            deviceInfo = new RebindState();
        }
        deviceInfo.setProjectName(projectName);
        deviceInfo.setProjectArea(projectArea);
        deviceInfo.setUseDeviceLocation(useDeviceLocation);
    }

    /**
     * Stores the value as the step that picks the presenter call in submitRebind, not as a channel
     * count.
     */
    public void setChannelNum(int step) {
        deviceInfo.setStep(step);
    }

    public String getDeviceSerial() {
        if (deviceInfo == null) {
            finish();
        }
        return deviceInfo.getSerial();
    }

    /**
     * Stores the value as the project id sent for steps 2 and 3.
     */
    public void setDeviceSerial(String projectId) {
        deviceInfo.setProjectId(projectId);
    }

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Page indices follow the fragment order set in initView.
     */
    public void showPage(int page) {
        getBinding().viewPager.setCurrentItem(page);
    }

    /**
     * Sets RESULT_OK for the caller started through start, then closes the screen.
     */
    public void onRebindSuccess(String message) {
        Tip.success(message);
        hideLoading();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Leaves the screen open on the current page, so the user can change the input and submit
     * again.
     */
    public void onRebindError(String errorMsg) {
        Tip.error(errorMsg);
        hideLoading();
    }
}
