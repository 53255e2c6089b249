/*
 * Lets the user pick a country from a list passed in as JSON intent extras, then saves that
 * country and its site's default currency and language before closing. The list has an unlabelled
 * leading group made from the first eight entries, followed by groups keyed by the first letter of
 * each remaining country's name. A letter side bar scrolls the full list, and a search box filters
 * it while the soft keyboard is up. initComponent parses the extras and builds the groups with
 * setCountryList, which also fills the side-bar letters and per-group row counts that connectData
 * uses for scrolling. Taps in either list go through clickCountry; moving to a different site
 * while logged in first asks for confirmation, then logs out and opens the login screen.
 */
package com.dravetra.dravetra.ui.country;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AddressHeightBean;
import com.dravetra.dravetra.core.bean.CountryInfoGroupBean;
import com.dravetra.dravetra.core.bean.CountryInfoResponse;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.SiteConfigBean;
import com.dravetra.dravetra.core.eventbus.LoginStatusChangeEvent;
import com.dravetra.dravetra.core.eventbus.SaveSiteInfoEvent;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.SiteLanguageUtil;
import com.dravetra.dravetra.core.widget.SideBarLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.dialog.DraveTraDialog;
import com.dravetra.dravetra.ui.dialog.SearchCountryInfoAdapter;
import com.dravetra.dravetra.ui.dialog.SiteCountryAdapter;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.wishlist.WishListIdInternal;
import com.dravetra.tasksdk.TaskSDK;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.yanzhenjie.recyclerview.widget.StickyNestedScrollView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;

public class CountryActivity extends BaseAbsActivity<CountryPresenter> implements CountryContract.View {

