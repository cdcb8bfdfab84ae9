/*
 * Shows the feedback management list with a toolbar and pull-to-refresh, filled with a fixed list
 * of 24 strings bound by FeedbackAdapter. Tapping a row's status text reaches onItemChildClick,
 * which builds and shows a FeedbackOperateDialog. That inner dialog lets the user pick unhandled,
 * handling or handled, tinting the chosen pair in its colour and greying the others, and asks for
 * a handler name before its confirm button passes the name to confirmOperater. Refreshing only
 * hides the spinner again.
 */
package com.ralbebex.android.main.setting.feedback;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbebex.android.binding.RefreshListBinding6;
import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.common.adapter.OnItemClickListener;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.widget.dialog.CustomDialog;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 反馈管理页面的Fragment
 */
public class FeedbackManagerFragment extends BaseFragment<BasePresenter
    , RefreshListBinding6> implements SwipeRefreshLayout.OnRefreshListener
    , OnItemClickListener {

    /**
     * Created in setupView; null until that runs.
     */
    private FeedbackAdapter adapter;

    public static FeedbackManagerFragment newInstance() {
        FeedbackManagerFragment fragment = new FeedbackManagerFragment();
        // Arguments are an empty bundle; nothing is put into it.
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_toolbar_rv;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void setupView() {
        initToolbar();
        ((RefreshListBinding6) getBinding()).refreshLayout.setOnRefreshListener(this);
        ((RefreshListBinding6) getBinding()).rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Vertical divider between rows, drawn with shape_item_decoration.
        DividerItemDecoration decoration = new DividerItemDecoration
            (getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_item_decoration));
        ((RefreshListBinding6) getBinding()).rv.addItemDecoration(decoration);
        adapter = new FeedbackAdapter();
        adapter.setOnItemClickListener(this);
        ((RefreshListBinding6) getBinding()).rv.setAdapter(adapter);
        // Arrays.asList is fixed-size, so it is copied into a resizable ArrayList; 24 entries,
        // "1", "2", "3" repeated eight times.
        adapter.setData(new ArrayList<>(Arrays.asList(
            "1", "2", "3", "1", "2", "3", "1", "2", "3", "1", "2", "3",
            "1", "2", "3", "1", "2", "3", "1", "2", "3", "1", "2", "3")));
    }

    private void initToolbar() {
        ((RefreshListBinding6) getBinding()).toolbar.setTitle("反馈管理");
        // The host must be an AppCompatActivity for the casts below, and setSupportActionBar has
        // to run before getSupportActionBar so the up button is enabled on this toolbar.
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).setSupportActionBar(((RefreshListBinding6) getBinding()).toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((RefreshListBinding6) getBinding()).toolbar.setNavigationOnClickListener(view -> getActivity().onBackPressed());
    }

    public void setRefreshing(boolean refreshing) {
        ((RefreshListBinding6) getBinding()).refreshLayout.setRefreshing(refreshing);
    }


    @Override
    public void onItemClick(BaseListAdapter adapter, BaseViewHolder holder, int position) {
    }

    @Override
    public void onItemChildClick(BaseListAdapter adapter, BaseViewHolder holder, int position, int id) {
        // A new dialog is built on every tap and always opens with unhandled highlighted, whatever
        // the row currently shows.
        new FeedbackOperateDialog(holder).showDialog();
    }

    @Override
    public void onRefresh() {
        // Nothing is reloaded; the spinner started by the pull is cleared at once.
        setRefreshing(false);
    }

    /**
     * 反馈操作对话框
     */
    private class FeedbackOperateDialog implements View.OnClickListener {

        private final CustomDialog dialog;
        /**
         * Three text and icon pairs; updateStatusColors tints each pair together.
         */
        private final TextView unhandledText;
        private final TextView handlingText;
        private final TextView handledText;
        private final AppCompatImageView unhandledIcon;
        private final AppCompatImageView handlingIcon;
        private final AppCompatImageView handledIcon;
        private final EditText operaterInput;

        private FeedbackOperateDialog(BaseViewHolder holder) {
            View view = View.inflate(getContext(), R.layout.dialog_feedback_operate, null);
            unhandledText = (TextView) view.findViewById(R.id.tv_unhandled);
            handlingText = (TextView) view.findViewById(R.id.tv_handling);
            handledText = (TextView) view.findViewById(R.id.tv_handled);

            unhandledIcon = (AppCompatImageView) view.findViewById(R.id.iv_unhandled);
            handlingIcon = (AppCompatImageView) view.findViewById(R.id.iv_handling);
            handledIcon = (AppCompatImageView) view.findViewById(R.id.iv_handled);

            operaterInput = (EditText) view.findViewById(R.id.et_operater);

            unhandledText.setOnClickListener(this);
            handlingText.setOnClickListener(this);
            handledText.setOnClickListener(this);
            // This listener is registered for ld_btn_yes and handled in onClick; ld_btn_no gets no
            // listener.
            dialog = new CustomDialog(getContext())
                .setView(view)
                .setTopTitle("处理")
                .setListener(R.id.ld_btn_yes, true, this)
                .setListener(R.id.ld_btn_no, true, null);

            // Runs last, after every final field is assigned, so the dialog starts with unhandled
            // in red and the other pairs grey.
            onClick(unhandledText);
        }

        /**
         * Icons are matched through their text's id: with textID tv_handling and orange,
         * handlingText and handlingIcon turn orange and the other four grayLight.
         */
        private void updateStatusColors(int textID, int color) {
            unhandledText.setTextColor(ContextCompat.getColor(getContext(), unhandledText.getId() == textID ? color : R.color.grayLight));
            handlingText.setTextColor(ContextCompat.getColor(getContext(), handlingText.getId() == textID ? color : R.color.grayLight));
            handledText.setTextColor(ContextCompat.getColor(getContext(), handledText.getId() == textID ? color : R.color.grayLight));
            unhandledIcon.setColorFilter(ContextCompat.getColor(getContext(), unhandledText.getId() == textID ? color : R.color.grayLight));
            handlingIcon.setColorFilter(ContextCompat.getColor(getContext(), handlingText.getId() == textID ? color : R.color.grayLight));
            handledIcon.setColorFilter(ContextCompat.getColor(getContext(), handledText.getId() == textID ? color : R.color.grayLight));
        }

        public void showDialog() {
            dialog.show();
        }

        @Override
        public void onClick(View view) {
            int id;
            int color;
            // Status taps only choose the highlight; the choice is not stored in any field of this
            // class.
            switch (view.getId()) {
                case R.id.tv_unhandled:
                    id = R.id.tv_unhandled;
                    color = R.color.red;
                    break;
                case R.id.tv_handling:
                    id = R.id.tv_handling;
                    color = R.color.orange;
                    break;
                case R.id.tv_handled:
                    id = R.id.tv_handled;
                    color = R.color.grassGreen;
                    break;
                // Confirm needs a non-blank handler name; when it is blank an error is set on the
                // input and confirmOperater is not called.
                case R.id.ld_btn_yes:
                    String opetater = operaterInput.getText().toString().trim();
                    if (opetater.isEmpty()) {
                        operaterInput.setError("请输入处理人姓名");
                        return;
                    }
                    confirmOperater(opetater);
                    // Returning here skips updateStatusColors, so confirming leaves the highlight
                    // as it was.
                    return;
                default:
                    // Any other id changes nothing.
                    return;
            }
            updateStatusColors(id, color);
        }

        private void confirmOperater(String operater) {

        }
    }

}
