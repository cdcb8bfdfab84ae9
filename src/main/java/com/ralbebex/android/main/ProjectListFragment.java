/*
 * Shows the lamp project list in a grid with swipe menus, a toolbar search view and a side letter
 * bar for jumping to sections. ProjectListPresenter loads, filters and indexes the data, then
 * calls back into showProjects, showLetters, refreshItem, setRefreshing and hideLetterBar.
 * setupView wires the toolbar, search view, recycler view, letter bar and listeners in that order,
 * then posts the first loadProjects. The letter bar reads the presenter's index map, which the
 * presenter refills in place after each load. Bus events either reload at once or, while the
 * fragment is hidden, set refreshPending so that onHiddenChanged reloads on the next show.
 */
package com.ralbebex.android.main;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Color;
import android.support.transition.TransitionManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.ralbebex.android.binding.SearchRefreshBinding;
import com.ralbebex.android.main.baidumap.AMap3DActivity;
import com.ralbebex.android.main.project.ProjectEditActivity;
import com.ralbebex.android.main.project.ProjectSceneActivity;
import com.ralbebex.android.main.project.classification.GroupProjectActivity;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.base.ProjectListView;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.ScreenUtils;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.widget.SideIndexBar;
import com.ralbebex.lampremote.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工程列表
 */
