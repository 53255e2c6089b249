/*
 * Serves the home screen by passing stored values and request results from mDataManager to the
 * attached view. Simple getters and setters delegate straight to mDataManager. Each request method
 * hands a call to addExecute with a ResponseListener bound to mView. Its onResponse then maps
 * success or failure to one View callback. readHomeData shows cached banner data once and then
 * starts the first product page request.
 */
package com.dravetra.dravetra.ui.home;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.HomeBannerBean;
import com.dravetra.dravetra.core.bean.HomeOrderBean;
import com.dravetra.dravetra.core.bean.HomeProductBean;
import com.dravetra.dravetra.core.bean.HomeUpdateBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;
import com.google.gson.Gson;

import javax.inject.Inject;

//首页请求presenter
public class HomePresenter extends BaseAbsPresenter<HomeContract.View> implements HomeContract.Presenter {

    /**
     * HomePresenter_Factory calls this constructor and injects mDataManager afterwards, so
     * mDataManager is still unset while the constructor runs.
     */
    @Inject
    HomePresenter(){}

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public int readAppOpenNumber() {
        return mDataManager.readAppOpenNumber();
    }

    @Override
    public int readPromptUpdateNumber() {
        return mDataManager.readPromptUpdateNumber();
    }

    @Override
    public void savePromptUpdateNumber(int number) {
        mDataManager.savePromptUpdateNumber(number);
    }

    @Override
    public  void recordAppOpenNumber(int openNumber){
        mDataManager.recordAppOpenNumber(openNumber);
    }

    //用户的fbid
    @Override
    public String readUserFBAppId() {

        return mDataManager.readUserFBAppId();
    }

    //请求订单数据
    @Override
    public void getOrderSignal(String token) {
        addExecute(mDataManager.getHomeOrder(token), new ResponseListener<BaseBean_New<HomeOrderBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<HomeOrderBean> bean) {

                // The dialog is shown only when the request succeeded and carried order data. In
                // every other case the view gets false and null.
                if (bean.isSuccess()&&bean.getData()!=null){

                    mView.showOrderDialog(true,bean.getData());

                }else {
                    mView.showOrderDialog(false,null);
                }
            }
        });
    }

    //首页请求
    @Override
    public void getHomeData() {
        addExecute(mDataManager.getHomeData(), new ResponseListener<BaseBean_New<HomeBannerBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<HomeBannerBean> bean) {
                if (bean.isSuccess()){

                    mView.setHomeData(bean.getData());

                }else {
                    // A failed response is routed into the listener's own onError, so it is
                    // handled the same way as a transport error.
                    onError(new ServerException(bean.getRetInfo()));
                }
            }
        });
    }

    //首页瀑布流请求
    @Override
    public void getHomeProductListData(int pageNumber) {
        addExecute(mDataManager.getHomeProductListData(pageNumber), new ResponseListener<BaseBean_New<HomeProductBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<HomeProductBean> bean) {

                if (bean.isSuccess()){
                    // With total_page 5, page 4 reports more pages and page 5 does not.
                    mView.showHomeProductList(bean.getData(),bean.getData().getTotal_page()>pageNumber);
                }else {
                    onError(new ServerException(bean.getRetInfo()));
                }
            }
        });
    }

    @Override
    public void getAppUpdateMessage() {

        addExecute(mDataManager.getAppUpdateMessage(), new ResponseListener<BaseBean<HomeUpdateBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<HomeUpdateBean> bean) {

                if (bean.isSuccess()){
                    // Only an update_active value of exactly 1 shows the update message. Any other
                    // value is treated as no update.
                    if (bean.getData().getUpdate_active()==1){

                        mView.showAppUpdateMessage(bean.getData());

                    }else {
                        mView.AppNoUpdate();
                    }
                }else {

                    // The view is told there is no update before the error is raised, so the
                    // update flow still ends on a failed response.
                    mView.AppNoUpdate();

                    onError(new ServerException(bean.getMessage()));

                }

            }
        });
    }

    //上传jpushToken
    @Override
    public void saveJpushToken(String jpushToken, String userToken) {
        // The server response is not used; the call only submits the two tokens.
        addExecute(mDataManager.checkJpush(jpushToken, userToken), new ResponseListener<BaseBean>(mView) {
            @Override
            protected void onResponse(BaseBean bean) {


            }
        });
    }

    @Override
    public boolean isInvited() {
        return mDataManager.isInvited();
    }

    @Override
    public void judgeUsefulCoupon(String userToken) {
        addExecute(mDataManager.judgeUsefulCoupon(userToken), new ResponseListener<BaseBean_New<Boolean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<Boolean> bean) {

                // Boolean.TRUE.equals treats null data as false, so a success without data still
                // hides the dialog.
                if (bean.isSuccess()&&Boolean.TRUE.equals(bean.getData())){

                    mView.isShowUsefulDialog(true,true);
                }else {
                    mView.isShowUsefulDialog(false,false);
                }

            }
        });
    }



    //读取首页缓存数据
    public void readHomeData(){

        // Reads the cached home data without a network request. Nothing happens when no view is
        // attached.
        if (mView==null){
            return;
        }

        // An empty or null cache gives the view null and requests no product page. Cached data is
        // parsed and shown, then cleared so it is shown only once, and product page 1 is
        // requested.
        if (TextUtils.isEmpty(mDataManager.readHomedata())){

            mView.setHomeData(null);

        }else {

            //如果获取到缓存数据则直接set出去

            mView.setHomeData(parseHomeData(mDataManager.readHomedata()));

            //读取完数据之后清理掉
            mDataManager.cleanHomedata();
            //请求首页商品列表第一页

            getHomeProductListData(1);

        }
    }

    /**
     * Returns null when the JSON does not parse, because the exception is caught and only printed.
     */
    public HomeBannerBean parseHomeData(String data){
        HomeBannerBean baseBean = null;
        try {
            baseBean =new Gson().fromJson(data,HomeBannerBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseBean;
    }

    //读取订单请求时间
    public String readOrderRequestTime(){

        // The order request time and daily coupon time are stored and returned as plain strings.
        // This presenter does not interpret them.
        return mDataManager.getOrderRequestTime();
    }
    //存入订单请求时间
    public void saveOrderRequestTime(String time){
        mDataManager.saveOrderRequestTime(time);
    }

    //读取每日优惠券弹窗时间
    public String getDailyCouponShowTime(){
        return mDataManager.getDailyCouponShowTime();
    }

    //存入每日优惠券弹窗时间
    public void saveDailyCouponShowTime(String time){

        mDataManager.saveDailyCouponShowTime(time);
    }
}
