/*
 * Single-method callback that hands the implementer one string through onPlanChanged.
 */
package com.ralbebex.common.listener;

/**
 * 包含String参数的接口
 *
 */
public interface RunningPlanItemListener {
    void onPlanChanged(String s);
}
