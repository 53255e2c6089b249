/*
 * Declares the server endpoints for addresses, accounts and login, club coupons and activities,
 * messages, subscriptions and profiles, and Retrofit builds the client from these annotations at
 * runtime. Each method returns a Flowable that sends nothing until subscribed and decodes into a
 * BaseBean_New envelope, so the Retrofit instance needs an RxJava 2 call adapter and a converter.
 * POST calls take a prebuilt RequestBody, and GET map entries, even one named headMap, become URL
 * query parameters. Only the address calls send the token as a header, and only avatar upload is
 * multipart. Leading slashes resolve paths from the base URL's host.
 */
package com.dravetra.dravetra.core.http;

import com.dravetra.dravetra.core.base.AddressResponseBean;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.ActivityRuleResponse;
import com.dravetra.dravetra.core.bean.ActivityRuleSenceResponse;
import com.dravetra.dravetra.core.bean.ActivityUserInfoBean;
import com.dravetra.dravetra.core.bean.AddressRelationDetailBean;
import com.dravetra.dravetra.core.bean.AddressRelationListBean;
import com.dravetra.dravetra.core.bean.AddressReverseBean;
import com.dravetra.dravetra.core.bean.ApointQueryBean;
import com.dravetra.dravetra.core.bean.AvatarBean;
import com.dravetra.dravetra.core.bean.CheckEmailResponse;
import com.dravetra.dravetra.core.bean.CityBean;
import com.dravetra.dravetra.core.bean.CleanAddressBean;
import com.dravetra.dravetra.core.bean.ClubInfoBean;
import com.dravetra.dravetra.core.bean.CountryBean;
import com.dravetra.dravetra.core.bean.CountryInfoResponse;
import com.dravetra.dravetra.core.bean.CouponInfoV2Bean;
import com.dravetra.dravetra.core.bean.CouponPackageBean;
import com.dravetra.dravetra.core.bean.CouponPopupBean;
import com.dravetra.dravetra.core.bean.EmailSmsSubscribeBean;
import com.dravetra.dravetra.core.bean.GGLoginResponse;
import com.dravetra.dravetra.core.bean.LoginCheckBean;
import com.dravetra.dravetra.core.bean.LoginNewResponse;
import com.dravetra.dravetra.core.bean.LoginResponse;
import com.dravetra.dravetra.core.bean.MessageCountBean;
import com.dravetra.dravetra.core.bean.MessageListBean;
import com.dravetra.dravetra.core.bean.ProfileResponse;
import com.dravetra.dravetra.core.bean.QueryAttendRespDto;
import com.dravetra.dravetra.core.bean.SevenFourWindowBean;
import com.dravetra.dravetra.core.bean.SignUpResponse;
import com.dravetra.dravetra.core.bean.StateBean;
import com.dravetra.dravetra.core.bean.UserGroupTypeBean;
import com.dravetra.dravetra.core.bean.UserNewsLetterBean;
import com.dravetra.dravetra.core.bean.VerificationCodeBean;
import com.dravetra.dravetra.core.bean.VerifyAndBindSmsBean;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * UFS系统接口
 */
public interface Apis_UFS {

    /**
     * V3增加地址
     */
    @POST("/address/v3/addAddress")
    Flowable<BaseBean_New<AddressResponseBean>> saveAddress(@Body RequestBody body, @Header("token") String token);

    /**
     * V3修改地址
     */
    @POST("/address/v3/editAddress")
    Flowable<BaseBean_New<AddressResponseBean>> updateAddress(@Body RequestBody body, @Header("token") String token);

    /**
     * 根据IP获取国家信息
     */
    @GET("/common/getIpRegion")
    Flowable<BaseBean_New<CountryInfoResponse>> getCountryInfo(@QueryMap Map<String, String> map);

    /**
     * 获取国家列表
     */
    @GET("/address/v2/queryCountries")
    Flowable<BaseBean_New<List<CountryBean>>> getCountry(@Header("token") String token, @QueryMap Map<String, String> map);

    /**
     * 获取州数据
     */
    @GET("/address/queryStates")
    Flowable<BaseBean_New<List<StateBean>>> getState(@Header("token") String token, @QueryMap Map<String, String> map);

    /**
     * 根据国家、州获取城市
     */
    @GET("/address/queryCities")
    Flowable<BaseBean_New<List<CityBean>>> getCity(@Header("token") String token, @QueryMap Map<String, String> map);


    /**
     * v3-查询短信国家列表
     */
    @GET("/address/v3/querySmsCountries")
    Flowable<BaseBean_New<List<CountryBean>>> querySmsCountries(@QueryMap Map<String, Object> map);

    /**
     * 获取俱乐部信息
     */
    @GET("/club/queryClubInfo")
    Flowable<BaseBean_New<ClubInfoBean>> queryClubInfo(@QueryMap Map<String, Object> headMap);

    /**
     * 获得活动规则
     */
    @GET("/club/queryActivityRule")
    Flowable<BaseBean_New<ActivityRuleResponse>> getActivityRule(@QueryMap Map<String, String> map);

