/*
 * Shows a tall bottom-sheet list of countries grouped by first letter, with a letter side bar for
 * jumping between groups and a prefix search list that appears while the soft keyboard is open.
 * groupCountries rewrites countryGroups, letters and letterHeights in place. The adapters and the
 * side bar hold those same list objects, but initComponent notifies only the groups present at
 * that moment. Choosing a country in either list hands it to the OnItemClickListener and then
 * dismisses the dialog. A global-layout listener on the activity's decor view switches between the
 * grouped list and the search list, and onDestroyView removes it.
 */
package com.dravetra.dravetra.ui.dialog;

import android.app.Dialog;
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
import java.util.TreeSet;

public class SiteCountryDialog extends BaseDialogFragment {

    /**
     * Resized in initComponent to 90% of the screen height plus the status bar height.
     */
    private LinearLayout contentLayout;
    private RelativeLayout closeLayout, defaultLayout;
    private StickyNestedScrollView searchScrollView, recycleScrollView;
    private EditText countryEditText;
    private TextView cancelView,titleView;
    private RecyclerView countryRecyclerView, searchRecyclerView;
    private SiteCountryAdapter countryAdapter;
    private SearchCountryInfoAdapter searchAdapter;
    private SideBarLayout sideBarLayout;
    private OnItemClickListener itemClickListener;

    /**
     * CountryInfoGroupBean entries: index 0 is always the unlettered top group, followed by one
     * group per letter in sorted order; the country adapter reads this same list.
     */
    private List countryGroups = new ArrayList<>();
    /**
     * Holds at most one group, because the search loop stops at the first matching letter; shared
     * with searchAdapter.
     */
    private List searchGroups = new ArrayList<>();
    /**
     * AddressHeightBean entries in the same order as countryGroups, each with the group's letter
     * and row count; the side bar uses them to compute scroll offsets.
     */
    private List letterHeights = new ArrayList<>();
    /**
     * Sorted letters of the lettered groups only, given to the side bar by reference.
     */
    private ArrayList letters = new ArrayList<>();

