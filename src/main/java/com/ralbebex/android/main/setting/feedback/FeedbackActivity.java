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
     * One bean is kept for the life of the screen. Mood changes on every icon tap, and the
     * remaining fields are filled in just before submitting.
     */
    private FeedbackBean feedbackBean = new FeedbackBean();

    /**
     * 启动入口
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        context.startActivity(
            new Intent(context, FeedbackActivity.class)
        );
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter, so null is returned.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        initToolbar(true);
        setTitle(R.string.feedback);
        ((AbstractOrderEditBinding) getBinding()).r.setOnClickListener(this);
        ((AbstractOrderEditBinding) getBinding()).x.setOnClickListener(this);
        ((AbstractOrderEditBinding) getBinding()).y.setOnClickListener(this);
        ((AbstractOrderEditBinding) getBinding()).w.setOnClickListener(this);
        ((AbstractOrderEditBinding) getBinding()).v.setOnClickListener(this);
        ((AbstractOrderEditBinding) getBinding()).x.setSelected(true);
        // x starts selected and the bean's mood is set to match, so submitting without tapping any
        // icon sends mood_happy.
        feedbackBean.setMood("mood_happy");
    }

    /**
     * 校验输入并提交反馈
     */
    private void refreshTitle() {
        // Whitespace-only input counts as empty after trim. In that case the error is shown on the
        // field and nothing is submitted. Contact may be left empty.
        String msg = ((AbstractOrderEditBinding) getBinding()).t.getText().toString().trim();
        if (msg.isEmpty()) {
            ((AbstractOrderEditBinding) getBinding()).t.setError(getString(R.string.empty_feedback_content));
            return;
        }
        String contact = ((AbstractOrderEditBinding) getBinding()).s.getText().toString().trim();
        String phoneModel = android.os.Build.BRAND + " " + DeviceUtils.getDeviceModel();
        // With SDK_INT 28 this begins "sdk 28,Android " and is followed by the DeviceUtils version
        // string.
        String systemVersion = "sdk " + android.os.Build.VERSION.SDK_INT + ",Android " + DeviceUtils.getAndroidVersion();
        // Status starts as "unhandled", one of the strings FeedbackAdapter switches on to choose
        // the label and color.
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
        // Each mood icon toggles its own selection and clears the other three, so at most one is
        // selected. The mood strings set here must match the cases in FeedbackAdapter, or rows
        // fall back to the happy icon.
        switch (view.getId()) {
            case R.id.btn_feedback:

                refreshTitle();
                break;
            case R.id.iv_happy:

                ((AbstractOrderEditBinding) getBinding()).x.setSelected(!((AbstractOrderEditBinding) getBinding()).x.isSelected());
                ((AbstractOrderEditBinding) getBinding()).y.setSelected(false);
                ((AbstractOrderEditBinding) getBinding()).w.setSelected(false);
                ((AbstractOrderEditBinding) getBinding()).v.setSelected(false);
                feedbackBean.setMood("mood_happy");
                break;
            case R.id.iv_neutral:

                ((AbstractOrderEditBinding) getBinding()).y.setSelected(!((AbstractOrderEditBinding) getBinding()).y.isSelected());
                ((AbstractOrderEditBinding) getBinding()).x.setSelected(false);
                ((AbstractOrderEditBinding) getBinding()).w.setSelected(false);
                ((AbstractOrderEditBinding) getBinding()).v.setSelected(false);
                feedbackBean.setMood("mood_neutral");
                break;
            case R.id.iv_disappointed:

                ((AbstractOrderEditBinding) getBinding()).w.setSelected(!((AbstractOrderEditBinding) getBinding()).w.isSelected());
                ((AbstractOrderEditBinding) getBinding()).x.setSelected(false);
                ((AbstractOrderEditBinding) getBinding()).y.setSelected(false);
                ((AbstractOrderEditBinding) getBinding()).v.setSelected(false);
                feedbackBean.setMood("mood_disappointed");
                break;
            case R.id.iv_angry:

                ((AbstractOrderEditBinding) getBinding()).v.setSelected(!((AbstractOrderEditBinding) getBinding()).v.isSelected());
                ((AbstractOrderEditBinding) getBinding()).x.setSelected(false);
                ((AbstractOrderEditBinding) getBinding()).y.setSelected(false);
                ((AbstractOrderEditBinding) getBinding()).w.setSelected(false);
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
        // Every menu item opens FeedbackManagerFragment through EmptyActivity, whatever its id.
        EmptyActivity.start(getActivityContext(), bundle -> FeedbackManagerFragment.newInstance());
        return super.onOptionsItemSelected(item);
    }

}
