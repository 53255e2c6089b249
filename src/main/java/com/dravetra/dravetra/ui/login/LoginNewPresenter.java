/*
 * Handles the login screen's requests. Each network call goes through addExecute with a
 * ResponseListener tied to the view, and its onResponse either stores account data through
 * mDataManager and calls a success callback, or reports the failure. Password, Facebook and Google
 * logins all read the stored cart id before saving the new token, cart id, email, nickname and
 * photo, so the view gets both the old and the new cart id for a later combineCartId. The methods
 * that only read or store a setting pass straight through to mDataManager. mView and mDataManager
 * come from the base class, and the data manager is set by injection after construction.
 */
package com.dravetra.dravetra.ui.login;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CheckEmailBean;
import com.dravetra.dravetra.core.bean.CommonSignalTextParent;
import com.dravetra.dravetra.core.bean.FBBean;
import com.dravetra.dravetra.core.bean.GGLoginBean;
import com.dravetra.dravetra.core.bean.LoginBean;
import com.dravetra.dravetra.core.bean.SignUpBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;

import javax.inject.Inject;

public class LoginNewPresenter extends BaseAbsPresenter<LoginNewContract.View> implements LoginNewContract.Presenter {

    /**
     * Left empty because mDataManager is injected into the base field only after construction, so
     * it cannot be used here.
     */
    @Inject
    LoginNewPresenter() {
    }


    @Override
    public void login(String account, String password) {
        addExecute(mDataManager.login(account, password)
                , new ResponseListener<BaseBean<LoginBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean<LoginBean> response) {
                        // Read before the success check. The success branch uses it without a null
                        // check, so a successful response must carry a LoginBean.
                        LoginBean loginBean = response.getData();
                        if (response.isSuccess()) {
                            // Must be read before saveUserCartId below, or the new id would be
                            // passed on as the old one.
                            String oldCartId = mDataManager.readUserCartId();   //原来的CartId
                            mDataManager.saveUserToken(loginBean.getToken());
                            mDataManager.saveUserCartId(loginBean.getId_cart());    //合并以后购物车的Id
                            mDataManager.saveBagQuantity(loginBean.getCart_quantity());
                            mDataManager.saveUserEmail(loginBean.getEmail());
                            mDataManager.saveNickName(loginBean.getNickname());
                            mDataManager.saveUserPhoto(loginBean.getPhoto());
                            // Of the three login paths, only password login sets the invited flag
                            // here.
                            mDataManager.saveIsInvited();
                            mView.loginSuccess(loginBean, oldCartId, loginBean.getId_cart());
                        } else {
                            mView.loginFail(response.getCode(), response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void loginWithFB(String accessToken, String fbUserID, String fbEmail, String fbName) {
        addExecute(mDataManager.loginWithFB(accessToken, fbUserID, fbEmail, fbName),
                new ResponseListener<BaseBean<FBBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean<FBBean> response) {

                        FBBean fbBean = response.getData();
                        if (response.isSuccess() && fbBean != null) {
                            // The old cart id travels on the bean itself, so FBSuccess gets it
                            // without a separate argument.
                            fbBean.setOld_cart_id(mDataManager.readUserCartId());
                            mDataManager.saveUserToken(fbBean.getToken());
                            mDataManager.saveUserCartId(String.valueOf(fbBean.getId_cart()));
                            mDataManager.saveBagQuantity(fbBean.getCart_quantity());
                            mDataManager.saveUserEmail(fbBean.getEmail());
                            mDataManager.saveNickName(fbBean.getNickname());
                            mDataManager.saveUserPhoto(fbBean.getPhoto());
                            mView.FBSuccess(fbBean);
                        } else {
                            // A failed response or one without data goes through the listener's
                            // onError with the server message, not through loginFail.
                            onError(new ServerException(response.getMessage()));
                        }
                    }
                });
    }

    @Override
    public void loginWithGG(String gg_id_token, String gg_email, String gg_email_verified, String gg_name, String gg_family_name, String gg_photo, String gg_locale, String gg_appid) {
        addExecute(mDataManager.loginWithGG(gg_id_token, gg_email, gg_email_verified, gg_name, gg_family_name, gg_photo, gg_locale, gg_appid),
                new ResponseListener<BaseBean_New<GGLoginBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<GGLoginBean> response) {
                        GGLoginBean ggLoginBean = response.getData();
                        if (response.isSuccess()&&ggLoginBean!=null) {
                            ggLoginBean.setOldcartId(mDataManager.readUserCartId());//合并购物车id
                            mDataManager.saveUserToken(ggLoginBean.getToken());
                            mDataManager.saveUserCartId(String.valueOf(ggLoginBean.getCartId()));
                            // The quantity arrives as text. An empty value leaves the stored
                            // quantity unchanged, while text such as "3" is saved as 3.
                            // Non-numeric text makes Integer.valueOf throw NumberFormatException.
                            if (!TextUtils.isEmpty(ggLoginBean.getCartQuantity())) {
                                mDataManager.saveBagQuantity(Integer.valueOf(ggLoginBean.getCartQuantity()));
                            }
                            // The email saved here is the one passed in by the caller, not one
                            // read from the response.
                            mDataManager.saveUserEmail(gg_email);
                            mDataManager.saveNickName(ggLoginBean.getNickname());
                            mDataManager.saveUserPhoto(ggLoginBean.getImageUrl());
                            mView.GGSuccess(ggLoginBean);
                        }else {
                            // BaseBean_New carries its message in getRetInfo, not getMessage.
                            onError(new ServerException(response.getRetInfo()));
                        }
                    }
                });

    }


