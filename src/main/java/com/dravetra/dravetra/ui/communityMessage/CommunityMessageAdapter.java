/*
 * Binds one community message per row: avatar or initial, name, time, content, prompt label,
 * unread dot and, for type 1, a follow button. The follow button, headRela area and container are
 * registered as child views. Taps and long presses on them therefore reach the activity's child
 * click and long-click listeners. The activity rebinds a row by changing its item and calling
 * setData or notifyItemChanged.
 */
package com.dravetra.dravetra.ui.communityMessage;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.CommunityMessageParentBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;

public class CommunityMessageAdapter extends BaseQuickAdapter<CommunityMessageParentBean.CommunityMessageBean, BaseViewHolder> {
    public CommunityMessageAdapter() {
        // Starts with no list; the activity supplies pages through setNewData and addData.
        super(R.layout.item_community_message_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityMessageParentBean.CommunityMessageBean item) {

        // Rows are recycled, so every branch sets the visibility of both views; with setGone, true
        // shows a view and false hides it. With no avatar and no name, an empty address is loaded
        // into the image. With no avatar but a name, the first character is shown, for example "S"
        // for "Sam".
        if (item.getAvatar() == null || item.getAvatar().isEmpty()) {
            if (item.getUsername() == null || item.getUsername().isEmpty()) {
                helper.setGone(R.id.userHead, true);
                helper.setGone(R.id.headText, false);
                ImageLoader.load_head(mContext, "", (ImageView) helper.getView(R.id.userHead));
            } else {
                helper.setGone(R.id.userHead, false);
                helper.setGone(R.id.headText, true);
                if(item.getUsername()!=null  && !item.getUsername().isEmpty()){
                    helper.setText(R.id.headText,String.valueOf(item.getUsername().charAt(0)));
                }
            }

        } else {
            helper.setGone(R.id.userHead, true);
            helper.setGone(R.id.headText, false);
            ImageLoader.load_head(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.userHead));
        }


        // Only type 1 names longer than five characters are cut to five plus an ellipsis.
        // "Alexander" shows as "Alexa...", while "Sam" or a five-letter name stays whole.
        if(item.getType()==1 && !TextUtils.isEmpty(item.getUsername()) && item.getUsername().length()>5){
            helper.setText(R.id.userName,item.getUsername().substring(0,5)+"...");
        }else {
            helper.setText(R.id.userName, item.getUsername());
        }
        helper.setText(R.id.date, item.getMessageTime());
        // Type 4 puts the parent user's name in #222222 before the content, for example "@Sam
        // hello". Both parts are escaped before Html.fromHtml, so any tags in them show as plain
        // text.
        if(item.getType()==4){
            helper.setText(R.id.content, colorText("@"+item.getParentUserName(),item.getContent()));
        }else{
            helper.setText(R.id.content, item.getContent());
        }
        // For type 1, tempShow true shows "Following", tempShow false and not followed shows
        // "Follow", and tempShow false and followed hides the button. Other types never show it.
        if (item.getType() == 1) {
            TextView tv_follow = (TextView) helper.getView(R.id.follow);
            if (!item.isTempShow()) {
                if (!item.isFollowed()) {
                    helper.setGone(R.id.follow, true);
                    tv_follow.setBackgroundResource(R.drawable.community_message_follow);
                    tv_follow.setTextColor(mContext.getResources().getColor(R.color.colorF5A503));
                    tv_follow.setText("Follow");
                } else {
                    helper.setGone(R.id.follow, false);
                }
            } else {
                helper.setGone(R.id.follow, true);
                tv_follow.setBackgroundResource(R.drawable.community_message_following);
                tv_follow.setTextColor(mContext.getResources().getColor(R.color.color333333));
                tv_follow.setText("Following");
            }
        } else {
            helper.setGone(R.id.follow, false);
        }

        // The empty string clears a prompt left over from the row's previous item.
        if(TextUtils.isEmpty(item.getPrompt())){
            helper.setText(R.id.comment_type, "");
        }else{
            helper.setText(R.id.comment_type, item.getPrompt());
        }

        // The message_sign dot shows only for unread messages.
        if(item.isReaded()){
            helper.setGone(R.id.message_sign, false);
        }else{
            helper.setGone(R.id.message_sign, true);
        }

        helper.addOnClickListener(R.id.follow);
        helper.addOnClickListener(R.id.headRela);
        helper.addOnLongClickListener(R.id.container);
    }


    private Spanned colorText(String name,String content) {
        // The name and content are joined by a single space after the closing font tag.
        String html = "<font color='#222222'>"+escapeHtml(name)+"</font>"+" "+escapeHtml(content);
        Spanned result = Html.fromHtml(html);
        return result;
    }

    private static String escapeHtml(String s) {
        // String.valueOf turns a null into the text "null". Encoding comes first so the inserted
        // <br> tags are the only markup, which matters because fromHtml treats raw newlines as
        // spaces. "\r\n" is replaced before "\n" so a Windows line break becomes one <br>. For
        // example, "a<b\nc" becomes "a&lt;b<br>c".
        return TextUtils.htmlEncode(String.valueOf(s)).replace("\r\n", "<br>").replace("\n", "<br>");
    }
}
