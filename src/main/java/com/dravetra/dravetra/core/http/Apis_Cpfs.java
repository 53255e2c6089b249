/*
 * Declares the payment endpoints for Retrofit. Every call is a POST whose caller-built RequestBody
 * is sent as is, and each answers a Flowable of BaseBean_New. query and queryPay go to different
 * paths but both parse into QueryPayBean.
 */
package com.dravetra.dravetra.core.http;

import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.PaySubmitBean;
import com.dravetra.dravetra.core.bean.QueryPayBean;
import com.dravetra.dravetra.core.bean.SelfPaymentsBean;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface Apis_Cpfs {

    /**
     * 支付提交  /pay/submit
     * @param json
     * @return
     */
    @POST("/pay/submit")
    Flowable<BaseBean_New<PaySubmitBean>> paySubmit(@Body RequestBody json);


    /**
     * 支付查询 /pay/query
     * @param json
     * @return
     */
    @POST("/pay/query")
    Flowable<BaseBean_New<QueryPayBean>> query(@Body RequestBody json);


    /**
     *  /pay/queryPay
     * @param json
     * @return
     */
    @POST("/pay/queryPay")
    Flowable<BaseBean_New<QueryPayBean>> queryPay(@Body RequestBody json);

    /**
     * Lists payment methods, with the result parsed into SelfPaymentsBean.
     */
    @POST("/pay/queryPayments")
    Flowable<BaseBean_New<SelfPaymentsBean>> queryPayments(@Body RequestBody json);
}
