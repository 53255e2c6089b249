/*
 * Drives the search result screen: it asks mDataManager for data, reshapes each response, and
 * hands the result to the view through SearchResultContract.View callbacks. Each load method wraps
 * one data-manager call in a ResponseListener bound to mView, and its onResponse picks a success
 * or a failure callback. The result list path does the most work: it selects each product's first
 * skc, strips media of type "2", marks skcs found in the wishCodes list given earlier through
 * setWishCodes, and splices advert rows in at their page positions. The tag load also fills the
 * TagListInternal singleton before it tells the view.
 */
package com.dravetra.dravetra.ui.searchresult;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.BffCollcetionListResponse;
import com.dravetra.dravetra.core.bean.CategorySortsBean;
import com.dravetra.dravetra.core.bean.CollctionAdvertBean;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.bean.HotSearchResponse;
import com.dravetra.dravetra.core.bean.MediaBean;
import com.dravetra.dravetra.core.bean.ProductDetailBean;
import com.dravetra.dravetra.core.bean.ProductTagDetail;
import com.dravetra.dravetra.core.bean.SearchRecommendBean;
import com.dravetra.dravetra.core.bean.SearchRelationBean;
import com.dravetra.dravetra.core.bean.SearchResultResponse;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.core.http.ServerException;
import com.dravetra.dravetra.ui.service.TagListInternal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SearchResultPresenter extends BaseAbsPresenter<SearchResultContract.View> implements SearchResultContract.Presenter {

    /**
     * Package-private, so instances come from the factory in this package, which also injects
     * mDataManager; every load method dereferences mDataManager, so it must be set before any of
     * them runs.
     */
    SearchResultPresenter() {
    }

    /**
     * 商品收藏和取消收藏
     */
    @Override
    public void updateWish(String token,String skcCode, boolean isWish,int position,int index) {
        // The second argument is always an empty string. On success the view gets an empty
        // message, and on failure it gets the server's retInfo. isWish, position and index are
        // passed back unchanged so the view can update the right item.
        addExecute(mDataManager.updateWish(token,"", skcCode,isWish), new ResponseListener<BaseBean_New>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {
                if (response.isSuccess()) {
                    mView.setWishResult(true, isWish, position,index,"");
                } else {
                    mView.setWishResult(false, isWish,position,index,response.getRetInfo());
                }
            }
        });
    }

    /**
     * Builds the raw, mixed-type list the filter panel shows: the usable filter groups first, in
     * server order, then the price block as the last entry. A null response gives an empty list
     * rather than null.
     */
    private List buildFilterList(SearchResultResponse response) {
        if (response == null) {
            return new ArrayList();
        }
        List filterList = new ArrayList();
        List<CollectionDetailResponse.FilterMapBean> filterMap = response.getFilterMap();
        if (filterMap != null) {
            for (int i = 0; i < filterMap.size(); i++) {
                // Groups that are null or whose option list is null or empty are dropped, so the
                // view never gets a filter row with nothing to pick.
                if (filterMap.get(i) != null && filterMap.get(i).getList() != null && filterMap.get(i).getList().size() > 0) {
                    filterList.add(filterMap.get(i));
                }
            }
        }
        // The price block is appended only when present, so the list's last element is a price DTO
        // only if the response carried one.
        if(response.getPriceDTO() != null){
            filterList.add(response.getPriceDTO());
        }

        return filterList;
    }

    @Override
    public void loadCategorySorts(String all, String sort, String sort1, String price2, String price, String likeNum) {
        ArrayList<CategorySortsBean.SortsBean> categorySorts = new ArrayList<>();
        CategorySortsBean.SortsBean sortsBean1 = new CategorySortsBean.SortsBean();
        sortsBean1.setName(all);
        sortsBean1.setSort("1");
        categorySorts.add(sortsBean1);

        CategorySortsBean.SortsBean sortsBean2 = new CategorySortsBean.SortsBean();
        sortsBean2.setName(sort);
        sortsBean2.setSort("4");
        categorySorts.add(sortsBean2);

        CategorySortsBean.SortsBean sortsBean5 = new CategorySortsBean.SortsBean();
        sortsBean5.setName(sort1);
        sortsBean5.setSort("6");
        categorySorts.add(sortsBean5);

        CategorySortsBean.SortsBean sortsBean3 = new CategorySortsBean.SortsBean();
        sortsBean3.setName(price2);
        sortsBean3.setSort("5");
        categorySorts.add(sortsBean3);

        CategorySortsBean.SortsBean sortsBean4 = new CategorySortsBean.SortsBean();
        sortsBean4.setName(price);
        sortsBean4.setSort("3");
        categorySorts.add(sortsBean4);

        CategorySortsBean.SortsBean sortsBean6 = new CategorySortsBean.SortsBean();
        sortsBean6.setName(likeNum);
        sortsBean6.setSort("2");
        categorySorts.add(sortsBean6);

        mView.setCategorySorts(categorySorts);
    }

    @Override
    public void loadCollectionSkcDetail(String spuCode, String skcCode, CollectionSpuBean spu,  int skcPosition, int position) {
        // A call that succeeds without data counts as a failure, and the view always gets spu,
        // skcPosition and position back to find the row to update.
        addExecute(mDataManager.getCollectionSkcDetail(spuCode, skcCode), new ResponseListener<BaseBean_New<CollectionSkcBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {
                if (response.isSuccess() && response.getData()!=null) {
                    mView.setCollectionSkcDetail(true, (CollectionSkcBean) response.getData(), spu, skcPosition, position);
                } else {
                    mView.setCollectionSkcDetail(false, null, spu, skcPosition, position);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors report failure with the same spu, skcPosition and position as an unsuccessful
                // response, so the view handles both paths alike.
                mView.setCollectionSkcDetail(false, null, spu,  skcPosition, position);
            }
        });
    }

    /**
     * 商品详情请求
     */
    @Override
    public void loadProductDetail(String token, String skcCode,String moduleName) {
        addExecute(mDataManager.getProductDetail(token,skcCode,"", "", "", "", false,"",""), new ResponseListener<BaseBean_New<ProductDetailBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {
                // A success flag alone is not enough: a response whose retCode is "CFS999999"
                // takes the failure path and shows retInfo, even when isSuccess is true.
                if (response.isSuccess()&& !TextUtils.equals(response.getRetCode(),"CFS999999")) {
                    mView.setProductDetail((ProductDetailBean) response.getData(),skcCode,moduleName);
                } else {
                    mView.setProductDetailFailed(response.getRetInfo());
                }
            }
        });
    }

    /**
     * The view gets either a non-empty suggestion list or null; failure, missing data and an empty
     * list all collapse to null, so the view needs only one check for no suggestions.
     */
    @Override
    public void loadRelationInfo(String keywords) {
        addExecute(mDataManager.getSearchRelation(keywords), new ResponseListener<BaseBean_New<List<SearchRelationBean>>>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {
                if (response.isSuccess() && response.getData()!=null && ((List) response.getData()).size()!=0 ){
                    mView.setRelationInfo((List)response.getData());
                }else {
                    mView.setRelationInfo(null);
                }
            }
        });
    }

    @Override
    public void loadSearchFilter(String collectionId) {
        addExecute(mDataManager.getSearchFilter(collectionId), new ResponseListener<BaseBean_New<SearchResultResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {
                // The filter list and the filter tags both come from the same response object; on
                // failure only retInfo goes to the view.
                if (response.isSuccess() && response.getData()!=null){
                    mView.getSearchFilterSuccess(buildFilterList((SearchResultResponse) response.getData()), ((SearchResultResponse) response.getData()).getFilterTags());
                }else {
                    mView.getSearchFilterFailed(response.getRetInfo());
                }
            }
        });
    }

    @Override
    public void loadSearchResultList(String collectionId, int currentPage, int size,String sort,ArrayList filter, CollectionDetailResponse.SectionBean section) {
        addExecuteSingle(mDataManager.getSearchResultList(collectionId,currentPage,size,sort,filter,section), new ResponseListener<BaseBean_New<BffCollcetionListResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {
                if (response.isSuccess() && response.getData()!=null){
                    if(currentPage ==1 && ((BffCollcetionListResponse) response.getData()).getFlag()==2) {
                        mView.setSpecialSearch((BffCollcetionListResponse) response.getData());
                    } else if (currentPage == 1 && (((BffCollcetionListResponse) response.getData()).getDataDetail() == null || ((BffCollcetionListResponse) response.getData()).getDataDetail().isEmpty())) {
                        mView.onEmptyPage();
                        mView.getSearchResultListFailed(response.getRetInfo());
                    } else {
                        // A new list holds the products, so inserting advert rows below does not
                        // change the response's own dataDetail list; the spu objects inside are
                        // shared, though, and the edits below change them in place.
                        ArrayList<CollectionSpuBean> resultList = new ArrayList<>();
                        if (((BffCollcetionListResponse) response.getData()).getDataDetail() != null) {
                            resultList.addAll(((BffCollcetionListResponse) response.getData()).getDataDetail());
                        }
                        // wishCodes is read when the response arrives, not when the request
                        // starts, so a setWishCodes call made while the request is in flight still
                        // applies.
                        boolean isNeedWish = wishCodes != null && !wishCodes.isEmpty();
                        for (CollectionSpuBean spu : resultList) {
                            // The first skc of each product starts selected; products with no skcs
                            // are skipped for the media and wish steps.
                            if(spu.getSkcs()!=null && !spu.getSkcs().isEmpty()) {
                                spu.getSkcs().get(0).setSelect(true);
                            }
                            if (spu.getSkcs() == null) {
                                continue;
                            }
                            for (CollectionSkcBean skc : spu.getSkcs()) {
                                if(skc.getMedias()!=null && !skc.getMedias().isEmpty()){
                                    // Removal goes through the iterator because removing from the
                                    // list inside a for-each loop would throw
                                    // ConcurrentModificationException; for example, media types
                                    // [1, 2, 1] become [1, 1].
                                    Iterator<MediaBean> it = skc.getMedias().iterator();
                                    while(it.hasNext()) {
                                        if(TextUtils.equals("2",it.next().getType())) {
                                            it.remove();
                                        }
                                    }
                                }
                                if (isNeedWish) {
                                    // A plain linear scan per skc with no early exit; a code that
                                    // appears twice in wishCodes only sets the same flag again.
                                    for (String wishSkc : (List<String>) wishCodes) {
                                        if (TextUtils.equals(skc.getSkcCode(), wishSkc)) {
                                            skc.setInWish(true);
                                        }
                                    }
                                }
                            }
                        }

                        // 有广告位
                        if (((BffCollcetionListResponse) response.getData()).getAdInfo() != null && !((BffCollcetionListResponse) response.getData()).getAdInfo().isEmpty()) {
                            for (CollctionAdvertBean adBean : ((BffCollcetionListResponse) response.getData()).getAdInfo()) {
                                CollectionSpuBean spuBean = new CollectionSpuBean();
                                spuBean.setAdvert(adBean);
                                // pageIndex is 1-based, so an ad with pageIndex 3 goes in at index
                                // 2, or at the end when the list is shorter. Ads are inserted in
                                // response order, and each insert shifts the later items right by one.
                                resultList.add(Math.min(Integer.valueOf(adBean.getPageIndex()) - 1, resultList.size()), spuBean);
                            }
                        }
                        // The view may have detached while the response was processed; the check
                        // sits after the list work, so only the final delivery is skipped.
                        if(mView==null){
                            return;
                        }

                        mView.getSearchResultListSuccess(resultList, ((BffCollcetionListResponse) response.getData()).getTotal(),((BffCollcetionListResponse) response.getData()).getNewOld(),
                                ((BffCollcetionListResponse) response.getData()).getCategoryPredictWord(),((BffCollcetionListResponse) response.getData()).getCategoryPredictNum(),((BffCollcetionListResponse) response.getData()).getSearchWord(),((BffCollcetionListResponse) response.getData()).getSearchWordNum());
                    }
                } else {
                    // Failure on page 1 clears the screen to the empty page, while failure on a
                    // later page only reports that loading more failed and keeps the rows already
                    // shown.
                    if (currentPage == 1) {
                        mView.onEmptyPage();
                        mView.getSearchResultListFailed(response.getRetInfo());
                    } else {
                        mView.getMoreResultFailed();
                    }
                }
            }
        });
    }

    /**
     * Picks up to four hot search words for the view, preferring words of type 3 over words of
     * type 2. Types other than 2 and 3 are ignored.
     */
    @Override
    public void loadHotSearch(String channel) {
        addExecute(mDataManager.getHotSearch(channel), new ResponseListener<BaseBean_New<HotSearchResponse>>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {
                if (response.isSuccess()) {
                    // A successful response without data makes no view call at all.
                    if (response.getData() != null ) {
                        List<HotSearchResponse.SearchBean> searchByText = new ArrayList<>();
                        List<HotSearchResponse.SearchBean> searchByImage = new ArrayList<>();

                        if (((HotSearchResponse)response.getData()).getList() != null && !((HotSearchResponse)response.getData()).getList().isEmpty()) {
                            for (HotSearchResponse.SearchBean searchBean: ((HotSearchResponse)response.getData()).getList()) {
                                if (searchBean.getWordType() == 3) {
                                    searchByText.add(searchBean);
                                }
                                if (searchBean.getWordType() == 2) {
                                    searchByImage.add(searchBean);
                                }

                            }

                        }

                        List<HotSearchResponse.SearchBean> resultList = null;
                        List<HotSearchResponse.SearchBean> resultList1 = searchByImage;
                        // Image-type words are used only when no text-type word exists. For
                        // example, 6 text words and 3 image words give the first 4 text words,
                        // while 0 text words and 3 image words give all 3 image words.
                        if (searchByText.size() == 0) {
                             // subList returns a view backed by the local list, not a copy;
                             // nothing else here touches that list afterwards.
                             resultList = resultList1.size() > 4 ? resultList1.subList(0, 4) : resultList1;
                            mView.setHotSearch(resultList);
                        } else {
                            resultList = searchByText.size() > 4 ? searchByText.subList(0, 4) : searchByText;
                            mView.setHotSearch(resultList);
                        }
                    }
                } else {
                    // An unsuccessful response is routed into the listener's own onError with
                    // retInfo wrapped in a ServerException, so it is handled like a transport
                    // error.
                    onError(new ServerException(response.getRetInfo()));
                }

            }
        });
    }

    @Override
    public void loadSearchRecommend(int type, int currentPage) {
        addExecute(mDataManager.getSearchRecommend(type,currentPage), new ResponseListener<BaseBean_New<SearchRecommendBean>>(mView) {
            @Override
            protected void onResponse(BaseBean_New response) {
                // The view gets either a non-empty skc list or null; failure, missing data and
                // empty skcs all give null.
                if (response.isSuccess() && response.getData()!= null && ((SearchRecommendBean)response.getData()).getSkcs() != null && ((SearchRecommendBean)response.getData()).getSkcs().size() !=0 ){
                    mView.setSearchRecommendData(((SearchRecommendBean)response.getData()).getSkcs());
                }else {
                    mView.setSearchRecommendData(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only hands the error to the base listener's handling.
                super.onError(e);
            }
        });
    }

    @Override
    public void loadProductTags() {
        addExecute(mDataManager.getProductTags(), new ResponseListener<BaseBean_New<List<ProductTagDetail>>>(mView) {

            @Override
            protected void onResponse(BaseBean_New response) {
                if (response.isSuccess() && response.getData()!=null && !((List<ProductTagDetail>) response.getData()).isEmpty()) {
                    HashMap<String, ProductTagDetail> hotMap = new HashMap<>();
                    HashMap<String, ProductTagDetail> recommendMap = new HashMap<>();
                    HashMap<String, ProductTagDetail> newMap = new HashMap<>();
                    List<ProductTagDetail> topSkcRecommend = new ArrayList<>();
                    // position records the tag's index in the full response list, across all
                    // types, so it is an index into the server list rather than into any single
                    // map.
                    for (int i = 0 ; i< ((List<ProductTagDetail>) response.getData()).size(); i++) {
                        ProductTagDetail detail = ((List<ProductTagDetail>) response.getData()).get(i);
                        int type = detail.getType();
                        if (type == 1) {
                            // Only the first tag with a given name is kept in each map, and only
                            // that one has its position set. For example, [A type 1, B type 2, A
                            // type 1] gives hotMap A at 0 and recommendMap B at 1.
                            if (!hotMap.containsKey(detail.getName())) {
                                detail.setPosition(i);
                                hotMap.put(detail.getName(), detail);
                            }
                            // Every type-1 tag is added to this list, duplicates included, so in
                            // the example above it holds A twice while hotMap holds A once.
                            topSkcRecommend.add(detail);
                        } else if (type == 2) {
                            if (!recommendMap.containsKey(detail.getName())) {
                                detail.setPosition(i);
                                recommendMap.put(detail.getName(), detail);
                            }
                        } else if (type == 3 ){
                            if (!newMap.containsKey(detail.getName())) {
                                detail.setPosition(i);
                                newMap.put(detail.getName(), detail);
                            }
                        }
                    }

                    // The maps and the list are stored in the singleton before setTagData runs, so
                    // the view reads them from TagListInternal when it is notified.
                    TagListInternal.getInstance().setTagMaps(hotMap, recommendMap, newMap);
                    TagListInternal.getInstance().setTagList(topSkcRecommend);
                    mView.setTagData();
                }
            }

            // Errors are swallowed so that a tag failure never reaches the view.
            @Override
            public void onError(Throwable e) {
                // do nothing
            }
        });
    }

    /**
     * These accessors read straight from mDataManager with no caching; the span count saved below
     * is what getCollectionSpanCount returns on the next call.
     */
    @Override
    public String getEventId() {
        return mDataManager.getEventId();
    }

    @Override
    public String getFbc() {
        return mDataManager.getFbc();
    }

    @Override
    public String getFbp() {
        return mDataManager.getFbp();
    }

    @Override
    public String getBranchValue() {
        return mDataManager.getBranchValue();
    }

	@Override
    public int getCollectionSpanCount() {
        return mDataManager.getCollectionSpanCount();
    }

    /**
     * Not part of the contract interface, so callers need the concrete presenter type to save the
     * span count.
     */
    public void saveCollectionSpanCount(int spanCount) {
        mDataManager.saveCollectionSpanCount(spanCount);
    }
    /**
     * Raw list of skc codes compared as Strings in loadSearchResultList; it stays null until
     * setWishCodes is called, which leaves every skc unmarked.
     */
    private List wishCodes;
    public void setWishCodes(List wishCodes) {
        this.wishCodes = wishCodes;
    }
}
