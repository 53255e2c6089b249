/*
 * Decides where the app opens on launch and builds the activity back stack that gets it there. On
 * a fresh launch it starts the analytics and push libraries, records any attribution link data,
 * and then either routes at once or first shows a startup image with a skip countdown. Routing
 * reads one of two inputs. A link URI goes to deepLinkSkip and a push payload goes to pushSkip.
 * Each appends Intents to the shared intents list and then calls skipActivitys to start them as
 * one stack. The main Handler drives the countdown, the startup task and the delayed routing, so
 * onClick and onDestroy clear it to cancel all three together.
 */
package com.dravetra.dravetra.ui.splash;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsSplashActivity;
import com.dravetra.dravetra.core.bean.AppStartBean;
import com.dravetra.dravetra.core.bean.AppStartupTable;
import com.dravetra.dravetra.core.bean.JpushExtraBean;
import com.dravetra.dravetra.core.data.DataManager;
import com.dravetra.dravetra.core.eventbus.BranchEvent;
import com.dravetra.dravetra.core.imageloader.GlideApp;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.MathUtil;
import com.dravetra.dravetra.core.utils.NoViewRequestUtil;
import com.dravetra.dravetra.ui.bag.BagReactActivity;
import com.dravetra.dravetra.ui.category.CategoryActivity;
import com.dravetra.dravetra.ui.communityArticleDetail.CommunityArticleDetailActivity;
import com.dravetra.dravetra.ui.communityTopic.CommunityTopicDetailActivity;
import com.dravetra.dravetra.ui.communityVote.CommunityVoteDetailActivity;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;
import com.dravetra.dravetra.ui.login.LoginNewActivity;
import com.dravetra.dravetra.ui.main.MainActivity;
import com.dravetra.dravetra.ui.orderdetail.OrderDetailReactActivity;
import com.dravetra.dravetra.ui.points.CheckInReactActivity;
import com.dravetra.dravetra.ui.points.MemberPointReactActivity;
import com.dravetra.dravetra.ui.support.SupportDetailActivity;
import com.dravetra.dravetra.ui.wishlist.WishListReactActivity;
import com.google.firebase.FirebaseApp;
import com.gyf.immersionbar.ImmersionBar;
import com.usebutton.merchant.ButtonMerchant;
import com.usebutton.merchant.PostInstallIntentListener;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view contract callbacks arrive through SplashPresenter, which is attached in onCreate before
 * any other presenter call.
 */
