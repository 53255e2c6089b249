/*
 * Drives login, sign-up and third-party sign-in for an Android screen, linking the view contract
 * to a data manager. Each network call is queued through addExecute with a ResponseListener that
 * turns the server envelope (success flag, data, retCode, retInfo) into view callbacks. A
 * successful login or sign-up is not reported at once. It first reads the locally stored cart id
 * and then either fetches the account's cart or asks the server to merge the old cart into it.
 * Only after that second call succeeds are tokens, ids, profile fields, cart id and bag count
 * saved and the view told. Other methods fetch countries, site config, popups, activity rules and
 * verification codes, and many thin methods read or write stored values through the shared
 * mDataManager and mView.
 */
package com.dravetra.dravetra.ui.login;

import android.text.TextUtils;

import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.ActivityRuleResponse;
import com.dravetra.dravetra.core.bean.ActivityRuleSenceResponse;
import com.dravetra.dravetra.core.bean.AddressValidateBean;
import com.dravetra.dravetra.core.bean.AutoPopupWindowQueryBean;
import com.dravetra.dravetra.core.bean.CartNumBean;
import com.dravetra.dravetra.core.bean.CheckEmailResponse;
import com.dravetra.dravetra.core.bean.CountryBean;
import com.dravetra.dravetra.core.bean.CountryInfoResponse;
import com.dravetra.dravetra.core.bean.GGLoginResponse;
import com.dravetra.dravetra.core.bean.LoginCheckBean;
import com.dravetra.dravetra.core.bean.LoginNewResponse;
import com.dravetra.dravetra.core.bean.MergeCartBean;
import com.dravetra.dravetra.core.bean.PopupWindowRuleListBean;
import com.dravetra.dravetra.core.bean.SignUpResponse;
import com.dravetra.dravetra.core.bean.SiteConfigBean;
import com.dravetra.dravetra.core.bean.TopPopInfoBean;
import com.dravetra.dravetra.core.bean.VerificationCodeBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;
import com.dravetra.dravetra.core.utils.SPUtil;
import com.google.gson.Gson;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

/**
 * mView and mDataManager are inherited from BaseAbsPresenter. Listeners read mView when a result
 * arrives, and only the login and sign-up error handlers check it for null before use.
 */
public class LoginPresenter extends BaseAbsPresenter<LoginContract.View> implements LoginContract.Presenter {
    public void saveLanguageShowName(String showName) {
        mDataManager.saveLanguageShowName(showName);
    }

    public void saveRefreshToken(String refreshToken) {
        mDataManager.saveRefreshToken(refreshToken);
    }

    public void saveUserId(String userId) {
        mDataManager.saveUserId(userId);
    }

    public void saveDravetraId(String dravetraId) {
        mDataManager.saveDravetraId(dravetraId);
    }

    public void saveUserEmail(String email) {
        mDataManager.saveUserEmail(email);
    }

    public void setRememberLogin(boolean isRemember) {
        mDataManager.setRememberLogin(isRemember);
    }

