/*
 * Shows one community post whose id arrives as the "cabanaId" extra. The presenter loads it from
 * initData, onReload and onRestart and answers through setCabana, which fills the author header,
 * image banner, product strip, recommended grid, comments and the like and fave counters. The
 * restart pass only refreshes comments, like, fave and follow state. Like, fave, follow and vote
 * taps each clear a boolean gate before calling the presenter, and the matching set…Result
 * callback reopens it, so taps while a request is pending are dropped. The comment box keeps an
 * @mention in atTxt and atId, and a text watcher strips it into realContent, which send posts. The
 * activity listens on EventBus from initComponent until onDestroy and patches the recommended grid
 * on like and vote events.
 */
package com.dravetra.dravetra.ui.communityCabanaDetail;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CommunityCabanaDetailBean;
import com.dravetra.dravetra.core.bean.CommunityCabanaParentBean;
import com.dravetra.dravetra.core.bean.CommunityCommentParentBean;
import com.dravetra.dravetra.core.bean.CommunityImageUrlBean;
import com.dravetra.dravetra.core.bean.CommunityProductBean;
import com.dravetra.dravetra.core.bean.CommunityUserParentBean;
import com.dravetra.dravetra.core.bean.CommunityVoteBean;
import com.dravetra.dravetra.core.eventbus.CommunityDeleteCabanaEvent;
import com.dravetra.dravetra.core.eventbus.CommunityLikeEvent;
import com.dravetra.dravetra.core.eventbus.CommunityPersonalNumberEvent;
import com.dravetra.dravetra.core.eventbus.CommunityPostNumberEvent;
import com.dravetra.dravetra.core.eventbus.CommunityVoteEvent;
import com.dravetra.dravetra.core.imageloader.CommunityImageLoader;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.rclayout.RCRelativeLayout;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.KeyboardUtils;
import com.dravetra.dravetra.core.utils.MathUtil;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.ExpandableTextView;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.communityArticleDetail.CommunityArticleDetailActivity;
import com.dravetra.dravetra.ui.communityComment.CommunityCommentActivity;
import com.dravetra.dravetra.ui.communityComment.CommunityCommentListAdapter;
import com.dravetra.dravetra.ui.communityCommon.CommunityCommonAdapter;
import com.dravetra.dravetra.ui.communityCommon.CommunityCommonProductAdapter;
import com.dravetra.dravetra.ui.communityCommon.SpacesItemDecoration;
import com.dravetra.dravetra.ui.communityPersonalHome.CommunityPersonalHomeActivity;
import com.dravetra.dravetra.ui.communityTopic.CommunityTopicDetailActivity;
import com.dravetra.dravetra.ui.communityVote.CommunityVoteDetailActivity;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;
import com.dravetra.dravetra.ui.dialog.UsualDialog;
import com.dravetra.dravetra.ui.review.ShowReviewImageActivity;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityCabanaDetailActivity extends BaseAbsActivity<CommunityCabanaDetailPresenter> implements CommunityCabanaDetailConstract.View {

    @BindView(R.id.title_bar)
    TopTitleBar title_bar;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.topic_rela)
    RelativeLayout topic_rela;
    @BindView(R.id.expand_text_view)
    ExpandableTextView expand_text_view;
    @BindView(R.id.banner_rela)
    RCRelativeLayout banner_rela;
    @BindView(R.id.topic_linear)
    LinearLayout topic_linear;
    @BindView(R.id.topic_img)
    ImageView topic_img;
    @BindView(R.id.topic_name)
    TextView topic_name;
    @BindView(R.id.userLocation)
    TextView userLocation;
    @BindView(R.id.location_linear)
    LinearLayout location_linear;
    @BindView(R.id.product_list)
    RecyclerView product_list;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.bottom_view)
    ScrollView bottom_view;
    @BindView(R.id.like_list)
    RecyclerView like_list;
    @BindView(R.id.supportNumber)
    TextView supportNumber;
    @BindView(R.id.favNumber)
    TextView favNumber;
    @BindView(R.id.suppotImg)
    ImageView suppotImg;
    @BindView(R.id.favImg)
    ImageView favImg;
    CommunityCommonProductAdapter communityCommonProductAdapter;
    /**
     * Like gate shared by the main post's like button and the like buttons in the recommended
     * grid. A tap clears it, and setLikeResult sets it back on success and on failure, so only one
     * like request of either kind runs at a time.
     */
    private boolean canClick = true;
    /**
     * Fave gate for the main post only; cleared in onViewClicked and reopened in setCollectResult
     * whatever the outcome.
     */
    private boolean canFav = true;
    @BindView(R.id.linear_1)
    LinearLayout linear_1;
    @BindView(R.id.linear_3)
    LinearLayout linear_3;
    /**
     * Like and fave state of the main post as last reported by the server or by a successful
     * result; each decides whether the next tap sends "0" with false or "1" with true.
     */
    private boolean isLike = false;
    private boolean isCollect = false;
    /**
     * True when the loaded author is the current user; the fave tap then returns at once and the
     * fave icon is drawn in the grey "self" style.
     */
    private boolean isSelf;
    private boolean isFollow;
    @BindView(R.id.comment_list)
    RecyclerView comment_list;
    @BindView(R.id.status_empty_img)
    TextView status_empty_img;
    CommunityCommentListAdapter communityCommentListAdapter;
    @BindView(R.id.commentNumberTxt)
    TextView commentNumberTxt;
    @BindView(R.id.recommend_list)
    RecyclerView recommend_list;
    CommunityCommonAdapter communityCommonAdapter;
    @BindView(R.id.headText_comment)
    TextView headText_comment;
    @BindView(R.id.userHead_comment)
    ImageView userHead_comment;
    @BindView(R.id.editComment)
    EditText editComment;
    @BindView(R.id.sign_linear)
    LinearLayout sign_linear;

    /**
     * "@" plus the trimmed user name of the comment last tapped, or empty when no mention is
     * active. The watcher removes exactly this text from the box to get realContent.
     */
    String atTxt = "";
    /**
     * Comment text that send posts: the whole box when no mention is active, otherwise the box
     * with every occurrence of atTxt removed.
     */
    String realContent = "";
    /**
     * Comment id of the mention target, passed to newComment on send; cleared together with atTxt.
     */
    String atId = "";
    /**
     * Id of the shown post from the launching intent, reused for every presenter call and event
     * about this post.
     */
    private String id;
    /**
     * Author flag from the last load; chooses "2" for an official author and "3" otherwise when a
     * product tap is reported.
     */
    private boolean isOfficial;
    /**
     * Set only when the loaded post has a topic; the topic row uses both, and deleteResult posts a
     * topic count event only when topicId is non-empty.
     */
    private String topicId;
    private String topicName;
    /**
     * Author id from the last load, sent with the follow change event in setFollowResult.
     */
    private String userId;
    CommunityMayLikeAdapter communityMayLikeAdapter;

    /**
     * Starts false so the follow button does nothing until the first setCabana opens it.
     */
    private boolean canFollow = false;
    private boolean canVote = true;

    /**
     * Local copies of the server counters so like, fave and comment results can adjust the labels
     * without a reload. For example likeNum 5 becomes 6 after a successful like; an unlike at 0
     * leaves both the number and its label unchanged.
     */
    private int likeNum = 0, collectNum = 0, commentNum = 0;
    /**
     * Removed-content dialog, built on the first showCommentDialog call and reused afterwards.
     */
    private Dialog mCommentdialog;

    /**
     * Layout inflated for this screen.
     */
    @Override
    protected int setContentView() {
        return R.layout.activity_community_cabana_detail;
    }

    /**
     * Wires the title bar, the four lists and the comment box, then shows the loading state until
     * setCabana or an empty or failure callback replaces it.
     */
    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setGABasics(mPresenter.readUserToken(), "App_Cabana_PostDetail", mPresenter.readUserFBAppId());
        //输入法弹出时调整布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //订阅
        EventBus.getDefault().register(this);
        //加载状态
        showLoading(container);
        // Must be read before initData runs, because every load, like, fave, comment and delete
        // call sends this id.
        id = getIntent().getStringExtra("cabanaId");
        //标题栏
        title_bar.setTitleName("");
        title_bar.setOnActionBackClickListener(new TopTitleBar.OnActionClickListener() {
            @Override
            public void onAction(View v) {
                finish();
            }
        });

        //猜你喜欢
        communityMayLikeAdapter = new CommunityMayLikeAdapter();
        // Tapping a "may like" product opens product detail with its id as "p_id".
        communityMayLikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityProductBean communityProductBean = (CommunityProductBean) adapter.getData().get(position);
                Intent productIntent = new Intent(CommunityCabanaDetailActivity.this, ProductDetailActivity.class);
                productIntent.putExtra("p_id", communityProductBean.getProductId());
                startActivity(productIntent);
            }
        });
        like_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        like_list.setAdapter(communityMayLikeAdapter);

        //榜品列表
        communityCommonProductAdapter = new CommunityCommonProductAdapter();
        communityCommonProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityProductBean communityProductBean = (CommunityProductBean) adapter.getData().get(position);
                Intent productIntent = new Intent(CommunityCabanaDetailActivity.this, ProductDetailActivity.class);
                productIntent.putExtra("p_id", communityProductBean.getProductId());
                startActivity(productIntent);
                // The tap is reported after the detail screen has been started; any exception from
                // the report is printed and swallowed, so it cannot undo the navigation. The
                // device id is read from Settings.Secure.ANDROID_ID.
                try {
                    if (isOfficial) {
                        mPresenter.postProductData(mPresenter.readUserToken(), Settings.System.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID),
                                communityProductBean.getProductId(), "2", id);
                    } else {
                        mPresenter.postProductData(mPresenter.readUserToken(), Settings.System.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID),
                                communityProductBean.getProductId(), "3", id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The adapter position is passed as the product's place in the strip, for example
                // 0 for the first card.
                setGAProductClick(communityProductBean.getProductId(), communityProductBean.getProductName(),"category",
                        "variant",communityProductBean.getPrice(),1,position,"Cabana","ECO_App_PostDetail_"+communityProductBean.getProductName(),"Product_"+communityProductBean.getProductName());
            }
        });
        product_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        product_list.setAdapter(communityCommonProductAdapter);

        //评论
        communityCommentListAdapter = new CommunityCommentListAdapter();
        communityCommentListAdapter.setBorder();
        communityCommentListAdapter.setCabana();
        communityCommentListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a comment starts a mention. atTxt is assigned before the box changes so
                // the watcher sees it: setText("") leaves a blank box and realContent "", then
                // appending "@Ann " (for a user name " Ann ") contains atTxt and leaves
                // realContent " ", whose leading space keeps the mention.
                CommunityCommentParentBean.CommunityCommentBean communityCommentBean = (CommunityCommentParentBean.CommunityCommentBean) adapter.getData().get(position);
                //评论 At他人
                atTxt = "@" + communityCommentBean.getUserName().trim();
                atId = communityCommentBean.getCommentId();
                editComment.setText("");
                editComment.append(colorText(atTxt, ""));
                // Hides the hint row because the box is no longer empty.
                sign_linear.setVisibility(View.GONE);
            }
        });
        comment_list.setLayoutManager(new LinearLayoutManager(this));
        comment_list.setAdapter(communityCommentListAdapter);

        //推荐
        (communityCommonAdapter = new CommunityCommonAdapter() {
            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                int position = holder.getLayoutPosition() - communityCommonAdapter.getHeaderLayoutCount();
                // Header and footer views fall outside the data range and are skipped.
                if (position >= 0 && position < communityCommonAdapter.getData().size()) {
                    try {
                        CommunityCabanaParentBean.CommunityCabanaBean communityCabanaBean = communityCommonAdapter.getData().get(position);
                        if (!communityCabanaBean.isOver()) {
                            setGACommonPromotion(communityCabanaBean.getId(), communityCabanaBean.getContent(), communityCabanaBean.getImageUrl(),
                                    (position + 1) + "", "App_PostDetail_Recommend", "UGC_" + communityCabanaBean.getId());
                            communityCabanaBean.setOver(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).setIsNeedBorder();
        // Deleted or hidden items only show the removed-content dialog. Otherwise type 1 opens an
        // article, 2 opens another instance of this activity, 3 opens a vote, and any other type
        // does nothing after the click is reported.
        communityCommonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityCabanaParentBean.CommunityCabanaBean communityCabanaBean = (CommunityCabanaParentBean.CommunityCabanaBean) adapter.getData().get(position);
                if (communityCabanaBean.isDelete() || !communityCabanaBean.isDisplay()) {
                    showCommentDialog();
                } else {
                    setGACommon("App_PostDetail_Recommend", "Click", "UGC_" + communityCabanaBean.getId(), false);
                    if (communityCabanaBean.getType() == 1) {
                        Intent articleIntent = new Intent(CommunityCabanaDetailActivity.this, CommunityArticleDetailActivity.class);
                        articleIntent.putExtra("articleId", communityCabanaBean.getId());
                        startActivity(articleIntent);
                    } else if (communityCabanaBean.getType() == 2) {
                        Intent cabanaIntent = new Intent(CommunityCabanaDetailActivity.this, CommunityCabanaDetailActivity.class);
                        cabanaIntent.putExtra("cabanaId", communityCabanaBean.getId());
                        startActivity(cabanaIntent);
                    } else if (communityCabanaBean.getType() == 3) {
                        Intent voteIntent = new Intent(CommunityCabanaDetailActivity.this, CommunityVoteDetailActivity.class);
                        voteIntent.putExtra("voteId", communityCabanaBean.getId());
                        startActivity(voteIntent);
                    }
                }
            }
        });
        // Child taps on a recommended card. The author name or avatar opens the item itself for
        // official authors (types 1 and 2 only) and the author's page for others, unless the user
        // id is empty. The two shop views open their product. All other children check removed
        // state, then login, then act as like or vote.
        communityCommonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityCabanaParentBean.CommunityCabanaBean communityCabanaBean = (CommunityCabanaParentBean.CommunityCabanaBean) adapter.getData().get(position);
                if (view.getId() == R.id.userName || view.getId() == R.id.headRela) {
                    if (communityCabanaBean.isOfficial()) {
                        if (communityCabanaBean.getType() == 1) {
                            Intent articleIntent = new Intent(CommunityCabanaDetailActivity.this, CommunityArticleDetailActivity.class);
                            articleIntent.putExtra("articleId", communityCabanaBean.getId());
                            startActivity(articleIntent);
                        } else if (communityCabanaBean.getType() == 2) {
                            Intent cabanaIntent = new Intent(CommunityCabanaDetailActivity.this, CommunityCabanaDetailActivity.class);
                            cabanaIntent.putExtra("cabanaId", communityCabanaBean.getId());
                            startActivity(cabanaIntent);
                        }
                    } else {
                        if (TextUtils.isEmpty(communityCabanaBean.getUserId()))
                            return;
                        Intent userIntent = new Intent(CommunityCabanaDetailActivity.this, CommunityPersonalHomeActivity.class);
                        userIntent.putExtra("userId", communityCabanaBean.getUserId());
                        startActivity(userIntent);
                    }
                } else if (view.getId() == R.id.shop_1) {
                    Intent productIntent = new Intent(CommunityCabanaDetailActivity.this, ProductDetailActivity.class);
                    productIntent.putExtra("p_id", communityCabanaBean.getOneProductId());
                    startActivity(productIntent);
                } else if (view.getId() == R.id.shop_2) {
                    Intent productIntent = new Intent(CommunityCabanaDetailActivity.this, ProductDetailActivity.class);
                    productIntent.putExtra("p_id", communityCabanaBean.getTwoProductId());
                    startActivity(productIntent);
                } else {
                    if (communityCabanaBean.isDelete() || !communityCabanaBean.isDisplay()) {
                        showCommentDialog();
                    } else {
                        if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                            jumpToLogin();
                            return;
                        }
                        if (view.getId() == R.id.support_linear) {
                            // The same gate as the main like button, so a pending like on either
                            // blocks both.
                            if (canClick) {
                                canClick = false;
                                if (communityCabanaBean.isLiked()) {
                                    // Liked items send "0" and false, others "1" and true; the
                                    // position comes back to setLikeResult to find the card, and
                                    // it is never -1 here.
                                    mPresenter.likeOrUnLike(mPresenter.readUserToken(), communityCabanaBean.getId(), communityCabanaBean.getType() + "",
                                            "0", false, position);
                                } else {
                                    mPresenter.likeOrUnLike(mPresenter.readUserToken(), communityCabanaBean.getId(), communityCabanaBean.getType() + "",
                                            "1", true, position);
                                }
                            }
                        }
                        // Either vote button closes the gate; setVoteResult reopens it. The chosen
                        // product id is the card's first or second product.
                        if (canVote && (view.getId() == R.id.vote_1_btn || view.getId() == R.id.vote_2_btn)) {
                            canVote = false;
                            if (view.getId() == R.id.vote_1_btn) {
                                mPresenter.vote(mPresenter.readUserToken(), communityCabanaBean.getId(), communityCabanaBean.getOneProductId(), position);
                            } else if (view.getId() == R.id.vote_2_btn) {
                                mPresenter.vote(mPresenter.readUserToken(), communityCabanaBean.getId(), communityCabanaBean.getTwoProductId(), position);
                            }
                        }
                    }
                }
            }
        });
        // Two-column staggered grid; the spacing is given as 16 dp and 4.5 dp and converted to
        // pixels first.
        recommend_list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recommend_list.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(CommunityCabanaDetailActivity.this, 16), DensityUtil.dip2px(CommunityCabanaDetailActivity.this, 4.5f)));
        // With no change duration, the partial redraws from like and vote results (payloads "0"
        // and "2") skip the change cross-fade.
        recommend_list.getItemAnimator().setChangeDuration(0);
        recommend_list.setAdapter(communityCommonAdapter);

        // The hint row is hidden while the box has focus and shown again only if focus leaves an
        // empty box.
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Three cases. With no mention, or a blank box, realContent is the raw text and
            // nothing is reset, so clearing the box keeps atTxt and atId. If the text still
            // contains atTxt, the mention is kept only when something follows it starting with a
            // space: "@Ann hi" gives " hi" and is kept, while "@Ann" alone or "@Annhi" schedules a
            // reset. If the mention was edited, as in "@An", a reset is scheduled too.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(atTxt) || TextUtils.isEmpty(editComment.getText().toString().trim())) {
                    realContent = editComment.getText().toString();
                } else if (editComment.getText().toString().contains(atTxt)) {
                    realContent = editComment.getText().toString().replace(atTxt, "");
                    if (realContent == null || realContent.isEmpty()) {
                        // The reset runs 100 ms later through the handler, so setText is never
                        // called from inside this watcher callback, where it would re-enter
                        // afterTextChanged.
                        handler.sendEmptyMessageDelayed(0, 100);
                    } else {
                        if (!String.valueOf(realContent.charAt(0)).equals(" ")) {
                            handler.sendEmptyMessageDelayed(0, 100);
                        }
                    }
                } else {
                    handler.sendEmptyMessageDelayed(0, 100);
                }
            }
        });
    }

    /**
     * Created on the thread that builds the activity, the main thread, so the queued reset touches
     * the views there. Message 0 clears atTxt before emptying the box, so the watcher then takes
     * its first branch and sets realContent to "".
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                atTxt = "";
                atId = "";
                editComment.setText("");
            }
        }
    };

    /**
     * First load; false asks setCabana for the full build.
     */
    @Override
    protected void initData() {
        mPresenter.getCabanaDetail(mPresenter.readUserToken(), id, false);
    }

    /**
     * Repeats the full load.
     */
    @Override
    protected void onReload() {
        mPresenter.getCabanaDetail(mPresenter.readUserToken(), id, false);
    }

    /**
     * Reloads with isRestart true when the user comes back, so setCabana refreshes only comment,
     * like, fave and follow state and leaves the banner and lists built.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.getCabanaDetail(mPresenter.readUserToken(), id, true);
    }

    /**
     * Both passes open the follow gate, show the content and bottom bar, and take the author's id
     * and the self and official flags. The author's time is overwritten with the post's display
     * time before the header listener receives the bean.
     */
    @Override
    public void setCabana(CommunityCabanaDetailBean communityCabanaDetailBean, boolean isRestart) {
        canFollow = true;
        showContent();
        bottom_view.setVisibility(View.VISIBLE);
        CommunityUserParentBean.CommunityUserBean communityUserBean = communityCabanaDetailBean.getUser();
        userId = communityUserBean.getUserId();
        communityUserBean.setTime(communityCabanaDetailBean.getDisplayTime());
        isSelf = communityUserBean.isSelf();
        isOfficial = communityUserBean.isOfficial();
        //用户头像
        if (!TextUtils.isEmpty(mPresenter.readUserPhoto())) {
            userHead_comment.setVisibility(View.VISIBLE);
            headText_comment.setVisibility(View.GONE);
            ImageLoader.load_head(CommunityCabanaDetailActivity.this, mPresenter.readUserPhoto(), userHead_comment);
        } else {
            if (TextUtils.isEmpty(mPresenter.readUserNickName())) {
                userHead_comment.setVisibility(View.VISIBLE);
                headText_comment.setVisibility(View.GONE);
                ImageLoader.load_head(CommunityCabanaDetailActivity.this, "", userHead_comment);
            } else {
                userHead_comment.setVisibility(View.GONE);
                headText_comment.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mPresenter.readUserNickName())) {
                    headText_comment.setText(String.valueOf(mPresenter.readUserNickName().charAt(0)));
                }
            }
        }
        // Restart pass. Comments are replaced when the list is non-empty, and only then is
        // commentNum re-read; like and fave icons and the follow button are redrawn, while
        // likeNum, collectNum and their labels keep their values.
        if (isRestart) {
            //评论
            if (communityCabanaDetailBean.getCommentList() != null && !communityCabanaDetailBean.getCommentList().isEmpty()) {
                status_empty_img.setVisibility(View.GONE);
                comment_list.setVisibility(View.VISIBLE);
                communityCommentListAdapter.setNewData(communityCabanaDetailBean.getCommentList());
                commentNum = communityCabanaDetailBean.getCommentNum();
                commentNumberTxt.setText(communityCabanaDetailBean.getCommentNum() + "");
            } else {
                status_empty_img.setVisibility(View.VISIBLE);
                comment_list.setVisibility(View.GONE);
            }
            isLike = communityCabanaDetailBean.isLiked();
            if (communityCabanaDetailBean.isLiked()) {
                suppotImg.setBackgroundResource(R.drawable.icon_community_support_on);
                supportNumber.setTextColor(Color.parseColor("#F7BE49"));
            } else {
                suppotImg.setBackgroundResource(R.drawable.icon_community_support);
                supportNumber.setTextColor(Color.parseColor("#222222"));
            }
            if (isSelf) {
                favImg.setBackgroundResource(R.drawable.icon_community_fave_self);
                favNumber.setTextColor(Color.parseColor("#999999"));
            } else {
                isCollect = communityCabanaDetailBean.isCollected();
                if (communityCabanaDetailBean.isCollected()) {
                    favImg.setBackgroundResource(R.drawable.icon_community_fave_on);
                    favNumber.setTextColor(Color.parseColor("#F7BE49"));
                } else {
                    favImg.setBackgroundResource(R.drawable.icon_community_fave);
                    favNumber.setTextColor(Color.parseColor("#222222"));
                }
            }
            title_bar.setFollow(communityUserBean.isFollow());
            isFollow = communityUserBean.isFollow();
        } else {
            // Full pass. The author header opens the author's personal page except for official
            // authors.
            title_bar.setOnActionCommunityUserListener(new TopTitleBar.OnActionClickListener() {
                @Override
                public void onAction(View v) {
                    if (!communityUserBean.isOfficial()) {
                        Intent userIntent = new Intent(CommunityCabanaDetailActivity.this, CommunityPersonalHomeActivity.class);
                        userIntent.putExtra("userId", communityUserBean.getUserId());
                        startActivity(userIntent);
                    }
                }
            }, communityUserBean);
            //是自己--->删除按钮
            if (communityUserBean.isSelf()) {
                title_bar.setOnActionCommunityDeleteClickListener(new TopTitleBar.OnActionClickListener() {
                    @Override
                    public void onAction(View v) {
                        UsualDialog usualDialog = new UsualDialog();
                        usualDialog.setMessage("Are you sure you want to delete");
                        usualDialog.setOnPositiveClickListener("I'm Sure", () -> {
                            showDialogLoading();
                            mPresenter.deleteCabana(mPresenter.readUserToken(), id);
                        });
                        usualDialog.setOnNegativeClickListener("Don't Delete", () -> {

                        });
                        usualDialog.show(getSupportFragmentManager(), "UsualDialog");
                    }
                });
            } else {
                // Other non-official authors get a follow button. It requires a login, is gated by
                // canFollow, and sends the opposite of isFollow with position 0.
                if (!communityUserBean.isOfficial()) {
                    title_bar.setOnActionCommunityFollowListener(new TopTitleBar.OnActionClickListener() {
                        @Override
                        public void onAction(View v) {
                            if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                                jumpToLogin();
                            } else {
                                if (canFollow) {
                                    canFollow = false;
                                    if (isFollow) {
                                        mPresenter.followOrUnFollow(mPresenter.readUserToken(), communityUserBean.getUserId(), false, 0);
                                    } else {
                                        mPresenter.followOrUnFollow(mPresenter.readUserToken(), communityUserBean.getUserId(), true, 0);
                                    }
                                }
                            }
                        }
                    }, communityUserBean.isFollow());
                }
                // Set for every other author, official ones included, even when no follow button
                // exists.
                isFollow = communityUserBean.isFollow();
            }
            expand_text_view.setText(communityCabanaDetailBean.getContent());
            //图片
            if (communityCabanaDetailBean.getImageUrlList() != null && !communityCabanaDetailBean.getImageUrlList().isEmpty()) {
                ViewGroup.LayoutParams para = banner_rela.getLayoutParams();
                if (communityCabanaDetailBean.getImageUrlList().size() > 1) {
                    para.height = (int) DensityUtil.setCommunityCabanaBannerHeight(CommunityCabanaDetailActivity.this, communityCabanaDetailBean.getImageUrlList().get(0).getAspectRatio());
                } else {
                    para.height = (int) DensityUtil.setCommunityCabanaBannerHeight2(CommunityCabanaDetailActivity.this, communityCabanaDetailBean.getImageUrlList().get(0).getAspectRatio());
                }
                banner_rela.setLayoutParams(para);
                List<Double> sizeList = new ArrayList<>();
                for (CommunityImageUrlBean communityImageUrlBean : communityCabanaDetailBean.getImageUrlList()) {
                    sizeList.add(communityImageUrlBean.getAspectRatio());
                }
                banner.setImages(communityCabanaDetailBean.getImageUrlList());
                banner.setScales(sizeList);
                // Tapping a slide opens the full-size viewer with the original image URLs and the
                // tapped index; nothing opens when the original list is null or empty.
                banner.setOnBannerListener(position -> {
                    if (communityCabanaDetailBean.getOriginalImageUrlList() != null && !communityCabanaDetailBean.getOriginalImageUrlList().isEmpty()) {
                        List<String> stringList = new ArrayList<>();
                        for (CommunityImageUrlBean communityImageUrlBean : communityCabanaDetailBean.getOriginalImageUrlList()) {
                            stringList.add(communityImageUrlBean.getImageUrl());
                        }
                        Intent intent = new Intent(CommunityCabanaDetailActivity.this, ShowReviewImageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("ig_array", (ArrayList<String>) stringList);
                        bundle.putInt("pos", position);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        // Reports each selected slide with a 1-based number, so page 0 is
                        // "Image_1".
                        setGACommon("App_PostDetail_" + id, "Impression", "Image_" + (i + 1), true);
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
                banner.setBannerStyle(1);
                banner.setIndicatorGravity(6);
                banner.setImageLoader(new CommunityImageLoader());
                banner.start();
            }
            //榜品列表
            if (communityCabanaDetailBean.getProductList() != null && !communityCabanaDetailBean.getProductList().isEmpty()) {
                product_list.setVisibility(View.VISIBLE);
                communityCommonProductAdapter.setNewData(communityCabanaDetailBean.getProductList());
            } else {
                product_list.setVisibility(View.GONE);
            }
            //推荐
            communityCommonAdapter.setNewData(communityCabanaDetailBean.getRecommend());
            //评论
            if (communityCabanaDetailBean.getCommentList() != null && !communityCabanaDetailBean.getCommentList().isEmpty()) {
                status_empty_img.setVisibility(View.GONE);
                comment_list.setVisibility(View.VISIBLE);
                communityCommentListAdapter.setNewData(communityCabanaDetailBean.getCommentList());
            } else {
                status_empty_img.setVisibility(View.VISIBLE);
                comment_list.setVisibility(View.GONE);
            }
            //话题看看是否为空
            if (communityCabanaDetailBean.getTopic() == null) {
                topic_rela.setVisibility(View.GONE);
                topic_linear.setVisibility(View.GONE);
            } else {
                topic_rela.setVisibility(View.VISIBLE);
                topic_linear.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(communityCabanaDetailBean.getTopic().getIconImage())) {
                    topic_img.setVisibility(View.GONE);
                } else {
                    topic_img.setVisibility(View.VISIBLE);
                    ImageLoader.load(CommunityCabanaDetailActivity.this, communityCabanaDetailBean.getTopic().getIconImage(), topic_img);
                }
                topic_name.setText(communityCabanaDetailBean.getTopic().getTitle());
                topicId = communityCabanaDetailBean.getTopic().getTopicId();
                topicName = communityCabanaDetailBean.getTopic().getTitle();
            }
            //地点
            if (TextUtils.isEmpty(communityCabanaDetailBean.getAddress())) {
                location_linear.setVisibility(View.GONE);
            } else {
                location_linear.setVisibility(View.VISIBLE);
                userLocation.setText(communityCabanaDetailBean.getAddress());
            }
            // Like and fave icons follow the server flags; on an own post the fave icon stays grey
            // and isCollect is not read from the response.
            isLike = communityCabanaDetailBean.isLiked();
            if (communityCabanaDetailBean.isLiked()) {
                suppotImg.setBackgroundResource(R.drawable.icon_community_support_on);
                supportNumber.setTextColor(Color.parseColor("#F7BE49"));
            } else {
                suppotImg.setBackgroundResource(R.drawable.icon_community_support);
                supportNumber.setTextColor(Color.parseColor("#222222"));
            }
            supportNumber.setText(communityCabanaDetailBean.getLikeNum() + "");
            if (isSelf) {
                favImg.setBackgroundResource(R.drawable.icon_community_fave_self);
                favNumber.setTextColor(Color.parseColor("#999999"));
            } else {
                isCollect = communityCabanaDetailBean.isCollected();
                if (communityCabanaDetailBean.isCollected()) {
                    favImg.setBackgroundResource(R.drawable.icon_community_fave_on);
                    favNumber.setTextColor(Color.parseColor("#F7BE49"));
                } else {
                    favImg.setBackgroundResource(R.drawable.icon_community_fave);
                    favNumber.setTextColor(Color.parseColor("#222222"));
                }
            }
            favNumber.setText(communityCabanaDetailBean.getCollectNum() + "");
            commentNumberTxt.setText(communityCabanaDetailBean.getCommentNum() + "");
            // Seeds the local counters that the like, fave and comment results adjust by one.
            likeNum = communityCabanaDetailBean.getLikeNum();
            collectNum = communityCabanaDetailBean.getCollectNum();
            commentNum = communityCabanaDetailBean.getCommentNum();
        }
    }

    /**
     * The follow gate reopens in both outcomes. On success the new state is stored, sent with
     * change code 2 and the author id, and shown on the title bar; on failure the server message
     * is toasted for 2 seconds.
     */
    @Override
    public void setFollowResult(boolean boo, boolean isFollow, int pos, String errorMsg) {
        canFollow = true;
        if (boo) {
            this.isFollow = isFollow;
            communityChangeEvent(2, 1, userId, isFollow);
            title_bar.setFollow(isFollow);
        } else {
            ToastUtil.showNormal_custom_time(CommunityCabanaDetailActivity.this, errorMsg, 2);
        }
    }

    /**
     * A failed request leaves the "may like" strip as it was.
     */
    @Override
    public void setMayLikeResult(boolean boo, List<CommunityProductBean> mayLikeProductList) {
        if (boo) {
            communityMayLikeAdapter.setNewData(mayLikeProductList);
        }
    }

    /**
     * Shows the removed-content page and sends this post's id with 2 to communityFavesDeleteEvent;
     * onFailure below shows the same page without that call.
     */
    @Override
    public void onEmptyPage() {
        showEmpty("Oh no! This content has been removed.", R.drawable.icon_community_empty, false, 40);
        communityFavesDeleteEvent(id, 2);
    }

    @Override
    public void onFailure(String error) {
        showEmpty("Oh no! This content has been removed.", R.drawable.icon_community_empty, false, 40);
    }

    /**
     * Clicks on the topic row, fave, like, "all comments" and send.
     */
    @OnClick({R.id.topic_linear, R.id.linear_1, R.id.linear_3, R.id.comment_rela, R.id.send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topic_linear:
                Intent intent = new Intent(CommunityCabanaDetailActivity.this, CommunityTopicDetailActivity.class);
                intent.putExtra("topicId", topicId);
                intent.putExtra("topicName", topicName);
                startActivity(intent);
                break;
            case R.id.linear_1:
                // Own posts cannot be faved; the tap ends here before any login check.
                if (isSelf)
                    return;
                if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                    jumpToLogin();
                } else {
                    if (canFav) {
                        canFav = false;
                        if (isCollect) {
                            // "2" is the same type value the recommended grid uses for posts that
                            // open in this activity.
                            mPresenter.favOrUnFav(mPresenter.readUserToken(), id, "2", "0", false);
                        } else {
                            mPresenter.favOrUnFav(mPresenter.readUserToken(), id, "2", "1", true);
                        }
                    }
                }
                break;
            case R.id.linear_3:
                //喜欢
                if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                    jumpToLogin();
                } else {
                    if (canClick) {
                        canClick = false;
                        if (isLike) {
                            // Position -1 tells setLikeResult that the result belongs to the main
                            // post, not to a grid card.
                            mPresenter.likeOrUnLike(mPresenter.readUserToken(), id, "2", "0", false, -1);
                        } else {
                            mPresenter.likeOrUnLike(mPresenter.readUserToken(), id, "2", "1", true, -1);
                        }
                    }
                }
                break;
            case R.id.comment_rela:
                // Opens the full comment list for this post, passing its id as "momentId".
                setGaCommunity("App_Cabana_PostDetail", "btnAllComments", "App_Cabana_PostDetail");
                Intent commentIntent = new Intent(CommunityCabanaDetailActivity.this, CommunityCommentActivity.class);
                commentIntent.putExtra("momentId", id);
                startActivity(commentIntent);
                break;
            case R.id.send:
                if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                    jumpToLogin();
                } else {
                    // Sending stops only when the text is blank and no mention is active, so a
                    // bare mention with empty realContent is still posted. The language code (for
                    // example "en") and the current time zone are sent with it.
                    if (TextUtils.isEmpty(realContent) || TextUtils.isEmpty(realContent.trim())) {
                        if (TextUtils.isEmpty(atTxt)) {
                            return;
                        }
                    }
                    setGACommon("App_App_Cabana_PostDetail_"+id, "Click", "btnSend", false);
                    String languageStr = Locale.getDefault().getLanguage();
                    String currentTime = MathUtil.getCurrentTimeZone();
                    mPresenter.newComment(mPresenter.readUserToken(), "", id, "", atId, realContent, currentTime, languageStr);
                }
        }
    }

    /**
     * Position -1 updates the main post: isLike, icon, colour and likeNum, which never drops below
     * 0 and whose label changes only when the count changes. Any other position updates that
     * recommended card's liked flag and count, floored at 0, and redraws it with payload "0". Both
     * paths send the change event first, and a failure only toasts.
     */
    @Override
    public void setLikeResult(boolean boo, boolean isLike, String errorMsg, int pos) {
        canClick = true;
        if (boo) {
            if (pos == -1) {
                this.isLike = isLike;
                communityChangeEvent(0, 2, id, isLike);
                if (isLike) {
                    suppotImg.setBackgroundResource(R.drawable.icon_community_support_on);
                    supportNumber.setTextColor(Color.parseColor("#F7BE49"));
                    likeNum++;
                    supportNumber.setText(likeNum + "");
                } else {
                    suppotImg.setBackgroundResource(R.drawable.icon_community_support);
                    supportNumber.setTextColor(Color.parseColor("#222222"));
                    if (likeNum > 0) {
                        likeNum--;
                        supportNumber.setText(likeNum + "");
                    }
                }
            } else {
                CommunityCabanaParentBean.CommunityCabanaBean communityCabanaBean = communityCommonAdapter.getData().get(pos);
                communityChangeEvent(0, communityCabanaBean.getType(), communityCabanaBean.getId(), isLike);
                if (isLike) {
                    communityCabanaBean.setLikeNum(communityCabanaBean.getLikeNum() + 1);
                } else if (communityCabanaBean.getLikeNum() != 0) {
                    communityCabanaBean.setLikeNum(communityCabanaBean.getLikeNum() - 1);
                }
                communityCabanaBean.setLiked(isLike);
                communityCommonAdapter.notifyItemChanged(pos, "0");
            }
        } else {
            ToastUtil.showNormal_custom_time(CommunityCabanaDetailActivity.this, errorMsg, 2);
        }
    }

    /**
     * Mirrors the main-post like handling for faves: the gate always reopens, success sends change
     * code 1 and steps collectNum by one without going below 0, and failure toasts.
     */
    @Override
    public void setCollectResult(boolean boo, boolean isFav, String errorMsg) {
        canFav = true;
        if (boo) {
            isCollect = isFav;
            communityChangeEvent(1, 2, id, isFav);
            if (isFav) {
                favImg.setBackgroundResource(R.drawable.icon_community_fave_on);
                favNumber.setTextColor(Color.parseColor("#F7BE49"));
                collectNum++;
                favNumber.setText(collectNum + "");
            } else {
                favImg.setBackgroundResource(R.drawable.icon_community_fave);
                favNumber.setTextColor(Color.parseColor("#222222"));
                if (collectNum > 0) {
                    collectNum--;
                    favNumber.setText(collectNum + "");
                }
            }
        } else {
            ToastUtil.showNormal_custom_time(CommunityCabanaDetailActivity.this, errorMsg, 2);
        }
    }

    //删除结果
    @Override
    public void deleteResult(boolean boo, String errorMsg) {
        cancelDialogLoading();
        if (boo) {
            CommunityDeleteCabanaEvent communityDeleteCabanaEvent = new CommunityDeleteCabanaEvent();
            communityDeleteCabanaEvent.setId(id);
            EventBus.getDefault().post(communityDeleteCabanaEvent);
            numberEvent(1, false);
            if (!TextUtils.isEmpty(topicId)) {
                communityPostNumber();
            }
            finish();
        } else {
            ToastUtil.showNormal_custom_time(CommunityCabanaDetailActivity.this, errorMsg, 2);
        }
    }

    //发表评论
    @Override
    public void setPostResult(boolean boo, String errorMsg, CommunityCommentParentBean.CommunityCommentBean communityCommentBean) {
        // Clearing the box happens while atTxt is still set, so the watcher sees a blank box and
        // sets realContent to "". The new comment is inserted at the top, and the empty view is
        // swapped for the list if the list had no comments. getCommentSum must be a decimal
        // integer string, since Integer.parseInt throws NumberFormatException otherwise.
        if (boo) {
            ToastUtil.showNormal_custom_time(CommunityCabanaDetailActivity.this, "Comment successfully sent", 2);
            editComment.setText("");
            communityChangeEvent(3, 2, id, false);
            KeyboardUtils.hideKeyboard(editComment);
            atTxt = "";
            atId = "";
            KeyboardUtils.hideKeyboard(editComment);
            if (communityCommentListAdapter.getData() == null || communityCommentListAdapter.getData().isEmpty()) {
                status_empty_img.setVisibility(View.GONE);
                comment_list.setVisibility(View.VISIBLE);
            }
            communityCommentListAdapter.addData(0, communityCommentBean);
            commentNum = Integer.parseInt(communityCommentBean.getCommentSum());
            commentNumberTxt.setText(communityCommentBean.getCommentSum());
        } else {
            ToastUtil.showNormal_custom_time(CommunityCabanaDetailActivity.this, errorMsg, 2);
        }
    }

    //投票
    @Override
    public void setVoteResult(boolean boo, String productId, String errorMsg, int pos, CommunityVoteBean communityVoteBean) {
        // The vote gate reopens in both outcomes; on success the returned vote figures and the
        // chosen product id go to communityVoteEvent.
        canVote = true;
        if (boo) {
            communityVoteEvent(communityVoteBean, productId);
        } else {
            ToastUtil.showNormal_custom_time(CommunityCabanaDetailActivity.this, errorMsg, 2);
        }
    }

    /**
     * Updates every grid card whose id and type both match the event; only the liked flag changes,
     * not the count, and the card is redrawn with payload "0".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityLikeEvent(final CommunityLikeEvent communityLikeEvent) {
        if (communityCommonAdapter.getData() != null) {
            for (int i = 0; i < communityCommonAdapter.getData().size(); i++) {
                if (communityCommonAdapter.getData().get(i).getId().equals(communityLikeEvent.getId()) && communityCommonAdapter.getData().get(i).getType() == communityLikeEvent.getType()) {
                    communityCommonAdapter.getData().get(i).setLiked(communityLikeEvent.isLike());
                    communityCommonAdapter.notifyItemChanged(i, "0");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the subscribers below from touching views after destroy; removing
        // message 0 drops any queued mention reset.
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeMessages(0);
            handler = null;
        }
    }

    //内容已删除或不可见时的提示弹窗
    private void showCommentDialog() {
        // Built once and reused. Cancelable is false, so back and outside taps do not close it;
        // only the OK and close views dismiss it. The window is transparent and sized 280 by 246
        // dp, converted to pixels, and centred.
        if (mCommentdialog == null) {
            mCommentdialog = new Dialog(this);
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.layout_dialog_community_empty, null);
            TextView ok = (TextView) view.findViewById(R.id.ok);
            ok.setText("OK");
            ok.setOnClickListener(v -> {
                mCommentdialog.dismiss();
            });
            ImageView close = (ImageView) view.findViewById(R.id.close);
            close.setOnClickListener(v -> {
                mCommentdialog.dismiss();
            });
            mCommentdialog.setCancelable(false);
            mCommentdialog.setContentView(view);
            Window window = mCommentdialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(0));
            getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = DensityUtil.dip2px(this, 280);
            wl.height = DensityUtil.dip2px(this, 246);
            wl.gravity = Gravity.CENTER;
            window.setAttributes(wl);
        }
        mCommentdialog.show();
    }

    //更新上一个页面的值
    public void numberEvent(int update, boolean isLike) {
        final CommunityPersonalNumberEvent communityPersonalNumberEvent = new CommunityPersonalNumberEvent();
        communityPersonalNumberEvent.setType(2);
        communityPersonalNumberEvent.setUpdate(false);
        communityPersonalNumberEvent.setNumber(update);
        EventBus.getDefault().post(communityPersonalNumberEvent);
    }

    /**
     * Posts a topic count event for this post's topic with add set to false.
     */
    public void communityPostNumber() {
        CommunityPostNumberEvent communityPostNumberEvent = new CommunityPostNumberEvent();
        communityPostNumberEvent.setTopicId(topicId);
        communityPostNumberEvent.setAdd(false);
        EventBus.getDefault().post(communityPostNumberEvent);
    }

    /**
     * The user name is not parsed, so markup characters and repeated spaces in a name stay as
     * typed. The space after the coloured name is the space the watcher checks for right after the
     * mention.
     */
    private Spanned colorText(String txt1, String txt2) {
        SpannableStringBuilder txt = new SpannableStringBuilder(txt1);
        // The colour span covers only the mention text and is exclusive at both ends, so the space
        // and anything typed after "@Ann" stay uncoloured.
        txt.setSpan(new ForegroundColorSpan(Color.parseColor("#FFAB00")), 0, txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt.append(" ").append(txt2);
        return txt;
    }

    /**
     * Matches grid cards by id alone, copies the chosen product, both rates and the total from the
     * event, and redraws each match with payload "2".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityVoteEvent(final CommunityVoteEvent communityVoteEvent) {
        if (communityCommonAdapter.getData() != null) {
            for (int i = 0; i < communityCommonAdapter.getData().size(); i++) {
                if (communityCommonAdapter.getData().get(i).getId().equals(communityVoteEvent.getId())) {
                    communityCommonAdapter.getData().get(i).setChoiceProductId(communityVoteEvent.getProductId());
                    communityCommonAdapter.getData().get(i).setOneProductRate(communityVoteEvent.getRate_1());
                    communityCommonAdapter.getData().get(i).setTwoProductRate(communityVoteEvent.getRate_2());
                    communityCommonAdapter.getData().get(i).setChoiceSum(communityVoteEvent.getChoiceSum());
                    communityCommonAdapter.notifyItemChanged(i, "2");
                }
            }
        }
    }
}
