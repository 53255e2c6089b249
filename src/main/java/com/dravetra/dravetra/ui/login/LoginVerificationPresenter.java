/*
 * Runs the network steps of code login through mDataManager and addExecute and reports each result
 * to the view. loginWithVerificationCode sends the code. If it succeeds, saveLoginSession runs
 * when no cart id is stored locally; otherwise mergeCart first merges the local cart into the
 * account. Either path stores the cart, tokens and profile fields before calling loginSuccess, so
 * the view can read the stored user. Code-send requests report the remaining resend seconds, while
 * loadCartCount and bindDevice are called by the view after login.
 */
package com.dravetra.dravetra.ui.login;

import android.text.TextUtils;

import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CartNumBean;
import com.dravetra.dravetra.core.bean.LoginNewResponse;
import com.dravetra.dravetra.core.bean.MergeCartBean;
import com.dravetra.dravetra.core.bean.VerificationCodeBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class LoginVerificationPresenter extends BaseAbsPresenter<LoginVerificationContract.View>
        implements LoginVerificationContract.Presenter {

    public void requestEmailVerificationCode(String email) {
        addExecute(mDataManager.requestEmailCode(email),
                new ResponseListener<BaseBean_New<VerificationCodeBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<VerificationCodeBean> bean) {
                        // A send counts as done only when the reply succeeds and carries data with
                        // a remaining time; otherwise null and the server's retInfo go to the
                        // view.
                        if (!bean.isSuccess() ||bean.getData() == null ||bean.getData().getRemainingTime()==null) {
                            mView.sendLoginVerificationCode(null,bean.getRetInfo());
                            return;
                        }
                        mView.sendLoginVerificationCode(bean.getData().getRemainingTime() ,"");
                    }
                });
    }

    public void requestPhoneVerificationCode(String phone) {
        // Same rules as the email request, reported through sendLoginPhoneVerificationCode.
        addExecute(mDataManager.requestPhoneCode(phone),
                new ResponseListener<BaseBean_New<VerificationCodeBean>>(mView) {
                    @Override
                    protected void onResponse(BaseBean_New<VerificationCodeBean> bean) {
                        if (!bean.isSuccess() ||bean.getData() == null ||bean.getData().getRemainingTime()==null) {
                            mView.sendLoginPhoneVerificationCode(null,bean.getRetInfo());
                            return;
                        }
                        mView.sendLoginPhoneVerificationCode(bean.getData().getRemainingTime(),"");
                    }
                });
    }

    /**
     * Package-private constructor used by LoginVerificationPresenter_Factory, which sets
     * mDataManager after creating the instance.
     */
    LoginVerificationPresenter() {}
    public void loginWithVerificationCode(String phone, String email, String verificationCode){
        addExecute(mDataManager.login("APP",phone,email,verificationCode,null), new ResponseListener<BaseBean_New<LoginNewResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<LoginNewResponse> bean) {
                LoginNewResponse response = bean.getData();
                if(bean.isSuccess()){
                    String currentCartId = mDataManager.readUserCartId();
                    // An empty stored cart id means there is no local cart to carry over, so only
                    // the account's cart is fetched.
                    if(TextUtils.isEmpty(currentCartId)){
                        saveLoginSession(response.getAccessToken(),response);
                    }else {
                        mergeCart(response.getAccessToken(),currentCartId,response.getCartId(),response);
                    }
                }else {
                    mView.loginFail(0,bean.getRetCode(),bean.getRetInfo());
                }
            }

            @Override
            public void onError(Throwable th) {
                // The view may already be detached, so mView is checked before the throwable is
                // mapped to a message; for example an UnknownHostException becomes "Connect
                // Exception", while a ServerException keeps its own message.
                super.onError(th);
                if (mView == null) {
                    return;
                } else if (th instanceof HttpException) {
                    mView.loginFail(0,"","Http Exception");
                } else if (th instanceof ConnectException || th instanceof UnknownHostException) {
                    mView.loginFail(0,"","Connect Exception");
                } else if (th instanceof InterruptedIOException) {
                    mView.loginFail(0,"","Interrupted Exception");
                } else if (th instanceof ServerException) {
                    mView.loginFail(0,"",th.getMessage());
                } else {
                    mView.loginFail(0,"","Failed to load");
                }
            }
        });
    }

    /**
     * The merge is sent only when the stored cart id differs from the login response's id.
     * Otherwise the session is saved through saveLoginSession without a merge.
     */
    public void mergeCart(String accessToken, String currentCartId, String responseCartId, LoginNewResponse response){
        if (TextUtils.isEmpty(currentCartId) || TextUtils.equals(currentCartId,responseCartId)){
            saveLoginSession(accessToken,response);
            return;
        }
        String customId = "";
        String visitorId = "";
        // A length of 32 splits the two kinds of id: a shorter one, such as a 20-character id, is
        // sent as visitorId with customId empty, and a 32-or-longer one as customId.
        if(currentCartId.length()<32){
            visitorId = currentCartId;
        }else {
            customId = currentCartId;
        }
        addExecute(mDataManager.mergeCart(customId,visitorId,accessToken), new ResponseListener<BaseBean_New<MergeCartBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<MergeCartBean> bean) {
                if(bean.isSuccess() && bean.getData()!=null){
                    // The cart id and count are stored from the merge reply, while loginSuccess
                    // still receives the login response's cart id as the new id.
                    mDataManager.saveUserCartId(bean.getData().getCartId());
                    mDataManager.saveBagQuantity(bean.getData().getCartNum());
                    mDataManager.saveUserToken(response.getAccessToken());
                    mDataManager.saveRefreshToken(response.getRefreshToken());
                    mDataManager.saveDravetraId(response.getDravetraId());
                    mDataManager.saveUserId(response.getUserId());
                    mDataManager.saveUserEmail(response.getEmail());
                    mDataManager.saveNickName(response.getNickname());
                    mDataManager.saveUserPhoto(response.getPhoto());
                    mView.loginSuccess(response,currentCartId,response.getCartId());
                }else {
                    mView.loginFail(0,bean.getRetCode(),bean.getRetInfo());
                }
            }
        });
    }

    /**
     * Fetches the cart for the new token and, if that succeeds, stores the cart and profile fields
     * the same way mergeCart does; an empty old cart id is passed on because nothing was merged.
     */
    public void saveLoginSession(String accessToken, LoginNewResponse response){
        addExecute(mDataManager.fetchCartNum(accessToken), new ResponseListener<BaseBean_New<CartNumBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CartNumBean> bean) {
                if(bean.isSuccess() && bean.getData()!=null){
                    mDataManager.saveUserCartId(bean.getData().getCartId());
                    mDataManager.saveBagQuantity(bean.getData().getCartNum());
                    mDataManager.saveUserToken(response.getAccessToken());
                    mDataManager.saveRefreshToken(response.getRefreshToken());
                    mDataManager.saveDravetraId(response.getDravetraId());
                    mDataManager.saveUserId(response.getUserId());
                    mDataManager.saveUserEmail(response.getEmail());
                    mDataManager.saveNickName(response.getNickname());
                    mDataManager.saveUserPhoto(response.getPhoto());
                    mView.loginSuccess(response,"",response.getCartId());
                }else {
                    mView.loginFail(0,bean.getRetCode(),bean.getRetInfo());
                }
            }
        });
    }

    /**
     * Skipped while no user id is stored. The count is sent to analytics as text and is also
     * saved locally.
     */
    public void loadCartCount() {
        if(TextUtils.isEmpty(getUserId())){
            return;
        }
        addExecute(mDataManager.fetchCartCount(getUserId()), new ResponseListener<BaseBean_New<Integer>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Integer> response) {
                if (response.isSuccess() && response.getData() != null) {
                    // The count is sent as text, for example 3 becomes "3"; a failed or empty
                    // reply leaves the stored count unchanged.
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().setCartCount(response.getData()+"");
                    mDataManager.saveBagQuantity(response.getData());
                }
            }
        });
    }
    public String getDeviceId(){
        return mDataManager.getDeviceId();
    }

    public String getUserId(){
        return mDataManager.getUserId();
    }

    public String getUserEmail(){
        return mDataManager.readUserEmail();
    }

    public void setLoggedIn(boolean loggedIn){
        mDataManager.setIsSignIn(loggedIn);
    }

    /**
     * Registers the device id against the access token; the reply is not inspected.
     */
    public void bindDevice(String accessToken,String deviceId){
        addExecute(mDataManager.saveDeviceToken(accessToken,deviceId), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {

            }
        });
    }

}
