/*
 * Pairs a CommentNewListBean held as commentPageInfo with a separate CommentNewBean held as
 * firstComment. Either one may be null if it is never set, so each needs its own check.
 */
package com.dravetra.dravetra.core.bean;

public class CommentNewListParentBean {

    private CommentNewListBean commentPageInfo;
    private CommentNewBean firstComment;

    public CommentNewListBean getCommentPageInfo() {
        return commentPageInfo;
    }

    public void setCommentPageInfo(CommentNewListBean commentPageInfo) {
        this.commentPageInfo = commentPageInfo;
    }

    public CommentNewBean getFirstComment() {
        return firstComment;
    }

    public void setFirstComment(CommentNewBean firstComment) {
        this.firstComment = firstComment;
    }
}
