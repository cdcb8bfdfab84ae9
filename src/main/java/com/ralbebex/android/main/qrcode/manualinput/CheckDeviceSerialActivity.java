/*
 * Lets the user type a device serial, has the presenter check it, then opens the rebind screen
 * with the found device or shows the server's message under the field. initView routes clicks on
 * the clear icon and the next button to onClick and hides the result tip and the clear icon.
 * Typing hides the tip again and shows the clear icon only while the field has text. onClick trims
 * the input and calls checkSerial only when something is left. The presenter then calls back
 * onDeviceFound or onCheckFailed, and an OK result with request code 0 finishes the screen.
 */
package com.ralbebex.android.main.qrcode.manualinput;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.ralbebex.android.binding.DeviceIdBaseBinding;
import com.ralbebex.android.main.qrcode.RebindDeviceActivity;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.bean.UnderDevicBean;
import com.ralbebex.lampremote.R;

/**
 * Adds a device by typing its serial instead of scanning its code. A found device goes on to the
 * rebind screen, without a verify code.
 */
public class CheckDeviceSerialActivity extends BaseActivity<CheckDeviceSerialPresenter, DeviceIdBaseBinding>
        implements View.OnClickListener {

    /**
     * The intent carries no extras, so this screen needs nothing from its caller.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CheckDeviceSerialActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_device_serial;
    }

    @Override
    protected CheckDeviceSerialPresenter createPresenter() {
        return new CheckDeviceSerialPresenter();
    }

    @Override
    protected void initView() {
        initToolbar(true);
        setTitle(getString(R.string.add_device_by_serial));
        getBinding().tipText.setText(R.string.input_device_serial_tip);
        getBinding().nextStep.setText(R.string.next_step);
        // The tip and the clear icon stay hidden until onCheckFailed or a text change shows them.
        getBinding().checkResultTip.setVisibility(View.GONE);
        getBinding().clearIcon.setVisibility(View.GONE);
        getBinding().clearIcon.setOnClickListener(this);
        getBinding().nextStep.setOnClickListener(this);
        getBinding().deviceIdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An earlier result no longer applies once the serial changes.
                getBinding().checkResultTip.setVisibility(View.GONE);
                // The clear icon shows only while the field has text; deleting the last character
                // gives length 0 and hides it again.
                getBinding().clearIcon.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == getBinding().clearIcon) {
            // Setting "" fires afterTextChanged, which hides the result tip and the clear icon.
            getBinding().deviceIdEdit.setText("");
        } else if (v == getBinding().nextStep) {
            // Trimming makes input of only spaces count as empty and keeps outer spaces out of the
            // request; for example, " AB12 " is checked as "AB12".
            String serial = getBinding().deviceIdEdit.getText().toString().trim();
            if (TextUtils.isEmpty(serial)) {
                // Empty input only puts an error on the field; no request is sent and no loading
                // is shown.
                getBinding().deviceIdEdit.setError(getString(R.string.please_enter_device_serial));
            } else {
                getPresenter().checkSerial(serial);
            }
        }
    }

    void onDeviceFound(String serial, UnderDevicBean device) {
        // serial is the trimmed text that was passed to checkSerial, handed back by the
        // presenter's callback.
        RebindDeviceActivity.start(this, serial, "", device);
    }

    void onCheckFailed(String message) {
        // The message stays visible until the next text change hides it.
        getBinding().checkResultTip.setText(message);
        getBinding().checkResultTip.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is the rebind screen: once the device is added, this screen is done.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
