package com.dravetra.dravetra.ui.collection;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.bean.CollectionFilterReqBean;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseAbsActivity<CollectionPresenter> implements CollectionContract.View {

  @BindView(R.id.fl_top) FrameLayout flTop;
  @BindView(R.id.tv_filter_first) FontTextView tvFilterFirst;
  @BindView(R.id.iv_filter_first) ImageView ivFilterFirst;
  @BindView(R.id.tv_filter_second) FontTextView tvFilterSecond;
  @BindView(R.id.iv_filter_second) ImageView ivFilterSecond;
  @BindView(R.id.rv_filter_tag) RecyclerView rvFilterTag;
  @BindView(R.id.ll_filter_item)
  LinearLayout llFilterItem;

  private String categoryId;
  private int mCurrentPage = 1;
  private String sortType = "";
  private ArrayList<CollectionFilterReqBean> filterList = new ArrayList<>();
  private CollectionDetailResponse.FilterMapBean firstMapBean;
  private CollectionDetailResponse.FilterMapBean secondMapBean;
  private CollectionDetailResponse.SectionBean skcPriceAggre;
  private String seoUrl;
  private String skcApp;
  private List<CollectionDetailResponse.FilterMapBean> filterDialogList;
  private FilterTagAdapter filterTagAdapter;
  private List<CollectionDetailResponse.FilterTagsBean> filterTagList;
  String collectionurlname;
  String collection_id;
  String collection_name;
  String collection_type;
  //一小时的毫秒数
  private long h = 60 * 60 * 1000;
  private boolean isTopLastShow = false;
  int recommendFlag;

  /**
   * Handles a banner area click by its event type. Type 1 opens the href and type 2 copies the
   * text, and neither does anything, tracking included, when that string is empty. Type 7 handles
   * push and type 8 handles calendar. Any other type is ignored.
   */
  private void clickAction(CollectionDetailResponse.AreasBean areasBean) {
    if (areasBean.getEventType() == 1 && !TextUtils.isEmpty(areasBean.getHref())) {
      ARouterWithActionUtil.openUrl(this, areasBean.getHref());
      DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("product_list_page", "banner::url", "Click", "Dravetra_Event");
      DravetraAnalysisManager.getDravetraAnalysisFactory().track(new TrackEventBuilder()
          .withEventName("collection_banner")
          .withEventCategory("product_listing_page")
          .withEventAction("click")
          .withEventLabel("banner", "url")
          .withEventParam("collectionid", collection_id)
          .withEventParam("collection_type", collection_type));
    } else if (areasBean.getEventType() == 2 && !TextUtils.isEmpty(areasBean.getCopyText())) {
      ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
      // The copied text also serves as the clip label.
      ClipData cd = ClipData.newPlainText(areasBean.getCopyText(), areasBean.getCopyText());
      manager.setPrimaryClip(cd);
      ToastUtil.showShortToastTranslated(this, "app_homepage_copied", 2, true);
      DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("product_list_page", "banner::copy", "Click", "Dravetra_Event");
      DravetraAnalysisManager.getDravetraAnalysisFactory().track(new TrackEventBuilder()
          .withEventName("collection_banner")
          .withEventCategory("product_listing_page")
          .withEventAction("click")
          .withEventLabel("banner", "copy")
          .withEventParam("collectionid", collection_id)
          .withEventParam("collection_type", collection_type));
    } else if (areasBean.getEventType() == 7) {
      // The notification prompt opens only when notifications are off, but the click is tracked
      // either way.
      boolean isEnabled = NotificationManagerCompat.from(App.getInstance()).areNotificationsEnabled();
      if (!isEnabled) {
        openPush(this);
      }
      DravetraAnalysisManager.getDravetraAnalysisFactory().track(new TrackEventBuilder()
          .withEventName("collection_banner")
          .withEventCategory("product_listing_page")
          .withEventAction("click")
          .withEventParam("btn_type", "push")
          .withEventParam("collectionid", collection_id)
          .withEventParam("collection_type", collection_type));
    } else if (areasBean.getEventType() == 8) {
      RxPermissions rxPermissions = new RxPermissions(this);
      rxPermissions.request(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
          .subscribe(aBoolean -> onCalendarPermissionResult(aBoolean));
      // Tracked right away, without waiting for the permission result.
      DravetraAnalysisManager.getDravetraAnalysisFactory().track(new TrackEventBuilder()
          .withEventName("collection_banner")
          .withEventCategory("product_listing_page")
          .withEventAction("click")
          .withEventParam("btn_type", "calendar")
          .withEventParam("collectionid", collection_id)
          .withEventParam("collection_type", collection_type));
    }
  }

  private String formatTime(int time) {
    // Pads to two digits, so 5 gives "05" and 12 gives "12".
    return time >= 10 ? time + "" : "0" + time;
  }

  //隐藏筛选列表-----------------------------------------------------------------------------------

  private void hideFilterMapLayout() {
    // A filter label is shown in bold when any option in its group is checked, and in medium
    // weight otherwise, including when the group or its list is null.
    boolean flag1 = false;
    boolean flag2 = false;
    if (this.firstMapBean != null && this.firstMapBean.getList() != null) {
      for (int i = 0; i < this.firstMapBean.getList().size(); i++) {
        if (this.firstMapBean.getList().get(i).isChecked()) {
          tvFilterFirst.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
          flag1 = true;
          break;
        }
      }
    }
    if (!flag1) {
      tvFilterFirst.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
    }
    if (this.secondMapBean != null && this.secondMapBean.getList() != null) {
      for (int i = 0; i < this.secondMapBean.getList().size(); i++) {
        if (this.secondMapBean.getList().get(i).isChecked()) {
          tvFilterSecond.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
          flag2 = true;
          break;
        }
      }
    }
    if (!flag2) {
      tvFilterSecond.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
    }
    llFilterItem.setVisibility(View.GONE);
    // The top bar comes back only if it was showing before the panel opened. The flag is cleared
    // so it is restored only once.
    if (isTopLastShow) {
      flTop.setVisibility(View.VISIBLE);
      isTopLastShow = false;
    }
    ivFilterFirst.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_top));
    ivFilterSecond.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_top));
  }

  //加载筛选Tag-----------------------------------------------------------------------------------

  private void initFilterTag() {
    filterTagList = new ArrayList<>();
    filterTagAdapter = new FilterTagAdapter() {
      // This runs each time a tag scrolls back into view, so the same tag can log several view
      // events.
      @Override
      public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        // The layout position can be outside the list, for example -1 or stale after the data
        // changes, so it is checked before indexing.
        if (position >= 0 && position < filterTagList.size()) {
          DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("product_list_page", "view", "collection_tag::" + filterTagList.get(position).getName(), "Dravetra_Event");
          TrackEventBuilder builder = new TrackEventBuilder()
              .withEventName("collection_quickfilter")
              .withEventAction("view")
              .withEventCategory("product_listing_page")
              .withEventParam("collection_seotitle", collectionurlname)
              .withEventParam("collectionid", collection_id)
              .withEventParam("collection_type", collection_type)
              .withEventParam("quickfilter_name", filterTagList.get(position).getName());
          // Test id and variant are added only for recommended collections (recommendFlag == 1)
          // while the site test is open.
          if (recommendFlag == 1 && checkAbSiteOpen()) {
            builder.withEventParam("abtest_id", mPresenter.getAbTestId());
            builder.withEventParam("abtest_variant", mPresenter.getAbTestVariant());
          }
          DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
        }
      }
    };
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
    mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    rvFilterTag.setLayoutManager(mLayoutManager);
    rvFilterTag.setAdapter(filterTagAdapter);
    filterTagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_name) {
          //点击前的选中状态
          boolean checked = filterTagList.get(position).isChecked();
          // Tags are single-select. Picking an unchecked tag clears every other tag first, and
          // clicking the checked tag only unchecks it, which can leave no tag selected.
          if (!checked) {
            for (int i = 0; i < filterTagList.size(); i++) {
              filterTagList.get(i).setChecked(false);
            }
            filterTagList.get(position).setChecked(true);
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_ProductList", "click", filterTagList.get(position).getName() + "_" + collection_id + "_" + collection_name, "Cusphe_Event");
          } else {
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("App_ProductList", "click", filterTagList.get(position).getName() + "_" + collection_id + "_" + collection_name + "_Cancel", "Dravetra_Event");
            filterTagList.get(position).setChecked(false);
          }
          // Pushes the new checked states to the tag row.
          filterTagAdapter.setNewData(filterTagList);
          //设置筛选请求参数
          ArrayList<CollectionFilterReqBean> tmpFilterList = new ArrayList<>();
          // The price range is rebuilt on every tag click. It stays empty unless a code 9999 group
          // has a checked entry, and only the first checked entry's begin and end are used.
          skcPriceAggre = new CollectionDetailResponse.SectionBean();
          // filterDialogList must already be loaded before a tag can be clicked. Code 9999 groups
          // go into the price range, and all others become condition entries.
          for (int i = 0; i < filterDialogList.size(); i++) {
            CollectionDetailResponse.FilterMapBean dataBean = filterDialogList.get(i);
            if (dataBean.getCode() == 9999) {
              for (int j = 0; j < dataBean.getList().size(); j++) {
                if (dataBean.getList().get(j).isChecked()) {
                  skcPriceAggre.setMinSkcPrice(dataBean.getList().get(j).getBegin());
                  skcPriceAggre.setMaxSkcPrice(dataBean.getList().get(j).getEnd());
                  break;
                }
              }
            } else {
              CollectionFilterReqBean requestBean = new CollectionFilterReqBean();
              int code = dataBean.getCode();
              requestBean.setConditionCode(code);
              //code 为 9 时存 name，其余存 value
              List<String> valueList = new ArrayList<>();
              for (int j = 0; j < dataBean.getList().size(); j++) {
                if (dataBean.getList().get(j).isChecked()) {
                  String value = code == 9 ?
                      dataBean.getList().get(j).getName() : dataBean.getList().get(j).getValue();
                  valueList.add(value);
                }
              }
              // Groups with nothing checked are left out of the request rather than sent with an
              // empty value list.
              if (valueList.size() != 0) {
                requestBean.setConditionValue(valueList);
                tmpFilterList.add(requestBean);
              }
            }
          }

          // At most one tag is checked at this point, so this adds at most one condition, built
          // from the tag's code and its name.
          if (filterTagList != null && filterTagList.size() > 0) {
            for (int i = 0; i < filterTagList.size(); i++) {
              CollectionDetailResponse.FilterTagsBean topTagBean = filterTagList.get(i);
              CollectionFilterReqBean requestBean = new CollectionFilterReqBean();
              requestBean.setConditionCode(topTagBean.getCode());
              List<String> valueList = new ArrayList<>();
              if (topTagBean.isChecked()) {
                valueList.add(topTagBean.getName());
              }
              if (valueList.size() != 0) {
                requestBean.setConditionValue(valueList);
                tmpFilterList.add(requestBean);
              }
            }
          }

          // The old conditions are replaced as a whole, not merged with the new ones.
          filterList = tmpFilterList;

          //请求数据
          mCurrentPage = 1;
          flTop.setVisibility(View.GONE);
          showDialogLoading();
          // The site test id and variant are sent only while checkAbSiteOpen() is true; otherwise
          // both are empty strings.
          mPresenter.requestCollectionList(categoryId, mCurrentPage, 14, sortType, filterList, skcPriceAggre, seoUrl, skcApp,
              checkAbSiteOpen() ? mPresenter.getAbSiteId() : "",
              checkAbSiteOpen() ? mPresenter.getAbSiteVariant() : "");
          // Uses the state from before the click, so the click event is tracked only when a tag is
          // selected, not when it is cancelled.
          if (!checked) {
            TrackEventBuilder builder = new TrackEventBuilder()
                .withEventName("collection_quickfilter")
                .withEventAction("click")
                .withEventCategory("product_listing_page")
                .withEventParam("collection_seotitle", collectionurlname)
                .withEventParam("collectionid", collection_id)
                .withEventParam("collection_type", collection_type)
                .withEventParam("quickfilter_name", filterTagList.get(position).getName());
            if (recommendFlag == 1 && checkAbSiteOpen()) {
              builder.withEventParam("abtest_id", mPresenter.getAbTestId());
              builder.withEventParam("abtest_variant", mPresenter.getAbTestVariant());
            }
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(builder);
          }
        }
      }
    });
  }

}
