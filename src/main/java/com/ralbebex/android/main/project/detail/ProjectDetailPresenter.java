/*
 * Holds the project bean for the detail fragment and sends its edits to the server. Each edit
 * method returns early when the new value equals the current one. Otherwise it enqueues an
 * ApiClient request and, on the result, updates the bean and reports success or an error back to
 * the view. setBean swaps the bean and asks the view to rebind, so the view must be attached when
 * setBean is called.
 */
package com.ralbebex.android.main.project.detail;

import android.text.TextUtils;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

class ProjectDetailPresenter extends BasePresenter<ProjectDetailFragment> {

    private LampProjectBean bean;

    ProjectDetailPresenter(LampProjectBean lampProjectBean) {
        this.bean = lampProjectBean;
    }

    @Override
    protected void onDetachView() {
    }

    public LampProjectBean getBean() {
        return bean;
    }

    public void setBean(LampProjectBean bean) {
        this.bean = bean;
        getView().bindProjectInfo();
    }

    /**
     * The comparison uses the stored value with empty text for a missing one, so clearing an
     * already empty field sends nothing.
     */
    void setEasyGroup1(final String name) {
        if (TextUtils.equals(name, bean.getEasyGroup1_2String(""))) {
            return;
        }
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().modifyLampProjectEasyGroup1(bean.getProjectId(), name),
                new ResultCallback<String>() {
            @Override
            public void onResult(int code, String message, String data) {
                // The held bean follows what the server accepted, so changing back is sent again.
                if (code == 0) {
                    bean.setEasyGroup1(name);
                }
                // The bean is updated before this check, so a detached view only skips the tip.
                if (getView() == null) {
                    return;
                }
                if (code == 0) {
                    Tip.success(R.string.update_success);
                } else {
                    getView().showError(message);
                }
            }
        });
    }

    /**
     * Follows the same flow as setEasyGroup1 for the second group. The callback's code parameter
     * is named resultCode because code already names the new value.
     */
    void setEasyGroup2(final String code) {
        if (TextUtils.equals(code, bean.getEasyGroup2_2String(""))) {
            return;
        }
        ApiClient.enqueueHttpResult(
                hashCode(), ApiClient.getService().modifyLampProjectEasyGroup2(bean.getProjectId(), code),
                new ResultCallback<String>() {
                    @Override
                    public void onResult(int resultCode, String message, String data) {
                        if (resultCode == 0) {
                            bean.setEasyGroup2(code);
                        }
                        if (getView() == null) {
                            return;
                        }
                        if (resultCode == 0) {
                            Tip.success(R.string.update_success);
                        } else {
                            getView().showError(message);
                        }
                    }
                });
    }

    /**
     * A loading indicator is shown first and hidden on either result. Unlike the group edits, the
     * bean's name changes only through showProjectName on the view, so a result that arrives after
     * the view detaches leaves the held name unchanged.
     */
    void renameProject(final String projectName) {
        if (TextUtils.equals(projectName, bean.getProjectName_2String(""))) {
            return;
        }
        getView().showLoading();
        ApiClient.enqueueHttpResult(
                hashCode(), ApiClient.getService().renameLampProject(bean.getProjectId_2String(""), projectName),
                new ResultCallback<String>() {
            @Override
            public void onResult(int code, String message, String data) {
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
                if (code == 0) {
                    getView().showProjectName(projectName);
                } else {
                    // Failure messages carry a fixed prefix before the server message.
                    getView().showError("项目修改失败：" + message);
                }
            }
        });
    }
}
