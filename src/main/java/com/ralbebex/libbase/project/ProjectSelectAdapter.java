/*
 * Backs a RecyclerView list of projects that can be filtered by text and ticked one by one or all
 * at once, keeping ticks across filtering. Tick state lives in a boolean array indexed by position
 * in the full list. positionById maps each project's id string to that index, so a project is
 * found the same way whether or not it is shown. displayedProjects is either the full list itself
 * or a filtered copy. setProjects should run first, since it builds the map and the array the
 * check methods read.
 */
package com.ralbebex.libbase.project;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.util.DateUtils;
import com.ralbebex.libbase.LayoutIds;
import com.ralbebex.libbase.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;

public class ProjectSelectAdapter extends RecyclerView.Adapter<ProjectSelectAdapter.ProjectViewHolder> {
    private ArrayList<LampProjectBean> projects = new ArrayList<>();//全部project列表
    private ArrayList<LampProjectBean> displayedProjects = new ArrayList<>();//filter 后得到的要显示的项目
    /**
     * Indexed by position in projects, not in displayedProjects; null until setProjects runs.
     */
    private boolean[] checkedStates = null;
    private OnItemCheckListener listener;
    /**
     * Maps an id string to its index in projects; if two projects share an id, the later index
     * wins because put overwrites.
     */
    private HashMap<String, Integer> positionById = new HashMap<>();

    /**
     * Resolves the full-list index by id; an index outside the array, or no array yet, reads as
     * unchecked.
     */
    private boolean isChecked(LampProjectBean projectBean) {
        int position = positionById.get(projectBean.getProjectId_2String(""));

        if (position == -1 || checkedStates == null || position < 0 || position >= checkedStates.length) {
            return false;
        }

        return checkedStates[position];
    }

    private void toggleChecked(LampProjectBean projectBean) {
        int position = positionById.get(projectBean.getProjectId_2String(""));

        if (position == -1 || checkedStates == null || position < 0 || position >= checkedStates.length) {
            return;
        }

        checkedStates[position] = !checkedStates[position];
        // The row is redrawn only if the project is currently shown; indexOf compares with equals,
        // so the displayed position is found after filtering too.
        int index = this.displayedProjects.indexOf(projectBean);
        if (index != -1) {
            notifyItemChanged(index);
        }
    }

    /**
     * Walks the array in full-list order, so the result follows the order given to setProjects and
     * includes ticked projects hidden by the current filter.
     */
    public ArrayList<LampProjectBean> getCheckedProjects() {
        ArrayList<LampProjectBean> selectedProjects = new ArrayList<>();
        for (int i = 0; i < checkedStates.length; i++) {
            if (checkedStates[i]) {
                selectedProjects.add(projects.get(i));
            }
        }
        return selectedProjects;
    }

    public void uncheck(LampProjectBean projectBean) {
        // An id outside the current list is ignored rather than looked up.
        if (!positionById.containsKey(projectBean.getProjectId_2String(""))) {
            return;
        }

        int position = positionById.get(projectBean.getProjectId_2String(""));
        if (position == -1 || checkedStates == null || position < 0 || position >= checkedStates.length) {
            return;
        }

        checkedStates[position] = false;
        int index = this.displayedProjects.indexOf(projectBean);
        if (index != -1) {
            notifyItemChanged(index);
        }
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        listener = onItemCheckListener;
    }

