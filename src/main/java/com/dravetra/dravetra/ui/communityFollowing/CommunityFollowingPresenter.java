/*
 * Turns DataManager requests into view callbacks for the following screens. Each method passes a
 * request and a ResponseListener bound to mView to addExecute, and the listener's onResponse maps
 * the reply onto the contract. List replies go to setUserList or setTopicList, or to onEmptyPage,
 * and follow replies go to setFollowResult. mDataManager is filled by member injection after the
 * constructor runs, so these methods need the presenter to come from its factory or injector.
 */
package com.dravetra.dravetra.ui.communityFollowing;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.CommunityTopicParentBean;
import com.dravetra.dravetra.core.bean.CommunityUserParentBean;
import com.dravetra.dravetra.core.http.ResponseListener;

import javax.inject.Inject;

public class CommunityFollowingPresenter extends BaseAbsPresenter<CommunityFollowingContract.View> implements CommunityFollowingContract.Presenter {

	@Inject
	CommunityFollowingPresenter() {
	}

	@Override
	public String readUserToken() {
		return mDataManager.readUserToken();
	}

	@Override
	public void getUserList(String token, int page) {
		// A successful reply with data goes to setUserList, unless it is page 1 with a null or
		// empty list, which shows the empty page. An unsuccessful or data-less reply also shows
		// the empty page. The more-flag is pages greater than page: with 3 pages, page 2 gives
		// true and page 3 gives false.
		addExecute(mDataManager.getMyFollowingUserList(token, page), new ResponseListener<BaseBean_New<CommunityUserParentBean>>(mView) {
			@Override
			protected void onResponse(BaseBean_New<CommunityUserParentBean> returnData) {
				if (returnData.isSuccess() && null != returnData.getData()) {
					if (page == 1 && (null == returnData.getData().getList() || returnData.getData().getList().isEmpty())) {
						mView.onEmptyPage();
					} else {
						mView.setUserList(true, returnData.getData().getList(), returnData.getData().getPages() > page);
					}
				} else {
					mView.onEmptyPage();
				}
			}
		});
	}

	@Override
	public void getTopicList(String token, int page) {
		// Follows the same rules as getUserList, for topics, including the empty page on page 1
		// and the pages-greater-than-page flag.
		addExecute(mDataManager.getMyFollowingTopicList(token, page), new ResponseListener<BaseBean_New<CommunityTopicParentBean>>(mView) {
			@Override
			protected void onResponse(BaseBean_New<CommunityTopicParentBean> returnData) {
				if (returnData.isSuccess() && null != returnData.getData()) {
					if (page == 1 && (null == returnData.getData().getList() || returnData.getData().getList().isEmpty())) {
						mView.onEmptyPage();
					} else {
						mView.setTopicList(true, returnData.getData().getList(), returnData.getData().getPages() > page);
					}
				} else {
					mView.onEmptyPage();
				}
			}
		});
	}

	@Override
	public void followOrUnFollow(String token, String userId, boolean isFollow, int position) {
		// The reply passes back isFollow and position unchanged, with state always 0. On failure,
		// the server's retInfo becomes the message.
		addExecute(mDataManager.followOrUnFollowUser(token, userId, isFollow), new ResponseListener<BaseBean_New>(mView) {
			@Override
			protected void onResponse(BaseBean_New returnData) {
				if (returnData.isSuccess()) {
					mView.setFollowResult(true, isFollow, position, "",0);
				} else {
					mView.setFollowResult(false, isFollow, position, returnData.getRetInfo(),0);
				}
			}
		});
	}

	/**
	 * Like followOrUnFollow, but for a topic (userId carries the topic id), and deleteState is
	 * passed through to setFollowResult unchanged. The topic fragment sends 1 to remove the row,
	 * or 0 to toggle its follow flag in place.
	 */
	public void followOrUnFollowTopic(String token, String userId, boolean isFollow, int position,int deleteState) {
		addExecute(mDataManager.followOrUnFollowTopic(token, userId, isFollow), new ResponseListener<BaseBean_New>(mView) {
			@Override
			protected void onResponse(BaseBean_New returnData) {
				if (returnData.isSuccess()) {
					mView.setFollowResult(true, isFollow, position, "",deleteState);
				} else {
					mView.setFollowResult(false, isFollow, position, returnData.getRetInfo(),deleteState);
				}
			}
		});
	}
}
