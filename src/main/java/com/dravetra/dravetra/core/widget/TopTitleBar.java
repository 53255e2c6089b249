/*
 * A composite title bar that inflates one fixed layout into itself and keeps references to its
 * child buttons and texts. Each setOnAction…ClickListener method stores the caller's listener in
 * that child's tag and routes the child's clicks to this view's onClick. Every one of these
 * setters except the delete one also makes its child visible. onClick reads the tag back and
 * forwards the click, so a child whose tag holds no listener ignores clicks. The text title and
 * the logo share one slot: setTitleName hides the logo and setTopTitleLogo hides the text. All
 * three constructors call init, so the child lookups are done before any setter can run.
 */
package com.dravetra.dravetra.core.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CommunityUserParentBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;

public class TopTitleBar extends RelativeLayout implements View.OnClickListener {

    /**
     * Callback that receives the clicked child view, so one listener instance can serve several
     * buttons and tell them apart by the view.
     */
    public interface OnActionClickListener {

        void onAction(View view);
    }

    /**
     * Every child reference below is assigned once in init by id lookup, and the setters use them
     * without null checks, so each id must exist in the inflated layout.
     */
    private ImageView mTopTitleBack;
    private ImageView mTopTitleDelete;
    private TextView mTopTitleName;
    private ImageView mTopTitleLogo;
    private ImageView mTopTitleSearch;
    private ImageView mTopTitleBag;
    private TextView mTopTitleBagNum;
    private TextView mTopTitleEdit;
    private ImageView mTopTitleWish;
    private ImageView mTopTitleFaq;
    private ImageView mTopTitleMember;
    private ImageView mTopTitleOrder;
    private ImageView top_title_category;
    private ImageView top_title_community_home;
    private ImageView top_title_point;
    private ImageView top_title_message;
    private TextView top_title_message_txt;
    private ImageView top_title_delete_community;
    private RelativeLayout user_rela;
    /**
     * These views make up the community user header and follow button that
     * setOnActionCommunityUserListener and setOnActionCommunityFollowListener fill in.
     */
    private TextView userName, follow,date,headText;
    private CircleImageView userHead;
    private ImageView top_title_point_right;
    private ImageView top_title_message_clear;
    private ImageView top_title_head_coupon;
    private ImageView top_title_chat;
    private ImageView top_title_close;
    public TopTitleBar(Context context) {
        super(context);
        init(context);
    }

    public TopTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TopTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Must run before any setter, since every setter dereferences the fields assigned here.
     */
    private void init(Context context) {

        // Passing this as the root attaches the inflated children directly to this RelativeLayout,
        // which is why the lookups below can be made on this view.
        LayoutInflater.from(context).inflate(R.layout.layout_top_title_bar, this);

        mTopTitleBack = (ImageView) findViewById(R.id.top_title_back);
        mTopTitleDelete = (ImageView) findViewById(R.id.top_title_delete);
        mTopTitleName = (TextView) findViewById(R.id.top_title_name);
        mTopTitleLogo = (ImageView) findViewById(R.id.top_title_logo);
        mTopTitleSearch = (ImageView) findViewById(R.id.top_title_search);
        mTopTitleBag = (ImageView) findViewById(R.id.top_title_bag);
        mTopTitleBagNum = (TextView) findViewById(R.id.top_title_bag_num);
        mTopTitleEdit = (TextView) findViewById(R.id.top_title_edit);
        mTopTitleWish = (ImageView) findViewById(R.id.top_title_wish);
        mTopTitleFaq = (ImageView) findViewById(R.id.top_title_faq);
        mTopTitleMember = (ImageView) findViewById(R.id.top_title_member);
        mTopTitleOrder = (ImageView) findViewById(R.id.top_title_order);
        top_title_category = (ImageView) findViewById(R.id.top_title_category);
        top_title_community_home = (ImageView) findViewById(R.id.top_title_community_home);
        top_title_point = (ImageView) findViewById(R.id.top_title_point);
        top_title_message = (ImageView) findViewById(R.id.top_title_message);
        top_title_message_txt = (TextView) findViewById(R.id.top_title_message_txt);
        top_title_delete_community = (ImageView) findViewById(R.id.top_title_delete_community);
        user_rela = findViewById(R.id.user_rela);
        headText = findViewById(R.id.headText);
        user_rela = findViewById(R.id.user_rela);
        userName = findViewById(R.id.userName);
        date = findViewById(R.id.date);
        userHead = findViewById(R.id.userHead);
        follow = findViewById(R.id.follow);
        top_title_point_right = findViewById(R.id.top_title_point_right);
        top_title_message_clear = findViewById(R.id.top_title_message_clear);
        top_title_head_coupon = findViewById(R.id.top_title_head_coupon);
        top_title_chat = findViewById(R.id.top_title_chat);
        top_title_close = findViewById(R.id.top_title_close);
    }

