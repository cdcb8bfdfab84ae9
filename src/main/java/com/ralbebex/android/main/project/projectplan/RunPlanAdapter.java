/*
 * Lists run plans in a RecyclerView, followed by one extra add-plan row at the end. Each plan row
 * shows its name, date range, scene, and start and stop commands; command keywords are shown as
 * Chinese labels when the stored language preference is Chinese. Every plan row has a swipe delete
 * menu, and selectedPosition keeps at most one menu open: opening a row records it and refreshes
 * the previously open row, whose rebind closes its menu. Taps and menu actions are passed to the
 * listeners set through the chained setters.
 */
package com.ralbebex.android.main.project.projectplan;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbebex.android.main.utils.swipe.OnMenuScrollListener;
import com.ralbebex.android.main.utils.swipe.PavtSwipeLayout;
import com.ralbebex.android.main.utils.swipe.SwipeMenuItem;
import com.ralbebex.common.bean.RunPlanBean;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.Locale;

class RunPlanAdapter extends RecyclerView.Adapter<RunPlanAdapter.RunPlanViewHolder> {

    private ArrayList<RunPlanBean> plans = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private int selectedPosition = -1;
    private OnMenuScrollListener menuClickListener;
    /**
     * modeKeys and modeLabels are paired by index, and localizeTime swaps a key for the label at
     * the same position.
     */
    private static final String[] modeKeys = {
            "sunrise",
            "sunset",
            "auto",
            "fixed",
            "duration"
    };
    private static final String[] modeLabels = {
            "日出",
            "日落",
            "自动",
            "固定",
            "延时"
    };

    /**
     * Only strings matching the whole pattern are translated: a bare auto, sunrise or sunset, or
     * fixed or duration followed by a clock time of one- or two-digit parts, with duration also
     * allowing a plain number. The preference under key 00 defaults to the Chinese language code,
     * so an unset preference counts as Chinese. For example, duration 15 becomes the duration
     * label followed by 15, while sunrise 10 fails the pattern and is returned as it is.
     */
    private String localizeTime(String m) {
        if (m.matches("^(auto|sunrise|sunset|(fixed \\d{1,2}:\\d{1,2}(:\\d{1,2})?)|(duration (\\d{1,2}:\\d{1,2}(:\\d{1,2})?|\\d+)))$")
                && Preferences.getString("00", Locale.CHINESE.getLanguage()).equals(Locale.CHINESE.getLanguage())) {
            String[] wordSplit = m.split(" ");
            String word = wordSplit[0];
            String changedString = m;
            // The first space-separated word selects the key, and replace then swaps every
            // occurrence of that key in the string.
            for (int i = 0; i < modeKeys.length; i++) {
                if (TextUtils.equals(modeKeys[i], word)) {
                    changedString = m.replace(modeKeys[i], modeLabels[i]);
                }
            }
            return changedString;
        } else {
            return m;
        }
    }

    public RunPlanAdapter setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    public RunPlanAdapter setOnMenuClickListener(OnMenuScrollListener listener) {
        this.menuClickListener = listener;
        return this;
    }

    /**
     * Copies into the adapter's own list, so later changes to the passed list don't reach it. Null
     * leaves the list empty, and only the add-plan row remains.
     */
    public void setPlans(ArrayList<RunPlanBean> plans) {
        this.plans.clear();
        if (plans != null) {
            this.plans.addAll(plans);
        }
        notifyDataSetChanged();
    }

    /**
     * Doesn't notify, so the caller must refresh the list for the change to show.
     */
    public RunPlanAdapter setSelectedPosition(int position) {
        this.selectedPosition = position;
        return this;
    }

