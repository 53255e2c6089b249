package com.dravetra.dravetra.ui.service;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.AppStartupTable;
import com.dravetra.dravetra.core.bean.CategoryNewParentBean;
import com.dravetra.dravetra.core.bean.HomeBannerBean;
import com.dravetra.dravetra.core.bean.LiveChatOrAfterPayBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;
import com.dravetra.dravetra.core.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;

/**
 * Fetches startup data and passes each result to the view. Cache reads and writes go through
 * mDataManager.
 */
public class PreLoadPresenter extends BaseAbsPresenter<PreLoadConstract.View> implements PreLoadConstract.Presenter {

    @Inject
    PreLoadPresenter() {
    }

    @Override
    public void getHomeData() {
        // Unlike the other requests, this one uses plain consumers, so it reports success, server
        // failure and thrown errors to the view itself.
        addExecute(mDataManager.getHomeData(), new Consumer<BaseBean_New<HomeBannerBean>>() {
            @Override
            public void accept(BaseBean_New<HomeBannerBean> bbn) throws Exception {
                if (bbn.isSuccess()) {
                    mView.setHomeData(bbn.isSuccess(), bbn.getData());
                } else {
                    // The view gets a false result before the failure message, so it can post its
                    // failure event first.
                    mView.setHomeData(bbn.isSuccess(), null);
                    mView.onFailure(bbn.getRetInfo());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // A thrown error is also reported as a failed load first, so the view always hears
                // back from this request.
                mView.setHomeData(false, null);
                if (e instanceof HttpException) {     //   HTTP错误
                    mView.onFailure("Http Exception");
                } else if (e instanceof ConnectException
                        || e instanceof UnknownHostException) {   //   连接错误
                    mView.onFailure("Connect Exception");
                } else if (e instanceof InterruptedIOException) {   //  连接超时
                    mView.onFailure("Interrupted Exception");
                } else if (e instanceof ServerException) {
                    mView.onFailure(e.getMessage());
                } else {   //   未知错误
                    LogUtil.e("onError：" + e.getMessage());
                    mView.onFailure("Failed to load");
                }
            }
        });
    }

    /**
     * The service passes the stored user token as user_id.
     */
    public void getNavigationData(String user_id) {
        addExecute(mDataManager.getNavigationNew(user_id), new ResponseListener<BaseBean_New<CategoryNewParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CategoryNewParentBean> bean) {
                if (bean.isSuccess()) {
                    mView.setNavigationData(bean.getData());
                } else {
                    // A server-side failure becomes a ServerException, so it goes down the
                    // listener's own error path.
                    onError(new ServerException(bean.getRetInfo()));
                }
            }
        });
    }

    public void isShowAfterPay(String user_id, String major_id) {
        addExecute(mDataManager.LiveChatOrWeChat(user_id, major_id), new ResponseListener<BaseBean_New<LiveChatOrAfterPayBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<LiveChatOrAfterPayBean> bean) {
                // Success with null data takes the error path, and isShowAfterpay is not called.
                if (bean.isSuccess() && bean.getData() != null) {
                    mView.isShowAfterpay(true, bean.getData());
                } else {
                    onError(new ServerException(bean.getRetInfo()));
                }
            }
        });
    }

    public void isShowService(String user_id, String major_id) {
        addExecute(mDataManager.isShowService(user_id, major_id), new ResponseListener<BaseBean_New<String>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<String> bean) {
                // Null or empty data counts as not shown. The view is called in both branches.
                if (bean.isSuccess() && !TextUtils.isEmpty(bean.getData())) {
                    mView.isShowService(true,bean.getData());
                }else {
                    mView.isShowService(false,bean.getData());
                }
            }
        });
    }

    public void isShowCommunity(String user_id) {
        addExecute(mDataManager.isShowCommunity(user_id), new ResponseListener<BaseBean_New<Boolean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Boolean> bean) {
                // The user counts as invited only when the response succeeds and its value is
                // true.
                if (bean.isSuccess()&&bean.getData()) {
                    mView.setIsInvited(true);
                }else {
                    mView.setIsInvited(false);
                }
            }
        });
    }

    /**
     * true stores the invited flag and false clears it.
     */
    public void handleIsInvited(boolean isEmploy){
        if (isEmploy) {
            mDataManager.saveIsInvited();
        }else {
            mDataManager.cleanIsInvited();
        }
    }

    public boolean isInvited(){
        return mDataManager.isInvited();
    }

    public String readUserToken(){
        return mDataManager.readUserToken();
    }

    public void setHomeData(String Json) {
        mDataManager.saveHomedata(Json);
    }

    public void setCategoryData(String Json) {
        mDataManager.saveCategorydata(Json);
    }

    public void setLiveChatData(String Json) {
        mDataManager.saveLiveChatData(Json);
    }

    public void setLiveChatDataProduct(String Json) {
        mDataManager.saveLiveChatDataProduct(Json);
    }
    public void cleanData(){
        mDataManager.cleanHomedata();
    }
    public void cleanCategoryData(){
        mDataManager.cleanCategorydata();
    }
    public void cleanLiveChatData(){
        mDataManager.cleanLiveChatData();
    }
    public void cleanLiveChatDataProduct(){
        mDataManager.cleanLiveChatDataProduct();
    }
    public void getAppStartup(String user_id,String width,String height){
        // Only the first cached startup row is compared with the server copy.
        List<AppStartupTable> list = mDataManager.readAppStartup();
        AppStartupTable appStartupTable = null;
        if (list!=null&&list.size()!=0){
            appStartupTable = list.get(0);
        }
        // This copy is effectively final, so the anonymous listener below can read it.
        AppStartupTable finalAppStartupTable = appStartupTable;
        addExecute(mDataManager.getSplashAdv(user_id,width,height), new ResponseListener<BaseBean_New<AppStartupTable>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<AppStartupTable> bean) {
                if (bean!=null&&bean.isSuccess()&&bean.getData()!=null){
                    final AppStartupTable appStartupTable = bean.getData();
                    // The image is saved only when nothing is cached or the server's gmtModified
                    // differs from the cached one. An unchanged record is not saved again.
                    if (finalAppStartupTable == null||(finalAppStartupTable!=null&&!finalAppStartupTable.getGmtModified().equals(bean.getData().getGmtModified()))){
                        saveImageToFile(appStartupTable.getImageUrl(),appStartupTable);
                    }
                }
                // This runs for any response, so the view's splash flag is set even when there is
                // no ad.
                mView.getSplashAdv();
            }
        });
    }

    public void saveImageToFile(final String imageUrl, final AppStartupTable tabName){
        mDataManager.saveImageToFile(imageUrl,tabName);
    }

}