public class SplashActivity extends BaseAbsSplashActivity<SplashPresenter> implements SplashContract.View {
    private long lastClickTime = 0;
    /**
     * These keys are matched against a link's host in deepLinkSkip, or against its first path
     * segment when the host is not one of them.
     */
    public final static String MINE = "mine";//我的
    public final static String CHECKIN = "checkin";
    public final static String BAG = "Bag";//购物袋
    public final static String PRODUCT = "product";//商品
    public final static String REGISTER = "register";//注册
    public final static String LOGIN = "login";//登录
    public final static String CATEGORY = "category";//分类
    public final static String MEMBERRIGHT = "membership";//会员权益
    public final static String POINTDES = "pointdec";//积分说明
    public final static String COLLECTION = "collection";//c分类使用同一个
    public final static String WISHLIST = "wishlist";//统一shoucang
    /**
     * Passed as the s_link extra to SupportDetailActivity when a link's first path segment equals
     * POINTDES.
     */
    public final static String POINTDESURL = "https://api.shopapp.example/help/memberBenefits.html";
    /**
     * These action values are matched against JpushExtraBean.getAction() in pushSkip.
     */
    public final static String ACTIONPRODUCTDETAIL = "actionProductDetail";//jpush
    public final static String ACTIONREGISTER = "actionRegister";
    public final static String ACTIONORDERDETAIL = "actionOrderDetail";
    public final static String ACTIONCATEGORYPRODUCTS = "actionCategoryProducts";
    /**
     * Log tag for the post-install callback, also passed as the first argument to setRecordReturn.
     */
    public final static String TAG = "LINKING";
    /**
     * Full-screen startup image, loaded in task and faded in by startAnimat_show.
     */
    @BindView(R.id.bg)
    ImageView bg;
    /**
     * Skip label and button, made visible only when the startup configuration is active.
     */
    @BindView(R.id.count_down)
    TextView count_down;
    /**
     * Seconds left on the skip label, seeded from the startup configuration's time.
     */
    private int count_time = 0;
    /**
     * Each message takes one off count_time, redraws the label and re-posts itself one second
     * later. The tick therefore keeps going until onClick or onDestroy removes message 0. The same
     * Handler also runs task and the delayed routing Runnables.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            count_time--;
            count_down.setText("Skip " + count_time + "s");
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    };
    /**
     * Posted to handler rather than scheduled on a Timer, so run() executes on the main thread and
     * may touch views. The presenter returns the startup configuration for the stored user token,
     * and a status of 1 selects the image-and-countdown path.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            AppStartupTable appStartupTable = mPresenter.getAppStartup(mPresenter.readUserToken());
            if (appStartupTable != null && appStartupTable.getStatus() == 1) {
                // The configured time is used twice, as the countdown start and as the routing
                // delay. For example, "5" shows "Skip 5s" and routes after 5000 ms.
                int time = MathUtil.stringToInt(appStartupTable.getTime());
                // Views and Glide are touched only while the activity is alive, but the routing
                // below is scheduled either way.
                if (!SplashActivity.this.isDestroyed()) {
                    //加载成功，展示倒计时
                    startAnimat_show();
                    // The image is decoded at screen size and centre-cropped into bg.
                    // DiskCacheStrategy.DATA keeps the downloaded source on disk for later
                    // launches.
                    GlideApp.with(SplashActivity.this).load(appStartupTable.getImageUrl()).
                            diskCacheStrategy(DiskCacheStrategy.DATA).override(DensityUtil.getScreenWidth
                            (SplashActivity.this), DensityUtil.getScreenHeight(SplashActivity.this)).
                            centerCrop().into(bg);
                    count_down.setVisibility(View.VISIBLE);
                    // The label shows the full value at once and the first tick comes a second
                    // later. With time 3 it reads Skip 3s, Skip 2s, Skip 1s, and routing fires at
                    // 3000 ms.
                    count_time = time;
                    count_down.setText("Skip " + count_time + "s");
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
                // When the countdown runs out, a link URI takes priority over a push payload.
                // isAlive is false so MainActivity becomes the bottom of the new stack, and
                // finish() removes the splash from it.
                handler.postDelayed(() -> {
                    if (data != null) {
                        deepLinkSkip(data, false);
                        finish();
                    } else {
                        pushSkip(jpushExtraBean, false);
                        finish();
                    }
                }, time * 1000);
            } else {
                //无数据，直接进app
                handler.postDelayed(() -> {
                    if (data != null) {
                        deepLinkSkip(data, false);
                        finish();
                    } else {
                        pushSkip(jpushExtraBean, false);
                        finish();
                    }
                }, 0);
            }
        }
    };

    /**
     * Layout inflated by the base class for this screen.
     */
    @Override
    protected int setContentView() {
        return R.layout.activity_splash;
    }

