/*
 * Sends the collection screen's network requests through the injected data manager and reports
 * each outcome to the attached view. Every request is registered with addExecute, together with a
 * ResponseListener built on the view. Most onResponse handlers check the success flag, and usually
 * that data is non-null, before calling the matching view setter: with true and the cast data, or
 * with false and null. Some listeners also override onError so the view gets the same failure
 * callback, while others leave errors to the base listener alone. Caller-supplied indices are
 * passed back unchanged so the view can tell which item a result belongs to.
 */
package com.dravetra.dravetra.ui.home;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.BffCollcetionListResponse;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.google.gson.Gson;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * @description: 合集
 */
public class HomeCollectionPresenter extends BaseAbsPresenter<HomeCollectionContract.View> implements HomeCollectionContract.Presenter {

    /**
     * Package-private. Instances come from the injection factory, which also sets the data manager
     * after constructing them.
     */
    HomeCollectionPresenter() {
    }

    /**
     * Fetches the details of one SKC. collectionSpuBean, skcPosition and spuPosition are returned
     * untouched on success and on failure, so the view can update the right SPU entry.
     */
    public void loadCollectionSkcDetail(String spuCode, String skcCode, CollectionSpuBean collectionSpuBean, int skcPosition, int spuPosition) {
        addExecute(mDataManager.getCollectionSkcDetail(spuCode, skcCode), new ResponseListener<BaseBean_New<CollectionSkcBean>>(mView) {

            @Override
            protected void onResponse(BaseBean_New base) {
                if (base.isSuccess() && base.getData() != null) {
                    mView.setCollectionSkcDetail(true, (CollectionSkcBean) base.getData(), collectionSpuBean, skcPosition, spuPosition);
                } else {
                    mView.setCollectionSkcDetail(false, null, collectionSpuBean, skcPosition, spuPosition);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, and then the view still gets a failure
                // callback with null data.
                super.onError(e);
                mView.setCollectionSkcDetail(false, null, collectionSpuBean, skcPosition, spuPosition);
            }
        });
    }

    public void toggleWish(String token, String skc, boolean isWish, int position, int skcIndex) {
        // Only the SKC code and the wanted wish state identify the change; the second argument is
        // passed as an empty string.
        addExecute(mDataManager.toggleWish(token, "", skc, isWish), new ResponseListener<BaseBean_New>(mView) {

            @Override
            protected void onResponse(BaseBean_New base) {
                if (base.isSuccess()) {
                    mView.setWishResult(true, isWish, position, skcIndex,"");
                } else {
                    // On failure, the server's retInfo becomes the message given to the view; on
                    // success the message is empty. Without an onError override here, a transport
                    // error makes no setWishResult call from this class.
                    mView.setWishResult(false, isWish, position, skcIndex,base.getRetInfo());
                }
            }
        });
    }

    /**
     * These three getters return values held by the data manager without making a request.
     */
    public String getFbp() {
        return mDataManager.getFbp();
    }

    public String getEventId() {
        return mDataManager.getEventId();
    }

    public String getFbc() {
        return mDataManager.getFbc();
    }

    /**
     * Loads one page of collection items for the given filters and section. The arguments after
     * sectionBean are fixed empty strings and one null.
     */
    public void loadCollectionData(String collectionId, int pageSize, int pageIndex, String deliverId, ArrayList selectionFilters, CollectionDetailResponse.SectionBean sectionBean) {
        addExecute(mDataManager.getCollectionData(collectionId, pageSize, pageIndex, deliverId, selectionFilters, sectionBean, "", "",null,"","",""), new ResponseListener<BaseBean_New<BffCollcetionListResponse>>(mView) {

            @Override
            protected void onResponse(BaseBean_New base) {
                if (base.isSuccess() && base.getData() != null) {
                    mView.setCollectionData(true, (BffCollcetionListResponse) base.getData());
                } else {
                    mView.setCollectionData(false, null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setCollectionData(false, null);
            }
        });
    }

    // 获取合集详情
    public void loadCollectionFilters(String collectionId) {
        addExecute(mDataManager.getCollectionDetail(collectionId, "", "", "","",""), new ResponseListener<BaseBean_New<CollectionDetailResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New base) {
                if (base.isSuccess() && base.getData() != null) {
                    mView.setCollectionFilters(true, (CollectionDetailResponse) base.getData());
                } else {
                    mView.setCollectionFilters(false, null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.setCollectionFilters(false, null);
            }
        });
    }


    public void loadHomePageInfo(String token, Integer position) {
        addExecute(mDataManager.getHomePageInfo(token, position, ""), new ResponseListener<BaseBean_New<Object>>(mView) {
            @Override
            protected void onResponse(BaseBean_New base) {
                try {
                    Gson gson = new Gson();
                    // The data arrives as an untyped object, so it is written back to JSON text
                    // and parsed with JSONObject to read a single field.
                    String responseStr = gson.toJson(base.getData());

                    JSONObject json = new JSONObject(responseStr);
                    // getInt throws when collectionId is missing or not a number, and the catch
                    // below then reports null. A value of zero also reports null. Any other value
                    // is passed on as a string, so 42 becomes "42".
                    Integer collectionId = json.getInt("collectionId");
                    if (collectionId != null && collectionId != 0) {
                        mView.setHomePageInfo(collectionId + "", false);
                    } else {
                        mView.setHomePageInfo(null, false);
                    }
                } catch (Exception e) {
                    mView.setHomePageInfo(null, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Connection and host-lookup failures set the second flag to true, so the view can
                // tell a missing network apart from other errors. Unlike the other handlers here,
                // this one does not call super.onError.
                if (e instanceof ConnectException || e instanceof UnknownHostException) {
                    mView.setHomePageInfo(null, true);
                } else {
                    mView.setHomePageInfo(null, false);
                }
            }
        });
    }

    public void loadProductDetail(String token, String skcCode) {
        addExecute(mDataManager.getProductDetail(token, skcCode, "", "", "", "", false, "", ""), new ResponseListener<BaseBean_New<ProductDetailBean>>(mView) {

            @Override
            protected void onResponse(BaseBean_New base) {
                // A response with the CFS999999 return code counts as a failure even when
                // isSuccess is true, and its retInfo goes to the view.
                if (!base.isSuccess() || TextUtils.equals(base.getRetCode(), "CFS999999")) {
                    mView.setProductDetailFailed(base.getRetInfo());
                    return;
                }

                // The requested skcCode is returned with the detail so the view knows which
                // product it belongs to.
                mView.setProductDetail((ProductDetailBean) base.getData(), skcCode);
            }
        });
    }
}
