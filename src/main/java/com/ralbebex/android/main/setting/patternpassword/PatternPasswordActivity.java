/*
 * Runs the gesture-password screen. In create mode the user draws a pattern twice. In modify mode
 * the user first redraws the stored pattern, then draws a new one twice. start() passes the mode
 * as an int extra, initView() picks the first step from it, and each finished drawing arrives in
 * onComplete(), which advances, resets or finishes the step sequence. Patterns are reduced to an
 * int by hashPattern(), and only that hash is compared and saved in Preferences under key "04".
 * The first drawing's hash waits in firstPatternHash until the confirming drawing arrives.
 */
package com.ralbebex.android.main.setting.patternpassword;

import android.content.Context;
import android.content.Intent;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.ralbebex.android.binding.PatternLockLayoutBinding;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

import java.util.List;

public class PatternPasswordActivity extends BaseActivity<BasePresenter, PatternLockLayoutBinding>
        implements PatternLockViewListener {

    /**
     * Intent extra key read back in initView(). The value 0 means create and 1 means modify.
     */
    static final String PASSWORD_TYPE = "PASSWORD_TYPE";
    private int passwordType = 0;
    /**
     * Hash of the first drawing, compared against the second drawing in step 4. It only holds a
     * meaningful value after step 3 has accepted a pattern.
     */
    private int firstPatternHash;
    // 2：验证旧密码，3：首次绘制，4：再次确认
    private int step;

    public static void start(Context from, int passwordType) {
        Intent starter = new Intent(from, PatternPasswordActivity.class);
        starter.putExtra(PASSWORD_TYPE, passwordType);
        from.startActivity(starter);
    }

    /**
     * Appends each dot's hashCode as decimal text in drawing order, then hashes the joined string.
     * The same dots drawn in a different order usually give a different value.
     */
    public static int hashPattern(List<PatternLockView.Dot> pattern) {
        StringBuilder builder = new StringBuilder();
        for (PatternLockView.Dot str : pattern) {
            builder.append(str.hashCode());
        }
        return builder.toString().hashCode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pattern_password;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setTranslucentStatusFlag(this);
        // A missing extra defaults to 0, so the activity falls back to create mode.
        passwordType = getIntent().getIntExtra(PASSWORD_TYPE, 0);
        // Create mode starts at the first drawing (3). Any other type starts by checking the old
        // pattern (2).
        step = passwordType == 0 ? 3 : 2;
        showPrompt();
        getBinding().patternLockView.addPatternLockListener(this);
    }

    private void setMessage(String msg) {
        getBinding().tipText.setText(msg);
    }

    private void showPrompt() {
        initToolbar(true);
        String tip;
        // Any non-zero type shows the modify title and prompt, although onComplete() only acts on
        // types 0 and 1.
        if (passwordType == 0) {
            setTitle("创建手势密码");
            tip = "请绘制手势密码(1/2)";
        } else {
            setTitle("修改手势密码");
            tip = "请输入旧的密码";
        }
        setMessage(tip);
    }

    @Override
    public void onProgress(List<PatternLockView.Dot> pattern) {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onCleared() {
    }

    @Override
    public void onComplete(List<PatternLockView.Dot> pattern) {
        int tempHash = hashPattern(pattern);
        // Patterns for a passwordType other than 0 or 1 match no case and are ignored.
        switch (passwordType) {
            case 0:
                if (step == 3) {
                    // A pattern shorter than 3 dots keeps the step at 3 and leaves the drawing on
                    // screen; only the message changes.
                    if (pattern.size() < 3) {
                        setMessage("手势密码不能小于3个点，请重新输入(1/2)");
                        return;
                    }
                    firstPatternHash = tempHash;
                    getBinding().patternLockView.clearPattern();
                    setMessage("请再次绘制手势密码(2/2)");
                    step++;
                } else {
                    // A mismatch sends the user back to step 3. For example, a different hash at
                    // step 4 sets step to 3, and the next drawing becomes the new first one.
                    if (firstPatternHash != tempHash) {
                        getBinding().patternLockView.clearPattern();
                        setMessage("手势密码与上次不同，请重新绘制(1/2)");
                        step = 3;
                        return;
                    }
                    // Saves only the hash, overwriting any earlier pattern, then leaves the
                    // screen.
                    Preferences.putInt("04", tempHash);
                    Tip.tip(getString(R.string.create_pattern_pwd_success));
                    onBackPressed();
                }
                break;
            case 1:
                if (step == 2) {
                    // The old pattern is checked by its hash against the saved value. A wrong
                    // drawing stays at step 2, with no limit on retries.
                    if (tempHash == Preferences.getInt("04", 0)) {
                        setMessage("验证通过，请绘制新的手势密码(1/2)");
                        getBinding().patternLockView.clearPattern();
                        step++;
                    } else {
                        setMessage("验证失败，请重新输入旧的密码");
                        getBinding().patternLockView.clearPattern();
                        return;
                    }
                } else if (step == 3) {
                    if (pattern.size() < 3) {
                        setMessage("手势密码不能小于3个点，请重新输入(1/2)");
                        return;
                    }
                    firstPatternHash = tempHash;
                    getBinding().patternLockView.clearPattern();
                    setMessage("请再次绘制手势密码(2/2)");
                    step++;
                } else {
                    if (firstPatternHash != tempHash) {
                        getBinding().patternLockView.clearPattern();
                        setMessage("手势密码与上次不同，请重新绘制(1/2)");
                        step = 3;
                        return;
                    }
                    // Same save path as creation, but shows the success-styled tip.
                    Preferences.putInt("04", tempHash);
                    Tip.success(getString(R.string.create_pattern_pwd_success));
                    onBackPressed();
                }
                break;
        }
    }
}
