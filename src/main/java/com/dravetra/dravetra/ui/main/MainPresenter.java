/*
 * Backs the main screen by sending its requests through mDataManager and forwarding each reply to
 * mView, and by passing stored values straight through to the data manager. Each request is
 * started with addExecute, paired with a ResponseListener built on mView, and the reply is mapped
 * to a boolean plus optional data before the view callback runs. Extra public methods outside the
 * contract cover community visibility, branch values, the cart id, live-chat display state and the
 * user email. mDataManager is not set by the constructor; it is injected after construction, so no
 * method may run before injection.
 */
package com.dravetra.dravetra.ui.main;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CampaignBean;
import com.dravetra.dravetra.core.bean.JpushProductBean;
import com.dravetra.dravetra.core.bean.LiveChatOrAfterPayBean;
import com.dravetra.dravetra.core.data.DataManager;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.google.gson.Gson;

import javax.inject.Inject;

public class MainPresenter extends BaseAbsPresenter<MainContract.View> implements MainContract.Presenter {

    /**
     * The constructor is empty; MainPresenter_Factory sets the data manager after construction
     * through member injection.
     */
    @Inject MainPresenter() { }

    @Override
    public void checkJPushByProduct(final String id_product) {
        // id_product is final so the callback can capture it and hand it back unchanged with the
        // reply.
        addExecute(mDataManager.checkJPushByProduct(id_product), new ResponseListener<BaseBean<JpushProductBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<JpushProductBean> result) {
                // Forwards the raw success flag and data, so the view must handle null data when
                // the flag is false.
                mView.setCheckProductSuccess(result.isSuccess(),result.getData(), id_product);
            }
        });
    }

    @Override
    public void checkJPushByCategory(final String id_category) {
        addExecute(mDataManager.checkJPushByCategory(id_category), new ResponseListener<BaseBean<JpushProductBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<JpushProductBean> result) {
                mView.setCheckCategorySuccess(result.isSuccess(),result.getData(), id_category);
            }
        });
    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public void saveUserOpenIsJpush(String flag) {
        // This is a static call on DataManager, unlike the other calls here, which go through the
        // injected mDataManager instance.
        DataManager.saveUserOpenIsJpush(flag);
    }

    @Override
    public void recordAppOpenNumber(int count) {
        mDataManager.recordAppOpenNumber(count);
    }

    @Override
    public int readAppOpenNumber() {
        return mDataManager.readAppOpenNumber();
    }

    @Override
    public String readWelcomeJump() {
        return mDataManager.readWelcomeJump();
    }

    @Override
    public void saveWelcomeJump(String key) {
        mDataManager.saveWelcomeJump(key);
    }

    @Override
    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }

    @Override
    public int readBagQuantity() {
        return mDataManager.readBagQuantity();
    }

    @Override
    public void setFromEmail(boolean isFromEmail) {
        mDataManager.setFromEmail(isFromEmail);
    }

    @Override
    public boolean isFirstOpen() {
        return mDataManager.isFirstOpen();
    }

    @Override
    public void saveIsFirstOpen() {
        mDataManager.saveIsFirstOpen();
    }

    @Override
    public void cleanIsFirstOpen() {
        mDataManager.cleanIsFirstOpen();
    }

    @Override
    public String readUserPhoto() {
        return mDataManager.readUserPhoto();
    }

    @Override
    public String readNickName() {
        return mDataManager.readNickName();
    }


    @Override
    public boolean isInvited() {
        return mDataManager.isInvited();
    }

    /**
     * Reports true only when the request succeeded and its data is Boolean.TRUE; a failure, false
     * or null data all report false.
     */
    public void isShowCommunity(String id) {
        addExecute(mDataManager.isShowCommunity(id), new ResponseListener<BaseBean_New<Boolean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Boolean> result) {
                // Boolean.TRUE.equals is null-safe, so null data falls through to the false branch
                // instead of throwing while unboxing.
                if (result.isSuccess() && Boolean.TRUE.equals(result.getData())) {
                    mView.setIsInvited(true);
                } else {
                    mView.setIsInvited(false);
                }
            }
        });
    }

    /**
     * Writes the stored invited flag: true saves it, false clears it.
     */
    public void handleIsInvited(boolean isInvited) {
        if (isInvited) {
            mDataManager.saveIsInvited();
        } else {
            mDataManager.cleanIsInvited();
        }
    }


    @Override
    public void cleanIsInvited() {
    }

    @Override
    public void saveIsInvited() {}

    @Override
    public void getGoogleDefer(String languageCode, String campaignId) {
        addExecute(mDataManager.getGoogleDefer(languageCode, campaignId), new ResponseListener<BaseBean_New<CampaignBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CampaignBean> result) {
                // A failed or empty reply sends no callback at all, so the view gets no notice in
                // that case, unlike hasMessage.
                if (result.isSuccess() && result.getData() != null) {
                    mView.setGoogleDefer(true, result.getData());
                }
            }
        });
    }

    @Override
    public void hasMessage(String visitor_id) {
        addExecute(mDataManager.hasMessage(visitor_id), new ResponseListener<BaseBean_New<Boolean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Boolean> result) {
                // Always answers the view: true only for a successful reply whose data is
                // Boolean.TRUE, false otherwise.
                if (result.isSuccess() && Boolean.TRUE.equals(result.getData())) {
                    mView.setMessageResult(true);
                } else {
                    mView.setMessageResult(false);
                }
            }
        });
    }

    public boolean hasBranch() {return mDataManager.hasBranch();}
    public String getBranchType() {return mDataManager.getBranchType();}
    public String getBranchValue() {return mDataManager.getBranchValue();}
    public String getBranchId() {return mDataManager.getBranchId();}
    /**
     * Clears the flag and all three branch values in one call.
     */
    public void cleanBranch() {
        mDataManager.cleanHasBranch();
        mDataManager.cleanBranchType();
        mDataManager.cleanBranchValue();
        mDataManager.cleanBranchId();
    }

    public String readCartId() {
        return mDataManager.readUserCartId();
    }

    /**
     * Returns true when no live-chat data is stored. When the stored JSON parses and its show flag
     * is 1, it clears the stored data and returns true. It returns false when the JSON fails to
     * parse or the flag is any other value, such as 0.
     */
    public boolean readLiveChatData() {
        if (TextUtils.isEmpty(mDataManager.LiveChatData())) {
            return true;
        } else {
            LiveChatOrAfterPayBean liveChatOrAfterPayBean = parseLiveChatData(mDataManager.LiveChatData());
            if (liveChatOrAfterPayBean != null && liveChatOrAfterPayBean.getLiveChatShowFlag() == 1) {
                mDataManager.cleanLiveChatData();
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null instead of throwing when the string is not valid JSON for the bean; the error
     * is only printed.
     */
    public LiveChatOrAfterPayBean parseLiveChatData(String jsonStr) {
        LiveChatOrAfterPayBean liveChatOrAfterPayBean = null;
        try {
            Gson gson = new Gson();
            liveChatOrAfterPayBean = gson.fromJson(jsonStr,LiveChatOrAfterPayBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return liveChatOrAfterPayBean;
    }
    public String readUserEmail() {
        return mDataManager.readUserEmail();
    }
}
