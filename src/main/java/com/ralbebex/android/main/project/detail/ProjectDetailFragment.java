/*
 * Shows one lamp project's details and lets the user edit its name and two group fields in three
 * collapsible sections. newInstance packs the project bean into the fragment arguments, and
 * createPresenter reads it back; from then on the presenter owns the bean that bindProjectInfo and
 * showProjectName render from. A click either toggles a section, confirms an edit through the
 * presenter, or opens the location map, and confirming an edit also collapses its section. Event
 * bus messages whose project id matches replace the presenter's bean, and the presenter then
 * rebinds the view.
 */
package com.ralbebex.android.main.project.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralbebex.android.binding.DeviceInfoBinding;
import com.ralbebex.android.main.project.map.LocationMapActivity;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.bean.LampProjectBean;
import com.ralbebex.common.util.AnimUtils;
import com.ralbebex.common.util.AppUtils;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectDetailFragment extends BaseFragment<ProjectDetailPresenter, DeviceInfoBinding> implements View.OnClickListener {

    private static final String BUNDLE_KEY_BEAN   = "parcelable_key_project_bean";
    private static final String BUNDLE_KEY_PUSH_MODE = "push_listen_mode";

    /**
     * createPresenter depends on the bean put here under BUNDLE_KEY_BEAN, so a fragment built
     * without these arguments has no bean to read. The mode is stored beside it under
     * BUNDLE_KEY_PUSH_MODE.
     */
    public static ProjectDetailFragment newInstance(LampProjectBean bean, int mode) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_KEY_BEAN, bean);
        bundle.putInt(BUNDLE_KEY_PUSH_MODE, mode);
        ProjectDetailFragment fragment = new ProjectDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_detail;
    }

    @Override
    protected ProjectDetailPresenter createPresenter() {
        // When the arguments hold no bean, the screen is left with a back press and null is
        // returned instead of a presenter.
        LampProjectBean bean = getArguments().getParcelable(BUNDLE_KEY_BEAN);
        if (bean != null) {
            return new ProjectDetailPresenter(bean);
        } else {
            getActivity().onBackPressed();
        }
        return null;
    }


    @Override
    protected boolean useEventBus() {
        // Turns on event bus registration so that onEvent receives project updates.
        return true;
    }

    @Override
    protected void setupView() {
        bindProjectInfo();
        getBinding().statusLayout.setOnClickListener(this);
        getBinding().timeLayout.setOnClickListener(this);
        getBinding().infoLayout.setOnClickListener(this);
        getBinding().speedLayout.setOnClickListener(this);
        getBinding().closeImage.setOnClickListener(this);
        getBinding().clearImage.setOnClickListener(this);
        getBinding().scanImage.setOnClickListener(this);
    }

    /**
     * Called by the presenter after a rename succeeds. It writes the new name into the held bean,
     * the header text, the rename field and the activity title, so all four agree.
     */
    protected void showProjectName(String name) {
        getPresenter().getBean().setProjectName(name);
        getBinding().nameText.setText(name);
        getBinding().remarkEdit.setText(name);
        getActivity().setTitle(name);
    }

    /**
     * Clears any loading indicator first, since renameProject shows one before its request, then
     * shows the message as an error tip.
     */
    protected void showError(String error) {
        hideLoading();
        Tip.error(error);
    }

    /**
     * Fills every text view and edit field from the presenter's bean, using empty text for missing
     * values. It runs at setup and again whenever the presenter's bean is replaced, so the edit
     * fields also reset to the stored values.
     */
    protected void bindProjectInfo() {
        String projectName = getPresenter().getBean().getProjectName_2String("");
        getBinding().nameText.setText(projectName);
        getBinding().noticeMarquee.setText(getPresenter().getBean().getProjectDescription_2String(""));
        getBinding().tipMarquee.setText(getPresenter().getBean().getProjectShortName_2String(""));
        // Builds two lines, each a label and a value joined by a full-width colon. A missing
        // coordinate shows the unset string: a bean without a longitude gives the longitude label,
        // the colon and that unset text on the first line.
        String coorInfo = String.format("%s：%s\n%s：%s",
                getString(R.string.longitude), getPresenter().getBean().getGaodeLongitude_2String(getString(R.string.unset)),
                getString(R.string.latitude), getPresenter().getBean().getGaodeLatitude_2String(getString(R.string.unset)));
        getBinding().labelText.setText(coorInfo);

        String easyGroup1 = getPresenter().getBean().getEasyGroup1_2String("");
        String easyGroup2 = getPresenter().getBean().getEasyGroup2_2String("");
        getBinding().valueText.setText(easyGroup1);
        getBinding().unitText.setText(easyGroup2);

        getBinding().remarkEdit.setText(projectName);
        getBinding().nameEdit.setText(easyGroup1);
        getBinding().codeEdit.setText(easyGroup2);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view is created, when no binding exists yet, so nothing
        // is done then.
        if (getBinding() == null) {
            return;
        }
        if (!isVisibleToUser) {
            // Leaving the page hides a keyboard that was opened for the rename field.
            AppUtils.hideKeyboard(getBinding().remarkEdit);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.project_name_iv_confirm:
                String name = getBinding().remarkEdit.getEditableText().toString().trim();
                // An empty or all-whitespace name is refused with a tip and the section stays
                // open. The two group values below may be cleared to empty.
                if (TextUtils.isEmpty(name)) {
                    Tip.error(R.string.project_name_should_not_be_empty);
                    return;
                }
                getPresenter().renameProject(name);
                collapseSection(getBinding().footerLayout, getBinding().moreImage);
                break;
            case R.id.project_iv_confirm_easygroup1:
                String easygroup1 = getBinding().nameEdit.getEditableText().toString().trim();
                getPresenter().setEasyGroup1(easygroup1);
                collapseSection(getBinding().bottomLayout, getBinding().backImage);
                break;
            case R.id.project_iv_confirm_easygroup2:
                String easygroup2 = getBinding().codeEdit.getEditableText().toString().trim();
                getPresenter().setEasyGroup2(easygroup2);
                collapseSection(getBinding().actionLayout, getBinding().searchImage);
                break;
            case R.id.project_detail_ll_name:
                // Each of the three header cases toggles its own section. When opening one, it
                // collapses the other two, so at most one edit section is expanded.
                if (getBinding().footerLayout.isShown()) {
                    collapseSection(getBinding().footerLayout, getBinding().moreImage);
                } else {
                    expandSection(getBinding().footerLayout, getBinding().moreImage, getBinding().remarkEdit);
                    collapseSection(getBinding().bottomLayout, getBinding().backImage);
                    collapseSection(getBinding().actionLayout, getBinding().searchImage);
                }
                break;
            case R.id.project_detail_ll_easygroup1:
                if (getBinding().bottomLayout.isShown()) {
                    collapseSection(getBinding().bottomLayout, getBinding().backImage);
                } else {
                    expandSection(getBinding().bottomLayout, getBinding().backImage, getBinding().nameEdit);
                    collapseSection(getBinding().footerLayout, getBinding().moreImage);
                    collapseSection(getBinding().actionLayout, getBinding().searchImage);
                }
                break;
            case R.id.project_detail_ll_easygroup2:
                if (getBinding().actionLayout.isShown()) {
                    collapseSection(getBinding().actionLayout, getBinding().searchImage);
                } else {
                    expandSection(getBinding().actionLayout, getBinding().searchImage, getBinding().codeEdit);
                    collapseSection(getBinding().footerLayout, getBinding().moreImage);
                    collapseSection(getBinding().bottomLayout, getBinding().backImage);
                }
                break;
            case R.id.project_detail_ll_location:
                LocationMapActivity.start(getContext(), getPresenter().getBean());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // event carrying an updated project
        if (eventMessage.getCode() == 2097153) {
            LampProjectBean bean = (LampProjectBean) eventMessage.getData();
            // Only an update for the same project id is applied. setBean also rebinds the views.
            if (TextUtils.equals(getPresenter().getBean().getProjectId(), bean.getProjectId())) {
                getPresenter().setBean(bean);
            }
        }
    }

    private void expandSection(final LinearLayout section, ImageView indicator, final AppCompatEditText editText) {
        // The section is made visible before measuring so that AnimUtils.measureHeight can compute
        // its full height. The height then grows from 0 to that value in 200 ms while the
        // indicator turns to 90 degrees.
        section.setVisibility(View.VISIBLE);
        editText.requestFocusFromTouch();
        // Focus is requested first, and the keyboard is shown 300 ms later rather than at once.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.showKeyboard(editText);
            }
        }, 300);
        ValueAnimator animator = AnimUtils.animateHeight(section, 0, AnimUtils.measureHeight(section), 200);
        animator.start();
        ViewCompat.animate(indicator).rotation(90f).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200).start();
    }

    private void collapseSection(final LinearLayout section, ImageView indicator) {
        // Shrinks from the current measured height to 0. The section stays VISIBLE until the
        // animation ends, so isShown in onClick still reports it open during the collapse.
        ValueAnimator animator = AnimUtils.animateHeight(section, section.getMeasuredHeight(), 0, 200);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                section.setVisibility(View.GONE);
                // The keyboard is dismissed through the title view once the section is gone.
                AppUtils.hideKeyboard(getBinding().titleText);
            }
        });
        animator.start();
        ViewCompat.animate(indicator).rotation(0).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200).start();
    }
}
