/*
 * Shows a full-height picker for a country, state or city. The chosen type decides which adapter
 * pair (grouped list plus search list) is wired to the shared recycler views. One of the load
 * methods must fill the group lists, letters and height entries before the view is built:
 * initComponent expands only the groups present then, and the side bar gets the letters list
 * itself. The side bar scrolls the list through offsets computed from the height entries, and
 * sticky headers move the side bar's letter back. Typing filters names into the search list. A
 * layout listener on the window's decor view shows that search list while the soft keyboard is
 * open and hides it when it closes.
 */
package com.dravetra.dravetra.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * 选择国家、州、城市弹框
 */
public class IndexesDialog extends BaseDialogFragment {
    /**
     * Dialog mode from the arguments: 1 and 4 pick a country, 2 picks a state, and any other value
     * picks a city. Mode 4 finds its selected country by area code or country id instead of using
     * selectId directly.
     */
    private int type;
    private View backgroundView;
    private LinearLayout contentLayout;

    private RelativeLayout closeLayout;
    private OnItemClickListener itemClickListener;

    private ChooseCountyGroupAdapter chooseCountyAdapter;
    private SearchCountyAdapter searchCountyAdapter;
    /**
     * Groups built by loadCountries, in display order: the unlabeled hot group first, then one
     * group per initial letter. The country adapter is built over this same list.
     */
    private List countryGroups = new ArrayList<>();

    private List searchCountries = new ArrayList<>();
    private ChooseStateGroupAdapter chooseStateAdapter;
    private SearchStateAdapter searchStateAdapter;

    private List stateGroups = new ArrayList<>();
    private List searchStates = new ArrayList<>();
    private ChooseCityGroupAdapter chooseCityAdapter;
    private SearchCityAdapter searchCityAdapter;

    private List cityGroups = new ArrayList<>();
    private List searchCities = new ArrayList<>();
    private SideBarLayout sideBarLayout;
    private RecyclerView recyclerView;

    private RecyclerView searchRecyclerView;
    /**
     * Sorted initial letters of the current groups, with no entry for the hot group. initComponent
     * hands this list to the side bar, and each load method clears and refills it.
     */
    private ArrayList letters = new ArrayList<>();
    private EditText searchEdit;
    private TextView titleView;
    private RelativeLayout bottomLayout;
    private TextView cancelView;
    private StickyNestedScrollView searchScrollView;
    private StickyNestedScrollView recycleScrollView;
    /**
     * Holds one entry per displayed group, in display order. An entry's size counts as rows of 44
     * dp when side-bar scroll offsets are computed, and an empty letter marks the unlabeled hot
     * group. The load methods clear and refill it.
     */
    private List addressHeights = new ArrayList<>();
    /**
     * Selection passed to the adapter. In mode 4 it is compared with area codes instead.
     */
    private String selectId = "";
    private String phoneCountryId;
    private int selectedIndex = 0;
    private int lastIndex = 0;
    private int visibleItemCount = 12;
    /**
     * Kept with keyboardDecorView so onDestroyView can unregister the listener from the same view
     * tree observer it was added to.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;
    private View keyboardDecorView;


    /**
     * Callbacks for a picked item. Only the callback that matches the dialog type is invoked, from
     * either the grouped list or the search list.
     */
    public interface OnItemClickListener {
        void onCountryClick(CountryBean bean);

        void onCityClick(CityBean bean);

        void onStateClick(StateBean bean);
    }

