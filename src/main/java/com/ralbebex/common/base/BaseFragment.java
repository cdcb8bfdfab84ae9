/*
 * Base for data-binding fragments with an optional presenter, following the same pattern as
 * BaseActivity. onCreateView creates the binding and presenter; onViewCreated attaches the
 * presenter, runs setupView and calls loadData. Push listeners are registered either once for the
 * view's life (mode 80) or only while the fragment is visible to the user (mode 81, the default).
 * onStart and onStop replay visibility, so visible-mode listeners stop while the fragment is
 * stopped. Loading indicators are delegated to the host, which must be a BaseActivity.
 */
package com.ralbebex.common.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralbebex.common.network.ApiClient;
import com.ralbebex.common.util.EventBusHelper;

public abstract class BaseFragment<P extends BasePresenter, V extends ViewDataBinding> extends Fragment implements BaseView{

    private V binding;
    private P presenter;
    /**
     * True while visible-mode listeners are registered, which keeps register and unregister calls
     * paired.
     */
    private boolean visibleNotified = false;
    /**
     * Visibility saved in onStop, so onStart can restore it.
     */
    private boolean wasVisible = false;
    /**
     * Read from the push_listen_mode argument; a value other than 80 or 81 registers no listeners
     * at all.
     */
    private int pushListenMode = 0;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected void initViews(View rootView) {}

    /**
     * Is EventBus to be used ?
     *
     * @return true if do, otherwise false.
     */
    protected boolean useEventBus() {
        return false;
    }


    /**
     * 开始监听推送时调用，子类可覆写以注册监听。
     */
    protected void registerEventListeners() {
    }


    /**
     * 停止监听推送时调用，子类可覆写以注销监听。
     */
    protected void unregisterEventListeners() {
    }

    /**
     * must called after {@link #initViews} has invoked
     **/
    protected abstract void setupView();

    public V getBinding() {
        return binding;
    }

    public P getPresenter() {
        if (presenter != null) {
            return presenter;
        }
        throw new UnsupportedOperationException("Please make sure that there was not null return " +
                "in method \"initPresenter()\", which use to instantiate one Presenter.");
    }

    public void showLoading(String message) {
        // Only a fragment the user can see opens the host's loading dialog.
        if (getUserVisibleHint()) {
            ((BaseActivity) getActivity()).showLoading(message);
        }
    }

    public void showLoading() {
        showLoading("");
    }

    public void hideLoading() {
        ((BaseActivity) getActivity()).hideLoading();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // A presenter kept from an earlier view is reused when the view is recreated.
        if (presenter == null) {
            presenter = createPresenter();
        }
        if(binding != null){
            return binding.getRoot();
        }
        // Falls back to the default Fragment behaviour when no binding was produced.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();

        initViews(view);
        // Set before setupView and the listener checks below, so an argument of 80 applies to
        // both; with no arguments the mode is 81.
        setPushListenMode(bundle != null ? bundle.getInt("push_listen_mode", 81) : 81);
        if (presenter != null) {
            presenter.attachView(this);
            setupView();
            presenter.loadData();
        } else {
            setupView();
        }

        if (pushListenMode == 80) {
            registerEventListeners();
        }

        if (useEventBus() && !EventBusHelper.isRegistered(this)) {
            EventBusHelper.register(this);
        }
    }

    /**
     * 重新开始时，若之前可见则再次通知可见
     */
    @Override
    public void onStart() {
        super.onStart();
        // wasVisible covers a fragment that onStop marked hidden; passing true re-registers
        // visible-mode listeners.
        if (getUserVisibleHint() || wasVisible) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void onStop() {
        // Saving the hint before hiding lets onStart decide whether to show the fragment again;
        // hiding unregisters visible-mode listeners while stopped.
        wasVisible = getUserVisibleHint();
        if (wasVisible) {
            setUserVisibleHint(false);
        }
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, hint changes are ignored; onStart replays the hint once the
        // binding is set.
        if (getBinding() == null) return;
        //可见性变化时注册和注销监听
        if (pushListenMode == 81) {
            if (isVisibleToUser) {
                // Repeated true hints register only once.
                if (!visibleNotified) {
                    visibleNotified = true;
                    //显示时才能注册
                    registerEventListeners();
                }
            } else {
                if (visibleNotified) {
                    visibleNotified = false;
                    //不显示时才能注销
                    unregisterEventListeners();
                }
            }
        }

    }

    @Override
    public void onDestroyView() {
        // The EventBus register and unregister methods are used in pairs.
        if (useEventBus() && EventBusHelper.isRegistered(this)) {
            EventBusHelper.unregister(this);
        }
        // Mode 80 listeners were registered in onViewCreated and are released together with the
        // view.
        if(pushListenMode == 80)
            unregisterEventListeners();
        //没有presenter的Fragment在此取消请求
        if(createPresenter() == null){
            ApiClient.cancelCallbacks(hashCode());
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {

        // Requests are cancelled before the presenter's view reference is cleared.
        if (presenter != null) {
            presenter.cancelRequests();
        }
        if (presenter != null) {

            presenter.detachView();
        }
        super.onDestroy();
    }


    /**
     * 设置推送在连接后是一直监听还是在页面可见时监听
     * @param mode 模式
     */
    public void setPushListenMode(int mode) {
        pushListenMode = mode;
    }

}
