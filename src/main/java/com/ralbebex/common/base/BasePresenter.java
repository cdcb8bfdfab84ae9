package com.ralbebex.common.base;

import com.ralbebex.common.network.ApiClient;

/**
 * Holds the view only between attachView and detachView; getView returns null outside that window.
 * Requests are keyed by this presenter's hashCode.
 */
public abstract class BasePresenter<T extends BaseView> {

    private T view;

    /**
     * 关联并初始化组件
     *
     * @param view BaseView对象
     */
    void attachView(T view) {
        this.view = view;
    }

    public T getView() {
        return view;
    }

    /**
     * 加载初始数据。在 Activity 或 Fragment 视图元素创建完成后被调用。
     */
    protected void loadData() {

    }

    /**
     * 取消所有网络请求
     */
    void cancelRequests() {
        ApiClient.cancelCallbacks(hashCode());
    }

    /**
     * 由 BaseView 通知解除关联时的回调
     */
    protected void onDetachView() {

    }

    /**
     * 解除绑定组件
     * 我们可以在此处释放所持有的 BaseView 引用、停止监听、释放持有的数据源引用等操作
     */
    void detachView() {
        // onDetachView runs while the view reference is still set.
        onDetachView();
        view = null;
    }

}
