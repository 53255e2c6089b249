/*
 * Presenter for the home screen. It turns DataManager calls into asynchronous requests through
 * addExecute and reports each outcome to the view through HomeContract.View callbacks. Most
 * request methods map both unsuccessful responses and errors to a null or false result, so the
 * view always gets a callback. It also wraps plain DataManager getters and setters for stored
 * flags, theme, timestamps and switch values. mDataManager is inherited and must be injected
 * before any method is called.
 */
package com.dravetra.dravetra.ui.home.home;

import android.text.TextUtils;

import com.dravetra.dravetra.core.analysis.ARMS;
import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.ActivitySwitchBean;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.HotSearchResponse;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean.RuleListBean;
import com.dravetra.dravetra.core.bean.SiteConfigBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.bean.UserNewsLetterBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.google.gson.Gson;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenter extends BaseAbsPresenter<HomeContract.View> implements HomeContract.Presenter{

    /**
     * Fires one popup query per rule and waits for all of them via Flowable.zip. The zip emits
     * once, after every source has produced its response. If any single request errors, the whole
     * zip errors and onError reports rule id 0 with no bean.
     */
    public void queryAutoPopupWindow(String siteId, String locale, List<RuleListBean> dataBean) {
        List<Publisher<BaseBean_New<AutoPopupWindowQueryBean>>> publishers = new ArrayList<>();
        for (RuleListBean item : dataBean) {
            Flowable<BaseBean_New<AutoPopupWindowQueryBean>> t = mDataManager.queryAutoPopupWindow(siteId, locale, item.getId());
            publishers.add(t);
        }
        Flowable<AutoPopupWindowQueryBean> add = Flowable.zip(publishers, new Function<Object[], AutoPopupWindowQueryBean>() {
            @Override
            public AutoPopupWindowQueryBean apply(Object[] objects) throws Exception {
                // Each element of objects is the response from the source at the same position in
                // publishers, which follows the order of dataBean.
                if (objects == null) return null;
                List<AutoPopupWindowQueryBean> list = new ArrayList<>();
                for (int i = 0; i < objects.length; i++) {
                    BaseBean_New<AutoPopupWindowQueryBean> responseBean = (BaseBean_New<AutoPopupWindowQueryBean>) objects[i];
                    // Keeps only responses that succeeded, carry data, allow a popup and include a
                    // detail.
                    if (responseBean.isSuccess() && responseBean.getData() != null && responseBean.getData().isCanPopup() && responseBean.getData().getDetail()!=null) {
                        list.add(responseBean.getData());
                    }
                }
                if (list.size() == 0) return null;
                List<AutoPopupWindowQueryBean> retList = new ArrayList<>();
                // Indexes rules by id so each response can take the priority of its rule. If two
                // rules share an id, the later one in dataBean wins.
                Map<Object, RuleListBean> map = new HashMap<>();
                for (int i = 0; i < dataBean.size(); i++) {
                    map.put(dataBean.get(i).getId(), dataBean.get(i));
                }
                // Responses whose rule id matches no rule in dataBean are dropped, because they
                // have no priority to compare.
                for (AutoPopupWindowQueryBean item : list) {
                    if (map.get(item.getRuleId()) != null) {
                        item.setPriority(map.get(item.getRuleId()).getPriority());
                        retList.add(item);
                    }
                }
                if (retList.size() == 0) return null;
                AutoPopupWindowQueryBean maxPriorityItem = null;
                // Picks the highest priority. Because the comparison is strict, ties keep the
                // earliest item. For example, priorities 3, 5 and 5 select the first item with 5.
                for (AutoPopupWindowQueryBean item : retList) {
                    if (maxPriorityItem == null) {
                        maxPriorityItem = item;
                    } else {
                        if (maxPriorityItem.getPriority() < item.getPriority()) maxPriorityItem = item;
                    }
                }
                return maxPriorityItem;
            }
        });
        addExecute(add, new ResponseListener<AutoPopupWindowQueryBean>(mView) {
            @Override
            protected void onResponse(AutoPopupWindowQueryBean responseBean) {
                mView.queryPopupWindow(siteId, locale, responseBean.getRuleId(), responseBean);
            }

            @Override
            public void onError(Throwable throwable) {
                mView.queryPopupWindow(siteId, locale, 0, null);
            }
        });
    }

    /**
     * On success the data is passed on and a home page load event is reported. The second argument
     * to querySiteConfResult is true only for connection or unknown host failures. For example, a
     * DNS failure gives (null, true), while a server error response gives (null, false).
     */
    public void querySiteConfig(String siteId, String locale) {
        Flowable<BaseBean_New<SiteConfigBean>> t = mDataManager.querySiteConfig(siteId, locale);
        addExecute(t, new ResponseListener<BaseBean_New<SiteConfigBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<SiteConfigBean> responseBean) {
                if (responseBean.isSuccess()) {
                    mView.querySiteConfResult(responseBean.getData(), false);
                    ARMS.reportLoadEvent(ARMS.LoadEvtName.HOME_PAGE);
                } else {
                    mView.querySiteConfResult(null, false);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
                    mView.querySiteConfResult(null, true);
                } else {
                    mView.querySiteConfResult(null, false);
                }
            }
        });
    }

    /**
     * The popup bean is passed through unchanged to the result callback, so the view can tie the
     * newsletter state to the popup that asked for it.
     */
    public void queryUserNewsLetter(String siteId, String account, TopPopInfoBean.PopupBean bean) {
        addExecute(mDataManager.queryUserNewsLetter(siteId, account), new ResponseListener<BaseBean_New<UserNewsLetterBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<UserNewsLetterBean> responseBean) {
                if (responseBean.isSuccess()) {
                    mView.queryUserNewsLetterResult(responseBean.getData(), bean);
                } else {
                    mView.queryUserNewsLetterResult(null, bean);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.queryUserNewsLetterResult(null, bean);
            }
        });
    }

    /**
     * These methods only forward to DataManager and start no request.
     */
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
     * TextUtils.equals treats null safely, so a missing switch value reads as disabled. Only the
     * exact string "1" enables live chat.
     */
    public boolean isLiveChatEnabled() {
        return TextUtils.equals(mDataManager.getLiveChatSwitch(),"1");
    }

    public String getSevenFourWindowJson() {
        return mDataManager.getSevenFourWindowJson();
    }

    public String getSubscribeSwitchValue() {
        return mDataManager.getSubscribeSwitchValue();
    }

    public String getSubscribeSiteIds() {
        return mDataManager.getSubscribeSiteIds();
    }

    public void saveWindowShowState(String key, boolean value) {
        mDataManager.saveWindowShowState(key,value);
    }

    public void saveCurrentTheme(String value) {
        mDataManager.saveCurrentTheme(value);
    }

    public void saveThemeSwitchTime(long time) {
        mDataManager.saveThemeSwitchTime(time);
    }

    public void saveSideBarCloseTime(long duration) {
        mDataManager.saveSideBarCloseTime(duration);
    }

    public void saveSubscribePopupTime(long timestamp) {
        mDataManager.saveSubscribePopupTime(timestamp);
    }

    /**
     * Stores the switch data as Gson JSON, or an empty string on failure or when there is no data.
     * Saving happens before setActivitySwitchResult, so the stored value is already updated when
     * the view is notified.
     */
    public void loadActivitySwitch(String site) {
        addExecute(mDataManager.getActivitySwitch(site), new ResponseListener<BaseBean_New<ActivitySwitchBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<ActivitySwitchBean> responseBean) {
                if (responseBean.isSuccess() && responseBean.getData() != null) {
                    mDataManager.saveActivitySwitchJson(new Gson().toJson(responseBean.getData()));
                } else {
                    mDataManager.saveActivitySwitchJson("");
                }
                mView.setActivitySwitchResult();
            }

            @Override
            public void onError(Throwable throwable) {
                mDataManager.saveActivitySwitchJson("");
                mView.setActivitySwitchResult();
            }
        });
    }

    /**
     * Only a successful response whose data is Boolean TRUE reports true. A null data value counts
     * as false. Errors go to the default handling in ResponseListener, because onError is not
     * overridden here.
     */
    public void attendCustomize(String module) {
        addExecute(mDataManager.attendCustomize(module), new ResponseListener<BaseBean_New<Boolean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Boolean> responseBean) {
                if (responseBean.isSuccess() && responseBean.getData() != null && responseBean.getData()) {
                    mView.attendCustomizeResult(true);
                } else {
                    mView.attendCustomizeResult(false);
                }
            }
        });
    }

    public void loadSearchAssociative(String module) {
        addExecute(mDataManager.getSearchAssociative(module), new ResponseListener<BaseBean_New<HotSearchResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<HotSearchResponse> responseBean) {
                if (responseBean.isSuccess() && responseBean.getData() != null) {
                    mView.setSearchAssociative(responseBean.getData().getList());
                } else {
                    mView.setSearchAssociative(null);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.setSearchAssociative(null);
            }
        });
    }

    /**
     * The timestamp is read from the response's getTimeStamp string, not from its data, and parsed
     * as a long. dataBean and delay are passed through unchanged, and on error the timestamp
     * argument is null.
     */
    public void loadServerTimestamp(AutoPopupWindowQueryBean.DetailBean dataBean, Integer delay) {
        addExecute(mDataManager.getServerTimestamp(), new ResponseListener<BaseBean_New<Long>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Long> responseBean) {
                mView.setServerTimestamp(dataBean, delay, Long.parseLong(responseBean.getTimeStamp()));
            }

            @Override
            public void onError(Throwable throwable) {
                mView.setServerTimestamp(dataBean, delay, null);
            }
        });
    }

    /**
     * The response is ignored on purpose. Only the report request itself matters, so the view gets
     * no callback on success.
     */
    public void reportPopupAction(String siteId, String popupId, Integer insertImpression) {
        addExecute(mDataManager.reportPopupAction(siteId, popupId, insertImpression),
                new ResponseListener<BaseBean_New<Object>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<Object> responseBean) {

                    }
                }
        );
    }

    /**
     * Package-private. Instances are built by HomePresenter_Factory, which injects mDataManager
     * after construction.
     */
    HomePresenter() {}
}
