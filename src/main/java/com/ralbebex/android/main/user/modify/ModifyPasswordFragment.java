/*
 * Collects a username, the old password and a new password typed twice, checks them in order, and
 * asks the server to change the password. Each check stops at the first failing field, sets that
 * field's error and moves focus to it. Only after all checks pass is the request enqueued through
 * ApiClient. On success the new password is saved locally and the host activity closes.
 */
package com.ralbebex.android.main.user.modify;

import android.text.TextUtils;
import android.view.View;

import com.ralbebex.android.binding.FormBaseBinding;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;
import com.ralbebex.common.preference.PrefUtils;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

public class ModifyPasswordFragment extends BaseFragment<BasePresenter, FormBaseBinding> implements View.OnClickListener {

    public static ModifyPasswordFragment newInstance() {
        return new ModifyPasswordFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_password;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void setupView() {
        getBinding().submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks from any view whose id is not this one are ignored.
        if (view.getId() != R.id.btn_reset_psw) {
            return;
        }
        // All four fields are trimmed, so surrounding spaces are never sent or compared.
        String username = getBinding().fourthInput.getText().toString().trim();
        String oldPsw = getBinding().thirdInput.getText().toString().trim();
        String password = getBinding().firstInput.getText().toString().trim();
        String repeatPsw = getBinding().secondInput.getText().toString().trim();

        if (TextUtils.isEmpty(username)) {
            getBinding().fourthInput.requestFocus();
            getBinding().fourthInput.setError(getString(R.string.user_name_cannot_be_empty));
            return;
        }
        if (TextUtils.isEmpty(oldPsw)) {
            getBinding().thirdInput.requestFocus();
            getBinding().thirdInput.setError(getString(R.string.password_invalid));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            getBinding().firstInput.requestFocus();
            getBinding().firstInput.setError(getString(R.string.password_invalid));
            return;
        }
        String pswRuleStr = "^\\d{6,16}";

        // String.matches needs the whole string to fit the pattern. A password made only of 6 to
        // 16 digits, such as "123456", is refused here. "abc123" or a 17-digit string continues to
        // the next check.
        boolean isMatch = password.matches(pswRuleStr);
        if (isMatch) {
            getBinding().firstInput.setError(getString(R.string.err_psw_rule));
            getBinding().firstInput.requestFocus();
            return;
        }
        // Compares the trimmed values by content, so the repeat must equal the new password
        // character for character.
        if (!TextUtils.equals(password, repeatPsw)) {
            getBinding().secondInput.setError(getString(R.string.err_two_psw_not_match));
            getBinding().secondInput.requestFocus();
            return;
        }
        // The fragment's hashCode is passed as the first argument, and the callback runs only when
        // the request completes.
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().modifyUserPassword(username, oldPsw, password), new ResultCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                // Code 0 is success. Any other code shows the server message and keeps the form
                // open.
                if (code == 0) {
                    Tip.success(msg);
                    // Stores the new password under key "08" before closing the activity.
                    PrefUtils.putString("08", password);
                    getActivity().finish();
                } else {
                    Tip.error(msg);
                }
            }
        });
    }
}
