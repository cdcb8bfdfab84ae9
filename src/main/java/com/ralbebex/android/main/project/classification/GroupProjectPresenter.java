/*
 * Drives a two-level grouping screen. It loads top-level groups, the sub-groups of a group, and
 * the projects of a sub-group or of a group and sub-group from the API. Each successful result is
 * sorted ignoring case and handed to the attached GroupProjectActivity. Sub-group and project
 * lists are kept in memory, so the view can reuse them through the getCached methods until
 * clearCache is called. Keyword filtering is posted to PavtThread, and its result comes back over
 * EventBusHelper rather than through the view. Project loads read currentGroup, so setCurrentGroup
 * should come first.
 */
package com.ralbebex.android.main.project.classification;

import android.text.TextUtils;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.bean.ListBody;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;
import com.ralbebex.common.util.PavtThread;
import com.ralbebex.common.util.EventBusHelper;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class GroupProjectPresenter extends BasePresenter<GroupProjectActivity> {

    /**
     * Keyed by group name; each value is the sorted list that was also passed to the view.
     */
    private final HashMap<String, ArrayList<String>> subGroupCache = new HashMap<>();
    /**
     * Keyed by group and sub-group joined with a comma, e.g. "Hall" and "East" give "Hall,East"; a
     * null part joins as the text "null".
     */
    private final HashMap<String, ArrayList<LampProjectBean>> projectCache = new HashMap<>();
    private final Comparator<String> stringOrder = new Comparator<String>() {
        @Override
        public int compare(String first, String second) {
            return first.compareToIgnoreCase(second);
        }
    };
    /**
     * Names are read with "" passed as the fallback and compared ignoring case.
     */
    private final Comparator<LampProjectBean> projectNameOrder = new Comparator<LampProjectBean>() {
        @Override
        public int compare(LampProjectBean o1, LampProjectBean o2) {
            return o1.getProjectName_2String("").compareToIgnoreCase(o2.getProjectName_2String(""));
        }
    };
    private String currentGroup;
    private String currentSubGroup;

    /**
     * Returns null for a group that was never loaded or after clearCache, and the caller then has
     * to load it.
     */
    ArrayList<String> getCachedSubGroups(String currentGroup) {
        return subGroupCache.get(currentGroup);
    }

    ArrayList<LampProjectBean> getCachedProjects(String currentGroup, String currentSubGroup) {
        return projectCache.get(currentGroup + "," + currentSubGroup);
    }

    void filterSubGroups(String keywords, ArrayList<String> mSubGroups) {
        FilterTask task = new FilterTask();
        task.setKeyword(keywords);
        task.setNames(mSubGroups);
        PavtThread.post(task);
    }

    /**
     * Requests page 1 with a page size of Integer.MAX_VALUE so every project comes back in one
     * page, filtered by sub-group only. The cache key reads currentGroup when the response
     * arrives, not when the request is made.
     */
    void loadProjects(final String subGroup) {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadLampProjectsByEasyGroup1(1, Integer.MAX_VALUE, "", "", subGroup), new ResultCallback<ListBody<LampProjectBean>>() {
            @Override
            public void onResult(int code, String message, ListBody<LampProjectBean> listBody) {
                // A null view means the screen has detached, so the late response is dropped.
                if (getView() == null) return;
                if (code == 0 && listBody != null && listBody.rows != null) {
                    // Sorting happens in place, so the cached list and the displayed list are the
                    // same instance.
                    Collections.sort(listBody.rows, projectNameOrder);
                    projectCache.put(currentGroup + "," + subGroup, listBody.rows);
                    getView().showProjects(listBody.rows);
                } else {
                    getView().showError(message);
                }
            }
        });
    }

    void filterProjects(String keywords, ArrayList<LampProjectBean> projects) {
        FilterTask task = new FilterTask();
        task.setKeyword(keywords);
        task.setProjects(projects);
        PavtThread.post(task);
    }

    void loadSubGroups(final String mCurrentGroup) {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadEasyGroup2ByEasyGroup1(mCurrentGroup), new ResultCallback<ListBody<String>>() {
            @Override
            public void onResult(int code, String message, ListBody<String> listBody) {
                if (getView() == null) return;
                if (code == 0 && listBody != null && listBody.rows != null) {
                    Collections.sort(listBody.rows, stringOrder);
                    // Cached under the group argument of this call, not under currentGroup.
                    subGroupCache.put(mCurrentGroup, listBody.rows);
                    getView().showTags(listBody.rows);
                } else {
                    getView().showError(message);
                }
            }
        });
    }

    @Override
    protected void onDetachView() {

    }

    void loadProjectsBySubGroup(final String currentSubGroup) {
        // The parameter shadows the currentSubGroup field, so both the request and the cache key
        // use the value passed in, together with currentGroup at the time of each read.
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadLampProjectsByEasyGroup1And2(1, Integer.MAX_VALUE, "", "", currentGroup, currentSubGroup), new ResultCallback<ListBody<LampProjectBean>>() {
            @Override
            public void onResult(int code, String message, ListBody<LampProjectBean> listBody) {
                if (getView() == null) return;
                if (code == 0 && listBody != null && listBody.rows != null) {
                    Collections.sort(listBody.rows, projectNameOrder);
                    projectCache.put(currentGroup + "," + currentSubGroup, listBody.rows);
                    getView().showProjects(listBody.rows);
                } else {
                    getView().showError(message);
                }
            }
        });
    }

    public void setCurrentGroup(String group) {
        this.currentGroup = group;
    }

    void setCurrentSubGroup(String subGroup) {
        this.currentSubGroup = subGroup;
    }

    void clearCache() {
        projectCache.clear();
        subGroupCache.clear();
    }

    String getCurrentGroup() {
        return currentGroup;
    }

    String getGroupTitle() {
        // A null or empty group is shown with the ungroup label. This needs an attached view,
        // because getView() is dereferenced.
        return TextUtils.isEmpty(currentGroup) ? getView().getString(R.string.ungroup) : currentGroup;
    }

    String getCurrentSubGroup() {
        return currentSubGroup;
    }

    String getSubGroupTitle() {
        return TextUtils.isEmpty(currentSubGroup) ? getView().getString(R.string.ungroup) : currentSubGroup;
    }

    void loadGroups() {
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadEasyGroup1s(), new ResultCallback<ListBody<String>>() {
            @Override
            public void onResult(int code, String message, ListBody<String> listBody) {
                if (getView() == null) return;
                if (code == 0 && listBody != null && listBody.rows != null) {
                    Collections.sort(listBody.rows, stringOrder);
                    // The empty entry is appended after sorting, so the ungrouped choice always
                    // comes last.
                    listBody.rows.add("");
                    getView().onGroupsLoaded(listBody.rows);
                } else {
                    getView().showError(message);
                }
            }
        });
    }

    /**
     * Filters exactly one kind of list, because each setter clears the other one.
     */
    private class FilterTask implements Runnable {

        private String keyword;
        private ArrayList<String> names;
        private ArrayList<LampProjectBean> projects;

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public void setNames(ArrayList<String> names) {
            this.names = names;
            this.projects = null;
        }

        public void setProjects(ArrayList<LampProjectBean> projects) {
            this.projects = projects;
            this.names = null;
        }

        @Override
        public void run() {
            // The keyword must be non-null past this point, since it is lowercased without a
            // check.
            if (names == null && projects == null) return;
            // every space-separated keyword must be contained in the name
            String[] keywords = keyword.toLowerCase().split(" ");
            // Splitting "lamp  a" gives lamp, an empty token and a; an empty token is contained in
            // every name, so an empty keyword matches everything and doubled spaces do not narrow
            // the result.
            ArrayList data;
            int eventCode;
            if (projects != null) {
                data = new ArrayList<>();
                // Event code 16 carries filtered projects and 17 carries filtered names, so
                // subscribers can tell the two results apart.
                eventCode = 16;
                for (LampProjectBean project : projects) {
                    boolean isMatch = true;
                    for (String keyword : keywords) {
                        // Every token is tested, and a single miss leaves the name excluded.
                        isMatch &= project.getProjectName_2String("").toLowerCase().contains(keyword);
                    }
                    if (isMatch) data.add(project);
                }
            } else if (names == null) {
                return;
            } else {
                data = new ArrayList();
                eventCode = 17;
                for (String group : names) {
                    boolean isMatch = true;
                    for (String keyword : keywords) {
                        isMatch &= group.toLowerCase().contains(keyword);
                    }
                    if (isMatch) data.add(group);
                }
            }
            // Posted even when nothing matched, so subscribers receive the empty result too.
            EventBusHelper.post(EventMessage.create(eventCode, data));
        }
    }
}