    @Override
    public void saveJpushToken(String jpushToken, String token) {
        // Only the request is sent. onResponse ignores the result, so nothing is reported to the
        // view on success.
        addExecute(mDataManager.checkJpush(jpushToken, token),
                new ResponseListener<BaseBean>(mView) {
                    @Override
                    protected void onResponse(BaseBean response) {
                    }
                });
    }

    @Override
    public void forgotPassword(String email) {
        addExecute(mDataManager.forgotPassword(email), new ResponseListener<BaseBean<LoginBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<LoginBean> response) {
                if (response.isSuccess()) {
                    // The server's own message is passed to the view. A failure reuses the
                    // loginFail callback.
                    mView.sendEmailSuccess(response.getMessage());
                } else {
                    mView.loginFail(response.getCode(), response.getMessage());
                }
            }
        });
    }

    @Override
    public void signUp(String email, String pwd, String firstName, String lastName) {
        addExecute(mDataManager.signUp(email, pwd, firstName, lastName),
                new ResponseListener<BaseBean<SignUpBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean<SignUpBean> baseBean) {

                        SignUpBean signUpBean = baseBean.getData();
                        // Sign-up stores the token, email, nickname and photo, but not the cart id
                        // or bag quantity that the login paths save.
                        if (baseBean.isSuccess() && signUpBean != null) {
                            mDataManager.saveUserToken(signUpBean.getToken());
                            mDataManager.saveUserEmail(signUpBean.getEmail());
                            mDataManager.saveNickName(signUpBean.getNickname());
                            mDataManager.saveUserPhoto(signUpBean.getPhoto());
                            mView.signUpSuccess(signUpBean);
                        } else {
                            mView.loginFail(baseBean.getCode(), baseBean.getMessage());
                        }
                    }
                });
    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public void saveUserFBAppId(String fbAppId) {
        mDataManager.saveUserFBAppId(fbAppId);
    }

    @Override
    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }

    @Override
    public void saveUserGGAppId(String ggAppId) {
        mDataManager.saveUserGGAppId(ggAppId);
    }

    @Override
    public String readUserGGAppId() {
        return mDataManager.readUserGGAppId();
    }

    @Override
    public void saveIsInvited() {
        mDataManager.saveIsInvited();
    }

    @Override
    public void cleanIsInvited() {
        mDataManager.cleanIsInvited();
    }

    @Override
    public void isShowCommunity(String token, int circleId) {
        // circleId is not sent to the server. It is handed back unchanged so the view knows which
        // circle the answer is for.
        addExecute(mDataManager.isShowCommunity(token), new ResponseListener<BaseBean_New<Boolean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Boolean> baseBean_new) {
                if (baseBean_new.isSuccess()) {
                    mView.isInvited(baseBean_new.getData(), circleId);
                } else {
                    // Any unsuccessful response is treated as not invited.
                    mView.isInvited(false, circleId);
                }
            }
        });
    }

    /**
     * This method is not part of the contract, so callers need the concrete presenter type to
     * reach it.
     */
    public void setIsSignIn(boolean isSignIn){
        mDataManager.setIsSignIn(isSignIn);
    }


    @Override
    public void checkEmail(String email, String type) {
        addExecute(mDataManager.checkEmail(email, type),
                new ResponseListener<BaseBean_New<CheckEmailBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<CheckEmailBean> baseBean_new) {
                        // Only a successful response with data whose result flag is set counts as
                        // a pass. Every other case reports false with an empty message, and the
                        // server text is dropped.
                        if (baseBean_new.isSuccess() && baseBean_new.getData() != null && baseBean_new.getData().isResultFlag()) {
                            mView.setEmailCheckResult(true, baseBean_new.getData().getResultMsg());
                        } else {
                            mView.setEmailCheckResult(false, "");
                        }
                    }
                }
        );
    }

    @Override
    public void getCouponInfo(String type, String version) {
        addExecute(mDataManager.getCommonSignalText(type, version), new ResponseListener<BaseBean_New<CommonSignalTextParent>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CommonSignalTextParent> baseBean_new) {
                // Picks the first entry with id "24" that has a non-empty config value. For
                // example, an entry "24" with an empty value followed by another "24" with "X"
                // gives "X".
                if (baseBean_new.isSuccess() && baseBean_new.getData() != null && baseBean_new.getData().getList() != null) {
                    String signUpSuccessCoupon = "";
                    for (CommonSignalTextParent.CommonSignalText commonSignalText : baseBean_new.getData().getList()) {
                        if (commonSignalText.getId().equals("24") && !TextUtils.isEmpty(commonSignalText.getConfigValue())) {
                            signUpSuccessCoupon = commonSignalText.getConfigValue();
                            break;
                        }
                    }
                    // An empty result here means no matching entry was found, so the coupon is
                    // hidden with empty text.
                    if (TextUtils.isEmpty(signUpSuccessCoupon)) {
                        mView.setCouponInfo(false, "");
                    } else {
                        mView.setCouponInfo(true, signUpSuccessCoupon);
                    }
                } else {
                    mView.setCouponInfo(false, "");
                }
            }
        });
    }

    /**
     * oldCartId 合并前的购物车Id
     */
    @Override
    public void combineCartId(String cartId, String oldCartId, String token) {
        // The merge result is ignored, so the view is never told whether the carts were combined.
        addExecute(mDataManager.combineCartId(cartId, oldCartId, token),
                new ResponseListener<BaseBean_New<Integer>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<Integer> baseBean_new) {

                    }
                });
    }

}
