/*
 * Shows the paginated comments of one article, moment or vote, and lets the user post a top-level
 * comment or a reply to a chosen comment. The ids arrive as intent extras and are passed unchanged
 * to every presenter call; the presenter answers through setCommentList, onEmptyPage, onFailure
 * and setPostResult. A reply target is held in atTxt and atId and is dropped through the Handler
 * when the "@name" prefix stops leading the input. A layout listener on the content view swaps
 * between the empty page and the content while the soft keyboard is open, but only after
 * needListener has been set by the first list result or empty page. When opened with
 * isMessageFrom, the first list result briefly highlights the comment whose id came in the intent.
 */
package com.dravetra.dravetra.ui.communityComment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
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
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CommunityCommentParentBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.KeyboardUtils;
import com.dravetra.dravetra.core.utils.MathUtil;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.LoadMoreView;
import com.dravetra.dravetra.core.widget.RefreshLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.communityArticleDetail.CommunityArticleDetailActivity;
import com.dravetra.dravetra.ui.communityCabanaDetail.CommunityCabanaDetailActivity;
import com.dravetra.dravetra.ui.communityPersonalHome.CommunityPersonalHomeActivity;
import com.dravetra.dravetra.ui.communityVote.CommunityVoteDetailActivity;

import java.util.List;
import java.util.Locale;

public class CommunityCommentActivity extends BaseAbsActivity<CommunityCommentPresenter> implements CommunityCommentContract.View {

    @BindView(R.id.title_bar)
    TopTitleBar title_bar;

    @BindView(R.id.comment_list)
    RecyclerView comment_list;

    @BindView(R.id.editComment)
    EditText editComment;

    @BindView(R.id.refresh)
    RefreshLayout refresh;

    @BindView(R.id.headText_comment)
    TextView headText_comment;
    @BindView(R.id.userHead_comment)
    ImageView userHead_comment;

    @BindView(R.id.sign_linear)
    LinearLayout sign_linear;

    String atTxt = "";
    /**
     * Text that will be sent: the whole input, or the input with atTxt removed while a reply
     * target is set.
     */
    String realContent = "";
    /**
     * Id of the comment being replied to, sent as replyCommentId; cleared together with atTxt.
     */
    String atId = "";

    private String articleId, momentId, voteId, commentId;

    @Override
    protected int setContentView() {
        return R.layout.activity_community_comment;
    }

    CommunityCommentListAdapter communityCommentListAdapter;
    /**
     * Next page to request; setCommentList raises it after each page that reports hasNext, and
     * refresh, restart and a successful post reset it to 1.
     */
    private int mCurrentPage = 1;

    private boolean isMessageFrom = false;

    /**
     * Stays false until the first list result or empty page, so the layout listener does not touch
     * the page while the first load is still showing.
     */
    private boolean needListener = false;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Resizing the window for the keyboard changes the visible frame that isKeyboardShown
        // measures.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        showLoading(comment_list);
        articleId = getIntent().getStringExtra("articleId");
        momentId = getIntent().getStringExtra("momentId");
        voteId = getIntent().getStringExtra("voteId");
        commentId = getIntent().getStringExtra("commentId");
        isMessageFrom = getIntent().getBooleanExtra("isMessageFrom", false);
        // Each non-empty id installs its own action on the title bar, so the button leads to
        // whichever item the comment belongs to.
        if (isMessageFrom) {
            if (!TextUtils.isEmpty(momentId)) {
                title_bar.setOnActionEditClickListener("View the post", new TopTitleBar.OnActionClickListener() {
                    @Override
                    public void onAction(View view) {
                        Intent intent = new Intent(CommunityCommentActivity.this, CommunityCabanaDetailActivity.class);
                        intent.putExtra("cabanaId", momentId);
                        startActivity(intent);
                    }
                });
            }
            if (!TextUtils.isEmpty(articleId)) {
                title_bar.setOnActionEditClickListener("View the article", new TopTitleBar.OnActionClickListener() {
                    @Override
                    public void onAction(View view) {
                        Intent intent = new Intent(CommunityCommentActivity.this, CommunityArticleDetailActivity.class);
                        intent.putExtra("articleId", articleId);
                        startActivity(intent);
                    }
                });
            }
            if (!TextUtils.isEmpty(voteId)) {
                title_bar.setOnActionEditClickListener("View the vote", new TopTitleBar.OnActionClickListener() {
                    @Override
                    public void onAction(View view) {
                        Intent intent = new Intent(CommunityCommentActivity.this, CommunityVoteDetailActivity.class);
                        intent.putExtra("voteId", voteId);
                        startActivity(intent);
                    }
                });
            }
        }

