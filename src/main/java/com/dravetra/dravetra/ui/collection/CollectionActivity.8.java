package com.dravetra.dravetra.ui.collection;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.bean.CollectionFilterReqBean;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.CollectionFilterSeekBar;
import com.dravetra.dravetra.core.widget.MyFlexboxLayoutManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.dravetra.dravetra.ui.home.HomeCollectionFilterWindowAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseAbsActivity<CollectionPresenter>
        implements CollectionContract.View {
    @BindView
    TextView tvSort;
    @BindView
    LinearLayout llSortLayout;
    @BindView
    ImageView ivSort;
    @BindView
    FontTextView tvSort2;
    @BindView
    LinearLayout llFilterItem;
    @BindView
    View viewFilterBg;
    @BindView
    LinearLayout llPrice;
    @BindView
    FontTextView tvReset;
    @BindView
    FontTextView tvApply;
    @BindView
    RecyclerView rvFilterItem;
    @BindView
    FontTextView tvFilterFirst;
    @BindView
    ImageView ivFilterFirst;
    @BindView
    FontTextView tvFilterSecond;
    @BindView
    ImageView ivFilterSecond;
    @BindView
    FrameLayout flTop;
    @BindView
    ImageView ivSort2;
    @BindView
    ImageView ivFilter;
    @BindView
    ImageView ivFilter2;
    @BindView
    FontTextView tvFilterNum;
    @BindView
    FontTextView tvFilterNum2;
    @BindView
    CollectionFilterSeekBar seekBar;

    private String categoryId;
    String collectionurlname;

    String collection_id;
    String collection_name;
    String collection_type;
    int recommendFlag;

    private int mCurrentPage = 1;
    private String sortType = "";
    //{"conditionCode":9,"conditionValue":["abc","xyz"]}
    private ArrayList<CollectionFilterReqBean> filterList = new ArrayList<>();
    private CollectionSortListAdapter mSortsAdapter;
    private long h = 60 * 60 * 1000;
    private long s = 1000;

    private int filterMapPosition = 0;
    private List<CollectionDetailResponse.FilterMapBean> filterDialogList;
    private CollectionDetailResponse.FilterMapBean firstMapBean;
    private CollectionDetailResponse.FilterMapBean secondMapBean;

    private CollectionDetailResponse.SectionBean skcPriceAggre;
    private List<CollectionDetailResponse.FilterTagsBean> filterTagList;

    private String seoUrl;
    private String skcApp;
    private boolean isTopLastShow = false;

    /**
     * Opens the filter panel for one group. Option toggles go to a copied list, and slider moves
     * go to a copied bean, so nothing reaches filterMapBean or the request until Apply is tapped.
     */
    private void showFilterPopupWindow(CollectionDetailResponse.FilterMapBean filterMapBean) {
        // Only one panel is open at a time. An open sort list is closed first, and its label stays
        // bold only while a sort option is selected.
        if(llSortLayout.getVisibility() == View.VISIBLE){
            if(mSortsAdapter.getSelectedPosition()>=0){
                tvSort.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
                tvSort2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
            }else{
                tvSort.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                tvSort2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
            }
            ivSort.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_top));
            ivSort2.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_top));
            isShowSortLayout(false);
        }
        // filterMapPosition picks which header tab opened the panel: 1 is the first group and 2 is
        // the second. Any other value leaves both headers' styling unchanged. The open tab gets
        // the down arrow.
        if(filterMapPosition==1){
            if(firstMapBean!=null)
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductList", "click",firstMapBean.getName()+"_"+
                        collection_id +"_" +collection_name,"Dravetra_Event");
            if(secondMapBean==null || secondMapBean.getList()==null) {
                tvFilterSecond.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
            }else {
                boolean isSelected = false;
                for (int i = 0; i < secondMapBean.getList().size(); i++) {
                    if (secondMapBean.getList().get(i).isChecked()) {
                        isSelected = true;
                        break;
                    }
                }
                if(isSelected) {
                    tvFilterSecond.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
                }else {
                    tvFilterSecond.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                }
            }
            tvFilterFirst.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
            tvFilterSecond.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
            ivFilterFirst.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_down));
            ivFilterSecond.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_top));
        }else if(filterMapPosition==2){
            if(secondMapBean!=null)
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductList", "click",secondMapBean.getName()+"_"+
                        collection_id +"_" +collection_name,"Dravetra_Event");
            if(firstMapBean==null || firstMapBean.getList()==null) {
                tvFilterFirst.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
            }else {
                boolean isSelected = false;
                for (int i = 0; i < firstMapBean.getList().size(); i++) {
                    if (firstMapBean.getList().get(i).isChecked()) {
                        isSelected = true;
                        break;
                    }
                }
                if(isSelected) {
                    tvFilterFirst.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
                }else {
                    tvFilterFirst.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                }
            }
            tvFilterFirst.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
            tvFilterSecond.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
            ivFilterSecond.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_down));
            ivFilterFirst.setImageDrawable(getResources().getDrawable(R.drawable.ic_collection_arrow_top));
        }

        // Each option is copied field by field, so checking or unchecking here changes only these
        // copies. Until Apply, the committed list in filterMapBean stays as it was.
        List<CollectionDetailResponse.FilterMapListBean> items = new ArrayList<>();
        for (int i = 0; i <filterMapBean.getList().size(); i++) {
            CollectionDetailResponse.FilterMapListBean itemsBean = new CollectionDetailResponse.FilterMapListBean();
            CollectionDetailResponse.FilterMapListBean filterMapListBean = filterMapBean.getList().get(i);
            itemsBean.setName(filterMapListBean.getName());
            itemsBean.setTitle(filterMapListBean.getTitle());
            itemsBean.setValue(filterMapListBean.getValue());
            itemsBean.setBegin(filterMapListBean.getBegin());
            itemsBean.setEnd(filterMapListBean.getEnd());
            itemsBean.setChecked(filterMapListBean.isChecked());
            items.add(itemsBean);
        }
        HomeCollectionFilterWindowAdapter filterAdapter = new HomeCollectionFilterWindowAdapter(this,items,filterMapBean.getCode());
        FlexboxLayoutManager mFlexboxLayoutManager = new MyFlexboxLayoutManager(this);
        //设置主轴排列方式
        mFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        // Options wrap onto new rows instead of scrolling sideways, and each row is left-aligned.
        mFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        mFlexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvFilterItem.setLayoutManager(mFlexboxLayoutManager);
        rvFilterItem.setAdapter(filterAdapter);
        //点击背景关闭
        viewFilterBg.setOnClickListener(this::onFilterBackgroundClick);
        filterAdapter.setItemClickListener(new HomeCollectionFilterWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a checked option unchecks it. The event label gets a "_Cancel" suffix so
                // unchecks can be told apart from checks.
                if (items.get(position).isChecked()) {
                    items.get(position).setChecked(false);
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductList", "click", filterMapBean.getName() + "_" +
                            items.get(position).getName()+"_"+collection_id+"_"+collection_name+"_Cancel", "Dravetra_Event");
                } else {
                    // Groups with code 9999 allow only one choice, so every other option is
                    // cleared before the tapped one is checked. All other groups allow multiple
                    // choices.
                    if (filterMapBean.getCode() == 9999){
                        for (int i = 0;i<items.size();i++){
                            items.get(i).setChecked(false);
                        }
                        items.get(position).setChecked(true);
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductList", "click", filterMapBean.getName() + "_" +
                                items.get(position).getName()+"_"+collection_id+"_"+collection_name, "Dravetra_Event");
                    }else {
                        items.get(position).setChecked(true);
                        DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductList", "click", filterMapBean.getName() + "_" +
                                items.get(position).getName()+"_"+collection_id+"_"+collection_name, "Dravetra_Event");
                    }
                }
                filterAdapter.notifyDataSetChanged();
            }
        });
        // This is a shallow copy. The price bounds are separate values, but setList shares
        // filterMapBean's list object. Slider changes land only in copyBean until Apply copies the
        // bounds back.
        CollectionDetailResponse.FilterMapBean copyBean = new CollectionDetailResponse.FilterMapBean();
        copyBean.setEndPrice(filterMapBean.getEndPrice());
        copyBean.setBeginPrice(filterMapBean.getBeginPrice());
        copyBean.setSection(filterMapBean.getSection());
        copyBean.setCode(filterMapBean.getCode());
        copyBean.setName(filterMapBean.getName());
        copyBean.setSort(filterMapBean.getSort());
        copyBean.setShow(filterMapBean.isShow());
        copyBean.setEnglishName(filterMapBean.getEnglishName());
        copyBean.setList(filterMapBean.getList());
        // Code 9999 is the price group. It shows the range slider instead of the option list.
        if(filterMapBean.getCode()==9999){
            rvFilterItem.setVisibility(View.GONE);
            llPrice.setVisibility(View.VISIBLE);

            seekBar.setCurrency(SiteLanguageUtil.getCurrentCurrencySymbol());
            // The ends are rounded outward to whole units so the bar covers every price. For
            // example, 12.40 to 58.10 becomes 12 to 59.
            seekBar.setMinValue(new BigDecimal(copyBean.getSection().getMinSkcPrice()).setScale(0, RoundingMode.DOWN));
            seekBar.setMaxValue(new BigDecimal(copyBean.getSection().getMaxSkcPrice()).setScale(0, RoundingMode.UP));
            // A null begin price means there is no lower bound, so the thumb sits at the far left
            // on the section minimum.
            if (copyBean.getBeginPrice() == null) {
                seekBar.setLeftProgress(0);
                seekBar.setLeftValue(new BigDecimal(copyBean.getSection().getMinSkcPrice()).setScale(0, RoundingMode.DOWN).intValue());
            } else {
                String minPriceStr = "" + new BigDecimal(copyBean.getSection().getMinSkcPrice()).setScale(0, RoundingMode.DOWN);
                String maxPriceStr = "" + new BigDecimal(copyBean.getSection().getMaxSkcPrice()).setScale(0, RoundingMode.UP);
                BigDecimal range = new BigDecimal(maxPriceStr).subtract(new BigDecimal(minPriceStr));
                BigDecimal priceOffset = new BigDecimal(copyBean.getBeginPrice()).subtract(new BigDecimal(minPriceStr));
                // The offset is turned into a percent of the rounded range. With min 12, max 59
                // and begin 30: 18 * 100 / 47 = 38.30, which gives 38.
                int progress = priceOffset.multiply(BigDecimal.valueOf(100)).divide(range, 2, RoundingMode.HALF_UP).intValue();
                // A saved begin price below the current section minimum would give a negative
                // percent, so it is pinned to 0.
                seekBar.setLeftProgress(progress < 0 ? 0 : progress);
                // The label shows the saved price with its fraction dropped. It is not derived
                // back from the percent.
                seekBar.setLeftValue(new BigDecimal(copyBean.getBeginPrice()).intValue());
            }
            // A null end price means there is no upper bound, so the thumb sits at 100 on the
            // section maximum.
            if (copyBean.getEndPrice() == null) {
                seekBar.setRightProgress(100);
                seekBar.setRightValue(new BigDecimal(copyBean.getSection().getMaxSkcPrice()).setScale(0, RoundingMode.UP).intValue());
            } else {
                String minPriceStr = "" + new BigDecimal(copyBean.getSection().getMinSkcPrice()).setScale(0, RoundingMode.DOWN);
                String maxPriceStr = "" + new BigDecimal(copyBean.getSection().getMaxSkcPrice()).setScale(0, RoundingMode.UP);
                BigDecimal range = new BigDecimal(maxPriceStr).subtract(new BigDecimal(minPriceStr));
                BigDecimal priceOffset = new BigDecimal(copyBean.getEndPrice()).subtract(new BigDecimal(minPriceStr));
                int progress = priceOffset.multiply(BigDecimal.valueOf(100)).divide(range, 2, RoundingMode.HALF_UP).intValue();
                // A saved end price above the current section maximum would go past 100, so it is
                // pinned there.
                seekBar.setRightProgress(progress > 100 ? 100 : progress);
                seekBar.setRightValue(new BigDecimal(copyBean.getEndPrice()).intValue());
            }

            seekBar.setOnSeekBarChangeListener(new CollectionFilterSeekBar.OnSeekBarChangeListener() {
                @Override
                public void onRangeChanged(int leftValue, int rightValue) {
                    String minPriceStr = "" + new BigDecimal(copyBean.getSection().getMinSkcPrice()).setScale(0, RoundingMode.DOWN);
                    String maxPriceStr = "" + new BigDecimal(copyBean.getSection().getMaxSkcPrice()).setScale(0, RoundingMode.UP);
                    BigDecimal range = new BigDecimal(maxPriceStr).subtract(new BigDecimal(minPriceStr));
                    // This treats the reported values as percents of the range and maps them back
                    // to prices. With min 12 and range 47, a value of 38 gives 38 * 47 / 100 =
                    // 17.86, which rounds to 18, so the price is 30.
                    BigDecimal leftPrice = new BigDecimal(leftValue).multiply(range).divide(new BigDecimal(100), 0, RoundingMode.HALF_UP).add(new BigDecimal(minPriceStr));
                    // Any slider move sets both bounds, even if only one thumb was dragged.
                    copyBean.setBeginPrice(leftPrice.intValue());
                    BigDecimal rightPrice = new BigDecimal(rightValue).multiply(range).divide(new BigDecimal(100), 0, RoundingMode.HALF_UP).add(new BigDecimal(minPriceStr));
                    copyBean.setEndPrice(rightPrice.intValue());
                }
            });
        }else {
            rvFilterItem.setVisibility(View.VISIBLE);
            llPrice.setVisibility(View.GONE);
        }

        // Reset changes only the open panel's working state. The request is not re-run until
        // Apply.
        tvReset.setOnClickListener(view -> {
            if (copyBean.getCode() == 9999){
                // Null bounds mean "no price limit", which lets Apply skip the price range
                // entirely.
                copyBean.setBeginPrice(null);
                copyBean.setEndPrice(null);
                seekBar.setRightProgress(100);
                seekBar.setRightValue(new BigDecimal(copyBean.getSection().getMaxSkcPrice()).setScale(0, RoundingMode.UP).intValue());
                seekBar.setLeftProgress(0);
                seekBar.setLeftValue(new BigDecimal(copyBean.getSection().getMinSkcPrice()).setScale(0, RoundingMode.DOWN).intValue());
            }else {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isChecked())
                        items.get(i).setChecked(false);
                }
                filterAdapter.notifyDataSetChanged();
                // The header typefaces are recomputed from firstMapBean and secondMapBean. Those
                // still hold the applied selection, because the items cleared above are copies.
                boolean isSelected = false;
                if(firstMapBean==null || firstMapBean.getList()==null) {
                    tvFilterFirst.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                }else {
                    for (int i = 0; i < firstMapBean.getList().size(); i++) {
                        if (firstMapBean.getList().get(i).isChecked()) {
                            isSelected = true;
                            break;
                        }
                    }
                    if(isSelected) {
                        tvFilterFirst.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
                    }else {
                        tvFilterFirst.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                    }
                }

                isSelected = false;
                if(secondMapBean==null || secondMapBean.getList()==null) {
                    tvFilterSecond.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                }else {
                    for (int i = 0; i < secondMapBean.getList().size(); i++) {
                        if (secondMapBean.getList().get(i).isChecked()) {
                            isSelected = true;
                            break;
                        }
                    }
                    if(isSelected) {
                        tvFilterSecond.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
                    }else {
                        tvFilterSecond.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                    }
                }
                DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductList", "Reset", "Reset_collection", "Dravetra_Event");
                TrackEventBuilder analysisBuilder = new TrackEventBuilder().withEventName("collection_priority_filter_reset")
                        .withEventAction("click")
                        .withEventCategory("product_listing_page")
                        .withEventParam("collection_seotitle", collectionurlname)
                        .withEventParam("collectionid", collection_id)
                        .withEventParam("collection_type", collection_type);
                // A/B test fields are attached only for recommended collections (recommendFlag 1)
                // on sites where the A/B switch is on.
                if(recommendFlag==1 && checkAbSiteOpen()){
                    analysisBuilder.withEventParam("abtest_id", mPresenter.getCachedNameA());
                    analysisBuilder.withEventParam("abtest_variant", mPresenter.getCachedNameC());
                }
                DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(analysisBuilder);
            }
        });

        // Apply commits the working copies, rebuilds the full condition list from every group, and
        // reloads from page 1.
        tvApply.setOnClickListener(view -> {
            hideFilterMapLayout();
            // This replaces the group's list with the edited copies, so the edits become the
            // applied selection.
            filterMapBean.setList(items);
            if (copyBean.getCode() == 9999){
                filterMapBean.setBeginPrice(copyBean.getBeginPrice());
                filterMapBean.setEndPrice(copyBean.getEndPrice());
            }

            // filterDialogList is what the request is built from. Every entry with a matching code
            // gets the new list, and the price entry gets the new bounds.
            for (int i=0;i<filterDialogList.size();i++) {
                if (filterDialogList.get(i).getCode() == filterMapBean.getCode()) {
                    ((CollectionDetailResponse.FilterMapBean) filterDialogList.get(i)).setList(items);
                }
                if (filterDialogList.get(i).getCode() == 9999 && copyBean.getCode() == 9999){
                    ((CollectionDetailResponse.FilterMapBean) filterDialogList.get(i)).setBeginPrice(copyBean.getBeginPrice());
                    ((CollectionDetailResponse.FilterMapBean) filterDialogList.get(i)).setEndPrice(copyBean.getEndPrice());
                }
            }
            ArrayList<CollectionFilterReqBean> filterListTemp = new ArrayList<>();
            // The price range is rebuilt on every Apply. It stays empty when neither bound is set,
            // so no price limit is sent.
            skcPriceAggre = new CollectionDetailResponse.SectionBean();
            //生成过滤条件
            int filterCount = 0;
            for (int i=0;i<filterDialogList.size();i++){
                CollectionDetailResponse.FilterMapBean filterDialogBean =
                        (CollectionDetailResponse.FilterMapBean) filterDialogList.get(i);
                if(filterDialogBean.getCode()==9999){
                    if(filterDialogBean.getBeginPrice()!=null || filterDialogBean.getEndPrice()!=null){
                        // If only one bound was chosen, the other side falls back to the section's
                        // own limit string. That way the range always has both ends.
                        skcPriceAggre.setMinSkcPrice(filterDialogBean.getBeginPrice()==null?
                                filterDialogBean.getSection().getMinSkcPrice():
                                filterDialogBean.getBeginPrice()+"");
                        skcPriceAggre.setMaxSkcPrice(filterDialogBean.getEndPrice()==null?
                                filterDialogBean.getSection().getMaxSkcPrice():
                                filterDialogBean.getEndPrice()+"");
                    }
                }else {
                    CollectionFilterReqBean filterBean = new CollectionFilterReqBean();
                    int filterCode = filterDialogBean.getCode();
                    filterBean.setConditionCode(filterCode);
                    List<String> filterValue = new ArrayList<>();
                    for (int j=0;j<filterDialogBean.getList().size();j++){
                        CollectionDetailResponse.FilterMapListBean filterDialogListBean =
                                (CollectionDetailResponse.FilterMapListBean) filterDialogBean.getList().get(j);
                        if(filterDialogListBean.isChecked()){
                            // The badge count includes checked options from non-price groups only.
                            // A price range or tag filter alone leaves the count at 0 and the
                            // plain filter icon showing.
                            filterCount++;
                            // Condition code 9 sends option names, while every other code sends
                            // option values.
                            filterValue.add(filterCode==9?filterDialogListBean.getName():filterDialogListBean.getValue());
                        }
                    }
                    // A group with nothing checked adds no condition at all, rather than an empty
                    // one.
                    if(filterValue.size()!=0) {
                        filterBean.setConditionValue(filterValue);
                        filterListTemp.add(filterBean);
                    }
                }
            }
            // Each checked tag becomes its own condition carrying just its name. Unchecked tags
            // are left out.
            if(filterTagList!=null)
                for (int i=0;i<filterTagList.size();i++){
                    CollectionDetailResponse.FilterTagsBean filterSearchTagsBean = filterTagList.get(i);
                    CollectionFilterReqBean filterBean = new CollectionFilterReqBean();
                    filterBean.setConditionCode(filterSearchTagsBean.getCode());
                    List<String> filterValue = new ArrayList<>();
                    if(filterSearchTagsBean.isChecked()){
                        filterValue.add(filterSearchTagsBean.getName());
                    }
                    if(filterValue.size()!=0) {
                        filterBean.setConditionValue(filterValue);
                        filterListTemp.add(filterBean);
                    }
                }
            // The new list replaces the old one outright, so conditions from groups that are now
            // empty are dropped.
            this.filterList = filterListTemp;
            if(filterCount==0){
                ivFilter.setVisibility(View.VISIBLE);
                ivFilter2.setVisibility(View.VISIBLE);
                tvFilterNum.setVisibility(View.GONE);
                tvFilterNum2.setVisibility(View.GONE);
            }else {
                ivFilter.setVisibility(View.GONE);
                ivFilter2.setVisibility(View.GONE);
                tvFilterNum.setVisibility(View.VISIBLE);
                tvFilterNum2.setVisibility(View.VISIBLE);
                tvFilterNum.setText(filterCount+"");
                tvFilterNum2.setText(filterCount+"");
            }
            // Changed filters make earlier pages stale, so loading restarts at page 1 with 14
            // items per page.
            mCurrentPage = 1;
            flTop.setVisibility(View.GONE);
            showDialogLoading();
            // When the A/B site switch is off, empty strings go in place of the cached A/B values.
            mPresenter.getCollectionProducts(categoryId, mCurrentPage, 14, sortType,
                    filterList, skcPriceAggre, seoUrl, skcApp, checkAbSiteOpen()?mPresenter.getCachedNameB():"",
                    checkAbSiteOpen()?mPresenter.getCachedNameD():"");

            // Each header is bold only while its group has at least one checked option after this
            // Apply.
            boolean isSelected = false;
            if(firstMapBean==null || firstMapBean.getList()==null) {
                tvFilterFirst.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
            }else {
                for (int i = 0; i < firstMapBean.getList().size(); i++) {
                    if (firstMapBean.getList().get(i).isChecked()) {
                        isSelected = true;
                        break;
                    }
                }
                if(isSelected) {
                    tvFilterFirst.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
                }else {
                    tvFilterFirst.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                }
            }

            isSelected = false;
            if(secondMapBean==null || secondMapBean.getList()==null) {
                tvFilterSecond.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
            }else {
                for (int i = 0; i < secondMapBean.getList().size(); i++) {
                    if (secondMapBean.getList().get(i).isChecked()) {
                        isSelected = true;
                        break;
                    }
                }
                if(isSelected) {
                    tvFilterSecond.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Bold.otf"));
                }else {
                    tvFilterSecond.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Satoshi-Medium.otf"));
                }
            }

            // The Firebase event is named after the group whose panel was applied, even though
            // every group's selection is sent.
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logCategoryEventDefault("App_ProductList", "Apply", filterMapBean.getName() + "_" +
                    collection_id+"_"+ collection_name+"_Apply", "Dravetra_Event");

            TrackEventBuilder analysisBuilder = new TrackEventBuilder().withEventName("collection_priority_filter_done")
                    .withEventAction("click")
                    .withEventCategory("product_listing_page")
                    .withEventParam("collection_seotitle", collectionurlname)
                    .withEventParam("collectionid", collection_id)
                    .withEventParam("collection_type", collection_type);
            if(recommendFlag==1 && checkAbSiteOpen()){
                analysisBuilder.withEventParam("abtest_id", mPresenter.getCachedNameA());
                analysisBuilder.withEventParam("abtest_variant", mPresenter.getCachedNameC());
            }
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(analysisBuilder);
        });
        // The panel is shown only after all its listeners are in place.
        llFilterItem.setVisibility(View.VISIBLE);
        // This records that flTop was showing before the panel hid it. isTopLastShow is set only
        // in that case.
        if(flTop.getVisibility()==View.VISIBLE) {
            isTopLastShow = true;
            flTop.setVisibility(View.GONE);
        }
    }
}
