package com.dravetra.dravetra.ui.points;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;

import javax.inject.Inject;

/**
 * Pass-through to DataManager for stored user values. It makes no requests and never calls the
 * view.
 */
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
    public boolean readSavedFlagOne() {
        return mDataManager.isReviewPrompted();
    }

    @Override
    public boolean readSavedFlagTwo() {
        return mDataManager.isReviewDone();
    }

    @Override
    public long readSavedLongTwo() {
        return mDataManager.getReviewPromptTime();
    }

    @Override
    public void saveFlagThree(boolean flag) {
        mDataManager.saveReviewPrompted(flag);
    }

    @Override
    public void saveLongSettingThree(long value) {
        mDataManager.saveReviewPromptTime(value);
    }

    @Override
    public void saveCompoundSettings(boolean flagOne, boolean flagTwo, long longValue) {
        // Writes two flags and one long value in a single call.
        mDataManager.saveReviewPrompted(flagOne);
        mDataManager.saveReviewDone(flagTwo);
        mDataManager.saveReviewPromptTime(longValue);
    }
}
