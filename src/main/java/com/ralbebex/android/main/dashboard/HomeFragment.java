/*
 * Runs the home dashboard: a weather header, a device status card with an online rate, an image
 * banner, a grouped alert list and shortcut cards. setupView builds these in a fixed order, and
 * data arrives later through presenter calls such as updateWeather and showStatistics, and through
 * EventBus messages that onEvent handles on the main thread. A refresh sets the presenter active,
 * animates the progress bar from 0 to 45 and then asks StatusChartManager to refresh. When event
 * 4102 delivers the three counts, the bar finishes at 100, the numbers are filled in, and the
 * active flag and swipe spinner are cleared. The clear menu item follows the alert list through
 * refreshAlertMenu and hideClearMenu.
 */
package com.ralbebex.android.main.dashboard;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.transition.TransitionManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.ralbebex.android.binding.WeatherLayoutBinding;
import com.ralbebex.android.main.alert.center.AlertCenterFragment;
import com.ralbebex.android.main.home.audit.AuditActivity;
import com.ralbebex.android.main.home.export.ExportPreviewActivity;
import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.common.adapter.OnItemClickListener;
import com.ralbebex.common.alert.AlertTypes;
import com.ralbebex.common.alert.bean.Alert;
import com.ralbebex.common.alert.bean.SavedAlert;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.base.EmptyActivity;
import com.ralbebex.common.base.ProjectListView;
import com.ralbebex.common.bean.AuditNewUserBean;
import com.ralbebex.common.bean.WeatherBean;
import com.ralbebex.common.util.DateUtils;
import com.ralbebex.common.util.GlideImageLoader;
import com.ralbebex.common.util.PackageWhitelist;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.common.util.EventBusHelper;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.web.WebActivity;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.common.widget.dialog.WeatherDetailDialog;
import com.ralbebex.firm.banner.BannerData;
import com.ralbebex.firm.chart.LightShowNavigator;
import com.ralbebex.firm.chart.StatusChartManager;
import com.ralbebex.libbase.manager.DefaultSelectManager;
import com.ralbebex.lampremote.R;

