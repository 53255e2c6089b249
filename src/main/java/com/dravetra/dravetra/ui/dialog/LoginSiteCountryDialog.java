/*
 * Shows a bottom-sheet list of countries with a letter side bar and a search field, and reports
 * the picked country to a listener before dismissing. groupCountries splits the input into an
 * unlettered top group of the first eight entries and lettered groups for the rest, and fills the
 * three parallel lists that the adapters and side bar read. The side bar scrolls the main list to
 * an offset summed from group sizes. Sticky group headers move the side bar highlight back. A
 * global-layout listener on the activity decor view detects the soft keyboard and swaps the
 * default list for the search results list while the keyboard is up.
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
import com.dravetra.dravetra.core.bean.CountryInfoGroupBean;
import com.dravetra.dravetra.core.bean.CountryInfoResponse;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.SideBarLayout;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.yanzhenjie.recyclerview.widget.StickyNestedScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * 站点切换弹框
 *
 */
public class LoginSiteCountryDialog extends BaseDialogFragment {

    private RelativeLayout closeLayout;
    private LinearLayout contentLayout;
    private StickyNestedScrollView searchScrollView;
    private StickyNestedScrollView recycleScrollView;
    private RecyclerView recyclerView;
    private SideBarLayout sideBarLayout;

    private TextView titleView;

    private SiteCountryAdapter siteCountryAdapter;

    private OnItemClickListener itemClickListener;

    /**
     * One group per entry: index 0 is the unlettered top group, then one group per first letter in
     * sorted order; siteCountryAdapter is built on this same list instance.
     */
    private List countryGroups = new ArrayList<CountryInfoGroupBean>();

    /**
     * Holds at most one group and is rebuilt on each text change; searchCountryAdapter is built on
     * this same list instance.
     */
    private List searchGroups = new ArrayList<CountryInfoGroupBean>();

    private EditText searchEditText;

    /**
     * Parallel to countryGroups, one entry per group with its letter and row count, so scroll
     * offsets can be summed without touching the adapter.
     */
    private List addressHeights = new ArrayList<AddressHeightBean>();

    /**
     * Letter keys in the same sorted order as the lettered groups, without the empty top-group
     * key; handed to the side bar.
     */
    private ArrayList letters = new ArrayList();

    /**
     * Set from the "selectid" argument and passed to the adapter so it can mark the current
     * country.
     */
    private String selectId = "";

    private TextView cancelView;
    private RelativeLayout defaultLayout;
    private RecyclerView searchRecyclerView;
    private SearchCountryInfoAdapter searchCountryAdapter;

    private int selectedIndex = 0;

    private int pageIndex = 0;

    private int defaultSize = 12;

    /**
     * Kept so onDestroyView can remove the listener from the same view tree it was added to.
     */
    private View keyboardDecorView;

    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;


    @Override
    protected int setStyle() {
        return R.style.BottomDialogTheme;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int setContentView() {
        // get Dialog's Window:
        Window window = getDialog().getWindow();
        // set animation style:
        window.setWindowAnimations(R.style.NewBottomDialogTheme);
        // set gravity:
        window.getAttributes().gravity = Gravity.BOTTOM;
        return R.layout.dialog_indexes_dialog;
    }

    /**
     * Links the side bar and the main list in both directions: letter taps scroll the list, and
     * sticky headers move the side bar.
     */
    private void setupListeners() {
        sideBarLayout.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onLetterSelected(String letter) {
                // Finds the first group whose letter, by its uppercased first character, equals
                // the tapped letter. The top group is skipped because its letter is empty. If
                // nothing matches, the index stays 0 and the list scrolls to the top.
                int selectedLetterIndex = 0;
                for (int i = 0; i < addressHeights.size(); i++) {
                    if (!TextUtils.isEmpty(((AddressHeightBean) addressHeights.get(i)).getLetter())&&TextUtils.equals(((AddressHeightBean) addressHeights.get(i)).getLetter().substring(0,1).toUpperCase(), letter)) {
                        selectedLetterIndex = i;
                        break;
                    }
                }

                // Each lettered group costs a 44 dp header plus 44 dp per row, while the
                // unlettered top group has rows only. With a top group of size 8 and group A of 3
                // rows, picking B gives 8*44 + 44 + 3*44 = 528 dp.
                int position = 0;
                for (int i = 0; i < selectedLetterIndex; i++) {
                    if (TextUtils.isEmpty(((AddressHeightBean) addressHeights.get(i)).getLetter())) {
                        position = position + ((AddressHeightBean) addressHeights.get(i)).getSize() * 44;
                        continue;
                    } else {
                        position = position + 44 + ((AddressHeightBean) addressHeights.get(i)).getSize() * 44;
                    }
                }
                // The offset is summed in dp and converted to pixels here, which needs a context;
                // once the fragment is detached the tap is ignored.
                if (getContext() != null)
                    recycleScrollView.scrollTo(0, DensityUtil.dip2px(getContext(),position));

            }
        });

