/*
 * Shows one two-product vote post, fetched by the "voteId" extra, and lets the user vote, like,
 * favourite, comment and reply on it. The presenter loads the post, and setVoteDetail fills the
 * comment list and the recommended posts. It then calls setVoteDetail_top to draw the vote bar,
 * topic, counters and images. A refresh load, started from onRestart, replaces only the comments.
 * Taps on this post and on the recommended cards send presenter requests, guarded by the canClick,
 * canFav and canVote flags that the matching result callbacks reset. EventBus events keep vote and
 * like state in step with other screens, and a TextWatcher with a Handler drops a reply once its
 * "@name " prefix is broken.
 */
package com.dravetra.dravetra.ui.communityVote;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CommunityCabanaParentBean;
import com.dravetra.dravetra.core.bean.CommunityCommentParentBean;
import com.dravetra.dravetra.core.bean.CommunityProductBean;
import com.dravetra.dravetra.core.bean.CommunityUserParentBean;
import com.dravetra.dravetra.core.bean.CommunityVoteBean;
import com.dravetra.dravetra.core.eventbus.CommunityLikeEvent;
import com.dravetra.dravetra.core.eventbus.CommunityRefreshEvent;
import com.dravetra.dravetra.core.eventbus.CommunityVoteEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.rclayout.RCRelativeLayout;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.KeyboardUtils;
import com.dravetra.dravetra.core.utils.MathUtil;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.ExpandableTextView;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.communityArticleDetail.CommunityArticleDetailActivity;
import com.dravetra.dravetra.ui.communityCabanaDetail.CommunityCabanaDetailActivity;
import com.dravetra.dravetra.ui.communityCabanaDetail.CommunityMayLikeAdapter;
import com.dravetra.dravetra.ui.communityComment.CommunityCommentActivity;
import com.dravetra.dravetra.ui.communityComment.CommunityCommentListAdapter;
import com.dravetra.dravetra.ui.communityCommon.CommunityCommonAdapter;
import com.dravetra.dravetra.ui.communityCommon.CommunityCommonProductAdapter;
import com.dravetra.dravetra.ui.communityCommon.SpacesItemDecoration;
import com.dravetra.dravetra.ui.communityPersonalHome.CommunityPersonalHomeActivity;
import com.dravetra.dravetra.ui.communityTopic.CommunityTopicDetailActivity;
import com.dravetra.dravetra.ui.detail.ProductDetailActivity;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * @describe the vote detail
 */

public class CommunityVoteDetailActivity extends BaseAbsActivity<CommunityVotePresenter> implements CommunityVoteContract.View {