    @Override
    public void onBindViewHolder(final ProjectViewHolder holder, int position) {
        final LampProjectBean projectBean = displayedProjects.get(position);
        // Set on every bind because recycled holders keep the previous row's state.
        holder.checkBox.setChecked(isChecked(projectBean));
        holder.nameText.setText(projectBean.getProjectName_2String(""));
        String desc;
        // A nonzero rebuild time replaces the description with a formatted timestamp; 0 shows the
        // description instead.
        if(projectBean.getOfflineSequenceRebuildTime_2long(0L) != 0L) {
            desc = String.format("上次下发时间：%s",
                DateUtils.formatDate("yyyy年MM月dd日 HH:mm:ss",projectBean.getOfflineSequenceRebuildTime_2long(0L)));
        } else {
            desc = projectBean.getProjectDescription_2String("");
        }
        holder.descText.setText(desc);
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Position is read at click time, not captured from the bind, since rows can
                    // move after binding; NO_POSITION means the holder no longer maps to a row.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }

                    LampProjectBean project = displayedProjects.get(position);
                    // The listener hears the new state before toggleChecked applies it, so inside
                    // the callback isChecked still reports the old one; without a listener a click
                    // does not toggle at all.
                    listener.onItemCheck(holder, project, !isChecked(project));
                    toggleChecked(project);
                }
            }
        });
    }

    public void filter(String query) {
        // A non-empty query keeps projects whose name or description contains it, ignoring case by
        // upper-casing both sides; for example, query "ab" matches the name "Lab1". Null or empty
        // shows everything again, and tick state is untouched.
        if (!TextUtils.isEmpty(query)) {
            displayedProjects = new ArrayList<>();
            for (LampProjectBean project : projects) {
                if (project.getProjectName_2String("").toUpperCase().contains(query.toUpperCase())
                        || project.getProjectDescription_2String("").toUpperCase().contains(query.toUpperCase())) {
                    displayedProjects.add(project);
                }
            }
        } else {
            displayedProjects = projects;
        }
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored and the previous data stays. The given list is kept, not copied, so
     * the caller's later changes to it show through without a notify call.
     */
    public void setProjects(ArrayList<LampProjectBean> projects) {
        if (projects != null) {
            this.projects = projects;
            displayedProjects = projects;

            positionById.clear();
            for (int i = 0; i < this.projects.size(); i++) {
                positionById.put(this.projects.get(i).getProjectId_2String(""), i);
            }
            checkedStates = new boolean[this.projects.size()];//设置列表后把选中值设为false
            notifyDataSetChanged();
        }

    }

    /**
     * Only displayed projects change, so with a filter active, select-all reaches just the matches
     * and hidden projects keep their state.
     */
    public void setAllChecked(boolean checked) {
        if (checkedStates == null) {
            return;
        }

        for (LampProjectBean projectBean : displayedProjects) {
            if (!positionById.containsKey(projectBean.getProjectId_2String(""))) {
                continue;
            }

            int position = positionById.get(projectBean.getProjectId_2String(""));
            if (position < 0 || position >= checkedStates.length) {
                continue;
            }

            checkedStates[position] = checked;
        }

        notifyDataSetChanged();
    }

    //回显时根据选中的project列表来标记选中project
    public void checkProjects(ArrayList<LampProjectBean> projectBeans) {
        // Ids not in the current list are skipped; this only sets ticks and never clears ones
        // already set.
        if (projectBeans != null) {
            for (LampProjectBean projectBean : projectBeans) {
                if (!positionById.containsKey(projectBean.getProjectId_2String(""))) {
                    continue;
                }

                int position = positionById.get(projectBean.getProjectId_2String(""));
                if (position < 0 || position >= checkedStates.length) {
                    continue;
                }

                checkedStates[position] = true;
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return displayedProjects == null ? 0 : displayedProjects.size();
    }

    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new ProjectViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_select_project, parent, false));
    }

    public interface OnItemCheckListener {
        /**
         * checked is the state the item is about to take.
         */
        void onItemCheck(ProjectViewHolder holder, LampProjectBean project, boolean checked);
    }

    class ProjectViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootLayout;
        public AppCompatCheckBox checkBox;
        public TextView nameText;
        public AppCompatImageView itemImage;
        public TextView descText;

        /**
         * Views are looked up once per holder and reused on every bind; the casts require the item
         * layout to use these view types.
         */
        ProjectViewHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(ViewIds.root_ll);
            checkBox = (AppCompatCheckBox) itemView.findViewById(ViewIds.cb_select_project);
            nameText = (TextView) itemView.findViewById(ViewIds.tv_name_select_project);
            itemImage = (AppCompatImageView) itemView.findViewById(ViewIds.project_item_iv);
            descText = (TextView) itemView.findViewById(ViewIds.tv_desc);
        }
    }
}
