/*
 * Turns each contract call into a data-manager request run through addExecute, with a
 * ResponseListener tied to the current view that maps the reply onto one view callback. The token
 * comes from the data manager through readUserToken, and the caller passes it back in on every
 * request. The list call pages by number, and the follow and delete calls echo the caller's tag so
 * results can be matched to requests.
 */
package com.dravetra.dravetra.ui.communityMessage;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CommunityMessageParentBean;
import com.dravetra.dravetra.core.http.ResponseListener;

import javax.inject.Inject;

public class CommunityMessagePresenter extends BaseAbsPresenter<CommunityMessageContract.View> implements CommunityMessageContract.Presenter {

    @Inject
    CommunityMessagePresenter() {
    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public void getCMessageList(String token, int page) {
        addExecute(mDataManager.getMessageList(token, page), new ResponseListener<BaseBean_New<CommunityMessageParentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CommunityMessageParentBean> bbn) {
                if (bbn.isSuccess() && bbn.getData() != null) {
                    // An empty or missing list on page 1 shows the empty state; on a later page an
                    // empty list still goes to setMessageList.
                    if (page == 1 && (bbn.getData().getList() == null  || bbn.getData().getList().isEmpty())) {
                        mView.onEmptyPage();
                    } else {
                        // More pages remain while the server's page count exceeds the requested
                        // page: with 3 pages, page 2 gives true and page 3 gives false.
                        mView.setMessageList(true, bbn.getData().getList(), bbn.getData().getPages() > page);
                    }
                } else {
                    // A failed reply or null data shows the empty state on any page, not only page
                    // 1.
                    mView.onEmptyPage();
                }
            }
        });
    }

    @Override
    public void followOrUnFollow(String token, String userId, boolean followType, int tag) {
        addExecute(mDataManager.followOrUnFollowUser(token, userId, followType), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New bbn) {
                if (bbn.isSuccess()) {
                    // Success passes an empty message; failure passes the server's retInfo text.
                    mView.setFollowResult(true, followType,"", tag);
                } else {
                    mView.setFollowResult(false, followType,bbn.getRetInfo(), tag);
                }

            }
        });
    }

    @Override
    public void readAll(String token) {
        addExecute(mDataManager.messageReadAll(token), new ResponseListener<BaseBean_New<String>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<String> bbn) {
                if (bbn.isSuccess()) {
                    mView.readAllResult(true,"");
                } else {
                    mView.readAllResult(false,bbn.getRetInfo());
                }
            }
        });
    }

    @Override
    public void deleteMessage(String token, String id, int tag) {
        addExecute(mDataManager.deleteMessage(token, id), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New bbn) {
                if (bbn.isSuccess()) {
                    mView.deleteResult(true,"", tag);
                } else {
                    mView.deleteResult(false,bbn.getRetInfo(), tag);
                }
            }
        });
    }

    @Override
    public void readMessage(String token, String id) {
        addExecute(mDataManager.readMessage(token, id), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New bbn) {
                // The read result is not shown to the user
            }
        });
    }



}
