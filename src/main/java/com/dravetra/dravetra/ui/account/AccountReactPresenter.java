/*
 * Backs the account screen by reading and writing user session values through the inherited
 * mDataManager, which every method here calls directly. Photo upload is the one asynchronous path:
 * it is queued with addExecute, and its result goes to mView. readLiveChatData adds logic on top:
 * it parses stored JSON with Gson to decide whether live chat should show, and clears the stored
 * data when it does.
 */
package com.dravetra.dravetra.ui.account;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.bean.LiveChatOrAfterPayBean;
import com.dravetra.dravetra.core.bean.PhotoBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;
import com.google.gson.Gson;

import javax.inject.Inject;

public class AccountReactPresenter extends BaseAbsPresenter<AccountReactContract.View> implements AccountReactContract.Presenter{
    @Inject
    AccountReactPresenter() {
    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public String readUserFBAppId(){
        return mDataManager.readUserFBAppId();
    }

    @Override
    public void uploadPhoto(String path, String param) {
        // The listener is tied to mView. A response whose isSuccess is false becomes a
        // ServerException carrying the server's message and goes through the same onError path as
        // request failures, so the view only gets uploadPhoto with data from a successful
        // response.
        addExecute(mDataManager.uploadPhoto(path,param), new ResponseListener<BaseBean<PhotoBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<PhotoBean> value) {
                if (value.isSuccess()) {
                    mView.uploadPhoto(value.getData());
                } else {
                    onError(new ServerException(value.getMessage()));
                }
            }
        });
    }

    @Override
    public void saveUserPhoto(String url) {
        mDataManager.saveUserPhoto(url);
    }

    @Override
    public String readUserPhoto() {
        return mDataManager.readUserPhoto();
    }

    @Override
    public String readNickName() {
        return mDataManager.readNickName();
    }

    public boolean getIsSignIn(){
        return mDataManager.getIsSignIn();
    }


    @Override
    public void setGrade(String Grade) {
        mDataManager.setGrade(Grade);
    }

    public void setIsSignIn(){
         // Takes no argument and always stores false.
         mDataManager.setIsSignIn(false);
    }

    @Override
    public String readGrade() {
        return mDataManager.readGrade();
    }

    public String readUserEmail(){
        return mDataManager.readUserEmail();
    }


    public void setUserHeadToComment(){
        mDataManager.setUserHeadToComment();
    }

    public boolean getUserHeadToComment(){
        return mDataManager.getUserHeadToComment();
    }

    @Override
    public boolean isInvited() {
        return mDataManager.isInvited();
    }

    /**
     * Returns true when no live chat data is stored, or when the stored JSON parses with a show
     * flag of exactly 1; in that second case cleanLiveChatData is called first. A flag of 0 or 2,
     * or text that fails to parse (null from parseLiveChatData), gives false and leaves the stored
     * data untouched.
     */
    public boolean readLiveChatData(){
        boolean flag;
        if(TextUtils.isEmpty(mDataManager.LiveChatData()))
            flag =  true;
        else{
            LiveChatOrAfterPayBean liveChatOrAfterPayBean = parseLiveChatData(mDataManager.LiveChatData());

            if(liveChatOrAfterPayBean != null && liveChatOrAfterPayBean.getLiveChatShowFlag() == 1){
                mDataManager.cleanLiveChatData();
                flag = true;
            }
            else{
                flag = false;
            }
        }
        return flag;
    }

    /**
     * Any exception from Gson, such as one for malformed JSON, is printed and swallowed, so
     * callers must handle a null result.
     */
    public LiveChatOrAfterPayBean parseLiveChatData(String data){
        LiveChatOrAfterPayBean result = null;
        try {
            result = new Gson().fromJson(data,LiveChatOrAfterPayBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 读取授权记录
     */
    public boolean getAccountMask() {
        return mDataManager.accountMask();
    }

    /**
     * 记录下授权
     */
    public void saveAccountMask() {
        mDataManager.saveAccountMask();
    }

}
