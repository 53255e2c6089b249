/*
 * Drives an account screen by reading and writing locally stored user values through mDataManager,
 * and by sending server requests through addExecute. Each request's reply goes to a
 * ResponseListener bound to mView, which turns it into one View callback. Most handlers report a
 * success flag plus data, and pass false with null or an empty string when the reply fails or
 * lacks the needed payload. Live-chat data cached earlier as JSON is read by readLiveChatData,
 * parsed by parseLiveChatData, shown once and then cleared.
 */
package com.dravetra.dravetra.ui.account;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.AccountBean;
import com.dravetra.dravetra.core.bean.CommonSignalTextParent;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;
import com.dravetra.dravetra.core.bean.LiveChatOrAfterPayBean;
import com.dravetra.dravetra.core.bean.PhotoBean;
import com.dravetra.dravetra.core.bean.RecommendProductParentBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;
import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;

public class AccountPresenter extends BaseAbsPresenter<AccountContract.View> implements AccountContract.Presenter {
    /**
     * The constructor takes no arguments because mDataManager is set by member injection after
     * construction, so mDataManager cannot be used inside this constructor.
     */
    @Inject
    AccountPresenter() {
    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }


    @Override
    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }


    @Override
    public void uploadPhoto(String userToken, String pathName) {
        addExecute(mDataManager.uploadPhoto(userToken, pathName), new ResponseListener<BaseBean<PhotoBean>>(mView) {

            @Override
            protected void onResponse(BaseBean<PhotoBean> data) {
                // A failed upload is not reported through a View callback; the server message is
                // wrapped in a ServerException and passed to the listener's own onError.
                if (data.isSuccess()) {
                    mView.uploadPhoto(data.getData());
                } else {
                    onError(new ServerException(data.getMessage()));
                }
            }
        });
    }

    /**
     * 保存用户 头像
     *
     * @param photo
     */
    @Override
    public void saveUserPhoto(String photo) {
        mDataManager.saveUserPhoto(photo);
    }

    @Override
    public String readUserPhoto() {
        return mDataManager.readUserPhoto();
    }

    @Override
    public String readNickName() {
        return mDataManager.readNickName();
    }

    public String readUserEmail() {
        return mDataManager.readUserEmail();
    }

    @Override
    public void setGrade(String grade) {
        mDataManager.setGrade(grade);
    }

    @Override
    public String readGrade() {
        return mDataManager.readGrade();
    }

    /**
     * 设置用户头像评论标记
     */
    public void setUserHeadToComment() {
        mDataManager.setUserHeadToComment();
    }

    /**
     * 读取用户头像评论标记
     */
    public boolean getUserHeadToComment() {
        return mDataManager.getUserHeadToComment();
    }

    @Override
    public void isShowAfterPay(String country, String token) {
        addExecute(mDataManager.LiveChatOrWeChat(country, token), new ResponseListener<BaseBean_New<LiveChatOrAfterPayBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<LiveChatOrAfterPayBean> data) {
                // A successful reply whose data is null counts the same as a failure, so the view
                // gets false with null in both cases.
                if (data.isSuccess() && data.getData() != null) {
                    mView.isShowAfterpay(true, data.getData());
                } else {
                    mView.isShowAfterpay(false, null);
                }
            }
        });
    }

    @Override
    public boolean isInvited() {
        return mDataManager.isInvited();
    }

    @Override
    public void getProductDetailRecommendProduct(String country, String currency, String token) {
        addExecute(mDataManager.getProductDetailRecommendProduct(country, currency, token), new ResponseListener<BaseBean_New<RecommendProductParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<RecommendProductParentBean> data) {
                // A null list is treated as a failure, but an empty list still reports true with
                // that empty list.
                if (data.isSuccess() && data.getData() != null && data.getData().getList() != null) {
                    mView.setRecommendProduct(true, data.getData().getList());
                } else {
                    mView.setRecommendProduct(false, null);
                }
            }
        });
    }

    @Override
    public void getCommonUrl(String country, String token) {
        addExecute(mDataManager.getCommonUrl(country, token), new ResponseListener<BaseBean_New<CommonUrlParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CommonUrlParentBean> data) {
                // Unlike the recommend-product handler, an empty list counts as a failure here. On
                // failure the view receives the server's retInfo text, and on success it receives
                // an empty string.
                if (data.isSuccess() && data.getData() != null && data.getData().getLists() != null && !data.getData().getLists().isEmpty()) {
                    mView.setCommonUrl(true, data.getData(), "");
                } else {
                    mView.setCommonUrl(false, null, data.getRetInfo());
                }
            }
        });
    }

    @Override
    public void getAccount(String token) {
        addExecute(mDataManager.getAccount(token), new ResponseListener<BaseBean<AccountBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<AccountBean> data) {
                if (data.isSuccess() && data.getData() != null) {
                    mView.setAccountData(data.getData());
                } else {
                    // Every failure, including a successful reply with null data, produces this
                    // same fixed message instead of the server's own text.
                    mView.onFailure("Failed to load");

                }
            }
        });
    }

    public void readLiveChatData() {
        // LiveChatData() is read twice, once for this check and again for parsing. A null or empty
        // value means nothing is cached yet, so the view is told to wait.
        if (TextUtils.isEmpty(mDataManager.LiveChatData())) {
            mView.waitLoading();
        } else {
            LiveChatOrAfterPayBean liveChatOrAfterPayBean = parseLiveChatData(mDataManager.LiveChatData());
            // When parsing yields null, the cached string is left in place and nothing is shown,
            // so a later call finds the same data again.
            if (liveChatOrAfterPayBean != null) {
                mView.isShowAfterpay(true, liveChatOrAfterPayBean);
                mDataManager.cleanLiveChatData();
            }

        }
    }


    /**
     * Returns null when Gson throws on the input; the exception is only printed and is not
     * rethrown to the caller.
     */
    public LiveChatOrAfterPayBean parseLiveChatData(String liveChat) {
        LiveChatOrAfterPayBean liveChatData = null;
        try {
            liveChatData = new Gson().fromJson(liveChat, LiveChatOrAfterPayBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return liveChatData;
    }

    @Override
    public void getCouponInfo(String country, String token) {
        addExecute(mDataManager.getCommonSignalText(country, token), new ResponseListener<BaseBean_New<CommonSignalTextParent>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CommonSignalTextParent> data) {
                if (data.isSuccess() && data.getData() != null && data.getData().getList() != null) {
                    List<CommonSignalTextParent.CommonSignalText> couponinfos = data.getData().getList();
                    String couponinfo = "";
                    // Takes the first entry whose id equals "24" and whose config value is
                    // non-empty. For example, entries (id "12", "A"), (id "24", ""), (id "24",
                    // "B") give "B".
                    for (CommonSignalTextParent.CommonSignalText coupon : couponinfos) {
                        if (coupon.getId().equals("24") && !TextUtils.isEmpty(coupon.getConfigValue())) {
                            couponinfo = coupon.getConfigValue();
                            break;
                        }
                    }
                    // If no entry matches, including when the list is empty, the view gets the
                    // same false with an empty string as it does for a failed reply.
                    if (TextUtils.isEmpty(couponinfo)) {
                        mView.setCouponInfo(false, "");
                    } else {
                        mView.setCouponInfo(true, couponinfo);
                    }
                } else {
                    mView.setCouponInfo(false, "");
                }
            }
        });
    }
}
