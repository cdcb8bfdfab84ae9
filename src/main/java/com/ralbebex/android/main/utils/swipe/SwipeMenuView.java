/*
 * Horizontal LinearLayout that turns each SwipeMenuItem into a clickable child holding an optional
 * icon and title. setMenu rebuilds all children, using each item's list index as the child's view
 * id, and onClick forwards that id to the OnMenuClickListener. PavtSwipeLayout owns one instance
 * and fills its menu through createMenu.
 */
package com.ralbebex.android.main.utils.swipe;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

public class SwipeMenuView extends LinearLayout implements View.OnClickListener {
    private SwipeMenu menu;
    private OnMenuClickListener listener;

    public SwipeMenuView(Context context) {
        super(context);
        // Starts with an empty menu, so getMenu is non-null before setMenu is called.
        menu = new SwipeMenu();
    }
//创建图标（将图标绑定到设置的图标资源上）
    private AppCompatImageView createIconView(SwipeMenuItem item){
        AppCompatImageView imageView = new AppCompatImageView(getContext());
        imageView.setImageDrawable(item.getIcon());
        return imageView;
    }
    //为子菜单动态添加Layout
    private void addMenuItemView(SwipeMenuItem swipeMenuItem, int id) {
        // Item width in pixels; the MATCH_PARENT height fills the swipe row.
        LayoutParams params = new LayoutParams(swipeMenuItem.getWidth(), LayoutParams.MATCH_PARENT);
        LinearLayout linearItem = new LinearLayout(getContext());
        linearItem.setId(id);//索引
        linearItem.setGravity(Gravity.CENTER);
        linearItem.setOrientation(HORIZONTAL);
        linearItem.setLayoutParams(params);
        linearItem.setBackground(swipeMenuItem.getBackground());
        // Every item shares this view's onClick, which tells the items apart by id.
        linearItem.setOnClickListener(this::onClick);
        addView(linearItem);
        //判断SwipeMenuItem中是否设置了图标
        if (swipeMenuItem.getIcon() != null) {
            // The icon is added before the title, so it sits to the title's left.
            linearItem.addView(createIconView(swipeMenuItem),ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A null or empty title adds no text view.
        if (!TextUtils.isEmpty(swipeMenuItem.getTitle())){
          linearItem.addView(createTitleView(swipeMenuItem),ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }
    //将SwipeMenuItem中的文字样式等设置到TextView上
    private AppCompatTextView createTitleView(SwipeMenuItem item){
        AppCompatTextView textView = new AppCompatTextView(getContext());
        textView.setText(item.getTitle());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(item.getTextSize());
        textView.setTextColor(item.getTitleColor());
        return textView;
    }

    public void setMenu(SwipeMenu menu) {
        // A null menu is ignored, keeping the current menu and views.
        if (menu == null) {
            return;
        }
        this.menu = menu;
        // Item views of an earlier menu go, so setting a menu again does not add them twice.
        removeAllViews();
//        根据菜单中添加的Item来判断显示多少个
        List<SwipeMenuItem> items = this.menu.getItems();
//        以索引作为子菜单的id
        int id = 0;
        for (SwipeMenuItem item : items) {
            addMenuItemView(item, id++);
        }
    }

    public SwipeMenu getMenu() {
        return menu;
    }

    public OnMenuClickListener getOnMenuClickListener() {
        return listener;
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            // The id is the item's index, e.g. the third item reports 2; with no listener set,
            // taps are dropped.
            listener.onMenuItemClick(this, v.getId());
        }
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }
}