        title_bar.setOnActionBackClickListener(v -> CommunityCommentActivity.this.finish());
        title_bar.setTitleName(getString(R.string.community_Comments));

        communityCommentListAdapter = new CommunityCommentListAdapter();
        // Moment comments are drawn with the author marker beside the name.
        if (!TextUtils.isEmpty(momentId)) {
            communityCommentListAdapter.setCabana();
        }
        communityCommentListAdapter.setLoadMoreView(new LoadMoreView());
        communityCommentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Registered only for the avatar area; an empty string is passed when the comment
                // has no user id.
                CommunityCommentParentBean.CommunityCommentBean communityArticleCommentBean = (CommunityCommentParentBean.CommunityCommentBean) adapter.getData().get(position);
                Intent intent = new Intent(CommunityCommentActivity.this, CommunityPersonalHomeActivity.class);
                if (TextUtils.isEmpty(communityArticleCommentBean.getUserId())) {
                    intent.putExtra("userId", "");
                } else {
                    intent.putExtra("userId", communityArticleCommentBean.getUserId());
                }
                startActivity(intent);
            }
        });

        communityCommentListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row makes it the reply target: the input is cleared and refilled with
                // the coloured "@name " prefix, so the text watcher sees atTxt followed by a
                // space.
                CommunityCommentParentBean.CommunityCommentBean communityArticleCommentBean = (CommunityCommentParentBean.CommunityCommentBean) adapter.getData().get(position);
                atTxt = "@" + communityArticleCommentBean.getUserName().trim();
                atId = communityArticleCommentBean.getCommentId();
                editComment.setText("");
                editComment.append(colorText(atTxt, ""));
                sign_linear.setVisibility(View.GONE);
            }
        });

        comment_list.setLayoutManager(new LinearLayoutManager(this));
        comment_list.setAdapter(communityCommentListAdapter);

        editComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Without a reply target, or when the input is blank, the whole input becomes
                // realContent and the prefix checks are skipped.
                if (TextUtils.isEmpty(atTxt) || TextUtils.isEmpty(editComment.getText().toString().trim())) {
                    realContent = editComment.getText().toString();
                    return;
                }
                // Drop the reply target once the "@name " prefix has been edited away
                if (!editComment.getText().toString().contains(atTxt)) {
                    handler.sendEmptyMessageDelayed(0, 100);
                } else {
                    // Example: atTxt "@bob" and input "@bob hi" give realContent " hi", which
                    // starts with a space, so the target stays. Deleting the space after the name
                    // gives "" or a first character that is not a space, and the target is
                    // cleared.
                    realContent = editComment.getText().toString().replace(atTxt, "");
                    if (realContent == null || realContent.isEmpty()) {
                        handler.sendEmptyMessageDelayed(0, 100);
                    } else if (!String.valueOf(realContent.charAt(0)).equals(" ")) {
                        handler.sendEmptyMessageDelayed(0, 100);
                    }
                }
            }
        });

        // Load-more requests whatever page mCurrentPage holds; setCommentList has already advanced
        // it past the last page shown.
        communityCommentListAdapter.setOnLoadMoreListener(() -> mPresenter.getCommentList(mPresenter.readUserToken(), articleId, momentId, voteId, mCurrentPage), comment_list);
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mCurrentPage = 1;
                mPresenter.getCommentList(mPresenter.readUserToken(), articleId, momentId, voteId, mCurrentPage);
            }
        });

        editComment.setOnTouchListener((v, event) -> {
            // Stops the parent views from taking over touches on the input, while returning false
            // keeps the input's own touch handling.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });

        editComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The sign row is hidden while typing and comes back on losing focus only if
                // nothing was typed.
                if (hasFocus) {
                    sign_linear.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(editComment.getText().toString())) {
                        sign_linear.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        setListenerToRootView();
    }

    @Override
    protected void initData() {
        mPresenter.getCommentList(mPresenter.readUserToken(), articleId, momentId, voteId, mCurrentPage);
    }

    @Override
    protected void onReload() {
        mPresenter.getCommentList(mPresenter.readUserToken(), articleId, momentId, voteId, mCurrentPage);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from another screen reloads from page 1 and scrolls to the top.
        comment_list.scrollToPosition(0);
        mCurrentPage = 1;
        mPresenter.getCommentList(mPresenter.readUserToken(), articleId, momentId, voteId, mCurrentPage);
    }

    @Override
    public void onEmptyPage() {
        // Enables the keyboard layout listener, which calls this method again to bring the empty
        // page back when the keyboard closes.
        needListener = true;
        showEmpty("No comments yet!\nBe the first to leave a comment", R.drawable.icon_community_empty, false, 60);
    }

    @Override
    public void onFailure(String msg) {
        showError();
    }

    @Override
    public void setCommentList(boolean needLoading, List<CommunityCommentParentBean.CommunityCommentBean> commentList, boolean hasNext, int totalPage, String useAvatar, String userName, boolean needFavesDelete) {
        showContent();
        // Closes the dialog spinner opened by setPostResult before its reload.
        cancelDialogLoading();
        needListener = true;
        refresh.setRefreshing(false);
        if (needFavesDelete) {
            // Runs only when the presenter asks for it, with the comment id from the intent.
            communityFavesDeleteEvent(commentId, 3);
        }
        // Page 1 replaces the list and refreshes the user's own avatar; later pages are appended.
        // With an empty avatar and an empty name the image view loads an empty source; with a name
        // only, its first character is shown instead.
        if (mCurrentPage == 1) {
            communityCommentListAdapter.setNewData(commentList);
            if (!TextUtils.isEmpty(useAvatar)) {
                userHead_comment.setVisibility(View.VISIBLE);
                headText_comment.setVisibility(View.GONE);
                ImageLoader.load_head(this, useAvatar, userHead_comment);
            } else {
                if (TextUtils.isEmpty(userName)) {
                    userHead_comment.setVisibility(View.VISIBLE);
                    headText_comment.setVisibility(View.GONE);
                    ImageLoader.load_head(this, "", userHead_comment);
                } else {
                    userHead_comment.setVisibility(View.GONE);
                    headText_comment.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(userName)) {
                        headText_comment.setText(String.valueOf(userName.charAt(0)));
                    }
                }
            }
        } else {
            communityCommentListAdapter.addData(commentList);
        }
        // Example: page 1 with hasNext true leaves mCurrentPage at 2, so the next load-more asks
        // for page 2; a page with hasNext false ends loading and keeps the page number.
        communityCommentListAdapter.setEnableLoadMore(hasNext);
        if (hasNext) {
            mCurrentPage++;
            communityCommentListAdapter.loadMoreComplete();
        } else {
            communityCommentListAdapter.loadMoreEnd();
        }
        if (isMessageFrom) {
            // Cleared first so that later loads and refreshes never highlight again.
            isMessageFrom = false;
            if (!TextUtils.isEmpty(commentId)) {
                // The matching row is highlighted, scrolled to, and un-highlighted by message 1
                // after 300 ms.
                for (int i = 0; i < commentList.size(); i++) {
                    if (commentId.equals(commentList.get(i).getCommentId())) {
                        communityCommentListAdapter.getData().get(i).setShine(true);
                        communityCommentListAdapter.notifyItemChanged(i);
                        comment_list.scrollToPosition(i);
                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = i;
                        handler.sendMessageDelayed(message, 300);
                    }
                }
            }
        }
    }

    @Override
    public void setPostResult(boolean status, String message) {
        // On success the list reloads from page 1 behind a dialog spinner, the reply target and
        // input are cleared, and a change event is sent: type 1 with the article id when there is
        // one, otherwise type 2 with the moment id.
        if (status) {
            ToastUtil.showNormal_custom_time(this, "Comment successfully sent", 2);
            mCurrentPage = 1;
            comment_list.scrollToPosition(0);
            showDialogLoading();
            mCurrentPage = 1;
            mPresenter.getCommentList(mPresenter.readUserToken(), articleId, momentId, voteId, mCurrentPage);
            atTxt = "";
            atId = "";
            editComment.setText("");

            if (TextUtils.isEmpty(articleId)) {
                communityChangeEvent(3, 2, momentId, false);
            } else {
                communityChangeEvent(3, 1, articleId, false);
            }

            KeyboardUtils.hideKeyboard(editComment);
        } else {
            ToastUtil.showNormal_custom_time(this, message, 2);
        }
    }

    @OnClick(R.id.send)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send:
                // Without a stored token the user is sent to log in and nothing is posted.
                if (TextUtils.isEmpty(mPresenter.readUserToken())) {
                    jumpToLogin();
                } else {
                    // Nothing to send when the text is blank and no reply target is set
                    if (!(TextUtils.isEmpty(realContent) || !TextUtils.isEmpty(realContent) && TextUtils.isEmpty(realContent.trim())) || !TextUtils.isEmpty(atTxt)) {
                        // The device language and the current time zone go with each new comment.
                        String language = Locale.getDefault().getLanguage();
                        String timezone = MathUtil.getCurrentTimeZone();
                        mPresenter.newComment(mPresenter.readUserToken(), articleId, momentId, voteId, atId, realContent, timezone, language);
                    }
                }
                break;
        }
    }

    // 0: clear the reply target, 1: remove the highlight from the item at arg1
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    atTxt = "";
                    atId = "";
                    editComment.setText("");
                    break;
                case 1:
                    communityCommentListAdapter.getData().get(msg.arg1).setShine(false);
                    communityCommentListAdapter.notifyItemChanged(msg.arg1);
                    break;
            }
        }
    };


    /**
     * Colours only the name part; the span is exclusive at both ends, so text typed after it is
     * not coloured. With msg "" the result is the name followed by one space, which the text
     * watcher expects.
     */
    private Spanned colorText(String AtName, String msg) {
        SpannableStringBuilder txt = new SpannableStringBuilder(AtName);
        txt.setSpan(new ForegroundColorSpan(Color.parseColor("#FFAB00")), 0, txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt.append(" ").append(msg);
        return txt;
    }

    @Override
    public void setUserHead(String useAvatar, String userName) {
        if (!TextUtils.isEmpty(useAvatar)) {
            userHead_comment.setVisibility(View.VISIBLE);
            headText_comment.setVisibility(View.GONE);
            ImageLoader.load_head(this, useAvatar, userHead_comment);
        } else {
            if (TextUtils.isEmpty(userName)) {
                userHead_comment.setVisibility(View.VISIBLE);
                headText_comment.setVisibility(View.GONE);
                ImageLoader.load_head(this, "", userHead_comment);
            } else {
                userHead_comment.setVisibility(View.GONE);
                headText_comment.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(userName)) {
                    headText_comment.setText(String.valueOf(userName.charAt(0)));
                }
            }
        }
    }

    private void setListenerToRootView() {
        final View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Only while the list is empty: the empty page is hidden while the keyboard is
                // open and shown again once it closes.
                if (needListener) {
                    if (isKeyboardShown(rootView)) {
                        if (communityCommentListAdapter.getData() == null || communityCommentListAdapter.getData().isEmpty()) {
                            showContent();
                        }
                    } else {
                        if (communityCommentListAdapter.getData() == null || communityCommentListAdapter.getData().isEmpty()) {
                            onEmptyPage();
                        }
                    }
                }
            }
        });
    }

    /**
     * The keyboard counts as shown when the visible frame ends more than 100 dp above the window's
     * bottom. For example, at density 2.75 that is more than 275 px.
     */
    private boolean isKeyboardShown(View rootView) {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics metrics = rootView.getResources().getDisplayMetrics();
        // Height of the whole window minus the bottom of the visible frame, which grows by about
        // the keyboard's height while it is open.
        int heightDiff = rootView.getRootView().getHeight() - r.bottom;
        return heightDiff > 100 * metrics.density;
    }
}
