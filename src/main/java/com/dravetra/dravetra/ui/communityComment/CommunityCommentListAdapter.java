/*
 * Binds one comment per row: background highlight, avatar or name initial, content with an
 * optional coloured "@parent" prefix, a shortened user name and the display time. Two switches set
 * from outside change all rows: setBorder hides the border view and setCabana adds the author
 * marker. Taps on the avatar area are passed to the activity as child clicks.
 */
package com.dravetra.dravetra.ui.communityComment;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CommunityCommentParentBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;

public class CommunityCommentListAdapter extends BaseQuickAdapter<CommunityCommentParentBean.CommunityCommentBean, BaseViewHolder> {
    public CommunityCommentListAdapter() {
        super(R.layout.item_community_comment_list, null);
    }

    /**
     * True shows the border view in every row; setBorder turns it off for good.
     */
    private boolean needBorder = true;

    public void setBorder() {
        needBorder = false;
    }

    private boolean isCabana = false;

    public void setCabana() {
        isCabana = true;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityCommentParentBean.CommunityCommentBean item) {
        // setGone here takes a visibility flag: true shows the view, false removes it from layout.
        if (needBorder) {
            helper.setGone(R.id.border, true);
        } else {
            helper.setGone(R.id.border, false);
        }
        // Shine marks the comment opened from a message; rows are reused, so both colours must be
        // set.
        if (item.isShine()) {
            helper.setBackgroundColor(R.id.container, mContext.getResources().getColor(R.color.colorF4F4F4));
        } else {
            helper.setBackgroundColor(R.id.container, mContext.getResources().getColor(R.color.white));
        }

        // The avatar image is used when there is a URL, and also when there is no name. Otherwise
        // the first character of the name is shown in its place.
        if (item.getAvatar() == null || item.getAvatar().isEmpty()) {
            if (item.getUserName() == null || item.getUserName().isEmpty()) {
                helper.setGone(R.id.userHead, true);
                helper.setGone(R.id.headText, false);
                ImageLoader.load_head(mContext, "", (ImageView) helper.getView(R.id.userHead));
            } else {
                helper.setGone(R.id.userHead, false);
                helper.setGone(R.id.headText, true);
                if (item.getUserName() != null && !item.getUserName().isEmpty()) {
                    helper.setText(R.id.headText, String.valueOf(item.getUserName().charAt(0)));
                }
            }
        } else {
            helper.setGone(R.id.userHead, true);
            helper.setGone(R.id.headText, false);
            ImageLoader.load_head(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.userHead));
        }

        if (!TextUtils.isEmpty(item.getParentUserName())) {
            helper.setText(R.id.content, colorText("@" + item.getParentUserName(), item.getContent()));
        } else {
            helper.setText(R.id.content, item.getContent());
        }

        if (isCabana) {
            if (item.isAuthor()) {
                // Names longer than 20 characters are cut to 20 and followed by "..."; e.g. a
                // 25-character author name becomes its first 20 characters plus "...(Author)".
                if (!TextUtils.isEmpty(item.getUserName()) && item.getUserName().length() > 20) {
                    helper.setText(R.id.userName, item.getUserName().substring(0, 20) + "...(Author)");
                } else {
                    helper.setText(R.id.userName, item.getUserName() + "(Author)");
                }
            } else {
                if (!TextUtils.isEmpty(item.getUserName()) && item.getUserName().length() > 20) {
                    helper.setText(R.id.userName, item.getUserName().substring(0, 20) + "...");
                } else {
                    helper.setText(R.id.userName, item.getUserName());
                }
            }
        } else {
            if (!TextUtils.isEmpty(item.getUserName()) && item.getUserName().length() > 20) {
                helper.setText(R.id.userName, item.getUserName().substring(0, 20) + "...");
            } else {
                helper.setText(R.id.userName, item.getUserName());
            }
        }

        helper.setText(R.id.date, item.getDisplayTime());

        // Makes the avatar area report child clicks, which the activity turns into opening the
        // user's profile.
        helper.addOnClickListener(R.id.headRela);
    }

    private Spanned colorText(String AtName, String msg) {
        // Both parts are HTML-escaped before parsing, so angle brackets or ampersands in names and
        // content show as plain text instead of becoming markup.
        String txt = "<font color='#FFAB00'>" + TextUtils.htmlEncode(AtName) + "</font> " + TextUtils.htmlEncode(String.valueOf(msg));
        return Html.fromHtml(txt);
    }
}
