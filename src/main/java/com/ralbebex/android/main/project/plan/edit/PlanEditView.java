/*
 * Declares the save, discard and update calls the plan edit screen makes, each taking a map of
 * request parameters.
 */
package com.ralbebex.android.main.project.plan.edit;

import java.util.HashMap;

public interface PlanEditView {

    /**
     * 保存以重复方式执行的计划
     */
    void saveRepeatPlan(HashMap<String, Object> params);

    void discardPlan(HashMap<String, Object> params);

    /**
     * 更新计划
     */
    void updatePlan(HashMap<String, Object> params);
}
