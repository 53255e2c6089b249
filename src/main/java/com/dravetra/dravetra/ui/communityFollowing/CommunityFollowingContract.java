/*
 * Declares the calls between the following screens and their presenter. The presenter fetches
 * paged user and topic lists and sends follow toggles, using the token from readUserToken. It
 * answers through setUserList, setTopicList and setFollowResult, plus the base view callbacks.
 */
package com.dravetra.dravetra.ui.communityFollowing;

import com.dravetra.dravetra.core.base.BasePresenter;
import com.dravetra.dravetra.core.base.BaseView;
import com.dravetra.dravetra.core.bean.CommunityTopicParentBean;
import com.dravetra.dravetra.core.bean.CommunityUserParentBean;

import java.util.List;

public class CommunityFollowingContract {
	interface View extends BaseView {
		void setUserList(boolean success, List<CommunityUserParentBean.CommunityUserBean> list, boolean isLoadMore);

		void setTopicList(boolean success, List<CommunityTopicParentBean.CommunityTopicBean> list, boolean isLoadMore);

		/**
		 * position is the list row that started the request; it is passed back so the view can
		 * update that same row.
		 */
		void setFollowResult(boolean success, boolean isFollow, int position, String msg,int state);
	}

	interface Presenter extends BasePresenter<View> {
		String readUserToken();

		void getUserList(String token, int currentPage);

		void getTopicList(String token, int currentPage);

		void followOrUnFollow(String token, String id, boolean which, int position);


	}
}