public class ProjectListFragment
    extends BaseFragment<ProjectListPresenter, SearchRefreshBinding>
    implements SwipeRefreshLayout.OnRefreshListener,
        ProjectListView,
        MaterialSearchView.OnQueryTextListener,
        MaterialSearchView.SearchViewListener,
        View.OnTouchListener,
        Toolbar.OnMenuItemClickListener {
  /**
   * Cached from getBinding in setupView; the init methods use it, so they must run after that
   * assignment.
   */
  private SearchRefreshBinding binding;
  private ProjectListAdapter adapter;
  private MaterialSearchView searchView;
  /**
   * Set when a reload event arrives while the fragment is hidden; onHiddenChanged consumes it on
   * the next show.
   */
  private boolean refreshPending = false;
  /**
   * Read from the stored flag under key "43" with a default of true; it is cleared once the
   * swipe-menu hint has been shown.
   */
  private boolean scrollOnShow;
  /**
   * Kept together with drawerToggle only so that onDestroyView can detach the toggle from the
   * activity's drawer.
   */
  private DrawerLayout mainDrawer;
  private ActionBarDrawerToggle drawerToggle;

  public static ProjectListFragment newInstance() {
    return new ProjectListFragment();
  }

  /**
   * filterProjects hides the letter bar for a non-empty query, so this shows it again and passes
   * empty text, which makes the presenter show the full list.
   */
  private void resetSearch() {
    // reverse filter
    getBinding().indexBar.setVisibility(View.VISIBLE);
    getPresenter().filterProjects("");
  }

  /**
   * Needs the menu inflated by initToolbar; if the search item is missing, the search view is
   * simply not tied to a menu item.
   */
  private void initSearchView() {
    final MenuItem item = this.binding.toolbar.getMenu().findItem(R.id.project_action_search);
    if (item != null) {
      searchView.setMenuItem(item);
    }
    searchView.setVoiceSearch(false);
    searchView.setCursorDrawable(R.drawable.color_cursor_blue);
    searchView.setEllipsize(true);
    searchView.setHint(
        getString(R.string.please_input_search_keywords_using_space_to_search_multiple_words));
    searchView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.whiteGray));
  }

  private void initToolbar() {
    binding.toolbar.setTitle(getString(R.string.project_list));
    binding.toolbar.inflateMenu(R.menu.menu_project_list);
    binding.toolbar.setOnMenuItemClickListener(this);
    // The drawer belongs to the host activity, so the activity must contain main_drawer, or
    // addDrawerListener below fails on null.
    final DrawerLayout drawerLayout = getActivity().findViewById(R.id.main_drawer);
    final ActionBarDrawerToggle toggle =
        new ActionBarDrawerToggle(
            getActivity(),
            drawerLayout,
            binding.toolbar,
            R.string.drawerOpen,
            R.string.drawerClose) {
          @Override
          public void onDrawerOpened(View drawerView) {
            super.onDrawerOpened(drawerView);
            drawerLayout.openDrawer(drawerView);
          }

          @Override
          public void onDrawerClosed(View drawerView) {
            super.onDrawerClosed(drawerView);
            drawerLayout.closeDrawer(drawerView);
          }
        };
    drawerLayout.addDrawerListener(toggle);
    mainDrawer = drawerLayout;
    drawerToggle = toggle;
    // Makes the toolbar navigation icon match the drawer's current open or closed state.
    toggle.syncState();
  }

  /**
   * Must run after initRecyclerView, because the listener captures the adapter. It receives the
   * presenter's map object itself, so later refills are seen without registering again.
   */
  private void initLetterBar() {
    getBinding().indexBar.setTextDialog(binding.tipTextView);
    getBinding().indexBar.setSelectLetterColor(ContextCompat.getColor(getContext(), R.color.theme_color_primary));
    final HashMap<String, Integer> indexMap = getPresenter().getIndexMap();
    getBinding().indexBar.setOnLetterChangedListener(
        new LetterChangeListener(adapter, this, indexMap));
  }

  private void registerListeners() {
    binding.refreshLayout.setOnRefreshListener(this);
    // The mask and the list share one onTouch, which tells them apart by the view argument.
    binding.projectViewMask.setOnTouchListener(this);
    binding.recyclerView.setOnTouchListener(this);
    searchView.setOnQueryTextListener(this);
    searchView.setOnSearchViewListener(this);
  }

  private void initRecyclerView() {
    // Two columns in landscape and one in portrait; onConfigurationChanged recomputes this on
    // rotation.
    final int spanCount = AppUtils.isLandscape(getContext()) ? 2 : 1;
    binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
    this.adapter = new ProjectListAdapter(getActivity());
    this.binding.recyclerView.setOnItemClickListener(
        (view, position) -> {
          final FragmentActivity activity = getActivity();
          AppUtils.hideActivityKeyboard(activity);
          final LampProjectBean project = adapter.getData().get(position);
          ProjectSceneActivity.launch(getContext(), project);
          // Both the old and the new position are notified so the old row loses its highlight and
          // the new one gains it; for example, moving from row 3 to row 5 rebinds rows 3 and 5.
          final int previousPosition = adapter.getSelectedPosition();
          this.adapter.setSelectedPosition(position);
          this.adapter.notifyItemChanged(previousPosition);
          this.adapter.notifyItemChanged(position);
        });
    binding.recyclerView.setSwipeMenuCreator(
        (leftHolderView, rightHolderView, viewType) -> {
          // 80 dp is converted to pixels for the current screen density, so both buttons get the
          // same physical width on every device.
          final int swipeWidth = ScreenUtils.dpToPx(getContext(), 80.0F);
          final SwipeMenuItem detailItem = new SwipeMenuItem(getContext());
          detailItem.setHeight(LayoutParams.MATCH_PARENT);
          detailItem.setWidth(swipeWidth);
          detailItem.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grayLight));
          detailItem.setText(R.string.detail);
          detailItem.setTextSize(16);
          detailItem.setTextColor(ContextCompat.getColor(getContext(), R.color.textWhite));
          rightHolderView.addMenuItem(detailItem);
          final SwipeMenuItem sceneItem = new SwipeMenuItem(getContext());
          sceneItem.setHeight(LayoutParams.MATCH_PARENT);
          sceneItem.setWidth(swipeWidth);
          sceneItem.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.yellow));
          sceneItem.setText(R.string.scene);
          sceneItem.setTextSize(16);
          sceneItem.setTextColor(ContextCompat.getColor(getContext(), R.color.textWhite));
          rightHolderView.addMenuItem(sceneItem);
        });
    binding.recyclerView.setOnItemMenuClickListener(
        (menuBridge, position) -> {
          // The menu is closed first so the row snaps back before the next screen opens.
          // getPosition is the button's index in the order the buttons were added: 0 is the detail
          // button, which opens the edit screen, and 1 is the scene button.
          menuBridge.closeMenu();
          int direction = menuBridge.getPosition();
          switch (direction) {
            case 0:
              {
                ProjectEditActivity.launch(getContext(), adapter.getData().get(position));
                break;
              }
            case 1:
              {
                ProjectSceneActivity.launch(getContext(), adapter.getData().get(position));
                break;
              }
            default:
              break;
          }
        });

    binding.recyclerView.setAdapter(adapter);
  }

  /**
   * Joins the sorted letters into one string for the bar; for example, ["A","B","#"] becomes
   * "AB#", and an empty list gives an empty string.
   */
  protected void showLetters(ArrayList<String> letters) {
    final StringBuilder builder = new StringBuilder();
    if (!letters.isEmpty()) {
      for (String letter : letters) {
        builder.append(letter);
      }
    }
    getBinding().indexBar.setLetters(builder.toString());
  }

  void setRefreshing(final boolean refreshing) {
    binding.refreshLayout.setRefreshing(refreshing);
  }

  void showError(String message) {}

  protected List<LampProjectBean> getProjects() {
    return adapter.getData();
  }

  /**
   * Called with either the full list or the search results; it also stops the refresh spinner that
   * load and search turned on.
   */
  public void showProjects(ArrayList<LampProjectBean> projects) {
    this.adapter.setData(projects);
    setRefreshing(false);
  }

  @Override
  public void onSearchViewShown() {
    // The mask covers the list while searching, so a tap on it closes the search through onTouch.
    binding.projectViewMask.setVisibility(View.VISIBLE);
  }

  @Override
  public void onSearchViewClosed() {
    // Closing the search restores the full list and the letter bar.
    binding.projectViewMask.setVisibility(View.GONE);
    resetSearch();
  }

  /**
   * 局部刷新指定位置的工程
   *
   * @param index 工程在列表中的位置
   */
  public void refreshItem(int index) {
    adapter.notifyItemChanged(index);
  }

  /**
   * INVISIBLE rather than GONE keeps the bar's space, so the list does not shift while search
   * results are shown.
   */
  void hideLetterBar() {
    getBinding().indexBar.setVisibility(View.INVISIBLE);
  }

  /**
   * 处理后退事件
   *
   * @return 如果没有进入搜索模式则返回false, 否则退出搜索并返回true
   */
  @Override
  public boolean isReady() {
    // The delayed transition animates the app bar as the search view closes.
    if (searchView != null && searchView.isSearchOpen()) {
      final ViewGroup parent = getBinding().appBarLayout;
      TransitionManager.beginDelayedTransition(parent);
      this.searchView.closeSearch();
      resetSearch();
      return true;
    }
    return false;
  }

  @Override
  public void reset() {
    if (getBinding().recyclerView != null) {
      getBinding().recyclerView.scrollToPosition(0);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_project;
  }

  @Override
  protected ProjectListPresenter createPresenter() {
    return new ProjectListPresenter();
  }

  @Override
  protected boolean useEventBus() {
    return true;
  }

  @Override
  protected void setupView() {
    // The order matters: the binding is cached first, the menu is inflated before the search view
    // looks up its item, and the adapter exists before the letter listener captures it.
    setHasOptionsMenu(true);
    binding = getBinding();
    searchView = getBinding().searchView;
    searchView.setBackgroundColor(Color.WHITE);
    scrollOnShow = Preferences.getBoolean("43", true);
    initToolbar();
    initSearchView();
    initRecyclerView();
    initLetterBar();
    registerListeners();
    AppUtils.tintScrollBar(getBinding().recyclerView);
    // Posted so the first load starts only after the recycler view has been attached and laid out.
    getBinding().recyclerView.post(() -> ((ProjectListPresenter) getPresenter()).loadProjects());
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    final int spanCount = AppUtils.isLandscape(getContext()) ? 2 : 1;
    ((GridLayoutManager) binding.recyclerView.getLayoutManager()).setSpanCount(spanCount);
    super.onConfigurationChanged(newConfig);
  }

  @Override
  public void onDestroyView() {
    // The search is closed and the toggle detached because the drawer lives in the activity and
    // would otherwise keep this view's toolbar referenced.
    if (searchView != null && searchView.isSearchOpen()) {
      searchView.closeSearch();
    }
    if (mainDrawer != null && drawerToggle != null) {
      mainDrawer.removeDrawerListener(drawerToggle);
    }
    mainDrawer = null;
    drawerToggle = null;
    super.onDestroyView();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventMessage event) {
    // Codes 9 and 258 request a full reload, deferred while the fragment is hidden. Code 257
    // carries a project id as its data, and only that project is fetched and merged into the list.
    switch (event.getCode()) {
      case 9:
      case 258:
        {
          if (isHidden()) {
            refreshPending = true;
          } else {
            getPresenter().loadProjects();
          }
          break;
        }
      case 257:
        {
          String projectId = (String) event.getData();
          getPresenter().fetchProjectDetail(projectId);
          break;
        }
      default:
        break;
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    final SearchRefreshBinding binding = getBinding();
    // The binding check skips calls that arrive before the view exists; everything below runs only
    // when the fragment becomes visible.
    if (binding != null && !hidden) {
      if (refreshPending) {
        refreshPending = false;
        getPresenter().loadProjects();
      }
      // One-time hint: after 500 ms, the right swipe menu of the first fully visible row is
      // opened, and the flag is cleared both in memory and in Preferences so later shows skip it.
      if (scrollOnShow && adapter.getData() != null && !adapter.getData().isEmpty()) {
        getBinding().recyclerView.postDelayed(
            () -> {
              final GridLayoutManager layoutManager =
                  (GridLayoutManager) getBinding().recyclerView.getLayoutManager();
              if (layoutManager == null) {
                return;
              }
              final int firstVisiblePosition =
                  layoutManager.findFirstCompletelyVisibleItemPosition();
              // When no row is fully visible, the flag stays set, so the hint is tried again on
              // the next show.
              if (firstVisiblePosition == RecyclerView.NO_POSITION) {
                return;
              }
              getBinding().recyclerView.smoothOpenRightMenu(firstVisiblePosition);
              scrollOnShow = false;
              Preferences.putBoolean("43", false);
            },
            500);
      }
    }
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    final int itemId = item.getItemId();
    switch (itemId) {
      case R.id.project_action_classification:
        {
          GroupProjectActivity.launch(getContext());
          break;
        }
      case R.id.action_amap_3d:
      {
        AMap3DActivity.start(getContext(), 1);
        break;
      }
      case R.id.project_action_search:
        {
          searchView.showSearch(true);
          break;
        }
      default:
        break;
    }
    return true;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    // Empty text restores the full list. Otherwise the presenter filters asynchronously, and the
    // mask is hidden so the results can be seen and touched.
    if (TextUtils.isEmpty(newText)) {
      resetSearch();
      return true;
    }
    getPresenter().filterProjects(newText);
    getBinding().projectViewMask.setVisibility(View.GONE);
    return false;
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    // An empty submit closes the search and restores the full list; in every case the keyboard is
    // hidden.
    if (TextUtils.isEmpty(query)) {
      searchView.closeSearch();
      resetSearch();
    }
    AppUtils.hideKeyboard(getBinding().searchView);
    return true;
  }

  @Override
  public void onRefresh() {
    getPresenter().loadProjects();
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Always returns false so that scrolling and item clicks on the list still receive the touch.
    if (v == this.binding.projectViewMask) {
      if (searchView != null && searchView.isSearchOpen()) {
        final ViewGroup parent = getBinding().appBarLayout;
        TransitionManager.beginDelayedTransition(parent);
        searchView.closeSearch();
      }
    } else if (v == this.binding.recyclerView) {
      int action = event.getAction();
      // Hiding the keyboard on both DOWN and MOVE frees the screen as soon as the user starts
      // touching or scrolling the list.
      if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
        if (searchView != null) {
          AppUtils.hideKeyboard(searchView);
        }
      }
    }
    return false;
  }

  /**
   * Holds the adapter and fragment through weak references so that the letter bar's listener does
   * not keep them alive after the view is destroyed.
   */
  private static class LetterChangeListener implements SideIndexBar.OnLetterChangedListener {
    private final HashMap<String, Integer> indexMap;
    private WeakReference<ProjectListAdapter> adapterRef;
    private WeakReference<ProjectListFragment> fragmentRef;

    LetterChangeListener(
        ProjectListAdapter adapter,
        ProjectListFragment fragment,
        HashMap<String, Integer> indexMap) {
      this.indexMap = indexMap;
      this.adapterRef = new WeakReference<>(adapter);
      this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void onChanged(String letter, int position) {
      final ProjectListAdapter adapter = adapterRef.get();
      final ProjectListFragment fragment = fragmentRef.get();
      if (adapter == null || fragment == null) {
        return;
      }
      // Index positions are computed on the full list, but search shows filtered rows, so letter
      // jumps are ignored while search is open.
      if (fragment.getBinding().searchView.isSearchOpen()) {
        return;
      }
      final Integer sectionPosition = this.indexMap.get(letter);
      if (sectionPosition == null) {
        return;
      }
      // A position outside the adapter's current rows is dropped; for example, if the map says 12
      // but the adapter holds 10 rows, nothing scrolls.
      if (sectionPosition < 0 || sectionPosition >= adapter.getData().size()) {
        return;
      }
      fragment.getBinding().recyclerView.scrollToPosition(sectionPosition);
    }
  }
}
