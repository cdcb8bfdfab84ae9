/*
 * Holds the project shown by ProjectSceneActivity and refreshes it from the server on request.
 * fetchProject loads the project by its ID; on success it posts the new copy on the event bus and
 * then stores it through updateProject, which makes the view redraw its title and hint. A failure
 * carrying the no-competence message makes the view show its warning dialog.
 */
package com.ralbebex.android.main.project;

import android.text.TextUtils;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.util.EventBusHelper;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.lampremote.R;

public class ProjectScenePresenter extends BasePresenter<ProjectSceneActivity> {

    private LampProjectBean projectBean;


    public ProjectScenePresenter(LampProjectBean projectBean) {
        this.projectBean = projectBean;
    }


    /**
     * Requires an attached view, since refreshTitle is called on it directly.
     */
    public void updateProject(LampProjectBean projectBean) {
        this.projectBean = projectBean;
        getView().refreshTitle();
    }


    @Override protected void onDetachView() {

    }


    public LampProjectBean getProjectBean() {
        return projectBean;
    }


    void fetchProject() {
        ApiClient.enqueueHttpResult(hashCode(),
                ApiClient.getService().loadLampProject(getProjectBean().getProjectId()),
                (code, msg, data) -> {
            // The response may arrive after the screen has gone; with no view the result is
            // dropped.
            if (getView() == null) {
                return;
            }
            // Code 0 with data counts as success; any other failure except the no-competence
            // message is dropped without feedback.
            if (code == 0 && data != null) {
                // Posted before the local update so other subscribers can pick up the fresh copy
                // under the project-updated code.
                EventBusHelper.post(EventMessage.create(2097153, data));
                updateProject(data);
            } else if (TextUtils.equals(msg,
                    getView().getContext().getString(R.string.no_competence))) {
                getView().showNoCompetenceDialog();
            }
        });
    }
}