    /**
     * 查询seven-four窗口
     */
    @GET("/seven-four/window")
    Flowable<BaseBean_New<SevenFourWindowBean>> querySevenFourWindow(@QueryMap Map<String, Object> headMap);

    /**
     * v2查询优惠券
     */
    @POST("/club/v2/queryMyCouponList")
    Flowable<BaseBean_New<CouponInfoV2Bean>> queryCouponList(@Body RequestBody requestBody);

    /**
     * 俱乐部兑换优惠券
     */
    @POST("/club/couponRedeem")
    Flowable<BaseBean_New<Object>> couponRedeem(@Body RequestBody body);

    /**
     * 获得活动规则 V2
     */
    @GET("/club/v2/queryActivityRule")
    Flowable<BaseBean_New<ActivityRuleSenceResponse>> getV2ActivityRule(@QueryMap Map<String, String> map);


    /**
     * 查询活动的用户信息
     */
    @GET("/lotteryActivity/getActivityUserInfo")
    Flowable<BaseBean_New<ActivityUserInfoBean>> getActivityUserInfo(@QueryMap Map<String, Object> bodyMap);

    /**
     * @Purpose  校验用户类型
     */
    @POST("/activity/queryUserType")
    Flowable<BaseBean_New<UserGroupTypeBean>> checkUserGroupType(@Body RequestBody requestBody);

    /**
     * 校验用户类型
     */
    @GET("/user/type/check")
    Flowable<BaseBean_New<String>> checkUserType(@QueryMap Map<String, Object> map);

    /**
     * 找回密码
     */
    @POST("/account/forgetPwdEmail")
    Flowable<BaseBean_New<LoginResponse>> forgotPassword(@Body RequestBody body);


    /**
     * @Purpose 地址清洗
     */
    @POST("/address/cleansingAddress")
    Flowable<BaseBean_New<CleanAddressBean>> cleansingAddress(@Body RequestBody requestBody);

    /**
     * @Purpose 发送短信验证码
     */
    @POST("/account/sendSmsVerificationCode")
    Flowable<BaseBean_New<VerificationCodeBean>> sendSmsVerificationCode(@Body RequestBody requestBody);

    /**
     * @Purpose 刷新token
     */
    @POST("/account/refreshToken")
    Flowable<BaseBean_New<String>> refreshToken(@Body RequestBody requestBody);

    /**
     * @Purpose 登录
     */
    @POST("/account/login")
    Flowable<BaseBean_New<LoginNewResponse>> loginNew(@Body RequestBody requestBody);

    /**
     * This method and the ones on either side all post to the same /account/login path. Nothing
     * here adds a marker, header or query, so the request differs only in the RequestBody the
     * caller builds. The difference on this one is that the reply's data is decoded into
     * GGLoginResponse instead of LoginNewResponse. If the server replies with a shape that type
     * lacks, the converter leaves those fields unset rather than changing the request.
     */
    @POST("/account/login")
    Flowable<BaseBean_New<GGLoginResponse>> loginWithGG(@Body RequestBody requestBody);

    /**
     * This is the same path, body parameter and return type as loginNew, so the two declarations
     * send identical HTTP requests. Any difference between a verification-code login and another
     * login lies only in the body's contents. Changing one of the three /account/login methods
     * does not change the others, so a path or result-type change must be repeated on each one
     * that should follow it.
     */
    @POST("/account/login")
    Flowable<BaseBean_New<LoginNewResponse>> loginWithVerification(@Body RequestBody requestBody);

    /**
     * @Purpose 第三方登录校验
     */
    @POST("/account/thirdPart/loginCheck")
    Flowable<BaseBean_New<LoginCheckBean>> loginCheck(@Body RequestBody requestBody);


    /**
     * @Purpose 注册
     */
    @POST("/account/register")
    Flowable<BaseBean_New<SignUpResponse>> signUpNew(@Body RequestBody requestBody);

    /**
     * @Purpose 快速注册
     */
    @POST("/account/quickRegister")
    Flowable<BaseBean_New<SignUpResponse>> quickRegister(@Body RequestBody requestBody);

    /**
     * @Purpose 获取CupsheId
     */
    @GET("/account/getDravetraId")
    Flowable<BaseBean_New<String>> getDravetraId(@QueryMap Map<String, String> map);

    /**
     * @Purpose 订阅状态查询(email, sms)
     */
    @GET("/account/queryUserNewsLetter")
    Flowable<BaseBean_New<UserNewsLetterBean>> queryUserNewsLetter(@QueryMap Map<String, Object> headMap);

    /**
     * @Purpose 邮件和短信订阅接口
     */
    @POST("/account/emailSmsSubscribe")
    Flowable<BaseBean_New<EmailSmsSubscribeBean>> emailSmsSubscribe(@Body RequestBody body);

    /**
     * @Purpose 验证并绑定手机号
     */
    @POST("/account/verifyAndBindSms")
    Flowable<BaseBean_New<VerifyAndBindSmsBean>> verifyAndBindSms(@Body RequestBody requestBody);

