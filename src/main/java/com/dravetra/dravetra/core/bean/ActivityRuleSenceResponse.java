/*
 * Pairs a scene flag and an event string with one nested ActivityRuleResponse.
 */
package com.dravetra.dravetra.core.bean;

public class ActivityRuleSenceResponse {

    /**
     * Both string fields are stored unvalidated.
     */
    private String sceneFlag;
    private String activityEvent;
    /**
     * Null until set, so reading rule fields through it needs a null check first.
     */
    private ActivityRuleResponse activityRuleInfo;

    public String getActivityEvent() {
        return activityEvent;
    }

    public ActivityRuleResponse getActivityRuleInfo() {
        return activityRuleInfo;
    }

    public String getSceneFlag() {
        return sceneFlag;
    }

    public void setActivityEvent(String activityEvent) {
        this.activityEvent = activityEvent;
    }

    public void setActivityRuleInfo(ActivityRuleResponse activityRuleInfo) {
        this.activityRuleInfo = activityRuleInfo;
    }

    public void setSceneFlag(String sceneFlag) {
        this.sceneFlag = sceneFlag;
    }
}
