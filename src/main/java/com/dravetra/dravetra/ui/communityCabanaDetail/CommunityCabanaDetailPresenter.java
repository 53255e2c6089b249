/*
 * Carries out the cabana detail requests through the injected data manager and turns each reply
 * into one call on the view. Every request is registered with addExecute together with a
 * ResponseListener built on mView. Its onResponse checks the reply's success flag and, on failure,
 * forwards getRetInfo as the reason. Arguments such as position, like_ or product_id are captured
 * by the listener and echoed back, so the view can match the result to the row or button that
 * started it. The read methods return stored user values synchronously.
 */
package com.dravetra.dravetra.ui.communityCabanaDetail;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.AccountBean;
import com.dravetra.dravetra.core.bean.CommunityCabanaDetailBean;
import com.dravetra.dravetra.core.bean.CommunityCommentParentBean;
import com.dravetra.dravetra.core.bean.CommunityProductBean;
import com.dravetra.dravetra.core.bean.CommunityVoteBean;
import com.dravetra.dravetra.core.bean.RecentlyViewedBean;
import com.dravetra.dravetra.core.http.ResponseListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CommunityCabanaDetailPresenter extends BaseAbsPresenter<CommunityCabanaDetailConstract.View>
        implements CommunityCabanaDetailConstract.Presenter {

    /**
     * Built by the Dagger factory, which sets the data manager right after this constructor runs.
     * Every method that uses mDataManager depends on that step.
     */
    @Inject
    CommunityCabanaDetailPresenter() {
    }

    @Override
    public String readUserToken() {
        return mDataManager.readUserToken();
    }

    @Override
    public String readUserCartId() {
        return mDataManager.readUserCartId();
    }

    @Override
    public void getCabanaDetail(String cabana_id, String user_id, boolean commentOnly) {
        addExecute(mDataManager.cabanaDetail(cabana_id, user_id), new ResponseListener<BaseBean_New<CommunityCabanaDetailBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CommunityCabanaDetailBean> bbn) {
                // A successful reply with no data is treated like a failure: it shows the empty
                // page instead of calling setCabana.
                if (bbn.isSuccess() && bbn.getData() != null) {
                    mView.setCabana(bbn.getData(), commentOnly);
                } else {
                    mView.onEmptyPage();
                }
            }
        });
    }

    @Override
    public void getYouMayLike(String favoriteProducts) {
        addExecute(mDataManager.getAccount(favoriteProducts),new ResponseListener<BaseBean<AccountBean>>(mView) {
            @Override
            protected void onResponse(BaseBean<AccountBean> bean) {
                // Success also requires a non-null recommend list. An empty list still succeeds
                // and gives setMayLikeResult an empty list. Any failure goes to onEmptyPage, so
                // setMayLikeResult is only ever called with true.
                if (bean.isSuccess() && bean.getData() != null && bean.getData().getRecommend_products() != null) {
                    List<CommunityProductBean> list = new ArrayList<>();
                    // Copies each recommended product into the community shape. oldprice becomes
                    // price and newprice becomes finalPrice, and CommunityMayLikeAdapter compares
                    // these two to decide whether to show a struck-through old price.
                    for (RecentlyViewedBean.ProductsBean productsBean : bean.getData().getRecommend_products()){
                        CommunityProductBean communityProductBean = new CommunityProductBean();
                        communityProductBean.setProductName(productsBean.getName());
                        communityProductBean.setProductId(productsBean.getId_product());
                        communityProductBean.setPrice(productsBean.getOldprice());
                        communityProductBean.setFinalPrice(productsBean.getNewprice());
                        communityProductBean.setImageUrl(productsBean.getImg_url());
                        list.add(communityProductBean);
                    }
                    mView.setMayLikeResult(true,list);
                } else {
                    mView.onEmptyPage();
                }
            }
        });
    }

    @Override
    public void likeOrUnLike(String cabana_id, String like, String product_id, String access_token, boolean like_, int position) {
        addExecute(mDataManager.likeOrUnLike(cabana_id, like,product_id,access_token), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New bbn) {
                // like_ is the state the caller asked for and is returned unchanged on both paths.
                // On success the reason is an empty string.
                if (bbn.isSuccess()){
                    mView.setLikeResult(true,like_,"",position);
                } else {
                    mView.setLikeResult(false,like_,bbn.getRetInfo(),position);
                }
            }
        });
    }

    @Override
    public void favOrUnFav(String cabana_id, String collect, String product_id, String access_token, boolean collect_) {
        addExecute(mDataManager.collectOrUnCollect(cabana_id, collect,product_id,access_token), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New bbn) {
                // Same shape as likeOrUnLike: collect_ is echoed back, and the reason is empty on
                // success and getRetInfo on failure.
                if (bbn.isSuccess()){
                    mView.setCollectResult(true,collect_,"");
                } else {
                    mView.setCollectResult(false,collect_,bbn.getRetInfo());
                }
            }
        });
    }

    @Override
    public void followOrUnFollow(String account_id, String access_token, boolean follow, int position) {
        addExecute(mDataManager.followOrUnFollowUser(account_id, access_token,follow), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New bbn) {
                // follow and position are echoed back so the view can update the row whose follow
                // button was pressed.
                if (bbn.isSuccess()){
                    mView.setFollowResult(true,follow,position,"");
                } else {
                    mView.setFollowResult(false,follow,position,bbn.getRetInfo());
                }
            }
        });
    }

    @Override
    public void deleteCabana(String cabanaId, String accessToken) {
        addExecute(mDataManager.deleteCabana(cabanaId, accessToken), new ResponseListener<BaseBean_New<String>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<String> bbn) {
                if (bbn.isSuccess()){
                    mView.deleteResult(true,"");
                } else {
                    mView.deleteResult(false,bbn.getRetInfo());
                }
            }
        });
    }

    @Override
    public void postProductData(String cabana_id, String product_id, String affiliate_link, String user_id, String access_token) {
        addExecute(mDataManager.postProductData(cabana_id, product_id,affiliate_link,user_id,access_token), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New bean) {

            }
        });
    }



    @Override
    public void newComment(String content, String nickName, String access_token, String user_id, String replyContent, String image_url, String parentId,String cabanaId) {
        addExecute(mDataManager.newComment(content, nickName, access_token, user_id, replyContent, image_url, parentId, cabanaId), new ResponseListener<BaseBean_New<CommunityCommentParentBean.CommunityCommentBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CommunityCommentParentBean.CommunityCommentBean> bean) {
                // Success also needs data. A successful reply without data takes the failure
                // branch, where getData is passed along and may be null, so setPostResult must
                // accept a null bean when isOk is false.
                if (bean.isSuccess()&& bean.getData() != null){
                    mView.setPostResult(true,"",bean.getData());
                } else {
                    mView.setPostResult(false,bean.getRetInfo(),bean.getData());
                }
            }
        });
    }

    @Override
    public void vote(String cabana_id, String access_token, String product_id, int position) {
        addExecute(mDataManager.vote(cabana_id, access_token,product_id), new ResponseListener<BaseBean_New<CommunityVoteBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New<CommunityVoteBean> bean) {
                // Same rule as newComment: the vote bean is guaranteed non-null only when isOk is
                // true, and product_id and position identify the voted item.
                if (bean.isSuccess()&& bean.getData() != null){
                    mView.setVoteResult(true,product_id,"",position,bean.getData());
                } else {
                    mView.setVoteResult(false,product_id,bean.getRetInfo(),position,bean.getData());
                }
            }
        });
    }
    /**
     * These three readers are not part of the contract interface, so callers need the concrete
     * presenter type to use them.
     */
    public String readUserPhoto() {
        return mDataManager.readUserPhoto();
    }
    public String readUserNickName() {
        return mDataManager.readNickName();
    }
    public String readUserFBAppId() { return mDataManager.readUserFBAppId(); }
}