    /**
     * Order matters here. The Branch session starts first so its callback can save link data.
     * Services start only on a fresh launch. takeView must run before any mPresenter call, both
     * below and in the callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBranch();
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT is set when an existing task is resumed. In that case
        // initJPushOrDeepLinkData routes directly instead of starting anything again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) == 0) {
            App.getInstance().serviceStart();
        }
        mPresenter.takeView(this);
        getWindow().setBackgroundDrawable(null);

        // The post-install result can arrive after routing has already finished the splash.
        // isFinishing() chooses between broadcasting the link on EventBus and saving it through
        // the presenter for later reading.
        ButtonMerchant.handlePostInstallIntent(this, new PostInstallIntentListener() {
            @Override
            public void onResult(Intent intent, Throwable error) {
                if (intent != null) {
                    try {
                        data = intent.getData();
                        // Only a two-segment path is parsed. "/product/123" splits into "",
                        // "product" and "123", so the type is product and the id is 123. Any other
                        // shape leaves both empty and reaches the generic branch. Any exception
                        // here, including a URI without a path, is printed and the link is
                        // dropped.
                        String[] split = data.getPath().split("/");
                        String type = "";
                        String id = "";
                        if (split != null && split.length == 3) {
                            type = split[1];
                            id = split[2];
                        }
                        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(id)) {
                            if (isFinishing()) {
                                // Product and category links are translated to the productdetail
                                // and collection types that the Branch callback also uses. Any
                                // other type is sent with an empty id and type.
                                if (type.equals("product")) {
                                    EventBus.getDefault().post(new BranchEvent(data.toString(), id, "productdetail"));
                                } else if (type.equals("category")) {
                                    EventBus.getDefault().post(new BranchEvent(data.toString(), id, "collection"));
                                } else {
                                    EventBus.getDefault().post(new BranchEvent(data.toString(), "", ""));
                                }
                            } else {
                                // The has-branch flag is saved first and then type, id and raw
                                // URI. Types other than product and category keep the URI but
                                // blank the type and id.
                                mPresenter.saveHasBranch();
                                if (type.equals("product")) {
                                    mPresenter.saveBranchType("productdetail");
                                    mPresenter.saveBranchId(id);
                                    mPresenter.saveBranchValue(data.toString());

                                } else if (type.equals("category")) {
                                    mPresenter.saveBranchType("collection");
                                    mPresenter.saveBranchId(id);
                                    mPresenter.saveBranchValue(data.toString());
                                } else {
                                    mPresenter.saveBranchType("");
                                    mPresenter.saveBranchId("");
                                    mPresenter.saveBranchValue(data.toString());
                                }
                            }
                        } else {
                            // A link whose path does not fit the two-segment form is still
                            // recorded, with only its full URI string.
                            if (isFinishing()) {
                                EventBus.getDefault().post(new BranchEvent(data.toString(), "", ""));
                            } else {
                                mPresenter.saveHasBranch();
                                mPresenter.saveBranchType("");
                                mPresenter.saveBranchId("");
                                mPresenter.saveBranchValue(data.toString());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                } else if (error != null) {
                    Log.e(TAG, "Error checking post install Intent", error);
                }
            }
        });

        // Without a startup screen the views are never bound, and routing happens before onCreate
        // returns.
        if (!mPresenter.hasStartAdv()) {
            initJPushOrDeepLinkData();
            // When the task was brought to front, initJPushOrDeepLinkData has already routed and
            // called finish(). Returning here stops a second routing.
            if (isFinishing()) {
                return;
            }
            if (data != null) {
                deepLinkSkip(data, false);
                finish();
            } else {
                pushSkip(jpushExtraBean, false);
                finish();
            }
        } else {
            // Binding must come before initComponent, because task writes to bg and count_down.
            ButterKnife.bind(this);
            initComponent(savedInstanceState);
            initData();
            ImmersionBar.with(this)
                    .reset()
                    .statusBarDarkFont(true, 0.3f)
                    .keyboardEnable(true)
                    .init();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onReload() {

    }

    /**
     * The startup configuration is read in task through the return value of getAppStartup, so
     * these contract callbacks do nothing here.
     */
    @Override
    public void AppStartupNull() {

    }

    @Override
    public void onFailure(String Msg) {

    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void showAppStartup(AppStartBean appStartBean) {

    }

    /**
     * Reads the launch inputs and starts the SDKs, then posts task with zero delay so it runs
     * after onCreate finishes.
     */
    @Override
    protected void initComponent(Bundle savedInstanceState) {
        initJPushOrDeepLinkData();
        handler.postDelayed(task, 0);

    }

    /**
     * The link URI, taken from the launching Intent and overwritten by the post-install callback
     * when that returns an Intent.
     */
    private Uri data;
    /**
     * Push payload carried in the "m_r" extra, or null when the launch did not come from a push.
     */
    private JpushExtraBean jpushExtraBean;
    /**
     * The back stack being built. It is re-created on each initJPushOrDeepLinkData call, and index
     * 0 ends up at the bottom.
     */
    private List<Intent> intents;

    @Inject
    DataManager dataManager;

    /**
     * Resets intents and reads the link and push payload from the current Intent. A resumed task
     * is routed with isAlive true, which adds no MainActivity because one already exists, and the
     * splash is finished at once. A fresh launch only initialises the SDKs here and routes later.
     */
    public void initJPushOrDeepLinkData() {
        intents = new ArrayList<>();
        data = getIntent().getData();

        jpushExtraBean = getIntent().getParcelableExtra("m_r");
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            //应用已在运行时直接跳转，不再初始化SDK
            if (data != null) {
                deepLinkSkip(data, true);
            } else {
                pushSkip(jpushExtraBean, true);
            }
            finish();
        } else {
            initJPush();
            initAdJust();
        }
    }