    /**
     * The pair is stored through addExecute as an asynchronous call rather than a direct write.
     * The reply is ignored, and errors take ResponseListener's default onError because it is not
     * overridden here.
     */
    public void saveLoginPair(String account, String password) {
        addExecute(mDataManager.saveLoginPair(account, password), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {

            }
        });
    }

    public void checkCustomizeAttended(String customizeId) {
        addExecute(mDataManager.checkCustomizeAttended(customizeId), new ResponseListener<BaseBean_New<Boolean>>(mView) {

            @Override
            protected void onResponse(BaseBean_New baseBean) {
                // The data is cast to boolean only after the null check. A failed call, missing
                // data or false all report false, so the view gets exactly one boolean per
                // request.
                if (baseBean.isSuccess() && baseBean.getData() != null && (boolean) baseBean.getData()) {
                    mView.attendCustomizeResult(true);
                } else {
                    mView.attendCustomizeResult(false);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Transport errors also report false, so the view cannot tell a failed request
                // from an attendance that does not exist.
                mView.attendCustomizeResult(false);
            }
        });
    }

    public void saveUserFBAppId(String fbAppId) {
        mDataManager.saveUserFBAppId(fbAppId);
    }

    public void checkEmailRegistered(String countryCode, String email) {
        addExecute(mDataManager.checkEmailRegistered(countryCode, email), new ResponseListener<BaseBean_New<CheckEmailResponse>>(mView) {

            @Override
            protected void onResponse(BaseBean_New baseBean) {
                // True needs success, non-null data and resultFlag set, and only then is resultMsg
                // passed on. In every other case an empty message is sent even if retInfo has
                // text. Transport errors go to ResponseListener's default handler.
                if (baseBean.isSuccess() && baseBean.getData() != null && ((CheckEmailResponse)baseBean.getData()).isResultFlag()) {
                    mView.setEmailCheckResult(true, ((CheckEmailResponse)baseBean.getData()).getResultMsg());
                } else {
                    mView.setEmailCheckResult(false, "");
                }
            }
        });
    }

    public void saveUserGGAppId(String ggAppId) {
        mDataManager.saveUserGGAppId(ggAppId);
    }

    public void mergeCartAndLogin(String token, String oldcartId, String currentCartId, LoginNewResponse loginResponse) {
        // The merge only runs for a non-empty old cart that differs from the current one. For an
        // empty oldcartId, or one equal to currentCartId, the plain loginWithCart path runs
        // instead.
        if(!TextUtils.isEmpty(oldcartId) && !TextUtils.equals(oldcartId, currentCartId)) {
            // The old id goes into exactly one of two request slots, chosen by length. For example
            // "ab12" (length 4) gives cartIdShort="ab12" and cartIdLong="", while any id of 32 or
            // more characters fills cartIdLong and leaves cartIdShort empty.
            int len = oldcartId.length();
            String cartIdShort = "";
            String cartIdLong = "";
            if(len < 32) {
                cartIdShort = oldcartId;
            } else {
                cartIdLong = oldcartId;
            }
            // The merge uses the token from the new login rather than a stored one, because the
            // session token is only saved after this call succeeds.
            addExecute(mDataManager.mergeCart(cartIdLong, cartIdShort, token), new ResponseListener<BaseBean_New<MergeCartBean>>(mView) {

                @Override
                protected void onResponse(BaseBean_New baseBean) {
                    // Cart id and count come from the merge result and all session fields from the
                    // login response. Nothing is written on failure, so stored state stays as it
                    // was before the login.
                    if (baseBean.isSuccess() && baseBean.getData() != null) {
                        mDataManager.saveUserCartId(((MergeCartBean)baseBean.getData()).getCartId());
                        mDataManager.saveBagQuantity(((MergeCartBean)baseBean.getData()).getCartNum());
                        mDataManager.saveUserToken(loginResponse.getAccessToken());
                        mDataManager.saveRefreshToken(loginResponse.getRefreshToken());
                        mDataManager.saveDravetraId(loginResponse.getDravetraId());
                        mDataManager.saveUserId(loginResponse.getUserId());
                        mDataManager.saveUserEmail(loginResponse.getEmail());
                        mDataManager.saveNickName(loginResponse.getNickname());
                        mDataManager.saveUserPhoto(loginResponse.getPhoto());

                        // The view gets the merged-away old cart id and the cart id carried in the
                        // login response, not the merged cart id saved just above.
                        mView.loginSuccess(loginResponse, oldcartId, loginResponse.getCartId());
                    } else {
                        // Mode 0 with tag "login" marks a login failure. The sign-up paths use 1
                        // and "signup".
                        mView.loginFail(0, baseBean.getRetCode(), baseBean.getRetInfo(), "login");
                    }
                }
            });
        } else {
            // No distinct old cart exists, so the plain cart lookup finishes the login with no
            // merge step.
            loginWithCart(token, loginResponse);
        }
    }

    public void saveSiteCode(String siteCode) {
        mDataManager.saveSiteCode(siteCode);
    }

    public void mergeCartAndThirdPartyLogin(String token, String oldcartId, String currentCartId, GGLoginResponse loginResponse, String type) {
        // Same merge rule as mergeCartAndLogin: the merge runs only for a non-empty old cart id
        // that differs from the current one.
        if(!TextUtils.isEmpty(oldcartId) && !TextUtils.equals(oldcartId, currentCartId)) {
            int len = oldcartId.length();
            String cartIdShort = "";
            String cartIdLong = "";
            if(len < 32) {
                cartIdShort = oldcartId;
            } else {
                cartIdLong = oldcartId;
            }
            addExecute(mDataManager.mergeCart(cartIdLong, cartIdShort, token), new ResponseListener<BaseBean_New<MergeCartBean>>(mView) {

                @Override
                protected void onResponse(BaseBean_New baseBean) {
                    if (baseBean.isSuccess() && baseBean.getData() != null) {
                        mDataManager.saveUserCartId(((MergeCartBean)baseBean.getData()).getCartId());
                        mDataManager.saveBagQuantity(((MergeCartBean)baseBean.getData()).getCartNum());

                        mDataManager.saveUserToken(loginResponse.getAccessToken());
                        mDataManager.saveRefreshToken(loginResponse.getRefreshToken());
                        mDataManager.saveDravetraId(loginResponse.getDravetraId());
                        mDataManager.saveUserId(loginResponse.getUserId());
                        mDataManager.saveUserEmail(loginResponse.getEmail());
                        mDataManager.saveNickName(loginResponse.getNickname());
                        // The third-party response supplies the photo through getImageUrl, while
                        // the account and sign-up responses use getPhoto.
                        mDataManager.saveUserPhoto(loginResponse.getImageUrl());

                        // Only the exact string "fblogin" maps to Facebook. Any other type,
                        // including null, is reported as Google.
                        if (TextUtils.equals(type, "fblogin")) {
                            mView.GGSuccess("Facebook", loginResponse);
                        } else {
                            mView.GGSuccess("Google", loginResponse);
                        }
                    } else {
                        if (TextUtils.equals(type, "fblogin")) {
                            mView.GGFail("Facebook");
                        } else {
                            mView.GGFail("Google");
                        }
                        // On a failed merge the view first gets GGFail with the provider name and
                        // then onFailure with the server's retInfo.
                        mView.onFailure(baseBean.getRetInfo());
                    }
                }
            });
        } else {
            // No distinct old cart, so the third-party login finishes through a plain cart lookup.
            loginThirdPartyWithCart(token, loginResponse, type);
        }
    }

    public void saveCountryCode(String countryCode) {
        mDataManager.saveCountryCode(countryCode);
    }

    public void mergeCartAndSignUp(String token, String oldcartId, String currentCartId, SignUpResponse signUpResponse) {
        if(!TextUtils.isEmpty(oldcartId) && !TextUtils.equals(oldcartId, currentCartId)) {
            int len = oldcartId.length();
            String cartIdShort = "";
            String cartIdLong = "";
            if(len < 32) {
                cartIdShort = oldcartId;
            } else {
                cartIdLong = oldcartId;
            }
            // The long/short split of the old cart id is the same as in mergeCartAndLogin. The
            // merge runs with the token from the sign-up response.
            addExecute(mDataManager.mergeCart(cartIdLong, cartIdShort, token), new ResponseListener<BaseBean_New<MergeCartBean>>(mView) {

                @Override
                protected void onResponse(BaseBean_New baseBean) {
                    if (baseBean.isSuccess() && baseBean.getData() != null) {
                        mDataManager.saveUserCartId(((MergeCartBean)baseBean.getData()).getCartId());
                        mDataManager.saveBagQuantity(((MergeCartBean)baseBean.getData()).getCartNum());

                        mDataManager.saveUserToken(signUpResponse.getAccessToken());
                        mDataManager.saveRefreshToken(signUpResponse.getRefreshToken());
                        mDataManager.saveDravetraId(signUpResponse.getDravetraId());
                        mDataManager.saveUserId(signUpResponse.getUserId());
                        mDataManager.saveUserEmail(signUpResponse.getEmail());
                        mDataManager.saveNickName(signUpResponse.getNickname());
                        mDataManager.saveUserPhoto(signUpResponse.getPhoto());

                        // Unlike the plain sign-up path, which passes "", the old cart id is
                        // handed to the view here so it can tell that a merge happened.
                        mView.signUpSuccess(oldcartId, signUpResponse);
                    } else {
                        // Mode 1 with tag "signup" marks a sign-up failure, the same values used
                        // by signUpWithCart and signUpByEmail.
                        mView.loginFail(1, baseBean.getRetCode(), baseBean.getRetInfo(), "signup");
                    }
                }
            });
        } else {
            signUpWithCart(token, signUpResponse);
        }
    }

    public void saveCurrency(String currency) {
        mDataManager.saveCurrencyCode(currency);
    }

    public void queryCountryList(String language, String siteCode, String accessToken) {
        // The data manager takes its arguments in a different order: siteCode, accessToken,
        // language.
        addExecute(mDataManager.queryCountryList(siteCode, accessToken, language), new ResponseListener<BaseBean_New<List<CountryBean>>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    mView.setAddressCountry((List<CountryBean>)baseBean.getData());
                } else {
                    // A rejected or empty reply is sent to this listener's own onError as a
                    // ServerException carrying retInfo, so it follows the same path as a transport
                    // error.
                    onError(new ServerException(baseBean.getRetInfo()));
                }
            }
        });
    }

    public void saveLanguage(String language) {
        mDataManager.saveLanguageCode(language);
    }

    public void queryAppTopPopInfo(String accessToken) {
        addExecute(mDataManager.queryAppTopPopInfo(accessToken), new ResponseListener<BaseBean_New<TopPopInfoBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    // Only the integrated config inside the bean is forwarded. Every failure case,
                    // including transport errors, gives the view null.
                    mView.getAppTopPopInfoResult(((TopPopInfoBean)baseBean.getData()).getIntegratedConfigDTO());
                } else {
                    mView.getAppTopPopInfoResult(null);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.getAppTopPopInfoResult(null);
            }
        });
    }

    public void sendLoginVerificationCode2(String loginId) {
        addExecute(mDataManager.sendLoginVerificationCode(loginId), new ResponseListener<BaseBean_New<VerificationCodeBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                // A success without remainingTime counts as failure. retCode is passed in both
                // branches, and the failure branch adds retInfo as the message. No onError
                // override exists, so transport errors use the default handler.
                if (baseBean.isSuccess() && baseBean.getData() != null && ((VerificationCodeBean)baseBean.getData()).getRemainingTime() != null) {
                    mView.sendLoginVerificationCode(baseBean.getRetCode(), ((VerificationCodeBean)baseBean.getData()).getRemainingTime(), "", loginId);
                } else {
                    mView.sendLoginVerificationCode(baseBean.getRetCode(), null, baseBean.getRetInfo(), loginId);
                }
            }
        });
    }

    public void queryAddressValidateDetail() {
        addExecute(mDataManager.queryAddressValidateDetail(), new ResponseListener<BaseBean_New<List<AddressValidateBean>>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    // The list is cached as Gson JSON so getAddressValidateJson can read it later.
                    // Every failure clears the cache to "", so stale rules never outlive a failed
                    // refresh.
                    mDataManager.saveAddressValidateJson(new Gson().toJson(baseBean.getData()));
                    mView.getListAddressValidateDetailResult((List<AddressValidateBean>)baseBean.getData());
                } else {
                    mDataManager.saveAddressValidateJson("");
                    mView.getListAddressValidateDetailResult(null);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mDataManager.saveAddressValidateJson("");
                mView.getListAddressValidateDetailResult(null);
            }
        });
    }

    public void sendLoginPhoneVerificationCode2(String phoneNumber) {
        addExecute(mDataManager.sendLoginPhoneVerificationCode(phoneNumber), new ResponseListener<BaseBean_New<VerificationCodeBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                // As with the email code, a missing remainingTime is treated as failure and
                // retInfo is passed as the message.
                if (baseBean.isSuccess() && baseBean.getData() != null && ((VerificationCodeBean)baseBean.getData()).getRemainingTime() != null) {
                    mView.sendLoginPhoneVerificationCode(((VerificationCodeBean)baseBean.getData()).getRemainingTime(), "", phoneNumber);
                } else {
                    mView.sendLoginPhoneVerificationCode(null, baseBean.getRetInfo(), phoneNumber);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // On a transport error the message is an empty string, unlike the server-failure
                // branch, which passes retInfo.
                mView.sendLoginPhoneVerificationCode(null, "", phoneNumber);
            }
        });
    }

    public void refreshCartNum() {
        // With no stored user id no request is made, so the stored bag count keeps its previous
        // value.
        if(TextUtils.isEmpty(getUserId())) {
            return;
        }
        addExecute(mDataManager.queryUserCartCount(getUserId()), new ResponseListener<BaseBean_New<Integer>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (!baseBean.isSuccess() || baseBean.getData() == null) {
                    return;
                }

                // The count is sent to analytics as a string user property and then stored as the
                // bag quantity. Both steps are skipped on failure or null data.
                DravetraAnalysisManager.getFirebaseAnalysisFactory().setUserProperty(baseBean.getData()+"");
                mDataManager.saveBagQuantity((Integer) baseBean.getData());
            }
        });
    }

    public void setAutoLoginFlag(boolean autoLogin) {
        mDataManager.setAutoLoginFlag(autoLogin);
    }

    public void queryServerTimestamp(AutoPopupWindowQueryBean.DetailBean detail, Integer ruleId) {
        addExecute(mDataManager.queryServerTimestamp(), new ResponseListener<BaseBean_New<Long>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                // The time comes from the envelope's timeStamp field, not from data, and is parsed
                // as a long. detail and ruleId are echoed back unchanged so the view can resume
                // the popup it asked about, and an error passes null in place of the time.
                mView.setServerTimestamp(detail, ruleId, Long.parseLong(baseBean.getTimeStamp()));
            }

            @Override
            public void onError(Throwable throwable) {
                mView.setServerTimestamp(detail, ruleId, null);
            }
        });
    }

    public void signUpByEmail(String email, String password, String countryCode, String siteCode) {
        // The request carries email, password, siteCode and a null final argument.
        addExecute(mDataManager.signUpByEmail(email, password, siteCode, null), new ResponseListener<BaseBean_New<SignUpResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                // The cast runs before the success check, which is fine because null data fails
                // the condition below.
                SignUpResponse signUpResponse = (SignUpResponse) baseBean.getData();
                if (baseBean.isSuccess()&& signUpResponse!= null) {
                    // The stored cart id is read when the reply arrives. An empty value means the
                    // guest session had no cart, so no merge is attempted.
                    String oldCartId = mDataManager.readUserCartId();
                    if (TextUtils.isEmpty(oldCartId)) {
                        //  没有oldCart在执行正常的signUpWithCart流程
                        signUpWithCart(signUpResponse.getAccessToken(), signUpResponse);
                    } else {
                        //  有oldCart在执行mergeCartAndSignUp流程
                        mergeCartAndSignUp(signUpResponse.getAccessToken(), oldCartId, signUpResponse.getCartId(), signUpResponse);
                    }
                } else {
                    mView.loginFail(1, baseBean.getRetCode(), baseBean.getRetInfo(), "signup");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The default handling runs first, then the method stops if the view is detached.
                // Each error class maps to a fixed message: ConnectException and
                // UnknownHostException share one, and ServerException passes its own message.
                super.onError(throwable);
                if(mView == null) {
                    return;
                }
                if (throwable instanceof HttpException) {
                    mView.loginFail(1, "", "Http Exception", "signup");
                } else if (throwable instanceof java.net.ConnectException || throwable instanceof java.net.UnknownHostException) {
                    mView.loginFail(1, "", "Connect Exception", "signup");
                } else if (throwable instanceof InterruptedIOException) {
                    mView.loginFail(1, "", "Interrupted Exception", "signup");
                } else if (throwable instanceof ServerException) {
                    mView.loginFail(1, "", throwable.getMessage(), "signup");
                } else {
                    mView.loginFail(1, "", "Failed to load", "signup");
                }
            }
        });
    }

    public void querySiteCountries() {
        addExecute(mDataManager.querySiteCountries(), new ResponseListener<BaseBean_New<ArrayList<CountryInfoResponse>>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                // An empty country list is treated like a failure and reported with retInfo.
                if (baseBean.isSuccess() && baseBean.getData() != null && !((ArrayList<CountryInfoResponse>)baseBean.getData()).isEmpty()) {
                    mView.setSiteCountry((ArrayList<CountryInfoResponse>)baseBean.getData());
                } else {
                    mView.setSiteFailed(baseBean.getRetInfo());
                }
            }
        });
    }

    public void queryActivityRule(String activityCode, String countryCode) {
        addExecute(mDataManager.queryActivityRule(activityCode, countryCode), new ResponseListener<BaseBean_New<ActivityRuleSenceResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null ) {
                    ActivityRuleSenceResponse bean = (ActivityRuleSenceResponse)baseBean.getData();
                    if(bean != null) {
                        // A null or empty sceneFlag, or any value other than "1", shows the coupon
                        // info from the reply. For example "0" gives setCouponInfo(true, rule
                        // info), while "1" hands the flag to the v2 handler and shows no coupon
                        // info here.
                        if(TextUtils.isEmpty(bean.getSceneFlag()) || !TextUtils.equals("1", bean.getSceneFlag())) {
                            mView.setCouponInfo(true, bean.getActivityRuleInfo());
                        } else {
                            // sceneFlag 为 "1" 时交给 v2 活动规则处理
                            (mView).setV2ActivityRule(bean.getSceneFlag());
                        }
                    }
                } else {
                    // Both server failure and null data report no coupon. Transport errors use the
                    // default handler.
                    mView.setCouponInfo(false, null);
                }
            }
        });
    }

    public void loginByAccount(String loginAccount, String loginPassword) {
        // The first argument is the fixed channel "APP" and the last is null.
        addExecute(mDataManager.loginByAccount("APP", loginAccount, loginPassword, null), new ResponseListener<BaseBean_New<LoginNewResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                LoginNewResponse loginResponse = (LoginNewResponse) baseBean.getData();
                if (baseBean.isSuccess() && loginResponse != null) {
                    String oldCartId = mDataManager.readUserCartId();
                    if (TextUtils.isEmpty(oldCartId)) {
                        //  没有oldCart在执行正常的loginWithCart流程
                        loginWithCart(loginResponse.getAccessToken(), loginResponse);
                    } else {
                        //  有oldCart在执行mergeCartAndLogin流程
                        mergeCartAndLogin(loginResponse.getAccessToken(), oldCartId, loginResponse.getCartId(), loginResponse);
                    }

                    // The user id is written to SPUtil right after the cart step is queued. This
                    // happens without waiting for that step, so it is stored even if the cart
                    // lookup or merge later fails.
                    SPUtil.getInstance().put("userId", loginResponse.getUserId());
                } else {
                    mView.loginFail(0, baseBean.getRetCode(), baseBean.getRetInfo(), "login");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if(mView == null) {
                    return;
                }
                // The same error mapping as sign-up, but with mode 0 and tag "login".
                if (throwable instanceof HttpException) {
                    mView.loginFail(0, "", "Http Exception", "login");
                } else if (throwable instanceof java.net.ConnectException || throwable instanceof java.net.UnknownHostException) {
                    mView.loginFail(0, "", "Connect Exception", "login");
                } else if (throwable instanceof InterruptedIOException) {
                    mView.loginFail(0, "", "Interrupted Exception", "login");
                } else if (throwable instanceof ServerException) {
                    mView.loginFail(0, "", throwable.getMessage(), "login");
                } else {
                    mView.loginFail(0, "", "Failed to load", "login");
                }
            }
        });
    }

    public void checkLogin(String location, String loginName, String password, String siteCode, String goSite, String countryCode, String language, String currency, String deviceId, String fromPage) {
        // Only loginName is sent to the server. Every other argument is echoed back to the view
        // unchanged so it can go on with the full login after the check.
        addExecute(mDataManager.checkLogin(loginName), new ResponseListener<BaseBean_New<LoginCheckBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                mView.setLoginCheckResult(baseBean.isSuccess(), (LoginCheckBean)baseBean.getData(),
                        location, loginName, password, siteCode, goSite, countryCode, language, currency, deviceId, fromPage);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // On error the view gets false with null data plus the same echoed arguments,
                // after the default error handling.
                mView.setLoginCheckResult(false, null, location, loginName, password, siteCode, goSite, countryCode, language, currency, deviceId, fromPage);
            }
        });
    }

    public void loginByThirdParty(String agreement, String siteCode, String accId, String accName,
                                  String accPhoto, String backUrl, String body, String token, String idToken, boolean subscribe, String language) {
        // The token argument is forwarded to the request. It is then reused as the provider type
        // for the follow-up cart call and the failure branch, where it is compared with "fblogin".
        addExecute(mDataManager.loginByThirdParty(agreement, siteCode, accId, accName, accPhoto, backUrl, null, token, idToken, subscribe, language),
                new ResponseListener<BaseBean_New<GGLoginResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                GGLoginResponse ggLoginResponse = (GGLoginResponse) baseBean.getData();
                if (baseBean.isSuccess() && ggLoginResponse != null) {
                    // The stored cart id is copied onto the response object, so the merge decision
                    // and later view callbacks see the same old cart id.
                    ggLoginResponse.setOldcartId(mDataManager.readUserCartId());
                    if (TextUtils.isEmpty(ggLoginResponse.getOldcartId())) {
                        //  没有oldCart在执行正常的loginThirdPartyWithCart流程
                        loginThirdPartyWithCart(ggLoginResponse.getAccessToken(), ggLoginResponse, token);
                    } else {
                        //  有oldCart在执行mergeCartAndThirdPartyLogin流程
                        mergeCartAndThirdPartyLogin(ggLoginResponse.getAccessToken(), ggLoginResponse.getOldcartId(), ggLoginResponse.getCartId(), ggLoginResponse, token);
                    }
                } else {
                    // On a failed third-party login the view gets the provider failure and then
                    // onFailure with retInfo, the same pair as a failed merge.
                    if (TextUtils.equals(token, "fblogin")) {
                        mView.GGFail("Facebook");
                    } else {
                        mView.GGFail("Google");
                    }
                    mView.onFailure(baseBean.getRetInfo());
                }
            }
        });
    }

    public void reportPopupAction(String fromPage, String deviceId, Integer actionType) {
        // The report is sent and forgotten. The reply is ignored and errors take the default
        // handler.
        addExecute(mDataManager.reportPopupAction(fromPage, deviceId, actionType), new ResponseListener<BaseBean_New<Object>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
            }
        });
    }

    public void loginWithCart(String token, LoginNewResponse loginResponse) {
        // This is the no-merge end of the login chain. It fetches the cart with the new token, and
        // only on success stores cart id, count and session fields in that order.
        addExecute(mDataManager.queryCart(token), new ResponseListener<BaseBean_New<CartNumBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    mDataManager.saveUserCartId(((CartNumBean)baseBean.getData()).getCartId());
                    mDataManager.saveBagQuantity(((CartNumBean)baseBean.getData()).getCartNum());

                    mDataManager.saveUserToken(loginResponse.getAccessToken());
                    mDataManager.saveRefreshToken(loginResponse.getRefreshToken());
                    mDataManager.saveDravetraId(loginResponse.getDravetraId());
                    mDataManager.saveUserId(loginResponse.getUserId());
                    mDataManager.saveUserEmail(loginResponse.getEmail());
                    mDataManager.saveNickName(loginResponse.getNickname());
                    mDataManager.saveUserPhoto(loginResponse.getPhoto());

                    // An empty old cart id tells the view that no merge took place.
                    mView.loginSuccess(loginResponse, "", loginResponse.getCartId());
                } else {
                    mView.loginFail(0, baseBean.getRetCode(), baseBean.getRetInfo(), "login");
                }
            }
        });
    }

    public void loginThirdPartyWithCart(String token, GGLoginResponse loginResponse, String type) {
        // This is the third-party counterpart of loginWithCart. type chooses between the Facebook
        // and Google callbacks in both branches.
        addExecute(mDataManager.queryCart(token), new ResponseListener<BaseBean_New<CartNumBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    mDataManager.saveUserCartId(((CartNumBean)baseBean.getData()).getCartId());
                    mDataManager.saveBagQuantity(((CartNumBean)baseBean.getData()).getCartNum());

                    mDataManager.saveUserToken(loginResponse.getAccessToken());
                    mDataManager.saveRefreshToken(loginResponse.getRefreshToken());
                    mDataManager.saveDravetraId(loginResponse.getDravetraId());
                    mDataManager.saveUserId(loginResponse.getUserId());
                    mDataManager.saveUserEmail(loginResponse.getEmail());
                    mDataManager.saveNickName(loginResponse.getNickname());
                    mDataManager.saveUserPhoto(loginResponse.getImageUrl());

                    if (TextUtils.equals(type, "fblogin")) {
                        mView.GGSuccess("Facebook", loginResponse);
                    } else {
                        mView.GGSuccess("Google", loginResponse);
                    }
                } else {
                    if (TextUtils.equals(type, "fblogin")) {
                        mView.GGFail("Facebook");
                    } else {
                        mView.GGFail("Google");
                    }
                    mView.onFailure(baseBean.getRetInfo());
                }
            }
        });
    }

    public void signUpWithCart(String token, SignUpResponse signUpResponse) {
        // This is the no-merge end of the sign-up chain. Nothing is saved unless the cart lookup
        // succeeds.
        addExecute(mDataManager.queryCart(token), new ResponseListener<BaseBean_New<CartNumBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                if (baseBean.isSuccess() && baseBean.getData() != null) {
                    mDataManager.saveUserCartId(((CartNumBean)baseBean.getData()).getCartId());
                    mDataManager.saveBagQuantity(((CartNumBean)baseBean.getData()).getCartNum());

                    mDataManager.saveUserToken(signUpResponse.getAccessToken());
                    mDataManager.saveRefreshToken(signUpResponse.getRefreshToken());
                    mDataManager.saveDravetraId(signUpResponse.getDravetraId());
                    mDataManager.saveUserId(signUpResponse.getUserId());
                    mDataManager.saveUserEmail(signUpResponse.getEmail());
                    mDataManager.saveNickName(signUpResponse.getNickname());
                    mDataManager.saveUserPhoto(signUpResponse.getPhoto());

                    mView.signUpSuccess("", signUpResponse);
                } else {
                    mView.loginFail(1, baseBean.getRetCode(), baseBean.getRetInfo(), "signup");
                }
            }
        });
    }

    public void queryPopupWindow7(String scene, String token, List rules) {
        // One request is built per rule, in list order. rules is an untyped list and each element
        // is cast to RuleListBean, so it must hold only those.
        List<Flowable<BaseBean_New<AutoPopupWindowQueryBean>>> list = new ArrayList<>();
        for (PopupWindowRuleListBean.RuleListBean bean : (List<PopupWindowRuleListBean.RuleListBean>)rules) {
            list.add(mDataManager.queryPopupWindow(scene, token, bean.getId()));
        }
        // zip waits for every request and emits once, with results in the same order as the list.
        // If any request errors, zip errors and onError reports rule 0 with no popup.
        Flowable fl = Flowable.zip(list, new Function<Object[], AutoPopupWindowQueryBean>() {
            public AutoPopupWindowQueryBean apply(Object[] result) {

                if(result == null) {
                    return null;
                }
                List<AutoPopupWindowQueryBean> popupQueryBeans = new ArrayList<>();
                for (int i = 0; i < result.length; i++) {
                    BaseBean_New baseBean = (BaseBean_New)result[i];
                    // A reply is kept only if it succeeded, has data, says it can pop up and has a
                    // detail.
                    if (baseBean.isSuccess()
                            && baseBean.getData() != null
                            && ((AutoPopupWindowQueryBean)baseBean.getData()).isCanPopup()
                            && ((AutoPopupWindowQueryBean)baseBean.getData()).getDetail() != null) {
                        popupQueryBeans.add((AutoPopupWindowQueryBean) baseBean.getData());
                    }
                }
                if(popupQueryBeans.size() == 0) {
                    return null;
                }

                List<AutoPopupWindowQueryBean> findPriorityPopups = new ArrayList<>();
                // Rules are indexed by id. If two rules share an id, the later one wins.
                Map<Integer, PopupWindowRuleListBean.RuleListBean> ruleBeanMap = new HashMap<>();
                for (int j = 0; j < rules.size(); j++) {
                    ruleBeanMap.put(((PopupWindowRuleListBean.RuleListBean)rules.get(j)).getId(), (PopupWindowRuleListBean.RuleListBean)rules.get(j));
                }
                //找到有rule的数据
                for(AutoPopupWindowQueryBean popupQueryBean : popupQueryBeans) {
                    // A popup is kept only if its ruleId matches a rule. The rule's priority is
                    // copied onto it for the comparison below.
                    if(ruleBeanMap.get(popupQueryBean.getRuleId()) != null) {
                        popupQueryBean.setPriority(ruleBeanMap.get(popupQueryBean.getRuleId()).getPriority());
                        findPriorityPopups.add(popupQueryBean);
                    }
                }
                if(findPriorityPopups.size() == 0) {
                    return null;
                }

                //找到优先级最高的弹窗
                AutoPopupWindowQueryBean findBestPopup = null;
                // The largest priority wins, and the strict comparison keeps the earlier popup on
                // ties. For example priorities 3, 5, 5 pick the first 5.
                for(AutoPopupWindowQueryBean popupQueryBean : findPriorityPopups) {
                    if(findBestPopup == null) {
                        findBestPopup = popupQueryBean;
                    } else if(findBestPopup.getPriority() < popupQueryBean.getPriority()) {
                        findBestPopup = popupQueryBean;
                    }
                }
                return findBestPopup;
            }});

        addExecute(fl, new ResponseListener<AutoPopupWindowQueryBean>(mView) {
            @Override
            protected void onResponse(AutoPopupWindowQueryBean baseBean) {
                // The rule id given to the view is taken from the chosen popup.
                mView.queryPopupWindow(scene, token, baseBean.getRuleId(), baseBean);
            }

            @Override
            public void onError(Throwable throwable) {
                // Any error, including one from a single zipped request, tells the view there is
                // no popup.
                mView.queryPopupWindow(scene, token, 0, null);
            }
        });
    }

    public void querySiteConfig() {
        // The site config is queried with an empty argument.
        addExecute(mDataManager.querySiteConfig(""), new ResponseListener<BaseBean_New<SiteConfigBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                // Only the success flag is checked, so a successful reply with null data passes
                // null, the same value the view gets on failure or error.
                if (baseBean.isSuccess()) {
                    mView.querySiteConfResult((SiteConfigBean) baseBean.getData());
                } else {
                    mView.querySiteConfResult(null);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.querySiteConfResult(null);
            }
        });
    }

    public void signUpByPhone(String loginPhone, String verificationCode) {
        // Only the phone number and a null are sent with the request.
        addExecute(mDataManager.signUpByPhone(loginPhone, null), new ResponseListener<BaseBean_New<SignUpResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New baseBean) {
                SignUpResponse signUpResponse = (SignUpResponse) baseBean.getData();
                if (baseBean.isSuccess() && signUpResponse!= null) {
                    String oldCartId = mDataManager.readUserCartId();
                    if (TextUtils.isEmpty(oldCartId)) {
                        //  没有oldCart在执行正常的signUpWithCart流程
                        signUpWithCart(signUpResponse.getAccessToken(), signUpResponse);
                    } else {
                        //  有oldCart在执行mergeCartAndSignUp流程
                        mergeCartAndSignUp(signUpResponse.getAccessToken(), oldCartId, signUpResponse.getCartId(), signUpResponse);
                    }
                } else {
                    // Phone sign-up failures use mode 1 with an empty tag, unlike the "signup" tag
                    // of email sign-up.
                    mView.loginFail(1, baseBean.getRetCode(), baseBean.getRetInfo(), "");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if(mView == null) {
                    return;
                }
                // The same exception-to-message mapping as the other sign-in paths, with mode 1
                // and an empty tag.
                if (throwable instanceof HttpException) {
                    mView.loginFail(1, "", "Http Exception", "");
                } else if (throwable instanceof java.net.ConnectException || throwable instanceof java.net.UnknownHostException) {
                    mView.loginFail(1, "", "Connect Exception", "");
                } else if (throwable instanceof InterruptedIOException) {
                    mView.loginFail(1, "", "Interrupted Exception", "");
                } else if (throwable instanceof ServerException) {
                    mView.loginFail(1, "", throwable.getMessage(), "");
                } else {
                    mView.loginFail(1, "", "Failed to load", "");
                }
            }
        });
    }

    /**
     * Returns the JSON cached by queryAddressValidateDetail, or "" after a failed fetch.
     */
    public String getAddressValidateJson() {
        return mDataManager.getAddressValidateJson();
    }

    public String getAtt() {
        return mDataManager.getAtt();
    }

    public String getCurrencyCode() {
        return mDataManager.getCurrencyCode();
    }

    public String getEventId() {
        return mDataManager.getEventId();
    }

    public String getFbc() {
        return mDataManager.getFbc();
    }

    public String getFbp() {
        return mDataManager.getFbp();
    }

    public String getGbraid() {
        return mDataManager.getGbraid();
    }

    public String getGclid() {
        return mDataManager.getGclid();
    }

    public String getPixelId() {
        return mDataManager.getPixelId();
    }

    public String getWbraid() {
        return mDataManager.getWbraid();
    }

    public CountryInfoResponse getCountryInfo() {
        return mDataManager.getCountryInfo();
    }

    /**
     * A constant true that does not depend on any stored state.
     */
    public boolean isLoginEnabled() {
        return true;
    }

    public boolean isRememberLogin() {
        return mDataManager.isRememberLogin();
    }

    /**
     * This is the same stored id the login and sign-up handlers read to choose between merging and
     * a plain cart lookup.
     */
    public String readUserCartId() {
        return mDataManager.readUserCartId();
    }

    /**
     * An empty value from here makes refreshCartNum skip its request.
     */
    public String getUserId() {
        return mDataManager.getUserId();
    }

    public String getBranchValue() {
        return mDataManager.getBranchValue();
    }

    public void saveCountryInfo(CountryInfoResponse bean) {
        mDataManager.saveCountryInfo(bean);
    }

    public void saveCurrencyName(String currencyName) {
        mDataManager.saveCurrencyName(currencyName);
    }

    public void saveCurrencySymbol(String currencySymbol) {
        mDataManager.saveCurrencySymbol(currencySymbol);
    }

    /**
     * Package-private, so instances are created only from within this package.
     */
    LoginPresenter() {

    }

    /**
     * Reports an activity rule to the view's coupon info. presenter must be set before onResponse
     * runs, since mView is read through it; the superclass receives no view.
     */
    static class ActivityRuleListener extends ResponseListener<BaseBean_New<ActivityRuleResponse>> {

        LoginPresenter presenter;

        protected ActivityRuleListener() {
            super(null);
        }

        @Override
        protected void onResponse(BaseBean_New baseBean) {
            // Mirrors the coupon branch of queryActivityRule without the sceneFlag split. It reads
            // mView through the presenter field, so that field must be non-null.
            if (baseBean.isSuccess() && baseBean.getData() != null) {
                presenter.mView.setCouponInfo(true, (ActivityRuleResponse) baseBean.getData());
            } else {
                presenter.mView.setCouponInfo(false, null);
            }
        }
    }
}