    /**
     * Fields below are filled by ButterKnife from the generated CountryActivity_ViewBinding, so
     * they are null until binding has run and again after unbind.
     */
    @BindView(R.id.ttl_bar)
    TopTitleBar ttlBar;
    @BindView(R.id.et_country)
    EditText etCountry;
    @BindView(R.id.tv_cancel)
    FontTextView tvCancel;
    @BindView(R.id.sv_search)
    StickyNestedScrollView svSearch;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.sv_recycle)
    StickyNestedScrollView svRecycle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.sidebar)
    SideBarLayout sideBar;

    /**
     * Shows the full grouped list in recyclerView; it is given selectCountry so the current choice
     * can be marked.
     */
    private SiteCountryAdapter countryAdapter;
    /**
     * Shows search results in rvSearch and is refreshed from afterTextChanged.
     */
    private SearchCountryInfoAdapter searchCountyAdapter;

    /**
     * Groups built by setCountryList; index 0 is always the unlabelled leading group whose letter
     * name is empty.
     */
    private List<CountryInfoGroupBean> countries;
    /**
     * Search result groups, cleared and rebuilt on every text change; it holds at most one group
     * because the search loop stops at the first match.
     */
    private List<CountryInfoGroupBean> searchCountries;
    /**
     * One entry per group, in the same order as countries, holding its letter and row count for
     * the side-bar scroll math; setCountryList appends to it.
     */
    private List<AddressHeightBean> list;
    /**
     * Letters of the lettered groups only, in sorted order; the leading group adds no letter. It
     * is handed to the side bar.
     */
    private ArrayList<String> letterList;
    /**
     * Parsed from the "siteConfigBeanStr" extra; when it or its site list is null, no currency or
     * language is saved on selection.
     */
    private SiteConfigBean siteConfigBean;
    private String selectCountry;


    @Override
    protected int setContentView() {
        return R.layout.activity_country;
    }


    @Override
    protected void initComponent(Bundle savedInstanceState) {
        ttlBar.setTitleName(LanguageChangeManager.getInstance().translate("account_app_address_country_select_title"));
        ttlBar.setOnActionBackClickListener(new TopTitleBar.OnActionClickListener() {
            @Override
            public void onAction(View view) {
                finish();
            }
        });

        countries = new ArrayList<>();
        searchCountries = new ArrayList<>();
        list = new ArrayList<>();
        letterList = new ArrayList<>();
        // setCountryList must run before sideBar.setLetterList and the adapter setup, because it
        // is what fills letterList and countries.
        String siteConfigBeanStr = getIntent().getStringExtra("siteConfigBeanStr");
        Gson gson = new Gson();
        siteConfigBean = gson.fromJson(siteConfigBeanStr, SiteConfigBean.class);
        selectCountry = getIntent().getStringExtra("selectCountry");
        String countryListStr = getIntent().getStringExtra("countryListStr");
        // The anonymous TypeToken subclass captures the generic type List<CountryInfoResponse> so
        // Gson builds elements of that class rather than plain maps.
        Type type = new TypeToken<List<CountryInfoResponse>>() {
        }.getType();
        setCountryList(gson.fromJson(countryListStr, type));
        sideBar.setLetterList(letterList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        countryAdapter = new SiteCountryAdapter(this, countries);
        countryAdapter.setSelectedCountry(selectCountry);
        // Expands every group so all rows are visible at once; this must follow setCountryList,
        // since the loop bound is the number of groups.
        for (int i = 0; i < countries.size(); i++) {
            countryAdapter.expandParent(i);
        }

        recyclerView.setAdapter(countryAdapter);

        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        searchCountyAdapter = new SearchCountryInfoAdapter(this, searchCountries);
        rvSearch.setAdapter(searchCountyAdapter);

        countryAdapter.setCountryClickListener(new SiteCountryAdapter.OnCountryItemClickListener() {
            @Override
            public void onCountryClick(CountryInfoResponse siteAreasBean) {

                clickCountry(siteAreasBean);
            }
        });

        // Wires the side bar and the sticky headers; relies on list already being filled by
        // setCountryList.
        connectData();


        etCountry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps only the first group whose lowercase letter name is a prefix of the input,
                // then only that group's countries whose names start with the whole input,
                // ignoring case. For example, "Ca" picks group C and keeps "Canada" but drops
                // "Chile". The leading group is skipped because its letter name is empty, so only
                // countries in lettered groups can match.
                String inputString = etCountry.getText().toString();
                if(!TextUtils.isEmpty(inputString)){
                    searchCountries.clear();
                    for(int i = 0;i<countries.size();i++){
                        String groupName = countries.get(i).getLetterName().toLowerCase();
                        if(TextUtils.isEmpty(groupName)){
                            continue;
                        }
                        if(inputString.toLowerCase().startsWith(groupName)){
                            CountryInfoGroupBean siteCountryBean = new CountryInfoGroupBean();
                            List<CountryInfoResponse> siteAreasBeans = new ArrayList<>();
                            //国家列表
                            if(countries.get(i).getCountryList()!=null) {
                                for (int j = 0; j < countries.get(i).getCountryList().size(); j++) {
                                    if (countries.get(i).getCountryList().get(j).getCountry().toLowerCase().startsWith(inputString.toLowerCase())) {
                                        siteAreasBeans.add(countries.get(i).getCountryList().get(j));
                                    }
                                }
                            }
                            // The lowercased group name is turned back to upper case for the
                            // result header.
                            siteCountryBean.setLetterName(groupName.toUpperCase());
                            siteCountryBean.setCountryList(siteAreasBeans);
                            searchCountries.add(siteCountryBean);
                            break;
                        }
                    }

                    // Expands each result group so matches show without tapping a header.
                    for (int i = 0; i < searchCountries.size(); i++) {
                        searchCountyAdapter.expandParent(i);
                    }

                }else{
                    // Empty input leaves no results; notifyDataSetChanged below still runs, so the
                    // old rows disappear.
                    searchCountries.clear();
                }
                searchCountyAdapter.notifyDataSetChanged();
            }
        });

        searchCountyAdapter.setItemClickListener(new SearchCountryInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CountryInfoResponse siteAreasBean) {
                clickCountry(siteAreasBean);
            }
        });

        // Cancel only hides the keyboard; the layout listener then sees it close and swaps the
        // full list back in.
        tvCancel.setOnClickListener(view -> {
            hideInput();
        });

        addOnSoftKeyBoardVisibleListener();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onReload() {

    }

    @Override
    public void onEmptyPage() {

    }

    /**
     * 选择国家
     */
    private void clickCountry(CountryInfoResponse countryInfoBean) {
        // Same-site choices, and any choice made without a login token, clear the cached site
        // fields, save the country, currency and language, post SaveSiteInfoEvent and close. A
        // different site chosen while logged in goes through the confirmation dialog instead.
        if (TextUtils.equals(SiteLanguageUtil.getCurrentSiteId(), countryInfoBean.getSiteId())) {

            // 清空站点相关的缓存
            mPresenter.setPostalCode("");
            mPresenter.setPhoneCode("");
            mPresenter.setAddressFormat("");
            mPresenter.setCityName("");
            mPresenter.setStoreCode("");
            mPresenter.setRegionCode("");
            mPresenter.setTimeZone("");
            mPresenter.setWarehouseCode("");

            mPresenter.saveCountryInfo(countryInfoBean);
            checkAndSaveCurrency(countryInfoBean.getSiteId());
            checkAndSaveLanguage(countryInfoBean.getSiteId());
            EventBus.getDefault().post(new SaveSiteInfoEvent(true, false, false));
            finish();

        } else if (!TextUtils.isEmpty(mPresenter.getLoginToken())) {

            // Records that the site-switch dialog was shown, before it is displayed.
            DravetraAnalysisManager.getFirebaseAnalysisFactory().trackEvent("App_Account_The NationalSwitch", "View", "Account_SwitchSite_View", "Dravetra_Event");

            DraveTraDialog.getInstance().showDraveTraDialog(this, new DraveTraDialog.onDialogConfirm() {
                @Override
                public void confirm() {


                    DravetraAnalysisManager.getFirebaseAnalysisFactory().trackEvent("App_Account_The NationalSwitch", "Confirm", "Account_Confirm_Click", "Dravetra_Event");

                    // Logs out and clears the task SDK user before saving the new site. It then
                    // opens LoginActivity with login_need_show_site set, and finishes this screen.
                    logout();
                    TaskSDK.setUserId("");
                    mPresenter.saveCountryInfo(countryInfoBean);
                    checkAndSaveCurrency(countryInfoBean.getSiteId());
                    checkAndSaveLanguage(countryInfoBean.getSiteId());
                    mPresenter.setPostalCode("");
                    mPresenter.setPhoneCode("");
                    mPresenter.setAddressFormat("");
                    mPresenter.setCityName("");
                    mPresenter.setStoreCode("");
                    mPresenter.setRegionCode("");
                    mPresenter.setTimeZone("");
                    mPresenter.setWarehouseCode("");

                    EventBus.getDefault().post(new SaveSiteInfoEvent(true, false, false));

                    Intent intent = new Intent(CountryActivity.this, LoginActivity.class);
                    intent.putExtra("loginType", 0);
                    intent.putExtra("login_need_show_site", true);
                    startActivity(intent);
                    finish();

                }
            }, new DraveTraDialog.onDialogCancel() {
                @Override
                public void cancel() {

                    // Cancelling records the event and closes the screen without saving anything,
                    // so the previous site stays in place.
                    DravetraAnalysisManager.getFirebaseAnalysisFactory().trackEvent("App_Account_The NationalSwitch", "Cancel", "Account_Cancel_Click", "Dravetra_Event");

                    finish();
                }
            }, LanguageChangeManager.getInstance().translate("account_app_account_change_tips"), false, 2);




        } else {
            // No login token is present, so switching sites needs no confirmation and follows the
            // same steps as the same-site branch.
            mPresenter.setPostalCode("");
            mPresenter.setPhoneCode("");
            mPresenter.setAddressFormat("");
            mPresenter.setCityName("");
            mPresenter.setStoreCode("");
            mPresenter.setRegionCode("");
            mPresenter.setTimeZone("");
            mPresenter.setWarehouseCode("");

            mPresenter.saveCountryInfo(countryInfoBean);
            checkAndSaveCurrency(countryInfoBean.getSiteId());
            checkAndSaveLanguage(countryInfoBean.getSiteId());
            EventBus.getDefault().post(new SaveSiteInfoEvent(true, false, false));
            finish();
        }


    }

    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }


    /**
     * 退出
     */
    private void logout() {
        // Clears the stored login and both wish-list id caches, then posts LoginStatusChangeEvent
        // so subscribers can react to the logout.
        mPresenter.clearLoginInfo();
        WishListIdInternal.getInstance().setWishListIds(null);
        WishListIdInternal.getInstance().setReactWishListIds(null);
        EventBus.getDefault().post(new LoginStatusChangeEvent());
    }


    @Override
    public void onFailure(String reason) {

    }

    /**
     * 根据国家校验并保存国家对应的币种
     */
    private void checkAndSaveCurrency(String cacheId) {
        // Finds the site entry whose id equals cacheId and takes its first currency with
        // defaultFlag "1". All three values are saved only if code, symbol and show name are all
        // non-empty; otherwise the stored currency is left unchanged. Note that currencyCodeStr
        // holds the symbol and is passed to saveCurrencySymbol.
        if (siteConfigBean != null && siteConfigBean.getSiteList() != null) {
            SiteConfigBean.SiteListBean siteListBean = null;
            for (int i = 0; i < siteConfigBean.getSiteList().size(); i++) {
                if (TextUtils.equals(cacheId, siteConfigBean.getSiteList().get(i).getSiteId())) {
                    siteListBean = siteConfigBean.getSiteList().get(i);
                    break;
                }
            }
            if (siteListBean == null || siteListBean.getCurrencys() == null || siteListBean.getCurrencys().size() == 0) {
                return;
            }
            String currencyStr = null;
            String currencyCodeStr = null;
            String currencyShowNameStr = null;
            for (int i = 0; i < siteListBean.getCurrencys().size(); i++) {
                if (TextUtils.equals("1", siteListBean.getCurrencys().get(i).getDefaultFlag())) {
                    currencyStr = siteListBean.getCurrencys().get(i).getCode();
                    currencyCodeStr = siteListBean.getCurrencys().get(i).getSymbol();
                    currencyShowNameStr = siteListBean.getCurrencys().get(i).getShowName();
                    break;
                }
            }

            if (TextUtils.isEmpty(currencyStr) || TextUtils.isEmpty(currencyShowNameStr) || TextUtils.isEmpty(currencyCodeStr)) {

            } else {
                mPresenter.saveCurrencyCode(currencyStr);
                mPresenter.saveCurrencySymbol(currencyCodeStr);
                mPresenter.saveCurrencyName(currencyShowNameStr);
            }
        }
    }


    /**
     * 根据国家校验并保存国家对应的语言
     */
    private void checkAndSaveLanguage(String cacheId) {
        // Works the same way as checkAndSaveCurrency, but for languages. Code and show name are
        // both required; languageCodeStr holds the show name and is passed to saveLanguageName.
        if (siteConfigBean != null && siteConfigBean.getSiteList() != null) {
            SiteConfigBean.SiteListBean siteListBean = null;
            for (int i = 0; i < siteConfigBean.getSiteList().size(); i++) {
                if (TextUtils.equals(cacheId, siteConfigBean.getSiteList().get(i).getSiteId())) {
                    siteListBean = siteConfigBean.getSiteList().get(i);
                    break;
                }
            }
            if (siteListBean == null || siteListBean.getLangs() == null || siteListBean.getLangs().size() == 0) {
                return;
            }
            String languageStr = null;
            String languageCodeStr = null;
            for (int i = 0; i < siteListBean.getLangs().size(); i++) {
                if (TextUtils.equals("1", siteListBean.getLangs().get(i).getDefaultFlag())) {
                    languageStr = siteListBean.getLangs().get(i).getCode();
                    languageCodeStr = siteListBean.getLangs().get(i).getShowName();
                    break;
                }
            }

            if (TextUtils.isEmpty(languageStr) || TextUtils.isEmpty(languageCodeStr)) {

            } else {
                mPresenter.saveLanguageCode(languageStr);
                mPresenter.saveLanguageName(languageCodeStr);
            }
        }
    }


    public void addOnSoftKeyBoardVisibleListener() {
        // onGlobalLayout runs on every layout pass and treats the keyboard as open when the
        // visible bottom is under 80% of the decor height. For example, with a decor height of
        // 2000 px and a visible bottom of 1200 px, the ratio is 0.6, so the keyboard counts as
        // open with keyboardHeight 800.
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //键盘弹出的回调
                // 获取当前界面可视部分
                android.graphics.Rect r = new android.graphics.Rect();
                decorView.getWindowVisibleDisplayFrame(r);

                // 获取可视区域的底部
                int displayHight = r.bottom;

                // 获取屏幕高度
                int screenHeight = decorView.getHeight();
                // 计算键盘弹起高度
                int keyboardHeight = screenHeight - displayHight;

                // 判断键盘是否弹出
                if ((double) displayHight / screenHeight < 0.8) {
                    // 弹出
                    tvCancel.setVisibility(View.VISIBLE);
                    // While the keyboard is up, the search panel replaces the main list and the
                    // Cancel button shows.
                    svSearch.setVisibility(View.VISIBLE);
                    rlContent.setVisibility(View.GONE);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rvSearch.getLayoutParams();
                    // Bottom margin = keyboard height − status bar − (screen height − 680 dp in
                    // px) − navigation bar. For example: 800 − 60 − (2000 − 1700) − 100 = 340 px.
                    layoutParams.setMargins(0, 0, 0, keyboardHeight -
                            DensityUtil.getStatusBarHeight(CountryActivity.this) -
                            (DensityUtil.getScreenHeight(CountryActivity.this)-DensityUtil.dip2px(CountryActivity.this,680.0F))
                            - DensityUtil.getNavigationBarHeight(CountryActivity.this));
                    rvSearch.setLayoutParams(layoutParams);
                } else {
                    // 收起
                    tvCancel.setVisibility(View.GONE);
                    svSearch.setVisibility(View.GONE);
                    rlContent.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    protected void hideInput() {
        // Flag 0 hides the keyboard unconditionally; without the null check, a call after unbind
        // would throw.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (etCountry != null) {
            imm.hideSoftInputFromWindow(etCountry.getWindowToken(), 0);
        }

    }


    /**
     * The first eight entries form the unlabelled leading group. Every later entry goes into a
     * group keyed by the upper-cased first character of its country name, keeping input order
     * within each group. For example, ten entries whose last two are "Brazil" and "Belgium" give a
     * leading group of 8 and a group "B" of 2. Keys are sorted in String order, so letters outside
     * A–Z sort by character code.
     */
    public void setCountryList(List<CountryInfoResponse> data) {

        if (!countries.isEmpty()) {
            countries.clear();
        }
        letterList.clear();
        List<CountryInfoResponse> hopList = new ArrayList<>();
        Map<String,List<CountryInfoResponse>> map = new HashMap<>();
        for (int i = 0; i < data.size(); i++) {
            if (i < 8) {
                hopList.add(data.get(i));
            } else {
                String key = (String.valueOf(data.get(i).getCountry().charAt(0))).toUpperCase();
                if(map.get(key) == null){
                    List<CountryInfoResponse> countryItem = new ArrayList<>();
                    countryItem.add(data.get(i));
                    map.put(key,countryItem);
                }else{
                    map.get(key).add(data.get(i));
                }
            }
        }
        CountryInfoGroupBean hotCountryInfoGroupBean = new CountryInfoGroupBean();
        hotCountryInfoGroupBean.setLetterName("");
        hotCountryInfoGroupBean.setCountryList(hopList);
        countries.add(hotCountryInfoGroupBean);

        // The leading group's list entry gets an empty letter, so the side-bar scroll math counts
        // its rows but no header.
        AddressHeightBean bean = new AddressHeightBean();
        bean.setLetter("");
        bean.setSize(hopList.size());
        list.add(bean);

        if(map.size() > 0){
            Set<String> countrySet = new TreeSet<String>(map.keySet());
            List<String> countryList = new ArrayList<String>(countrySet);
            Collections.sort(countryList);
            for(String key : countryList){
                CountryInfoGroupBean siteCountryBean = new CountryInfoGroupBean();
                siteCountryBean.setLetterName(key);
                siteCountryBean.setCountryList(map.get(key));
                countries.add(siteCountryBean);

                letterList.add(key);

                AddressHeightBean addressHeightBean = new AddressHeightBean();
                addressHeightBean.setLetter(key);
                addressHeightBean.setSize(map.get(key).size());
                list.add(addressHeightBean);
            }
        }
    }


    private void connectData() {
        sideBar.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onLetterSelected(String letter) {
                //触摸到的位置
                int position = 0;
                // Finds the first group whose letter, upper-cased, equals the touched letter,
                // skipping the leading group. If nothing matches, position stays 0 and the list
                // scrolls to the top.
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.isEmpty(list.get(i).getLetter())) {
                        continue;
                    }
                    if (TextUtils.equals(list.get(i).getLetter().substring(0, 1).toUpperCase(), letter)) {
                        position = i;
                        break;
                    }
                }
                // Offset in dp: 44 per row, plus 44 for each lettered group's header. The hot
                // group adds no header. Example: hot 8, A 3 and B 2 rows; touching "B" gives 8*44
                // + (3*44+44) = 528 dp. Row and header heights of 44 dp are assumed.
                int height = 0;
                for (int i = 0; i < position; i++) {
                    if (TextUtils.isEmpty(list.get(i).getLetter())) {
                        height = height + list.get(i).getSize() * 44;
                    } else {
                        height = height + list.get(i).getSize() * 44 + 44;
                    }
                }
                // The dp offset is converted to pixels before scrolling svRecycle.
                svRecycle.scrollTo(0, DensityUtil.dip2px(CountryActivity.this,height));
            }
        });

        svRecycle.addOnViewStickyListener(new StickyNestedScrollView.OnViewStickyListener() {
            @Override
            public void onSticky(View stickyView) {
                // list[0] is normally the leading group with an empty letter, so this usually
                // selects the first lettered group's letter. "A" is the fallback when neither
                // entry has a letter.
                if (list.size() > 0 && !TextUtils.isEmpty(list.get(0).getLetter())) {
                    sideBar.scrollToLetter(list.get(0).getLetter());
                } else if (list.size() > 1 && !TextUtils.isEmpty(list.get(1).getLetter())) {
                    sideBar.scrollToLetter(list.get(1).getLetter());
                } else {
                    sideBar.scrollToLetter("A");
                }
            }

            @Override
            public void onUnSticky(View stickyView) {
                try {
                    // Uses the header's tv_title text, falling back to "A" when it is empty. A
                    // header without tv_title makes findViewById return null; the resulting
                    // exception is caught and only printed.
                    TextView tvLetter = (TextView) stickyView.findViewById(R.id.tv_title);
                    String letter;
                    if (!TextUtils.isEmpty(tvLetter.getText().toString())) {
                        letter = tvLetter.getText().toString();
                    } else {
                        letter = "A";
                    }
                    sideBar.scrollToLetter(letter);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


}
