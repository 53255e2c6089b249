/*
 * Shows a picker dialog, anchored to the bottom of the screen, for choosing a country, state or
 * city; the "type" argument picks which one. newInstance stores the arguments and the click
 * listener. One of setCountries, setStates or setCities groups the raw list by initial letter into
 * the group list, the side-bar letters and addressHeights. initComponent then builds the grouped
 * adapter and the search adapter over those same lists, and wires up the side bar, the search box
 * and a keyboard watcher. Typing filters into the search lists, which are shown only while the
 * keyboard is up. Item clicks from either list go to OnItemClickListener.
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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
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
 * The group lists and letters are handed by reference to the adapters and the side bar. The set
 * methods and the search watcher therefore clear and refill these lists in place rather than
 * assigning new ones.
 */
public class AddressIndexesDialog extends BaseDialogFragment {
    private View backgroundView;
    private RecyclerView recyclerView;
    private TextView titleView;
    private LinearLayout contentLayout;
    private RelativeLayout closeLayout;
    private SideBarLayout sideBar;
    private ArrayList<String> letters = new ArrayList<>(); //所有分组首字母集合
    private int addressType; //1、4国家；2省；其他城市
    private ChooseCountyGroupAdapter countryAdapter; //国家列表（可选）
    private List<CountryGroupBean> countryGroups = new ArrayList<>(); //排好序的国家
    /**
     * Rebuilt from countryGroups on every non-empty change to the search box and cleared when the
     * box is emptied; searchCountryAdapter is built over this list.
     */
    private List<CountryGroupBean> searchCountries = new ArrayList<>(); //搜索匹配的国家
    private ChooseStateGroupAdapter stateAdapter;
    /**
     * Filled by setStates with one group per initial letter, in sorted letter order. It is the
     * list stateAdapter shows and the search watcher filters.
     */
    private List<StateGroupBean> stateGroups = new ArrayList<>();
    private List<StateGroupBean> searchStates = new ArrayList<>();
    private ChooseCityGroupAdapter cityAdapter;
    /**
     * Filled by setCities in the same way and shared with cityAdapter and the city search.
     */
    private List<CityGroupBean> cityGroups = new ArrayList<>();
    private List<CityGroupBean> searchCities = new ArrayList<>();
    private EditText searchEditText;
    private RecyclerView searchRecyclerView;
    private SearchCountyAdapter searchCountryAdapter;
    private SearchStateAdapter searchStateAdapter;
    private SearchCityAdapter searchCityAdapter;
    /**
     * searchScrollView holds the search results and is made visible only while the keyboard is
     * judged to be open. recycleScrollView holds the grouped list; the side bar scrolls it and it
     * reports sticky headers.
     */
    private StickyNestedScrollView searchScrollView, recycleScrollView;
    private RelativeLayout mainLayout;
    private TextView cancelView;
    private String selectId = ""; //默认选中的地址id

    //标题字母位置相关变量
    private List<AddressHeightBean> addressHeights = new ArrayList<>();
    private int selectedIndex = 0;
    private int pendingIndex = 0;

    private int itemHeightDp = 12;

