/*
 * Single-method callback that hands the implementer one string through onPlanListChanged.
 */
package com.ralbebex.common.listener;

/**
 * 包含String参数的接口
 */
public interface RunningPlanListListener {
    void onPlanListChanged(String s);
}
