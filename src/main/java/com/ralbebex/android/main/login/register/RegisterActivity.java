/*
 * Collects the registration form, checks it one field at a time and passes the values to
 * RegisterPresenter.register. The activity listens for clicks on the submit button and for text
 * changes in the field that is read as the phone number. As the user types, it regroups that
 * field's digits with spaces. Checking stops at the first field that fails: that field gets an
 * error and the focus. The presenter is called only when every check passes, with the user name,
 * password, device id, phone and real name.
 */
package com.ralbebex.android.main.login.register;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.ralbebex.android.binding.LoginFormBinding;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.util.DeviceUtils;
import com.ralbebex.common.util.StatusBarUtil;
import com.ralbebex.lampremote.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity<RegisterPresenter, LoginFormBinding> implements View.OnClickListener, TextWatcher {

    /**
     * Opens this screen from another activity; the intent carries no extras.
     */
    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setTranslucentStatusFlag(this);
        initToolbar(true);
        setTitle(getString(R.string.register));
        // Only the field read as the phone number gets the text watcher, so the space grouping in
        // onTextChanged applies to that field alone.
        getBinding().submitButton.setOnClickListener(this);
        getBinding().inputName.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        // The checks run in a fixed order: user name, password rule, password match, phone, real
        // name. Only the first failure is reported.
        switch (v.getId()) {
            case R.id.register_confirm:
                EditText focusView;
                String userName = getBinding().inputPhone.getText().toString().trim();
                if (TextUtils.isEmpty(userName)) {
                    getBinding().inputPhone.setError(getString(R.string.user_name_cannot_be_empty));
                    focusView = getBinding().inputPhone;
                } else if (userName.length() < 6) {
                    getBinding().inputPhone.setError(getString(R.string.user_name_too_short));
                    focusView = getBinding().inputPhone;
                } else {
                    String password = getBinding().inputAccount.getText().toString().trim();
                    String password2 = getBinding().inputPassword.getText().toString().trim();

                    // validatePassword sets its own error and focus, so this path returns and
                    // skips the shared requestFocus call below.
                    if (!validatePassword(password)) {
                        return;
                    } else if (!TextUtils.equals(password, password2)) {
                        getBinding().inputPassword.setError(getString(R.string.err_two_psw_not_match), null);
                        focusView = getBinding().inputPassword;
                    } else {
                        // This text still holds the spaces that onTextChanged inserted, and
                        // isValidPhone needs them to match.
                        String phone = getBinding().inputName.getText().toString().trim();
                        if (!isValidPhone(phone)) {
                            getBinding().inputName.setError(getString(R.string.wrong_phone_number));
                            focusView = getBinding().inputName;
                        } else {
                            String realName = getBinding().inputCode.getText().toString().trim();
                            if (TextUtils.isEmpty(realName)) {
                                getBinding().inputCode.setError(getString(R.string.empty_real_name));
                                focusView = getBinding().inputCode;
                            } else {
                                getPresenter().register(userName, password, DeviceUtils.getDeviceId(this), phone, realName);
                                // This break skips requestFocus, because no field is in error on
                                // this path.
                                break;
                            }
                        }
                    }
                }
                // Every path that reaches this line has assigned focusView.
                focusView.requestFocus();
                break;
        }
    }

    // A password made only of 6 to 16 digits is rejected
    private boolean validatePassword(String password) {
        // String.matches must match the whole string, so "123456" matches and is rejected, while
        // "abc123" does not match and passes.
        if (!password.matches("^\\d{6,16}")) {
            return true;
        }
        getBinding().inputAccount.setError(getString(R.string.err_psw_rule), null);
        getBinding().inputAccount.requestFocus();
        return false;
    }


    /**
     * 是否是合法的手机号
     */
    public boolean isValidPhone(String phone) {
        // Accepts only the spaced 3-4-4 form that onTextChanged produces, starting with 1, such as
        // "123 4567 8901". The same 11 digits without spaces fail.
        String patternStr = "^1\\d{2} \\d{4} \\d{4}$";
        Pattern pattern = Pattern.compile(patternStr);
        Matcher matcher = pattern.matcher(phone);
        return matcher.matches();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // count is the number of characters just inserted. The regrouping therefore runs for
        // single keystrokes and deletions, but not for a paste of several characters.
        if (count == 1 || count == 0) {
            // Strips the old spaces so the grouping is rebuilt from the bare digits on every
            // change.
            String str = s.toString().replace(" ", "");

            StringBuilder builder = new StringBuilder(str);
            if (builder.length() <= 3) {
                setPhoneText(builder);
            } else if (builder.length() > 3 && builder.length() < 8) {
                builder.insert(3, " ");
                setPhoneText(builder);
            } else if (builder.length() > 7) {
                // The space at 7 goes in first, so position 3 still refers to the bare digits. For
                // example, "12345678901" becomes "1234567 8901" and then "123 4567 8901".
                builder.insert(7, " ").insert(3, " ");
                // Thirteen characters hold 11 digits plus two spaces. A 12th digit, as in "123
                // 4567 89012", is cut back to "123 4567 8901".
                if (builder.length() > 13) {
                    builder.setLength(13);
                }
                setPhoneText(builder);
            }
        }
    }

    private void setPhoneText(CharSequence builder) {
        // The listener is removed during setText; otherwise setText would call onTextChanged again
        // and the code would run inside itself.
        getBinding().inputName.removeTextChangedListener(this);
        getBinding().inputName.setText(builder);
        // Moves the cursor to the end, because setText would otherwise reset its position after
        // the reformatting.
        getBinding().inputName.setSelection(builder.length());
        getBinding().inputName.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    protected void onDestroy() {
        // Detaches the watcher before the base class tears down the activity.
        getBinding().inputName.removeTextChangedListener(this);
        super.onDestroy();
    }
}
