/*
 * Binds control scenes into either a grid of cards or a list of rows, chosen by gridMode. In grid
 * mode the item count is capped and each card is sized from the shared itemHeight and itemWidth.
 * In list mode each row gets an order label, a more button and an on switch. Both modes mark the
 * scene whose id equals selectedSceneId. SceneTouchCallback reorders this adapter's data while
 * dragging.
 */
package com.ralbebex.android.main.control.detail;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.common.bean.ControlSceneBean;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.widget.switchbutton.SwitchButton;
import com.ralbebex.lampremote.R;

public class ControlSceneAdapter extends BaseListAdapter<ControlSceneBean> {

    /**
     * Static, so setItemSize on any instance changes the card size for every instance; it should
     * be called before grid items are bound.
     */
    private static int itemHeight;
    private static int itemWidth;
    /**
     * initLayoutId, getItemViewType and onBind all read this flag; setGridMode does not rebind, so
     * the new mode shows on the next binding.
     */
    private boolean gridMode = true;
    private String selectedSceneId = null;

    String getSelectedSceneId() {
        return selectedSceneId;
    }

    void setItemSize(int height, int width) {
        itemHeight = height;
        itemWidth = width;
    }

    /**
     * notifyDataSetChanged rebinds every visible item so the highlight or switch moves to the new
     * selection right away.
     */
    void setSelectedSceneId(String selectedSceneId) {
        this.selectedSceneId = selectedSceneId;
        notifyDataSetChanged();
    }

    public void setGridMode(boolean gridMode) {
        this.gridMode = gridMode;
    }

    public boolean isGridMode() {
        return gridMode;
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // grid mode shows at most six scenes
        if (gridMode) {
            // For example, 10 scenes show as 6 cards in the grid and as all 10 rows in the list.
            return count > 6 ? 6 : count;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType = super.getItemViewType(position);
        // Only the base type 0 is replaced; any other value from the base class passes through
        // unchanged.
        if (itemViewType == 0) {
            // 9: grid item, 8: list item
            if (gridMode) {
                itemViewType = 9;
            } else {
                itemViewType = 8;
            }
        }
        return itemViewType;
    }

    @Override
    public int initLayoutId() {
        return gridMode ? R.layout.item_scene_grid : R.layout.item_scene_list;
    }

    @Override
    public void onBind(BaseViewHolder holder, int position) {
        ControlSceneBean json = getData().get(position);
        if (gridMode) {
            View itemRoot = holder.getView(R.id.item_ll_root);
            // The card height is set from itemHeight on every bind, so a recycled view always
            // takes the current size.
            itemRoot.getLayoutParams().height = itemHeight;

            holder.setText(R.id.tv_display_name, TextUtils.isEmpty(json.getShowName()) ? json.getSceneName_2String("") : json.getShowName());
            holder.setText(R.id.tv_scene_name, "");

            View itemIvScene = holder.getView(R.id.item_iv_scene);
            if (AppUtils.isLandscape(holder.getContext())) {
                // With integer math and itemHeight = 140, the image is 70 px high in landscape; in
                // portrait 140 * 3 / 7 = 60 px, since the multiply runs before the divide.
                itemIvScene.getLayoutParams().height = itemHeight / 2;
                itemIvScene.getLayoutParams().width = itemWidth;
            } else {
                itemIvScene.getLayoutParams().height = itemHeight * 3 / 7;
                itemIvScene.getLayoutParams().width = itemWidth / 2;
            }

            // A null selection clears the image's selected state so a recycled card does not keep
            // an old highlight.
            if (selectedSceneId == null) {
                itemIvScene.setSelected(false);
            } else {
                itemIvScene.setSelected(selectedSceneId.equals(json.getSceneId_2String("")));
            }
        } else {
            if (TextUtils.isEmpty(json.getShowName())) {
                holder.setText(R.id.tv_display_name, json.getSceneName_2String(""));
                holder.setText(R.id.tv_scene_name, "");
            } else {
                holder.setText(R.id.tv_display_name, json.getShowName());
                holder.setText(R.id.tv_scene_name, json.getSceneName_2String(""));
            }
            holder.setText(R.id.tv_scene_order, String.format(holder.getString(R.string.order), json.getSceneOrder_2int(0)));
            holder.bindChildClickListener(R.id.iv_more);
            holder.bindChildClickListener(R.id.item_scene_sw_on);

            SwitchButton itemSwOn = (SwitchButton) holder.getView(R.id.item_scene_sw_on);
            // With zero duration, setting the checked state while rebinding shows no toggle
            // animation.
            itemSwOn.setAnimationDuration(0L);
            // TextUtils.equals returns true when both ids are null.
            itemSwOn.setChecked(TextUtils.equals(selectedSceneId, json.getSceneId()));
        }
        holder.bindClickListener();
    }

    @Override
    protected void onChildItemClicked(BaseViewHolder holder, int childResId) {
        super.onChildItemClicked(holder, childResId);
        // After the base handling, the switch is flipped locally so the tap shows at once.
        if (childResId == R.id.item_scene_sw_on) {
            SwitchButton itemSwOn = (SwitchButton) holder.getView(R.id.item_scene_sw_on);
            itemSwOn.setChecked(!itemSwOn.isChecked());
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }
}
