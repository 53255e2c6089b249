/*
 * Turns link strings into screen launches. A static table maps "/page/..." paths to fully
 * qualified class names, which are loaded with Class.forName. dispatchUrl sends http links to
 * CMSActivity. It handles four exact hybrid tab links by posting a MainSwitchPageEvent on EventBus
 * and bringing MainActivity forward. Other hybrid page links are resolved through the table, with
 * their JSON "parameters" query passed through parseParameters and mapToBundle into Intent extras,
 * and login-gated against the "u_t" token in SPUtil. resolveUrlIntent builds a comparable single
 * Intent without starting it, and openUrl, openUrlWithMainOption and openUrlWithOptions only fill
 * in default arguments on their way to dispatchUrl.
 */
package com.dravetra.dravetra.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.core.eventbus.MainSwitchPageEvent;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.support.CMSActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ARouterWithActionUtil {

    /**
     * Raw map from a path, in the form Uri.getPath returns it, to a class name string. It is
     * public, static and not final, so every lookup sees whatever entries it holds at call time.
     */
    public static Map pageRoutes;

    static {
        pageRoutes = new HashMap();
        pageRoutes.put("/page/addAddress", "com.dravetra.dravetra.ui.addaddress.AddAddressActivity");
        pageRoutes.put("/page/addAddressReact", "com.dravetra.dravetra.ui.addaddress.AddAddressReactActivity");
        pageRoutes.put("/page/addReview", "com.dravetra.dravetra.ui.addreview.AddReviewActivity");
        pageRoutes.put("/page/addReviewReact", "com.dravetra.dravetra.ui.addreview.AddReviewReactActivity");
        pageRoutes.put("/page/afterpayWeb", "com.dravetra.dravetra.ui.afterpay.AfterPayWebActivity");
        pageRoutes.put("/page/bag", "com.dravetra.dravetra.ui.bag.BagListReactActivity");
        pageRoutes.put("/page/bagAddItemReact", "com.dravetra.dravetra.ui.bag.BagAddItemReactActivity");
        pageRoutes.put("/page/cardListReact", "com.dravetra.dravetra.ui.cardlist.CardListReactActivity");
        pageRoutes.put("/page/checkoutV2", "com.dravetra.dravetra.ui.checkout.CheckOutSelfV2Activity");
        pageRoutes.put("/page/checkout", "com.dravetra.dravetra.ui.checkout.CheckOutSelfActivity");
        pageRoutes.put("/page/codOrderConfirm", "com.dravetra.dravetra.ui.codOrder.CodOrderConfirmActivity");
        pageRoutes.put("/page/collection", "com.dravetra.dravetra.ui.collection.CollectionActivity");
        // Lookups go by path alone, so several paths can name the same class; "/page/web" and
        // "/page/cms" below do the same.
        pageRoutes.put("/page/videoList", "com.dravetra.dravetra.ui.collection.CollectionActivity");
        pageRoutes.put("/page/coupon", "com.dravetra.dravetra.ui.coupon.CouponActivity");
        pageRoutes.put("/page/couponReact", "com.dravetra.dravetra.ui.coupon.CouponReactActivity");
        pageRoutes.put("/page/productCouponDialog", "com.dravetra.dravetra.ui.detail.ProductCouponDialogActivity");
        pageRoutes.put("/page/product", "com.dravetra.dravetra.ui.detail.ProductDetailNewActivity");
        pageRoutes.put("/page/accountShipping", "com.dravetra.dravetra.ui.detail.ProductDetailShippingReactActivity");
        pageRoutes.put("/page/webviewDialog", "com.dravetra.dravetra.ui.detail.WebViewDialogStyleActivity");
        pageRoutes.put("/page/webview", "com.dravetra.dravetra.ui.detail.WebViewActivity");
        pageRoutes.put("/page/kol", "com.dravetra.dravetra.ui.kolDetail.KolDetailActivity");
        pageRoutes.put("/page/login", "com.dravetra.dravetra.ui.login.LoginActivity");
        pageRoutes.put("/page/resetPassword", "com.dravetra.dravetra.ui.login.ResetPasswordActivity");
        pageRoutes.put("/page/resetSuccess", "com.dravetra.dravetra.ui.login.ResetSuccessActivity");
        pageRoutes.put("/page/myAddressReact", "com.dravetra.dravetra.ui.myaddress.MyAddressReactActivity");
        pageRoutes.put("/page/orderHistoryReact", "com.dravetra.dravetra.ui.order.OrderHistoryReactActivity");
        pageRoutes.put("/page/orderReviewListReact", "com.dravetra.dravetra.ui.order.OrderReviewListReactActivity");
        pageRoutes.put("/page/orderDetail", "com.dravetra.dravetra.ui.orderdetail.OrderDetailReactActivity");
        pageRoutes.put("/page/trackReact", "com.dravetra.dravetra.ui.ordertrack.TrackReactActivity");
        pageRoutes.put("/page/paymentResultReact", "com.dravetra.dravetra.ui.paymentresult.PaymentResultReactActivity");
        pageRoutes.put("/page/checkIn", "com.dravetra.dravetra.ui.points.CheckInReactActivity");
        pageRoutes.put("/page/memberPointReact", "com.dravetra.dravetra.ui.points.MemberPointReactActivity");
        pageRoutes.put("/page/myPointReact", "com.dravetra.dravetra.ui.points.MyPointReactActivity");
        pageRoutes.put("/page/pointDetailReact", "com.dravetra.dravetra.ui.points.PointDetailReactActivity");
        pageRoutes.put("/page/productReturnReact", "com.dravetra.dravetra.ui.productreturn.ProductReturnReactActivity");
        pageRoutes.put("/page/profile", "com.dravetra.dravetra.ui.profile.ProfileActivity");
        pageRoutes.put("/page/quickAddCartReact", "com.dravetra.dravetra.ui.quickAddCart.QuickAddCartReactActivity");
        pageRoutes.put("/page/recentlyViewedReact", "com.dravetra.dravetra.ui.recentlyViewed.RecentlyViewedReactActivity");
        pageRoutes.put("/page/preview", "com.dravetra.dravetra.ui.review.PreviewActivity");
        pageRoutes.put("/page/productReview", "com.dravetra.dravetra.ui.review.ProductReviewActivity");
        pageRoutes.put("/page/productReviewReact", "com.dravetra.dravetra.ui.review.ProductReviewReactActivity");
        pageRoutes.put("/page/search", "com.dravetra.dravetra.ui.search.SearchActivity");
        pageRoutes.put("/page/searchresult", "com.dravetra.dravetra.ui.searchresult.SearchResultActivity");
        pageRoutes.put("/page/shippingReact", "com.dravetra.dravetra.ui.shipping.ShippingReactActivity");
        pageRoutes.put("/page/productDetailSizeGuide", "com.dravetra.dravetra.ui.sizeguide.ProductDetailSizeGuideActivity");
        pageRoutes.put("/page/splash", "com.dravetra.dravetra.ui.splash.SplashActivity");
        pageRoutes.put("/page/contactUs", "com.dravetra.dravetra.ui.support.ContactUsActivity");
        pageRoutes.put("/page/settingReact", "com.dravetra.dravetra.ui.support.SettingReactActivity");
        pageRoutes.put("/page/topicPage", "com.dravetra.dravetra.ui.topic.TopicPageReactActivity");
        pageRoutes.put("/page/wallet", "com.dravetra.dravetra.ui.wallet.WalletActivity");
        pageRoutes.put("/page/wishlist", "com.dravetra.dravetra.ui.wishlist.WishListReactActivity");
        pageRoutes.put("/page/web", "com.dravetra.dravetra.ui.support.CMSActivity");
        pageRoutes.put("/page/cms", "com.dravetra.dravetra.ui.support.CMSActivity");
        pageRoutes.put("/page/freeShippingDetail", "com.dravetra.dravetra.ui.freeshipping.FreeShippingDetailReactActivity");
        pageRoutes.put("/page/rankPage", "com.dravetra.dravetra.ui.rank.RankingListActivity");
        pageRoutes.put("/page/couponPack", "com.dravetra.dravetra.ui.couponpackage.CouponPackageActivity");

        // These four values name Fragment classes. dispatchUrl catches the exact tab links for
        // home, category, account and find in its own branches before it reads this table.
        pageRoutes.put("/page/home", "com.dravetra.dravetra.ui.home.home.HomeFragment");
        pageRoutes.put("/page/category", "com.dravetra.dravetra.ui.navigation.CategoryFragment");
        pageRoutes.put("/page/account", "com.dravetra.dravetra.ui.account.AccountReactFragment");
        pageRoutes.put("/page/find", "com.dravetra.dravetra.ui.discovery.DiscoveryPageFragment");
        pageRoutes.put("/page/giftCard", "com.dravetra.dravetra.ui.giftcard.GiftCardActivity");
        pageRoutes.put("/page/shopLook", "com.dravetra.dravetra.ui.shoplook.ShopLookActivity");
        pageRoutes.put("/page/newCustomerCouponPack", "com.dravetra.dravetra.ui.coupon.CouponNewCustomerActivity");
        pageRoutes.put("/page/faqRN", "com.dravetra.dravetra.ui.faq.FaqReactActivity");
    }

    /**
     * Same as dispatchUrl with startMain false, fromAppsFlyer false, needTask false and taskId 0.
     */
    public static void openUrl(Context context, String urlTxt) {
        openUrlWithMainOption(context, urlTxt, false);
    }

    public static void openUrlWithMainOption(Context context, String urlTxt, boolean startMain) {
        openUrlWithOptions(context, urlTxt, startMain, false);
    }

    public static void openUrlWithOptions(Context context, String urlTxt, boolean startMain, boolean fromAppsFlyer) {
        dispatchUrl(context, urlTxt, startMain, fromAppsFlyer, false, 0);
    }

    /**
     * needTask, taskId and urlTxt are forwarded as the "need_task", "task_id" and "task_url"
     * extras on web and page launches, and as MainSwitchPageEvent fields on tab links. A null or
     * empty urlTxt does nothing.
     */
    public static void dispatchUrl(Context context, String urlTxt, boolean startMain, boolean fromAppsFlyer, boolean needTask, int taskId) {
        if (TextUtils.isEmpty(urlTxt)) {
            return;
        }
        // Launch queue for startActivities. When startMain is set, MainActivity goes in first, so
        // the target page is stacked on top of it.
        List<Intent> intents = new ArrayList<>();
        if (startMain) {
            Intent mainIntent = new Intent(App.getInstance(), MainActivity.class);
            if (fromAppsFlyer) {
                mainIntent.putExtra("source_media", "appsflyer");
            }
            // Intents are built from App.getInstance(), not an Activity, and Android needs
            // FLAG_ACTIVITY_NEW_TASK to start an Activity from a non-Activity context.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intents.add(mainIntent);
        }

        if (urlTxt.startsWith("http") || urlTxt.startsWith("https")) {
            //外链
            Intent webIntent = new Intent(App.getInstance(), CMSActivity.class);
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putString("url", urlTxt);
            bundle.putString("name", "");
            webIntent.putExtra("need_task", needTask);
            webIntent.putExtra("task_id", taskId);
            webIntent.putExtra("task_url", urlTxt);
            webIntent.putExtras(bundle);
            intents.add(webIntent);
            context.startActivities(intents.toArray(new Intent[0]));
            return;
        } else if (TextUtils.equals("Dravetra://hybrid/page/home", urlTxt) || TextUtils.equals("dravetra://hybrid/page/home", urlTxt)) {
            // 底部导航栏主页
            EventBus.getDefault().post(new MainSwitchPageEvent(0, needTask, taskId, urlTxt));
            //先保持主页打开
            Intent mainIntent = new Intent(App.getInstance(), MainActivity.class);
            // The tab switch to index 0 has already been posted. This intent is started on its
            // own, so a MainActivity queued in intents for startMain is not used in this branch. A
            // link with a query string fails the exact match and goes to the general page branch.
            if (fromAppsFlyer) {
                mainIntent.putExtra("source_media", "appsflyer");
            }
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mainIntent);
            return;
        } else if (TextUtils.equals("Dravetra://hybrid/page/category", urlTxt) || TextUtils.equals("dravetra://hybrid/page/category", urlTxt)) {
            // 底部导航栏Category
            EventBus.getDefault().post(new MainSwitchPageEvent(1, needTask, taskId, urlTxt));
            //先保持主页打开
            Intent mainIntent = new Intent(App.getInstance(), MainActivity.class);
            // Same handling as the home tab, with tab index 1.
            if (fromAppsFlyer) {
                mainIntent.putExtra("source_media", "appsflyer");
            }
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mainIntent);
            return;
        } else if (TextUtils.equals("Dravetra://hybrid/page/account", urlTxt) || TextUtils.equals("dravetra://hybrid/page/account", urlTxt)) {
            // 底部导航栏Account
            EventBus.getDefault().post(new MainSwitchPageEvent(5, needTask, taskId, urlTxt));
            //先保持主页打开
            Intent mainIntent = new Intent(App.getInstance(), MainActivity.class);
            // Same handling, with tab index 5.
            if (fromAppsFlyer) {
                mainIntent.putExtra("source_media", "appsflyer");
            }
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mainIntent);
            return;
        } else if (TextUtils.equals("Dravetra://hybrid/page/find", urlTxt) || TextUtils.equals("dravetra://hybrid/page/find", urlTxt)) {
            // 底部导航栏Find
            EventBus.getDefault().post(new MainSwitchPageEvent(3, needTask, taskId, urlTxt));
            //先保持主页打开
            Intent mainIntent = new Intent(App.getInstance(), MainActivity.class);
            // Same handling, with tab index 3.
            if (fromAppsFlyer) {
                mainIntent.putExtra("source_media", "appsflyer");
            }
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mainIntent);
            return;
        } else if (urlTxt.startsWith("Dravetra://hybrid/page") || urlTxt.startsWith("dravetra://hybrid/page")) {
            Uri uri = Uri.parse(urlTxt);
            String path = uri.getPath();
            String className;
            // The product and collection classes come from SiteLanguageUtil rather than from the
            // table.
            if (TextUtils.equals("/page/product", path)) {
                className = SiteLanguageUtil.getProductDetailActivityName();
            } else if (TextUtils.equals("/page/collection", path)) {
                className = SiteLanguageUtil.getCollectionNewActivityName();
            } else {
                // An unknown path gives a null className, so no page intent is queued below.
                className = (String) pageRoutes.get(path);
            }
            // Uri.getQueryParameter returns the value already decoded; it is expected to be a JSON
            // object in text form.
            String parameters = uri.getQueryParameter("parameters");

            // A link to the login page while a "u_t" token is stored does not open login. With
            // nothing queued, the translated success toast is shown at once, which casts context
            // to Activity, so the context must then be an Activity. Otherwise the text and
            // duration are stored in ToastUtil and only the queued MainActivity starts.
            if (!TextUtils.isEmpty(className) && TextUtils.equals(className, (String) pageRoutes.get("/page/login"))) {
                if (!TextUtils.isEmpty(SPUtil.getInstance().getString("u_t", ""))) {
                    String show = LanguageChangeManager.getInstance().translate("app_dialog_login_success");
                    if (intents.size() == 0) {
                        ToastUtil.showShortToast((Activity) context, show, 2);
                    } else {
                        ToastUtil.defaultText = show;
                        ToastUtil.duration = Toast.LENGTH_SHORT;
                        context.startActivities(intents.toArray(new Intent[0]));
                    }
                    return;
                }
            }

            if (TextUtils.isEmpty(parameters)) {
                try {
                    if (className != null && !TextUtils.isEmpty(className)) {
                        // Class.forName throws ClassNotFoundException for an unknown name. The
                        // catch below only prints it, so no page intent is added.
                        Intent intent = new Intent(context, Class.forName(className));
                        if (fromAppsFlyer) {
                            intent.putExtra("source_media", "appsflyer");
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("need_task", needTask);
                        intent.putExtra("task_id", taskId);
                        intent.putExtra("task_url", urlTxt);
                        intents.add(intent);
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                // Malformed JSON gives an empty map, so the page still opens, just without the
                // parameter extras.
                Map parameterMap = parseParameters(parameters);
                try {
                    if (className != null && !TextUtils.isEmpty(className)) {
                        Intent intent = new Intent(context, Class.forName(className));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtras(mapToBundle(parameterMap));
                        intent.putExtra("need_task", needTask);
                        intent.putExtra("task_id", taskId);
                        intent.putExtra("task_url", urlTxt);
                        if (fromAppsFlyer) {
                            intent.putExtra("source_media", "appsflyer");
                        }

                        // The gate only fires when "needLogin" is the string "1". A JSON number 1
                        // is stored by mapToBundle as an int extra, so getStringExtra returns null
                        // for it.
                        String needLogin = intent.getStringExtra("needLogin");
                        if (!TextUtils.isEmpty(needLogin) && TextUtils.equals("1", needLogin)) {
                            String token = SPUtil.getInstance().getString("u_t", "");
                            if (TextUtils.isEmpty(token)) {
                                // With no token, the target is replaced by LoginActivity, which
                                // carries the same parameter extras. The need_task, task_id,
                                // task_url and source_media extras set above stay only on the
                                // replaced intent.
                                intent = new Intent(context, LoginActivity.class);
                                intent.putExtras(mapToBundle(parameterMap));
                                intent.putExtra("loginType", 0);
                                intent.putExtra("login_need_show_site", false);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                        }

                        intents.add(intent);
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // Nothing is started when the queue is empty. With startMain set and an unresolved
            // class, MainActivity still starts alone.
            if (intents.size() == 0) {
                return;
            }

            context.startActivities(intents.toArray(new Intent[0]));
            return;
        } else if (urlTxt.startsWith("Dravetra://hybrid/action")) {
        }
    }

    /**
     * 处理 URL Intent，但不启动，供调用方决定是否跳转
     *
     * @return 解析后的 Intent，若无法解析返回 null
     */
    public static Intent resolveUrlIntent(Context context, String urlTxt, boolean startMain, boolean fromAppsFlyer) {
        // Resolves a link like dispatchUrl's page branch but returns only the target Intent,
        // without task extras and without queueing MainActivity. The caller chooses whether to
        // start it.
        if (TextUtils.isEmpty(urlTxt)) {
            return null;
        }
        // The web intent here carries only the "url" and "name" extras.
        if (urlTxt.startsWith("http") || urlTxt.startsWith("https")) {
            Intent webIntent = new Intent(App.getInstance(), CMSActivity.class);
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putString("url", urlTxt);
            bundle.putString("name", "");
            webIntent.putExtras(bundle);
            return webIntent;
        }
        if (urlTxt.startsWith("Dravetra://hybrid/page")) {
            Uri uri = Uri.parse(urlTxt);
            String path = uri.getPath();
            String className;
            if (TextUtils.equals("/page/product", path)) {
                className = SiteLanguageUtil.getProductDetailActivityName();
            } else if (TextUtils.equals("/page/collection", path)) {
                className = SiteLanguageUtil.getCollectionNewActivityName();
            } else {
                className = (String) pageRoutes.get(path);
            }
            String parameters = uri.getQueryParameter("parameters");
            // When the target is login and a token exists, the toast text and duration are stored
            // in ToastUtil and null is returned instead of an Intent.
            if (!TextUtils.isEmpty(className) && TextUtils.equals(className, (String) pageRoutes.get("/page/login"))) {
                if (!TextUtils.isEmpty(SPUtil.getInstance().getString("u_t", ""))) {
                    ToastUtil.defaultText = LanguageChangeManager.getInstance().translate("app_dialog_login_success");
                    ToastUtil.duration = Toast.LENGTH_SHORT;
                    return null;
                }
            }
            if (TextUtils.isEmpty(parameters)) {
                try {
                    if (className != null && !TextUtils.isEmpty(className)) {
                        Intent intent = new Intent(context, Class.forName(className));
                        if (fromAppsFlyer) {
                            intent.putExtra("source_media", "appsflyer");
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        return intent;
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                // Empty-map fallback on bad JSON, as in dispatchUrl.
                Map parameterMap = parseParameters(parameters);
                try {
                    if (className != null && !TextUtils.isEmpty(className)) {
                        Intent intent = new Intent(context, Class.forName(className));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtras(mapToBundle(parameterMap));
                        if (fromAppsFlyer) {
                            intent.putExtra("source_media", "appsflyer");
                        }
                        // Same string-only "1" test and LoginActivity swap as in dispatchUrl.
                        String needLogin = intent.getStringExtra("needLogin");
                        if (!TextUtils.isEmpty(needLogin) && TextUtils.equals("1", needLogin)) {
                            String token = SPUtil.getInstance().getString("u_t", "");
                            if (TextUtils.isEmpty(token)) {
                                intent = new Intent(context, LoginActivity.class);
                                intent.putExtras(mapToBundle(parameterMap));
                                intent.putExtra("loginType", 0);
                                intent.putExtra("login_need_show_site", false);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                        }
                        return intent;
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // Reached when className is missing or its class cannot be loaded.
            return null;
        }
        return null;
    }

    /**
     * fastjson's JSON.parseObject returns a JSONObject, which is a Map. Catching Error as well as
     * Exception means any parse failure yields an empty HashMap instead of propagating.
     */
    public static Map parseParameters(String jsonStr) {
        try {
            return JSON.parseObject(jsonStr);
        } catch (Exception | Error e) {
            return new HashMap();
        }
    }

    /**
     * 根据路由直接路由到指定页面
     */
    public static void openPageByRoute(Context from, String route, Bundle bundle) {
        // Looks up the table directly. This skips the SiteLanguageUtil overrides, the login checks
        // and the task extras. An unknown route or a class that cannot be loaded starts nothing,
        // and a null bundle just adds no extras.
        try {
            String className = (String) pageRoutes.get(route);
            if (!TextUtils.isEmpty(className)) {
                Intent intent = new Intent(App.getInstance(), Class.forName(className));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                from.startActivity(intent);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies only Integer, Long, Short, Double, Float, String and Boolean values. Values of any
     * other type, such as nested objects, arrays or nulls, are skipped. Example:
     * {"id":12,"name":"a","tags":[1]} yields putInt("id", 12) and putString("name", "a"), and
     * "tags" is dropped.
     */
    public static Bundle mapToBundle(Map parameterMap) {
        Bundle bundle = new Bundle();

        // Keys are cast to String, which holds for maps parsed from a JSON object.
        for (Object o : parameterMap.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            if (entry.getValue() instanceof Integer) {
                bundle.putInt((String) entry.getKey(), ((Integer) entry.getValue()).intValue());
            } else if (entry.getValue() instanceof Long) {
                bundle.putLong((String) entry.getKey(), ((Long) entry.getValue()).longValue());
            } else if (entry.getValue() instanceof Short) {
                bundle.putShort((String) entry.getKey(), ((Short) entry.getValue()).shortValue());
            } else if (entry.getValue() instanceof Double) {
                bundle.putDouble((String) entry.getKey(), ((Double) entry.getValue()).doubleValue());
            } else if (entry.getValue() instanceof Float) {
                bundle.putFloat((String) entry.getKey(), ((Float) entry.getValue()).floatValue());
            } else if (entry.getValue() instanceof String) {
                bundle.putString((String) entry.getKey(), (String) entry.getValue());
            } else if (entry.getValue() instanceof Boolean) {
                bundle.putBoolean((String) entry.getKey(), ((Boolean) entry.getValue()).booleanValue());
            }
        }

        return bundle;
    }
}
