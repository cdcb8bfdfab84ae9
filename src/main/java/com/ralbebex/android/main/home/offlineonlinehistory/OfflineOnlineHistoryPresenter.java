/*
 * Loads the daily, weekly or monthly offline ranking for a chosen time and pushes it to the
 * fragment. loadRanking picks a loader from the menu id. Each loader shows loading and queues the
 * request with this presenter's hashCode. Its callback first checks that the view is still
 * attached, then stops loading and the swipe spinner. It passes the list with a subtitle on
 * success or shows the error message otherwise. The subtitle names the range and formats the
 * chosen time as a day for daily and weekly, and as a month for monthly.
 */
package com.ralbebex.android.main.home.offlineonlinehistory;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.util.DateUtils;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;

public class OfflineOnlineHistoryPresenter extends BasePresenter<OfflineOnlineHistoryFragment> {

    private void loadDailyRanking(long time) {
        getView().showLoading();
        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().loadDailyRankings(time, new ArrayList<>(0)),
                (code, msg, data) -> {
                    // The view can detach before the response arrives, and touching it then would
                    // fail, so late results are dropped.
                    if (getView() == null) {
                        return;
                    }

                    getView().hideLoading();
                    getView().setRefreshing(false);

                    // Success needs both a zero code and a list; a zero code with null data is
                    // shown as an error with the server message.
                    if (code == 0 && data != null) {
                        String tip = "当日排行(" + DateUtils.formatDate("yyyy-MM-dd", time) + ")";
                        getView().showRanking(data, tip);
                    } else {
                        Tip.error(msg);
                    }

                });
    }

    private void loadMonthlyRanking(long time) {
        getView().showLoading();
        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().loadMonthlyRankings(time, new ArrayList<>(0)),
                (code, msg, data) -> {
                    if (getView() == null) {
                        return;
                    }

                    getView().setRefreshing(false);
                    getView().hideLoading();

                    if (code == 0 && data != null) {
                        String tip = "本月排行(" + DateUtils.formatDate("yyyy-MM", time) + ")";
                        getView().showRanking(data, tip);
                    } else {
                        Tip.error(msg);
                    }

                });
    }

    private void loadWeeklyRanking(long time) {
        getView().showLoading();

        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().loadWeeklyRankings(time, new ArrayList<>(0)),
                (code, msg, data) -> {
                    if (getView() == null) {
                        return;
                    }

                    getView().hideLoading();
                    getView().setRefreshing(false);

                    if (code == 0 && data != null) {
                        // The weekly subtitle shows the chosen day, not the start of the week.
                        String tip = "本周排行(" + DateUtils.formatDate("yyyy-MM-dd", time) + ")";
                        getView().showRanking(data, tip);
                    } else {
                        Tip.error(msg);
                    }

                });
    }

    /**
     * Though default is listed first, it only catches unmatched ids, such as 0, which
     * load the daily ranking.
     */
    void loadRanking(int selectedMenuId, long time) {
        switch (selectedMenuId) {
            default:
                loadDailyRanking(time);
                break;
            case R.id.action_online_offline_monthly_ranking:
                loadMonthlyRanking(time);
                break;
            case R.id.action_online_offline_weekly_ranking:
                loadWeeklyRanking(time);
                break;
        }
    }

    @Override
    protected void onDetachView() {

    }
}