    /**
     * @Purpose 订阅开关
     */
    @POST("/account/subscribeSwitch")
    Flowable<BaseBean_New<List<String>>> subscribeSwitch(@Body RequestBody requestBody);

    /**
     * @Purpose Attentive上报
     */
    @POST("/attentive/report")
    Flowable<BaseBean_New<Object>> attentiveReport(@Body RequestBody netBody);

    /**
     * @Purpose 批量查询活动参与状态
     */
    @POST("/activity/batchQueryAttend")
    Flowable<BaseBean_New<QueryAttendRespDto>> queryAttendsStateV2(@Body RequestBody netBody);

    /**
     * @Purpose 反向解析地址
     */
    @POST("/address/reverseAddress")
    Flowable<BaseBean_New<AddressReverseBean>> reverseAddress(@Body RequestBody requestBody);

    /**
     * 查询地址关系
     */
    @POST("/address/queryAddressRelationList")
    Flowable<BaseBean_New<AddressRelationListBean>> queryAddressRelationList(@Body RequestBody requestBody);
    /**
     * 查询地址关系详情
     */
    @POST("/address/queryAddessRelationDetail")
    Flowable<BaseBean_New<AddressRelationDetailBean>> queryAddressRelationDetail(@Body RequestBody requestBody);

    /**
     * 获取站点国家列表
     */
    @GET("/common/getSiteList")
    Flowable<BaseBean_New<ArrayList<CountryInfoResponse>>> getSiteCountry(@Query("mobileVersion") String version);

    /**
     * 分页查询消息
     */
    @GET("/message/list")
    Flowable<BaseBean_New<MessageListBean>> getMessageList(@QueryMap Map<String, Object> map);

    /**
     * 未读消息数量查询
     */
    @GET("/message/unreadCount")
    Flowable<BaseBean_New<List<MessageCountBean>>> getUnReadMessageCount(@QueryMap Map<String, Object> map);

    /**
     * 消息批量已读
     */
    @POST("/message/batchRead")
    Flowable<BaseBean_New<Object>> batchReadMessage(@Body RequestBody body);

    /**
     * 全部消息已读
     */
    @POST("/message/readAll")
    Flowable<BaseBean_New<Object>> readAllMessage(@Body RequestBody body);

    /**
     * 删除消息
     */
    @POST("/message/delete")
    Flowable<BaseBean_New<Object>> deleteMessage(@Body RequestBody body);

    /**
     * 修改通知设置
     */
    @POST("/check/gift/notify/modify")
    Flowable<BaseBean_New<Boolean>> modifyNotify(@Body RequestBody requestBody);

    /**
     * @Purpose 上传头像
     */
    @Multipart
    @POST("/avatar/upload")
    Flowable<BaseBean_New<AvatarBean>> uploadHeadImage(@Part MultipartBody.Part part, @PartMap Map<String, Object> maps);

    /**
     * @Purpose 上传用户头像
     */
    @POST("/user/uploadPhoto")
    Flowable<BaseBean_New<Object>> uploadUserHeader(@Body RequestBody body);

    /**
     * @Purpose 查询个人信息接口
     */
    @GET("/user/queryProfile")
    Flowable<BaseBean_New<ProfileResponse>> queryUserInfo(@QueryMap Map<String, String> map);

    /**
     * @Purpose 修改用户信息接口
     */
    @POST("/user/updateProfile")
    Flowable<BaseBean_New<Object>> updateUserInfo(@Body RequestBody body);

    /**
     * @Purpose 查询apoint
     */
    @GET("/apoint/query")
    Flowable<BaseBean_New<List<ApointQueryBean>>> queryApoint(@QueryMap Map<String, Object> map);

    /**
     * @Purpose 获取优惠券弹窗
     */
    @GET("/customActivity/getCouponPopup")
    Flowable<BaseBean_New<CouponPopupBean>> getCouponPopup(@QueryMap Map<String, Object> map);

    /**
     * @Purpose 查询券包活动
     */
    @GET("/couponPackage/queryActivity")
    Flowable<BaseBean_New<CouponPackageBean>> queryActivity(@QueryMap Map<String, Object> map);

    /**
     * @Purpose 发送邮箱验证码
     */
    @POST("/account/sendEmailVerificationCode")
    Flowable<BaseBean_New<VerificationCodeBean>> sendEmailVerificationCode(@Body RequestBody requestBody);

    /**
     * @Purpose 校验邮箱是否已注册
     */
    @POST("/account/checkEmail")
    Flowable<BaseBean_New<CheckEmailResponse>> checkEmail(@Body RequestBody requestBody);

    /**
     * @Purpose 获取用户数字ID
     */
    @GET("/account/getUserIdNumber")
    Flowable<BaseBean_New<Integer>> getUserIdNumber(@QueryMap Map<String, String> map);

    /**
     * @Purpose 登录后绑定设备
     */
    @POST("/account/saveDeviceToken")
    Flowable<BaseBean_New<Object>> saveDeviceToken(@Body RequestBody requestBody);
}