    @Override
    public RunPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // View type -9 marks the trailing add-plan row; any other type gets the plan layout.
        if (viewType == -9) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_add_plan, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_run_plan, parent, false);
        }
        return new RunPlanViewHolder(itemView, viewType);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(final RunPlanViewHolder holder, int position) {
        if (getItemViewType(position) == -9) {
            // The add-plan row reports its own adapter position, which equals the plan count, with
            // no range check.
            holder.rootView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
            return;
        }
        RunPlanBean bean = plans.get(position);
        String startCommand = localizeTime(bean.getPowerOn_2String(""));
        // A start or stop that isn't fixed or duration, in either language, gets its delay
        // appended after a space. For example, sunset with delay 30 becomes the sunset label then
        // 30, while fixed 8:30 is shown unchanged.
        if (!startCommand.matches("^(固定|延时|fixed|duration).*$")) {
            startCommand += " " + bean.getDelayOn_2String("");
        }
        String stopCommand = localizeTime(bean.getPowerOff_2String(""));
        if (!stopCommand.matches("^(固定|延时|fixed|duration).*$")) {
            stopCommand += " " + bean.getDelayOff_2String("");
        }

        holder.nameText.setText(bean.getPlanName_2String(""));
        holder.startText.setText(startCommand);
        holder.stopText.setText(stopCommand);
        holder.dateText.setText(bean.getStartDate_2String("") + "  ~  " + bean.getStopDate_2String(""));
        holder.sceneText.setText(bean.getSceneName_2String(""));
        // The recycled holder's state listener is removed before setMenuOpen, so restoring this
        // row's open state runs with no listener attached. The new listener is set afterwards.
        holder.swipeLayout.setOnMenuStateChangeListener(null);
        holder.swipeLayout.setMenuOpen(selectedPosition == position);
        holder.rootView.setOnClickListener(v -> {
            // The position is read at click time and checked against the list, since the row may
            // have moved or been removed since binding.
            int position1 = holder.getAdapterPosition();
            if (position1 >= 0 && position1 < plans.size()) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position1);
                }
            }
        });
        holder.swipeLayout.setOnMenuClickListener((menuPosition, direction) -> {
            int position12 = holder.getAdapterPosition();
            if (position12 >= 0 && position12 < plans.size()) {
                if (menuClickListener != null) {
                    menuClickListener.onMenuScrolled(position12, direction);
                }
            }
        });
        holder.swipeLayout.setOnMenuStateChangeListener(state -> {
            // 1: menu opened, remember this row and refresh the previously opened one
            if (state == 1) {
                int previousSelectedPosition = selectedPosition;
                selectedPosition = holder.getAdapterPosition();
                notifyItemChanged(previousSelectedPosition);
            } else {
                // A close clears the selection only if it belongs to this row, so a row closing
                // after another one opened doesn't wipe the newer selection.
                if (selectedPosition == holder.getAdapterPosition()) {
                    selectedPosition = -1;
                }
            }
        });
    }

    public ArrayList<RunPlanBean> getData() {
        return plans;
    }

    @Override
    public int getItemCount() {
        // One more than the plan count for the add-plan row, so an empty list still shows one row.
        return plans.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == plans.size()
                ? -9
                : 0;
    }

    class RunPlanViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private TextView nameText;
        private TextView dateText;
        private TextView stopText;
        private TextView startText;
        private TextView sceneText;
        private PavtSwipeLayout swipeLayout;
        private TextView footText;

        RunPlanViewHolder(View itemView, int viewType) {
            super(itemView);
            // Footer holders set only rootView and footText. The plan fields stay null, which is
            // why onBindViewHolder returns early for type -9.
            if (viewType == -9) {
                rootView = itemView.findViewById(R.id.plan_item_foot_root);
                footText = itemView.findViewById(R.id.plan_foot_tv);
                footText.setText(R.string.add_plan);
            } else {
                rootView = itemView.findViewById(R.id.item_plan_root);
                nameText = itemView.findViewById(R.id.item_plan_tv_name);
                dateText = itemView.findViewById(R.id.item_plan_tv_date);
                startText = itemView.findViewById(R.id.item_plan_tv_time_start);
                stopText = itemView.findViewById(R.id.item_plan_tv_time_stop);
                sceneText = itemView.findViewById(R.id.item_plan_tv_scene_name);
                swipeLayout = itemView.findViewById(R.id.swipe);
                swipeLayout.createMenu(menu -> {
                    SwipeMenuItem item = new SwipeMenuItem(swipeLayout.getContext());
                    item.setTextSize(14);
                    item.setTitle(rootView.getContext().getString(R.string.delete));
                    item.setIcon(R.drawable.ic_vector_delete);
                    item.setBackgroundColor(R.color.labelRed);
                    item.setWidth(200);
                    menu.addMenuItem(item);
                });
            }
        }
    }
}
