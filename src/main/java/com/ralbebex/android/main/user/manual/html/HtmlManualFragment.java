/*
 * Displays the manual as a web page embedded through AgentWeb. newInstance() stores an optional
 * manual bean in the arguments. setupView() reads the bean back, then builds the web view inside
 * the binding's root layout. The web view loads a fixed page with the default progress indicator.
 */
package com.ralbebex.android.main.user.manual.html;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.ralbebex.android.binding.RootLinearLayoutBinding;
import com.ralbebex.android.main.user.manual.ManualHost;
import com.ralbebex.common.base.BaseFragment;
import com.ralbebex.common.base.BasePresenter;
import com.ralbebex.common.bean.UserManualBean;
import com.ralbebex.lampremote.R;

public class HtmlManualFragment extends BaseFragment<BasePresenter, RootLinearLayoutBinding> {

    public static HtmlManualFragment newInstance(UserManualBean userManual) {
        Bundle args = new Bundle();
        // Null is accepted here; ManualActivity passes null.
        args.putParcelable("user_manual_bean", userManual);
        HtmlManualFragment fragment = new HtmlManualFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_html_manual;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only activities implementing ManualHost are cast; other contexts attach without error.
        if (context instanceof ManualHost) {
            ManualHost host = (ManualHost) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected void setupView() {
        // getArguments() is non-null for instances made by newInstance(). An instance created
        // another way would fail here.
        UserManualBean manual = getArguments().getParcelable("user_manual_bean");
        loadManualPage();
    }

    /**
     * 加载页面
     */
    private void loadManualPage() {
        AgentWeb.with(this)
                .setAgentWebParent(getBinding().rootLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go("https://v.youku.com/v_show/id_XNDA4MTk0MzA4MA==.html?spm=a2h0k.11417342.soresults.dtitle");
    }
}
