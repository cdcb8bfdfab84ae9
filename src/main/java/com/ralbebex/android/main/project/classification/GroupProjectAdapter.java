/*
 * Shows a grid of project cards with each project's name, last scene, total, online and offline
 * device counts, highlights the selected project and passes card clicks to a listener. When the
 * list is null or empty it reports one item of view type ServerConfig.defaultMode instead. That
 * item inflates an empty layout, spans the whole grid row and is skipped when binding. Each holder
 * keeps the project it was last bound to, so a click reports that project with the holder's
 * current adapter position. setProjects and setSelectedProjectId both rebind every visible row.
 */
package com.ralbebex.android.main.project.classification;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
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
import com.ralbebex.common.util.ServerConfig;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;

public class GroupProjectAdapter extends RecyclerView.Adapter<GroupProjectAdapter.ProjectViewHolder> {

    /**
     * Colors are resolved once per adapter from the application context: the two backgrounds mark
     * selected and unselected cards, and red or the secondary text colors mark the offline count.
     */
    private int selectedColor = ContextCompat.getColor(BaseApplication.instance, R.color.theme_color_primary_trans);
    private int normalColor = ContextCompat.getColor(BaseApplication.instance, R.color.colorPanel);
    private ColorStateList secondaryTextColor = ContextCompat.getColorStateList(BaseApplication.instance, R.color.selector_color_text_secondary_white);
    private int redColor = ContextCompat.getColor(BaseApplication.instance, R.color.textRed);

    /**
     * Kept by reference, so getProjects hands back the same list the caller passed in; null or
     * empty switches the adapter to the single placeholder row.
     */
    private ArrayList<LampProjectBean> projects;
    /**
     * Compared with each project id through TextUtils.equals, so a null selection matches a
     * project whose id is also null.
     */
    private String selectedProjectId;
    private OnProjectClickListener projectClickListener;

    private String getString(int id) {
        return BaseApplication.instance.getString(id);
    }

    public ArrayList<LampProjectBean> getProjects() {
        return projects;
    }

    public void setOnProjectClickListener(OnProjectClickListener projectClickListener) {
        this.projectClickListener = projectClickListener;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onBindViewHolder(ProjectViewHolder holder, int position) {
        // The placeholder row has no project behind it and projects may be null here, so binding
        // stops before indexing the list.
        if (holder.getItemViewType() == ServerConfig.defaultMode) return;
        LampProjectBean project = projects.get(position);
        holder.nameView.setText(project.getProjectName_2String(getString(R.string.unset)));
        holder.sceneView.setText(project.getLastSceneName_2String());
        holder.allView.setText(String.format("%s: %d", getString(R.string.total_device), project.getTotalDevice_2int(0)));
        holder.onlineView.setText(String.format("%s: %d", getString(R.string.online), project.getTotalOnline_2int(0)));
        // Both counts fall back to 0 when missing, e.g. total 10 and online 7 give 3, shown in
        // red; total 10 and online 12 give -2, shown as 0 in the secondary color.
        int offline = project.getTotalDevice_2int(0) - project.getTotalOnline_2int(0);
        holder.offlineView.setText(String.format("%s: %d", getString(R.string.offline), offline < 0 ? 0 : offline));
        // Both branches set a color because holders are recycled, and a red count would otherwise
        // carry over to a card with nothing offline.
        if (offline > 0) holder.offlineView.setTextColor(redColor);
        else holder.offlineView.setTextColor(secondaryTextColor);
        holder.setProject(project);
        // Called on every bind, and on a reused holder it just sets the same listener again.
        holder.setClickListener();
        // Selected state and background are set in both branches for the same recycling reason as
        // the offline color.
        if (TextUtils.equals(selectedProjectId, project.getProjectId())) {
            holder.card.setSelected(true);
            holder.card.setBackgroundColor(selectedColor);
        } else {
            holder.card.setSelected(false);
            holder.card.setBackgroundColor(normalColor);
        }
    }

    public void setSelectedProjectId(String selectedProjectId) {
        this.selectedProjectId = selectedProjectId;
        // Rebinds every row so the previously highlighted card is reset as well as the new one
        // being marked.
        notifyDataSetChanged();
    }

    public void setProjects(ArrayList<LampProjectBean> projects) {
        this.projects = projects;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One row is reported for a null or empty list so the placeholder can be shown.
        return projects == null || projects.isEmpty() ? 1 : projects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the whole list and not on the position, so either every row is the
        // placeholder or none is.
        return projects == null || projects.isEmpty() ? ServerConfig.defaultMode : ServerConfig.altMode;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a grid needs the span lookup, and any other layout manager is left unchanged.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // the empty view spans the whole row
                    return getItemViewType(position) == ServerConfig.defaultMode ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type picks the layout: the empty placeholder or the project card.
        int layoutId = viewType == ServerConfig.defaultMode ? R.layout.view_refresh_empty : R.layout.item_group_project;
        return new ProjectViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public interface OnProjectClickListener {
        void onProjectClick(LampProjectBean project, int position);
    }

    public class ProjectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout card;
        private TextView nameView;
        private TextView sceneView;
        private TextView allView;
        private TextView onlineView;
        private TextView offlineView;
        private LampProjectBean project;

        private ProjectViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.group_project_card);
            AppCompatImageView iconView = itemView.findViewById(R.id.group_project_iv);
            nameView = itemView.findViewById(R.id.group_project_tv_name);
            sceneView = itemView.findViewById(R.id.group_project_tv_scene);
            allView = itemView.findViewById(R.id.group_project_tv_all);
            onlineView = itemView.findViewById(R.id.group_project_tv_online);
            offlineView = itemView.findViewById(R.id.group_project_tv_offline);
            TextView operatorView = itemView.findViewById(R.id.group_project_tv_operator);
        }

        private void setClickListener() {
            card.setOnClickListener(this);
        }

        public void setProject(LampProjectBean project) {
            this.project = project;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns a negative value while the holder is not tied to a
            // position, for example during a removal, so such clicks are dropped.
            int position = getAdapterPosition();
            if (projectClickListener == null || position < 0) return;
            projectClickListener.onProjectClick(project, position);
        }
    }
}
