/*
 * Shows a bottom-anchored picker for a country, state or city, chosen by the type argument. It
 * offers a grouped list with a letter side bar, and a search list that replaces that list while
 * the soft keyboard is open. setCountries splits the country list into a common group and letter
 * groups, and records each group's row count in sideBarHeights; the side bar listener turns those
 * counts into a scroll offset. Typing filters the grouped data into the search lists, and a global
 * layout listener on the activity's decor view measures the visible frame to switch between the
 * two views. Selections from either list go to the OnItemClickListener passed to newInstance.
 */
package com.dravetra.dravetra.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.bean.AddressHeightBean;
import com.dravetra.dravetra.core.bean.CityBean;
import com.dravetra.dravetra.core.bean.CityGroupBean;
import com.dravetra.dravetra.core.bean.CountryBean;
import com.dravetra.dravetra.core.bean.CountryGroupBean;
import com.dravetra.dravetra.core.bean.StateBean;
import com.dravetra.dravetra.core.bean.StateGroupBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.SideBarLayout;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.yanzhenjie.recyclerview.widget.StickyNestedScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Holds one set of grouped data, adapter and search results for each kind; only the set that
 * matches type gets adapters in initComponent.
 */
public class LoginIndexesDialog extends BaseDialogFragment {

    /**
     * Read from the arguments with a default of 1 when the key is missing: 1 and 4 pick countries,
     * 2 picks states, and any other value picks cities.
     */
    private int type;
    private OnItemClickListener itemClickListener;


    private LinearLayout contentLayout;
    private View backgroundView;
    private RelativeLayout closeLayout;
    private StickyNestedScrollView searchScrollView;
    private StickyNestedScrollView recycleScrollView;
    private EditText searchEditText;
    private TextView titleView;
    private RelativeLayout mainLayout;
    private TextView cancelView;
    private RecyclerView listRecyclerView;
    private RecyclerView searchRecyclerView;
    private SideBarLayout sideBarLayout;
    /**
     * In type 4, a non-empty value is compared with each country id to find the preselected name;
     * when it is empty, selectId is matched as an area code instead.
     */
    private String phoneCountryId;


    private ChooseCountyGroupAdapter countyAdapter;
    /**
     * After setCountries, index 0 is the common group with an empty letter name, and later groups
     * follow in sorted letter order.
     */
    private List countryGroups = new ArrayList();
    private SearchCountyAdapter searchCountyAdapter;
    /**
     * Filled by the search watcher with new group beans that hold only the matching children; it
     * is cleared on every text change.
     */
    private List searchCountryGroups = new ArrayList();

    private ChooseStateGroupAdapter stateAdapter;
    private List stateGroups = new ArrayList();
    private SearchStateAdapter searchStateAdapter;
    private List searchStateGroups = new ArrayList();

    private ChooseCityGroupAdapter cityAdapter;
    private List cityGroups = new ArrayList();
    private SearchCityAdapter searchCityAdapter;
    private List searchCityGroups = new ArrayList();

    /**
     * Sorted first letters of the lettered groups, without the common group; initComponent gives
     * this same instance to the side bar.
     */
    private ArrayList letters = new ArrayList();

    /**
     * One entry per country group, in the same order as countryGroups: the group's letter (empty
     * for the common group) and its row count, used to compute scroll offsets.
     */
    private List<AddressHeightBean> sideBarHeights = new ArrayList<>();
    /**
     * Overwritten from the arguments in initComponent, where a missing key gives null.
     */
    private String selectId = "";

    /**
     * Kept so that onDestroyView can remove the listener from the same view tree it was added to.
     */
    private View keyboardDecorView;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;


