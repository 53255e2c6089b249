/*
 * Pairs one page of comment list data with a separate firstComment; both start null and are set
 * independently, so either may be absent.
 */
package com.dravetra.dravetra.core.bean;

public class CommentListResponse {
    private CommentNewListBean commentPageInfo;
    private CommentResponse firstComment;


    public CommentNewListBean getCommentPageInfo() {
        return commentPageInfo;
    }

    public void setCommentPageInfo(CommentNewListBean commentPageInfo) {
        this.commentPageInfo = commentPageInfo;
    }

    public CommentResponse getFirstComment() {
        return firstComment;
    }

    public void setFirstComment(CommentResponse firstComment) {
        this.firstComment = firstComment;
    }
}
