/*
 * Shows project cards in a RecyclerView, one per LampProjectBean, or a single empty-state row when
 * the list is null or empty. The view type chooses the layout: ServerConfig.defaultMode for the
 * empty row and altMode for cards. Under a GridLayoutManager the empty row spans every column and
 * is stretched to the RecyclerView's height. Binding a card formats device counts, the online rate
 * and the recent operator, and swaps the background and icon according to selectedPosition.
 * Labels, icons and colors load once in the constructor, and setData replaces the list and rereads
 * the orientation.
 */
package com.ralbebex.android.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.base.BaseApplication;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.ScreenUtils;
import com.ralbebex.common.util.ServerConfig;
import com.ralbebex.lampremote.R;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProjectListAdapter extends RecyclerView.Adapter<ProjectListAdapter.ProjectViewHolder> {
    /**
     * -1 means no card is selected; changing it redraws nothing until the adapter is notified.
     */
    private int selectedPosition = -1;
    /**
     * Six icons per state, chosen by position modulo the list size.
     */
    private final ArrayList<Drawable> selectedIcons = new ArrayList<>(6);
    private final ArrayList<Drawable> normalIcons = new ArrayList<>(6);
    private WeakReference<RecyclerView> recyclerViewRef;
    private List<LampProjectBean> projects;
    private Context context;
    private boolean showPadding;

    private int iconPadding;
    private String manualLabel;
    private String deviceCountLabel;
    private String onlineLabel;
    private String offlineLabel;
    private String recentOperatorLabel;

    /**
     * Each bind makes a new mutated drawable from these, so cards never share one background's
     * state.
     */
    private final Drawable selectedBackground;
    private final Drawable normalBackground;

    /**
     * Red text color used for the offline count whenever it is above zero.
     */
    private int onlineRateColor;

    /**
     * Total minus online, or 0 when the total is 0; for example, 10 devices with 7 online gives 3.
     */
    private int getOfflineCount(LampProjectBean item) {
        return item.getTotalDevice_2int(0) != 0 ? item.getTotalDevice_2int(0) - item.getTotalOnline_2int(0) : 0;
    }

    int getSelectedPosition() {
        return selectedPosition;
    }

    void setSelectedPosition(int index) {
        this.selectedPosition = index;
    }

    @Override
    public void onBindViewHolder(ProjectViewHolder holder, int position) {
        // The empty row sets its tip text and, while a RecyclerView is attached, sets the root's
        // height to the RecyclerView's height so the message fills the list area.
        if (holder.getItemViewType() == ServerConfig.defaultMode) {
            ((TextView) holder.itemView.findViewById(R.id.empty_tv_tips))
                    .setText(BaseApplication.instance.getString(R.string.empty_project));
            if (recyclerViewRef != null && recyclerViewRef.get() != null) {
                RecyclerView recyclerView = recyclerViewRef.get();
                LinearLayout root = (LinearLayout) holder.itemView.findViewById(R.id.empty_root);
                ViewGroup.LayoutParams params = root.getLayoutParams();
                params.height = recyclerView.getHeight();
                root.setLayoutParams(params);
            }
            return;
        }
        LampProjectBean item = projects.get(position);
        // For example, position 7 uses icon index 7 % 6 = 1.
        int iconIndex = position % selectedIcons.size();

        int offlineCount = getOfflineCount(item);

        // A running automatic scene, or an empty name, shows the name as is; any other scene gets
        // manualLabel in front of it.
        String lastSceneName = item.getRunningAutoStatus_2boolean(false) || TextUtils.isEmpty(item.getLastSceneName_2String()) ? item.getLastSceneName_2String() : String.format("%s%s", manualLabel, item.getLastSceneName_2String());
        holder.nameView.setText(item.getProjectName_2String(""));
        holder.lastSceneView.setText(lastSceneName.trim());
        holder.deviceInfoView.setText(String.format("%s%s", deviceCountLabel, String.valueOf(item.getTotalDevice_2int(0))));
        holder.onlineView.setText(String.format("%s%s", onlineLabel, String.valueOf(item.getTotalOnline_2int(0))));
        holder.offlineView.setText(String.format("%s%s", offlineLabel, String.valueOf(offlineCount)));
        holder.operatorView.setText(!TextUtils.isEmpty(item.getSubmitUser()) ? String.format("%s%s", item.getSubmitUser(), recentOperatorLabel) : "");
        // A null count or zero devices shows 0%. Otherwise online divided by total is formatted
        // with "##.##%", which multiplies by 100; for example, 7 of 8 gives 87.5%.
        if (item.getTotalOnline() == null || item.getTotalDevice() == null || item.getTotalDevice() == 0) {
            holder.offlineRateView.setText("在线率:0%");
        } else {
            String percentage = new DecimalFormat("##.##%").format((double) item.getTotalOnline_2int(0) / (double) item.getTotalDevice_2int(1));
            holder.offlineRateView.setText(String.format(Locale.getDefault(),"在线率:%s", percentage));
        }
        if (offlineCount > 0) {
            holder.offlineView.setTextColor(onlineRateColor);
        } else {
            holder.offlineView.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_color_text_secondary_white));
        }

        // The selected card uses the checked background and the selectedIcons entry; every other
        // card uses the normal pair.
        if (selectedPosition == position) {
            holder.itemView.setSelected(true);
            holder.cardLayout.setBackground(selectedBackground.getConstantState().newDrawable().mutate());
            holder.iconView.setImageDrawable(selectedIcons.get(iconIndex));
        } else {
            holder.itemView.setSelected(false);
            holder.cardLayout.setBackground(normalBackground.getConstantState().newDrawable().mutate());
            holder.iconView.setImageDrawable(normalIcons.get(iconIndex));
        }

        // In landscape, even positions get no right padding and odd positions get iconPadding; in
        // portrait every card gets iconPadding.
        if (showPadding && position % 2 != 1) {
            holder.lastSceneView.setPadding(0, 0, 0, 0);
        } else {
            holder.lastSceneView.setPadding(0, 0, iconPadding, 0);
        }
    }

    public ProjectListAdapter(Context context) {
        this.context = context;
        // The backgrounds load from the application context and are mutated once, before bind
        // makes per-card copies.
        selectedBackground = ContextCompat.getDrawable(BaseApplication.instance, R.drawable.pic_item_checked_bg).mutate();
        normalBackground = ContextCompat.getDrawable(BaseApplication.instance, R.drawable.pic_item_bg).mutate();

        selectedIcons.add(ContextCompat.getDrawable(context, R.drawable.ic_project2));
        selectedIcons.add(ContextCompat.getDrawable(context, R.drawable.ic_project_item));
        selectedIcons.add(ContextCompat.getDrawable(context, R.drawable.ic_project3));
        selectedIcons.add(ContextCompat.getDrawable(context, R.drawable.ic_project4));
        selectedIcons.add(ContextCompat.getDrawable(context, R.drawable.ic_project5));
        selectedIcons.add(ContextCompat.getDrawable(context, R.drawable.ic_project6));

        normalIcons.add(ContextCompat.getDrawable(context, R.drawable.ic_project2));
        normalIcons.add(ContextCompat.getDrawable(context, R.drawable.ic_project_item));
        normalIcons.add(ContextCompat.getDrawable(context, R.drawable.ic_project3));
        normalIcons.add(ContextCompat.getDrawable(context, R.drawable.ic_project4));
        normalIcons.add(ContextCompat.getDrawable(context, R.drawable.ic_project5));
        normalIcons.add(ContextCompat.getDrawable(context, R.drawable.ic_project6));

        // 28 dp converted to pixels, used as the right padding of the last-scene text.
        iconPadding = ScreenUtils.dpToPx(context, 28.0F);
        manualLabel = context.getString(R.string.manual) + context.getString(R.string.colon);
        deviceCountLabel = context.getString(R.string.device_count) + context.getString(R.string.colon);
        onlineLabel = context.getString(R.string.onLine) + context.getString(R.string.colon);
        offlineLabel = context.getString(R.string.offLine) + context.getString(R.string.colon);
        recentOperatorLabel = context.getString(R.string.recent_operator);
        onlineRateColor = ContextCompat.getColor(context, R.color.textRed);
        // Orientation is read here and again in setData, so a rotation takes effect on the next
        // data set.
        showPadding = AppUtils.isLandscape(context);
    }

    public List<LampProjectBean> getData() {
        return projects;
    }

    @Override
    public int getItemCount() {
        // An empty or null list still reports one item, which hosts the empty-state row.
        return projects == null || projects.size() == 0 ? 1 : projects.size();
    }

    @Override
    public int getItemViewType(int position) {
        return projects == null || projects.size() == 0 ? ServerConfig.defaultMode : ServerConfig.altMode;
    }

    /**
     * Keeps a weak reference to the RecyclerView for sizing the empty row. With a grid, it makes
     * the empty row span every column while each card takes one span.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerViewRef = new WeakReference<>(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == ServerConfig.defaultMode ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @NonNull
    @Override
    public ProjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // altMode inflates the card layout; any other type inflates the empty-state layout.
        if (viewType == ServerConfig.altMode) {
            return new ProjectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project, parent, false));
        } else {
            return new ProjectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_refresh_empty, parent, false));
        }
    }

    public void setData(List<LampProjectBean> projects) {
        this.projects = projects;
        showPadding = AppUtils.isLandscape(context);
        notifyDataSetChanged();
    }

    /**
     * With the empty-state layout the card fields stay null, because those ids are absent;
     * onBindViewHolder returns before it touches them for that view type.
     */
    class ProjectViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView lastSceneView;
        private TextView deviceInfoView;
        private TextView onlineView;
        private TextView offlineView;
        private TextView operatorView;
        private TextView offlineRateView;
        private AppCompatImageView iconView;
        private LinearLayout cardLayout;

        public ProjectViewHolder(View itemView) {
            super(itemView);
            cardLayout = itemView.findViewById(R.id.project_card);
            iconView = itemView.findViewById(R.id.project_item_iv);
            nameView = itemView.findViewById(R.id.project_tv_name);
            lastSceneView = itemView.findViewById(R.id.project_tv_last_scene);
            deviceInfoView = itemView.findViewById(R.id.project_tv_device_info);
            onlineView = itemView.findViewById(R.id.project_tv_online);
            offlineView = itemView.findViewById(R.id.project_tv_offline);
            operatorView = itemView.findViewById(R.id.project_tv_recent_operator);
            offlineRateView = itemView.findViewById(R.id.project_tv_device_offline_rate);
        }
    }

}
