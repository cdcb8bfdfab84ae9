/*
 * Shows and edits the signed-in user's profile: setupView fills the name, phone line and avatar
 * from stored preferences and sends taps on six views to onClick. onClick opens the image picker,
 * the modify screens, an unbind dialog that asks for the password, or logs out. Picker results
 * come back through onActivityResult, which saves the chosen path and posts an event. The
 * presenter makes the network calls and calls onUnbindSuccess back, and username changes made
 * elsewhere arrive through the EventBus subscriber.
 */
package com.ralbebex.android.main.v1;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.ralbebex.android.binding.UserBaseBinding;
import com.ralbebex.android.main.MainActivity;
import com.ralbebex.android.main.setting.SettingActivity;
import com.ralbebex.android.main.user.modify.ModifyActivity;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.base.ProjectListView;
import com.ralbebex.common.network.i.NetworkManager;
import com.ralbebex.common.util.EventBusHelper;
import com.ralbebex.common.util.EventMessage;
import com.ralbebex.common.util.ImageLoaderUtils;
import com.ralbebex.common.util.Preferences;
import com.ralbebex.common.widget.dialog.TextInputDialog;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoFragment extends BaseFragment<UserInfoPresenter, UserBaseBinding> implements View.OnClickListener,ProjectListView {

    /**
     * Built on the first unbind tap and reused afterwards, so onUnbindSuccess can dismiss the same
     * instance.
     */
    private TextInputDialog unbindPhoneDialog;

    public static UserInfoFragment newInstance() {
        return new UserInfoFragment();
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void reset() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片选择器返回结果
        if (resultCode == 1004) {
            // Request code 9 matches the startActivityForResult call in onClick, so only the
            // avatar picker's result is handled; a null intent is ignored.
            if (data != null && requestCode == 9) {
                // Only the first picked item is used; a missing or empty list leaves the avatar
                // unchanged.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && !images.isEmpty()) {
                    ImageLoaderUtils.loadImage(images.get(0).path, getBinding().userSivAvatar);
                    // Written under the same key setupView reads with loadAvatar, so the new
                    // avatar is shown again whenever the view is rebuilt.
                    Preferences.putString("11", images.get(0).path);
                    //通知头像已更新
                    EventBusHelper.post(new EventMessage<>(7, ""));
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_siv_avatar:
                //配置图片选择器
                ImagePicker.getInstance().b(false);
                ImagePicker.getInstance().a(true);
                ImagePicker.getInstance().c(false);
                ImagePicker.getInstance().d(500);
                ImagePicker.getInstance().e(500);
                Intent intent = new Intent(getContext(), ImageGridActivity.class);
                startActivityForResult(intent, 9);
                break;
            case R.id.user_tv_modify_name:
                // Both rows open ModifyActivity and differ only in the title and the trailing
                // argument, 0 or 1.
                ModifyActivity.start(getContext(), getString(R.string.modify_username), 0);
                break;
            case R.id.user_tv_modify_psw:
                ModifyActivity.start(getContext(), getString(R.string.reset_password), 1);
                break;
            case R.id.user_tv_unbing_phone:
                if (unbindPhoneDialog == null) {
                    unbindPhoneDialog = new TextInputDialog(getContext());
                    unbindPhoneDialog.setTopTitle(R.string.tip)
                            .setMessage("此功能用于解除当前账号与本手机的绑定关系，以便于用户更换新手机，否则不能在其他手机登录本应用，是否解除？")
                            .setHint(R.string.please_enter_password)
                            .setInputFilter(R.string.password_should_not_be_empty, s -> !TextUtils.isEmpty(s))
                            .setConfirmButtonColor(R.color.textRed)
                            .setConfirmButton(R.string.confirm, text -> {
                                // onUnbindSuccess dismisses this dialog once the presenter reports
                                // that the server accepted the request.
                                getPresenter().unbindPhone(text);
                            })
                            .setNegativeButton(R.string.cancel, null);
                }
                unbindPhoneDialog.show();
                break;
            case R.id.user_btn_logout:
                // The logout request has no callback, so the session is marked ended locally at
                // once, without waiting for the server's reply.
                getPresenter().logout();
                NetworkManager.getInstance().notifySessionChanged(false);
                break;
            case R.id.tv_setting:
                SettingActivity.start(getContext());
                break;
        }
    }

    /**
     * Runs on the main thread because it writes to a view; events with any code other than 6 are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventModifyUsername(EventMessage<String> eventMessage) {
        //用户名已修改
        if (eventMessage.getCode() == 6) {
            getBinding().userTvName.setText(eventMessage.getData());
        }
    }

    public void onUnbindSuccess() {
        // Relies on the dialog existing, which holds because the unbind request is only sent from
        // its confirm button.
        unbindPhoneDialog.dismiss();
        // A successful unbind ends the session the same way logout does.
        NetworkManager.getInstance().notifySessionChanged(false);
    }

    @Override
    protected void setupView() {
        getBinding().includeToolbar.toolbar.setTitle(getString(R.string.user_info));
        // Inside MainActivity the toolbar drives the navigation drawer; in any other host it
        // becomes the action bar, with an up arrow that acts as Back.
        if (getActivity() instanceof MainActivity) {
            setupDrawerToggle();
        } else {
            setHasOptionsMenu(true);
            ((AppCompatActivity)getActivity()).setSupportActionBar(getBinding().includeToolbar.toolbar);
            ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getBinding().includeToolbar.toolbar.setNavigationOnClickListener(v->{
                getActivity().onBackPressed();
            });
        }
        getBinding().userSivAvatar.setOnClickListener(this);
        getBinding().userTvModifyName.setOnClickListener(this);
        getBinding().userTvModifyPsw.setOnClickListener(this);
        getBinding().userTvUnbingPhone.setOnClickListener(this);
        getBinding().userBtnLogout.setOnClickListener(this);
        getBinding().tvSetting.setOnClickListener(this);
        // A missing or empty value under "09" hides the phone line entirely instead of showing a
        // bare label.
        String phone = Preferences.getStringOrEmpty("09");
        if (TextUtils.isEmpty(phone)) {
            getBinding().userTvPhone.setVisibility(View.GONE);
        } else {
            getBinding().userTvPhone.setText(getString(R.string.phone_num) + getString(R.string.colon) + phone);
        }
        getBinding().userTvName.setText(Preferences.getStringOrEmpty("10"));
        // Reads the key that onActivityResult writes, with an empty default when no avatar has
        // been chosen.
        ImageLoaderUtils.loadAvatar(Preferences.getString("11", ""), getBinding().userSivAvatar);

    }
    /**
     * Links the host activity's main_drawer to this fragment's toolbar so the toolbar's navigation
     * icon opens and closes the drawer; syncState sets the icon to match the drawer's current
     * state.
     */
    private void setupDrawerToggle() {
        DrawerLayout drawer = (DrawerLayout) getActivity().findViewById(R.id.main_drawer);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getActivity(), drawer, getBinding().includeToolbar.toolbar, R.string.drawerOpen, R.string.drawerClose) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                drawer.closeDrawer(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                drawer.openDrawer(drawerView);
            }
        };

        drawer.addDrawerListener(toggle);
        toggle.syncState();
    }
}