    /**
     * Connects two directions of sync: a tapped side-bar letter scrolls the list, and a header
     * that sticks or unsticks updates the side bar's highlighted letter.
     */
    private void initSideBar() {
        //侧边栏字母选择回调
        sideBarLayout.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onLetterSelected(String letter) {
                // Finds the first height entry whose letter starts with the tapped letter,
                // ignoring the unlabeled hot entry. If no entry matches, position stays 0 and the
                // list scrolls to the top.
                int position = 0;
                for (int i = 0; i < addressHeights.size(); i++) {
                    if (!TextUtils.isEmpty(((AddressHeightBean) addressHeights.get(i)).getLetter())) {
                        String sortString = ((AddressHeightBean) addressHeights.get(i)).getLetter().substring(0, 1).toUpperCase();
                        if (TextUtils.equals(sortString, letter)) {
                            position = i;
                            break;
                        }
                    }
                }

                // Adds up the dp heights of all entries above the target. Each row is 44 dp, and
                // each lettered group adds one more 44 dp for its header. Example: a hot group of
                // 8, then A with 5 and B with 3; tapping B gives 8*44 + (5*44+44) = 352 + 264 =
                // 616 dp.
                int scrollDis = 0;

                if (position > 0) {
                    for (int j = 0; j < position; j++) {
                        if (TextUtils.isEmpty(((AddressHeightBean) addressHeights.get(j)).getLetter())) {
                            scrollDis += ((AddressHeightBean) addressHeights.get(j)).getSize() * 44;
                        } else {
                            scrollDis += ((AddressHeightBean) addressHeights.get(j)).getSize() * 44 + 44;
                        }
                    }
                }
                // The dp total is converted to pixels, so a context is needed. The scroll is
                // skipped while the fragment is detached.
                if (getContext() != null) {
                    recycleScrollView.scrollTo(0, DensityUtil.dip2px(getContext(), scrollDis));
                }
            }
        });

        //吸顶回调，同步侧边栏选中的字母
        recycleScrollView.addOnViewStickyListener(new StickyNestedScrollView.OnViewStickyListener() {
            // When a header unsticks, the side bar goes back to the first lettered group. That is
            // entry 0, or entry 1 when entry 0 is the hot group, and "A" when neither has a
            // letter.
            @Override
            public void onUnSticky(View v) {
                String letter;
                if (addressHeights.size() > 0 && !TextUtils.isEmpty(((AddressHeightBean) addressHeights.get(0)).getLetter())) {
                    letter = ((AddressHeightBean) addressHeights.get(0)).getLetter();
                } else {
                    if (addressHeights.size() > 1 && !TextUtils.isEmpty(((AddressHeightBean) addressHeights.get(1)).getLetter())) {
                        letter = ((AddressHeightBean) addressHeights.get(1)).getLetter();
                    } else {
                        letter = "A";
                    }
                }
                sideBarLayout.scrollToLetter(letter);
            }

            @Override
            public void onSticky(View v) {

                // Reads the title text of the stuck header and falls back to "A" when it is empty.
                // Any exception, such as a stuck view with no title child, is printed and ignored.
                try {
                    TextView textView = (TextView)v.findViewById(R.id.tv_title);
                    String letter = !TextUtils.isEmpty(textView.getText().toString()) ? textView.getText().toString() : "A";
                    sideBarLayout.scrollToLetter(letter);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * @param dialogType          1 choose  country    2  choose province
     */
    public static IndexesDialog newInstance(int dialogType, String selectCountryCode, OnItemClickListener callBack) {
        // The type and the selected code go into the arguments bundle. The callback is set
        // straight on the field.
        IndexesDialog dialog = new IndexesDialog();
        final Bundle args = new Bundle();
        args.putInt("type", dialogType);
        args.putString("selectid", selectCountryCode);
        dialog.setArguments(args);
        dialog.itemClickListener = callBack;
        return dialog;
    }

    /**
     * Same as the three-argument factory, but also stores a phone country id. In mode 4 this id
     * takes precedence over matching by area code.
     */
    public static IndexesDialog newInstance(int dialogType, String selectCountryCode, String phoneCountryId, OnItemClickListener callBack) {
        IndexesDialog dialog = new IndexesDialog();
        final Bundle args = new Bundle();
        args.putInt("type", dialogType);
        args.putString("selectid", selectCountryCode);
        args.putString("phoneCountryId", phoneCountryId);
        dialog.setArguments(args);
        dialog.itemClickListener = callBack;
        return dialog;
    }

    /**
     * 关闭
     */
    private void onCloseClicked(View view) {
        // Close button and dim background both end through cancel from the base class.
        cancel();
    }

    private void onBackgroundClicked(View view) {
        cancel();
    }

    /**
     * 取消
     */
    private void onCancelClicked(View view) {
        // Only hides the soft keyboard. The keyboard layout listener then hides the search list
        // and the cancel view and brings the bottom layout back.
        hideKeyboard();
    }


    /**
     * 监听键盘打开
     */
    public void listenKeyboardVisibility() {
        // Skipped while detached, because the decor view comes from the host activity's window.
        if (getActivity() == null) {
            return;
        }
        // Get decor view
        final View decorView = getActivity().getWindow().getDecorView();
        // Stored so onDestroyView can remove the listener from this view.
        keyboardDecorView = decorView;
        // Set up a global layout listener
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // Runs on every layout pass of the window. It compares the visible frame bottom
                // with the decor height to infer whether the keyboard is up.
                Rect r = new Rect();
                // Retrieve visible rectangle inside window
                decorView.getWindowVisibleDisplayFrame(r);
                int visibleBottomPosition = r.bottom;//键盘顶部距离界面顶部的距离
                // Calculate decor view height
                int height = decorView.getHeight();

                // Example: with a decor height of 2000 px and a visible bottom of 1200 px,
                // keyboardHeight is 800 and the ratio is 0.6. Below 0.8 counts as open, so the
                // search list is shown.
                int keyboardHeight = height - visibleBottomPosition;
                double visibleRatio = (double) visibleBottomPosition / height;
                if (visibleRatio < 0.8) { // 键盘打开
                    if (getActivity() == null) {
                        return;
                    }
                    // Keyboard is visible
                    cancelView.setVisibility(View.VISIBLE);
                    searchScrollView.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.GONE);
                    //搜索列表设置距底部的margin值
                    final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) searchScrollView.getLayoutParams();
                    // Bottom margin lifts the search list above the keyboard: keyboard height
                    // minus 0.1 dp and minus the navigation bar height, which the visible frame
                    // already excludes.
                    layoutParams.setMargins(0, 0, 0, keyboardHeight - DensityUtil.dip2px(getActivity(), 0.1f) - DensityUtil.getNavigationBarHeight(getActivity()));
                    searchScrollView.setLayoutParams(layoutParams);
                } else {// 键盘关闭
                    // Keyboard is hidden
                    cancelView.setVisibility(View.GONE);
                    // With the keyboard closed, the search list is hidden and the regular bottom
                    // layout returns, while the search text and its results stay as they are.
                    searchScrollView.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 隐藏键盘
     */
    protected void hideKeyboard() {
        if (getActivity() == null) {
            return;
        }
        // Uses the search field's window token. Without a search field nothing is hidden.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (searchEdit != null)
            imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
    }

    /**
     * 解析城市数据
     */
    public void loadCities(List list) {
        //if the cities list isn't empty,clear it up;
        if (!cityGroups.isEmpty())
            cityGroups.clear();
        // Resets the letters and height entries shared with the side bar before regrouping, so the
        // entries from an earlier load never mix in.
        letters.clear();
        addressHeights.clear();
        Map<String, List<CityBean>> cityListSortByLetter = new HashMap<>();
        // Buckets cities by the upper-cased first character of the name, keeping input order
        // inside each bucket. Every name must be non-empty, because charAt(0) is read.
        for (int i = 0, size = list.size(); i < size; i++) {
            String letter = String.valueOf(((CityBean) list.get(i)).getName().charAt(0)).toUpperCase();
            if (cityListSortByLetter.get(letter) == null) {
                List<CityBean> tem = new ArrayList<>();
                tem.add((CityBean) list.get(i));
                cityListSortByLetter.put(letter, tem);
            } else {
                cityListSortByLetter.get(letter).add((CityBean) list.get(i));
            }
        }
        // Keys are emitted in natural String order, so any digit or symbol initials come before
        // "A". Each key adds one group, one letter and one height entry, all in the same order as
        // the groups list.
        if (!cityListSortByLetter.isEmpty()) {
            TreeSet<String> keys = new TreeSet<>(cityListSortByLetter.keySet());
            List<String> tmp = new ArrayList<>(keys);
            Collections.sort(tmp);
            for (String item : tmp) {
                CityGroupBean cityGroupBean = new CityGroupBean();
                cityGroupBean.setLetterName(item);
                cityGroupBean.setCityList(cityListSortByLetter.get(item));
                cityGroups.add(cityGroupBean);
                letters.add(item);

                AddressHeightBean addressHeightBean = new AddressHeightBean();
                addressHeightBean.setLetter(item);
                addressHeightBean.setSize(cityListSortByLetter.get(item).size());
                addressHeights.add(addressHeightBean);
            }
        }
    }

    /**
     * 解析国家列表
     */
    public void loadCountries(List list) {
        //if the countries list isn't empty,clear it up;
        if (!countryGroups.isEmpty())
            countryGroups.clear();
        // Same reset as for cities. Here the height list also gets the hot entry before any
        // letters.
        letters.clear();
        addressHeights.clear();
        List<CountryBean> hotTem = new ArrayList<>();
        Map<String, List<CountryBean>> countryListSortByLetter = new HashMap<>();
        for (int i = 0, size = list.size(); i < size; i++) {
            // The first 8 countries, in input order, form the hot group whatever their names are,
            // and they are left out of the letter groups. Example: with 10 countries, entries 0–7
            // are hot and only 8 and 9 are grouped by letter.
            if (i < 8) {
                hotTem.add((CountryBean) list.get(i));
                continue;
            }
            String letter = String.valueOf(((CountryBean) list.get(i)).getName().charAt(0)).toUpperCase();
            if (countryListSortByLetter.get(letter) == null) {
                List<CountryBean> tem = new ArrayList<>();
                tem.add((CountryBean) list.get(i));
                countryListSortByLetter.put(letter, tem);
            } else {
                countryListSortByLetter.get(letter).add((CountryBean) list.get(i));
            }
        }
        // The hot group is added even when it is empty. With an empty input this leaves one group
        // with no countries and a height entry of size 0.
        CountryGroupBean hotGroup = new CountryGroupBean();
        hotGroup.setLetterName("");
        hotGroup.setCountryList(hotTem);
        countryGroups.add(hotGroup);

        // The hot group's height entry has an empty letter and its item count as size. The
        // side-bar lookup skips it, but its rows still count toward every later offset.
        AddressHeightBean addressHeightBean = new AddressHeightBean();
        addressHeightBean.setLetter("");
        addressHeightBean.setSize(hotTem.size());
        addressHeights.add(addressHeightBean);

        // Lettered groups follow the hot group in sorted key order. Their letters go into the side
        // bar list, but the hot group's does not.
        if (!countryListSortByLetter.isEmpty()) {
            TreeSet<String> keys = new TreeSet<>(countryListSortByLetter.keySet());
            List<String> tmp = new ArrayList<>(keys);
            Collections.sort(tmp);
            for (String item : tmp) {
                CountryGroupBean countryGroupBean = new CountryGroupBean();
                countryGroupBean.setLetterName(item);
                countryGroupBean.setCountryList(countryListSortByLetter.get(item));
                countryGroups.add(countryGroupBean);
                letters.add(item);

                AddressHeightBean countryAddressHeightBean = new AddressHeightBean();
                countryAddressHeightBean.setLetter(item);
                countryAddressHeightBean.setSize(countryListSortByLetter.get(item).size());
                addressHeights.add(countryAddressHeightBean);
            }
        }
    }

    /**
     * 解析省列表
     */
    public void loadStates(List list) {
        //if the states list isn't empty,clear it up;
        if (!stateGroups.isEmpty())
            stateGroups.clear();
        // Same grouping as cities, with no hot group. Results replace the contents of stateGroups
        // and addressHeights.
        letters.clear();
        // Cleared here as well, because the side bar reads the letters list and the scroll math
        // reads the height list.
        addressHeights.clear();
        Map<String, List<StateBean>> stateListSortByLetter = new HashMap<>();
        for (int i = 0, size = list.size(); i < size; i++) {
            // As with cities, a state with an empty name fails at charAt(0).
            String letter = String.valueOf(((StateBean) list.get(i)).getName().charAt(0)).toUpperCase();
            if (stateListSortByLetter.get(letter) == null) {
                List<StateBean> tem = new ArrayList<>();
                tem.add((StateBean) list.get(i));
                stateListSortByLetter.put(letter, tem);
            } else {
                stateListSortByLetter.get(letter).add((StateBean) list.get(i));
            }
        }
        if (!stateListSortByLetter.isEmpty()) {
            TreeSet<String> keys = new TreeSet<>(stateListSortByLetter.keySet());
            List<String> tmp = new ArrayList<>(keys);
            Collections.sort(tmp);
            for (String item : tmp) {
                StateGroupBean stateGroupBean = new StateGroupBean();
                stateGroupBean.setLetterName(item);
                stateGroupBean.setStateList(stateListSortByLetter.get(item));
                stateGroups.add(stateGroupBean);
                letters.add(item);

                AddressHeightBean stateAddressHeightBean = new AddressHeightBean();
                stateAddressHeightBean.setLetter(item);
                stateAddressHeightBean.setSize(stateListSortByLetter.get(item).size());
                addressHeights.add(stateAddressHeightBean);
            }
        }
    }

    /**
     * Builds the whole dialog from the arguments and whichever group list was loaded beforehand.
     * It wires the adapters, side bar, search watcher and keyboard listener, and the search
     * watcher and keyboard listener need the views found above them.
     */
    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing type falls back to 1, the country picker. selectId keeps its empty default
            // only when there is no bundle at all.
            type = bundle.getInt("type", 1);
            selectId = bundle.getString("selectid");
            phoneCountryId = bundle.getString("phoneCountryId");
        }
        // The sizing, the font asset and the window access below all need the host activity, so
        // without one no views are wired.
        if (getActivity() == null) {
            return;
        }
        IndexesDialog that = this;
        backgroundView = view.findViewById(R.id.view_bg);
        //重新设置内容体高度
        LinearLayout.LayoutParams contentLayoutParams = (LinearLayout.LayoutParams) (contentLayout = (LinearLayout) view.findViewById(R.id.ll_content)).getLayoutParams();
        // Content height is 90% of the screen height plus the status bar height. Example: a 2000
        // px screen with an 80 px status bar gives 1880 px.
        contentLayoutParams.height = (int) (DensityUtil.getScreenHeight(getActivity()) * 0.9) + DensityUtil.getStatusBarHeight(getActivity());
        contentLayout.setLayoutParams(contentLayoutParams);

        //关闭按钮
        (closeLayout = (RelativeLayout) view.findViewById(R.id.close_layout)).setOnClickListener((clickedView) -> that.onCloseClicked(clickedView));
        // A tap on the dim background is handled the same way as the close button.
        backgroundView.setOnClickListener((clickedView) -> that.onBackgroundClicked(clickedView));

        searchScrollView = (StickyNestedScrollView) view.findViewById(R.id.sv_search);
        recycleScrollView = (StickyNestedScrollView) view.findViewById(R.id.sv_recycle);
        (searchEdit = (EditText) view.findViewById(R.id.et_country)).setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Satoshi-Regular.otf"));
        // The remaining views are looked up before the switch, because every branch sets the title
        // and hint and attaches adapters to both recycler views.
        titleView = (TextView) view.findViewById(R.id.title);
        bottomLayout = (RelativeLayout) view.findViewById(R.id.layout);

        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        searchRecyclerView = (RecyclerView) view.findViewById(R.id.rv_search);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        sideBarLayout = (SideBarLayout) view.findViewById(R.id.sidebar);
        // The side bar keeps this same list object, so it shows whatever letters the last load
        // method produced.
        sideBarLayout.setLetterList(letters);
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Each branch builds its grouped adapter over the matching group list, marks the
        // selection, expands every group and forwards clicks to the callback. Its search adapter
        // gets the same forwarding.
        switch (type) {
            case 1:
            case 4:
                titleView.setText(LanguageChangeManager
                        .getInstance()
                        .translate("app_address_country_region_2"));
                searchEdit.setHint(LanguageChangeManager
                        .getInstance()
                        .translate("app_address_country_region_2"));
                chooseCountyAdapter = new ChooseCountyGroupAdapter(getContext(), countryGroups, type);
                // Mode 4 turns the stored code into a country name, and that name becomes the
                // adapter's selection.
                if (type == 4) {
                    String countryName = "";
                    for (int i = 0, size = countryGroups.size(); i < size; i++) {
                        if (((CountryGroupBean) countryGroups.get(i)).getCountryList() != null) {
                            for (int j = 0, size1 = ((CountryGroupBean) countryGroups.get(i)).getCountryList().size(); j < size1; j++) {
                                CountryBean countryBean = ((CountryGroupBean) countryGroups.get(i)).getCountryList().get(j);
                                if (TextUtils.isEmpty(phoneCountryId)) {
                                    // With no phone country id, selectId and the area code are
                                    // compared with every "+" removed, so "+86" matches "86".
                                    // Otherwise the match is on the country id. The break leaves
                                    // only the inner loop, so a match in a later group replaces an
                                    // earlier one.
                                    if (!TextUtils.isEmpty(selectId) && !TextUtils.isEmpty(countryBean.getAreaCode()) && TextUtils.equals(selectId.replace("+", ""), countryBean.getAreaCode().replace("+", ""))) {
                                        countryName = countryBean.getName();
                                        break;
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(phoneCountryId) && TextUtils.equals(phoneCountryId, countryBean.getCountryId())) {
                                        countryName = countryBean.getName();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // If nothing matched, the selection is the empty string.
                    chooseCountyAdapter.setSelected(countryName);
                } else {
                    chooseCountyAdapter.setSelected(selectId);
                }
                // Every group is expanded so all rows are visible. Only groups loaded before this
                // point get expanded.
                for (int i = 0; i < countryGroups.size(); i++) {
                    chooseCountyAdapter.expandParent(i);
                }
                recyclerView.setAdapter(chooseCountyAdapter);
                chooseCountyAdapter.setItemClickListener(new ChooseCountyGroupAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(CountryBean countryBean) {
                        if (itemClickListener != null) {
                            itemClickListener.onCountryClick(countryBean);
                        }
                    }
                });

                // The search adapter is built over searchCountries. The text watcher refills that
                // list in place and then notifies the adapter.
                searchCountyAdapter = new SearchCountyAdapter(getContext(), searchCountries);
                searchRecyclerView.setAdapter(searchCountyAdapter);
                searchCountyAdapter.setItemClickListener(new SearchCountyAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(CountryBean countryBean) {
                        if (itemClickListener != null) {
                            itemClickListener.onCountryClick(countryBean);
                        }
                    }
                });
                break;
            case 2:
                titleView.setText(LanguageChangeManager
                        .getInstance()
                        .translate("app_address_state_2"));
                searchEdit.setHint(LanguageChangeManager
                        .getInstance()
                        .translate("app_address_state_2"));
                // States use selectId directly, with no hot group and no mode-4 lookup.
                chooseStateAdapter = new ChooseStateGroupAdapter(getContext(), stateGroups);
                chooseStateAdapter.setSelected(selectId);
                for (int i = 0; i < stateGroups.size(); i++) {
                    chooseStateAdapter.expandParent(i);
                }
                recyclerView.setAdapter(chooseStateAdapter);
                chooseStateAdapter.setItemClickListener(new ChooseStateGroupAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(StateBean stateBean) {
                        if (itemClickListener != null) {
                            itemClickListener.onStateClick(stateBean);
                        }
                    }
                });

                searchStateAdapter = new SearchStateAdapter(getContext(), searchStates);
                searchRecyclerView.setAdapter(searchStateAdapter);
                searchStateAdapter.setItemClickListener(new SearchStateAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(StateBean stateBean) {
                        if (itemClickListener != null) {
                            itemClickListener.onStateClick(stateBean);
                        }
                    }
                });

                break;
            default:
                titleView.setText(LanguageChangeManager
                        .getInstance()
                        .translate("app_address_city_1"));
                searchEdit.setHint(LanguageChangeManager
                        .getInstance()
                        .translate("app_address_city_1"));
                // Every other type value lands here and is treated as a city picker.
                chooseCityAdapter = new ChooseCityGroupAdapter(getContext(), cityGroups);
                chooseCityAdapter.setSelected(selectId);
                for (int i = 0; i < cityGroups.size(); i++) {
                    chooseCityAdapter.expandParent(i);
                }
                recyclerView.setAdapter(chooseCityAdapter);
                chooseCityAdapter.setItemClickListener(new ChooseCityGroupAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(CityBean cityBean) {
                        if (itemClickListener != null) {
                            itemClickListener.onCityClick(cityBean);
                        }
                    }
                });
                searchCityAdapter = new SearchCityAdapter(getContext(), searchCities);
                searchRecyclerView.setAdapter(searchCityAdapter);
                searchCityAdapter.setItemClickListener(new SearchCityAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(CityBean cityBean) {
                        if (itemClickListener != null) {
                            itemClickListener.onCityClick(cityBean);
                        }
                    }
                });

                break;
        }

        // The side bar is wired after the switch, once the scroll view it listens to has been
        // found.
        initSideBar();
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edit) {
                // Reads the whole field on every edit. An empty field clears only the search
                // results for the current type.
                String inputStr = searchEdit.getText().toString();
                // 根据输入框输入值的改变来过滤搜索
                if (TextUtils.isEmpty(inputStr)) {
                    if (type == 1 || type == 4) {
                        searchCountries.clear();
                        searchCountyAdapter.notifyDataSetChanged();
                    } else if (type == 2) {
                        searchStates.clear();
                        searchStateAdapter.notifyDataSetChanged();
                    } else {
                        searchCities.clear();
                        searchCityAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Country search keeps each group's letter and collects the names that contain
                    // the input, ignoring case. Example: "an" puts Canada under C. Groups with no
                    // match are dropped.
                    if (type == 1 || type == 4) {
                        searchCountries.clear();
                        for (int i = 0; i < countryGroups.size(); i++) {
                            String letterName = ((CountryGroupBean) countryGroups.get(i)).getLetterName().toLowerCase();
                            CountryGroupBean countryGroup = new CountryGroupBean();
                            boolean isExit = false;
                            List<CountryBean> lists = new ArrayList<>();
                            if (((CountryGroupBean) countryGroups.get(i)).getCountryList() != null) {
                                for (int j = 0; j < ((CountryGroupBean) countryGroups.get(i)).getCountryList().size(); j++) {
                                    if (((CountryGroupBean) countryGroups.get(i)).getCountryList().get(j).getName().toLowerCase().contains(inputStr.toLowerCase())) {// 搜索框内容在名字中
                                        // Matches inside the unlabeled hot group are skipped, so
                                        // each result belongs to a lettered group.
                                        if (!((CountryGroupBean) countryGroups.get(i)).getLetterName().equals("")) {//跳过没有字母的热门分组
                                            isExit = true;
                                            lists.add(((CountryGroupBean) countryGroups.get(i)).getCountryList().get(j));
                                        }
                                    }
                                }
                            }

                            // The letter is lower-cased and then upper-cased again, so the result
                            // group carries the upper-case letter.
                            countryGroup.setLetterName(letterName.toUpperCase());
                            countryGroup.setCountryList(lists);
                            if (isExit) {
                                searchCountries.add(countryGroup);
                            }
                        }
                        // Every result group is expanded before the refresh, so all matches are
                        // visible.
                        for (int i = 0; i < searchCountries.size(); i++) {
                            searchCountyAdapter.expandParent(i);
                        }
                        searchCountyAdapter.notifyDataSetChanged();//数据更新
                    } else if (type == 2) {
                        searchStates.clear();
                        for (int i = 0; i < stateGroups.size(); i++) {
                            String letterName = ((StateGroupBean) stateGroups.get(i)).getLetterName().toLowerCase();
                            StateGroupBean stateGroup = new StateGroupBean();
                            boolean isExit = false;
                            List<StateBean> lists = new ArrayList<>();
                            if (((StateGroupBean) stateGroups.get(i)).getStateList() != null) {
                                for (int j = 0; j < ((StateGroupBean) stateGroups.get(i)).getStateList().size(); j++) {
                                    // States and cities use the same case-insensitive substring
                                    // filter. Their lists have no hot group, so every match is
                                    // kept.
                                    if (((StateGroupBean) stateGroups.get(i)).getStateList().get(j).getName().toLowerCase().contains(inputStr.toLowerCase())) {// 搜索框内容在名字中
                                        isExit = true;
                                        lists.add(((StateGroupBean) stateGroups.get(i)).getStateList().get(j));
                                    }
                                }
                            }

                            stateGroup.setLetterName(letterName.toUpperCase());
                            stateGroup.setStateList(lists);
                            if (isExit) {
                                searchStates.add(stateGroup);
                            }
                        }
                        for (int i = 0; i < searchStates.size(); i++) {
                            searchStateAdapter.expandParent(i);
                        }
                        searchStateAdapter.notifyDataSetChanged();//数据更新
                    } else {
                        searchCities.clear();
                        for (int i = 0; i < cityGroups.size(); i++) {
                            String letterName = ((CityGroupBean) cityGroups.get(i)).getLetterName().toLowerCase();
                            CityGroupBean cityGroup = new CityGroupBean();
                            boolean isExit = false;
                            List<CityBean> lists = new ArrayList<>();
                            if (((CityGroupBean) cityGroups.get(i)).getCityList() != null) {
                                for (int j = 0; j < ((CityGroupBean) cityGroups.get(i)).getCityList().size(); j++) {
                                    if (((CityGroupBean) cityGroups.get(i)).getCityList().get(j).getName().toLowerCase().contains(inputStr.toLowerCase())) {// 搜索框内容在名字中
                                        isExit = true;
                                        lists.add(((CityGroupBean) cityGroups.get(i)).getCityList().get(j));
                                    }
                                }
                            }

                            cityGroup.setLetterName(letterName.toUpperCase());
                            cityGroup.setCityList(lists);
                            if (isExit) {
                                searchCities.add(cityGroup);
                            }
                        }
                        for (int i = 0; i < searchCities.size(); i++) {
                            searchCityAdapter.expandParent(i);
                        }
                        searchCityAdapter.notifyDataSetChanged();//数据更新
                    }
                }
            }
        });
        // Registered last, after every view the listener toggles has been found.
        listenKeyboardVisibility();
        //键盘上的取消点击事件
        cancelView.setOnClickListener((clickedView) -> that.onCancelClicked(clickedView));
    }

    @Override
    public void onDestroyView() {
        // Removes the decor-view listener before the view goes away. Without this, later layout
        // passes of the activity window would still run it and touch the views of this destroyed
        // dialog.
        if (keyboardDecorView != null && keyboardLayoutListener != null) {
            keyboardDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        keyboardLayoutListener = null;
        keyboardDecorView = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null)
            return;
        // Back presses no longer cancel the dialog. It closes only through the close button, the
        // background tap or a selection handled by the caller.
        dialog.setCancelable(false);
        DisplayMetrics dm = new DisplayMetrics();
        if (getActivity() != null && dialog.getWindow() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int displayWidth = dm.widthPixels;
            // The window is set to the full display width in pixels and to match its parent in
            // height.
            int dialogWidth = displayWidth;           // 宽度占满屏幕
            int dialogHeight = ViewGroup.LayoutParams.MATCH_PARENT;      // 高度占满屏幕
            dialog.getWindow().setLayout(dialogWidth, dialogHeight);
        }
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        // Hook value that the base class reads for outside touches.
        return true;
    }

    @Override
    protected int setContentView() {
        // Layout resource id that BaseDialogFragment uses for this dialog's content.
        return R.layout.dialog_indexes_dialog;
    }

    @Override
    protected int setStyle() {
        // Style resource id that BaseDialogFragment applies to the dialog.
        return R.style.BottomDialogTheme;
    }
}
