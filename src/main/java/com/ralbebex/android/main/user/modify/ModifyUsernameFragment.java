/*
 * Sends a username change to the server and spreads the new name through the app on success.
 * onClick() reads three fields, checks only the username and enqueues the request. When the server
 * returns code 0, it posts an event carrying the name, writes the name to two preference stores
 * and closes the host activity.
 */
package com.ralbebex.android.main.user.modify;

import android.text.TextUtils;
import android.view.View;

import com.ralbebex.android.binding.ResetPasswordLayoutBinding;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.network.ResultCallback;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.common.util.EventBusHelper;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.preference.PrefUtils;
import com.ralbebex.common.widget.Tip;
import com.ralbebex.lampremote.R;

public class ModifyUsernameFragment extends BaseFragment<BasePresenter, ResetPasswordLayoutBinding> implements View.OnClickListener {

    public static ModifyUsernameFragment newInstance() {
        return new ModifyUsernameFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_username;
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
        // The other two fields are trimmed and sent as entered, without local checks.
        String password = getBinding().pswAgainEdit.getText().toString().trim();
        // Declared final so the result callback can still use the name after the request returns.
        final String username = getBinding().pswEdit.getText().toString().trim();
        String repassword = getBinding().oldPswEdit.getText().toString().trim();

        if (TextUtils.isEmpty(username)) {
            getBinding().pswEdit.setError(getString(R.string.user_name_cannot_be_empty));
            getBinding().pswEdit.requestFocus();
            return;
        }
        // Names of one to five characters stop here; six or more, such as "abcdef", pass.
        if (username.length() < 6) {
            getBinding().pswEdit.setError(getString(R.string.user_name_too_short));
            getBinding().pswEdit.requestFocus();
            return;
        }
        ApiClient.enqueueHttpResult(hashCode(), ApiClient.getService().modifyUsername(password, username, repassword), new ResultCallback<String>() {
            @Override
            public void onResult(int code, String msg, String data) {
                if (code == 0) {
                    Tip.success(msg);
                    // Listeners on the event bus receive the new name before this screen closes.
                    EventBusHelper.post(new EventMessage(6, username));
                    // The name is saved twice: under key "10" in Preferences and under "07" in
                    // PrefUtils, which are separate stores.
                    Preferences.putString("10", username);
                    PrefUtils.putString("07", username);
                    getActivity().finish();
                } else {
                    Tip.error(msg);
                }
            }
        });
    }
}
