/*
 * Keeps the auto popup rules and decides which of them apply to a page. Rules come from two
 * places: the list given to updateRuleList, and a JSON copy stored under "popup_window_rule_list".
 * getRulesForPage and markRuleShown merge the two on every call. onConditionValue is fed metric
 * values and marks the matching in-memory conditions as finished. When any condition changes, it
 * asks the current activity to re-check its popups and stores the trigger time 1 rules that have
 * finished conditions. getRulesForPage returns only rules that have a satisfied condition group,
 * list the page, have trigger time 0 and are not yet marked shown.
 */
package com.dravetra.dravetra.autopup.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.dravetra.dravetra.App;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.facebook.react.BaseAsyncReactActivity;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AutoPopupWindowManager {

    /**
     * Raw list of RuleListBean set by updateRuleList. It is null until then, or after a null or
     * failed update. onConditionValue changes its condition beans in place, so the finish flags
     * live here.
     */
    private List ruleList;

    /**
     * 获取实例
     */
    public static AutoPopupWindowManager getInstance() {
        return AutoPopupWindowManagerHolder.INSTANCE;
    }
    public static class AutoPopupWindowManagerHolder {
        private static final AutoPopupWindowManager INSTANCE = new AutoPopupWindowManager();
    }

    private AutoPopupWindowManager() {
    }

    /**
     * 获取符合当前页面的规则
     */
    public List getRulesForPage(Integer pageId) {
        // Merged working list: in-memory rules first, then rules decoded from the stored JSON.
        // Both copies are added, so a rule present in both is evaluated twice and may appear twice
        // in the result.
        List ruleList = new ArrayList();

        // 全局临时变量
        if (this.ruleList != null && this.ruleList.size() > 0) {
            ruleList.addAll(this.ruleList);
        }
        try {
            // 本地缓存
            String popupRuleListStr = SPUtil.getInstance().getString("popup_window_rule_list");
            // A missing or empty cache string skips decoding. A decode failure is caught and
            // printed, which leaves only the in-memory rules.
            if (!TextUtils.isEmpty(popupRuleListStr)) {
                Type resultType = new TypeToken<List<PopupWindowRuleListBean.RuleListBean>>() {}.getType();
                List<PopupWindowRuleListBean.RuleListBean> temp_rule = new Gson().fromJson(popupRuleListStr, resultType);
                if (temp_rule != null && temp_rule.size() > 0) {
                    ruleList.addAll(temp_rule);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        List result_rule = new ArrayList();
        if (ruleList.size() > 0) {
            // Rules with a satisfied condition group, filtered by page afterwards.
            List finishRuleList = new ArrayList();
            // 每条规则中的所有条件是否均已达成
            for (PopupWindowRuleListBean.RuleListBean bean : (List<PopupWindowRuleListBean.RuleListBean>) ruleList) {
                // A rule with no conditions never hits.
                if (bean.getRuleConditions() == null || bean.getRuleConditions().size() <= 0) {
                    continue;
                }

                // 连接符为 1 时开始新的分组
                List conditionsGroupList = new ArrayList();
                // Conditions are split into groups: a condition with conjunction 1 opens a new
                // group, and any other value joins the current one. Conditions inside a group must
                // all be finished, and one finished group is enough. Example: A, B(1), C(0) gives
                // [A] and [B, C], so the rule hits if A is finished, or if both B and C are.
                List itemList = new ArrayList();
                conditionsGroupList.add(itemList);
                // The first condition always seeds the first group, so its own conjunction is
                // never read.
                itemList.add(bean.getRuleConditions().get(0));
                for (int i = 1; i < bean.getRuleConditions().size(); i++) {
                    PopupWindowRuleListBean.RuleConditionsBean conditionBean = bean.getRuleConditions().get(i);
                    if (conditionBean.getConjunction() != null && conditionBean.getConjunction().equals(1)) {
                        itemList = new ArrayList();
                        conditionsGroupList.add(itemList);
                    }
                    itemList.add(bean.getRuleConditions().get(i));
                }

                if (conditionsGroupList.size() > 0) {
                    boolean isComplete = true;
                    for (List conditionList : (List<List>) conditionsGroupList) {
                        // Reset for each group. After the loop the flag is true for the first
                        // satisfied group, or false from the last group when none is satisfied.
                        isComplete = true;
                        // 判断是否已经全部满足
                        for (PopupWindowRuleListBean.RuleConditionsBean conditionBean : (List<PopupWindowRuleListBean.RuleConditionsBean>) conditionList) {
                            // Only isFinish 0 counts as unmet; onConditionValue sets it to 1, and
                            // any other value also counts as met here.
                            if (conditionBean.getIsFinish() == 0) {
                                isComplete = false;
                                break;
                            }
                        }
                        // 区块命中，直接跳出区块循环
                        if (isComplete) {
                            break;
                        }
                    }
                    // 任一区块命中即规则命中
                    if (isComplete) {
                        finishRuleList.add(bean);
                    }
                }

            }
            // 找到对应页面需要展示的 规则
            if (finishRuleList.size() != 0) {
                for (PopupWindowRuleListBean.RuleListBean bean : (List<PopupWindowRuleListBean.RuleListBean>) finishRuleList) {
                    // Rules without effective page ids are never returned.
                    if (bean.getEffectivePageIds() == null || bean.getEffectivePageIds().size() <= 0) {
                        continue;
                    }
                    for (Integer id : bean.getEffectivePageIds()) {
                        // Only rules with trigger time 0 that are not yet marked shown qualify. A
                        // rule listing the same page id twice is added twice.
                        if (id.equals(pageId) && bean.getTriggerTime() == 0 && !bean.isShow()) {
                            result_rule.add(bean);
                        }
                    }
                }
            }
        }

        // An empty list, not null, when nothing matches.
        return result_rule;
    }

    /**
     * 是否有 此条件
     */
    public boolean hasRuleCondition(Integer key) {
        // Checks only the in-memory list, not the cached JSON, and stops at the first condition
        // whose key equals the given one. Returns false when the list is null or empty.
        boolean has = false;

        // 临时变量
        if (ruleList != null && ruleList.size() > 0) {
            for (PopupWindowRuleListBean.RuleListBean bean : (List<PopupWindowRuleListBean.RuleListBean>) ruleList) {
                if (bean != null && bean.getRuleConditions() != null && bean.getRuleConditions().size() > 0) {
                    for (PopupWindowRuleListBean.RuleConditionsBean condition : bean.getRuleConditions()) {
                        if (condition.getConditionKey() != null && condition.getConditionKey().equals(key)) {
                            has = true;
                            break;
                        }
                    }
                    if (has) {
                        break;
                    }
                }
            }
        }

        return has;
    }

    /**
     * 设置规则列表
     */
    public void updateRuleList(PopupWindowRuleListBean data) {
        try {
            if (data != null) {
                // Null data clears the list, and an exception from getRuleList also leaves it
                // null.
                ruleList = data.getRuleList();
            } else {
                ruleList = null;
            }
        } catch (Exception e) {
            ruleList = null;
        }

    }

    /**
     * 规则已经展示
     */
    public void markRuleShown(int ruleId) {
        // Same merge as getRulesForPage. The in-memory beans are added by reference, so setting
        // show on them also changes the list this manager holds.
        List ruleList = new ArrayList();
        List<PopupWindowRuleListBean.RuleListBean> cachedRules = null;

        // 全局临时变量
        if (this.ruleList != null && this.ruleList.size() > 0) {
            ruleList.addAll(this.ruleList);
        }
        try {
            // 本地缓存
            String popupRuleListStr = SPUtil.getInstance().getString("popup_window_rule_list");
            if (!TextUtils.isEmpty(popupRuleListStr)) {
                Type resultType = new TypeToken<List<PopupWindowRuleListBean.RuleListBean>>() {}.getType();
                List<PopupWindowRuleListBean.RuleListBean> temp_rule = new Gson().fromJson(popupRuleListStr, resultType);
                if (temp_rule != null && temp_rule.size() > 0) {
                    ruleList.addAll(temp_rule);
                    // Kept separately so that only the decoded cache rules are written back.
                    cachedRules = temp_rule;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (ruleList.size() > 0) {
            // 每条规则
            for (PopupWindowRuleListBean.RuleListBean bean : (List<PopupWindowRuleListBean.RuleListBean>) ruleList) {
                // Matches by id among trigger time 0 rules only. Every matching entry, in memory
                // or cached, is flagged.
                if (ruleId == bean.getId() && bean.getTriggerTime() == 0) {
                    bean.setShow(true);
                }
            }
        }
        // 缓存中的规则需写回，标记才会生效
        if (cachedRules != null) {
            // Written only when the cache held rules; flags on the in-memory rules are not
            // persisted by this call.
            SPUtil.getInstance().putString("popup_window_rule_list", new Gson().toJson(cachedRules));
        }

    }

    /**
     * 数值回调
     */
    public boolean onConditionValue(Integer key, int value) {
        // Returns true without doing anything when no rules were set or the key is null.
        if (ruleList != null && key != null) {
            // isComplete turns false when any still-unfinished condition with this key fails its
            // test. hasChange records whether any condition was newly finished.
            boolean isComplete = true;
            boolean hasChange = false;
            List tempList = new ArrayList();
            // 每条规则
            for (int i = 0; i < ruleList.size(); i++) {
                PopupWindowRuleListBean.RuleListBean bean = (PopupWindowRuleListBean.RuleListBean) ruleList.get(i);
                if (null == bean.getRuleConditions()) {
                    continue;
                }
                // 判断指标是否相同
                for (PopupWindowRuleListBean.RuleConditionsBean conditionBean : bean.getRuleConditions()) {
                    // Only EQUAL and GREATER_THAN_OR_EQUAL are evaluated; any other symbol leaves
                    // the condition unfinished and counts as not met. Example: value 5 finishes a
                    // GREATER_THAN_OR_EQUAL 3 condition but not an EQUAL 3 one. Finished
                    // conditions are never reset here.
                    if (conditionBean.getConditionKey().equals(key) && conditionBean.getIsFinish() != 1) {// 未满足
                        // 判断是否已经满足
                        if ((TextUtils.equals(conditionBean.getConditionOperationSymbols(), "EQUAL") && value == conditionBean.getConditionValue()) ||
                                (TextUtils.equals(conditionBean.getConditionOperationSymbols(), "GREATER_THAN_OR_EQUAL") && value >= conditionBean.getConditionValue())) {
                            conditionBean.setIsFinish(1);
                            // 发生变化
                            hasChange = true;
                        } else {
                            isComplete = false;
                        }
                    }
                }
                // 触发时机为 1 的规则，有已满足的条件时暂存
                if (bean.getTriggerTime() == 1) {
                    // Collected for every trigger time 1 rule, but the list is stored only when
                    // some condition changed in this call.
                    boolean hasFinished = false;
                    // 判断是否有已满足的条件
                    for (PopupWindowRuleListBean.RuleConditionsBean conditionBean : bean.getRuleConditions()) {
                        if (conditionBean.getIsFinish() == 1) {
                            hasFinished = true;
                            break;
                        }
                    }
                    if (hasFinished) {
                        tempList.add(bean);
                    }
                }
            }
            // 强制刷新页面
            if (hasChange) {
                // Asks the foreground activity to re-check its popups. An activity that matches
                // several of these types gets every matching call.
                Activity currentActivity = App.getInstance().getCurrentActivity();
                if (currentActivity instanceof BaseAbsActivity) {
                    ((BaseAbsActivity) currentActivity).checkAutoPopupConditions();
                }
                if (currentActivity instanceof BaseAsyncReactActivity) {
                    ((BaseAsyncReactActivity) currentActivity).checkAutoPopupConditions();
                }
                if(currentActivity instanceof MainActivity){
                    ((MainActivity) currentActivity).checkFragmentPopup();
                }
                // Overwrites the stored temp list with the trigger time 1 rules that have at least
                // one finished condition.
                SPUtil.getInstance().putString("popup_window_rule_list_temp", new Gson().toJson(tempList));
            }

            // True only when every unfinished condition with this key was met, which includes the
            // case where none matched.
            return isComplete;
        }
        // Same true result when there are no rules or no key.
        return true;
    }


}