import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomePresenter, WeatherLayoutBinding>
    implements ProjectListView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
  /**
   * Built once, at the first weather click that has a city, from the presenter's location, weather
   * and forecasts, and then reused on later clicks.
   */
  private WeatherDetailDialog weatherDialog;
  /**
   * Formats the online rate with at most two decimals and no trailing zeros: 2 of 3 online gives
   * 66.666…, shown as 66.67, and 1 of 2 gives 50.
   */
  private DecimalFormat decimalFormat = new DecimalFormat("0.##");
  private AlertStatisticAdapter alertAdapter;
  /**
   * Null until onCreateOptionsMenu runs; refreshAlertMenu checks for this, but hideClearMenu reads
   * it directly.
   */
  private MenuItem clearMenuItem;
  /**
   * Same object as getBinding(), cached in setupView so later code can use the typed fields
   * without casting.
   */
  private WeatherLayoutBinding binding;

  public static HomeFragment newInstance() {
    return new HomeFragment();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_clear, menu);
    clearMenuItem = menu.findItem(R.id.action_clear);

    // 有报警记录时才显示清除按钮
    clearMenuItem.setVisible(alertAdapter != null && !alertAdapter.getData().isEmpty());

    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Returning false for any other item lets the framework keep dispatching it as usual.
    switch (item.getItemId()) {
      case R.id.action_clear:
        getPresenter().clearRecords();
        return true;
    }
    return false;
  }

  @Override
  public void onRefresh() {
    // The active flag stays set from startRefresh until showStatistics or the failed 4102 path
    // clears it. A second pull in that window is ignored, so the progress animation and chart
    // refresh never overlap.
    if (getPresenter().isActive()) {
      return;
    }
    startRefresh();
  }

  /**
   * This only ever shows the clear item once the list has data; hiding it is left to
   * hideClearMenu. alertAdapter must already exist because it is read without a null check.
   */
  public void refreshAlertMenu() {
    if (clearMenuItem != null && !clearMenuItem.isVisible() && !alertAdapter.getData().isEmpty()) {
      clearMenuItem.setVisible(true);
    }
    alertAdapter.notifyDataSetChanged();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_home;
  }

  @Override
  protected HomePresenter createPresenter() {
    return new HomePresenter();
  }

  @Override
  protected boolean useEventBus() {
    return true;
  }

  @Override
  public boolean isReady() {
    return false;
  }

  @Override
  public void reset() {
  }

  @Override
  protected void setupView() {
    binding = getBinding();
    setupDrawer();
    ((WeatherLayoutBinding) getBinding()).banner.post(() -> setupBanner());
    resetStatusViews();
    bindClickListeners();
    resetProgress();
    setupAlertList();
    showGuideTips();
    ((WeatherLayoutBinding) getBinding()).chartContainer.post(() -> StatusChartManager.getInstance().attachTo(((WeatherLayoutBinding) getBinding()).chartContainer));
  }

  /**
   * 设置侧边栏
   */
  private void setupDrawer() {
    // The drawer is part of the host activity's layout, not this fragment's, so the host must
    // contain R.id.main_drawer.
    final DrawerLayout drawer = (DrawerLayout) getActivity().findViewById(R.id.main_drawer);
    ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);
    // toolbar 显示app的名字
    getActivity().setTitle(com.wang.avi.R.string.app_name);
    // Without this call onCreateOptionsMenu is never invoked, and the clear item would not exist.
    setHasOptionsMenu(true);

    ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
        getActivity(), drawer, binding.toolbar,
        R.string.drawerOpen, R.string.drawerClose) {
      @Override
      public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        drawer.closeDrawer(view);
      }

      @Override
      public void onDrawerOpened(View view) {
        super.onDrawerOpened(view);
        drawer.openDrawer(view);
      }
    };

    drawer.addDrawerListener(toggle);
    // syncState makes the toolbar's drawer indicator match the drawer's current open or closed
    // state.
    toggle.syncState();
  }

  /**
   * Shows placeholder texts until updateWeather supplies real values; the date line uses today's
   * date in the form yyyy年MM月dd日 plus the weekday.
   */
  private void resetStatusViews() {
    ((WeatherLayoutBinding) getBinding()).cityText.setText(getString(R.string.gathering));
    ((WeatherLayoutBinding) getBinding()).weatherText.setText(getString(R.string.gathering));
    ((WeatherLayoutBinding) getBinding()).temperatureText.setText("--");
    ((WeatherLayoutBinding) getBinding()).humidityText.setText(String.format("%s--", getString(R.string.weather_humdity)));
    if (((WeatherLayoutBinding) getBinding()).dateText != null) {
      ((WeatherLayoutBinding) getBinding()).dateText.setText(DateUtils.formatDate("yyyy年MM月dd日 EEEE", System.currentTimeMillis()));
    }
  }

  /**
   * The bar starts hidden at zero, so the first startRefresh animates it from 0 to 45.
   */
  private void resetProgress() {
    // 重置图表进度条
    ((WeatherLayoutBinding) getBinding()).statProgress.setVisibility(View.GONE);
    ((WeatherLayoutBinding) getBinding()).statProgress.setProgress(0);
    ((WeatherLayoutBinding) getBinding()).statProgress.setReachBarColor(
        ContextCompat.getColor(getContext(), R.color.theme_color_primary_trans));
  }

  private void showGuideTips() {
    // The preference default of true means the guide shows when the flag has never been stored.
    // The flag is cleared before the sequence starts, so the guide appears only once even if it is
    // interrupted.
    final boolean NEW_INSTALL = true;

    // 功能引导提示
    if (Preferences.getBoolean("13", NEW_INSTALL)) {
      // 使用化后不再显示
      Preferences.putBoolean("13", false);

      // 第一次安装，默认都是显示的，不管有没有权限
      new TapTargetSequence(getActivity())
          .targets(
              TapTarget.forView(
                  ((WeatherLayoutBinding) getBinding()).toolbar.getChildAt(1),
                  getString(R.string.menu),
                  getString(R.string.menu_info))
                  .outerCircleColorInt(ContextCompat.getColor(getContext(),
                      R.color.theme_color_primary_dark))
                  .outerCircleAlpha(1f)
                  .titleTextSize(30)
                  .textColor(R.color.textWhite)
                  .descriptionTextSize(15)
                  .descriptionTextAlpha(0.8f)
                  .textColor(R.color.textWhite)
                  .targetCircleColor(com.just.agentweb.R.color.white)
                  .targetRadius(45)
                  .cancelable(false)
          ).start();
    }
  }

  void updateWeather(WeatherBean weather) {
    // Header fields change only when the weather has an update time. The pressure and wind view is
    // filled every time. Humidity 60 shows as the humidity label followed by 60%, because %% in
    // the format string yields a literal percent sign.
    if (!TextUtils.isEmpty(weather.getUpdateTime())) {
      ((WeatherLayoutBinding) getBinding()).cityText.setText(weather.getCity());
      ((WeatherLayoutBinding) getBinding()).weatherText.setText(weather.getWeather());
      ((WeatherLayoutBinding) getBinding()).temperatureText.setText(String.format("%s℃", weather.getTemperature()));
      ((WeatherLayoutBinding) getBinding()).humidityText.setText(String.format("%s%s%%", getString(R.string.weather_humdity), weather.getHumidity()));
      ((WeatherLayoutBinding) getBinding()).weatherIcon.setImageResource(getPresenter().getWeatherIconRes());
      // 天气view根据天气类型显示不同的效果
      ((WeatherLayoutBinding) getBinding()).weatherView.setWeatherData(getPresenter().getWeatherType());
    }

    ((WeatherLayoutBinding) getBinding()).weatherInfoView.setData(weather.getAirPressure(), weather.getWindPower(), weather.getWindDir());
  }

  void updateSunData(String sunrise, String sunset) {
    ((WeatherLayoutBinding) getBinding()).sunLayout.setVisibility(View.VISIBLE);
    binding.weatherInfoView.setSunData(sunrise, sunset);
  }

  public void updateUnreadBadge(ArrayList<AuditNewUserBean> newUserBeans) {
    // A null or empty list hides the badge; otherwise the badge shows the number of pending new
    // users, e.g. 3.
    if (newUserBeans == null || newUserBeans.isEmpty()) {
      ((WeatherLayoutBinding) getBinding()).newUserBadge.setVisibility(View.GONE);
    } else {
      // 显示徽标
      ((WeatherLayoutBinding) getBinding()).newUserBadge.setVisibility(View.VISIBLE);
      // 设置前景色为白色
      ((WeatherLayoutBinding) getBinding()).newUserBadge.setTextColor(Color.WHITE);
      // 设置显示的数字
      ((WeatherLayoutBinding) getBinding()).newUserBadge.setText(String.format(Locale.getDefault(), "%d", newUserBeans.size()));
    }
  }

  /**
   * This is the second half of the two-step animation: the bar runs from 45 to 100 over 600 ms,
   * and the same 600 ms delay lets it finish before it is hidden and the counts appear.
   */
  void showStatistics(int totalCount, int onlineCount, int offlineCount) {
    ((WeatherLayoutBinding) getBinding()).statProgress.setProgressInTime(45, 100, 600L);
    ((WeatherLayoutBinding) getBinding()).statProgress.postDelayed(() -> {
      TransitionManager.beginDelayedTransition(((WeatherLayoutBinding) getBinding()).statusCard);
      ((WeatherLayoutBinding) getBinding()).statProgress.setVisibility(View.GONE);

      // A total of 0 gives "0" with no percent sign, which avoids dividing by zero. For 30 online
      // out of 40, 30 * 100 / 40 = 75, shown as 75%.
      String rateStr = totalCount == 0 ? "0"
          : String.valueOf(decimalFormat.format(onlineCount * 100f / totalCount)).concat("%");

      ((WeatherLayoutBinding) getBinding()).totalCountText.setText(String.format(Locale.getDefault(), "%d", totalCount));
      ((WeatherLayoutBinding) getBinding()).onlineCountText.setText(String.format(Locale.getDefault(), "%d", onlineCount));
      ((WeatherLayoutBinding) getBinding()).offlineCountText.setText(String.format(Locale.getDefault(), "%d", offlineCount));
      ((WeatherLayoutBinding) getBinding()).rateText.setText(String.format("%s", rateStr));

      // Clearing the flag lets onRefresh accept the next pull.
      getPresenter().setActive(false);
      // 下拉刷新
      ((WeatherLayoutBinding) getBinding()).swipeRefresh.setRefreshing(false);
    }, 600L);
  }

  /**
   * Only the city and weather texts switch to the error string; temperature and humidity keep
   * their placeholders.
   */
  public void showLoadError(String message) {
    ((WeatherLayoutBinding) getBinding()).cityText.setText(getString(R.string.get_error));
    ((WeatherLayoutBinding) getBinding()).weatherText.setText(getString(R.string.get_error));
  }

  public void stopRefreshing(String message) {
    ((WeatherLayoutBinding) getBinding()).swipeRefresh.setRefreshing(false);
  }

  /**
   * This is the first half of the progress animation, 0 to 45 over 600 ms. The chart refresh is
   * delayed by the same 600 ms so it starts once that step ends. The banner is used here only as a
   * handler for the delayed post.
   */
  private void startRefresh() {
    TransitionManager.beginDelayedTransition(((WeatherLayoutBinding) getBinding()).statusCard);

    getPresenter().setActive(true);
    ((WeatherLayoutBinding) getBinding()).statProgress.setVisibility(View.VISIBLE);
    ((WeatherLayoutBinding) getBinding()).statProgress.setProgressInTime(0, 45, 600L);

    ((WeatherLayoutBinding) getBinding()).banner.postDelayed(() -> StatusChartManager.getInstance().refresh(), 600L);
  }

  /**
   * The four count layouts and the weather area all go through onClick, which switches on the view
   * id.
   */
  private void bindClickListeners() {
    ((WeatherLayoutBinding) getBinding()).weatherLayout.setOnClickListener(this);
    ((WeatherLayoutBinding) getBinding()).swipeRefresh.setOnRefreshListener(this);
    // 快捷入口没有在binding中，通过根布局查找
    binding.getRoot().findViewById(R.id.home_card_shortcut_1).setOnClickListener(this);
    binding.getRoot().findViewById(R.id.home_card_shortcut_2).setOnClickListener(this);
    binding.getRoot().findViewById(R.id.home_card_shortcut_3).setOnClickListener(this);
    ((WeatherLayoutBinding) getBinding()).totalLayout.setOnClickListener(this);
    ((WeatherLayoutBinding) getBinding()).onlineLayout.setOnClickListener(this);
    ((WeatherLayoutBinding) getBinding()).offlineLayout.setOnClickListener(this);
    ((WeatherLayoutBinding) getBinding()).rateLayout.setOnClickListener(this);
  }

  /**
   * The status card is shown only with the single-lamp permission. The audit entry is wired, shown
   * and the device list loaded only when either member permission is present; without one, the
   * entry's visibility is left unchanged.
   */
  private void refreshPermissionViews() {
    // 有单灯的权限才显示设备状态
    if (PackageWhitelist.contains(getContext(), "phone:underdevice:loadAll")) {
      ((WeatherLayoutBinding) getBinding()).statusCard.setVisibility(View.VISIBLE);
    } else {
      ((WeatherLayoutBinding) getBinding()).statusCard.setVisibility(View.GONE);
    }
    // 根据权限，决定是否显示审核入口
    if (PackageWhitelist.contains(getContext(), "phone:memberuser:loadAll")
        || PackageWhitelist.contains(getContext(), "phone:memberuser:modifyEnabled70")) {
      ((WeatherLayoutBinding) getBinding()).auditEntry.setOnClickListener(this);
      ((WeatherLayoutBinding) getBinding()).auditEntry.setVisibility(View.VISIBLE);

      getPresenter().loadDeviceList();
    }
  }

  /**
   * Each adapter item is a RealmResults group of alerts. The first alert's typeKey identifies the
   * group both for deletion and for opening its details.
   */
  private void setupAlertList() {
    alertAdapter = new AlertStatisticAdapter();
    alertAdapter.setEmptyViewEnableFalse();

    alertAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemChildClick(BaseListAdapter adapter, BaseViewHolder holder, int id, int position) {
        switch (id) {
          case R.id.tv_delete:
            RealmResults<Alert> alerts = alertAdapter.getData().get(position);

            if (alerts.isEmpty()) {
              return;
            }

            final String alertClassName = alerts.get(0).getTypeKey();
            // AlertTypes.typeClasses maps the group's typeKey to the Realm model class that stores
            // that kind of alert.
            final Class alertClass = AlertTypes.typeClasses.get(alertClassName);

            // The delete runs in a background transaction and removes every object of that class,
            // not only the rows shown, plus the SavedAlert rows with the same typeKey.
            getPresenter().realm.executeTransactionAsync(realm -> {
              // 删除所有该种类型报警
              realm.delete(alertClass);
              // 删除该类型用来分组的记录
              RealmQuery query = realm.where(SavedAlert.class);
              query.equalTo("typeKey", alertClassName);
              query.findAll().deleteAllFromRealm();
            });
            break;
        }
      }

      @Override
      public void onItemClick(BaseListAdapter adapter, BaseViewHolder holder, int position) {
        // 查看报警详细
        RealmResults<Alert> alerts = alertAdapter.getData().get(position);

        // An empty group has no first alert to read a typeKey from, so the click does nothing.
        if (alerts.isEmpty()) {
          return;
        }

        String alertClassName = alerts.get(0).getTypeKey();
        // Opens the alert center restricted to this group's type, with the typeKey passed as
        // fragment arguments.
        EmptyActivity.start(getContext(),
            AlertCenterFragment::newInstanceWithArgs,
            AlertCenterFragment.createClassArguments(alertClassName));
      }
    });

    ((WeatherLayoutBinding) getBinding()).alertList.setNestedScrollingEnabled(false);
    ((WeatherLayoutBinding) getBinding()).alertList.setAdapter(alertAdapter);
    ((WeatherLayoutBinding) getBinding()).alertList.post(() -> getPresenter().observeRecords(alertAdapter));
  }

  /**
   * setupView posts this call, so the banner's measured size is non-zero when it reaches
   * GlideImageLoader. Pages turn every 12000 ms.
   */
  private void setupBanner() {
    binding.banner.setBannerStyle(5);
    // 设置图片加载器
    binding.banner.setImageLoader(
        new GlideImageLoader(
            ((WeatherLayoutBinding) getBinding()).banner.getMeasuredWidth(),
            ((WeatherLayoutBinding) getBinding()).banner.getMeasuredHeight()));
    binding.banner.isAutoPlay(true);
    binding.banner.setDelayTime(12000);

    final List<Integer> drawables = BannerData.getBannerIds();
    final List<String> titles = BannerData.getBannerTexts();

    // Images and titles are set only when both lists exist; clicking any page opens the showcase
    // web page titled 案例展示.
    if (drawables != null && titles != null) {
      binding.banner.setImages(drawables);
      binding.banner.setBannerTitles(titles);
      binding.banner.setOnBannerListener(position -> {
        if (!TextUtils.isEmpty("https://cases.example/p/showcase.html")) {
          WebActivity.start(getContext(),
              "https://cases.example/p/showcase.html",
              "案例展示");
        }
      });
    }
    // Activity 仍存活时才开始轮播
    if (!isActivityDead((Activity) getContext())) {
      binding.banner.start();
    }
  }

  public static boolean isActivityDead(Activity act) {
    // A null activity counts as dead. isDestroyed exists only from API 17, so older devices rely
    // on isFinishing alone.
    return act == null || act.isFinishing() || (Build.VERSION.SDK_INT >= 17 && act.isDestroyed());
  }

  /**
   * Runs on the main thread, so the handlers can touch views directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventMessage event) {
    switch (event.getCode()) {
      case 4102:
        // 设备统计数据
        int[] statistics = (int[]) event.getData();

        // A valid payload is exactly three ints in the order total, online, offline. Anything else
        // ends the refresh without changing the displayed counts.
        if (statistics == null || statistics.length != 3) {
          getPresenter().setActive(false);
          ((WeatherLayoutBinding) getBinding()).swipeRefresh.setRefreshing(false);
        } else {
          showStatistics(statistics[0], statistics[1], statistics[2]);
        }
        break;
      case 258:
        // Device status reloads only while this fragment is showing.
        if (!isHidden()) {
          getPresenter().loadDeviceStatus();
        }
        break;
      case 1048577:
        getPresenter().refreshWeather();
        break;
      case 1048578:
        getPresenter().refreshLocation();
        break;
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    Log.i("HomeFragment", "onHiddenChanged(HomeFragment.java:115)" + hidden);
    // The binding is null until setupView runs, and the calls below use it.
    if (getBinding() == null) {
      return;
    }
    // Each time the fragment is shown, the select items are reinitialised and the permission-based
    // views are checked again.
    if (!hidden) {
      DefaultSelectManager.initItems();
      refreshPermissionViews();
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.home_check:
        AuditActivity.start(getContext());
        break;
      case R.id.home_card_shortcut_3:
        // Shortcuts 3 and 2 go through LightShowNavigator checks and stop early when those checks
        // return true; shortcut 1 opens the light show directly.
        if (new LightShowNavigator().shouldSkip(getContext())) {
          return;
        }
        ExportPreviewActivity.start(getContext());
        break;
      case R.id.home_card_shortcut_2:
        if (new LightShowNavigator().shouldConfirm(getContext())) {
          return;
        }
        EmptyActivity.start(getContext(),
          bundle -> AlertCenterFragment.newInstance());
        break;
      case R.id.home_card_shortcut_1:
        new LightShowNavigator().openLightShow(getContext());
        break;
      case R.id.ll_weather:
        // The weather dialog needs a location with a city; without one the user gets a notice
        // instead.
        if (getPresenter().getLocation() == null || TextUtils.isEmpty(getPresenter().getLocation().getCity())) {
          Tip.notice(R.string.locate_failed_or_no_detail);
          return;
        }

        if (weatherDialog == null) {
          weatherDialog = new WeatherDetailDialog(getContext(),
              getPresenter().getLocation(),
              getPresenter().getWeatherBean(),
              getPresenter().getForecasts());
        }
        weatherDialog.show();
        break;
      case R.id.home_ll_total:
        // The three count cards only post EventMessage codes 14, 12 and 13 for other subscribers
        // to handle; this class does not act on them.
        EventBusHelper.post(EventMessage.create(14));
        break;
      case R.id.home_ll_online:
        // 在线
        EventBusHelper.post(EventMessage.create(12));
        break;
      case R.id.home_ll_offline:
        // 离线
        EventBusHelper.post(EventMessage.create(13));
        break;
      case R.id.home_ll_rate:
        // The rate card calls startRefresh directly, without going through onRefresh.
        startRefresh();
        break;
    }
  }

  public void hideClearMenu() {
    // Requires onCreateOptionsMenu to have run, because clearMenuItem is used without a null
    // check.
    clearMenuItem.setVisible(false);
  }
}
