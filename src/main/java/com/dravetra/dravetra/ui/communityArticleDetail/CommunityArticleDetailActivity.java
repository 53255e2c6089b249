/*
 * Shows one community article: its body is a web page in a WebView, and below it the activity
 * fills in related products, comments, a topic link and the like, favourite and comment counters
 * from the article bean the presenter returns. The presenter is asked for the article in initData,
 * onReload and onRestart, and it answers through setArticleDetail, which either loads the content
 * URL or reveals the native sections at once. After a load, the WebView client posts a delayed
 * message to the handler, and the handler calls showOthers. Like, favourite and comment requests
 * go through the presenter and come back to setLikeResult, setCollectResult and setPostResult,
 * which update counters kept in this activity. The comment box tracks an optional "@name" reply
 * target in atTxt and atId, and the text watcher drops that target once the prefix is edited away.
 */
package com.dravetra.dravetra.ui.communityArticleDetail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CommunityArticleParentBean;
import com.dravetra.dravetra.core.bean.CommunityCommentParentBean;
import com.dravetra.dravetra.core.bean.CommunityProductBean;
import com.dravetra.dravetra.core.eventbus.CommunityPersonalNumberEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.KeyboardUtils;
import com.dravetra.dravetra.core.utils.MathUtil;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.category.CategoryActivity;
import com.dravetra.dravetra.ui.communityComment.CommunityCommentActivity;
import com.dravetra.dravetra.ui.communityComment.CommunityCommentListAdapter;
import com.dravetra.dravetra.ui.communityCommon.CommunityCommonProductAdapter;
import com.dravetra.dravetra.ui.communityTopic.CommunityTopicDetailActivity;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;

