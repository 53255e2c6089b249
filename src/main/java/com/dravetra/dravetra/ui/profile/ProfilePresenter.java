/*
 * Profile presenter. Each remote method hands a DataManager request to addExecute with a
 * ResponseListener bound to the view. When the response arrives, it checks success and calls the
 * matching view callback. The failure paths differ. Identity loading reports a fixed message. An
 * identity update reports the server message through onFailure. A failed photo upload goes to the
 * listener's onError. The bio methods pass a success flag and the server's text to the view. The
 * save methods and isInvited only delegate to DataManager and get no callback.
 */
package com.dravetra.dravetra.ui.profile;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.BioBean;
import com.dravetra.dravetra.core.bean.PhotoBean;
import com.dravetra.dravetra.core.bean.ProfileBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;

import javax.inject.Inject;

public class ProfilePresenter extends BaseAbsPresenter<ProfileContract.View> implements ProfileContract.Presenter {

    /**
     * mDataManager is set by injection after this constructor runs, so no method may be called on
     * a presenter built directly with new.
     */
    @Inject
    public ProfilePresenter() {
    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public void getIdentity(String token) {
        addExecute(mDataManager.getIdentity(token), new ResponseListener<BaseBean<ProfileBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<ProfileBean> bean) {
                // A success response with no data is still treated as a failure.
                if (bean.isSuccess() && bean.getData() != null) {
                    mView.setIdentity(bean.getData());
                } else {
                    mView.onFailure("Failed to load");
                }
            }
        });
    }

    @Override
    public void updateIdentity(String token, final String field, String account) {
        addExecute(mDataManager.updateIdentity(token, field, account), new ResponseListener<BaseBean>(mView) {
            @Override
            protected void onResponse(BaseBean responseBean) {
                if(responseBean.isSuccess()){
                    mView.setUpdateIdentity(field);
                }else{
                    mView.onFailure(responseBean.getMessage());
                }
            }
        });
    }

    @Override
    public void saveNickname(String account) {
        mDataManager.saveNickName(account);
    }

    @Override
    public void uploadPhoto(String token, String path) {
        addExecute(mDataManager.uploadPhoto(token, path), new ResponseListener<BaseBean<PhotoBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<PhotoBean> bean) {
                if(bean.isSuccess()){
                    mView.uploadPhoto(bean.getData());
                }else{
                    // Turns a server-side refusal into an exception and passes it to the
                    // listener's own error path, rather than calling the view directly.
                    onError(new ServerException(bean.getMessage()));
                }
            }
        });
    }

    @Override
    public void saveUserPhoto(String path) {
        mDataManager.saveUserPhoto(path);
    }

    @Override
    public void getBio(String token) {
        addExecute(mDataManager.getBio(token), new ResponseListener<BaseBean_New<BioBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<BioBean> bbn) {
                if (bbn.isSuccess()) {
                    // On success the error text is an empty string, not null.
                    mView.setBio(true, bbn.getData(), "");
                } else {
                    // The data is forwarded even on failure, so the view must not assume it is
                    // non-null or valid.
                    mView.setBio(false, bbn.getData(), bbn.getRetInfo());
                }
            }
        });
    }

    @Override
    public void editBio(String token, String bio) {
        addExecute(mDataManager.editBio(token, bio), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New bbn) {
                if (bbn.isSuccess()) {
                    mView.editBioResult(true, "");
                } else {
                    mView.editBioResult(false, bbn.getRetInfo());
                }
            }
        });
    }

    /**
     * Not part of the contract, so callers need the concrete ProfilePresenter type to reach it.
     */
    public boolean isInvited() {
        return mDataManager.isInvited();
    }
}