        recycleScrollView.addOnViewStickyListener(new StickyNestedScrollView.OnViewStickyListener() {
            @Override
            public void onUnSticky(View stickyView) {
                // Falls back to the first group's letter, then the second's, then "A". Because
                // groupCountries always puts the empty-lettered top group first, the second
                // group's letter is what is normally used; with eight or fewer countries there is
                // no second group and "A" is used.
                String letter = "A";

                if (addressHeights.size() > 0
                        && !TextUtils.isEmpty(((AddressHeightBean) addressHeights.get(0)).getLetter()))
                    letter = ((AddressHeightBean) addressHeights.get(0)).getLetter();
                    else if (addressHeights.size() > 1
                            && !TextUtils.isEmpty(((AddressHeightBean) addressHeights.get(1)).getLetter()))
                    letter = ((AddressHeightBean) addressHeights.get(1)).getLetter();

                sideBarLayout.scrollToLetter(letter);
            }

            @Override
            public void onSticky(View stickyView) {
                try {
                    // A header's tv_title holds its group letter, and empty text falls back to
                    // "A". Any exception, such as a header without tv_title, is printed and leaves
                    // the side bar unchanged.
                    TextView textView = (TextView) stickyView.findViewById(R.id.tv_title);

                    String letter = "A";
                    if (!TextUtils.isEmpty(textView.getText().toString()))
                        letter = textView.getText().toString();

                    sideBarLayout.scrollToLetter(letter);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
    }

    /**
     * The listener is kept only in a field, not in the arguments, so an instance recreated by the
     * framework has none and the null checks below skip the callbacks.
     */
    public static LoginSiteCountryDialog newInstance(int pageIndex, String selectId, OnItemClickListener onItemClickListener) {
        LoginSiteCountryDialog fragment = new LoginSiteCountryDialog();
        Bundle args = new Bundle();
        args.putInt("type", pageIndex);
        args.putString("selectid", selectId);
        fragment.setArguments(args);
        fragment.itemClickListener = onItemClickListener;
        return fragment;
    }

    private void onCloseClick(View v) {
        // Without a listener, the close button notifies no one but still dismisses the dialog.
        if (itemClickListener != null) {
            itemClickListener.onClose();
        }
        cancel();

    }
    /**
     * Only hides the keyboard; the global-layout listener then sees the larger visible frame and
     * switches back to the default list.
     */
    private void onCancelClick(View v) {
        hideKeyboard();

    }
    /**
     * Must run before the view is built, because initComponent expands only the groups present
     * then. For example, with ten entries whose 9th is "Brazil" and 10th is "albania", the groups
     * are "" (first eight), "A" and "B". addressHeights becomes ("",8),("A",1),("B",1) and letters
     * becomes [A,B]. A country name beyond index 7 that is empty throws at charAt(0).
     */
    public void groupCountries(List<CountryInfoResponse> list) {

        if (!countryGroups.isEmpty()) {
            countryGroups.clear();
        }

        // Clearing rather than replacing keeps the list instances that the adapter already holds,
        // so a later call updates the same data.
        letters.clear();
        addressHeights.clear();
        List<CountryInfoResponse> showList = new ArrayList<>();

        Map<String, List<CountryInfoResponse>> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            if (i >= 8) {
                // 取国家名首字母（大写）作为分组键
                String startStr = String.valueOf(list.get(i).getCountry().charAt(0)).toUpperCase();
                if (map.get(startStr) == null) {
                    List<CountryInfoResponse> tmpList = new ArrayList<>();
                    tmpList.add(list.get(i));
                    map.put(startStr, tmpList);
                } else {
                    map.get(startStr).add(list.get(i));
                }
            } else {
                showList.add(list.get(i));
            }
        }
        // The top group is always added, so an empty input still yields one group with zero rows
        // and no letters.
        CountryInfoGroupBean countryInfoGroupBean = new CountryInfoGroupBean();
        countryInfoGroupBean.setLetterName("");
        countryInfoGroupBean.setCountryList(showList);
        countryGroups.add(countryInfoGroupBean);
        AddressHeightBean heightBean = new AddressHeightBean();
        heightBean.setLetter("");
        heightBean.setSize(showList.size());
        addressHeights.add(heightBean);
        if (map.size() > 0) {
            // Keys use natural String order, so a first character such as a digit sorts before
            // "A".
            Set<String> keySet = new TreeSet<>(map.keySet());
            List<String> keyStr = new ArrayList<>(keySet);
            // 排序确保了最后展示的顺序
            Collections.sort(keyStr);
            for (String key : keyStr) {
                CountryInfoGroupBean bean = new CountryInfoGroupBean();
                bean.setLetterName(key);
                bean.setCountryList(map.get(key));
                countryGroups.add(bean);

                letters.add(key);

                AddressHeightBean heightBean1 = new AddressHeightBean();
                heightBean1.setLetter(key);
                heightBean1.setSize(map.get(key).size());
                addressHeights.add(heightBean1);

            }
        }

    }

    /**
     * Treats the keyboard as open when the visible frame's bottom falls below 80% of the decor
     * height. For example, with a height of 2000 px and a bottom of 1200 px, the ratio is 0.6, so
     * search mode turns on and softHeight is 800. Taking a navigation bar of 100 px, a status bar
     * of 50 px and a 1900 px screen where 680 dp is 1360 px, the bottom margin is 800−100−540−50 =
     * 110 px, which keeps the results above the keyboard.
     */
    public void registerKeyboardListener() {
        if (getActivity() == null)
            return;
        final View decorView = getActivity().getWindow().getDecorView();
        keyboardDecorView = decorView;
        keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                //软键盘高度 = 界面高度 - 可视界面高度
                int keyboardHeight = rect.bottom;
                int height = decorView.getHeight();
                int softHeight = height  - keyboardHeight;
                //可视区域低于界面高度的80%时视为软键盘弹出
                if (((double)keyboardHeight / (double)height) < 0.8) {
                    // The callback can fire after the fragment is detached, and the margin math
                    // below needs the activity.
                    if (getActivity() == null){
                        return;
                    }
                    cancelView.setVisibility(View.VISIBLE);
                    searchScrollView.setVisibility(View.VISIBLE);
                    defaultLayout.setVisibility(View.GONE);
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) searchRecyclerView.getLayoutParams();
                    lp.setMargins(0, 0, 0,
                            softHeight - DensityUtil.getNavigationBarHeight(getActivity())
                                    - (DensityUtil.getScreenHeight(getActivity())-  DensityUtil.dip2px(getActivity(),680.0f)) - DensityUtil.getStatusBarHeight(getActivity())
                                    );
                    searchRecyclerView.setLayoutParams(lp);
                } else {
                    cancelView.setVisibility(View.GONE);
                    searchScrollView.setVisibility(View.GONE);
                    defaultLayout.setVisibility(View.VISIBLE);
                }
            }
        };
        // The decor view belongs to the activity and outlives this dialog, which is why
        // onDestroyView must unregister this listener.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    @Override
    public void onDestroyView() {
        // Removed before super.onDestroyView so that the callback cannot touch views of a
        // destroyed dialog.
        if (keyboardDecorView != null && keyboardLayoutListener != null) {
            keyboardDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        keyboardDecorView = null;
        keyboardLayoutListener = null;
        super.onDestroyView();
    }

    /**
     * 隐藏键盘
     */
    protected void hideKeyboard() {
        if (getActivity() == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (searchEditText != null)
            inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }

    @Override
    protected void initComponent(View rootView, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (null != bundle) {
            selectId = bundle.getString("selectid");
        }
        contentLayout = rootView.findViewById(R.id.ll_content);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        // The content height is 90% of the screen plus the status bar height, for example 2000 px
        // × 0.9 + 60 = 1860 px.
        layoutParams.height = (int)(DensityUtil.getScreenHeight(getActivity()) * 0.9) + DensityUtil.getStatusBarHeight(getActivity());
        contentLayout.setLayoutParams(layoutParams);

        closeLayout = rootView.findViewById(R.id.close_layout);
        closeLayout.setOnClickListener(v -> onCloseClick(v));

        searchScrollView = rootView.findViewById(R.id.sv_search);
        recycleScrollView = rootView.findViewById(R.id.sv_recycle);

        searchEditText = rootView.findViewById(R.id.et_country);
        searchEditText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Satoshi-Regular.otf"));
        defaultLayout = rootView.findViewById(R.id.layout);
        cancelView = rootView.findViewById(R.id.tv_cancel);
        searchRecyclerView = rootView.findViewById(R.id.rv_search);

        titleView = rootView.findViewById(R.id.title);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        sideBarLayout = rootView.findViewById(R.id.sidebar);
        sideBarLayout.setLetterList(letters);

        titleView.setText(LanguageChangeManager.getInstance().translate("app_address_country_region_2"));
        siteCountryAdapter = new SiteCountryAdapter(getContext(), countryGroups);
        siteCountryAdapter.setSelectedCountry(selectId);
        // Expands every group present now so all rows are visible. Groups added by a later
        // groupCountries call are not expanded here.
        for (int i = 0; i < countryGroups.size(); i++) {
            siteCountryAdapter.expandParent(i);
        }
        recyclerView.setAdapter(siteCountryAdapter);

        searchRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchCountryAdapter = new SearchCountryInfoAdapter(getContext(), searchGroups);
        searchRecyclerView.setAdapter(searchCountryAdapter);
        // A tap only dismisses the dialog when a listener is set.
        siteCountryAdapter.setCountryClickListener(countryInfoChildBean -> {
            if (itemClickListener != null) {
                itemClickListener.onItemSelected(countryInfoChildBean);
                dismissAllowingStateLoss();
            }

        });

        setupListeners();
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Searches only the lettered groups, so the top eight entries are never found. It
                // picks the first group whose lowercased letter is a prefix of the lowercased
                // keyword, then keeps names that start with the whole keyword, ignoring case. For
                // example, "br" matches group "b" and keeps "Brazil" but drops "Bahamas". A
                // keyword starting with a space matches no group and yields an empty result.
                String keyword = searchEditText.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    searchGroups.clear();
                    for (int i = 0; i < countryGroups.size(); i++) {
                        String localName = ((CountryInfoGroupBean) countryGroups.get(i)).getLetterName().toLowerCase();
                        if (TextUtils.isEmpty(localName))
                            continue;
                        if (keyword.toLowerCase().startsWith(localName)) {
                            CountryInfoGroupBean bean = new CountryInfoGroupBean();
                            List<CountryInfoResponse> countryInfoResponseList = new ArrayList<>();
                            if (null != ((CountryInfoGroupBean) countryGroups.get(i)).getCountryList())
                                for (int j = 0; j < ((CountryInfoGroupBean) countryGroups.get(i)).getCountryList().size(); j++) {
                                    if (((CountryInfoGroupBean) countryGroups.get(i)).getCountryList().get(j).getCountry().toLowerCase().startsWith(keyword.toLowerCase())) {
                                        countryInfoResponseList.add(((CountryInfoGroupBean) countryGroups.get(i)).getCountryList().get(j));
                                    }
                                }
                            bean.setLetterName(localName.toUpperCase());
                            bean.setCountryList(countryInfoResponseList);
                            searchGroups.add(bean);
                            break;

                        }
                    }
                    // New result groups start collapsed, so each one is expanded for its rows to
                    // show.
                    for (int i = 0; i < searchGroups.size(); i++) {
                        searchCountryAdapter.expandParent(i);
                    }
                } else {
                    searchGroups.clear();
                }
                // Runs in both branches, so clearing the text also empties the visible results.
                searchCountryAdapter.notifyDataSetChanged();
            }
        });

        searchCountryAdapter.setItemClickListener(new SearchCountryInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CountryInfoResponse childBean) {
                if (itemClickListener != null) {
                    itemClickListener.onItemSelected(childBean);
                    dismissAllowingStateLoss();
                }
            }
        });
        cancelView.setOnClickListener(v -> onCancelClick(v));
        // Registered last because the callback uses cancelView, searchScrollView, defaultLayout
        // and searchRecyclerView, which are all bound above.
        registerKeyboardListener();
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCancelable(false);

        //全屏显示
        DisplayMetrics dm = new DisplayMetrics();
        if (getActivity() == null || dialog.getWindow() == null) {
            return;
        }
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * onItemSelected is followed by dismissAllowingStateLoss, and onClose is followed by cancel.
     */
    public interface OnItemClickListener {
        void onItemSelected(CountryInfoResponse childBean);
        void onClose();
    }
}
