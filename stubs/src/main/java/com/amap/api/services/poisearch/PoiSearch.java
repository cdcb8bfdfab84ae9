// Stand-in for AMap search SDK com.amap.api.services.poisearch.PoiSearch: there is no search service here. It searches the
// points of interest given to setPoiSource(...) for the query's keyword (in title or snippet, up to the page size) and
// answers on the main thread with a result built from the query. With no source it answers an empty result and the SDK's
// unreachable-host code.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private int pageSize = 20;

        public Query(String queryString, String category) {
            this.queryString = queryString;
            this.category = category;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = Math.max(1, pageSize);
        }

        public int getPageSize() {
            return pageSize;
        }
    }

    private static volatile List<PoiItem> source;

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    /** The points of interest every search looks in; null means the service has no data. */
    public static void setPoiSource(Collection<PoiItem> items) {
        source = items == null ? null : new ArrayList<>(items);
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final List<PoiItem> items = source;
        final ArrayList<PoiItem> found = new ArrayList<>();
        final int code;
        if (items == null) {
            code = AMapException.CODE_AMAP_CLIENT_UNKNOWHOST_EXCEPTION;
        } else {
            code = AMapException.CODE_AMAP_SUCCESS;
            String keyword = query.getQueryString() == null ? "" : query.getQueryString().toLowerCase(Locale.ROOT);
            for (PoiItem item : items) {
                if (found.size() >= query.getPageSize()) break;
                if (contains(item.getTitle(), keyword) || contains(item.getSnippet(), keyword)) {
                    found.add(item);
                }
            }
        }
        final OnPoiSearchListener target = listener;
        if (target == null) return;
        new Handler(Looper.getMainLooper()).post(() -> target.onPoiSearched(new PoiResult(query, found), code));
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(keyword);
    }
}
