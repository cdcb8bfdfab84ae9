/*
 * Lets the user pick devices, set the export options, preview the resulting tables and export
 * them, while an ExportPreviewPresenter does the loading and calls back into this screen. initView
 * wires both lists and the text buttons, then calls reloadAll last. The presenter answers through
 * showGroupFilter, showDevices, setSelectedCount, setProgressMax, showProgress, onLoadFinished and
 * the error methods. selectedGroup decides whether a group click drills down to sub-groups or
 * starts a file export, so onGroupClick must set it before the sub-group list arrives. progressMax
 * is set before a preview run and is read by each progress message.
 */
package com.ralbebex.android.main.home.export;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.ralbebex.android.binding.MainBinding;
import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.common.adapter.OnItemClickListener;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.common.widget.dialog.ExportOptionDialog;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.Date;

/**
 * Statistics export screen: pick devices (by group, by online state or by name), choose the data
 * type and time range, preview the tables and export them as a sheet.
 */
public class ExportPreviewActivity extends BaseActivity<ExportPreviewPresenter, MainBinding>
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener,
        ExportOptionDialog.OnExportOptionListener, MaterialSearchView.OnQueryTextListener {

    private DeviceAdapter deviceAdapter;
    private GroupAdapter groupAdapter;
    /**
     * Created on first use in showExportOptions and then reused, so onDestroy dismisses it only
     * when it exists and is showing.
     */
    private ExportOptionDialog optionDialog;
    /**
     * The first-level group whose sub-groups are shown; null while the first level is shown.
     */
    private String selectedGroup;
    /**
     * The total for the progress text; 0 when no run is going, since onLoadFinished resets it.
     */
    private int progressMax;

    public static void start(Context context) {
        Intent intent = new Intent(context, ExportPreviewActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_export;
    }

    @Override
    protected ExportPreviewPresenter createPresenter() {
        return new ExportPreviewPresenter();
    }

    @Override
    protected void initView() {
        // The adapters and listeners are set up before setSelectedCount, showTables and reloadAll,
        // so any callback from the presenter finds them in place.
        initToolbar(true);
        setTitle(R.string.data_export);

        deviceAdapter = new DeviceAdapter();
        deviceAdapter.setEmptyText(getString(R.string.empty_devices));
        deviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseListAdapter adapter, BaseViewHolder holder, int position) {
                getPresenter().toggleDevice(deviceAdapter.getData().get(position));
                // Rebinds only this row, so its check box reads the presenter's checked devices
                // again.
                deviceAdapter.notifyItemChanged(position);
            }

            @Override
            public void onItemChildClick(BaseListAdapter adapter, BaseViewHolder holder, int viewId, int position) {
                // DeviceAdapter binds the check box as a child click, so tapping the box toggles
                // the device exactly like tapping the row.
                onItemClick(adapter, holder, position);
            }
        });
        getBinding().fastScrollList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().fastScrollList.setAdapter(deviceAdapter);

        groupAdapter = new GroupAdapter();
        groupAdapter.setEmptyViewEnableFalse();
        groupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseListAdapter adapter, BaseViewHolder holder, int position) {
                onGroupClick(groupAdapter.getData().get(position));
            }

            @Override
            public void onItemChildClick(BaseListAdapter adapter, BaseViewHolder holder, int viewId, int position) {
            }
        });
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(groupAdapter);

        getBinding().iconImage.setOnClickListener(this);
        getBinding().footerText.setText(R.string.export_select_all);
        getBinding().footerText.setOnClickListener(this);
        getBinding().titleText.setText(R.string.export_clear);
        getBinding().titleText.setOnClickListener(this);
        getBinding().summaryText.setText(R.string.export_options);
        getBinding().summaryText.setOnClickListener(this);
        getBinding().statusText.setText(R.string.export_preview);
        getBinding().statusText.setOnClickListener(this);
        getBinding().subtitleText.setText(R.string.export_file);
        getBinding().subtitleText.setOnClickListener(this);
        // The default choice is checked before the listener is set, so onCheckedChanged does not
        // fire for it.
        getBinding().radioGroup.check(R.id.export_rb_all);
        getBinding().radioGroup.setOnCheckedChangeListener(this);
        getBinding().searchView.setOnQueryTextListener(this);

        // Starts with a zero count and, with no tables yet, shows the empty container instead of
        // the table.
        setSelectedCount(0);
        showTables();
        getPresenter().reloadAll();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_data_export, menu);
        // Links the search view to the toolbar's search action.
        getBinding().searchView.setMenuItem(menu.findItem(R.id.action_search));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_export) {
            exportTables();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open search first and leaves the screen only when no search is open.
        if (getBinding().searchView.isSearchOpen()) {
            getBinding().searchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a running preview between two devices while the view is still attached.
        getPresenter().cancelLoad();
        if (optionDialog != null && optionDialog.isShowing()) {
            optionDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == getBinding().iconImage) {
            // Back from the sub-groups to the first-level groups.
            selectedGroup = null;
            getPresenter().loadTitleOptions();
        } else if (v == getBinding().footerText) {
            // Selects only the devices currently listed, which may be a filtered subset, then
            // redraws every check box.
            getPresenter().addCheckedDevices(deviceAdapter.getData());
            deviceAdapter.notifyDataSetChanged();
        } else if (v == getBinding().titleText) {
            getPresenter().clearSelection();
            deviceAdapter.notifyDataSetChanged();
        } else if (v == getBinding().summaryText) {
            showExportOptions();
        } else if (v == getBinding().statusText) {
            getPresenter().startPreview();
        } else if (v == getBinding().subtitleText) {
            exportTables();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Until the device list has loaded, changing the radio choice does nothing. filterDevices
        // takes true for online, false for offline and null for all.
        if (getPresenter().getAllDevices() == null) {
            return;
        }
        if (checkedId == R.id.export_rb_online) {
            showDevices(getPresenter().filterDevices(true));
        } else if (checkedId == R.id.export_rb_offline) {
            showDevices(getPresenter().filterDevices(false));
        } else {
            showDevices(getPresenter().filterDevices(null));
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (getPresenter().getAllDevices() != null) {
            // The query is trimmed before it is passed on, and it is ignored until devices have
            // loaded.
            getPresenter().exportData(query.trim());
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public void onOptionConfirm(int type, Date start, Date end, String unit) {
        optionDialog.dismiss();
        // The type, unit and start date are always replaced, but a null end date keeps the end
        // date set earlier.
        getPresenter().setExportType(type);
        getPresenter().setTimeUnit(unit);
        getPresenter().setStartDate(start);
        if (end != null) {
            getPresenter().setEndDate(end);
        }
        // A preview that was asked for before the options were set runs now.
        if (getPresenter().isOptionsRequired()) {
            // The flag is cleared before the preview starts, so a later confirm does not start
            // another preview unless one was asked for again.
            getPresenter().setOptionsRequired(false);
            getPresenter().startPreview();
        }
    }

    private void onGroupClick(String option) {
        // The test is for null, not for empty, so choosing the empty "ungrouped" option still
        // stores "" and drills down. The next click then passes both levels to startFileExport.
        if (selectedGroup == null) {
            selectedGroup = option;
            getPresenter().loadOptionList(option);
        } else {
            getPresenter().startFileExport(selectedGroup, option);
        }
    }

    private void exportTables() {
        // Used by both the menu action and the export text; with no tables it only shows a notice.
        if (getPresenter().hasTables()) {
            getPresenter().exportSheet();
        } else {
            Tip.notice(R.string.export_no_table);
        }
    }

    Context getExportContext() {
        return this;
    }

    View getTableView() {
        return getBinding().dataTable;
    }

    void showExportOptions() {
        // Each show passes the presenter's current type and dates, so reopening the dialog starts
        // from the last confirmed options.
        if (optionDialog == null) {
            optionDialog = new ExportOptionDialog(this);
            optionDialog.setOnExportOptionListener(this);
        }
        optionDialog.show(getPresenter().getExportType(), getPresenter().getStartDate(), getPresenter().getEndDate());
    }

    /**
     * Shows the first-level groups (sub false) or the sub-groups of the chosen group (sub true).
     * The empty option stands for the projects without a group, or for every sub-group.
     */
    void showGroupFilter(boolean sub, ArrayList<String> options) {
        if (!sub) {
            // Going back to the first level forgets the chosen group, whether that comes from the
            // back icon or from a new presenter load.
            selectedGroup = null;
        }
        // The back icon is shown only on the sub-group level.
        getBinding().iconImage.setVisibility(sub ? View.VISIBLE : View.GONE);
        // Shows the chosen group's label, or "ungroup" when it is empty.
        getBinding().marqueeText.setText(sub ? groupLabel(selectedGroup) : getString(R.string.group));
        // The flag is set before the data, so rows bound for the new options use the right label
        // for the empty option.
        groupAdapter.setSubGroups(sub);
        groupAdapter.setData(options);
    }

    void showDevices(ArrayList<UnderDevicBean> devices) {
        deviceAdapter.setData(devices);
        // ends the loading that reloadAll shows
        hideLoading();
    }

    void showTables() {
        // Shows either the empty container or the table. buildWorkbook is called only when there
        // are tables to draw.
        boolean hasTables = getPresenter().hasTables();
        getBinding().containerLayout.setVisibility(hasTables ? View.GONE : View.VISIBLE);
        getBinding().dataTable.setVisibility(hasTables ? View.VISIBLE : View.GONE);
        if (hasTables) {
            getBinding().dataTable.setTableData(getPresenter().buildWorkbook());
        }
    }

    void setSelectedCount(int count) {
        getToolbar().setSubtitle(getString(R.string.export_selected_count, count));
    }

    void setProgressMax(int max) {
        progressMax = max;
    }

    /**
     * Shows which device of the run is loading (Activity's own setProgress is final).
     */
    void showProgress(int progress) {
        // With progress 3 and progressMax 10, the message is export_progress filled with 3 and 10.
        // Called before setProgressMax, it shows a total of 0.
        showLoading(getString(R.string.export_progress, progress, progressMax));
    }

    /**
     * The end of a preview run: the tables loaded for the selected devices are shown.
     */
    void onLoadFinished() {
        // Reset so the next run shows its own total only after setProgressMax is called again.
        progressMax = 0;
        showTables();
    }

    void showError(String message) {
        Tip.error(message);
    }

    void showWarning(String message) {
        Tip.notice(message);
    }

    void showDeviceError(UnderDevicBean device, String message) {
        // A device without a name is reported under the "unset" text.
        Tip.error(getString(R.string.export_device_error, device.getDeviceName_2String(getString(R.string.unset)), message));
    }

    private String groupLabel(String group) {
        // Both null and empty groups read as "ungroup".
        return TextUtils.isEmpty(group) ? getString(R.string.ungroup) : group;
    }

    /**
     * Device rows with a check box that shows whether the device is selected for the export.
     */
    private class DeviceAdapter extends BaseListAdapter<UnderDevicBean> {
        @Override
        public int initLayoutId() {
            return R.layout.item_list;
        }

        @Override
        public void onBind(BaseViewHolder holder, int position) {
            // The rb_item radio is hidden. The check state comes from the presenter's checked
            // devices, keyed by device id, so it survives rebinding and filtering.
            UnderDevicBean device = getData().get(position);
            holder.setVisibility(R.id.rb_item, View.GONE);
            holder.setText(R.id.tv_item, device.getDeviceName_2String(getString(R.string.unset)));
            holder.setChecked(R.id.cb_item, getPresenter().getCheckedDevices().containsKey(device.getDeviceId()));
            holder.bindClickListener();
            // The check box gets its own child click, which the screen forwards to the row's
            // toggle.
            holder.bindChildClickListener(R.id.cb_item);
        }
    }

    /**
     * Group rows; the empty group reads "ungrouped" on the first level and "all" on the second.
     */
    private class GroupAdapter extends BaseListAdapter<String> {
        /**
         * True while sub-groups are listed; this changes only how the empty option is labelled.
         */
        private boolean subGroups;

        void setSubGroups(boolean subGroups) {
            this.subGroups = subGroups;
        }

        @Override
        public int initLayoutId() {
            return R.layout.item_list;
        }

        @Override
        public void onBind(BaseViewHolder holder, int position) {
            String option = getData().get(position);
            holder.setVisibility(R.id.cb_item, View.GONE);
            holder.setVisibility(R.id.rb_item, View.GONE);
            // The empty option reads "all" among sub-groups and "ungroup" among first-level
            // groups; any other option shows as written.
            holder.setText(R.id.tv_item, TextUtils.isEmpty(option)
                    ? getString(subGroups ? R.string.all : R.string.ungroup) : option);
            holder.bindClickListener();
        }
    }
}
