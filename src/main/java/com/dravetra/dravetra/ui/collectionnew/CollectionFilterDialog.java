/*
 * Lets the user pick product list filters in a dialog that fills the window. The filter groups
 * arrive as a JSON string in the arguments. They are parsed with Gson and copied into filterMaps,
 * which CollectionNewFilterAdapter displays and which the click callbacks change in place. After
 * each change, applyFilter builds request beans from the checked options and a price section from
 * the group with code 9999, then passes them with a selection count to OnApplyListener. The reset
 * and apply buttons accept one tap per 500 ms. OnPictureClickListener receives text tags that
 * describe the option or price range just picked.
 */
package com.dravetra.dravetra.ui.collectionnew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.bean.CollectionDetailResponse;
import com.dravetra.dravetra.core.bean.CollectionFilterReqBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.collection.CollectionFilterItemPictureAdapter;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CollectionFilterDialog extends BaseDialogFragment {
    private FontTextView resetView;
    private FontTextView applyView;
    private FontTextView titleView;
    private FontTextView numView;
    private FontTextView numTipView;
    private RecyclerView filterRecycler;
    private ImageView closeImage;
    private View bgView;
    private View statusView;

    private CollectionNewFilterAdapter filterAdapter;
    /**
     * Working copy of the filter groups, filled by setFilterData and created in initComponent.
     * reset checks it for null, but applyFilter assumes it already exists.
     */
    private List filterMaps;
    private OnPictureClickListener pictureClickListener;
    private OnApplyListener applyListener;
    /**
     * Result count text for numView. initComponent also reads it when the views are built, so a
     * value set before that still appears.
     */
    private String num;
    /**
     * Stored in onAttach and later used for the status bar height and the layout manager.
     */
    private Context context;


    private void onBackgroundClick(View view) {
        this.dismiss();
    }

    private void onCloseClick(View view) {
        this.dismiss();
    }

    /**
     * The string is stored under filterListStr, and initComponent parses it as a JSON list of
     * FilterMapBean, so it must be that JSON rather than a count.
     */
    public static CollectionFilterDialog newInstance(String numStr) {
        CollectionFilterDialog newInstance = new CollectionFilterDialog();
        Bundle bundle = new Bundle();
        bundle.putString("filterListStr", numStr);
        newInstance.setArguments(bundle);
        return newInstance;
    }

    /**
     * Clears both price bounds and every checked flag in every group, redraws, sends dismiss(0),
     * then runs applyFilter. The listener therefore receives an empty request list, a blank
     * section and a count of 0.
     */
    private void reset() {
        // Returning here skips the listener calls entirely, so resetting an empty filter list
        // notifies no one.
        if (filterMaps == null || filterMaps.size() == 0) {
            return;
        }
        for (int i = 0; i < filterMaps.size(); i++) {
            ((CollectionDetailResponse.FilterMapBean) filterMaps.get(i)).setBeginPrice(null);
            ((CollectionDetailResponse.FilterMapBean) filterMaps.get(i)).setEndPrice(null);
            for (int j = 0; j < ((CollectionDetailResponse.FilterMapBean) filterMaps.get(i)).getList().size(); j++) {
                ((CollectionDetailResponse.FilterMapBean) filterMaps.get(i)).getList().get(j).setChecked(false);
            }
        }
        filterAdapter.notifyDataSetChanged();
        if (applyListener != null) {
            applyListener.dismiss(0);
        }

        applyFilter();


        DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent(
                "product_list_page",
                "product_list_filter",
                "reset",
                "Dravetra_Event"
        );

    }

    /**
     * Counts one for each checked option, plus one for a price group with either bound set.
     * Example: two colors checked and a begin price of 20 with no end price give size 3; the
     * section min becomes "20" and the max falls back to the group's section max.
     */
    private void applyFilter() {
        List<CollectionFilterReqBean> list = new ArrayList<>();
        CollectionDetailResponse.SectionBean section = new CollectionDetailResponse.SectionBean();
        int size = 0;
        for (int i = 0; i < filterMaps.size(); i++) {
            // code 9999 is the price range filter
            if (((CollectionDetailResponse.FilterMapBean) filterMaps.get(i)).getCode() == 9999) {
                // In this branch a missing bound is taken from the group's own section limit, so
                // the section gets both ends once either is set. When neither bound is set, the
                // section stays blank and size is unchanged.
                if (((CollectionDetailResponse.FilterMapBean) filterMaps.get(i)).getBeginPrice() != null || ((CollectionDetailResponse.FilterMapBean) filterMaps.get(i)).getEndPrice() != null) {
                    size++;
                    section.setMinSkcPrice(((CollectionDetailResponse.FilterMapBean) filterMaps.get(i)).getBeginPrice() == null ? ((CollectionDetailResponse.FilterMapBean) filterMaps.get(i)).getSection().getMinSkcPrice() : "" + ((CollectionDetailResponse.FilterMapBean) filterMaps.get(i)).getBeginPrice());
                    section.setMaxSkcPrice(((CollectionDetailResponse.FilterMapBean) filterMaps.get(i)).getEndPrice() == null ? ((CollectionDetailResponse.FilterMapBean) filterMaps.get(i)).getSection().getMaxSkcPrice() : "" + ((CollectionDetailResponse.FilterMapBean) filterMaps.get(i)).getEndPrice());
                }
            } else {
                CollectionFilterReqBean reqBean = new CollectionFilterReqBean();
                int conditionCode = ((CollectionDetailResponse.FilterMapBean) filterMaps.get(i)).getCode();
                reqBean.setConditionCode(conditionCode);
                List<String> conditionValue = new ArrayList<>();
                int j = 0;
                while (j < ((CollectionDetailResponse.FilterMapBean) filterMaps.get(i)).getList().size()) {
                    CollectionDetailResponse.FilterMapListBean filterMapListBean = ((CollectionDetailResponse.FilterMapBean) filterMaps.get(i)).getList().get(j);
                    if (filterMapListBean.isChecked()) {
                        size++;
                        // For codes 9, 14 and 13 the option's name is sent as the value; every
                        // other code sends the option's value field.
                        if (conditionCode == 9 || conditionCode == 14 || conditionCode == 13) {
                            conditionValue.add(filterMapListBean.getName());
                        } else {
                            conditionValue.add(filterMapListBean.getValue());
                        }
                    }
                    j++;
                }
                // Groups with nothing checked are left out, so every bean in the list carries at
                // least one value.
                if (conditionValue.size() != 0) {
                    reqBean.setConditionValue(conditionValue);
                    list.add(reqBean);
                }
            }
        }
        if (applyListener != null) {
            // filterMaps itself is passed, so the listener holds the same objects this dialog
            // keeps changing.
            applyListener.onApply(filterMaps, list, section, size);
        }
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_collection_filer;
    }

    @Override
    protected int setStyle() {
        return R.style.BottomDialogTheme;
    }

    /**
     * Copies every group and option into new beans rather than keeping the parsed ones, and only
     * the first two groups start expanded. A null input leaves filterMaps empty and skips
     * setNewData, so the adapter is not given the list.
     */
    private void setFilterData(List<CollectionDetailResponse.FilterMapBean> m) {
        filterMaps.clear();
        if (m == null) {
            return;
        }
        for (int i = 0; i < m.size(); i++) {
            CollectionDetailResponse.FilterMapBean map = new CollectionDetailResponse.FilterMapBean();
            CollectionDetailResponse.FilterMapBean o = m.get(i);
            if (i < 2) {
                map.setShow(true);
            } else {
                map.setShow(false);
            }
            map.setCode(o.getCode());
            map.setEnglishName(o.getEnglishName());
            map.setName(o.getName());
            map.setSection(o.getSection());
            map.setSort(o.getSort());
            map.setBeginPrice(o.getBeginPrice());
            map.setEndPrice(o.getEndPrice());
            List<CollectionDetailResponse.FilterMapListBean> list = new ArrayList<>();
            for (int j = 0; j < o.getList().size(); j++) {
                CollectionDetailResponse.FilterMapListBean listBeanO = o.getList().get(j);
                CollectionDetailResponse.FilterMapListBean listBean = new CollectionDetailResponse.FilterMapListBean();
                listBean.setTitle(listBeanO.getTitle());
                listBean.setName(listBeanO.getName());
                listBean.setValue(listBeanO.getValue());
                listBean.setBegin(listBeanO.getBegin());
                listBean.setEnd(listBeanO.getEnd());
                listBean.setChecked(listBeanO.isChecked());
                list.add(listBean);
            }
            map.setList(list);
            filterMaps.add(map);
        }
        filterAdapter.setNewData(filterMaps);
    }

    public void setNum(String num) {
        this.num = num;
        // Before initComponent has found the views, the value only waits in num and is shown
        // later.
        if (numView != null && numTipView != null) {
            numView.setText(num);
            // An empty value or one at most 1 uses the singular key: "1" gives
            // collection_detail_item and "3" gives collection_detail_items. A non-empty value that
            // is not an integer makes parseInt throw NumberFormatException.
            if (TextUtils.isEmpty(this.num) || Integer.parseInt(this.num) <= 1) {
                numTipView.setKeyText("collection_detail_item");
            } else {
                numTipView.setKeyText("collection_detail_items");
            }
        }
    }

    public void setOnApplyListener(OnApplyListener onApplyListener) {
        applyListener = onApplyListener;
    }

    public void setOnPictureClickListener(OnPictureClickListener onPictureClickListener) {
        pictureClickListener = onPictureClickListener;
    }

    /**
     * Casts the context to Activity, so the dialog must be attached to an activity. When
     * peekDecorView returns null, nothing is hidden.
     */
    protected void hiddenKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = ((Activity) getContext()).getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void initComponent(View root, Bundle savedInstanceState) {
        bgView  = root.findViewById(R.id.view_bg);
        numTipView  = root.findViewById(R.id.tv_num_tip);
         statusView = root.findViewById(R.id.view_status);
         closeImage = root.findViewById(R.id.iv_close);
         titleView = root.findViewById(R.id.tv_title);
         filterRecycler = root.findViewById(R.id.rv_filter);
         numView = root.findViewById(R.id.tv_num);
         resetView = root.findViewById(R.id.tv_reset);
         applyView = root.findViewById(R.id.tv_apply);

        // Sizes the status spacer to the status bar height, because onViewCreated makes the status
        // bar transparent.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusView.getLayoutParams();
        layoutParams.height = DensityUtil.getStatusBarHeight(context);
        filterMaps = new ArrayList<>();
        // filterMaps is created before this check. Without arguments, the method returns before
        // the adapter, the data and every click handler are set, including close and reset.
        if (getArguments() == null) {
            return;
        }
        filterAdapter = new CollectionNewFilterAdapter();
        filterRecycler.setLayoutManager(new LinearLayoutManager(context));
        filterRecycler.setAdapter(filterAdapter);
        numView.setText(num);
        if (TextUtils.isEmpty(num) || Integer.parseInt(num) <= 1) {
            numTipView.setKeyText("collection_detail_item");
        } else {
            numTipView.setKeyText("collection_detail_items");
        }
        // The TypeToken is Guava's; its getType supplies the generic List<FilterMapBean> type that
        // Gson needs to build the list.
        String filterStr = getArguments().getString("filterListStr");
        setFilterData(new Gson().fromJson(filterStr, new TypeToken<List<CollectionDetailResponse.FilterMapBean>>() {
        }.getType()));

        filterAdapter.setOnItemClickListener(new CollectionNewFilterAdapter.OnItemClickListener() {
            @Override
            public void onPictureFilterClick(String key,CollectionDetailResponse.FilterMapListBean item, int itemPos, int pos, CollectionFilterItemPictureAdapter adapter, int code) {
                // A position past the group's option count is ignored.
                if (pos >= ((CollectionDetailResponse.FilterMapBean) filterMaps.get(itemPos)).getList().size()) {
                    return;
                } else {
                    // Picture options act as a single choice. Picking an unchecked option first
                    // clears every option in that group's adapter; tapping the checked one only
                    // unchecks it. Only a new pick is reported to the picture listener, as
                    // "key:name".
                    if (!item.isChecked()) {
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            adapter.getData().get(i).setChecked(false);
                        }
                        item.setChecked(!item.isChecked());
                        // Rebinds every row of that group with the "picture" payload.
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "picture");
                        if (pictureClickListener != null) {
                            pictureClickListener.onPictureClick(key + ":" + item.getName());
                        }
                    } else {
                        item.setChecked(!item.isChecked());
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "picture");
                    }
                    applyFilter();

                    DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent(
                            "product_list_page",
                            "product_list_filter",
                            (((CollectionDetailResponse.FilterMapBean) filterMaps.get(itemPos)).getName() + "::" + item.getName()) ,
                            "Dravetra_Event"
                    );
                }
            }

            @Override
            public void onNewFilterClick(String key, CollectionDetailResponse.FilterMapListBean item, int itemPos, int pos, CollectionFilterItemNewAdapter adapter, int code) {
                if (pos >= ((CollectionDetailResponse.FilterMapBean) filterMaps.get(itemPos)).getList().size()) {
                    return;
                }
                // In the price group (code 9999), a tap while either bound is set clears both
                // bounds and leaves the option's checked flag as it was.
                if (code == 9999 && (((CollectionDetailResponse.FilterMapBean) filterMaps.get(itemPos)).getBeginPrice() != null
                        || ((CollectionDetailResponse.FilterMapBean) filterMaps.get(itemPos)).getEndPrice() != null)) {
                    ((CollectionDetailResponse.FilterMapBean) filterMaps.get(itemPos)).setBeginPrice(null);
                    ((CollectionDetailResponse.FilterMapBean) filterMaps.get(itemPos)).setEndPrice(null);
                    adapter.notifyDataSetChanged();
                } else {
                    // Other groups toggle freely, so several options per group can be checked.
                    // Only turning an option on is reported to the picture listener.
                    item.setChecked(!item.isChecked());
                    adapter.notifyDataSetChanged();

                    if (item.isChecked()){
                        if (pictureClickListener != null) {
                            pictureClickListener.onPictureClick(key + ":" + item.getName());
                        }
                    }
                }

                applyFilter();

                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent(
                        "product_list_page",
                        "product_list_filter",
                        ((CollectionDetailResponse.FilterMapBean) filterMaps.get(itemPos)).getName() + "::" + item.getName(),
                        "Dravetra_Event"
                );
            }

            @Override
            public void onTouchEnd() {
                String max = "";
                String min = "";
                for (int i = 0; i < filterMaps.size(); i++) {
                    if (((CollectionDetailResponse.FilterMapBean) filterMaps.get(i)).getCode() == 9999 && (((CollectionDetailResponse.FilterMapBean) filterMaps.get(i)).getBeginPrice() != null || ((CollectionDetailResponse.FilterMapBean) filterMaps.get(i)).getEndPrice() != null)) {
                        if (((CollectionDetailResponse.FilterMapBean) filterMaps.get(i)).getBeginPrice() == null) {
                            min = ((CollectionDetailResponse.FilterMapBean) filterMaps.get(i)).getSection().getMinSkcPrice();
                        } else {
                            min = "" + ((CollectionDetailResponse.FilterMapBean) filterMaps.get(i)).getBeginPrice();
                        }
                        if (((CollectionDetailResponse.FilterMapBean) filterMaps.get(i)).getEndPrice() == null) {
                            max = ((CollectionDetailResponse.FilterMapBean) filterMaps.get(i)).getSection().getMaxSkcPrice();
                        } else {
                            max = "" + ((CollectionDetailResponse.FilterMapBean) filterMaps.get(i)).getEndPrice();
                        }
                        break;
                    }
                }
                if (pictureClickListener != null) {
                    pictureClickListener.onPictureClick("price:" + min + "-" + max);
                }
                applyFilter();
            }
        });
        filterAdapter.setOnItemChildClickListener(
                new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Stops a position that is no longer in the adapter's data from reaching
                        // getItem.
                        if (position >= adapter.getItemCount()) {
                            return;
                        }
                        CollectionDetailResponse.FilterMapBean filterItem = (CollectionDetailResponse.FilterMapBean) adapter.getItem(position);
                        if (filterItem == null) {
                            return;
                        }
                        // Only the ll_type header toggles the group's expanded flag; other child
                        // ids do nothing here.
                        if (view.getId() == R.id.ll_type) {
                            filterItem.setShow(!filterItem.isShow());
                            filterAdapter.notifyDataSetChanged();
                            DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent(
                                    "App_ProductListPage_Filter",
                                    "Click",
                                    "FilterPopUp_"+filterItem.getName(),
                                    "Dravetra_Event"
                            );

                        }
                    }
                }
        );
        bgView.setOnClickListener(view -> onBackgroundClick(view));
        closeImage.setOnClickListener(view -> onCloseClick(view));
        // throttleFirst drops further taps for 500 ms after one is taken, so a double tap resets
        // only once.
        RxView.clicks(resetView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                reset();
            }
        });
        // Apply sends no filter data itself, since applyFilter already ran after each change. The
        // listener gets dismiss(1) here, against dismiss(0) from reset.
        RxView.clicks(applyView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {

                if (applyListener != null) {
                    applyListener.dismiss(1);
                }

                DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent(
                        "product_list_page",
                        "product_list_filter",
                        "view",
                        "Dravetra_Event"
                );

                hiddenKeyboard();
                dismiss();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // setCancelable(false) also stops the back key from cancelling the dialog.
            dialog.setCancelable(false);
            if (getActivity() != null && dialog.getWindow() != null) {
                // -1 is MATCH_PARENT, so the window fills the screen in both directions.
                dialog.getWindow().setLayout(-1, -1);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes the status bar transparent with dark icons; the status spacer sized in
        // initComponent offsets the content below it.
        ImmersionBar.with(this).transparentBar().statusBarAlpha(0.0f).statusBarDarkFont(true).init();
    }

    public interface OnApplyListener {
        /**
         * In order: the dialog's live filter groups, the request beans, the price section and the
         * selection count, as built by applyFilter.
         */
        void onApply(List<CollectionDetailResponse.FilterMapBean> list, List<CollectionFilterReqBean> list2, CollectionDetailResponse.SectionBean sectionBean, int i);

        /**
         * Called with 0 from reset and with 1 from the apply button.
         */
        void dismiss(int type);
    }

    public interface OnPictureClickListener {
        /**
         * Receives tags such as "key:name" for a picked option or "price:min-max" from the price
         * callback.
         */
        void onPictureClick(String filterTag);
    }
}
