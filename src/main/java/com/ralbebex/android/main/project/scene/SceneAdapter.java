/*
 * Binds light scenes into a grid or a list layout, chosen once at construction. The scene whose id
 * equals selectedId is marked as selected. In grid mode, cells are sized from the static height
 * and width set by setItemSize, which every instance shares. In list mode, each row shows its
 * names, a priority text and a switch that reflects the selection, and it registers long-click and
 * child-click listeners. setSelectedId redraws every row, so the previous selection is cleared.
 */
package com.ralbebex.android.main.project.scene;

import android.text.TextUtils;
import android.view.View;

import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.common.bean.LightSceneBean;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.widget.switchbutton.SwitchButton;
import com.ralbebex.lampremote.R;

class SceneAdapter extends BaseListAdapter<LightSceneBean> {

    private static int itemHeight;
    private static int itemWidth;

    private final boolean grid;

    private String selectedId = null;

    SceneAdapter(boolean grid) {
        this.grid = grid;
    }

    String getSelectedId() {
        return selectedId;
    }

    /**
     * Must be called before grid items are bound. Until then both sizes are 0, and grid cells get
     * zero height.
     */
    void setItemSize(int itemHeight, int itemWidth) {
        SceneAdapter.itemHeight = itemHeight;
        SceneAdapter.itemWidth = itemWidth;
    }

    void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    boolean isGrid() {
        return grid;
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // For example, 10 scenes in grid mode return 6, so positions 6 to 9 are never bound.
        if (grid && count > 6)
            count = 6;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // Only the base type 0 is replaced, with 9 for grid and 8 for list; any other type passes
        // through unchanged.
        if (type == 0) {
            if (grid)
                type = 9;
            else
                type = 8;
        }
        return type;
    }

    @Override
    public int initLayoutId() {
        return grid ? R.layout.item_scene_grid : R.layout.item_scene_list;
    }

    @Override
    public void onBind(BaseViewHolder holder, int position) {
        LightSceneBean scene = getData().get(position);
        if (grid) {
            holder.getView(R.id.item_ll_root).getLayoutParams().height = itemHeight;
            holder.setText(R.id.tv_display_name,
                    TextUtils.isEmpty(scene.getShowName()) ? scene.getSceneName_2String("") : scene.getShowName());
            holder.setText(R.id.tv_scene_name, "");
            View v = holder.getView(R.id.item_iv_scene);
            // Example with itemHeight 700 and itemWidth 300: in landscape the image is 350 by 300,
            // and in portrait it is 700*3/7 = 300 high and 150 wide.
            if (AppUtils.isLandscape(holder.getContext())) {
                v.getLayoutParams().height = itemHeight / 2;
                v.getLayoutParams().width = itemWidth;
            } else {
                v.getLayoutParams().height = itemHeight * 3 / 7;
                v.getLayoutParams().width = itemWidth / 2;
            }
            // A null selectedId means nothing is selected; testing it first keeps equals from
            // being called on null.
            if (selectedId == null) {
                v.setSelected(false);
            } else {
                v.setSelected(selectedId.equals(scene.getSceneId_2String("")));
            }
        } else {
            if (TextUtils.isEmpty(scene.getShowName())) {
                holder.setText(R.id.tv_display_name, scene.getSceneName_2String(""));
                holder.setText(R.id.tv_scene_name, "");
            } else {
                holder.setText(R.id.tv_display_name, scene.getShowName());
                holder.setText(R.id.tv_scene_name, scene.getSceneName_2String(""));
            }
            holder.setText(R.id.tv_scene_order,
                    String.format(holder.getString(R.string.priority), scene.getRunningLevel_2int(0)));
            holder.bindLongClickListener();
            holder.bindChildClickListener(R.id.iv_more);
            holder.bindChildClickListener(R.id.item_scene_sw_on);
            SwitchButton sw = (SwitchButton) holder.getView(R.id.item_scene_sw_on);
            // With no animation, a recycled row shows its switch state as soon as it is bound,
            // with no transition from the previous scene's state.
            sw.setAnimationDuration(0);
            if (selectedId == null) {
                sw.setChecked(false);
            } else {
                sw.setChecked(selectedId.equals(scene.getSceneId_2String("")));
            }
        }
        holder.bindClickListener();
    }

    @Override
    protected void onChildItemClicked(BaseViewHolder holder, int childId) {
        super.onChildItemClicked(holder, childId);
        // The flip is only visual. The next bind sets the switch again from selectedId, so the
        // real state has to come from setSelectedId.
        if (childId == R.id.item_scene_sw_on) {
            SwitchButton sw = (SwitchButton) holder.getView(R.id.item_scene_sw_on);
            sw.setChecked(!sw.isChecked());
        }
    }
}
