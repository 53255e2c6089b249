/*
 * Verifies an email and phone number with the server and turns the answer into a login. In
 * verifyEmailAccount, status 1 logs in at once: completeLogin is used when no local cart id is
 * stored, mergeCartAndLogin otherwise, and status 2 asks the view to open the code screen. Both
 * login paths save the cart id, cart count, tokens and profile to mDataManager before calling
 * loginSuccess. The view then calls back into bindAccessToken, setLoggedIn and fetchUserId. Every
 * request goes through addExecute with a ResponseListener tied to mView.
 */
package com.dravetra.dravetra.ui.login;

import android.text.TextUtils;

import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CartNumBean;
import com.dravetra.dravetra.core.bean.MergeCartBean;
import com.dravetra.dravetra.core.bean.VerifyAndBindSmsBean;
import com.dravetra.dravetra.core.http.ResponseListener;

import javax.inject.Inject;

public class LoginEmailPresenter extends BaseAbsPresenter<LoginEmailContract.View> implements LoginEmailContract.Presenter {
    @Inject
    LoginEmailPresenter() { }

    public void fetchUserId() {
        // Needs a user id already stored; with none, no request is made.
        if (TextUtils.isEmpty(getUserId())) {
            return;
        }
        ResponseListener<BaseBean_New<Integer>> listener = new ResponseListener<BaseBean_New<Integer>>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {
                if (response.isSuccess()) {
                    if (response.getData() != null) {
                        // The numeric id is sent to analytics as a string and stored as an
                        // Integer.
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().setUserProperty("" + response.getData());
                        mDataManager.setUserIdNumber((Integer) response.getData());
                    }
                }
            }
        };
        addExecute(mDataManager.fetchUserIdNumber(getUserId()), listener);
    }
    /**
     * Fetches the cart id and count with the new token. The account data is saved only when that
     * call succeeds; otherwise nothing is stored and loginFail gets the server's code and message.
     */
    public void completeLogin(String token, final VerifyAndBindSmsBean.UserAccountDTOBean userAccountDTO) {
        ResponseListener<BaseBean_New<CartNumBean>> listener1 = new ResponseListener<BaseBean_New<CartNumBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {
                if (response.isSuccess() && response.getData() != null) {
                    //保存购物车ID
                    mDataManager.saveUserCartId(((CartNumBean) response.getData()).getCartId());
                    //保存购物车数量
                    mDataManager.saveBagQuantity(((CartNumBean) response.getData()).getCartNum());

                    mDataManager.saveUserToken(userAccountDTO.getAccessToken());
                    mDataManager
                            .saveRefreshToken(userAccountDTO.getRefreshToken());
                    mDataManager.saveDravetraId(userAccountDTO.getDravetraId());
                    mDataManager.saveUserEmail(userAccountDTO.getEmail());
                    mDataManager.saveNickName(userAccountDTO.getNickname());
                    mDataManager.saveUserPhoto(userAccountDTO.getPhoto());
                    // No local cart was merged on this path, so the origin cart id is "".
                    mView.loginSuccess(userAccountDTO, "", userAccountDTO.getCartId());
                } else {
                    mView.loginFail(0, response.getRetCode(), response.getRetInfo());
                }
            }
        };
        addExecute(mDataManager.getCartNum(token), listener1);
    }

    public String readUserCartId() {
        return mDataManager.readUserCartId();
    }

    public String getUserId() {
        return mDataManager.getUserId();
    }

    public String getUserEmail() {
        return mDataManager.readUserEmail();
    }

    public void setLoggedIn(boolean loggedIn) {
        mDataManager.setIsSignIn(loggedIn);
    }

    public void bindAccessToken(String accessToken, String cartId) {
        // The response is not inspected; success or failure leaves the login state unchanged.
        ResponseListener<BaseBean_New> listener = new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {
            }
        };
        addExecute(mDataManager.bindAccessToken(accessToken, cartId), listener);
    }

    public void verifyEmailAccount(String email, String phoneNum) {

        ResponseListener<BaseBean_New<VerifyAndBindSmsBean>> listener = new ResponseListener<BaseBean_New<VerifyAndBindSmsBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {
                if (response.isSuccess() && response.getData() != null) {
                    // Only status 1 (log in now) and status 2 (code needed) lead to a view call.
                    if (((VerifyAndBindSmsBean) response.getData()).getAccountStatus() == 1) {
                        VerifyAndBindSmsBean.UserAccountDTOBean userAccountDTO = ((VerifyAndBindSmsBean) response.getData()).getUserAccountDTO();
                        // Whether a local cart id is stored decides between a plain login and a
                        // cart merge.
                        String cartId = mDataManager.readUserCartId();

                        if (TextUtils.isEmpty(cartId)) {
                            completeLogin(userAccountDTO.getAccessToken(), userAccountDTO);
                        } else {
                            mergeCartAndLogin(userAccountDTO.getAccessToken(), cartId, userAccountDTO.getCartId(), userAccountDTO);

                        }
                    } else if (((VerifyAndBindSmsBean) response.getData()).getAccountStatus() == 2) {
                        mView.sendLoginVerificationCode(((VerifyAndBindSmsBean) response.getData()).getLoginVerficationCode().getRemainingTime(), "", email);
                    }
                } else {
                    mView.verifyAndBindSmsFail(response.getRetInfo());
                }

            }

            @Override
            public void onError(Throwable error) {
                // A network error reports an empty message, so the view only hides its loading
                // dialog.
                mView.verifyAndBindSmsFail("");
            }
        };
        addExecute(mDataManager.verifyEmailAccount(email, phoneNum), listener);
    }

    //合并购物车并登录
    public void mergeCartAndLogin(String token, final String originCartId, final String accountCartId, final VerifyAndBindSmsBean.UserAccountDTOBean userAccountDTO) {
        // An empty origin id returns without a request or a view call; a cart already on the
        // account logs in without merging.
        if (TextUtils.isEmpty(originCartId)) {
            return;
        }
        // Example: local "abc" equal to account "abc" takes the plain completeLogin path with no
        // merge request.
        if (TextUtils.equals(originCartId, accountCartId)) {
            completeLogin(token, userAccountDTO);
            return;
        }
        // Ids shorter than 32 characters go in the short slot, others in the long one
        String shortCartId = "";
        String longCartId = "";
        // Example: a 20-character id calls mergeCart("", id, token); a 32-character id calls
        // mergeCart(id, "", token).
        if (originCartId.length() < 32) {
            shortCartId = originCartId;
        } else {
            longCartId = originCartId;
        }
        ResponseListener<BaseBean_New<MergeCartBean>> listener1 = new ResponseListener<BaseBean_New<MergeCartBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {
                if (response.isSuccess() && response.getData() != null) {
                    //保存购物车ID
                    mDataManager.saveUserCartId(((MergeCartBean) response.getData()).getCartId());
                    //保存购物车数量
                    mDataManager.saveBagQuantity(((MergeCartBean) response.getData()).getCartNum());

                    mDataManager.saveUserToken(userAccountDTO.getAccessToken());
                    mDataManager
                            .saveRefreshToken(userAccountDTO.getRefreshToken());
                    mDataManager.saveDravetraId(userAccountDTO.getDravetraId());
                    mDataManager.saveUserEmail(userAccountDTO.getEmail());
                    mDataManager.saveNickName(userAccountDTO.getNickname());
                    mDataManager.saveUserPhoto(userAccountDTO.getPhoto());

                    // Unlike completeLogin, the merged local cart id is passed to the view.
                    mView.loginSuccess(userAccountDTO, originCartId, userAccountDTO.getCartId());
                } else {
                    mView.loginFail(0, response.getRetCode(), response.getRetInfo());
                }
            }

        };
        addExecute(mDataManager.mergeCart(longCartId, shortCartId, token), listener1);
    }

}