    /**
     * Taken from the "selectid" argument and passed to the country adapter to mark the preselected
     * country.
     */
    private String selectId="";
    private int selectedCountryIndex = 0;
    private int selectedLetterIndex = 0, visibleLetterCount = 12;
    /**
     * Both references are kept so that onDestroyView can unregister the same listener from the
     * same decor view.
     */
    private View keyboardDecorView;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    /**
     * Syncs the two views both ways: a tapped letter scrolls the list, and a header sticking or
     * unsticking moves the side bar's highlight.
     */
    private void setupSideBarListeners() {
        sideBarLayout.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onLetterSelected(String letter) {
                // Example: with heights [("",8), ("A",3), ("B",5)] and letter "B", letterIndex
                // becomes 2 and scrollHeight = 8*44 + (3*44+44) = 528dp, which is then converted
                // to pixels; an unmatched letter leaves letterIndex at 0 and scrolls to the top.
                int letterIndex = 0, scrollHeight = 0;
                for (int i = 0; i < letterHeights.size(); i++) {
                    // The top group's empty letter is skipped, and only the first character,
                    // upper-cased, is compared with the side bar letter.
                    if (!TextUtils.isEmpty(((AddressHeightBean) letterHeights.get(i)).getLetter()) && TextUtils.equals(((AddressHeightBean) letterHeights.get(i)).getLetter().substring(0, 1).toUpperCase(), letter)) {
                        letterIndex = i;
                        break;
                    }
                }
                // Each row is 44dp; lettered groups also have a 44dp header
                for (int j = 0; j < letterIndex; j++) {
                    if (TextUtils.isEmpty(((AddressHeightBean) letterHeights.get(j)).getLetter()))
                        scrollHeight += ((AddressHeightBean) letterHeights.get(j)).getSize() * 44;
                    else
                        scrollHeight += ((AddressHeightBean) letterHeights.get(j)).getSize() * 44 + 44;
                }
                // dip2px needs a Context, so nothing scrolls after the fragment has detached.
                if(getContext() != null) recycleScrollView.scrollTo(0, DensityUtil.dip2px(getContext(), scrollHeight));
            }
        });
        recycleScrollView.addOnViewStickyListener(new StickyNestedScrollView.OnViewStickyListener() {
            @Override
            public void onUnSticky(View view) {
                String itemName;
                // When no header is stuck, the first lettered group is highlighted: index 0 if it
                // has a letter, otherwise index 1, and "A" if neither does.
                if (letterHeights.size() > 0 && !TextUtils.isEmpty(((AddressHeightBean) letterHeights.get(0)).getLetter())) {
                    itemName = ((AddressHeightBean) letterHeights.get(0)).getLetter();
                } else {
                    itemName = letterHeights.size() > 1 && !TextUtils.isEmpty(((AddressHeightBean) letterHeights.get(1)).getLetter()) ?
                            ((AddressHeightBean) letterHeights.get(1)).getLetter() : "A";
                }
                sideBarLayout.scrollToLetter(itemName);
            }

            @Override
            public void onSticky(View view) {
                try {
                    // If the stuck view has no tv_title, findViewById returns null and the
                    // resulting exception is caught; an empty title falls back to "A".
                    TextView tvLetter = view.findViewById(R.id.tv_title);
                    String letter = !TextUtils.isEmpty(tvLetter.getText().toString()) ? tvLetter.getText().toString() : "A";
                    sideBarLayout.scrollToLetter(letter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The listener is stored only in the field, not in the arguments, so a dialog re-created by
     * the system has a null listener, and both click handlers then neither call back nor dismiss.
     */
    public static SiteCountryDialog newInstance(int type, String code, OnItemClickListener listener) {
        SiteCountryDialog dialog = new SiteCountryDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("selectid", code);
        dialog.setArguments(bundle);
        dialog.itemClickListener = listener;
        return dialog;
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_indexes_dialog;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int setStyle() {
        return R.style.BottomDialogTheme;
    }

    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        if(bundle != null) {
            // getString returns null when the key is absent, so selectId can become null here.
            selectId = bundle.getString("selectid");
        }

        contentLayout = view.findViewById(R.id.ll_content);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        // Example: with a 2000px screen and an 80px status bar, the content height becomes 1800 +
        // 80 = 1880px.
        layoutParams.height = (int) (DensityUtil.getScreenHeight(getActivity()) * 0.9) + DensityUtil.getStatusBarHeight(getActivity());
        contentLayout.setLayoutParams(layoutParams);

        closeLayout = (RelativeLayout) view.findViewById(R.id.close_layout);
        closeLayout.setOnClickListener(this::onCloseClick);
        searchScrollView = (StickyNestedScrollView) view.findViewById(R.id.sv_search);
        recycleScrollView = (StickyNestedScrollView) view.findViewById(R.id.sv_recycle);
        countryEditText = (EditText) view.findViewById(R.id.et_country);
        countryEditText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Satoshi-Regular.otf"));
        defaultLayout = (RelativeLayout) view.findViewById(R.id.layout);
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        searchRecyclerView = (RecyclerView) view.findViewById(R.id.rv_search);
        titleView = (TextView)view.findViewById(R.id.title);

        countryRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        countryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        sideBarLayout = (SideBarLayout) view.findViewById(R.id.sidebar);
        // The side bar receives the live letters list, so it sees the letters groupCountries added
        // before this call.
        sideBarLayout.setLetterList(letters);
        titleView.setText(LanguageChangeManager.getInstance().translate("app_address_country_region_2"));
        countryAdapter = new SiteCountryAdapter(getContext(), countryGroups);
        // Only groups that already exist are notified, so groupCountries has to run before the
        // view is created for the preselection and the groups to show.
        countryAdapter.setSelectedCountry(selectId);
        for (int i = 0; i < countryGroups.size(); i++) {
            countryAdapter.notifyParentChanged(i);
        }
        countryRecyclerView.setAdapter(countryAdapter);
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchAdapter = new SearchCountryInfoAdapter(getContext(), searchGroups);
        searchRecyclerView.setAdapter(searchAdapter);

        countryAdapter.setCountryClickListener(new SiteCountryAdapter.OnCountryItemClickListener() {
            @Override
            public void onCountryClick(CountryInfoResponse country) {
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(country);
                    // The dialog is dismissed only after the callback returns, and the
                    // AllowingStateLoss variant avoids an exception when state has already been
                    // saved.
                    dismissAllowingStateLoss();
                }
            }
        });

        setupSideBarListeners();
        countryEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: for "ca" the first group whose lower-cased letter is a prefix ("c") is
                // chosen, and its countries starting with "ca" (ignoring case) are kept. The
                // unlettered top group is skipped, so its countries are not searched. A group is
                // added even when no country matches.
                String searchText = countryEditText.getText().toString();
                if (!TextUtils.isEmpty(searchText)) {
                    searchGroups.clear();
                    for (int i = 0; i < countryGroups.size(); i++) {
                        String letter = ((CountryInfoGroupBean) countryGroups.get(i)).getLetterName().toLowerCase();
                        if (TextUtils.isEmpty(letter) ||
                                !searchText.toLowerCase().startsWith(letter))
                            continue;
                        CountryInfoGroupBean bean = new CountryInfoGroupBean();
                        List<CountryInfoResponse> contents = new ArrayList<>();
                        if (((CountryInfoGroupBean) countryGroups.get(i)).getCountryList() != null) {
                            for (int u = 0; u < ((CountryInfoGroupBean) countryGroups.get(i)).getCountryList().size(); u++) {
                                if (((CountryInfoGroupBean) countryGroups.get(i)).getCountryList().get(u).getCountry().toLowerCase().startsWith(searchText.toLowerCase())) {
                                    contents.add(((CountryInfoGroupBean) countryGroups.get(i)).getCountryList().get(u));
                                }
                            }
                        }
                        bean.setLetterName(letter.toUpperCase());
                        bean.setCountryList(contents);
                        searchGroups.add(bean);
                        break;
                    }
                    // Each parent is notified before the full refresh so that the group is
                    // expanded in the search adapter.
                    for (int i = 0; i < searchGroups.size(); i++) {
                        searchAdapter.notifyParentChanged(i);
                    }
                } else {
                    searchGroups.clear();
                }
                searchAdapter.notifyDataSetChanged();
            }
        });
        searchAdapter.setItemClickListener(new SearchCountryInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CountryInfoResponse country) {
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(country);
                    dismissAllowingStateLoss();
                }
            }
        });
        // Cancel only hides the keyboard; the switch back to the grouped list happens in the
        // layout listener once the visible area grows.
        cancelView.setOnClickListener(this::onCancelClick);
        // Registered last because the callback touches views that are bound above.
        listenKeyboardVisibility();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null)
            return;
        // With this set, the back key no longer cancels the dialog; the window is then stretched
        // to the full display width and to match_parent height.
        dialog.setCancelable(false);
        DisplayMetrics dm = new DisplayMetrics();
        if (getActivity() == null || dialog.getWindow() == null) return;
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        dialog.getWindow().setLayout(dm.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroyView() {
        // The decor view belongs to the activity and outlives this view, so the listener is
        // removed here; otherwise it would keep running against views that have been destroyed.
        if (keyboardDecorView != null && keyboardLayoutListener != null) {
            keyboardDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        keyboardDecorView = null;
        keyboardLayoutListener = null;
        super.onDestroyView();
    }

    /**
     * The listener, when set, is told before the dialog goes.
     */
    private void onCloseClick(View v) {
        if (null != itemClickListener) {
            itemClickListener.onClose();
        }
        cancel();
    }

    private void onCancelClick(View v) {
        hideKeyboard();
    }

    /**
     * Example: from 10 countries, the first 8 form the top group and "Chile" and "Canada" at
     * positions 8 and 9 form group "C" in input order. The top group and its height entry are
     * added even when there are fewer than 8 countries. Every country after the first eight needs
     * a non-empty name, because charAt(0) throws on an empty string.
     */
    public void groupCountries(List countries) {
        if (!countryGroups.isEmpty()) countryGroups.clear();
        letters.clear();
        letterHeights.clear();
        Map<String, List<CountryInfoResponse>> data = new HashMap();
        List<CountryInfoResponse> hotContent = new ArrayList<>();
        // The first 8 countries form the unlettered top group
        for (int i = 0; i < countries.size(); i++) {
            if (i < 8)
                hotContent.add((CountryInfoResponse) countries.get(i));
            else {
                String key = String.valueOf((((CountryInfoResponse) countries.get(i)).getCountry()).charAt(0)).toUpperCase();
                if (data.get(key) == null) {
                    List<CountryInfoResponse> contents = new ArrayList<>();
                    contents.add((CountryInfoResponse) countries.get(i));
                    data.put(key, contents);
                } else {
                    data.get(key).add((CountryInfoResponse) countries.get(i));
                }
            }
        }

        CountryInfoGroupBean hotCountryGroup = new CountryInfoGroupBean();
        hotCountryGroup.setLetterName("");
        hotCountryGroup.setCountryList(hotContent);
        countryGroups.add(hotCountryGroup);

        AddressHeightBean addressHeightBean = new AddressHeightBean();
        addressHeightBean.setLetter("");
        addressHeightBean.setSize(hotContent.size());
        letterHeights.add(addressHeightBean);

        // Letters are ordered by natural String order, and letters, letterHeights and
        // countryGroups are appended in that same order so that their indices stay aligned after
        // the top group.
        if (data.size() > 0) {
            TreeSet treeSet = new TreeSet<String>(data.keySet());
            List<String> sortList = new ArrayList<>(treeSet);
            Collections.sort(sortList);
            for (String letter : sortList) {
                CountryInfoGroupBean groupBean = new CountryInfoGroupBean();
                groupBean.setLetterName(letter);
                groupBean.setCountryList(data.get(letter));
                countryGroups.add(groupBean);
                letters.add(letter);
                AddressHeightBean heightBean = new AddressHeightBean();
                heightBean.setLetter(letter);
                heightBean.setSize(data.get(letter).size());
                letterHeights.add(heightBean);
            }
        }
    }

    /**
     * onItemClick is followed by dismissal; onClose is called before the dialog is cancelled from
     * the close button.
     */
    public interface OnItemClickListener {
        void onItemClick(CountryInfoResponse country);

        void onClose();
    }

    public void listenKeyboardVisibility() {
        if (getActivity() == null) return;
        final View decorView = getActivity().getWindow().getDecorView();
        keyboardDecorView = decorView;
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener =
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        decorView.getWindowVisibleDisplayFrame(rect);
                        int displayBottom = rect.bottom;
                        int dh = decorView.getHeight() - displayBottom;
                        // Visible area below 80% of the window means the keyboard is shown
                        if ((double) displayBottom / decorView.getHeight() < 0.8) {
                            // The callback can fire after the fragment detaches, and the margin
                            // math below needs the activity.
                            if(getActivity() == null) return;
                            cancelView.setVisibility(View.VISIBLE);
                            searchScrollView.setVisibility(View.VISIBLE);
                            defaultLayout.setVisibility(View.GONE);
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) searchRecyclerView.getLayoutParams();
                            // Bottom margin = dh - navigation bar - (screen height - 680dp in px)
                            // - status bar; e.g. dh 900, nav 100, screen 2000, 680dp = 2040px and
                            // status 80 give 900 - 100 + 40 - 80 = 760px.
                            params.setMargins(0, 0, 0,
                                    dh - DensityUtil.getNavigationBarHeight(getActivity())
                                            - (DensityUtil.getScreenHeight(getActivity())
                                            - DensityUtil.dip2px(getActivity(), 680))
                                            - DensityUtil.getStatusBarHeight(getActivity()));
                            searchRecyclerView.setLayoutParams(params);
                        } else {
                            cancelView.setVisibility(View.GONE);
                            searchScrollView.setVisibility(View.GONE);
                            defaultLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    protected void hideKeyboard() {
        if (getActivity() == null) return;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        if (countryEditText != null) {
            // Hiding needs the edit text's window token, so nothing happens before the views are
            // bound.
            imm.hideSoftInputFromWindow(countryEditText.getWindowToken(), 0);
        }
    }

}
