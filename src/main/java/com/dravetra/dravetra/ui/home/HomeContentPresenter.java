/*
 * Fetches the home screen's module list and the product data its modules need, then hands each
 * result to the contract's View. Every request goes through addExecute with a ResponseListener
 * bound to mView. The plain home-page request runs only when loadCommonData fails, and
 * handleHomePageResponse then walks the returned modules and starts one follow-up request per
 * qualifying module or item. Each follow-up is tagged with the module's list index plus a position
 * or collection id, so its callback can be matched to the right slot even though callbacks may
 * arrive in any order. The three collection loaders build the same product beans and differ only
 * in the View method they call and in how an empty result is reported.
 */
package com.dravetra.dravetra.ui.home;

import android.text.TextUtils;

import com.dravetra.dravetra.core.base.BaseAbsPresenter;
import com.dravetra.dravetra.core.base.BaseBean_New;
import com.dravetra.dravetra.core.bean.BffCollcetionListResponse;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.bean.HomeNewInBean;
import com.dravetra.dravetra.core.bean.MediaBean;
import com.dravetra.dravetra.core.bean.SessionProductBean;
import com.dravetra.dravetra.core.bean.ShopLookBean;
import com.dravetra.dravetra.core.http.ResponseListener;
import com.dravetra.dravetra.ui.home.home.model.HomeCommonModel;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class HomeContentPresenter extends BaseAbsPresenter<HomeContentContract.View>
    implements HomeContentContract.Presenter {
  HomeContentPresenter() {
  }

  /**
   * Falls back to "1" when no country info is stored. The callers read this before sending a
   * request, so the callback reports the site in effect when the request was issued.
   */
  private String resolveSiteId() {
    return mDataManager.getCountryInfo() == null ? "1" : mDataManager.getCountryInfo().getSiteId();
  }

  /**
   * Fallback source for the module list, reached only from loadCommonData's error path. Success is
   * routed through handleHomePageResponse, which also starts the per-module follow-up loads.
   */
  private void loadHomePage() {
    addExecute(this.mDataManager.getHomePageData(),
        new ResponseListener<BaseBean_New<List<HomeCommonModel>>>(mView) {
          @Override protected void onResponse(BaseBean_New<List<HomeCommonModel>> response) {
            handleHomePageResponse(response);
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            // The boolean tells the View whether the failure was a connectivity error.
            // ConnectException and UnknownHostException pass true; any other error, and the
            // failure path in handleHomePageResponse, pass false.
            if (e instanceof ConnectException || e instanceof UnknownHostException) {
              mView.setHomePageInfo(null, true);
            }else {
              mView.setHomePageInfo(null, false);
            }
          }
        });
  }

  /**
   * Reads the whole Retrofit Response rather than only the body, because the server time is taken
   * from a header. isSilent is passed through to the View unchanged.
   */
  public void loadCommonData(String language, Integer firstLoad, boolean isSilent, String referral) {
    String siteId = resolveSiteId();
    addExecute(this.mDataManager.getHomeCommonData(language, firstLoad, referral),
        new ResponseListener<Response<BaseBean_New<List<HomeCommonModel>>>>(mView) {
          @Override protected void onResponse(Response<BaseBean_New<List<HomeCommonModel>>> response) {
            // Header lookup returns null when the server omits "gmt_time"; the View receives that
            // null as is.
            String gpt_time = response.headers().get("gmt_time");
            // The body can be null on a non-2xx reply, and it is forwarded to setCommonData
            // without a check.
            BaseBean_New<List<HomeCommonModel>> body = response.body();
            mView.setCommonData(body, isSilent, gpt_time, siteId);
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            // Any failure here, network or otherwise, triggers one home-page request as a second
            // source. That request does not retry common data, so the two calls cannot loop.
            loadHomePage();
          }
        });
  }

  /**
   * Same header-and-body pattern as loadCommonData, but errors get no fallback and make no View
   * call beyond what super.onError does.
   */
  public void loadPersonalData(String gender, Integer firstLoad, String memberId, String abtraceId) {
    String siteId = resolveSiteId();
    addExecute(this.mDataManager.getHomePersonalData(gender, firstLoad, memberId, abtraceId),
        new ResponseListener<Response<BaseBean_New<List<HomeCommonModel>>>>(mView) {
          @Override protected void onResponse(Response<BaseBean_New<List<HomeCommonModel>>> response) {
            String gpt_time = response.headers().get("gmt_time");
            BaseBean_New<List<HomeCommonModel>> body = response.body();
            mView.setPersonalData(body, gpt_time, siteId);
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
          }
        });
  }

  /**
   * moduleId and position are not sent to the server. They only route the result back to the right
   * slot. The request uses the user token read at call time.
   */
  public void loadSessionProducts(int moduleId, int position) {
    // Each call sends its own request. handleHomePageResponse calls this once per qualifying item,
    // so several identical token-based requests can be in flight at once.
    addExecute(this.mDataManager.getSessionProducts(this.getUserToken()),
        new ResponseListener<BaseBean_New<SessionProductBean>>(mView) {
          @Override
          protected void onResponse(BaseBean_New<SessionProductBean> sessionProductBeanBaseBean_new) {
            // A failed response, missing data, or an empty product list all collapse into one null
            // update, so the View can clear the slot at moduleId and position.
            if (!sessionProductBeanBaseBean_new.isSuccess() || sessionProductBeanBaseBean_new.getData() == null || sessionProductBeanBaseBean_new.getData().getProductList() == null || sessionProductBeanBaseBean_new.getData().getProductList().size() <= 0) {
              mView.upDateNewInData(moduleId, null, position, null, null);
              return;
            }
            // Can end up empty but non-null when every product lacks skcs. For example, 3 products
            // with none having skcs still send an empty list together with the flash-session info
            // and jump URL.
            ArrayList<HomeNewInBean.NewInProductBean> newInProductBeans = new ArrayList<>();
            for (SessionProductBean.ProductBean productBean : sessionProductBeanBaseBean_new.getData()
                .getProductList()) {
              // Products without any skc are skipped, so the output can be shorter than the input
              // list.
              if (productBean.getSkcs() == null || productBean.getSkcs().isEmpty()) continue;
              // Only the first skc of each product is shown; the others are ignored.
              SessionProductBean.SkcBean skcBean = productBean.getSkcs().get(0);
              HomeNewInBean.NewInProductBean newInProductBean = new HomeNewInBean.NewInProductBean();
              String newPrice = "";
              String showPrice = "";
              // Prefers the "appSkcDiscountPrice" entry of the multi-price map: the
              // currency-formatted string becomes the new price and the plain string becomes
              // ga_price. Without that entry, both fields get the same flat discount price.
              if (skcBean.getMultiPrices() != null
                  && skcBean.getMultiPrices().get("appSkcDiscountPrice") != null) {
                newPrice = skcBean.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
                showPrice = skcBean.getMultiPrices().get("appSkcDiscountPrice").getShowPrice();
              } else {
                newPrice = skcBean.getAppSkcDiscountPrice();
                showPrice = skcBean.getAppSkcDiscountPrice();
              }
              newInProductBean.setNewprice(newPrice);
              newInProductBean.setGa_price(showPrice);
              // The retail price follows the same lookup as the discount price, but only the
              // currency-formatted string is kept.
              String oldprice = "";
              if (skcBean.getMultiPrices() != null
                  && skcBean.getMultiPrices().get("appSkcRetailPrice") != null) {
                oldprice = skcBean.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur();
              } else {
                oldprice = skcBean.getAppSkcRetailPrice();
              }
              newInProductBean.setOldprice(oldprice);
              newInProductBean.setName(skcBean.getTitle());
              newInProductBean.setSkcCode(skcBean.getSkcCode());
              newInProductBean.setTags(skcBean.getTags());
              newInProductBean.setId_product(skcBean.getProductId());
              newInProductBean.setName(skcBean.getTitle());
              newInProductBean.setNewTag(skcBean.getNewTag());
              newInProductBean.setActivities(skcBean.getActivities());
              newInProductBean.setItemType(skcBean.getItemType());
              newInProductBean.setFlashSale(skcBean.isFlashSale());
              newInProductBean.setDiscountRatio(skcBean.getDiscountRatio());
              newInProductBean.setFlashProgress(skcBean.getFlashProgress());
              newInProductBean.setPreSaleActivity(skcBean.getPreSaleActivity());
              newInProductBean.setFlashProgressDesc(skcBean.getFlashProgressDesc());
              newInProductBean.setTagType(skcBean.getTagType());
              newInProductBean.setPriceType(skcBean.getPriceType());
              newInProductBean.setExclusivePriceAvtivityName(skcBean.getExclusivePriceActivityName());
              newInProductBean.setRecommendSkuCode(skcBean.getRecommendSkuCode());
              // When medias is null or empty the image URL is not set at all. When medias is
              // present but no entry has type 1, it is set to "".
              if (skcBean.getMedias() != null && !skcBean.getMedias().isEmpty()) {
                String img_url = "";
                for (SessionProductBean.MediasBean mediasBean : skcBean.getMedias()) {
                  // The first media of type 1 wins. Later entries, and entries of any other type,
                  // are never used.
                  if (mediasBean.getType() == 1) {
                    img_url = mediasBean.getSrc();
                    break;
                  }
                }
                newInProductBean.setImg_url(img_url);
              }
              newInProductBeans.add(newInProductBean);
            }
            // The flash-session info and jump URL come from the response data, not from the
            // individual products.
            mView.upDateNewInData(moduleId, newInProductBeans, position,
                sessionProductBeanBaseBean_new.getData().getFlashSessionInfo(),
                sessionProductBeanBaseBean_new.getData().getAppJumpUrl());
          }

          // Unlike most handlers here, super.onError is not called, so a failure only clears the
          // slot through the same null update used for an empty result.
          @Override public void onError(Throwable e) {
            mView.upDateNewInData(moduleId, null, position, null, null);
          }
        });
  }

  public void loadShopLook(String pageNum, String pageSize, int moduleId) {
    // Page number and size are passed as strings, and the last two arguments are always empty
    // strings.
    addExecute(this.mDataManager.getShopLookList(pageNum, pageSize, "", ""),
        new ResponseListener<BaseBean_New<ShopLookBean>>(mView) {
          @Override protected void onResponse(BaseBean_New<ShopLookBean> response) {
            // A shop-look result is delivered only when it has at least one entry in its look
            // list. Anything else, including a successful but empty page, reaches the View as
            // null.
            if (response.isSuccess() && response.getData() != null
                && response.getData().getLookList() != null
                && response.getData().getLookList().getList() != null
                && response.getData().getLookList().getList().size() > 0) {
              mView.setShopLookInfo(response.getData(), moduleId);
            } else {
              mView.setShopLookInfo(null, moduleId);
            }
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            mView.setShopLookInfo(null, moduleId);
          }
        });
  }

  /**
   * Public so a caller holding a home-page response can feed it in directly. Follow-up requests
   * are started only on success, and each one uses k, the module's index in the list, as its
   * moduleId argument rather than the module's own id.
   */
  public void handleHomePageResponse(BaseBean_New<List<HomeCommonModel>> bean) {
    if (bean.isSuccess() && bean.getData() != null) {
      List<HomeCommonModel> mDatas = bean.getData();
      // The list goes to the View before any follow-up starts, so the indices that the follow-ups
      // report back refer to a list the View already holds.
      mView.setHomePageInfo(mDatas, false);
      if (mDatas != null && !mDatas.isEmpty()) {
        for (int k = 0; k < mDatas.size(); k++) {
          HomeCommonModel mData = mDatas.get(k);
          // Module type 3: each item needs either session products or a collection's products. A
          // module with null data is skipped without error.
          if (mData != null && mData.getModuleId() == 3 && mData.getData() != null) {
            for (int i = 0; i < mData.getData().size(); i++) {
              HomeModuleBean.HomeCommonModuleBean homeCommonModuleBean = mData.getData().get(i);
              // A marketing position type that is non-empty and not "0" selects session products,
              // keyed by item position. Otherwise a non-empty collectionId selects collection
              // products. For example, type "0" with collectionId "abc" loads collection "abc",
              // and type "" with no collectionId loads nothing.
              if (!TextUtils.isEmpty(homeCommonModuleBean.getMarketingPositionType()) && !TextUtils.equals(
                  homeCommonModuleBean.getMarketingPositionType(), "0")) {
                loadSessionProducts(k, i);
              } else if (!TextUtils.isEmpty(homeCommonModuleBean.getCollectionId())) {
                loadCollectionProducts(k, homeCommonModuleBean.getCollectionId());
              }
            }
          }
          // Module type 15 nests one level deeper: every element of every item with a collectionId
          // starts its own market-B load under the same module index.
          if (mData != null && mData.getModuleId() == 15 && mData.getData() != null) {
            for (int i = 0; i < mData.getData().size(); i++) {
              HomeModuleBean.HomeCommonModuleBean homeCommonModuleBean = mData.getData().get(i);
              if (homeCommonModuleBean.getElementList() != null
                  && homeCommonModuleBean.getElementList().size() > 0) {
                for (int j = 0; j < homeCommonModuleBean.getElementList().size(); j++) {
                  if (!TextUtils.isEmpty(homeCommonModuleBean.getElementList().get(j).getCollectionId())) {
                    loadMarketBProducts(k,
                        homeCommonModuleBean.getElementList().get(j).getCollectionId());
                  }
                }
              }
            }
          }
          // Module type 14 always loads the first shop-look page of 12 entries, whatever its data
          // contains, as long as the data is non-null.
          if (mData != null && 14 == mData.getModuleId() && mData.getData() != null) {
            loadShopLook("1", "12", k);
          }
          // Module type 20 starts one market-C load per item with a non-empty collectionId.
          if (mData != null && mData.getModuleId() == 20 && mData.getData() != null) {
            for (int i = 0; i < mData.getData().size(); i++) {
              HomeModuleBean.HomeCommonModuleBean homeCommonModuleBean = mData.getData().get(i);
              if (!TextUtils.isEmpty(homeCommonModuleBean.getCollectionId())) {
                loadMarketCProducts(k, homeCommonModuleBean.getCollectionId());
              }
            }
          }
        }
      }
    } else {
      // An unsuccessful response or null data is reported like a non-connectivity failure.
      mView.setHomePageInfo(null, false);
    }
  }

  /**
   * The collection id is both the request key and the tag returned to the View. One module can
   * therefore have several collections pending, and the View tells them apart by this id.
   */
  public void loadCollectionProducts(int moduleId, String channelCodekey) {
    // Fixed query: page 1, 10 items, with all other filters left as empty strings, nulls or an
    // empty list. The same arguments are used by the market-B and market-C loaders.
    this.addExecute(mDataManager.getCollectionProducts(channelCodekey, 1, 10, "1", new ArrayList<>(),
        null, "", "", null, "", "", ""),
        new ResponseListener<BaseBean_New<BffCollcetionListResponse>>(mView) {
          @Override
          protected void onResponse(BaseBean_New<BffCollcetionListResponse> response) {
            // As with session products, a failed, missing or empty result is reported as null for
            // this module and collection.
            if (!response.isSuccess() || response.getData() == null
                || response.getData().getDataDetail() == null
                || response.getData().getDataDetail().size() <= 0) {
              mView.upDateNewInData(moduleId, null, channelCodekey);
              return;
            }
            final List<CollectionSpuBean> dataDetail = response.getData().getDataDetail();
            ArrayList<HomeNewInBean.NewInProductBean> newInProductBeans = new ArrayList<>();
            for (CollectionSpuBean collectionSpuBean : dataDetail) {
              // Spus without skcs are skipped and only the first skc is used. Prices come from the
              // same multi-price lookup with flat fallbacks as in loadSessionProducts.
              if (collectionSpuBean.getSkcs() == null || collectionSpuBean.getSkcs().isEmpty()) {
                continue;
              }
              CollectionSkcBean skcsBean = collectionSpuBean.getSkcs().get(0);
              HomeNewInBean.NewInProductBean bean = new HomeNewInBean.NewInProductBean();
              String newPrice = "";
              String gaPrice = "";
              if (skcsBean.getMultiPrices() != null
                  && skcsBean.getMultiPrices().get("appSkcDiscountPrice") != null) {
                newPrice = skcsBean.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
                gaPrice = skcsBean.getMultiPrices().get("appSkcDiscountPrice").getShowPrice();
              } else {
                newPrice = skcsBean.getAppSkcDiscountPrice();
                gaPrice = skcsBean.getAppSkcDiscountPrice();
              }
              bean.setNewprice(newPrice);
              bean.setGa_price(gaPrice);
              String oldPrice = "";
              if (skcsBean.getMultiPrices() != null
                  && skcsBean.getMultiPrices().get("appSkcRetailPrice") != null) {
                oldPrice = skcsBean.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur();
              } else {
                oldPrice = skcsBean.getAppSkcRetailPrice();
              }
              bean.setOldprice(oldPrice);
              bean.setName(skcsBean.getTitle());
              bean.setSkcCode(skcsBean.getSkcCode());
              bean.setTags(skcsBean.getTags());
              bean.setId_product(skcsBean.getProductId());
              bean.setName(skcsBean.getTitle());
              bean.setNewTag(skcsBean.getNewTag());
              bean.setItemType(skcsBean.getItemType());
              bean.setActivities(skcsBean.getActivities());
              bean.setFlashSale(skcsBean.isFlashSale());
              bean.setDiscountRatio(skcsBean.getDiscountRatio());
              bean.setFlashProgress(skcsBean.getFlashProgress());
              bean.setPreSaleActivity(skcsBean.getPreSaleActivity());
              bean.setFlashProgressDesc(skcsBean.getFlashProgressDesc());
              bean.setTagType(skcsBean.getTagType());
              bean.setPriceType(skcsBean.getPriceType());
              bean.setExclusivePriceAvtivityName(skcsBean.getExclusivePriceAvtivityName());
              bean.setRecommendSkuCode(skcsBean.getRecommendSkuCode());
              if (skcsBean.getMedias() != null && !skcsBean.getMedias().isEmpty()) {
                String imgUrl = "";
                for (MediaBean mediasBean : skcsBean.getMedias()) {
                  // Media selection differs from the session-product path: the first media whose
                  // type is anything other than "2" is used, and a null type also qualifies. For
                  // example, types ["2", "1"] pick the second entry.
                  if (!TextUtils.equals(mediasBean.getType(),"2")) {
                    imgUrl = mediasBean.getSrc();
                    break;
                  }
                }
                bean.setImg_url(imgUrl);
              }
              newInProductBeans.add(bean);
            }
            // The list is non-null here but may be empty if every spu lacked skcs.
            mView.upDateNewInData(moduleId, newInProductBeans, channelCodekey);
          }

          @Override public void onError(Throwable e) {
            mView.upDateNewInData(moduleId, null, channelCodekey);
          }
        });
  }

  /**
   * Same request and bean mapping as loadCollectionProducts, reported through upDateMarketBData.
   */
  public void loadMarketBProducts(int moduleId, String channelCodekey) {
    this.addExecute(mDataManager.getCollectionProducts(channelCodekey, 1, 10, "1", new ArrayList<>(),
            null, "", "", null, "", "", ""),
        new ResponseListener<BaseBean_New<BffCollcetionListResponse>>(mView) {
          @Override
          protected void onResponse(BaseBean_New<BffCollcetionListResponse> response) {
            // This check has no size test, so an empty dataDetail is not turned into null. The
            // View receives an empty list instead.
            if (!response.isSuccess() || response.getData() == null
                || response.getData().getDataDetail() == null) {
              mView.upDateMarketBData(moduleId, null, channelCodekey);
              return;
            }
            final List<CollectionSpuBean> dataDetail = response.getData().getDataDetail();
            ArrayList<HomeNewInBean.NewInProductBean> newInProductBeans = new ArrayList<>();
            for (CollectionSpuBean collectionSpuBean : dataDetail) {
              if (collectionSpuBean.getSkcs() == null || collectionSpuBean.getSkcs().isEmpty()) {
                continue;
              }
              CollectionSkcBean skcsBean = collectionSpuBean.getSkcs().get(0);
              HomeNewInBean.NewInProductBean bean = new HomeNewInBean.NewInProductBean();
              String newPrice = "";
              String gaPrice = "";
              if (skcsBean.getMultiPrices() != null
                  && skcsBean.getMultiPrices().get("appSkcDiscountPrice") != null) {
                newPrice = skcsBean.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
                gaPrice = skcsBean.getMultiPrices().get("appSkcDiscountPrice").getShowPrice();
              } else {
                newPrice = skcsBean.getAppSkcDiscountPrice();
                gaPrice = skcsBean.getAppSkcDiscountPrice();
              }
              bean.setNewprice(newPrice);
              bean.setGa_price(gaPrice);
              String oldPrice = "";
              if (skcsBean.getMultiPrices() != null
                  && skcsBean.getMultiPrices().get("appSkcRetailPrice") != null) {
                oldPrice = skcsBean.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur();
              } else {
                oldPrice = skcsBean.getAppSkcRetailPrice();
              }
              bean.setOldprice(oldPrice);
              bean.setName(skcsBean.getTitle());
              bean.setSkcCode(skcsBean.getSkcCode());
              bean.setTags(skcsBean.getTags());
              bean.setId_product(skcsBean.getProductId());
              bean.setName(skcsBean.getTitle());
              bean.setNewTag(skcsBean.getNewTag());
              bean.setItemType(skcsBean.getItemType());
              bean.setActivities(skcsBean.getActivities());
              bean.setFlashSale(skcsBean.isFlashSale());
              bean.setDiscountRatio(skcsBean.getDiscountRatio());
              bean.setFlashProgress(skcsBean.getFlashProgress());
              bean.setPreSaleActivity(skcsBean.getPreSaleActivity());
              bean.setFlashProgressDesc(skcsBean.getFlashProgressDesc());
              bean.setTagType(skcsBean.getTagType());
              bean.setPriceType(skcsBean.getPriceType());
              bean.setExclusivePriceAvtivityName(skcsBean.getExclusivePriceAvtivityName());
              bean.setRecommendSkuCode(skcsBean.getRecommendSkuCode());
              if (skcsBean.getMedias() != null && !skcsBean.getMedias().isEmpty()) {
                String imgUrl = "";
                for (MediaBean mediasBean : skcsBean.getMedias()) {
                  if (!TextUtils.equals(mediasBean.getType(),"2")) {
                    imgUrl = mediasBean.getSrc();
                    break;
                  }
                }
                bean.setImg_url(imgUrl);
              }
              newInProductBeans.add(bean);
            }
            // Each call reports one collection. A type-15 module with several elements therefore
            // gets several separate updates under the same moduleId.
            mView.upDateMarketBData(moduleId, newInProductBeans, channelCodekey);
          }

          @Override public void onError(Throwable e) {
            mView.upDateMarketBData(moduleId, null, channelCodekey);
          }
        });
  }

  /**
   * Same request and bean mapping as loadCollectionProducts, reported through upDateMarketCData.
   */
  public void loadMarketCProducts(int moduleId, String channelCodekey) {
    this.addExecute(mDataManager.getCollectionProducts(channelCodekey, 1, 10, "1", new ArrayList<>(),
            null, "", "", null, "", "", ""),
        new ResponseListener<BaseBean_New<BffCollcetionListResponse>>(mView) {
          @Override
          protected void onResponse(BaseBean_New<BffCollcetionListResponse> response) {
            // Like the collection loader, and unlike market B, an empty dataDetail is reported as
            // null.
            if (!response.isSuccess() || response.getData() == null
                || response.getData().getDataDetail() == null
                || response.getData().getDataDetail().size() <= 0) {
              mView.upDateMarketCData(moduleId, null, channelCodekey);
              return;
            }
            final List<CollectionSpuBean> dataDetail = response.getData().getDataDetail();
            ArrayList<HomeNewInBean.NewInProductBean> newInProductBeans = new ArrayList<>();
            for (CollectionSpuBean collectionSpuBean : dataDetail) {
              if (collectionSpuBean.getSkcs() == null || collectionSpuBean.getSkcs().isEmpty()) {
                continue;
              }
              CollectionSkcBean skcsBean = collectionSpuBean.getSkcs().get(0);
              HomeNewInBean.NewInProductBean bean = new HomeNewInBean.NewInProductBean();
              String newPrice = "";
              String gaPrice = "";
              if (skcsBean.getMultiPrices() != null
                  && skcsBean.getMultiPrices().get("appSkcDiscountPrice") != null) {
                newPrice = skcsBean.getMultiPrices().get("appSkcDiscountPrice").getShowPriceWithCur();
                gaPrice = skcsBean.getMultiPrices().get("appSkcDiscountPrice").getShowPrice();
              } else {
                newPrice = skcsBean.getAppSkcDiscountPrice();
                gaPrice = skcsBean.getAppSkcDiscountPrice();
              }
              bean.setNewprice(newPrice);
              bean.setGa_price(gaPrice);
              String oldPrice = "";
              if (skcsBean.getMultiPrices() != null
                  && skcsBean.getMultiPrices().get("appSkcRetailPrice") != null) {
                oldPrice = skcsBean.getMultiPrices().get("appSkcRetailPrice").getShowPriceWithCur();
              } else {
                oldPrice = skcsBean.getAppSkcRetailPrice();
              }
              bean.setOldprice(oldPrice);
              bean.setName(skcsBean.getTitle());
              bean.setSkcCode(skcsBean.getSkcCode());
              bean.setTags(skcsBean.getTags());
              bean.setId_product(skcsBean.getProductId());
              bean.setName(skcsBean.getTitle());
              bean.setNewTag(skcsBean.getNewTag());
              bean.setItemType(skcsBean.getItemType());
              bean.setActivities(skcsBean.getActivities());
              bean.setFlashSale(skcsBean.isFlashSale());
              bean.setDiscountRatio(skcsBean.getDiscountRatio());
              bean.setFlashProgress(skcsBean.getFlashProgress());
              bean.setPreSaleActivity(skcsBean.getPreSaleActivity());
              bean.setFlashProgressDesc(skcsBean.getFlashProgressDesc());
              bean.setTagType(skcsBean.getTagType());
              bean.setPriceType(skcsBean.getPriceType());
              bean.setExclusivePriceAvtivityName(skcsBean.getExclusivePriceAvtivityName());
              bean.setRecommendSkuCode(skcsBean.getRecommendSkuCode());
              if (skcsBean.getMedias() != null && !skcsBean.getMedias().isEmpty()) {
                String imgUrl = "";
                for (MediaBean mediasBean : skcsBean.getMedias()) {
                  if (!TextUtils.equals(mediasBean.getType(),"2")) {
                    imgUrl = mediasBean.getSrc();
                    break;
                  }
                }
                bean.setImg_url(imgUrl);
              }
              newInProductBeans.add(bean);
            }
            mView.upDateMarketCData(moduleId, newInProductBeans, channelCodekey);
          }

          @Override public void onError(Throwable e) {
            mView.upDateMarketCData(moduleId, null, channelCodekey);
          }
        });
  }

  /**
   * Delegates directly to the data manager; this presenter keeps no currency state of its own.
   */
  public String getCurrencyCode() {
    return this.mDataManager.getCurrencyCode();
  }
}