    /**
     * Connects the side bar and the sticky scroll view in both directions: tapping a letter
     * scrolls the list, and a header becoming sticky or unsticky passes a letter to the side bar.
     * It must run after sideBarLayout and recycleScrollView have been found.
     */
    private void setupIndexScroll() {
        sideBarLayout.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onLetterSelected(String letter) {
                // 匹配当前LETTER的位置
                int offsets = 0;
                int current = 0;
                // Finds the first group whose letter, upper-cased, starts with the tapped letter;
                // the common group is skipped because its letter is empty. With no match, current
                // stays 0 and the list scrolls to the top.
                for (int i = 0; i < sideBarHeights.size(); i++) {
                    if (!TextUtils.isEmpty(sideBarHeights.get(i).getLetter()) && TextUtils.equals(sideBarHeights.get(i).getLetter().substring(0, 1).toUpperCase(), letter)) {
                        current = i;
                        break;
                    }
                }
                // Adds up the dp height of every group before the match, at 44dp per row plus one
                // 44dp header per lettered group. Example: entries [common 8, A 3, B 5] with B
                // tapped give 8*44 + (3*44+44) = 352 + 176 = 528dp.
                for (int i = 0; i < current; i++) {
                    if (TextUtils.isEmpty(sideBarHeights.get(i).getLetter())) {
                        offsets += sideBarHeights.get(i).getSize() * 44; //常用地区 7
                    } else {
                        offsets += sideBarHeights.get(i).getSize() * 44 + 44;
                    }
                }
                // The dp total is converted to pixels before scrolling; nothing happens while the
                // fragment has no context.
                if (getContext() != null) {
                    recycleScrollView.scrollTo(0, DensityUtil.dip2px(getContext(), offsets));
                }

            }
        });

        recycleScrollView.addOnViewStickyListener(new StickyNestedScrollView.OnViewStickyListener() {
            @Override
            public void onUnSticky(View view) {
                // With no sticky header, it uses the first entry's letter, or the second entry's
                // when the first is the empty-lettered common group, and A if neither has a
                // letter.
                String letter = "A";
                if (sideBarHeights.size() > 0 && !TextUtils.isEmpty(sideBarHeights.get(0).getLetter())) {
                    letter = sideBarHeights.get(0).getLetter();
                } else {
                    if (sideBarHeights.size() > 1 && !TextUtils.isEmpty(sideBarHeights.get(1).getLetter())) {
                        letter = sideBarHeights.get(1).getLetter();
                    }
                }
                sideBarLayout.scrollToLetter(letter);
            }

            @Override
            public void onSticky(View view) {
                // The sticky view is expected to contain a tv_title TextView holding the group
                // letter; any failure here is caught and only printed.
                try {
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    String letter = "A";
                    if (!TextUtils.isEmpty(tvTitle.getText().toString())) {
                        letter = tvTitle.getText().toString();
                    }
                    sideBarLayout.scrollToLetter(letter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * The three values go into the arguments Bundle, but the listener is set directly on the field
     * and is not part of the Bundle; every callback checks it for null.
     */
    public static LoginIndexesDialog newInstance(int type, String selectid, String phoneCountryId, OnItemClickListener itemClickListener) {
        LoginIndexesDialog fragment = new LoginIndexesDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("selectid", selectid);
        bundle.putString("phoneCountryId", phoneCountryId);
        fragment.setArguments(bundle);
        fragment.itemClickListener = itemClickListener;
        return fragment;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int setContentView() {
        // Uses the dialog window, so getDialog() must already return a dialog at this point; the
        // window is anchored to the bottom with its own animation before the layout id is
        // returned.
        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.NewBottomDialogTheme);
        window.getAttributes().gravity = Gravity.BOTTOM;

        return R.layout.dialog_indexes_dialog;
    }

    @Override
    protected int setStyle() {
        return R.style.BottomDialogTheme;
    }

    /**
     * The close button and the background view both cancel the dialog directly.
     */
    private void onCloseClick(View v) {
        cancel();
    }
    private void onBackgroundClick(View v) {
        cancel();
    }
    /**
     * Only hides the keyboard; the global layout listener then sees the visible frame grow and
     * swaps the search view back for the main list.
     */
    private void onCancelClick(View v) {
        hideKeyboard();
    }

    // 监听键盘状态
    public void watchKeyboardVisibility() {
        Activity activity = getActivity();
        if (activity == null){
            return;
        }
        final View decorView = activity.getWindow().getDecorView();
        keyboardDecorView = decorView;
        keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs again on every layout pass of the activity window, so the switch follows
                // the keyboard as it opens and closes.
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                // 可见区域底部
                int bottom = r.bottom;
                // 屏幕总高度
                int height = decorView.getHeight();

                // The part of the decor view below the visible frame, treated as the keyboard
                // height.
                int getHeight = height - bottom;

                // A visible bottom under 80% of the view height counts as keyboard open. Example:
                // height 2000 and bottom 1200 give 0.6, so getHeight is 800; if the two
                // DensityUtil helpers return 200 and 100, the search list gets a bottom margin of
                // 800 - 200 - 100 = 500 px.
                if ((double) bottom / height < 0.8) {
                    // 将搜索区域底部边距设置为键盘高度-偏移量-底部导航条的高度
                    if (getActivity() == null){
                        return;
                    }
                    cancelView.setVisibility(View.VISIBLE);
                    searchScrollView.setVisibility(View.VISIBLE);
                    mainLayout.setVisibility(View.GONE);
                    // The cast needs the search scroll view's parent to be a FrameLayout;
                    // otherwise a ClassCastException is thrown.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) searchScrollView.getLayoutParams();
                    int margins = DensityUtil.getScreenHeightPercent(getActivity(), 0.10f);
                    int margin = DensityUtil.getNavigationBarHeight(getActivity());
                    layoutParams.setMargins(0, 0, 0, getHeight - margins - margin);
                    searchScrollView.setLayoutParams(layoutParams);
                } else {
                    // Any other ratio restores the main list and hides the search view, even if
                    // text is still in the field.
                    cancelView.setVisibility(View.GONE);
                    searchScrollView.setVisibility(View.GONE);
                    mainLayout.setVisibility(View.VISIBLE);
                }
            }
        };
        // Registered on the activity's decor view, which outlives this dialog's views, so
        // onDestroyView has to remove it.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    // 强制隐藏输入法键盘
    protected void hideKeyboard() {
        if (getActivity() == null){
            return;
        }
        InputMethodManager manager = ((InputMethodManager) getActivity()
                .getSystemService(Activity.INPUT_METHOD_SERVICE));
        // Needs the field's window token, so it does nothing before initComponent has found the
        // field.
        if (searchEditText != null) {
            manager.hideSoftInputFromWindow(searchEditText.getWindowToken(),
                    0);
        }
    }


    /**
     * Rebuilds countryGroups, letters and sideBarHeights in place from countries; the first 8
     * entries form the common group. Entries from index 8 on are cast to CountryBean and grouped
     * by the upper-cased first character of their name, so those names must be non-null and
     * non-empty. Example: 10 countries where entries 8 and 9 are Brazil and Belgium give a common
     * group of 8 and one B group of 2.
     */
    public void setCountries(List countries) {
        if (!countryGroups.isEmpty()) {
            countryGroups.clear();
        }
        letters.clear();
        sideBarHeights.clear();

        // 前8个为常用地区，其余按首字母分组
        List<CountryBean> commonCountries = new ArrayList<>();
        // Maps each letter to its list of countries: the first country with a letter creates the
        // list, and later ones are appended to it.
        Map countryGroup = new HashMap();
        for (int i = 0; i < countries.size(); i++) {
            if(i >= 8){
                String letter = String.valueOf(((CountryBean) countries.get(i)).getName().charAt(0)).toUpperCase(); //首字母
                if (countryGroup.get(letter) == null) {
                    List letterCountries = new ArrayList();
                    letterCountries.add((CountryBean) countries.get(i));
                    countryGroup.put(letter, letterCountries);
                }else{
                    ((List)countryGroup.get(letter)).add((CountryBean) countries.get(i));
                }
            }else{
                commonCountries.add((CountryBean) countries.get(i));
            }
        }

        // The common group is added even when countries is empty, so after each call index 0 of
        // countryGroups and of sideBarHeights is this group.
        CountryGroupBean firstGroup = new CountryGroupBean();
        firstGroup.setLetterName("");
        firstGroup.setCountryList(commonCountries);
        countryGroups.add(firstGroup);

        AddressHeightBean firstItem = new AddressHeightBean();
        firstItem.setLetter("");
        // This size feeds the offset sum in onLetterSelected: the real count of common
        // countries, up to 8.
        firstItem.setSize(commonCountries.size());
        // This entry is appended to sideBarHeights, which is cleared above together with
        // countryGroups and letters.
        sideBarHeights.add(firstItem);


        if(countryGroup.size() > 0){
            // Keys are sorted alphabetically, so groups, letters and sideBarHeights entries are
            // appended in the same letter order and stay aligned by index.
            Set keySet = new TreeSet(countryGroup.keySet());
            List keyList = new ArrayList(keySet);
            Collections.sort(keyList);
            for (Iterator i = keyList.iterator(); i.hasNext();) {
                String letter = (String) i.next();
                CountryGroupBean item = new CountryGroupBean();
                item.setLetterName(letter);
                item.setCountryList((List)countryGroup.get(letter));
                countryGroups.add(item);
                letters.add(letter);
                // 索引滚动距离

                AddressHeightBean item1 = new AddressHeightBean();
                item1.setLetter(letter);
                item1.setSize(((List)countryGroup.get(letter)).size());
                sideBarHeights.add(item1);
            }
        }

    }

    @Override
    protected void initComponent(View v, Bundle savedInstanceState) {

        // A missing type key gives 1; with no arguments at all, type keeps its initial 0 and the
        // city branch below is taken.
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type", 1);
            selectId = arguments.getString("selectid");
            phoneCountryId = arguments.getString("phoneCountryId");
        }

        Activity activity = getActivity();
        if (activity == null){
            return;
        }

        backgroundView = v.findViewById(R.id.view_bg);

        contentLayout = v.findViewById(R.id.ll_content);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        // Content height is 90% of the screen height plus the navigation bar height; for example,
        // 2000 px and 120 px give 1800 + 120 = 1920 px.
        int height90 = (int) (DensityUtil.getScreenHeight(getActivity()) * 0.9);
        int btmHeight = DensityUtil.getNavigationBarHeight(getActivity()); //加上底部虚拟键高度
        params.height = height90 + btmHeight;
        contentLayout.setLayoutParams(params);

        closeLayout = v.findViewById(R.id.close_layout);
        closeLayout.setOnClickListener(v1 -> onCloseClick(v1));

        backgroundView.setOnClickListener(v1 -> onBackgroundClick(v1));
        searchScrollView = v.findViewById(R.id.sv_search);
        recycleScrollView = v.findViewById(R.id.sv_recycle);
        searchEditText = v.findViewById(R.id.et_country);
        // Loaded from assets each time the view is built; a missing font file makes this call
        // throw.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Satoshi-Regular.otf");
        searchEditText.setTypeface(typeface);

        titleView = v.findViewById(R.id.title);
        mainLayout = v.findViewById(R.id.layout);
        cancelView = v.findViewById(R.id.tv_cancel);
        listRecyclerView = v.findViewById(R.id.recycler_view);
        searchRecyclerView = v.findViewById(R.id.rv_search);

        listRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        sideBarLayout = v.findViewById(R.id.sidebar);
        // Passes the same letters instance that setCountries rebuilds in place.
        sideBarLayout.setLetterList(letters);
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


        // Types 1 and 4 show countries: type 4 marks the preselection by country name, and type 1
        // passes selectId to the adapter as it is.
        if (type == 1 || type == 4) {
            titleView.setText(LanguageChangeManager.getInstance().translate("app_address_country_region_2"));
            searchEditText.setHint(LanguageChangeManager.getInstance().translate("app_address_country_region_2"));
            countyAdapter = new ChooseCountyGroupAdapter(getContext(), countryGroups, type);
            if(type == 4){
                String selectName = "";
                // Walks the countries: with no phoneCountryId it compares selectId with each area
                // code after removing any plus sign, so "+44" matches "44"; otherwise it compares
                // phoneCountryId with each country id. selectName stays empty when nothing
                // matches.
                for (int i = 0; i < countryGroups.size(); i++) {
                   if(((CountryGroupBean)countryGroups.get(i)).getCountryList() != null){
                       for (int j = 0; j < ((CountryGroupBean)countryGroups.get(i)).getCountryList().size(); j++) {
                           CountryBean c = ((CountryGroupBean)countryGroups.get(i)).getCountryList().get(j);
                           if(TextUtils.isEmpty(phoneCountryId)){
                               if (!TextUtils.isEmpty(selectId) && !TextUtils.isEmpty(c.getAreaCode())) {
                                   if (TextUtils.equals(selectId.replace("+",""), c.getAreaCode().replace("+",""))){
                                       selectName = c.getName();
                                       break;
                                   }
                               }
                           }else{
                               if (!TextUtils.isEmpty(phoneCountryId)) {
                                   if (TextUtils.equals(phoneCountryId, c.getCountryId())){
                                       selectName = c.getName();
                                       break;
                                   }
                               }
                           }
                       }
                   }
                }
                countyAdapter.setSelected(selectName);
            }else{
                countyAdapter.setSelected(selectId);
            }

            // Every group is expanded, which the 44dp-per-row offset sum in setupIndexScroll
            // relies on.
            for (int i = 0; i < countryGroups.size(); i++) {
                countyAdapter.expandParent(i);
            }
            listRecyclerView.setAdapter(countyAdapter);
            countyAdapter.setItemClickListener(new ChooseCountyGroupAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(CountryBean sel) {
                    if (itemClickListener != null) {
                        itemClickListener.onCountrySelected(sel);
                    }
                }
            });

            // The search adapter gets the searchCountryGroups list itself; the watcher below
            // changes that list and then notifies the adapter.
            searchCountyAdapter = new SearchCountyAdapter(getContext(), searchCountryGroups);
            searchRecyclerView.setAdapter(searchCountyAdapter);
            searchCountyAdapter.setItemClickListener(new SearchCountyAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(CountryBean country) {
                    if (itemClickListener != null) {
                        itemClickListener.onCountrySelected(country);
                    }
                }
            });
        } else if(type == 2){
            titleView.setText(LanguageChangeManager.getInstance().translate("app_address_state_2"));
            searchEditText.setHint(LanguageChangeManager.getInstance().translate("app_address_state_2"));
            stateAdapter = new ChooseStateGroupAdapter(getContext(), stateGroups);
            stateAdapter.setSelected(selectId);
            for (int i = 0; i < stateGroups.size(); i++) {
                stateAdapter.expandParent(i);
            }
            listRecyclerView.setAdapter(stateAdapter);
            stateAdapter.setItemClickListener(new ChooseStateGroupAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(StateBean sel) {
                    if (itemClickListener != null) {
                        itemClickListener.onStateSelected(sel);
                    }
                }
            });

            searchStateAdapter = new SearchStateAdapter(getContext(), searchStateGroups);
            searchRecyclerView.setAdapter(searchStateAdapter);
            searchStateAdapter.setItemClickListener(new SearchStateAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(StateBean sel) {
                    if (itemClickListener != null) {
                        itemClickListener.onStateSelected(sel);
                    }
                }
            });
        }else{
            titleView.setText(LanguageChangeManager.getInstance().translate("app_address_city_1"));
            searchEditText.setHint(LanguageChangeManager.getInstance().translate("app_address_city_1"));
            cityAdapter = new ChooseCityGroupAdapter(getContext(), cityGroups);
            cityAdapter.setSelected(selectId);
            for (int i = 0; i < cityGroups.size(); i++) {
                cityAdapter.expandParent(i);
            }
            listRecyclerView.setAdapter(cityAdapter);
            cityAdapter.setItemClickListener(new ChooseCityGroupAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(CityBean sel) {
                    if (itemClickListener != null) {
                        itemClickListener.onCitySelected(sel);
                    }
                }
            });

            searchCityAdapter = new SearchCityAdapter(getContext(), searchCityGroups);
            searchRecyclerView.setAdapter(searchCityAdapter);
            searchCityAdapter.setItemClickListener(new SearchCityAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(CityBean sel) {
                    if (itemClickListener != null) {
                        itemClickListener.onCitySelected(sel);
                    }
                }
            });
        }

        // Called only after the side bar and the sticky scroll view have been found above.
        setupIndexScroll();


        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = searchEditText.getText().toString();
                // An empty query clears only the active kind's results, chosen by the same type
                // split as above.
                if (TextUtils.isEmpty(content)) {
                    if (type == 1 || type == 4) {
                        searchCountryGroups.clear();
                        searchCountyAdapter.notifyDataSetChanged();
                    } else if(type == 2){
                        searchStateGroups.clear();
                        searchStateAdapter.notifyDataSetChanged();
                    }else{
                        searchCityGroups.clear();
                        searchCityAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Builds a filtered copy of each group that keeps only children whose
                    // lower-cased name contains the lower-cased query; groups with no hits are
                    // dropped. Example: the query "bel" keeps Belgium in a B group.
                    if (type == 1 || type == 4) {
                        searchCountryGroups.clear();
                        for (int i = 0; i < countryGroups.size(); i++) {
                            String letterName = ((CountryGroupBean) countryGroups.get(i)).getLetterName().toLowerCase();
                            boolean isAdd = false;
                            CountryGroupBean bean = new CountryGroupBean();
                            List<CountryBean> children = new ArrayList<>();
                            if(((CountryGroupBean) countryGroups.get(i)).getCountryList() != null) {
                                for (int j = 0; j < ((CountryGroupBean) countryGroups.get(i)).getCountryList().size(); j++) {
                                    String childrenName = ((CountryGroupBean) countryGroups.get(i)).getCountryList().get(j).getName().toLowerCase();
                                    // Children of the group with an empty letter name are never
                                    // added, so the common countries do not appear in search
                                    // results.
                                    if (childrenName.contains(content.toLowerCase())
                                            && !((CountryGroupBean) countryGroups.get(i)).getLetterName().equals("")) {
                                        children.add(((CountryGroupBean) countryGroups.get(i)).getCountryList().get(j));
                                        isAdd = true;
                                    }
                                }
                            }

                            bean.setLetterName(letterName.toUpperCase());
                            bean.setCountryList(children);

                            if (isAdd) {
                                searchCountryGroups.add(bean);
                            }
                        }


                        // Every result group is expanded before the adapter is notified.
                        for (int i = 0; i < searchCountryGroups.size(); i++) {
                            searchCountyAdapter.expandParent(i);
                        }
                        searchCountyAdapter.notifyDataSetChanged();
                    } else if(type == 2){
                        // Filters states the same way, but any group can contribute matches
                        // whatever its letter name.
                        searchStateGroups.clear();
                        for (int i = 0; i < stateGroups.size(); i++) {
                            String letterName = ((StateGroupBean) stateGroups.get(i)).getLetterName().toLowerCase();
                            boolean isAdd = false;
                            StateGroupBean bean = new StateGroupBean();
                            List<StateBean> children = new ArrayList<>();
                            if(((StateGroupBean) stateGroups.get(i)).getStateList() != null) {
                                for (int j = 0; j < ((StateGroupBean) stateGroups.get(i)).getStateList().size(); j++) {
                                    String childrenName = ((StateGroupBean) stateGroups.get(i)).getStateList().get(j).getName().toLowerCase();
                                    if (childrenName.contains(content.toLowerCase())) {
                                        children.add(((StateGroupBean) stateGroups.get(i)).getStateList().get(j));
                                        isAdd = true;
                                    }
                                }
                            }

                            bean.setLetterName(letterName.toUpperCase());
                            bean.setStateList(children);

                            if (isAdd) {
                                searchStateGroups.add(bean);
                            }
                        }


                        for (int i = 0; i < searchStateGroups.size(); i++) {
                            searchStateAdapter.expandParent(i);
                        }
                        searchStateAdapter.notifyDataSetChanged();
                    }else{
                        // Filters cities the same way as states, using cityGroups and getCityList.
                        searchCityGroups.clear();
                        for (int i = 0; i < cityGroups.size(); i++) {
                            String letterName = ((CityGroupBean) cityGroups.get(i)).getLetterName().toLowerCase();
                            boolean isAdd = false;
                            CityGroupBean bean = new CityGroupBean();
                            List<CityBean> children = new ArrayList<>();
                            if(((CityGroupBean) cityGroups.get(i)).getCityList() != null) {
                                for (int j = 0; j < ((CityGroupBean) cityGroups.get(i)).getCityList().size(); j++) {
                                    String childrenName = ((CityGroupBean) cityGroups.get(i)).getCityList().get(j).getName().toLowerCase();
                                    if (childrenName.contains(content.toLowerCase())) {
                                        children.add(((CityGroupBean) cityGroups.get(i)).getCityList().get(j));
                                        isAdd = true;
                                    }
                                }
                            }

                            bean.setLetterName(letterName.toUpperCase());
                            bean.setCityList(children);

                            if (isAdd) {
                                searchCityGroups.add(bean);
                            }
                        }


                        for (int i = 0; i < searchCityGroups.size(); i++) {
                            searchCityAdapter.expandParent(i);
                        }
                        searchCityAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // Registered after cancelView, searchScrollView and mainLayout have been found, because
        // the listener uses all three.
        watchKeyboardVisibility();
        cancelView.setOnClickListener(v1 -> onCancelClick(v1));
    }

    @Override
    public void onDestroyView() {
        // Removing the listener stops later layout passes of the activity from reaching this
        // dialog's views; the two fields are cleared afterwards.
        if (keyboardDecorView != null && keyboardLayoutListener != null) {
            keyboardDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        keyboardDecorView = null;
        keyboardLayoutListener = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog mDialog = getDialog();
        if (mDialog == null){
            return;
        }
        // Back-key cancelling is turned off here; the close button and the background view still
        // call cancel() directly.
        mDialog.setCancelable(false);
        DisplayMetrics dm = new DisplayMetrics();
        if (getActivity() == null || mDialog.getWindow() == null){
            return;
        }
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is the display width in pixels and height fills the parent, so the bottom-anchored
        // window spans the screen behind the content.
        mDialog.getWindow().setLayout(dm.widthPixels, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * Only the method for the dialog's kind is called: countries for types 1 and 4, states for 2,
     * and cities for any other value.
     */
    public interface OnItemClickListener{

        void onCountrySelected(CountryBean sel);
        void onCitySelected(CityBean sel);
        void onStateSelected(StateBean sel);
    }
}
