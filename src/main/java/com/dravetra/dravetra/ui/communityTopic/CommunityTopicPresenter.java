/*
 * Connects the community topic screens to the data layer. Each request method runs a call from
 * mDataManager through addExecute and turns the response into a callback on mView. mView is also
 * passed to every ResponseListener.
 */
package com.dravetra.dravetra.ui.communityTopic;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CommunityTopicParentBean;
import com.dravetra.dravetra.core.http.ResponseListener;

import javax.inject.Inject;

public class CommunityTopicPresenter extends BaseAbsPresenter<CommunityTopicContract.View> implements CommunityTopicContract.Presenter {

    @Inject
    CommunityTopicPresenter() {
    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public void search(String token, String keyword) {


    }




    @Override
    public void getTopicList(String token, int page, String keyword) {
        // A failed response, missing data or an empty first page all end in onEmptyPage. An empty
        // later page still goes to setTopicList. The last argument says whether more pages remain:
        // with 3 pages, page 2 gives true and page 3 gives false.
        addExecute(mDataManager.getTopicList(token,page,keyword),new ResponseListener<BaseBean_New<CommunityTopicParentBean>>(mView){
            @Override
            protected void onResponse(BaseBean_New<CommunityTopicParentBean> bbn) {
                if (bbn.isSuccess() && bbn.getData()!=null ) {
                    if(page==1 && (bbn.getData().getList()==null || bbn.getData().getList().isEmpty())){
                        mView.onEmptyPage();
                    }else{
                        mView.setTopicList(true,bbn.getData().getList(),bbn.getData().getPages()>page);
                    }
                } else {
                    mView.onEmptyPage();
                }
            }
        });
    }


    @Override
    public void getTopicDetail(String token, String topicId,boolean isPostNumberOnly) {
        // isPostNumberOnly is not sent to the server. It is passed back unchanged so the view can
        // choose how much of the screen to refresh.
        addExecute(mDataManager.getTopicDetail(token,topicId),new ResponseListener<BaseBean_New<CommunityTopicParentBean.CommunityTopicBean>>(mView){
            @Override
            protected void onResponse(BaseBean_New<CommunityTopicParentBean.CommunityTopicBean> bbn) {
                if (bbn.isSuccess() && bbn.getData()!=null ) {
                    mView.setTopicDetail(bbn.getData(),isPostNumberOnly);
                } else {
                    mView.onEmptyPage();
                }
            }
        });
    }


    public String readUserFBAppId() {
        return mDataManager.readUserFBAppId();
    }

    @Override
    public void followOrUnFollow(String token, String topicId, boolean follow,int position) {
        // On success the view gets an empty message, and on failure it gets the server's retInfo.
        // follow and position are echoed back in both cases so the view can update the right row
        // to the requested state.
        addExecute(mDataManager.followOrUnFollowTopic(token,topicId,follow),new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New bbn) {
                if (bbn.isSuccess()) {
                    mView.setFollowResult(true,follow, "",position);
                } else {
                    mView.setFollowResult(false,follow, bbn.getRetInfo(),position);
                }
            }
        });

    }




}