    @BindView(R.id.vote_1)
    TextView vote_1;
    @BindView(R.id.vote_2)
    TextView vote_2;
    @BindView(R.id.vote_linear)
    LinearLayout vote_linear;
    @BindView(R.id.thumnail_1)
    ImageView thumnail_1;
    @BindView(R.id.thumnail_2)
    ImageView thumnail_2;
    @BindView(R.id.left_num)
    TextView left_num;
    @BindView(R.id.right_num)
    TextView right_num;
    @BindView(R.id.shop_1)
    TextView shop_1;
    @BindView(R.id.shop_2)
    TextView shop_2;
    @BindView(R.id.vote_num_1)
    View vote_num_1;
    @BindView(R.id.vote_num_2)
    View vote_num_2;
    @BindView(R.id.like_list)
    RecyclerView like_list;
    @BindView(R.id.vote_num_3)
    TextView vote_num_3;
    @BindView(R.id.hide_1)
    RelativeLayout hide_1;
    @BindView(R.id.hide_2)
    RelativeLayout hide_2;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.right_vote_img)
    ImageView right_vote_img;
    @BindView(R.id.left_vote_img)
    ImageView left_vote_img;
    @BindView(R.id.rela_1)
    RCRelativeLayout rela_1;
    @BindView(R.id.rela_2)
    RCRelativeLayout rela_2;
    @BindView(R.id.rela_3)
    LinearLayout rela_3;
    @BindView(R.id.linear_vote)
    LinearLayout linear_vote;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.linear_1)
    LinearLayout linear_1;
    @BindView(R.id.linear_3)
    LinearLayout linear_3;
    @BindView(R.id.vote_num)
    TextView vote_num;
    @BindView(R.id.title_bar)
    TopTitleBar title_bar;
    @BindView(R.id.headText_comment)
    TextView headText_comment;
    @BindView(R.id.userHead_comment)
    ImageView userHead_comment;
    @BindView(R.id.editComment)
    EditText editComment;
    @BindView(R.id.recommend_list)
    RecyclerView recommend_list;
    @BindView(R.id.status_empty_img)
    TextView status_empty_img;
    @BindView(R.id.recommend_container)
    RelativeLayout recommend_container;
    @BindView(R.id.expand_text_view)
    ExpandableTextView expand_text_view;
    @BindView(R.id.topic_rela)
    RelativeLayout topic_rela;
    @BindView(R.id.topic_img)
    ImageView topic_img;
    @BindView(R.id.topic_name)
    TextView topic_name;
    @BindView(R.id.topic_linear)
    LinearLayout topic_linear;
    @BindView(R.id.suppotImg)
    ImageView suppotImg;
    @BindView(R.id.supportNumber)
    TextView supportNumber;
    @BindView(R.id.favImg)
    ImageView favImg;
    @BindView(R.id.favNumber)
    TextView favNumber;
    @BindView(R.id.comment_list)
    RecyclerView comment_list;
    @BindView(R.id.bottom_view)
    ScrollView bottom_view;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.sign_linear)
    LinearLayout sign_linear;
    @BindView(R.id.commentNumberTxt)
    TextView commentNumberTxt;

    /**
     * Vote id from the "voteId" intent extra. It is used in this post's own requests and events,
     * and it is matched against incoming vote events.
     */
    private String id;
    /**
     * Both product ids are copied in setVoteDetail_top and stay null until the first full load.
     * vote_1/vote_2 send them as the vote choice, and shop_1/shop_2 open their product pages.
     */
    private String productId_1;
    private String productId_2;
    /**
     * One flag guards like requests for this post and for the recommended cards alike, so a
     * pending card like also blocks liking the post until setLikeResult sets it back to true.
     */
    private boolean canClick = true;
    /**
     * Guards favourite requests. onViewClicked clears it and setCollectResult restores it, whether
     * or not the request succeeded.
     */
    private boolean canFav = true;
    /**
     * These mirror the server's like and favourite state. A tap sends "0" (undo) when the flag is
     * true and "1" otherwise.
     */
    private boolean isLike = false;
    private boolean isCollect = false;
    private boolean canFollow = false;
    /**
     * Shared by the post's own vote_1/vote_2 and by the vote buttons on recommended cards.
     * setVoteResult resets it on success and on failure.
     */
    private boolean canVote = true;
    /**
     * Local counters seeded from each load. The result callbacks then move them by one, so the
     * labels change without a reload.
     */
    private int likeNum = 0;
    private int collectNum = 0;
    private int commentNum = 0;

    /**
     * Built once on first use in showCommentDialog and reused for each later call.
     */
    private Dialog mCommentDialog;
    private boolean isFollow;
    /**
     * Kept from the last load that had a topic and passed to the topic screen. A later load
     * without a topic leaves them set, but it hides topic_linear, so they cannot be sent.
     */
    private String topicId, topicName;

    CommunityCommonProductAdapter communityCommonProductAdapter;
    CommunityMayLikeAdapter communityMayLikeAdapter;
    CommunityCommentListAdapter communityCommentListAdapter;
    CommunityCommonAdapter communityCommonAdapter;
    /**
     * Last loaded bean, replaced by both full and refresh loads. setVoteDetail_top reads it and
     * onCommunityVoteEvent patches it in place.
     */
    CommunityVoteBean communityVoteBean;
    @Override
    protected int setContentView() {
        return R.layout.activity_community_vote_detail;
    }

    /**
     * Wires up the views, adapters and listeners. showLoading covers container until setVoteDetail
     * calls showContent. EventBus is registered here and unregistered in onDestroy.
     */
    @Override
    protected void initComponent(Bundle savedInstanceState) {
        setGABasics(mPresenter.readUserToken(),"App_Cabana_VoteDetail",mPresenter.readUserFBAppId());
        // With ADJUST_RESIZE the window shrinks when the soft keyboard opens, so the comment box
        // at the bottom stays visible above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        showLoading(container);
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("voteId");
        // The title stays blank. setVoteDetail later puts the author's avatar, name and time into
        // the bar.
        title_bar.setTitleName("");
        title_bar.setOnActionBackClickListener(new TopTitleBar.OnActionClickListener() {
            @Override
            public void onAction(View view) {
                finish();
            }
        });

        // Horizontal product strip, filled only by setMayLikeResult. Tapping an item opens that
        // product's detail page with its id as "p_id".
        communityMayLikeAdapter = new CommunityMayLikeAdapter();
        communityMayLikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityProductBean communityProductBean = (CommunityProductBean)adapter.getData().get(position);
                Intent intent = new Intent(CommunityVoteDetailActivity.this, ProductDetailActivity.class);
                intent.putExtra("p_id",communityProductBean.getProductId());
                startActivity(intent);
            }
        });
        like_list.setLayoutManager(new LinearLayoutManager(CommunityVoteDetailActivity.this,RecyclerView.HORIZONTAL,false));
        like_list.setAdapter(communityMayLikeAdapter);

        // Tapping a comment starts a reply to it instead of opening anything.
        communityCommentListAdapter = new CommunityCommentListAdapter();
        communityCommentListAdapter.setBorder();
        communityCommentListAdapter.setCabana();
        communityCommentListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityCommentParentBean.CommunityCommentBean communityCommentBean = (CommunityCommentParentBean.CommunityCommentBean)adapter.getData().get(position);
                // atId becomes the reply target in newComment. For a comment by "Ann ", atTxt is
                // "@Ann" because the trimmed name is used.
                atTxt = "@" + communityCommentBean.getUserName().trim() ;
                atId = communityCommentBean.getCommentId();

                // Clearing first runs the TextWatcher with empty text, which sets realContent to
                // "". The append then gives "@Ann " with only "@Ann" coloured. The watcher finds
                // the mention followed by a space, so the reply survives.
                editComment.setText("");
                editComment.append(colorText(atTxt,""));
                sign_linear.setVisibility(View.GONE);
            }
        });
        comment_list.setLayoutManager(new LinearLayoutManager(CommunityVoteDetailActivity.this));
        comment_list.setAdapter(communityCommentListAdapter);

        // Recommended posts. A card's id and type decide which detail screen opens.
        communityCommonAdapter = new CommunityCommonAdapter();
        communityCommonAdapter.setIsNeedBorder();
        communityCommonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityCabanaParentBean.CommunityCabanaBean communityCabanaBean = (CommunityCabanaParentBean.CommunityCabanaBean)adapter.getData().get(position);
                // Deleted or hidden posts only show the removed-content dialog.
                if(communityCabanaBean.isDelete() || !communityCabanaBean.isDisplay()){
                    showCommentDialog();
                }else {
                    // Type 1 opens an article, type 2 a cabana post, and type 3 opens another
                    // instance of this vote screen. Any other type does nothing.
                    if(communityCabanaBean.getType() == 1){
                        Intent intent = new Intent(CommunityVoteDetailActivity.this, CommunityArticleDetailActivity.class);
                        intent.putExtra("articleId",communityCabanaBean.getId());
                        startActivity(intent);
                    }else if(communityCabanaBean.getType() == 2){
                        Intent intent = new Intent(CommunityVoteDetailActivity.this, CommunityCabanaDetailActivity.class);
                        intent.putExtra("cabanaId",communityCabanaBean.getId());
                        startActivity(intent);
                    }else if(communityCabanaBean.getType() == 3){
                        Intent intent = new Intent(CommunityVoteDetailActivity.this, CommunityVoteDetailActivity.class);
                        intent.putExtra("voteId",communityCabanaBean.getId());
                        startActivity(intent);
                    }
                }
            }
        });
        // Child taps are routed by view id. Name and avatar taps and shop buttons work without
        // login. Like and vote need a token and a visible, undeleted post.
        communityCommonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityCabanaParentBean.CommunityCabanaBean communityCabanaBean = (CommunityCabanaParentBean.CommunityCabanaBean)adapter.getData().get(position);
                if(view.getId() == R.id.userName || view.getId() == R.id.headRela){
                    // Official posts have no profile to open, so a name or avatar tap opens the
                    // post itself. An official vote post (type 3) does nothing here.
                    if(communityCabanaBean.isOfficial()){
                        if(communityCabanaBean.getType() == 1){
                            Intent intent = new Intent(CommunityVoteDetailActivity.this, CommunityArticleDetailActivity.class);
                            intent.putExtra("articleId",communityCabanaBean.getId());
                            startActivity(intent);
                        }else if(communityCabanaBean.getType() == 2){
                            Intent intent = new Intent(CommunityVoteDetailActivity.this, CommunityCabanaDetailActivity.class);
                            intent.putExtra("cabanaId",communityCabanaBean.getId());
                            startActivity(intent);
                        }
                    }else {
                        if(TextUtils.isEmpty(communityCabanaBean.getUserId())){
                            return;
                        }
                        Intent intent = new Intent(CommunityVoteDetailActivity.this, CommunityPersonalHomeActivity.class);
                        intent.putExtra("userId",communityCabanaBean.getUserId());
                        startActivity(intent);
                    }
                }else if(view.getId() == R.id.shop_1){
                    Intent intent = new Intent(CommunityVoteDetailActivity.this, ProductDetailActivity.class);
                    intent.putExtra("p_id",communityCabanaBean.getOneProductId());
                    startActivity(intent);
                }else if(view.getId() == R.id.shop_2){
                    Intent intent = new Intent(CommunityVoteDetailActivity.this, ProductDetailActivity.class);
                    intent.putExtra("p_id",communityCabanaBean.getTwoProductId());
                    startActivity(intent);
                }else {
                    if(communityCabanaBean.isDelete() || !communityCabanaBean.isDisplay()){
                        showCommentDialog();
                    }else {
                        if(TextUtils.isEmpty(mPresenter.readUserToken())){
                            jumpToLogin();
                            return;
                        }
                        if(view.getId() == R.id.support_linear){
                            if(canClick){
                                canClick = false;
                                // The action string and the expected new state are opposites of
                                // the current flag. The card position is passed so setLikeResult
                                // can find the card again.
                                if(communityCabanaBean.isLiked()){
                                    mPresenter.likeOrUnLike(mPresenter.readUserToken(),communityCabanaBean.getId(),communityCabanaBean.getType() +"","0",false,position);
                                }else {
                                    mPresenter.likeOrUnLike(mPresenter.readUserToken(),communityCabanaBean.getId(),communityCabanaBean.getType() +"","1",true,position);
                                }

                            }
                        }
                        // only a vote button locks voting until the result arrives
                        if(canVote && (view.getId() == R.id.vote_1_btn || view.getId() == R.id.vote_2_btn)){
                            canVote = false;
                            if(view.getId() == R.id.vote_1_btn){
                                // The card position is passed to the presenter, but setVoteResult
                                // does not use it. The card is updated through the vote event
                                // path.
                                mPresenter.vote(mPresenter.readUserToken(),communityCabanaBean.getId(),communityCabanaBean.getOneProductId(),position);
                            }else if(view.getId() == R.id.vote_2_btn){
                                mPresenter.vote(mPresenter.readUserToken(),communityCabanaBean.getId(),communityCabanaBean.getTwoProductId(),position);
                            }
                        }

                    }
                }
            }
        });
        // Two staggered columns, with item spacing given in dp and converted to pixels. A change
        // duration of 0 makes the payload rebinds done by notifyItemChanged appear without the
        // change fade animation.
        recommend_list.setLayoutManager(new StaggeredGridLayoutManager(2,RecyclerView.VERTICAL));
        recommend_list.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(CommunityVoteDetailActivity.this,16),DensityUtil.dip2px(CommunityVoteDetailActivity.this,4.5f)));
        recommend_list.getItemAnimator().setChangeDuration(0);
        recommend_list.setAdapter(communityCommonAdapter);
        // sign_linear is hidden while the box has focus. It comes back on focus loss only if the
        // box is empty, so typed text keeps it hidden.
        editComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    sign_linear.setVisibility(View.GONE);
                }else {
                    if(TextUtils.isEmpty(editComment.getText().toString())){
                        sign_linear.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Keeps realContent, the text to send, in step with the box, and cancels a reply whose
        // mention has been damaged.
        editComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // These checks run only while a reply is active and the box holds non-blank text.
                // Otherwise the else branch copies the raw text.
                if (!TextUtils.isEmpty(atTxt) && !TextUtils.isEmpty(editComment.getText().toString().trim())) {
                    if (!editComment.getText().toString().contains(atTxt)) {
                        // The mention was edited or partly deleted, so the reply is dropped. The
                        // clear is posted to the handler with a 100 ms delay instead of calling
                        // setText from inside this callback.
                        handler.sendEmptyMessageDelayed(0,100);
                    }else {
                        // Every occurrence of the mention is removed. For example, "@Ann hi"
                        // leaves " hi", which is sent with its leading space.
                        realContent = editComment.getText().toString().replace(atTxt,"");
                        // Empty means only "@Ann" is left, because the user deleted the trailing
                        // space. The reply is then cleared.
                        if(realContent == null || realContent.isEmpty()){
                            handler.sendEmptyMessageDelayed(0,100);
                        }else {
                            // The mention must be followed by a space. "@Annx" leaves "x", so the
                            // reply is cleared.
                            String realContentTxt = String.valueOf(realContent.charAt(0));
                            if(!realContentTxt.equals(" ")){
                                handler.sendEmptyMessageDelayed(0,100);
                            }
                        }

                    }
                }else {
                    // No reply is active, or the text is blank, so the box content is sent as it
                    // is.
                    realContent = editComment.getText().toString();
                }
            }
        });

    }

    @Override
    protected void initData() {
        // false requests a full load, so setVoteDetail redraws every section.
        mPresenter.getVoteDetail(mPresenter.readUserToken(),id,false);
    }

    @Override
    protected void onReload() {
        // Same full load as initData, run when the base class asks for a reload.
        mPresenter.getVoteDetail(mPresenter.readUserToken(),id,false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // true requests a refresh load. When the user returns, for example from the full comment
        // screen, only the comment list and count are redrawn.
        mPresenter.getVoteDetail(mPresenter.readUserToken(),id,true);
    }

    /**
     * The list callback of the shared view contract is not used on this screen.
     */
    @Override
    public void setVoteList(boolean isSuccess, List<CommunityVoteBean> communityVoteBeans, boolean isLoadMore) {

    }

    @Override
    public void setVoteResult(boolean isSuccess, String msg, String st, int position, CommunityVoteBean communityVoteBean) {
        // Re-enabled before the outcome check, so a failed vote can be retried.
        canVote = true;
        if(isSuccess){
            communityVoteEvent(communityVoteBean,msg);
        }else {
            // The failure text comes from st, not from msg.
            ToastUtil.showNormal_custom_time(CommunityVoteDetailActivity.this,st,2);
        }
    }

    @Override
    public void setVoteDetail(boolean isSuccess, CommunityVoteBean communityVoteBean, boolean isRefresh) {
        // isSuccess is not checked, and the bean is used directly.
        showContent();
        bottom_view.setVisibility(View.VISIBLE);
        this.communityVoteBean = communityVoteBean;
        // Avatar for the comment box. A stored photo is loaded. With no photo and no nickname,
        // load_head is called with no URL. Otherwise the first character of the nickname is shown,
        // so "Ann" shows "A".
        if (!TextUtils.isEmpty(mPresenter.readUserPhoto())) {
            userHead_comment.setVisibility(View.VISIBLE);
            headText_comment.setVisibility(View.GONE);
            ImageLoader.load_head(this, mPresenter.readUserPhoto(), userHead_comment);
        }else if(TextUtils.isEmpty(mPresenter.readUserNickName())){
            userHead_comment.setVisibility(View.VISIBLE);
            headText_comment.setVisibility(View.GONE);
            ImageLoader.load_head(this, "", userHead_comment);
        } else {
            userHead_comment.setVisibility(View.GONE);
            headText_comment.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(mPresenter.readUserNickName())){
                String headName = String.valueOf(mPresenter.readUserNickName().charAt(0));
                headText_comment.setText(headName);
            }
        }
        // A refresh updates only the comments and returns, leaving the title bar, the recommended
        // list and the vote area as they were. An empty list keeps the old commentNum and label.
        if(isRefresh){
            if(communityVoteBean.getCommentList() == null || communityVoteBean.getCommentList().isEmpty()){
                status_empty_img.setVisibility(View.VISIBLE);
                comment_list.setVisibility(View.GONE);
            }else {
                status_empty_img.setVisibility(View.GONE);
                comment_list.setVisibility(View.VISIBLE);
                communityCommentListAdapter.setNewData(communityVoteBean.getCommentList());
                commentNum = communityVoteBean.getCommentNum();
                commentNumberTxt.setText(communityVoteBean.getCommentNum()+"");
            }
            return;
        }

        // Builds the title bar's author block from the post. Its click listener is empty, so
        // tapping the author does nothing.
        CommunityUserParentBean.CommunityUserBean communityUserBean = new CommunityUserParentBean.CommunityUserBean();
        communityUserBean.setAvatar(communityVoteBean.getAvatar());
        communityUserBean.setTime(communityVoteBean.getDisplayTime());
        communityUserBean.setUsername(communityVoteBean.getUsername());
        title_bar.setOnActionCommunityUserListener(new TopTitleBar.OnActionClickListener() {
            @Override
            public void onAction(View view) {

            }
        },communityUserBean);

        // commentNum and its label change only when the list has comments, so they keep their old
        // value when there are none.
        if(communityVoteBean.getCommentList() == null || communityVoteBean.getCommentList().isEmpty()){
            status_empty_img.setVisibility(View.VISIBLE);
            comment_list.setVisibility(View.GONE);
        }else {
            status_empty_img.setVisibility(View.GONE);
            comment_list.setVisibility(View.VISIBLE);
            communityCommentListAdapter.setNewData(communityVoteBean.getCommentList());
            commentNum = communityVoteBean.getCommentNum();
            commentNumberTxt.setText(communityVoteBean.getCommentNum()+"");
        }

        // The recommended section and its divider are hidden together when there is nothing to
        // show.
        if(communityVoteBean.getRecommendVoteList() == null || communityVoteBean.getRecommendVoteList().isEmpty()){
            recommend_container.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }else {
            recommend_container.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            communityCommonAdapter.setNewData(communityVoteBean.getRecommendVoteList());
        }
        // Both product thumbnails get the same height from DensityUtil, so the two sides line up.
        int topHeight = (int) DensityUtil.setVoteListThumnailHeight(CommunityVoteDetailActivity.this);
        ViewGroup.LayoutParams rela_1_layoutParams = rela_1.getLayoutParams();
        rela_1_layoutParams.height = topHeight;
        rela_1.setLayoutParams(rela_1_layoutParams);

        ViewGroup.LayoutParams rela_2_layoutParams = rela_2.getLayoutParams();
        rela_2_layoutParams.height = topHeight;
        rela_2.setLayoutParams(rela_2_layoutParams);
        // The vote area, topic, counters and images are drawn separately, so onCommunityVoteEvent
        // can redraw them without a reload.
        setVoteDetail_top();
    }
    /**
     * Draws the vote state and counters from communityVoteBean, which must already be set.
     */
    public void setVoteDetail_top(){
        // With no chosen product the user has not voted yet, so the vote buttons show and the
        // result overlays stay hidden. Otherwise the results replace the buttons.
        if(TextUtils.isEmpty(communityVoteBean.getChoiceProductId())){
            hide_1.setVisibility(View.GONE);
            hide_2.setVisibility(View.GONE);
            rela_3.setVisibility(View.GONE);
            linear_vote.setVisibility(View.VISIBLE);
        }else {
            hide_1.setVisibility(View.VISIBLE);
            hide_2.setVisibility(View.VISIBLE);
            rela_3.setVisibility(View.VISIBLE);
            linear_vote.setVisibility(View.GONE);
            // The two bars share the row by weight, with width 0 and MATCH_PARENT (-1) height. For
            // example, 30 and 10 votes out of 40 give widths of 75% and 25%.
            vote_linear.setWeightSum(communityVoteBean.getChoiceSum());
            vote_num_1.setLayoutParams(new LinearLayout.LayoutParams(0,-1,communityVoteBean.getOneChoiceNum()));
            vote_num_2.setLayoutParams(new LinearLayout.LayoutParams(0,-1,communityVoteBean.getTwoChoiceNum()));
            // The percentages are shown as the server's strings and are not worked out from the
            // counts.
            left_num.setText(communityVoteBean.getOneProductRate());
            right_num.setText(communityVoteBean.getTwoProductRate());

            // The tick marks the product the user picked. Any choice that is not product one marks
            // the right side.
            if(communityVoteBean.getChoiceProductId().equals(communityVoteBean.getOneProductId())){
                left_vote_img.setVisibility(View.VISIBLE);
                right_vote_img.setVisibility(View.INVISIBLE);
            }else {
                left_vote_img.setVisibility(View.INVISIBLE);
                right_vote_img.setVisibility(View.VISIBLE);
            }
        }

        // Without a topic, the vote count shows in vote_num. With a topic, the topic row takes its
        // place and vote_num_3 still shows the count.
        if(TextUtils.isEmpty(communityVoteBean.getTopicId())){
            topic_rela.setVisibility(View.GONE);
            topic_linear.setVisibility(View.GONE);
            vote_num.setVisibility(View.VISIBLE);
        }else {
            vote_num.setVisibility(View.GONE);
            topic_rela.setVisibility(View.VISIBLE);
            topic_linear.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(communityVoteBean.getTopicIconImage())){
                topic_img.setVisibility(View.GONE);
            }else {
                topic_img.setVisibility(View.VISIBLE);
                ImageLoader.load(this,communityVoteBean.getTopicIconImage(),topic_img);
            }
            topic_name.setText(communityVoteBean.getTopicName());
            topicId = communityVoteBean.getTopicId();
            topicName = communityVoteBean.getTopicName();
        }

        // Like and favourite state and counts are cached, so linear_3 and linear_1 taps and their
        // result callbacks can toggle them locally.
        isLike = communityVoteBean.isLiked();
        if(communityVoteBean.isLiked()){
            suppotImg.setBackgroundResource(R.drawable.icon_community_support_on);
            supportNumber.setTextColor(Color.parseColor("#F7BE49"));
        }else {
            suppotImg.setBackgroundResource(R.drawable.icon_community_support);
            supportNumber.setTextColor(Color.parseColor("#333333"));
        }
        supportNumber.setText(communityVoteBean.getLikeNum()+"");
        likeNum = communityVoteBean.getLikeNum();
        isCollect = communityVoteBean.isCollected();
        if(communityVoteBean.isCollected()){
            favImg.setBackgroundResource(R.drawable.icon_community_fave_on);
            favNumber.setTextColor(Color.parseColor("#F7BE49"));
        }else {
            favImg.setBackgroundResource(R.drawable.icon_community_fave);
            favNumber.setTextColor(Color.parseColor("#333333"));

        }
        favNumber.setText(communityVoteBean.getCollectNum()+"");
        collectNum = communityVoteBean.getCollectNum();
        productId_1 = communityVoteBean.getOneProductId();
        productId_2 = communityVoteBean.getTwoProductId();
        ImageLoader.load(CommunityVoteDetailActivity.this, communityVoteBean.getOneProductBigImage(), thumnail_1);
        ImageLoader.load(CommunityVoteDetailActivity.this, communityVoteBean.getTwoProductBigImage(), thumnail_2);
        // Both count labels use the same total. For example, a sum of 40 shows "40 votes".
        vote_num.setText(communityVoteBean.getChoiceSum() + " votes");
        vote_num_3.setText(communityVoteBean.getChoiceSum() + " votes");

        // Empty content leaves expand_text_view unchanged, so it keeps any earlier text.
        if(!TextUtils.isEmpty(communityVoteBean.getContent())){
            expand_text_view.setText(communityVoteBean.getContent());
        }
    }

    /**
     * type is the position sent with the request. -1 means this post, and any other value is an
     * index into the recommended adapter.
     */
    @Override
    public void setLikeResult(boolean isSuccess, boolean isLike, String result, int type) {
        canClick = true;
        if (isSuccess) {
            if(type == -1){
                this.isLike = isLike;
                // The first argument is 0 for likes, both here and for cards, and 1 in
                // setCollectResult. 3 is this post's type, the same "3" sent in the requests.
                communityChangeEvent(0, 3, id, isLike);
                if (isLike) {
                    suppotImg.setBackgroundResource(R.drawable.icon_community_support_on);
                    supportNumber.setTextColor(Color.parseColor("#F7BE49"));
                    likeNum++;
                    supportNumber.setText(likeNum + "");
                } else {
                    suppotImg.setBackgroundResource(R.drawable.icon_community_support);
                    supportNumber.setTextColor(Color.parseColor("#222222"));
                    // The count never drops below zero. At zero the label is left as it is.
                    if (likeNum > 0) {
                        likeNum--;
                        supportNumber.setText(likeNum + "");
                    }
                }
            }else {
                // The position is used as an index, so this assumes the recommended list has not
                // changed since the request was sent.
                CommunityCabanaParentBean.CommunityCabanaBean communityCabanaBean = communityCommonAdapter.getData().get(type);
                communityChangeEvent(0, communityCabanaBean.getType(),communityCabanaBean.getId(),isLike);
                if(isLike){
                    communityCabanaBean.setLikeNum(communityCabanaBean.getLikeNum() + 1);
                }else {
                    // A zero count is left alone instead of going negative.
                    if(communityCabanaBean.getLikeNum() != 0){
                        communityCabanaBean.setLikeNum(communityCabanaBean.getLikeNum() - 1);
                    }
                }
                communityCabanaBean.setLiked(isLike);
                // Payload "0" asks the adapter for a partial rebind of the like state, not a full
                // redraw of the card.
                communityCommonAdapter.notifyItemChanged(type,"0");
            }
        } else {
            ToastUtil.showNormal_custom_time(CommunityVoteDetailActivity.this,result,2);
        }
    }

    @Override
    public void setMayLikeResult(boolean isSuccess, List<CommunityProductBean> communityProductBeanList) {
        // On failure the strip keeps its current items.
        if(isSuccess){
            communityMayLikeAdapter.setNewData(communityProductBeanList);
        }
    }

    @Override
    public void setCollectResult(boolean isSuccess, boolean isCollect, String result) {
        // Same pattern as setLikeResult: the flag is re-enabled first, state and count are toggled
        // on success, and the count is clamped at zero.
        canFav = true;
        if (isSuccess) {
            this.isCollect = isCollect;
            communityChangeEvent(1,3,id,isCollect);
            if (isCollect) {
                favImg.setBackgroundResource(R.drawable.icon_community_fave_on);
                favNumber.setTextColor(Color.parseColor("#F7BE49"));
                collectNum++;
                favNumber.setText(collectNum + "");
            }else {
                favImg.setBackgroundResource(R.drawable.icon_community_fave);
                favNumber.setTextColor(Color.parseColor("#222222"));
                if(collectNum > 0){
                    collectNum--;
                    favNumber.setText(collectNum + "");
                }
            }
        }else {
            ToastUtil.showNormal_custom_time(CommunityVoteDetailActivity.this,result,2);
        }
    }

    /**
     * On success the box and reply are reset, and the new comment is put at the top of the list.
     */
    @Override
    public void setPostResult(boolean isSuccess, String result, CommunityCommentParentBean.CommunityCommentBean communityCommentBean) {
        if(isSuccess){
            ToastUtil.showNormal_custom_time(CommunityVoteDetailActivity.this,"Comment successfully sent",2);
            // Clearing runs the TextWatcher with empty text, so realContent becomes "" before
            // atTxt and atId are reset below.
            editComment.setText("");
            communityChangeEvent(3,3,id,false);
            KeyboardUtils.hideKeyboard(editComment);
            atTxt = "";
            atId = "";
            // The first comment on an empty post replaces the placeholder with the list before it
            // is added.
            if(communityCommentListAdapter.getData() == null || communityCommentListAdapter.getData().isEmpty()){
                status_empty_img.setVisibility(View.GONE);
                comment_list.setVisibility(View.VISIBLE);
            }
            communityCommentListAdapter.addData(0,communityCommentBean);
            // getCommentSum must be a decimal integer string, because Integer.parseInt throws
            // otherwise. The label shows the same string.
            commentNum = Integer.parseInt(communityCommentBean.getCommentSum());
            commentNumberTxt.setText(communityCommentBean.getCommentSum());
        }else {
            ToastUtil.showNormal_custom_time(CommunityVoteDetailActivity.this,result,2);
        }
    }

    String atTxt = "";
    String realContent = "";
    String atId = "";
    /**
     * Message 0 cancels the reply and empties the box. The no-argument Handler uses the looper of
     * the thread that builds the activity.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0){
                atTxt = "";
                atId = "";
                // With atTxt already "", the watcher runs its else branch and realContent becomes
                // "".
                editComment.setText("");
            }
        }
    };

    /**
     * ButterKnife routes taps on these ids here. Like, favourite, vote and send need a stored
     * token and otherwise open login.
     */
    @OnClick({R.id.linear_1, R.id.linear_3, R.id.comment_rela,R.id.vote_1, R.id.vote_2,R.id.send,R.id.topic_linear,R.id.shop_1,R.id.shop_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_1:
                if(TextUtils.isEmpty(mPresenter.readUserToken())){
                    jumpToLogin();
                    return;
                }
                if(canFav){
                    canFav = false;
                    if(isCollect){
                        // "3" is this post's type. The action string and the expected new state
                        // are opposites of the current isCollect.
                        mPresenter.favOrUnFav(mPresenter.readUserToken(),id,3 + "","0",false);
                    }else {
                        mPresenter.favOrUnFav(mPresenter.readUserToken(),id,3 + "","1",true);
                    }
                }
                break;
            case R.id.linear_3:
                if(TextUtils.isEmpty(mPresenter.readUserToken())){
                    jumpToLogin();
                    return;
                }
                if(canClick){
                    canClick = false;
                    if(isLike){
                        // Position -1 tells setLikeResult that the like belongs to this post and
                        // not to a card.
                        mPresenter.likeOrUnLike(mPresenter.readUserToken(),id,3 + "","0",false,-1);
                    }else {
                        mPresenter.likeOrUnLike(mPresenter.readUserToken(),id,3 + "","1",true,-1);
                    }
                }
                break;
            case R.id.comment_rela:
                setGaCommunity("App_Cabana_VoteDetail","btnAllComments","App_Cabana_VoteDetail");
                Intent intent = new Intent(CommunityVoteDetailActivity.this, CommunityCommentActivity.class);
                intent.putExtra("voteId",id);
                startActivity(intent);
                break;
            case R.id.vote_1:
                if(TextUtils.isEmpty(mPresenter.readUserToken())){
                    jumpToLogin();
                    return;
                }
                if(canVote){
                    canVote = false;
                    // productId_1 and productId_2 are null until the first full load has run
                    // setVoteDetail_top.
                    mPresenter.vote(mPresenter.readUserToken(),id,productId_1,-1);
                }
                break;
            case R.id.vote_2:
                if(TextUtils.isEmpty(mPresenter.readUserToken())){
                    jumpToLogin();
                    return;
                }
                if(canVote){
                    canVote = false;
                    mPresenter.vote(mPresenter.readUserToken(),id,productId_2,-1);
                }
                break;
            case R.id.send:
                if(TextUtils.isEmpty(mPresenter.readUserToken())){
                    jumpToLogin();
                    return;
                }
                // Send is blocked only when the text is empty or whitespace and no reply is
                // active. A bare "@Ann " reply still posts, with realContent " ".
                if((TextUtils.isEmpty(realContent) || (!TextUtils.isEmpty(realContent) && TextUtils.isEmpty(realContent.trim()))) && TextUtils.isEmpty(atTxt)){
                    return;
                }else {
                    setGACommon("App_Cabana_VoteDetail_" + id,"Click","btnSend",false);
                    // The device language code and the current time zone are sent with the
                    // comment.
                    String language = Locale.getDefault().getLanguage();
                    String timeZone = MathUtil.getCurrentTimeZone();
                    // atId is "" for a plain comment, or the id of the comment being answered.
                    mPresenter.newComment(mPresenter.readUserToken(),"","",id,atId,realContent,timeZone,language);
                }
                break;
            case R.id.topic_linear:
                Intent topic_intent = new Intent(CommunityVoteDetailActivity.this, CommunityTopicDetailActivity.class);
                // Uses the topic kept from the last load that had one.
                topic_intent.putExtra("topicId",topicId);
                topic_intent.putExtra("topicName",topicName);
                startActivity(topic_intent);
                break;
            case R.id.shop_1:
                Intent pro_1_intent = new Intent(CommunityVoteDetailActivity.this, ProductDetailActivity.class);
                pro_1_intent.putExtra("p_id",productId_1);
                startActivity(pro_1_intent);
                break;
            case R.id.shop_2:
                Intent pro_2_intent = new Intent(CommunityVoteDetailActivity.this, ProductDetailActivity.class);
                pro_2_intent.putExtra("p_id",productId_2);
                startActivity(pro_2_intent);
                break;
        }
    }
    @Override
    public void onEmptyPage() {
        // Shows the removed-content page and sends communityFavesDeleteEvent with type 3 for this
        // post.
        showEmpty("Oh no! This content has been removed.", R.drawable.icon_community_empty, false, 40);
        communityFavesDeleteEvent(id,3);
    }

    @Override
    public void onFailure(String msg) {
        // Shows the same removed-content page. msg is not shown, and no delete event is sent.
        showEmpty("Oh no! This content has been removed.", R.drawable.icon_community_empty, false, 40);
    }

    /**
     * Notice used for deleted or hidden recommended posts. setCancelable(false) blocks back and
     * outside taps, so only the OK and close buttons dismiss it.
     */
    private void showCommentDialog(){
        if(mCommentDialog == null){
            mCommentDialog = new Dialog(this);
            View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_community_empty,null);
            TextView ok = view.findViewById(R.id.ok);
            ok.setText("OK");
            ok.setOnClickListener(v->{
                mCommentDialog.dismiss();
            });
            ImageView close = view.findViewById(R.id.close);
            close.setOnClickListener(v->{
                mCommentDialog.dismiss();
            });

            mCommentDialog.setCancelable(false);
            mCommentDialog.setContentView(view);
            Window window = mCommentDialog.getWindow();
            // A ColorDrawable(0) window background is fully transparent, so only the inflated
            // layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
            getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值

            // 设置宽高
            p.width = DensityUtil.dip2px(this,280);
            p.height = DensityUtil.dip2px(this,246);
            p.gravity = Gravity.CENTER;
            window.setAttributes(p);
        }
        mCommentDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initComponent, so no events arrive after destruction.
        EventBus.getDefault().unregister(this);
        if(handler != null){
            // Removes any pending reply-clear, so handleMessage cannot touch editComment after
            // destruction.
            handler.removeMessages(0);
            handler = null;
        }
    }

    /**
     * Updates the liked flag on every card with the same id and type. The like count is not
     * changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityLikeEvent(CommunityLikeEvent communityLikeEvent){
        if(communityCommonAdapter.getData() != null){
            for(int i=0;i<communityCommonAdapter.getData().size();i++){
                if(communityCommonAdapter.getData().get(i).getId().equals(communityLikeEvent.getId()) &&
                        communityCommonAdapter.getData().get(i).getType() == communityLikeEvent.getType()){
                    communityCommonAdapter.getData().get(i).setLiked(communityLikeEvent.isLike());
                    communityCommonAdapter.notifyItemChanged(i,"0");
                }
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityVoteEvent(CommunityVoteEvent communityVoteEvent){
        // For this post, the loaded bean is patched with the new choice, counts and rates, and the
        // vote area is redrawn. Before the first load the bean is null, so this part is skipped.
        if(id.equals(communityVoteEvent.getId())){
            if(communityVoteBean == null){
                return;
            }
            communityVoteBean.setChoiceProductId(communityVoteEvent.getProductId());
            communityVoteBean.setChoiceSum(communityVoteEvent.getChoiceSum());
            communityVoteBean.setOneChoiceNum(communityVoteEvent.getOneChoiceNum());
            communityVoteBean.setTwoChoiceNum(communityVoteEvent.getTwoChoiceNum());
            communityVoteBean.setOneProductRate(communityVoteEvent.getRate_1());
            communityVoteBean.setTwoProductRate(communityVoteEvent.getRate_2());
            setVoteDetail_top();
        }
        if(communityCommonAdapter.getData() != null){
            for(int i=0;i<communityCommonAdapter.getData().size();i++){
                // Cards are matched by id only, and type is not checked. They get the choice,
                // rates and total but not the per-product counts, and payload "2" rebinds just the
                // vote part.
                if(communityCommonAdapter.getData().get(i).getId().equals(communityVoteEvent.getId())){
                    communityCommonAdapter.getData().get(i).setChoiceProductId(communityVoteEvent.getProductId());
                    communityCommonAdapter.getData().get(i).setOneProductRate(communityVoteEvent.getRate_1());
                    communityCommonAdapter.getData().get(i).setTwoProductRate(communityVoteEvent.getRate_2());
                    communityCommonAdapter.getData().get(i).setChoiceSum(communityVoteEvent.getChoiceSum());
                    communityCommonAdapter.notifyItemChanged(i,"2");
                }
            }
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityGlobalRefresh(CommunityRefreshEvent communityRefreshEvent){
        // A global refresh runs a full load, so every section is redrawn and not only the
        // comments.
        mPresenter.getVoteDetail(mPresenter.readUserToken(),id,false);
    }

    /**
     * The space sits outside the coloured span, so text typed after the mention is not coloured.
     */
    private Spanned colorText(String atColor, String contentColor) {
        // The span covers only the mention. With SPAN_EXCLUSIVE_EXCLUSIVE, text typed at either
        // edge is not coloured. The only caller passes "" as contentColor, so the result is the
        // mention followed by a single space.
        SpannableStringBuilder txt = new SpannableStringBuilder(atColor);
        txt.setSpan(new ForegroundColorSpan(Color.parseColor("#FFAB00")), 0, txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt.append(" ").append(contentColor);
        return txt;
    }
}
