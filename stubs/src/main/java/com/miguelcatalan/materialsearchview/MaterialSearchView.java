// Stand-in for MaterialSearchView (com.miguelcatalan:materialsearchview), which is not served here:
// a search bar that shows and hides, holds its query and calls OnQueryTextListener /
// SearchViewListener as the user types and submits. Only the members the app calls.
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class MaterialSearchView extends FrameLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }

    private final LinearLayout searchBar;
    private final ImageButton backButton;
    private final EditText queryText;
    private final ImageButton clearButton;
    private OnQueryTextListener queryListener;
    private SearchViewListener searchViewListener;
    private boolean searchOpen;
    private boolean voiceSearch;
    private CharSequence oldQuery = "";

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        searchBar = new LinearLayout(context);
        searchBar.setOrientation(LinearLayout.HORIZONTAL);
        searchBar.setGravity(Gravity.CENTER_VERTICAL);
        // No default arrow or clear icon is drawn here, unlike the library's layout, so the
        // buttons stay blank until setBackIcon and setCloseIcon are called.
        backButton = new ImageButton(context);
        backButton.setBackgroundColor(0);
        backButton.setOnClickListener(v -> closeSearch());
        queryText = new EditText(context);
        queryText.setSingleLine(true);
        queryText.setBackgroundColor(0);
        queryText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        clearButton = new ImageButton(context);
        clearButton.setBackgroundColor(0);
        clearButton.setVisibility(GONE);
        clearButton.setOnClickListener(v -> queryText.setText(null));
        searchBar.addView(backButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        searchBar.addView(queryText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        searchBar.addView(clearButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        searchBar.setVisibility(GONE);
        addView(searchBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        queryText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clearButton.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
                if (queryListener != null && !TextUtils.equals(s, oldQuery)) {
                    queryListener.onQueryTextChange(s.toString());
                }
                oldQuery = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        queryText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                submitQuery();
                return true;
            }
            return false;
        });
    }

    private void submitQuery() {
        CharSequence query = queryText.getText();
        if (query != null && TextUtils.getTrimmedLength(query) > 0) {
            // A query the listener does not handle closes the search.
            if (queryListener == null || !queryListener.onQueryTextSubmit(query.toString())) {
                closeSearch();
                queryText.setText(null);
            }
        }
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        searchViewListener = listener;
    }

    /** The menu item opens the search when tapped. */
    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(item -> {
            showSearch();
            return true;
        });
    }

    public void showSearch() {
        showSearch(true);
    }

    /** Opens the search bar with an empty query; animation is not drawn here. */
    public void showSearch(boolean animate) {
        if (searchOpen) {
            return;
        }
        queryText.setText(null);
        searchBar.setVisibility(VISIBLE);
        queryText.requestFocus();
        searchOpen = true;
        if (searchViewListener != null) {
            searchViewListener.onSearchViewShown();
        }
    }

    /** Empties the query (the query listener hears the change) and hides the bar. */
    public void closeSearch() {
        if (!searchOpen) {
            return;
        }
        queryText.setText(null);
        queryText.clearFocus();
        searchBar.setVisibility(GONE);
        searchOpen = false;
        if (searchViewListener != null) {
            searchViewListener.onSearchViewClosed();
        }
    }

    public boolean isSearchOpen() {
        return searchOpen;
    }

    public void setHint(CharSequence hint) {
        queryText.setHint(hint);
    }

    public void setHintTextColor(int color) {
        queryText.setHintTextColor(color);
    }

    public void setTextColor(int color) {
        queryText.setTextColor(color);
    }

    public void setBackIcon(Drawable drawable) {
        backButton.setImageDrawable(drawable);
    }

    public void setCloseIcon(Drawable drawable) {
        clearButton.setImageDrawable(drawable);
    }

    public void setCursorDrawable(int drawable) {
        // Below API 29 the drawable is ignored here, whereas the library sets the cursor through
        // reflection on TextView at any level.
        if (Build.VERSION.SDK_INT >= 29) {
            queryText.setTextCursorDrawable(drawable);
        }
    }

    public void setEllipsize(boolean ellipsize) {
        queryText.setEllipsize(ellipsize ? TextUtils.TruncateAt.END : null);
    }

    /** Voice input is a device service; the flag is kept, no voice button is shown. */
    public void setVoiceSearch(boolean voiceSearch) {
        this.voiceSearch = voiceSearch;
    }
}
