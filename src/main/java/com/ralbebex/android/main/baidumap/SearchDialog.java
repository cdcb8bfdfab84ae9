/*
 * Shows a top-anchored dialog that runs an AMap point-of-interest search as the user types. It
 * forwards the chosen PoiItem to a PoiSelectListener. Each non-empty text change starts a new
 * asynchronous query of up to 10 results. A response is applied only if its query string still
 * equals the input, so replies that arrive late for older text are dropped. The results go into a
 * SearchResultAdapter, whose row taps come back through onItemClick.
 */
package com.ralbebex.android.main.baidumap;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;

public class SearchDialog extends Dialog implements SearchResultAdapter.ItemClickListener, TextWatcher, PoiSearch.OnPoiSearchListener, View.OnClickListener {

    private ImageView clearButton;
    private ImageView backButton;
    private RecyclerView resultList;
    private EditText searchInput;
    private TextView emptyView;

    private SearchResultAdapter adapter;
    private PoiSelectListener listener;
    /**
     * Only assigned here, so a selection dismisses the dialog before the listener runs.
     */
    private boolean dismissOnSelect = true;
    private Context context;

    public SearchDialog(@NonNull Context context) {
        super(context, R.style.SearchDialog);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View view = getLayoutInflater().inflate(R.layout.view_search_bar, null);
        clearButton = view.findViewById(R.id.img_clear);
        backButton = view.findViewById(R.id.img_tool_back);
        resultList = view.findViewById(R.id.list_search);
        searchInput = view.findViewById(R.id.edt_tool_search);
        emptyView = view.findViewById(R.id.txt_empty);

        setContentView(view);
        // The window is pinned to the top of the screen and asks for the soft keyboard to stay
        // visible while the dialog shows.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.TOP);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        initListeners();
    }

    private void initListeners() {
        adapter = new SearchResultAdapter();
        adapter.setOnItemClickListener(this);
        resultList.setLayoutManager(new LinearLayoutManager(getContext()));
        resultList.setAdapter(adapter);
        // Touching the result list hides the keyboard. Returning false lets the list still scroll
        // and handle row taps.
        resultList.setOnTouchListener((view, motionEvent) -> {
            AppUtils.hideKeyboard(searchInput);
            return false;
        });

        searchInput.addTextChangedListener(this);
        clearButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onItemClick(PoiItem item) {
        // The dialog is dismissed before the listener is notified, so the listener runs with the
        // dialog already closing.
        if (dismissOnSelect) dismiss();

        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    public void setOnItemClickListener(PoiSelectListener listener) {
        this.listener = listener;
    }

    /**
     * setText triggers afterTextChanged, so non-empty text starts a search before the dialog
     * appears. Selecting everything afterwards lets the next keystroke replace the old text.
     */
    public void showWithText(String text) {
        searchInput.setText(text);
        super.show();
        searchInput.setSelection(0, searchInput.length());
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() > 0) {
            PoiSearch.Query query = new PoiSearch.Query(editable.toString(), "");
            query.setPageSize(10);
            // A new search object is made for each change, and nothing cancels earlier requests.
            // Their replies are filtered by the stale check below.
            PoiSearch search = new PoiSearch(context, query);
            search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int i) {
                    if (poiResult == null) {
                        return;
                    }
                    // Stale check: if "ab" is sent and the user then types "abc", the reply for
                    // "ab" no longer matches and is discarded.
                    String queryString = poiResult.getQuery().getQueryString();
                    String text = searchInput.getText().toString();
                    if (!TextUtils.equals(queryString, text)) {
                        return;
                    }

                    // An empty result shows the empty view instead of the list.
                    if (poiResult.getPois().isEmpty()) {
                        resultList.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        ArrayList<PoiItem> items = poiResult.getPois();
                        resultList.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        adapter.setItems(items);
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            });
            search.searchPOIAsyn();
        } else {
            // Cleared input hides both the list and the empty view, and no search is started.
            resultList.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Uses the same match-then-apply logic as the inner listener but without the null check, so
     * poiResult must be non-null here.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        String queryString = poiResult.getQuery().getQueryString();
        String text = searchInput.getText().toString();
        if (!TextUtils.equals(queryString, text)) {
            return;
        }

        if (poiResult.getPois().isEmpty()) {
            resultList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            ArrayList<PoiItem> items = poiResult.getPois();
            resultList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            adapter.setItems(items);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_clear:
                // Setting empty text goes through afterTextChanged, which hides the list and the
                // empty view.
                searchInput.setText("");
                break;
            case R.id.img_tool_back:
                dismiss();
                break;
        }
    }

    public interface PoiSelectListener {
        void onItemClick(PoiItem item);
    }

    @Override
    public void show() {
        showWithText("");
    }
}