    /**
     * Hides the logo with INVISIBLE, which keeps its layout space, and shows the text. A null or
     * empty name still hides the logo but leaves the previous text and typeface in place. For
     * example, "my account" is displayed as "MY ACCOUNT" in the bold asset font.
     */
    public void setTitleName(String name) {
        mTopTitleLogo.setVisibility(View.INVISIBLE);
        mTopTitleName.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(name)) {
            mTopTitleName.setText(name.toUpperCase());

            if (name.length() > 20) {
                mTopTitleName.setTextSize(16);
            } else {
                mTopTitleName.setTextSize(16);
            }

            // The font is loaded from the app assets on every non-empty call, and createFromAsset
            // throws if that asset file is absent.
            mTopTitleName.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Muli-Bold.ttf"));
        }
    }

    /**
     * Shows the logo image from a URL in place of the text title.
     */
    public void setTopTitleLogo(String url) {
        // INVISIBLE rather than GONE keeps the text title's space, so the views laid out around
        // the title do not move when switching to the logo.
        mTopTitleName.setVisibility(View.INVISIBLE);
        mTopTitleLogo.setVisibility(View.VISIBLE);
        ImageLoader.load(getContext(), url, mTopTitleLogo);
    }

    /**
     * Returns the text as displayed. After setTitleName this is the upper-cased form, not the
     * string that was passed in.
     */
    public String getTitleName() {
        return mTopTitleName.getText().toString();
    }

    /**
     * GONE removes the message text from the layout entirely instead of leaving a blank gap.
     */
    public void setTitleMessage(boolean show) {
        if (show) {
            top_title_message_txt.setVisibility(View.VISIBLE);
        } else {
            top_title_message_txt.setVisibility(View.GONE);
        }
    }

    /**
     * A count of 0 hides the badge. Any other value, including a negative one, is shown as its
     * decimal text, so 3 displays as "3".
     */
    public void setTitleBagNum(int count) {
        if (count == 0) {
            mTopTitleBagNum.setVisibility(View.GONE);
        } else {
            mTopTitleBagNum.setVisibility(View.VISIBLE);
            mTopTitleBagNum.setText(String.valueOf(count));
        }
    }

    /**
     * Shared click handler for every child wired by the setters. Because the listener lives in the
     * view tag, any other setTag call on one of these children replaces it and silences that
     * child. A null tag or a tag of another type makes the click a no-op.
     */
    @Override
    public void onClick(View view) {
        Object object = view.getTag();
        OnActionClickListener listener = null;
        if (object instanceof OnActionClickListener) {
            listener = (OnActionClickListener) object;
        }
        if (listener == null) {
            return;
        }
        listener.onAction(view);
    }

    /**
     * Unlike the other setters, this one leaves visibility alone. Pair it with
     * setTopTitleDeleteGone(false) to make the delete button appear.
     */
    public void setOnActionDeleteClickListener(OnActionClickListener listener) {
        mTopTitleDelete.setTag(listener);
        mTopTitleDelete.setOnClickListener(this);
    }

    /**
     * true sets the delete button to GONE and false sets it to VISIBLE.
     */
    public void setTopTitleDeleteGone(boolean go) {
        mTopTitleDelete.setVisibility(go ? GONE : VISIBLE);
    }

    /**
     * Calling this again replaces the earlier listener. Passing null leaves the back button
     * visible, but its clicks do nothing because onClick finds no listener.
     */
    public void setOnActionBackClickListener(OnActionClickListener listener) {
        mTopTitleBack.setTag(listener);
        mTopTitleBack.setOnClickListener(this);
        mTopTitleBack.setVisibility(VISIBLE);
    }

    public void setOnActionSearchClickListener(OnActionClickListener listener) {
        mTopTitleSearch.setTag(listener);
        mTopTitleSearch.setOnClickListener(this);
        mTopTitleSearch.setVisibility(VISIBLE);
    }


    public void setOnActionBagClickListener(OnActionClickListener listener) {
        mTopTitleBag.setTag(listener);
        mTopTitleBag.setOnClickListener(this);
        mTopTitleBag.setVisibility(VISIBLE);
    }

    /**
     * The label text is set together with the listener, so callers choose the wording for each
     * screen.
     */
    public void setOnActionEditClickListener(String text, OnActionClickListener listener) {
        mTopTitleEdit.setTag(listener);
        mTopTitleEdit.setOnClickListener(this);
        mTopTitleEdit.setText(text);
        mTopTitleEdit.setVisibility(VISIBLE);
    }

    /**
     * Takes a resolved color value, as TextView.setTextColor(int) does, not a color resource id.
     */
    public void setEditTextColor(int textColor){
        mTopTitleEdit.setTextColor(textColor);
    }

    public void setEditTextVisible (boolean visible){
        mTopTitleEdit.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnActionWishClickListener(OnActionClickListener listener) {
        mTopTitleWish.setTag(listener);
        mTopTitleWish.setOnClickListener(this);
        mTopTitleWish.setVisibility(VISIBLE);
    }

    public void setOnActionFaqClickListener(OnActionClickListener listener) {
        mTopTitleFaq.setTag(listener);
        mTopTitleFaq.setOnClickListener(this);
        mTopTitleFaq.setVisibility(VISIBLE);
    }

    public void setOnActionMemberClickListener(OnActionClickListener listener) {
        mTopTitleMember.setTag(listener);
        mTopTitleMember.setOnClickListener(this);
        mTopTitleMember.setVisibility(VISIBLE);
    }

    /**
     * INVISIBLE keeps the button's space. Its listener stays in the tag, so calling
     * setOnActionMemberClickListener again shows it with the new listener.
     */
    public void hideActionMember() {
        mTopTitleMember.setVisibility(INVISIBLE);
    }

    public void setOnActionOrderClickListener(OnActionClickListener listener) {
        mTopTitleOrder.setTag(listener);
        mTopTitleOrder.setOnClickListener(this);
        mTopTitleOrder.setVisibility(VISIBLE);
    }

    public void setOnActionCatergoryClickListener(OnActionClickListener listener) {
        top_title_category.setTag(listener);
        top_title_category.setOnClickListener(this);
        top_title_category.setVisibility(VISIBLE);
    }

    public void setOnActionCommunityHomeClickListener(OnActionClickListener listener) {
        top_title_community_home.setTag(listener);
        top_title_community_home.setOnClickListener(this);
        top_title_community_home.setVisibility(VISIBLE);
    }

    public void setOnActionCommunityPointClickListener(OnActionClickListener listener) {
        top_title_point.setTag(listener);
        top_title_point.setOnClickListener(this);
        top_title_point.setVisibility(VISIBLE);
    }
    public void setOnActionCommunityPointRightClickListener(OnActionClickListener listener) {
        top_title_point_right.setTag(listener);
        top_title_point_right.setOnClickListener(this);
        top_title_point_right.setVisibility(VISIBLE);
    }

    public void setOnActionCommunityMessageClickListener(OnActionClickListener listener) {
        top_title_message.setTag(listener);
        top_title_message.setOnClickListener(this);
        top_title_message.setVisibility(VISIBLE);
    }
    public void setOnActionMessageClearClickListener(OnActionClickListener listener) {
        top_title_message_clear.setTag(listener);
        top_title_message_clear.setOnClickListener(this);
        top_title_message_clear.setVisibility(VISIBLE);
    }

    public void setOnActionHeadCouponClickListener(OnActionClickListener listener) {
        top_title_head_coupon.setTag(listener);
        top_title_head_coupon.setOnClickListener(this);
        top_title_head_coupon.setVisibility(VISIBLE);
    }

    public void setOnActionChatClickListener(OnActionClickListener listener) {
        top_title_chat.setTag(listener);
        top_title_chat.setOnClickListener(this);
        top_title_chat.setVisibility(VISIBLE);
    }

    /**
     * The close button of sheet-like pages.
     */
    public void setOnActionCloseClickListener(OnActionClickListener listener) {
        // Same pattern as the other actions: the listener goes in the tag, clicks go to onClick,
        // and the button is made visible.
        top_title_close.setTag(listener);
        top_title_close.setOnClickListener(this);
        top_title_close.setVisibility(VISIBLE);
    }

    /**
     * The text a screen reader speaks for the back button.
     */
    public void setBackContentDescription(String description) {
        mTopTitleBack.setContentDescription(description);
    }

    /**
     * The text a screen reader speaks for the wish button.
     */
    public void setWishContentDescription(String description) {
        mTopTitleWish.setContentDescription(description);
    }

    /**
     * This is a different view from mTopTitleDelete, and unlike that one it is made visible here.
     */
    public void setOnActionCommunityDeleteClickListener(OnActionClickListener listener) {
        top_title_delete_community.setTag(listener);
        top_title_delete_community.setOnClickListener(this);
        top_title_delete_community.setVisibility(VISIBLE);
    }

    /**
     * Chooses the avatar form in order. A non-empty avatar URL shows the image. Otherwise a
     * non-empty username shows its first letter upper-cased, so "alice" shows "A". Otherwise the
     * image view stays shown and is passed to load_head. The name and time texts are set in every
     * case. The user bean must not be null, because it is dereferenced directly.
     */
    public void setOnActionCommunityUserListener(OnActionClickListener listener, CommunityUserParentBean.CommunityUserBean mCommunityUserBean) {
        user_rela.setTag(listener);
        user_rela.setOnClickListener(this);
        user_rela.setVisibility(VISIBLE);
        if (mCommunityUserBean.getAvatar() != null && !mCommunityUserBean.getAvatar().isEmpty()) {
            headText.setVisibility(View.GONE);
            userHead.setVisibility(View.VISIBLE);
            ImageLoader.load_head(getContext(), mCommunityUserBean.getAvatar(), userHead);
        } else if (mCommunityUserBean.getUsername() != null && !mCommunityUserBean.getUsername().isEmpty()) {
            headText.setVisibility(View.VISIBLE);
            userHead.setVisibility(View.GONE);
            if (mCommunityUserBean.getUsername() != null && !mCommunityUserBean.getUsername().isEmpty()) {
                // charAt(0) cannot go out of range here, because both enclosing conditions have
                // already checked that the username is non-empty.
                String head = String.valueOf(mCommunityUserBean.getUsername().charAt(0));
                headText.setText(head.toUpperCase());
            }
        } else {
            headText.setVisibility(View.GONE);
            userHead.setVisibility(View.VISIBLE);
            ImageLoader.load_head(getContext(), "", userHead);
        }
        userName.setText(mCommunityUserBean.getUsername());
        date.setText(mCommunityUserBean.getTime());
    }

    /**
     * Wires the listener and shows the button, then applies the same two styles as setFollow: true
     * gives the "Following" look and false gives the "Follow" look.
     */
    public void setOnActionCommunityFollowListener(OnActionClickListener listener, boolean isFollow) {
        follow.setTag(listener);
        follow.setOnClickListener(this);
        follow.setVisibility(VISIBLE);
        if (isFollow) {
            follow.setBackgroundResource(R.drawable.community_message_following);
            follow.setTextColor(getContext().getResources().getColor(R.color.color333333));
            follow.setText("Following");
        } else {
            follow.setBackgroundResource(R.drawable.community_message_follow);
            follow.setTextColor(getContext().getResources().getColor(R.color.colorF5A503));
            follow.setText("Follow");
        }
    }


    /**
     * Only restyles the button, for example after a follow toggle succeeds. It leaves the listener
     * and visibility as set by setOnActionCommunityFollowListener.
     */
    public void setFollow(boolean isFollow) {
        if (isFollow) {
            follow.setBackgroundResource(R.drawable.community_message_following);
            follow.setTextColor(getContext().getResources().getColor(R.color.color333333));
            follow.setText("Following");
        } else {
            follow.setBackgroundResource(R.drawable.community_message_follow);
            follow.setTextColor(getContext().getResources().getColor(R.color.colorF5A503));
            follow.setText("Follow");
        }
    }


}
