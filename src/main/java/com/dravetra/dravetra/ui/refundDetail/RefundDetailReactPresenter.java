/*
 * Fetches refund files for the refund detail screen and answers, from the data manager, its
 * questions about the login token and chat availability. Each download runs asynchronously. On
 * success it hands the body, the caller's file name and the React Native callback to the view's
 * matching success method.
 */
package com.dravetra.dravetra.ui.refundDetail;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.facebook.react.bridge.Callback;

import okhttp3.ResponseBody;

public class RefundDetailReactPresenter extends BaseAbsPresenter<RefundDetailContract.View> implements RefundDetailContract.Presenter {


    public void downloadPng(String fileFath, String fileName, Callback callback) {
        // The request uses the given path only; fileName just travels through to the view, which
        // saves under it.
        addExecuteAsyn(mDataManager.downloadFile(fileFath), new ResponseListener<ResponseBody>(mView) {
            @Override
            protected void onResponse(ResponseBody result) {
                mView.downLoadPNGSuccess(result,fileName,callback);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are left to the base listener and the callback is not invoked, so the
                // React Native side gets no answer for a failed download.
                super.onError(e);
            }
        });
    }

    //下载文件
    public void downloadPdf(String fileFath, String fileName, Callback callback) {
        addExecuteAsyn(mDataManager.downloadFile(fileFath), new ResponseListener<ResponseBody>(mView) {

            @Override
            protected void onResponse(ResponseBody result) {
                // Passes the body on unread; the view is responsible for consuming it when it
                // writes the file.
                mView.downLoadPdfSuccess(result,fileName,callback);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    //判断客服是否可用
    public boolean isOrderEnabled(){
        // TextUtils.equals treats null as not equal to "1", so a missing switch value means chat
        // is off; only the exact string "1" turns it on.
        if (TextUtils.equals(mDataManager.getLiveChatSwitch(),"1")){
            return true;
        }
        return false;
    }

    public String getToken() {
        // The token read here is passed to the component as an initial prop by the activity.
        return mDataManager.readUserToken();
    }

    @Override
    public String readNickName() {
        return mDataManager.readNickName();
    }
}