import io.branch.referral.Branch;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class CommunityArticleDetailActivity extends BaseAbsActivity<CommunityArticleDetailPresenter> implements CommunityArticleDetailContract.View {
    @BindView(R.id.loading_view)
    RelativeLayout loading_view;
    @BindView(R.id.loading_progress)
    ProgressBar loading_progress;
    @BindView(R.id.status_empty_img_content)
    TextView status_empty_img_content;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.title_bar)
    TopTitleBar title_bar;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.linear_1)
    LinearLayout linear_1;

    @BindView(R.id.favImg)
    ImageView favImg;
    @BindView(R.id.favNumber)
    TextView favNumber;


    @BindView(R.id.linear_3)
    LinearLayout linear_3;
    @BindView(R.id.suppotImg)
    ImageView suppotImg;
    @BindView(R.id.supportNumber)
    TextView supportNumber;

    @BindView(R.id.editComment)
    EditText editComment;
    @BindView(R.id.commentNumber)
    TextView commentNumber;
    @BindView(R.id.userHead_comment)
    ImageView userHead_comment;
    @BindView(R.id.headText_comment)
    TextView headText_comment;
    @BindView(R.id.topic_img)
    ImageView topic_img;
    @BindView(R.id.topic_name)
    TextView topic_name;
    @BindView(R.id.community_date)
    TextView community_date;
    @BindView(R.id.community_date_2)
    TextView community_date_2;
    @BindView(R.id.topic_linear)
    LinearLayout topic_linear;

    @BindView(R.id.status_empty_img)
    TextView status_empty_img;

    @BindView(R.id.rela_temp)
    RelativeLayout rela_temp;

    @BindView(R.id.comment_rela)
    RelativeLayout comment_rela;

    @BindView(R.id.topic_rela)
    RelativeLayout topic_rela;

    @BindView(R.id.border)
    View border;

    @BindView(R.id.sign_linear)
    LinearLayout sign_linear;

    @BindView(R.id.comment_list)
    RecyclerView comment_list;
    @BindView(R.id.product_list)
    RecyclerView product_list;
    /**
     * id is the article id from the "articleId" extra and is sent with every presenter call here.
     * topicId and topicName are filled by showOthers only when the article has a topic, and they
     * are passed on when the topic row is tapped.
     */
    private String id, topicId, topicName;
    CommunityCommonProductAdapter communityCommonProductAdapter;
    CommunityCommentListAdapter communityCommentListAdapter;
    CommunityArticleParentBean.CommunityArticleBean communityArticleBean;
    /**
     * canClick and canFav gate the like and favourite taps. A tap clears its flag, and only the
     * matching result callback or setArticleDetail sets it again, so at most one like and one
     * favourite request run at a time. onEmptyPage and onFailure clear both flags, so the buttons
     * do nothing until setArticleDetail runs again.
     */
    private boolean canClick, canFav;
    /**
     * The user's current like and favourite state. showOthers and the restart branch copy it from
     * the bean, the result callbacks overwrite it, and the tap handlers read it to choose between
     * adding and removing.
     */
    private boolean isLike, isCollect;
    /**
     * Counters shown on screen, kept here so a successful like or favourite can step the text by
     * one without a new fetch. Example: likeNum 4 and a successful like shows 5, and an unlike
     * afterwards shows 4 again; at 0 an unlike leaves the text as it is.
     */
    private int likeNum = 0, collectNum = 0, commentNum = 0;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setGABasics(mPresenter.readUserToken(), "App_Cabana_ArticleDetail", mPresenter.readUserFBAppId());

        // ADJUST_RESIZE shrinks the window when the soft keyboard opens, so the comment box at the
        // bottom stays visible above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //branch sdk
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit();
        // The spinner covers the screen until the page finishes or fails, or until the article
        // turns out to have no content URL.
        showLoading(true, false);
        // This may be null when the extra is missing; it is still passed on to every presenter
        // call.
        id = getIntent().getStringExtra("articleId");

        title_bar.setTitleName("");
        title_bar.setOnActionBackClickListener(view -> finish());

        // The page renders the article body, so JavaScript and DOM storage are on, and wide
        // viewport with overview mode scales the page to the screen width.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);// 自适应
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        if(Build.VERSION.SDK_INT >= 21) {
            // setMixedContentMode exists only from API 21. It keeps an https page from loading http
            // subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        //注册一个对象给js
        webView.addJavascriptInterface(new MyJavascriptInterface(), "emitMessage");

        // This client decides when the native sections appear and keeps every link click inside
        // the app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Reveals the native sections half a second after the page ends, through message 0
                // on the handler. The null check covers callbacks that arrive after onDestroy has
                // cleared the handler.
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(0, 500);
                }

                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // An error also reveals the native sections, so a failed page does not leave the
                // spinner up. This callback can fire for more than one resource, so showOthers may
                // run more than once.
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(0, 500);
                }

                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // A link whose host is "pdp" opens the product page, using the path with every
                // slash removed as the product id, so a path of "/123" gives "123". The tap is
                // then reported through postProductData with the device's Android id and the
                // article id. Exceptions there are caught and printed, so a failure does not
                // affect the screen that has already started.
                if (!TextUtils.isEmpty(request.getUrl().toString()) && "pdp".equals(request.getUrl().getHost())) {
                    if (!TextUtils.isEmpty(request.getUrl().getPath())) {
                        Intent intent = new Intent(CommunityArticleDetailActivity.this, ProductDetailActivity.class);
                        intent.putExtra("p_id", request.getUrl().getPath().replace("/", ""));
                        startActivity(intent);

                        try {
                            mPresenter.postProductData(mPresenter.readUserToken(),
                                    Settings.System.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID),
                                    request.getUrl().getPath().replace("/", ""),"1",id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // A link whose host is "collection" opens the category screen, using the path with
                // its slashes removed as the category id.
                if (!TextUtils.isEmpty(request.getUrl().toString()) && "collection".equals(request.getUrl().getHost())) {
                    if (!TextUtils.isEmpty(request.getUrl().getPath())) {
                        Intent intent = new Intent(CommunityArticleDetailActivity.this, CategoryActivity.class);
                        intent.putExtra("cg_Id", request.getUrl().getPath().replace("/", ""));
                        startActivity(intent);
                    }
                }
                // Returning true for every URL means the WebView itself never navigates away from
                // the article; links with any other host are ignored.
                return true;
            }

        });

        // Related products scroll horizontally. Tapping one opens its product page and reports it
        // the same way as a "pdp" link in the page.
        communityCommonProductAdapter = new CommunityCommonProductAdapter();
        communityCommonProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityProductBean communityProductBean = (CommunityProductBean) adapter.getData().get(position);
                Intent intent = new Intent(CommunityArticleDetailActivity.this, ProductDetailActivity.class);
                intent.putExtra("p_id", communityProductBean.getProductId());
                startActivity(intent);
                try {
                    mPresenter.postProductData(mPresenter.readUserToken(),
                            Settings.System.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID),
                            communityProductBean.getProductId(),"1",id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        product_list.setLayoutManager(mLayoutManager);
        product_list.setAdapter(communityCommonProductAdapter);

        communityCommentListAdapter = new CommunityCommentListAdapter();
        communityCommentListAdapter.setBorder();
        communityCommentListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityCommentParentBean.CommunityCommentBean communityCommentBean = (CommunityCommentParentBean.CommunityCommentBean) adapter.getData().get(position);
                // Tapping a comment makes it the reply target: atTxt becomes "@" plus the trimmed
                // user name, and atId becomes its comment id. The box is cleared first, then
                // colorText appends the coloured name and a space, giving text like "@Ann " whose
                // trailing space the text watcher checks for. The hint row is hidden because the
                // box is no longer empty.
                atTxt = "@" + communityCommentBean.getUserName().trim();
                atId = communityCommentBean.getCommentId();//回复
                editComment.setText("");
                editComment.append(colorText(atTxt, ""));
                sign_linear.setVisibility(View.GONE);
            }
        });
        comment_list.setLayoutManager(new LinearLayoutManager(this));
        comment_list.setAdapter(communityCommentListAdapter);

        // The hint row shows only while the box is unfocused and empty; focusing the box always
        // hides it.
        editComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    sign_linear.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(editComment.getText().toString())) {
                        sign_linear.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        editComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(atTxt)) {
                    if (!TextUtils.isEmpty(editComment.getText().toString().trim())) {
                        // clear the reply target once the "@name " prefix is broken
                        if (editComment.getText().toString().contains(atTxt)) {
                            realContent = editComment.getText().toString().replace(atTxt, "");
                            if (realContent == null || realContent.isEmpty()) {
                                handler.sendEmptyMessageDelayed(1, 100);
                            } else {
                                // Example: "@Ann hi" leaves " hi", which starts with a space, so
                                // the target is kept. "@Annhi" leaves "hi", and "@Ann" leaves "",
                                // so both drop the target, as does "@An " since it no longer
                                // contains "@Ann".
                                if (!String.valueOf(realContent.charAt(0)).equals(" ")) {
                                    handler.sendEmptyMessageDelayed(1, 100);
                                }
                            }
                        } else {
                            handler.sendEmptyMessageDelayed(1, 100);
                        }
                    } else {
                        realContent = editComment.getText().toString();
                    }

                } else {
                    realContent = editComment.getText().toString();
                }


            }
        });

    }

    /**
     * The activity creates this handler, so it runs on the main thread. Message 0 hides the
     * spinner and fills the native sections; message 1 drops the reply target. atTxt is emptied
     * before setText(""), so the text watcher that this setText triggers sees no target and only
     * sets realContent to "" instead of posting message 1 again.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    showLoading(false, false);
                    showOthers();
                    break;
                case 1:
                    atTxt = "";
                    atId = "";
                    editComment.setText("");
                    break;
            }
        }
    };
    String atTxt = "", realContent = "", atId = "";

    @Override
    protected int setContentView() {
        return R.layout.activity_community_article_detail;
    }

    @Override
    protected void initData() {
        // On first load isRestart is false, so setArticleDetail loads the page.
        mPresenter.getArticleDetail(mPresenter.readUserToken(), id, false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from another screen, such as the full comment list, fetches again with
        // isRestart true. setArticleDetail then refreshes the comments and the like and favourite
        // state without reloading the page.
        mPresenter.getArticleDetail(mPresenter.readUserToken(), id, true);
    }

    @Override
    protected void onReload() {
        // A reload fetches again as a first load, so the page is loaded anew.
        mPresenter.getArticleDetail(mPresenter.readUserToken(), id, false);
    }

    @Override
    public void onEmptyPage() {
        // No article: like and favourite are disabled, and the overlay shows the empty message in
        // place of the spinner.
        canClick = false;
        canFav = false;
        showLoading(true, true);

        communityFavesDeleteEvent(id, 1);
    }

    @Override
    public void onFailure(String message) {
        canClick = false;
        canFav = false;
        // A failed fetch leaves the screen in the same empty state as onEmptyPage.
        showLoading(true, true);
    }


    @OnClick({R.id.linear_1, R.id.linear_3, R.id.comment_rela, R.id.topic_linear, 2131231711, R.id.send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comment_rela:
                setGaCommunity("App_Cabana_ArticleDetail","btnAllComments","App_Cabana_ArticleDetail");

                Intent intent = new Intent(CommunityArticleDetailActivity.this, CommunityCommentActivity.class);
                intent.putExtra("articleId", id);
                startActivity(intent);

                break;
            // Favourite toggle. Without a saved token the user is sent to log in. Otherwise canFav
            // blocks repeat taps until setCollectResult answers, and isCollect picks between
            // removing and adding.
            case R.id.linear_1:
                if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                    jumpToLogin();
                } else {
                    if (canFav) {
                        canFav = false;
                        if (isCollect) {
                            mPresenter.favOrUnFav(mPresenter.readUserToken(), id, "1", "0", false);

                        } else {
                            mPresenter.favOrUnFav(mPresenter.readUserToken(), id, "1", "1", true);
                        }
                    }
                }
                break;
            // Like toggle, guarded the same way by canClick and isLike; setLikeResult enables it
            // again.
            case R.id.linear_3:
                if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                    jumpToLogin();
                } else {
                    if (canClick) {
                        canClick = false;
                        if (isLike) {
                            mPresenter.likeOrUnLike(mPresenter.readUserToken(), id, "1", "0", false);
                        } else {
                            mPresenter.likeOrUnLike(mPresenter.readUserToken(), id, "1", "1", true);

                        }
                    }
                }
                break;
            // Sending needs either non-blank realContent or a reply target, so with a target a
            // comment of just "@name " is sent with realContent " ". atId is empty for a top-level
            // comment. The device language and time zone are sent with the comment.
            case R.id.send:
                if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                    jumpToLogin();
                } else {
                    if ((!TextUtils.isEmpty(realContent) && !TextUtils.isEmpty(realContent.trim()))||!TextUtils.isEmpty(atTxt)) {
                        setGACommon("App_Cabana_ArticleDetail_"+id,"Click", "btnSend",false);
                        String lang = Locale.getDefault().getLanguage();
                        String timezone = MathUtil.getCurrentTimeZone();
                        mPresenter.newComment(mPresenter.readUserToken(), id, "", "", atId, realContent, timezone, lang);
                    }
                }

                break;
            // showOthers sets topicId and topicName only when the article has a topic, and it
            // hides this row otherwise.
            case R.id.topic_linear:

                Intent intent1 = new Intent(CommunityArticleDetailActivity.this, CommunityTopicDetailActivity.class);
                intent1.putExtra("topicId", topicId);
                intent1.putExtra("topicName", topicName);
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached, destroyed and nulled. Pending handler messages are removed and
        // the handler is nulled, so a delayed message 0 or 1 cannot reach the views of a finished
        // activity, and the WebView callbacks that check for null stop posting.
        super.onDestroy();
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler = null;
        }
    }

    @Override
    public void setArticleDetail(boolean result, CommunityArticleParentBean.CommunityArticleBean communityArticleBean,boolean isRestart) {
        // Both toggles are enabled on every call, whether or not result is true.
        canClick = true;
        canFav = true;

        // Avatar beside the comment box: the saved photo if there is one, the default head when
        // there is neither photo nor nickname, and otherwise the first character of the nickname
        // in a text badge.
        if (!TextUtils.isEmpty(mPresenter.readUserPhoto())) {
            userHead_comment.setVisibility(View.VISIBLE);
            headText_comment.setVisibility(View.GONE);
            ImageLoader.load_head(this, mPresenter.readUserPhoto(), userHead_comment);
        } else {
            if (TextUtils.isEmpty(mPresenter.readUserNickName())) {
                userHead_comment.setVisibility(View.VISIBLE);
                headText_comment.setVisibility(View.GONE);
                ImageLoader.load_head(this, "", userHead_comment);
            } else {
                userHead_comment.setVisibility(View.GONE);
                headText_comment.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mPresenter.readUserNickName())) {
                    headText_comment.setText(String.valueOf(mPresenter.readUserNickName().charAt(0)));
                }
            }
        }


        if (result) {
            //load url
            title_bar.setTitleName(communityArticleBean.getModuleTitle());

            // wasLoaded must be read before the field is replaced, because it tells whether an
            // earlier call already filled the screen.
            boolean wasLoaded = this.communityArticleBean != null;
            this.communityArticleBean = communityArticleBean;
            // On restart after an earlier success, only comments and the like and favourite icons
            // and flags are refreshed. The page is not reloaded, and likeNum, collectNum and their
            // texts are left as they are.
            if(isRestart && wasLoaded){
                // An empty list shows the placeholder and keeps the old comment count; only a
                // non-empty list updates commentNum and its text.
                if (communityArticleBean.getCommentList() == null || communityArticleBean.getCommentList().isEmpty()) {
                    status_empty_img.setVisibility(View.VISIBLE);
                    comment_list.setVisibility(View.GONE);
                } else {
                    status_empty_img.setVisibility(View.GONE);
                    comment_list.setVisibility(View.VISIBLE);
                    communityCommentListAdapter.setNewData(communityArticleBean.getCommentList());
                    commentNum = communityArticleBean.getCommentNum();
                    commentNumber.setText("" + communityArticleBean.getCommentNum());
                }
                isLike = communityArticleBean.isLike();
                if (communityArticleBean.isLike()) {
                    suppotImg.setBackgroundResource(R.drawable.icon_community_support_on);
                    supportNumber.setTextColor(Color.parseColor("#F7BE49"));
                } else {
                    suppotImg.setBackgroundResource(R.drawable.icon_community_support);
                    supportNumber.setTextColor(Color.parseColor("#333333"));
                }

                //收藏
                isCollect = communityArticleBean.isCollect();
                if (communityArticleBean.isCollect()) {
                    favImg.setBackgroundResource(R.drawable.icon_community_fave_on);
                    favNumber.setTextColor(Color.parseColor("#F7BE49"));
                } else {
                    favImg.setBackgroundResource(R.drawable.icon_community_fave);
                    favNumber.setTextColor(Color.parseColor("#333333"));
                }
            }else {
                // Without a content URL there is no page to wait for, so the native sections
                // appear at once. Otherwise they appear through the handler after the page
                // finishes or fails.
                if (TextUtils.isEmpty(communityArticleBean.getContentUrl())) {
                    showLoading(false, false);
                    showOthers();
                } else {
                    webView.loadUrl(communityArticleBean.getContentUrl());
                }
            }

        }

    }

    /**
     * Fills every native section from communityArticleBean, so a bean must already be stored; both
     * callers run after setArticleDetail has stored one. A list that is null or empty hides its
     * view, and the like, favourite and comment counters are reset from the bean here.
     */
    public void showOthers() {
        border.setVisibility(View.VISIBLE);
        comment_rela.setVisibility(View.VISIBLE);
        rela_temp.setVisibility(View.VISIBLE);
        if (communityArticleBean.getProductList() == null || communityArticleBean.getProductList().isEmpty()) {
            product_list.setVisibility(View.GONE);
        } else {
            product_list.setVisibility(View.VISIBLE);
            communityCommonProductAdapter.setNewData(communityArticleBean.getProductList());
        }
        if (communityArticleBean.getCommentList() == null || communityArticleBean.getCommentList().isEmpty()) {
            status_empty_img.setVisibility(View.VISIBLE);
            comment_list.setVisibility(View.GONE);
        } else {
            status_empty_img.setVisibility(View.GONE);
            comment_list.setVisibility(View.VISIBLE);
            communityCommentListAdapter.setNewData(communityArticleBean.getCommentList());
        }
        isLike = communityArticleBean.isLike();
        if (communityArticleBean.isLike()) {
            suppotImg.setBackgroundResource(R.drawable.icon_community_support_on);
            supportNumber.setTextColor(Color.parseColor("#F7BE49"));
        } else {
            suppotImg.setBackgroundResource(R.drawable.icon_community_support);
            supportNumber.setTextColor(Color.parseColor("#333333"));
        }
        supportNumber.setText("" + communityArticleBean.getLikeNum());
        likeNum = communityArticleBean.getLikeNum();

        //收藏
        isCollect = communityArticleBean.isCollect();
        if (communityArticleBean.isCollect()) {
            favImg.setBackgroundResource(R.drawable.icon_community_fave_on);
            favNumber.setTextColor(Color.parseColor("#F7BE49"));
        } else {
            favImg.setBackgroundResource(R.drawable.icon_community_fave);
            favNumber.setTextColor(Color.parseColor("#333333"));
        }
        commentNumber.setText("" + communityArticleBean.getCommentNum());
        favNumber.setText("" + communityArticleBean.getCollectNum());
        collectNum = communityArticleBean.getCollectNum();
        commentNum = communityArticleBean.getCommentNum();
        // Without a topic, the topic row is hidden and the date shows in community_date_2. With a
        // topic, the row shows the topic name and icon, and the date shows in the row's
        // community_date. An empty icon URL hides the icon.
        if (TextUtils.isEmpty(communityArticleBean.getTopicId())) {
            topic_rela.setVisibility(View.GONE);
            community_date_2.setVisibility(View.VISIBLE);
        } else {
            topic_rela.setVisibility(View.VISIBLE);
            community_date_2.setVisibility(View.GONE);
            topicId = communityArticleBean.getTopicId();
            if(!TextUtils.isEmpty(communityArticleBean.getTopicIconUrl())) {
                ImageLoader.load(this, communityArticleBean.getTopicIconUrl(), topic_img);
            }else {
                topic_img.setVisibility(View.GONE);
            }
            topic_name.setText(communityArticleBean.getTopicTitle());
            topicName = communityArticleBean.getTopicTitle();
        }
        // Both date views get the same text, so whichever one is visible is current.
        community_date.setText(communityArticleBean.getDisplayTimeStr());
        community_date_2.setText(communityArticleBean.getDisplayTimeStr());


    }

    @Override
    public void setLikeResult(boolean result, boolean isLike, String errorMsg) {
        // The flag is restored first, so the button works again even after a failure, which only
        // shows errorMsg as a toast.
        canClick = true;
        if (result) {
            this.isLike = isLike;
            // On success the new state is stored and passed on through communityChangeEvent, then
            // the icon, colour and count follow. Liking adds one, and unliking takes one away only
            // while likeNum is above zero.
            communityChangeEvent(0, 1, id, isLike);
            if (isLike) {
                suppotImg.setBackgroundResource(R.drawable.icon_community_support_on);
                supportNumber.setTextColor(Color.parseColor("#F7BE49"));
                likeNum++;
                supportNumber.setText("" + likeNum);
            } else {
                suppotImg.setBackgroundResource(R.drawable.icon_community_support);
                supportNumber.setTextColor(Color.parseColor("#333333"));
                if(likeNum>0){
                    likeNum--;
                    supportNumber.setText("" + likeNum);
                }
            }

        } else {
            ToastUtil.showNormal_custom_time(this, errorMsg, 2);
        }
    }

    @Override
    public void setCollectResult(boolean result, boolean isCollect, String errorMsg) {
        canFav = true;
        if (result) {
            this.isCollect = isCollect;
            // Same steps as setLikeResult, applied to the favourite icon and collectNum, which
            // also never drops below zero.
            communityChangeEvent(1, 1, id, isCollect);
            if (isCollect) {
                favImg.setBackgroundResource(R.drawable.icon_community_fave_on);
                favNumber.setTextColor(Color.parseColor("#F7BE49"));
                collectNum++;
                favNumber.setText("" + collectNum);
            } else {
                favImg.setBackgroundResource(R.drawable.icon_community_fave);
                favNumber.setTextColor(Color.parseColor("#333333"));
                if(collectNum>0){
                    collectNum--;
                    favNumber.setText("" + collectNum);
                }
            }

        } else {
            ToastUtil.showNormal_custom_time(this, errorMsg, 2);
        }
    }

    @Override
    public void setPostResult(boolean result, String msg, CommunityCommentParentBean.CommunityCommentBean communityCommentBean) {
        if (result) {
            ToastUtil.showNormal_custom_time(this, "Comment successfully sent", 2);
            // setText("") runs while atTxt is still set, so the watcher finds the box blank and
            // just empties realContent; the target is cleared right after.
            editComment.setText("");
            communityChangeEvent(3, 2, id, false);
            KeyboardUtils.hideKeyboard(editComment);
            atTxt = "";
            atId = "";
            // If the adapter was empty, the placeholder is swapped for the list before the new
            // comment is inserted at position 0, the top.
            if(communityCommentListAdapter.getData()==null||communityCommentListAdapter.getData().isEmpty()) {
                status_empty_img.setVisibility(View.GONE);
                comment_list.setVisibility(View.VISIBLE);
            }
            communityCommentListAdapter.addData(0,communityCommentBean);
            // The new count comes from getCommentSum, and Integer.parseInt throws on text that is
            // not a whole number.
            commentNum = Integer.parseInt(communityCommentBean.getCommentSum());
            commentNumber.setText(communityCommentBean.getCommentSum());
        } else {
            ToastUtil.showNormal_custom_time(this, msg, 2);
        }

    }

    /**
     * Posts a CommunityPersonalNumberEvent of type 3 on the default EventBus, carrying the count
     * and the update flag, for any subscriber that tracks these numbers.
     */
    public void numberEvent(int count, boolean isOperate) {
        CommunityPersonalNumberEvent communityPersonalNumberEvent = new CommunityPersonalNumberEvent();
        communityPersonalNumberEvent.setType(3);
        communityPersonalNumberEvent.setUpdate(isOperate);
        communityPersonalNumberEvent.setNumber(count);
        EventBus.getDefault().post(communityPersonalNumberEvent);
    }

    /**
     * isShow toggles the overlay. With isEmpty also true, the spinner is hidden and the empty
     * message is shown inside the same overlay. isEmpty has no effect when isShow is false.
     */
    public void showLoading(boolean isShow, boolean isEmpty) {//true empty

        if (isShow) {
            loading_view.setVisibility(View.VISIBLE);
        } else {
            loading_view.setVisibility(View.GONE);
        }
        if (isShow && isEmpty) {
            loading_view.setVisibility(View.VISIBLE);
            status_empty_img_content.setVisibility(View.VISIBLE);
            loading_progress.setVisibility(View.GONE);
        }

    }

    private Spanned colorText(String src, String userId) {
        SpannableStringBuilder txt = new SpannableStringBuilder(src);
        txt.setSpan(new ForegroundColorSpan(Color.parseColor("#FFAB00")), 0, txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt.append(" ").append(userId);
        return txt;
    }

    /**
     * Registered with the WebView under the name "emitMessage", so page scripts can call
     * sendHeight.
     */
    public class MyJavascriptInterface {

        @JavascriptInterface
        public void sendHeight(String height) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }


    }
}
