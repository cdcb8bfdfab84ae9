/*
 * Shows a feedback form where the user picks one of four mood icons, types a message and a
 * contact, and submits. One FeedbackBean field is shared: initView and each mood tap write its
 * mood, and the save button's handler fills the remaining fields from the inputs and device info
 * before passing the bean to handleFeedback. The options menu opens the feedback management list
 * inside EmptyActivity with a FeedbackManagerFragment.
 */
package com.ralbebex.android.main.setting.feedback;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.ralbebex.android.binding.AbstractOrderEditBinding;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.base.EmptyActivity;
import com.ralbebex.common.bean.FeedbackBean;
import com.ralbebex.common.util.DeviceUtils;
import com.ralbebex.lampremote.R;

/**
 * 意见反馈页面的Activity
 */
public class FeedbackActivity extends BaseActivity<BasePresenter
    , AbstractOrderEditBinding> implements View.OnClickListener {


    /**
     * Lives as long as the page, so the mood picked by taps is still there at submission; its
     * setters return the bean, which is why they can be chained when submitting.
     */
    private FeedbackBean feedbackBean = new FeedbackBean();

    /**
     * 启动入口
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        // Explicit intent with no extras put on it.
        context.startActivity(
            new Intent(context, FeedbackActivity.class)
        );
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used for this page; null is handed back to the base class.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        initToolbar(true);
        setTitle(R.string.feedback);
        ((AbstractOrderEditBinding) getBinding()).btnSave.setOnClickListener(this);
        ((AbstractOrderEditBinding) getBinding()).ivC.setOnClickListener(this);
        ((AbstractOrderEditBinding) getBinding()).ivD.setOnClickListener(this);
        ((AbstractOrderEditBinding) getBinding()).ivB.setOnClickListener(this);
        ((AbstractOrderEditBinding) getBinding()).ivA.setOnClickListener(this);
        ((AbstractOrderEditBinding) getBinding()).ivC.setSelected(true);
        // Default state is ivC selected with mood_happy, matching the iv_happy case in onClick, so
        // a form sent without any mood tap still carries a mood.
        feedbackBean.setMood("mood_happy");
    }

    /**
     * 校验输入并提交反馈
     */
    private void refreshTitle() {
        // Only the message is required; trimming means a whitespace-only message counts as empty,
        // while the contact may be left blank.
        String msg = ((AbstractOrderEditBinding) getBinding()).etB.getText().toString().trim();
        if (msg.isEmpty()) {
            ((AbstractOrderEditBinding) getBinding()).etB.setError(getString(R.string.empty_feedback_content));
            // Returning here leaves the bean untouched and only shows the error on etB.
            return;
        }
        String contact = ((AbstractOrderEditBinding) getBinding()).etA.getText().toString().trim();
        // Brand and model joined by one space: brand X and model Y give "X Y".
        String phoneModel = android.os.Build.BRAND + " " + DeviceUtils.getDeviceModel();
        // With SDK_INT 28 this gives "sdk 28,Android " followed by DeviceUtils.getOsVersion(),
        // with no space after the comma.
        String systemVersion = "sdk " + android.os.Build.VERSION.SDK_INT + ",Android " + DeviceUtils.getOsVersion();
        // The same bean is updated on every submission, so a second one overwrites the first one's
        // fields; status always starts as unhandled.
        handleFeedback(feedbackBean.setFeedbackMessage(msg)
            .setContact(contact)
            .setPhoneModel(phoneModel)
            .setAppVersion("V82")
            .setSystemVersion(systemVersion)
            .setStatus("unhandled"));

    }

    /**
     * 处理反馈
     *
     * @param feedbackBean 反馈内容
     */
    private void handleFeedback(FeedbackBean feedbackBean) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_feedback:

                refreshTitle();
                break;
            // Each mood case toggles its own icon, clears the other three and records the mood;
            // the mood is written even when the toggle turns the icon off, so tapping a selected
            // ivC unselects it while mood stays mood_happy.
            case R.id.iv_happy:

                ((AbstractOrderEditBinding) getBinding()).ivC.setSelected(!((AbstractOrderEditBinding) getBinding()).ivC.isSelected());
                ((AbstractOrderEditBinding) getBinding()).ivD.setSelected(false);
                ((AbstractOrderEditBinding) getBinding()).ivB.setSelected(false);
                ((AbstractOrderEditBinding) getBinding()).ivA.setSelected(false);
                feedbackBean.setMood("mood_happy");
                break;
            case R.id.iv_neutral:

                ((AbstractOrderEditBinding) getBinding()).ivD.setSelected(!((AbstractOrderEditBinding) getBinding()).ivD.isSelected());
                ((AbstractOrderEditBinding) getBinding()).ivC.setSelected(false);
                ((AbstractOrderEditBinding) getBinding()).ivB.setSelected(false);
                ((AbstractOrderEditBinding) getBinding()).ivA.setSelected(false);
                feedbackBean.setMood("mood_neutral");
                break;
            case R.id.iv_disappointed:

                ((AbstractOrderEditBinding) getBinding()).ivB.setSelected(!((AbstractOrderEditBinding) getBinding()).ivB.isSelected());
                ((AbstractOrderEditBinding) getBinding()).ivC.setSelected(false);
                ((AbstractOrderEditBinding) getBinding()).ivD.setSelected(false);
                ((AbstractOrderEditBinding) getBinding()).ivA.setSelected(false);
                feedbackBean.setMood("mood_disappointed");
                break;
            case R.id.iv_angry:

                ((AbstractOrderEditBinding) getBinding()).ivA.setSelected(!((AbstractOrderEditBinding) getBinding()).ivA.isSelected());
                ((AbstractOrderEditBinding) getBinding()).ivC.setSelected(false);
                ((AbstractOrderEditBinding) getBinding()).ivD.setSelected(false);
                ((AbstractOrderEditBinding) getBinding()).ivB.setSelected(false);
                feedbackBean.setMood("mood_angry");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_history, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item opens the management list; the lambda ignores its bundle and builds a
        // fresh FeedbackManagerFragment each time.
        EmptyActivity.start(getContext(), bundle -> FeedbackManagerFragment.newInstance());
        return super.onOptionsItemSelected(item);
    }

}