    /**
     * Kept only in this field and not in the arguments bundle, so every click handler checks it
     * for null before calling it.
     */
    private OnItemClickListener listener;
    /**
     * Read only when the type is 4; when present, the preselected country is found by country id
     * instead of by area code.
     */
    private String phoneCountryId;
    /**
     * The decor view and listener are kept so onDestroyView can remove the same listener from the
     * same view it was added to.
     */
    private View keyboardDecorView;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    /**
     * Links the side bar and the scroll view in both directions: tapping a letter scrolls the
     * list, and a header becoming sticky or unsticky moves the side bar's highlight. It reads
     * addressHeights, so the scroll math is only right after a set method has filled it.
     */
    private void setupSideBar() {
        sideBar.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onLetterSelected(String letter) {
                //点击了索引栏，地址列表滚动到相应的分组
                int shouldShowPosition = 0;
                // Finds the first group whose letter starts with the tapped letter, compared in
                // upper case. If no group matches, shouldShowPosition stays 0 and the list scrolls
                // to the top.
                for (int j = 0; j < addressHeights.size(); j++) {
                    if (!TextUtils.isEmpty(addressHeights.get(j).getLetter()) && TextUtils.equals(addressHeights.get(j).getLetter().substring(0, 1).toUpperCase(), letter)) {
                        shouldShowPosition = j;
                        break;
                    }
                }
                // The offset is the height in dp of every group above the target, taking each row
                // as 44 dp. Lettered groups add one 44 dp header, and the country top group with
                // an empty letter adds none. Example: a top group of 8 rows gives 352, then group
                // A with 5 rows gives 5*44+44 = 264, so tapping B scrolls to 616 dp.
                int delta = 0;
                for (int j = 0; j < shouldShowPosition; j++) {
                    if (TextUtils.isEmpty(addressHeights.get(j).getLetter())) {
                        delta += addressHeights.get(j).getSize() * 44;
                    } else {
                        delta += addressHeights.get(j).getSize() * 44 + 44;
                    }
                }
                if (getContext() != null) {
                    // The dp total is converted to pixels before scrolling; without a context no
                    // scroll happens.
                    recycleScrollView.scrollTo(0, DensityUtil.dip2px(getContext(), delta));
                }
            }
        });

        recycleScrollView.addOnViewStickyListener(new StickyNestedScrollView.OnViewStickyListener() {
            @Override
            public void onUnSticky(View stickyView) {
                // With no header stuck, the side bar shows the first group's letter. For
                // countries, entry 0 is the letterless top group, so the second entry's letter is
                // used. If neither has a letter it falls back to "A".
                String letter = "A";
                if (addressHeights.size() > 0 && !TextUtils.isEmpty(addressHeights.get(0).getLetter())) {
                    letter = addressHeights.get(0).getLetter();
                } else {
                    if (addressHeights.size() > 1 && !TextUtils.isEmpty(addressHeights.get(1).getLetter())) {
                        letter = addressHeights.get(1).getLetter();
                    }
                }
                sideBar.scrollToLetter(letter);
            }

            @Override
            public void onSticky(View stickyView) {

                try {
                    // The stuck header's tv_title text is taken as the letter, with "A" if it is
                    // empty. A view without that child throws inside the try and is only printed,
                    // leaving the side bar where it was.
                    TextView stickyTv = stickyView.findViewById(R.id.tv_title);
                    String letter = "A";
                    if (!TextUtils.isEmpty(stickyTv.getText().toString())) {
                        letter = stickyTv.getText().toString();
                    }
                    sideBar.scrollToLetter(letter);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Puts type and default id into the arguments that initComponent reads, and attaches the
     * listener directly to the new instance.
     */
    public static AddressIndexesDialog newInstance(int type, String defaultId, OnItemClickListener listener) {
        AddressIndexesDialog dialog = new AddressIndexesDialog();

        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("selectid", defaultId);
        dialog.setArguments(args);

        dialog.listener = listener;

        return dialog;
    }

    /**
     * Same as the shorter overload, and also stores phoneCountryId, which initComponent uses for
     * type 4 to match the selection by country id.
     */
    public static AddressIndexesDialog newInstance(int type, String defaultId, String phoneCountryId, OnItemClickListener listener) {
        AddressIndexesDialog dialog = new AddressIndexesDialog();

        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("selectid", defaultId);
        args.putString("phoneCountryId", phoneCountryId);
        dialog.setArguments(args);

        dialog.listener = listener;

        return dialog;
    }

    public interface OnItemClickListener {
        void onCountryClick(CountryBean addressBean);

        void onCityClick(CityBean city);

        void onStateClick(StateBean state);
    }

    /**
     * The close button and the background both go through the same cancel() call.
     */
    private void onCloseClick(View view) {
        this.cancel();
    }

    private void onBackgroundClick(View view) {
        this.cancel();
    }

    /**
     * Only hides the keyboard. The global-layout listener then sees the larger visible frame and
     * swaps the search list back for the main list.
     */
    private void onCancelClick(View view) {
        this.hideKeyboard();
    }

    public void listenKeyboardVisibility() {
        if (getActivity() == null) {
            return;
        }
        // Listens on the activity's decor view rather than the dialog's. Each layout pass compares
        // the visible display frame with the decor height to decide whether the keyboard is open.
        final View decorView = getActivity().getWindow().getDecorView();
        keyboardDecorView = decorView;
        decorView
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(keyboardLayoutListener =
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                Rect r = new Rect();
                                decorView.getWindowVisibleDisplayFrame(r);
                                int bottom = r.bottom;
                                int height = decorView.getHeight();
                                int keyboardHeight = height - bottom;
                                // The keyboard counts as open when less than 80% of the decor
                                // height is visible. Example: height 2400 and visible bottom 1500
                                // give 0.625, so it is open, and keyboardHeight is 900 px.
                                if (((double) bottom / height) < 0.8) {
                                    // Keyboard is shown
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    cancelView.setVisibility(View.VISIBLE);
                                    searchScrollView.setVisibility(View.VISIBLE);
                                    mainLayout.setVisibility(View.GONE);

                                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) searchScrollView.getLayoutParams();
                                    // The search list's bottom margin is the keyboard height minus
                                    // 0.1 dp and the navigation bar height, so the results end
                                    // just above the keyboard. In the example that is 900 px minus
                                    // those two values.
                                    params.setMargins(0, 0, 0, (keyboardHeight - DensityUtil.dip2px(getActivity(), 0.1f)) - DensityUtil.getNavigationBarHeight(getActivity()));

                                    searchScrollView.setLayoutParams(params);
                                } else {
                                    // Keyboard is hidden
                                    cancelView.setVisibility(View.GONE);
                                    searchScrollView.setVisibility(View.GONE);
                                    mainLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        });
    }

    /**
     * The search box's window token is passed to InputMethodManager; if the box was never found,
     * nothing is hidden.
     */
    protected void hideKeyboard() {
        if (getActivity() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (searchEditText != null) {
            imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        }
    }

    /**
     * Replaces cityGroups, letters and addressHeights with a grouping of the given cities by
     * upper-cased first character. Each name must be non-null and non-empty, because charAt(0) is
     * read. Call it before the dialog's view is set up, since initComponent expands only the
     * groups present at that time.
     */
    public void setCities(List<CityBean> cities) {
        if (!cityGroups.isEmpty()) {
            cityGroups.clear();
        }

        letters.clear();
        addressHeights.clear();

        Map<String, List<CityBean>> map = new HashMap<>();
        for (int i = 0; i < cities.size(); i++) {
            //将数据按照首字母分类
            String firstLetter = String.valueOf(cities.get(i).getName().charAt(0)).toUpperCase();
            // The first city for a letter creates its list and later ones are appended, so cities
            // keep their input order within a group.
            if (map.get(firstLetter) == null) {
                List<CityBean> cityList = new ArrayList<>();
                cityList.add(cities.get(i));
                map.put(firstLetter, cityList);
            } else {
                map.get(firstLetter).add(cities.get(i));
            }
        }

        //按字母顺序排序
        if (map.size() > 0) {

            // Keys end up in natural String order, which is UTF-16 code order, so "B" comes before
            // "C" and upper-case Latin letters sort before most other scripts.
            TreeSet<String> mapKeySet = new TreeSet<String>(map.keySet());
            List<String> mapTitleSet = new ArrayList<String>(mapKeySet);
            Collections.sort(mapTitleSet);

            for (String key : mapTitleSet) {

                CityGroupBean cityGroupBean = new CityGroupBean();
                cityGroupBean.setLetterName(key);
                cityGroupBean.setCityList(map.get(key));
                cityGroups.add(cityGroupBean);

                letters.add(key);

                // addressHeights gets one entry per group in the same order as cityGroups, holding
                // the letter and row count that the side-bar scroll math sums.
                AddressHeightBean headerHeight = new AddressHeightBean();
                headerHeight.setLetter(key);
                headerHeight.setSize(map.get(key).size());
                addressHeights.add(headerHeight);
            }
        }

    }

    /**
     * Works like setCities, but the first 8 countries of the input form an unlettered top group
     * placed before the sorted letter groups. That group is added to countryGroups and
     * addressHeights but not to letters, so the side bar has no entry for it.
     */
    public void setCountries(List<CountryBean> countries) {
        if (!countryGroups.isEmpty()) {
            countryGroups.clear();
        }
        letters.clear();
        addressHeights.clear();
        List<CountryBean> topCountries = new ArrayList<>();
        Map<String, List<CountryBean>> map = new HashMap<>();
        for (int i = 0; i < countries.size(); i++) {
            // Countries at indexes 0 to 7 go only into the top group and are not also filed under
            // their initial letter. With 8 or fewer countries the map stays empty and only the top
            // group exists.
            if (i < 8) {
                topCountries.add(countries.get(i));
            } else {
                //将数据按照首字母分类
                String firstLetter = String.valueOf(countries.get(i).getName().charAt(0)).toUpperCase();
                if (map.get(firstLetter) == null) {
                    List<CountryBean> countryList = new ArrayList<>();
                    countryList.add(countries.get(i));
                    map.put(firstLetter, countryList);
                } else {
                    map.get(firstLetter).add(countries.get(i));
                }
            }
        }
        //先将前8个国家加到列表中
        CountryGroupBean topCountryGroup = new CountryGroupBean();
        // The empty letter name marks this group: the side-bar scroll adds no header height for
        // it, and the search watcher skips its countries.
        topCountryGroup.setLetterName("");
        topCountryGroup.setCountryList(topCountries);
        countryGroups.add(topCountryGroup);

        // Entry 0 of addressHeights always describes the top group, even when the input is empty
        // and the group has 0 rows.
        AddressHeightBean topHeight = new AddressHeightBean();
        topHeight.setLetter("");
        topHeight.setSize(topCountries.size());
        addressHeights.add(topHeight);


        //按字母顺序排序
        if (map.size() > 0) {

            TreeSet<String> mapKeySet = new TreeSet<String>(map.keySet());
            List<String> mapTitleSet = new ArrayList<String>(mapKeySet);
            Collections.sort(mapTitleSet);

            for (String key : mapTitleSet) {

                CountryGroupBean countryGroupBean = new CountryGroupBean();
                countryGroupBean.setLetterName(key);
                countryGroupBean.setCountryList(map.get(key));
                countryGroups.add(countryGroupBean);

                letters.add(key);

                AddressHeightBean headerHeight = new AddressHeightBean();
                headerHeight.setLetter(key);
                headerHeight.setSize(map.get(key).size());
                addressHeights.add(headerHeight);
            }
        }
    }

    /**
     * Same grouping as setCities, applied to states, refilling stateGroups, letters and
     * addressHeights.
     */
    public void setStates(List<StateBean> states) {
        if (!stateGroups.isEmpty()) {
            stateGroups.clear();
        }

        letters.clear();
        addressHeights.clear();

        Map<String, List<StateBean>> map = new HashMap<>();
        for (int i = 0; i < states.size(); i++) {
            //将数据按照首字母分类
            String firstLetter = String.valueOf(states.get(i).getName().charAt(0)).toUpperCase();
            if (map.get(firstLetter) == null) {
                List<StateBean> stateList = new ArrayList<>();
                stateList.add(states.get(i));
                map.put(firstLetter, stateList);
            } else {
                map.get(firstLetter).add(states.get(i));
            }
        }

        //按字母顺序排序
        if (map.size() > 0) {

            TreeSet<String> mapKeySet = new TreeSet<String>(map.keySet());
            List<String> mapTitleSet = new ArrayList<String>(mapKeySet);
            Collections.sort(mapTitleSet);

            for (String key : mapTitleSet) {

                StateGroupBean stateGroupBean = new StateGroupBean();
                stateGroupBean.setLetterName(key);
                stateGroupBean.setStateList(map.get(key));
                stateGroups.add(stateGroupBean);

                letters.add(key);

                AddressHeightBean headerHeight = new AddressHeightBean();
                headerHeight.setLetter(key);
                headerHeight.setSize(map.get(key).size());
                addressHeights.add(headerHeight);
            }
        }

    }

    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {
        // A missing "type" defaults to 1, which is the country list. A missing id is read as null,
        // and TextUtils treats null as empty.
        Bundle arguments = getArguments();
        if (arguments != null) {
            addressType = arguments.getInt("type", 1);
            this.selectId = arguments.getString("selectid");
            phoneCountryId = arguments.getString("phoneCountryId");
        }

        // Without an activity the method stops here, before any view lookup, adapter or listener
        // is set up.
        if (getActivity() == null) {
            return;
        }
        backgroundView = view.findViewById(R.id.view_bg);
        contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
        //动态处理弹出框的高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        // The content height is 90% of the screen height plus 90% of the status bar height.
        // Example: a screen of 2000 px and a status bar of 100 px give 1800 + 90 = 1890 px.
        int height = (int) (DensityUtil.getScreenHeight(getActivity()) * 0.9) + (int) (DensityUtil.getStatusBarHeight(getActivity()) * 0.9);
        params.height = height;
        contentLayout.setLayoutParams(params);

        closeLayout = (RelativeLayout) view.findViewById(R.id.close_layout);
        closeLayout.setOnClickListener(this::onCloseClick);

        backgroundView.setOnClickListener(this::onBackgroundClick);

        searchScrollView = (StickyNestedScrollView) view.findViewById(R.id.sv_search);
        recycleScrollView = (StickyNestedScrollView) view.findViewById(R.id.sv_recycle);
        searchEditText = (EditText) view.findViewById(R.id.et_country);
        searchEditText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Satoshi-Regular.otf"));
        titleView = (TextView) view.findViewById(R.id.title);
        mainLayout = (RelativeLayout) view.findViewById(R.id.layout);
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        searchRecyclerView = (RecyclerView) view.findViewById(R.id.rv_search);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        sideBar = view.findViewById(R.id.sidebar);
        // The same letters list that the set methods refill is given to the side bar.
        sideBar.setLetterList(letters);

        searchRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Types 1 and 4 both show countries; only the way the preselected item is found differs.
        if (this.addressType == 1 || this.addressType == 4) {
            //国家
            titleView.setText(LanguageChangeManager.getInstance().translate("app_address_country_region_2"));
            searchEditText.setHint(LanguageChangeManager.getInstance().translate("app_address_country_region_2"));
            countryAdapter = new ChooseCountyGroupAdapter(getContext(), countryGroups, addressType);
            // 将phoneCountryId或区号转成国家名称，用于选中状态
            if (addressType == 4) {
                // For type 4 the adapter is told a country name, not an id. It stays empty if no
                // country matches or if countryGroups is still empty at this point.
                String updateSelectId = "";
                for (int i = 0; i < countryGroups.size(); i++) {
                    if (countryGroups.get(i).getCountryList() != null) {
                        for (int j = 0; j < countryGroups.get(i).getCountryList().size(); j++) {
                            CountryBean countryBean = countryGroups.get(i).getCountryList().get(j);
                            // With no phoneCountryId, selectId is compared with the area code
                            // after stripping every "+", so "+44" and "44" match. Otherwise only
                            // an exact country id match counts.
                            if (TextUtils.isEmpty(phoneCountryId)) {
                                if (!TextUtils.isEmpty(selectId)
                                        && !TextUtils.isEmpty(countryBean.getAreaCode())
                                        && TextUtils.equals(selectId.replace("+", ""), countryBean.getAreaCode().replace("+", ""))) {
                                    updateSelectId = countryBean.getName();
                                    // This break leaves only the inner loop. Later groups are
                                    // still scanned, so if several groups hold a match, the last
                                    // one found wins.
                                    break;
                                }
                            } else {
                                if (!TextUtils.isEmpty(phoneCountryId)
                                        && TextUtils.equals(phoneCountryId, countryBean.getCountryId())) {
                                    updateSelectId = countryBean.getName();
                                    break;
                                }
                            }
                        }
                    }
                }
                countryAdapter.setSelected(updateSelectId);
            } else {
                countryAdapter.setSelected(selectId);
            }

            // Every group is expanded so all rows show without tapping headers. Only groups
            // present at this moment are covered.
            for (int i = 0; i < countryGroups.size(); i++) {
                countryAdapter.expandParent(i);
            }
            recyclerView.setAdapter(countryAdapter);

            // Clicks in the grouped list and in the search list both go to onCountryClick; the
            // dialog itself does not close here.
            countryAdapter.setItemClickListener(new ChooseCountyGroupAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(CountryBean addressBean) {
                    if (listener != null) {
                        listener.onCountryClick(addressBean);
                    }
                }
            });

            // The search adapter is built over searchCountries, which the text watcher clears and
            // refills in place.
            searchCountryAdapter = new SearchCountyAdapter(getContext(), searchCountries);
            searchRecyclerView.setAdapter(searchCountryAdapter);

            searchCountryAdapter.setItemClickListener(new SearchCountyAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(CountryBean country) {
                    if (listener != null) {
                        listener.onCountryClick(country);
                    }

                }
            });

        } else if (this.addressType == 2) {
            //省
            titleView.setText(LanguageChangeManager.getInstance().translate("app_address_state_2"));
            searchEditText.setHint(LanguageChangeManager.getInstance().translate("app_address_state_2"));

            stateAdapter = new ChooseStateGroupAdapter(getContext(), stateGroups);
            // For states, and below for cities, selectId is given to the adapter unchanged.
            stateAdapter.setSelected(selectId);

            for (int i = 0; i < stateGroups.size(); i++) {
                stateAdapter.expandParent(i);
            }
            recyclerView.setAdapter(stateAdapter);

            stateAdapter.setItemClickListener(new ChooseStateGroupAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(StateBean addressBean) {
                    if (listener != null) {
                        listener.onStateClick(addressBean);
                    }
                }
            });

            searchStateAdapter = new SearchStateAdapter(getContext(), searchStates);
            searchRecyclerView.setAdapter(searchStateAdapter);

            searchStateAdapter.setItemClickListener(new SearchStateAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(StateBean state) {
                    if (listener != null) {
                        listener.onStateClick(state);
                    }

                }
            });
        } else {
            //城市
            titleView.setText(LanguageChangeManager.getInstance().translate("app_address_city_1"));
            searchEditText.setHint(LanguageChangeManager.getInstance().translate("app_address_city_1"));

            cityAdapter = new ChooseCityGroupAdapter(getContext(), cityGroups);
            // Cities use the same pattern as states: the default id is passed straight to the
            // adapter and every group is expanded.
            cityAdapter.setSelected(selectId);

            for (int i = 0; i < cityGroups.size(); i++) {
                cityAdapter.expandParent(i);
            }
            recyclerView.setAdapter(cityAdapter);

            cityAdapter.setItemClickListener(new ChooseCityGroupAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(CityBean addressBean) {
                    if (listener != null) {
                        listener.onCityClick(addressBean);
                    }
                }
            });

            searchCityAdapter = new SearchCityAdapter(getContext(), searchCities);
            searchRecyclerView.setAdapter(searchCityAdapter);

            searchCityAdapter.setItemClickListener(new SearchCityAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(CityBean city) {
                    if (listener != null) {
                        listener.onCityClick(city);
                    }
                }
            });
        }

        // Must run after the views are found, because it registers on sideBar and
        // recycleScrollView.
        setupSideBar();

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box clears the search results of the current type and stops, so nothing
                // is scanned.
                if (TextUtils.isEmpty(searchEditText.getText().toString())) {

                    if (addressType == 1 || addressType == 4) {
                        searchCountries.clear();
                        searchCountryAdapter.notifyDataSetChanged();
                    } else if (addressType == 2) {
                        searchStates.clear();
                        searchStateAdapter.notifyDataSetChanged();
                    } else {
                        searchCities.clear();
                        searchCityAdapter.notifyDataSetChanged();
                    }
                    return;
                }
                if (addressType == 1 || addressType == 4) {

                    searchCountries.clear();
                    for (int i = 0; i < countryGroups.size(); i++) {
                        String title = countryGroups.get(i).getLetterName();
                        String newtitle = title.toLowerCase();
                        boolean isContain = false;
                        CountryGroupBean countryGroupBean = new CountryGroupBean();

                        List<CountryBean> countryList = new ArrayList<>();
                        if (countryGroups.get(i).getCountryList() != null) {
                            for (int j = 0; j < countryGroups.get(i).getCountryList().size(); j++) {
                                CountryBean countryBean = countryGroups.get(i).getCountryList().get(j);
                                // The match is a case-insensitive substring of the country name.
                                // Groups with an empty letter name add nothing, so the top group's
                                // countries never appear in search results.
                                if (countryBean.getName().toLowerCase().contains(s.toString().toLowerCase()) && !countryGroups.get(i).getLetterName().equals("")) {
                                    countryList.add(countryBean);
                                    isContain = true;
                                }
                            }
                        }

                        // Each result group keeps the source group's letter, and a group is kept
                        // only if at least one item matched. Example: typing "an" over group C
                        // with Canada and Chile gives group C with Canada alone.
                        countryGroupBean.setLetterName(newtitle.toUpperCase());
                        countryGroupBean.setCountryList(countryList);
                        if (isContain) {
                            searchCountries.add(countryGroupBean);
                        }

                    }

                    // Result groups are expanded before the refresh so matched rows show without
                    // tapping their headers.
                    for (int i = 0; i < searchCountries.size(); i++) {
                        searchCountryAdapter.expandParent(i);
                    }
                    searchCountryAdapter.notifyDataSetChanged();
                } else if (addressType == 2) {

                    searchStates.clear();
                    for (int i = 0; i < stateGroups.size(); i++) {
                        String title = stateGroups.get(i).getLetterName();
                        String newtitle = title.toLowerCase();
                        boolean isContain = false;
                        StateGroupBean stateGroupBean = new StateGroupBean();

                        List<StateBean> stateList = new ArrayList<>();
                        if (stateGroups.get(i).getStateList() != null) {
                            for (int j = 0; j < stateGroups.get(i).getStateList().size(); j++) {
                                StateBean stateBean = stateGroups.get(i).getStateList().get(j);
                                // States and cities use the same case-insensitive substring test,
                                // with no letterless group to skip.
                                if (stateBean.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                                    stateList.add(stateBean);
                                    isContain = true;
                                }
                            }
                        }

                        stateGroupBean.setLetterName(newtitle.toUpperCase());
                        stateGroupBean.setStateList(stateList);
                        if (isContain) {
                            searchStates.add(stateGroupBean);
                        }

                    }

                    for (int i = 0; i < searchStates.size(); i++) {
                        searchStateAdapter.expandParent(i);
                    }
                    searchStateAdapter.notifyDataSetChanged();

                } else {

                    searchCities.clear();
                    for (int i = 0; i < cityGroups.size(); i++) {
                        String title = cityGroups.get(i).getLetterName();
                        String newtitle = title.toLowerCase();
                        boolean isContain = false;
                        CityGroupBean cityGroupBean = new CityGroupBean();

                        List<CityBean> cityList = new ArrayList<>();
                        if (cityGroups.get(i).getCityList() != null) {
                            for (int j = 0; j < cityGroups.get(i).getCityList().size(); j++) {
                                CityBean cityBean = cityGroups.get(i).getCityList().get(j);
                                if (cityBean.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                                    cityList.add(cityBean);
                                    isContain = true;
                                }
                            }
                        }

                        cityGroupBean.setLetterName(newtitle.toUpperCase());
                        cityGroupBean.setCityList(cityList);
                        if (isContain) {
                            searchCities.add(cityGroupBean);
                        }

                    }

                    for (int i = 0; i < searchCities.size(); i++) {
                        searchCityAdapter.expandParent(i);
                    }
                    searchCityAdapter.notifyDataSetChanged();
                }

            }
        });

        // Registered on every successful initComponent; the registration is undone in
        // onDestroyView.
        listenKeyboardVisibility();

        // The cancel label only closes the keyboard, which in turn switches back from the search
        // list to the main list.
        cancelView.setOnClickListener(this::onCancelClick);

    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog == null) {
            return;
        }
        // Back press and outside taps are turned off through setCancelable(false). The window
        // width is set to the display width in pixels and the height to fill its parent.
        dialog.setCancelable(false);
        DisplayMetrics dm = new DisplayMetrics();
        if (getActivity() == null) {
            return;
        }
        if (dialog.getWindow() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().setLayout(dm.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onDestroyView() {
        // The decor view belongs to the activity and outlives this view, so the listener is
        // removed here. Otherwise it would keep changing this fragment's views after they are
        // gone. Both references are then cleared.
        if (keyboardDecorView != null && keyboardLayoutListener != null) {
            keyboardDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        keyboardDecorView = null;
        keyboardLayoutListener = null;
        super.onDestroyView();
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int setContentView() {
        // Reads the dialog window, so a dialog must already exist when this is called. It sets the
        // window animation and pins the window to the bottom before returning the layout to
        // inflate.
        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.NewBottomDialogTheme);
        window.getAttributes().gravity = Gravity.BOTTOM;

        return R.layout.dialog_indexes_dialog;
    }

    @Override
    protected int setStyle() {
        // Supplies the dialog theme; the window animation is set separately in setContentView.
        return R.style.BottomDialogTheme;
    }
}
