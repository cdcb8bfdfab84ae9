/*
 * Shows the last page of the device rebind flow. Each time the page becomes visible, it reads the
 * RebindState from the host RebindDeviceActivity and fills in the fields. For steps 2 and 3 the
 * project name and description come from the server: the presenter loads them and calls
 * bindProject. Save hands the loaded project details to the activity, when they are available,
 * before submitting. The back button returns to page 1.
 */
package com.ralbebex.android.main.qrcode.rebind;

import android.view.View;

import com.ralbebex.android.binding.CheckInfoBinding;
import com.ralbebex.android.main.qrcode.RebindDeviceActivity;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.lampremote.R;

public class RebindInfoCheckFragment
    extends BaseFragment<RebindInfoPresenter, CheckInfoBinding>
    implements View.OnClickListener {
  private CheckInfoBinding binding;
  /**
   * Set only by bindProject; onClick reads it only when infoEdited is true and the step is 2 or 3.
   */
  private LampProjectBean lampProject;
  /**
   * False while a server project load is pending or after it fails; true once bindProject has run,
   * or when the state already carries the project fields.
   */
  private boolean infoEdited = false;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_rebind_info_check;
  }

  @Override
  protected void setupView() {
    binding = getBinding();
    binding.preStepButton.setOnClickListener(this);
    binding.saveButton.setOnClickListener(this);
  }

  @Override
  protected RebindInfoPresenter createPresenter() {
    return new RebindInfoPresenter();
  }

  /**
   * Called by the presenter when the load succeeds. It stores the bean, marks the info as ready
   * and ends the loading state that showStatus started.
   */
  public void bindProject(LampProjectBean project) {
    lampProject = project;
    infoEdited = true;
    binding.projectNameText.setText(project.getProjectName_2String(""));
    binding.projectDescriptionText.setText(project.getProjectDescription_2String(""));
    hideLoading();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.check_info_save:
        RebindDeviceActivity activity = (RebindDeviceActivity) getActivity();
        RebindState rebindState = activity.getDeviceInfo();
        // When the load has not finished or has failed, infoEdited is false, so the rebind is
        // submitted without passing the project name and description.
        if ((rebindState.getStep() == 2
            || rebindState.getStep() == 3)
                && infoEdited) {
          String projectName = lampProject.getProjectName_2String("");
          String projectDescription = lampProject.getProjectDescription_2String("");
          activity.setDeviceSerialAndName(projectName, projectDescription);
          activity.submitRebind();
        } else {
          activity.submitRebind();
        }
        break;
      case R.id.check_info_pre_step:
        activity = (RebindDeviceActivity) getActivity();
        // The back button returns the flow to the page at index 1.
        activity.showPage(1);
        break;
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Runs each time the page comes into view, so values entered on earlier pages are shown again,
    // and for steps 2 and 3 the project is fetched again.
    if (isVisibleToUser) {
      RebindDeviceActivity activity = (RebindDeviceActivity) getActivity();
      RebindState rebindState = activity.getDeviceInfo();
      showStatus(rebindState);
    }
  }

  private void showStatus(RebindState state) {
    binding.deviceCodeText.setText(AppUtils.formatGroupedText(state.getSerial()));
    binding.deviceNameText.setText(state.getDeviceName());
    binding.channelCountText.setText(String.valueOf(state.getChannelNum()));
    binding.addressText.setText(state.getAddress());
    binding.enabledCheckBox.setChecked(state.isAllowEdit());
    binding.alertCheckBox.setChecked(state.isUseDeviceLocation());
    // The location is shown as longitude,latitude, e.g. 120.1,30.2.
    binding.locationText.setText(String.valueOf(state.getLongitude()).concat(",").concat(String.valueOf(state.getLatitude())));
    // Steps 2 and 3 fetch the project from the server; any other step takes the name and area
    // directly from the state.
    if (state.getStep() == 2
        || state.getStep() == 3) {
      // 需要从服务器读取项目信息
      infoEdited = false;
      showLoading();
      RebindDeviceActivity activity = (RebindDeviceActivity) getActivity();
      getPresenter().loadProject(activity.getDeviceInfo().getProjectId());
    } else {
      infoEdited = true;
      binding.projectNameText.setText(state.getProjectName());
      binding.projectDescriptionText.setText(state.getProjectArea());
    }
  }
}