    // 初始化 AdJust SDK
    private void initAdJust() {
        String appToken = "YOUR_ADJUST_APP_TOKEN";
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(this, appToken, environment);
        config.setLogLevel(LogLevel.VERBOSE);
        Adjust.onCreate(config);
    }

    /**
     * Firebase is initialised before the push library. Push analytics also installs a crash
     * handler that reports crashes.
     */
    private void initJPush() {
        //Firebase
        FirebaseApp.initializeApp(this);
        // 初始化 JPush
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        //jpush数据分析
        JAnalyticsInterface.init(this);
        //jpush debug模式
        JAnalyticsInterface.setDebugMode(true);
        //crash后会自动把设备信息、crash信息上传到分析后台
        JAnalyticsInterface.initCrashHandler(this);
    }

    /**
     * When isAlive is false, MainActivity goes first so back navigation returns home. Each matched
     * action then appends at most one screen and starts the stack. An id of "0" is treated like a
     * missing id. A null payload starts only the base stack, while a null or unmatched action
     * starts nothing. For example, ACTIONORDERDETAIL with order "42" and a saved token starts
     * MainActivity and then OrderDetailReactActivity.
     */
    private void pushSkip(JpushExtraBean jpushExtraBean, boolean isAlive) {
        if (!isAlive) {
            intents.add(new Intent(this, MainActivity.class));
        }
        if (jpushExtraBean != null) {
            if (jpushExtraBean.getAction() != null) {
                String action = jpushExtraBean.getAction();
                switch (action) {
                    case ACTIONPRODUCTDETAIL://商品详情
                        // The stack is started first and the product id is then handed to
                        // checkJPushByProduct.
                        if (!TextUtils.isEmpty(jpushExtraBean.getId_product()) && !jpushExtraBean.getId_product().equals("0")) {
                            skipActivitys();
                            new NoViewRequestUtil(dataManager).checkJPushByProduct(jpushExtraBean.getId_product());
                        } else {
                            skipActivitys();
                        }
                        break;
                    case ACTIONREGISTER: //注册、登录页面
                        //已登录 跳转到首页
                        if (mPresenter.readUserToken().isEmpty()) {
                            Intent intentLogin = new Intent(this, LoginNewActivity.class);
                            intentLogin.putExtra("l_o_r", "0");
                            intentLogin.putExtra("branch", "https://shopapp.example?~feature=push&~campaign=actionRegister");
                            intentLogin.putExtra("branch_force_new_session", true);
                            intents.add(intentLogin);
                            skipActivitys();
                        } else {
                            skipActivitys();
                        }
                        break;
                    case ACTIONORDERDETAIL://订单详情
                        //为空、为初始值跳转到首页
                        if (!TextUtils.isEmpty(jpushExtraBean.getId_order())
                                && !jpushExtraBean.getId_order().equals("0")) {
                            //1. 有ID，已登录 跳转到订单详情页
                            if (!mPresenter.readUserToken().isEmpty()) {
                                Intent intent = new Intent(this, OrderDetailReactActivity.class);
                                intent.putExtra("o_Id", jpushExtraBean.getId_order());
                                // The order screen opens only when the id is set and not "0" and a
                                // token is stored. Otherwise only the base stack starts.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("branch", "https://shopapp.example?~feature=push&~campaign=actionOrderDetail&~channel="+jpushExtraBean.getId_order());
                                intent.putExtra("branch_force_new_session", true);
                                intents.add(intent);
                                skipActivitys();
                            } else {
                                skipActivitys();
                            }
                        } else {
                            skipActivitys();
                        }
                        break;
                    case ACTIONCATEGORYPRODUCTS://分类
                        //id_category为空或为初始值跳转到首页
                        if (!TextUtils.isEmpty(jpushExtraBean.getId_category())
                                && !jpushExtraBean.getId_category().equals("0")) {
                            skipActivitys();
                            // Same pattern as the product case, using the category id with
                            // checkJPushByCategory.
                            new NoViewRequestUtil(dataManager).checkJPushByCategory(jpushExtraBean.getId_category());
                        } else {
                            skipActivitys();
                        }
                        break;
                    case "community":
                        // A running app gets an EventBus event with id "0". On a fresh launch the
                        // community type is saved for later pickup and only the base stack starts.
                        if (isAlive){
                            EventBus.getDefault().post(new BranchEvent("", "0", "community"));
                        }else {
                            mPresenter.saveBranchType("community");
                            mPresenter.saveBranchId("");
                            mPresenter.saveBranchValue("");
                            skipActivitys();
                        }
                        break;
                    case "communityTopicDetail":
                        // Both community detail screens take getId_community() as their id extra
                        // and are not gated on login.
                        Intent intent = new Intent(this,CommunityTopicDetailActivity.class);
                        intent.putExtra("topicId",jpushExtraBean.getId_community());
                        intent.putExtra("branch", "https://shopapp.example?~feature=push&~campaign=communityTopicDetail");
                        intent.putExtra("branch_force_new_session", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intents.add(intent);
                        skipActivitys();
                        break;
                    case "communityArticleDetail":
                        Intent intentCA = new Intent(this,CommunityArticleDetailActivity.class);
                        intentCA.putExtra("articleId",jpushExtraBean.getId_community());
                        intentCA.putExtra("branch", "https://shopapp.example?~feature=push&~campaign=communityArticleDetail");
                        intentCA.putExtra("branch_force_new_session", true);
                        intentCA.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intents.add(intentCA);
                        skipActivitys();
                        break;
                }
            }
        } else {
            skipActivitys();
        }
    }

    /**
     * A link on either of the app's own hosts only opens home. Otherwise a source=google link is
     * routed by its query parameters, and any other link by its host or first path segment. Every
     * path ends in skipActivitys, apart from the unmatched-segment case, which starts only when
     * intents is non-empty.
     */
    private void deepLinkSkip(Uri uri, boolean isAlive) {
        String host = uri.getHost();
        String value;
        if (!TextUtils.isEmpty(host)) {
            if (host.equals("shopapp.example") || host.equals("shopapp-test.example")) {
                //跳到首页
                if (!isAlive) {
                    // On a running app this branch starts nothing and simply returns.
                    intents.add(new Intent(this, MainActivity.class));
                    skipActivitys();
                }
                return;
            } else if (host.equals("shopapp-bttn.example")) {

            }
        }
        value = uri.getQueryParameter("source");//google
        // Links tagged source=google. A last path segment with an id queues a community screen
        // on top of the rest. Otherwise variantId takes precedence over collection.
        if (!TextUtils.isEmpty(value) && value.equals("google")) {
            if (!isAlive) {
                intents.add(new Intent(this, MainActivity.class));
            }
            // Example: source=google with productId=3 and variantId=7 and no id stacks
            // MainActivity and then ProductDetailActivity with both ids. collection is read only
            // when variantId is empty.
            String variantId = uri.getQueryParameter("variantId");
            String productId = uri.getQueryParameter("productId");
            String collection = uri.getQueryParameter("collection");
            String idcommunity = uri.getQueryParameter("id");
            String tag = uri.getLastPathSegment();
            // The community screens need both a last path segment and an id parameter. The
            // "community" tag only saves the branch type and adds no screen, and an unknown tag
            // starts just the base stack.
            if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(idcommunity)) {
                if (tag.equals("community")) {
                    mPresenter.saveBranchType("community");
                    mPresenter.saveBranchId("");
                    mPresenter.saveBranchValue("");

                }  else if (tag.equals("communityTopicDetail")) {
                    Intent intent = new Intent(this,CommunityTopicDetailActivity.class);
                    intent.putExtra("topicId",idcommunity);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intents.add(intent);
                }else if (tag.equals("communityArticleDetail")) {
                    Intent intent = new Intent(this,CommunityArticleDetailActivity.class);
                    intent.putExtra("articleId",idcommunity);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intents.add(intent);
                }else if(tag.equals("communityVoteDetail")){
                    Intent intent = new Intent(this,CommunityVoteDetailActivity.class);
                    intent.putExtra("voteId",idcommunity);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intents.add(intent);
                }
                skipActivitys();
                return;
            } else if (!TextUtils.isEmpty(variantId)) {
                intents.add(setGoProductDetailActivity_google(productId, variantId));
            } else if (!TextUtils.isEmpty(collection)) {
                intents.add(setGoCategoryActivity(collection, data));
            }
            skipActivitys();
        } else {
            value = uri.getQueryParameter("adjust_t");
            // adjust_t is compared with a fixed token to set the data manager's from-email flag.
            // Any other value, or none, clears the flag.
            if ("bqr0i8h".equals(value)) {
                dataManager.setFromEmail(true);
            } else {
                dataManager.setFromEmail(false);
            }
            // When the marker appears anywhere in the URI string, the target screen also gets
            // isBranch and the full URI as value.
            boolean adjust_reftag = uri.toString().contains("adjust_reftag");
            if (!isAlive) {
                // Here MainActivity also receives the link as its data, which the own-host and
                // google branches do not do.
                intents.add(new Intent(this, MainActivity.class).setData(data));
            }
            // With host product and path "/123" the split is "" and "123", so the id is split[1].
            // With an unrecognised host and path "/product/123" the default case reads the key
            // from split[1] and the id from split[2].
            String[] split = uri.getPath().split("/");
            if (!TextUtils.isEmpty(host)) {
                switch (host) {
                    case PRODUCT:
                        // A path without an id segment starts only the base stack, and on a
                        // running app that is empty.
                        if (split.length <= 1) {
                            skipActivitys();
                            break;
                        }
                        if (adjust_reftag) {
                            intents.add(setGoProductDetailActivity(String.valueOf(split[1]), data).putExtra("isBranch", true).putExtra("value", uri.toString()));
                        } else {
                            intents.add(setGoProductDetailActivity(String.valueOf(split[1]), data));
                        }
                        skipActivitys();
                        break;
                    case COLLECTION:
                    case CATEGORY:
                        if (split.length <= 1) {
                            skipActivitys();
                            break;
                        }
                        if (adjust_reftag) {
                            intents.add(setGoCategoryActivity(String.valueOf(split[1]), data).putExtra("isBranch", true).putExtra("value", uri.toString()));
                        } else {
                            intents.add(setGoCategoryActivity(String.valueOf(split[1]), data));
                        }
                        skipActivitys();
                        break;
                    // A register or login host gets only the base stack. The path-segment form
                    // below does open the login screen.
                    case REGISTER:
                    case LOGIN:
                        skipActivitys();
                        break;
                    case WISHLIST:
                        intents.add(new Intent(this, WishListReactActivity.class));
                        skipActivitys();
                        // setRecordReturn runs after the stack starts, labelled Collection here
                        // and Cart for the bag.
                        setRecordReturn(TAG, "Collection");
                        break;
                    case BAG:
                        intents.add(new Intent(this, BagReactActivity.class).setData(data));
                        //埋点
                        skipActivitys();
                        setRecordReturn(TAG, "Cart");
                        break;
                    // The host matched no key, so the first path segment selects the screen
                    // instead.
                    default:
                        if (split.length <= 1) {
                            skipActivitys();
                            break;
                        }
                        switch (split[1]) {
                            case PRODUCT:
                                if (split.length <= 2) {
                                    skipActivitys();
                                    break;
                                }
                                if (adjust_reftag) {
                                    intents.add(setGoProductDetailActivity(String.valueOf(split[2]), data).putExtra("isBranch", true).putExtra("value", uri.toString()));
                                } else {
                                    intents.add(setGoProductDetailActivity(String.valueOf(split[2]), data));
                                }
                                skipActivitys();
                                break;
                            case COLLECTION:
                            case CATEGORY:
                                if (split.length <= 2) {
                                    skipActivitys();
                                    break;
                                }
                                if (adjust_reftag) {
                                    intents.add(setGoCategoryActivity(String.valueOf(split[2]), data).putExtra("isBranch", true).putExtra("value", uri.toString()));
                                } else {
                                    intents.add(setGoCategoryActivity(String.valueOf(split[2]), data));
                                }
                                skipActivitys();
                                break;
                            // Both cases open the login screen only for a logged-out user. l_o_r
                            // is "1" for register and "0" for login.
                            case REGISTER:
                                //已登录 跳转到首页
                                if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                                    intents.add(setGoLoginActivity("1"));
                                    skipActivitys();
                                } else {
                                    skipActivitys();
                                }
                                break;
                            case LOGIN:
                                //已登录 跳转到首页
                                if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                                    intents.add(setGoLoginActivity("0"));
                                    skipActivitys();
                                } else {
                                    skipActivitys();
                                }
                                break;
                            case WISHLIST:
                                intents.add(new Intent(this, WishListReactActivity.class));
                                skipActivitys();
                                setRecordReturn(TAG, "Collection");
                                break;
                            case BAG:
                                intents.add(new Intent(this, BagReactActivity.class).setData(data));
                                skipActivitys();
                                setRecordReturn(TAG, "Cart");
                                break;
                            case CHECKIN:
                                intents.add(new Intent(this, CheckInReactActivity.class));
                                skipActivitys();
                                break;
                            // The membership screen requires a token. Without one the login screen
                            // is stacked instead.
                            case MEMBERRIGHT:
                                //未登录跳登录
                                if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                                    Intent intentLogin = new Intent(this, LoginNewActivity.class);
                                    intentLogin.putExtra("l_o_r", "0");
                                    intents.add(intentLogin);
                                    skipActivitys();
                                } else {
                                    intents.add(new Intent(this, MemberPointReactActivity.class));
                                    skipActivitys();
                                }
                                break;
                            case POINTDES:
                                // The help page opens in SupportDetailActivity with POINTDESURL
                                // and the membership_right string as its title.
                                Bundle bundle = new Bundle();
                                bundle.putString("s_link", POINTDESURL);
                                bundle.putString("s_title", getString(R.string.membership_right));
                                Intent intent = new Intent(this, SupportDetailActivity.class);
                                intent.putExtras(bundle);
                                intents.add(intent);
                                skipActivitys();
                                break;

                            default:
                                // An unmatched segment starts the base stack if one was built. On
                                // a running app the list is empty, so nothing opens.
                                if (intents != null && !intents.isEmpty()) {
                                    skipActivitys();
                                }
                                break;
                        }

                        break;
                }
            } else {
                // With no host, only the base stack is started.
                skipActivitys();
            }
        }
    }

    /**
     * startActivities launches the whole list as one back stack, with the last Intent on top. An
     * empty list starts nothing, and the list is not cleared afterwards.
     */
    private void skipActivitys() {
        if (!intents.isEmpty()) {
            startActivities(intents.toArray(new Intent[0]));
        }
    }

    /**
     * Carries the category id as cg_Id and the original URI as data. The NEW_TASK flag is set on
     * it.
     */
    public Intent setGoCategoryActivity(String collectionId, Uri data) {
        Intent go = new Intent(this, CategoryActivity.class).setData(data);
        go.putExtra("cg_Id", collectionId);
        go.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return go;
    }

    public Intent setGoProductDetailActivity(String productId, Uri data) {
        Intent go = new Intent(this, ProductDetailActivity.class).setData(data);
        go.putExtra("p_id", productId);
        go.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return go;
    }

    /**
     * Unlike the other product builder, this one sets no URI data, and p_id is added only when
     * productId is non-empty.
     */
    public Intent setGoProductDetailActivity_google(String productId, String variantId) {
        Intent go = new Intent(this, ProductDetailActivity.class);
        if (!TextUtils.isEmpty(productId)) {
            go.putExtra("p_id", productId);
        }
        go.putExtra("variantId", variantId);
        go.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return go;
    }

    /**
     * l_o_r selects the login screen's mode, "0" or "1" in this class.
     */
    public Intent setGoLoginActivity(String l_o_r) {
        Intent go = new Intent(this, LoginNewActivity.class);
        go.putExtra("l_o_r", l_o_r);
        return go;
    }

    /**
     * Passes the invited flag straight on to the presenter.
     */
    @Override
    public void setIsInvited(boolean isInvited) {
        if (isInvited) {
            //被邀请直接直接登录
            mPresenter.handleIsInvited(true);

        } else {
            //直接登录
            mPresenter.handleIsInvited(false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit();
    }

    ////////// BRANCH //////////
    private void initBranch() {
        // Starts the Branch session with the launching URI. Its result arrives in
        // branchReferralInitListener.
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).withData(getIntent().getData()).init();
    }

    /**
     * toPage, id and +clicked_branch_link are read in order. A missing key throws, which leaves
     * that value and the later ones at their defaults and so skips handling. Data is used only
     * when both strings are non-empty and the click flag is true. A destroyed activity broadcasts
     * it on EventBus. Otherwise the has-branch flag is saved, and the type, id and raw parameters
     * are saved only for the six listed toPage values.
     */
    public Branch.BranchReferralInitListener branchReferralInitListener = new Branch.BranchReferralInitListener() {
        @Override
        public void onInitFinished(JSONObject referringParams, BranchError error) {
            if (error == null) {
                String toPage = null;
                String id = null;
                boolean clicked_branch_link = false;
                try {
                    toPage = referringParams.getString("toPage");
                    id = referringParams.getString("id");
                    clicked_branch_link = referringParams.getBoolean("+clicked_branch_link");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(toPage) && !TextUtils.isEmpty(id) && clicked_branch_link) {
                    if (isDestroyed()) {
                        EventBus.getDefault().post(new BranchEvent(referringParams.toString(), id, toPage));
                    } else {
                        mPresenter.saveHasBranch();
                        if (toPage.equals("productdetail")) {
                            mPresenter.saveBranchType("productdetail");
                            mPresenter.saveBranchId(id);
                            mPresenter.saveBranchValue(referringParams.toString());

                        } else if (toPage.equals("collection")) {
                            mPresenter.saveBranchType("collection");
                            mPresenter.saveBranchId(id);
                            mPresenter.saveBranchValue(referringParams.toString());
                        } else if (toPage.equals("bag")) {
                            mPresenter.saveBranchType("bag");
                            mPresenter.saveBranchId(id);
                            mPresenter.saveBranchValue(referringParams.toString());
                        }
                        else if (toPage.equals("community")) {
                            mPresenter.saveBranchType("community");
                            mPresenter.saveBranchId(id);
                            mPresenter.saveBranchValue(referringParams.toString());
                        }else if (toPage.equals("communityTopicDetail")) {
                            mPresenter.saveBranchType("communityTopicDetail");
                            mPresenter.saveBranchId(id);
                            mPresenter.saveBranchValue(referringParams.toString());
                        }else if (toPage.equals("communityArticleDetail")) {
                            mPresenter.saveBranchType("communityArticleDetail");
                            mPresenter.saveBranchId(id);
                            mPresenter.saveBranchValue(referringParams.toString());
                        }
                    }
                }
                Log.i("BRANCH SDK", referringParams.toString());
            } else {
                Log.i("BRANCH SDK", error.getMessage());
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.removeMessages(0);
            handler = null;
        }
    }

    @OnClick({R.id.count_down})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.count_down:
                handler.removeCallbacksAndMessages(null);
                handler.removeMessages(0);
                if (data != null) {
                    deepLinkSkip(data, false);
                    finish();
                } else {
                    pushSkip(jpushExtraBean, false);
                    finish();
                }
                break;
        }
    }

    /**
     * Fades bg from transparent to opaque over 400 ms with an accelerating curve, then marks it
     * visible when the fade ends.
     */
    private void startAnimat_show() {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator ImgAlpha = ObjectAnimator.ofFloat(bg, "alpha", 0f, 1f);
        animatorSet.play(ImgAlpha);
        animatorSet.setDuration(400);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                bg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}
