/*
 * Fetches a lamp project by id for the rebind confirmation page and hands the result to that page:
 * bindProject on success, or an error tip and an end to the loading state.
 */
package com.ralbebex.android.main.qrcode.rebind;

import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;
import com.ralbebex.common.widget.Tip;

public class RebindInfoPresenter extends BasePresenter<RebindInfoCheckFragment> {

  /**
   * 根据项目id读取项目信息
   */
  void loadProject(String projectId) {
    ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().loadLampProject(
        projectId),
        new ResultCallback<LampProjectBean>() {
          @Override
          public void onResult(int code, String message, LampProjectBean lampProjectBean) {
            // The page may be gone by the time the response arrives, and then the result is
            // dropped.
            if (getView() == null) {
              return;
            }

            // Success needs both code 0 and a non-null body. On any other result, loading is
            // hidden so the page does not stay busy, and infoEdited stays false.
            if (code == 0 && lampProjectBean != null) {
              // 绑定数据
              getView().bindProject(lampProjectBean);
            } else {
              Tip.error(message);
              getView().hideLoading();
            }
          }
        });
  }

  @Override
  protected void loadData() {

  }
}
