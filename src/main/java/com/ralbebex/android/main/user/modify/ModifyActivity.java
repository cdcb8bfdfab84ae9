/*
 * Opens a toolbar screen for editing the user's name or password, chosen by an int extra. start()
 * puts a title and a type in the intent. initView() sets the title, builds the matching fragment
 * and adds it to the content container only when the container is empty.
 */
package com.ralbebex.android.main.user.modify;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ralbebex.android.binding.ToolbarFrameBinding;
import com.ralbebex.common.base.BaseActivity;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.lampremote.R;

public class ModifyActivity extends BaseActivity<BasePresenter, ToolbarFrameBinding> {

    public static void start(Context from, String title, int type) {
        Intent intent = new Intent(from, ModifyActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        from.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        initToolbar(true);
        String title = getIntent().getStringExtra("title");
        int type = getIntent().getIntExtra("type", 0);
        // A null or empty title is replaced by the default edit-user-info string.
        setTitle(TextUtils.isEmpty(title) ? getString(R.string.edit_user_info) : title);
        BaseFragment fragment = null;
        // 0 selects the username form and 1 the password form; any other value leaves fragment
        // null.
        switch (type) {
            case 0:
                fragment = ModifyUsernameFragment.newInstance();
                break;
            case 1:
                fragment = ModifyPasswordFragment.newInstance();
                break;
        }
        // After recreation the restored fragment already sits in the container. The newly built
        // fragment is then discarded rather than added on top.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
    }
}
