/*
 * Runs the discovery container screen's network requests and local setting reads and writes
 * through mDataManager, handing results to the view. Most requests go through addExecute with a
 * ResponseListener that maps failures to null or false before calling a View method.
 * queryAutoPopupWindow fans out one request per popup rule, joins them with zip and picks a single
 * popup to show. queryActivitySwitch stores the switch data as JSON before telling the view, so
 * getActivitySwitchJson returns the new value once setActivitySwitchResult arrives.
 */
package com.dravetra.dravetra.ui.discovery;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.ActivitySwitchBean;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.HotSearchResponse;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.SiteConfigBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.bean.UserNewsLetterBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.google.gson.Gson;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoveryContainerPagePresenter extends BaseAbsPresenter<DiscoveryContainerPageContract.View> implements DiscoveryContainerPageContract.Presenter {

    /**
     * Picks at most one auto popup for the page: each rule in bean gets its own query, and among
     * the results the server allows to pop up, the one whose rule has the highest priority wins.
     */
    public void queryAutoPopupWindow(final String themeCode, final String pageType, final List<PopupWindowRuleListBean.RuleListBean> bean) {

        List<Flowable<?>> flowables = new ArrayList<>();
        for (PopupWindowRuleListBean.RuleListBean ruleListBean : bean) {
            // Sources are added in rule order, so zip hands back the results in that same order.
            flowables.add(mDataManager.queryAutoPopupWindow(themeCode, pageType, ruleListBean.getId()));
        }
        // zip emits one array once every source has produced an item; an error from any source
        // goes to onError, and an empty rule list gives zip no sources, so it emits no item.
        addExecute(Flowable.zip(flowables, new Function<Object[], AutoPopupWindowQueryBean>() {
            @Override
            public AutoPopupWindowQueryBean apply(Object[] objectArray) throws Exception {
                if (objectArray == null) {
                    return null;
                }
                List<AutoPopupWindowQueryBean> canPopupBean = new ArrayList<>();
                for (int i = 0; i < objectArray.length; i++) {
                    // Each element is taken to be a BaseBean_New wrapping an
                    // AutoPopupWindowQueryBean; a result counts only when it succeeded, allows
                    // popping up and carries a detail.
                    BaseBean_New data = (BaseBean_New) objectArray[i];
                    if (data.isSuccess() && data.getData() != null && ((AutoPopupWindowQueryBean) data.getData()).isCanPopup() && ((AutoPopupWindowQueryBean) data.getData()).getDetail() != null) {
                        canPopupBean.add((AutoPopupWindowQueryBean) data.getData());
                    }
                }
                // RxJava does not let a zip function return null, so this and the other null
                // returns reach onError as a NullPointerException, which reports ruleId 0 and a
                // null bean to the view.
                if (canPopupBean.size() == 0) {
                    return null;
                }
                List<AutoPopupWindowQueryBean> beanList = new ArrayList<>();
                // Indexes rules by id; with duplicate ids the later rule replaces the earlier one.
                Map<Integer, PopupWindowRuleListBean.RuleListBean> ruleListMap = new HashMap<>();
                for (int i = 0; i < bean.size(); i++) {
                    ruleListMap.put(bean.get(i).getId(), bean.get(i));
                }
                for (AutoPopupWindowQueryBean item : canPopupBean) {
                    // Results whose ruleId matches no rule are dropped; matches take that rule's
                    // priority, overwriting the priority on the returned bean.
                    if (ruleListMap.get(item.getRuleId()) != null) {
                        item.setPriority(ruleListMap.get(item.getRuleId()).getPriority());
                        beanList.add(item);
                    }
                }
                if (beanList.size() == 0) {
                    return null;
                }
                AutoPopupWindowQueryBean popupBean = null;
                for (AutoPopupWindowQueryBean item : beanList) {
                    // Strict less-than keeps the first of equal priorities: for priorities 3, 5, 5
                    // in rule order, the second result wins.
                    if (popupBean == null || popupBean.getPriority() < item.getPriority()) {
                        popupBean = item;
                    }
                }
                return popupBean;
            }
        }), new ResponseListener<AutoPopupWindowQueryBean>(mView) {
            @Override
            protected void onResponse(AutoPopupWindowQueryBean data) {
                // data is the winning bean, so its ruleId is passed on as switchNo.
                mView.queryPopupWindow(themeCode, pageType, data.getRuleId(), data);
            }

            @Override
            public void onError(Throwable e) {
                // 0 and null tell the view there is no popup to show, whether a request failed or
                // no rule qualified.
                mView.queryPopupWindow(themeCode, pageType, 0, null);
            }
        });
    }

    public void querySiteConf(final String type, String siteCode) {
        addExecute(mDataManager.querySiteConfig(type, siteCode), new ResponseListener<BaseBean_New<SiteConfigBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<SiteConfigBean> data) {
                if (data.isSuccess()) {
                    mView.querySiteConfResult(data.getData(), false);
                } else {
                    mView.querySiteConfResult(null, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only connect and unknown-host failures set connectionError, letting the view
                // tell network reachability failures from other errors.
                if (e instanceof ConnectException || e instanceof UnknownHostException) {
                    mView.querySiteConfResult(null, true);
                } else {
                    mView.querySiteConfResult(null, false);
                }
            }
        });
    }

    /**
     * popup is not sent anywhere; the listener holds it and hands it back with the newsletter
     * result, or with null on any failure.
     */
    public void queryUserNewsLetter(String siteCode, String channel, final TopPopInfoBean.PopupBean popup) {
        addExecute(mDataManager.queryUserNewsLetter(siteCode, channel), new ResponseListener<BaseBean_New<UserNewsLetterBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<UserNewsLetterBean> data) {
                if (data.isSuccess()) {
                    mView.queryUserNewsLetterResult(data.getData(), popup);
                } else {
                    mView.queryUserNewsLetterResult(null, popup);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.queryUserNewsLetterResult(null, popup);
            }
        });
    }

    public String getActivitySwitchJson() {
        return mDataManager.getActivitySwitchJson();
    }

    public boolean isWindowShown() {
        return mDataManager.isWindowShown();
    }

    public String getCurrentTheme() {
        return mDataManager.getCurrentTheme();
    }

    public boolean isLogin() {
        return mDataManager.isLogin();
    }

    /**
     * Live chat counts as enabled only when the stored switch equals the string "1"; a null switch
     * compares as false.
     */
    public boolean isLiveChatEnabled() {
        return TextUtils.equals(mDataManager.getLiveChatSwitch(), "1");
    }

    public String getSubscribeSwitchValue() {
        return mDataManager.getSubscribeSwitchValue();
    }

    public String getSubscribeSiteIds() {
        return mDataManager.getSubscribeSiteIds();
    }

    public void saveWindowShowState(String key, boolean value) {
        mDataManager.saveWindowShowState(key, value);
    }

    public void saveCurrentTheme(String value) {
        mDataManager.saveCurrentTheme(value);
    }

    public void saveThemeSwitchTime(long timestamp) {
        mDataManager.saveThemeSwitchTime(timestamp);
    }

    public void saveSideBarCloseTime(long timestamp) {
        mDataManager.saveSideBarCloseTime(timestamp);
    }

    public void saveSubscribePopupTime(long timestamp) {
        mDataManager.saveSubscribePopupTime(timestamp);
    }

    public void queryActivitySwitch(String siteCode) {
        addExecute(mDataManager.getActivitySwitch(siteCode), new ResponseListener<BaseBean_New<ActivitySwitchBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<ActivitySwitchBean> data) {
                if (data.isSuccess() && data.getData() != null) {
                    // The switch data is kept as Gson JSON; an empty string is stored on failure
                    // so the previous value is overwritten.
                    mDataManager.saveActivitySwitchJson(new Gson().toJson(data.getData()));
                } else {
                    mDataManager.saveActivitySwitchJson("");
                }
                // The view is notified only after saving, so it can read the new JSON through
                // getActivitySwitchJson.
                mView.setActivitySwitchResult();
            }

            @Override
            public void onError(Throwable e) {
                mDataManager.saveActivitySwitchJson("");
                mView.setActivitySwitchResult();
            }
        });
    }

    /**
     * No onError is overridden here, so failures are handled by whatever ResponseListener does by
     * default.
     */
    public void attendCustomize(String siteCode) {
        addExecute(mDataManager.attendCustomize(siteCode), new ResponseListener<BaseBean_New<Boolean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Boolean> data) {
                // The null check comes before the Boolean unboxing; true is reported only for a
                // successful response whose data is true.
                if (data.isSuccess() && data.getData() != null && data.getData()) {
                    mView.attendCustomizeResult(true);
                } else {
                    mView.attendCustomizeResult(false);
                }
            }
        });
    }

    public void querySearchAssociative(String key) {
        addExecute(mDataManager.getSearchAssociative(key), new ResponseListener<BaseBean_New<HotSearchResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<HotSearchResponse> data) {
                // A null list tells the view there are no suggestions, both on failure and when
                // the response has no data.
                if (data.isSuccess() && data.getData() != null) {
                    mView.setSearchAssociative(data.getData().getList());
                } else {
                    mView.setSearchAssociative(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.setSearchAssociative(null);
            }
        });
    }

    public void queryServerTimestamp(final AutoPopupWindowQueryBean.DetailBean detailBean, final Integer switchNo) {
        addExecute(mDataManager.getServerTimestamp(), new ResponseListener<BaseBean_New<Long>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Long> data) {
                // The time comes from the envelope's timeStamp string, not from getData();
                // Long.parseLong throws on a null or non-numeric value.
                mView.setServerTimestamp(detailBean, switchNo, Long.parseLong(data.getTimeStamp()));
            }

            @Override
            public void onError(Throwable e) {
                mView.setServerTimestamp(detailBean, switchNo, null);
            }
        });
    }

    /**
     * Sends the popup record and ignores the response; the view gets no callback from onResponse.
     */
    public void submitPopupRecord(String siteCode, String pageType, Integer id) {
        addExecute(mDataManager.reportPopupAction(siteCode, pageType, id), new ResponseListener<BaseBean_New<Object>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Object> data) {
            }
        });
    }
}
