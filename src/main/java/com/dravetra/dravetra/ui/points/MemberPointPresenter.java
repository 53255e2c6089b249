/*
 * Implements MemberPointContract.Presenter by passing each call straight to the inherited
 * DataManager; it makes no network requests and never touches the view. Beyond the methods
 * CheckInPresenter shares, it also exposes readUserFBAppId.
 */
package com.dravetra.dravetra.ui.points;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

import javax.inject.Inject;

public class MemberPointPresenter extends BaseAbsPresenter<MemberPointContract.View> implements MemberPointContract.Presenter {
    @Inject
    MemberPointPresenter() {
    }


    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }

    @Override
    public boolean isReviewPrompted() {
        return mDataManager.isReviewPrompted();
    }

    @Override
    public boolean isReviewDone() {
        return mDataManager.isReviewDone();
    }

    @Override
    public long getReviewPromptTime() {
        return mDataManager.getReviewPromptTime();
    }

    @Override
    public void saveReviewPrompted(boolean flag) {
        mDataManager.saveReviewPrompted(flag);
    }

    @Override
    public void saveReviewPromptTime(long value) {
        mDataManager.saveReviewPromptTime(value);
    }

    /**
     * The three writes run one after another, so if a later one throws, the earlier ones have
     * already been made.
     */
    @Override
    public void saveReviewPromptState(boolean prompted, boolean done, long promptTime) {
        // Writes the review prompt's two flags and its time in a single call.
        mDataManager.saveReviewPrompted(prompted);
        mDataManager.saveReviewDone(done);
        mDataManager.saveReviewPromptTime(promptTime);
    }
}
