/*
 * Drives the splash screen's start-up promotion and its invitation check. getAppStartup asks the
 * server whether a promotion is active, then either tells the view there is none or stores the
 * jump type and hands the data over. The String overload and hasStartAdv read the first cached
 * AppStartupTable and test its start and end times against the clock through compareTime.
 * isShowCommunity reports a plain invited flag to the view, and handleIsInvited stores or clears
 * it. The remaining methods pass images and branch values to the data manager.
 */
package com.dravetra.dravetra.ui.splash;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.AppStartBean;
import com.dravetra.dravetra.core.bean.AppStartupTable;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class SplashPresenter extends BaseAbsPresenter<SplashContract.View> implements SplashContract.Presenter {

    @Inject
    SplashPresenter() {
    }

    @Override
    public void getAppStartup() {
        addExecute(mDataManager.getAppStartup(), new ResponseListener<BaseBean<AppStartBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<AppStartBean> baseBean) {
                if (baseBean.isSuccess()) {
                    // Only a startup_active of 1 counts as active. Any other value, such as 0,
                    // goes to AppStartupNull.
                    if (baseBean.getData().getStartup_active() != 1) {
                        mView.AppStartupNull();
                    } else {
                        // The url type is saved before the view is told, so it is already stored
                        // when showAppStartup runs.
                        mDataManager.saveWelcomeJump(baseBean.getData().getMobile_startup().getUrl_type());
                        mView.showAppStartup(baseBean.getData());
                    }
                } else {
                    // A failed reply becomes a ServerException carrying the server's message,
                    // which the listener's onError handles.
                    onError(new ServerException(baseBean.getMessage()));
                }
            }
        });
    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public AppStartupTable getAppStartup(String urlType) {
        // Only the first stored entry is considered. A null or empty list gives null.
        List<AppStartupTable> list = mDataManager.readAppStartup();
        if (list != null && list.size() != 0) {
            AppStartupTable appStartupTable = list.get(0);
            // The entry is open when its start time is past and its end time is not. A missing or
            // unparsable start makes compareTime false, so null is returned. A missing or
            // unparsable end makes !compareTime true, so the window has no end.
            if (compareTime(appStartupTable.getStartTime()) && !compareTime(appStartupTable.getEndTime())) {
                return appStartupTable;
            }
        }
        return null;
    }

    /**
     * Returns true only when time parses as yyyy-MM-dd HH:mm:ss in the device's default time zone
     * and lies strictly before now. Empty, null or unparsable text gives false.
     */
    public boolean compareTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return false;
        }
        // A new formatter on each call avoids sharing SimpleDateFormat, which is not thread-safe.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1;
        try {
            d1 = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        Date d2 = new Date();
        // Equal times give false, so a start time of exactly now does not count as open yet.
        if (d1.getTime() < d2.getTime()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the same window test as getAppStartup(String) and also requires status 1. Any other
     * status hides a cached entry even inside its window.
     */
    public boolean hasStartAdv(){
        List<AppStartupTable> list = mDataManager.readAppStartup();
        if (list != null && list.size() != 0){
            AppStartupTable appStartupTable = list.get(0);
            if (appStartupTable.getStatus() == 1 && compareTime(appStartupTable.getStartTime()) && !compareTime(appStartupTable.getEndTime())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void saveImageToFile(String imgUrl, AppStartupTable appStartupTable) {
        mDataManager.saveImageToFile(imgUrl, appStartupTable);
    }

    public void isShowCommunity(String token) {
        addExecute(mDataManager.isShowCommunity(token), new ResponseListener<BaseBean_New<Boolean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Boolean> bbn) {
                // Boolean.TRUE.equals treats null data as not invited, so a success reply without
                // data still reports false.
                if (bbn.isSuccess() && Boolean.TRUE.equals(bbn.getData())) {
                    mView.setIsInvited(true);
                } else {
                    mView.setIsInvited(false);
                }
            }
        });
    }

    public void handleIsInvited(boolean isInvited) {
        if (isInvited) {
            mDataManager.saveIsInvited();
        } else {
            mDataManager.cleanIsInvited();
        }
    }

    /**
     * This method and the branch setters below store their values as given, with no checks.
     */
    public void saveHasBranch(){
        mDataManager.saveHasBranch();
    }

    public void saveBranchType(String type){
        mDataManager.saveBranchType(type);
    }

    public void saveBranchValue(String value){
        mDataManager.saveBranchValue(value);
    }

    public void saveBranchId(String id){
        mDataManager.saveBranchId(id);
    }
}
