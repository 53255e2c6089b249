/*
 * Request entry that pairs one filter condition code with the values selected for it.
 * conditionValue starts as an empty list so values can be added straight away, but the setter may
 * swap in any list, null included.
 */
package com.dravetra.dravetra.core.bean;

import java.util.ArrayList;
import java.util.List;

public class CollectionFilterReqBean {

    /**
     * 筛選ID
     */
    private int conditionCode;
    /**
     * 筛選条件值
     */
    private List<String> conditionValue = new ArrayList<>();

    public int getConditionCode() {
        return conditionCode;
    }

    public List<String> getConditionValue() {
        return conditionValue;
    }

    public void setConditionCode(int conditionCode) {
        this.conditionCode = conditionCode;
    }

    public void setConditionValue(List<String> conditionValue) {
        this.conditionValue = conditionValue;
    }
}
