/*
 * Shows the settings and support screen: a header with the user's avatar and name, a list built
 * from server-supplied page links plus three local entries, and a logout button. After the layout
 * is set up, the presenter loads the link list, which triggers setCommonUrl; the presenter later
 * answers update checks through showAppUpdateMessage, AppNoUpdate or setVersionFromGooglePlay.
 * List taps are routed by whether the entry has a page URL, then by its image resource. onResume
 * redraws the header and logout visibility from the current token. The activity stays registered
 * with EventBus from initComponent until onDestroy so it can show the coupon dialog.
 */
package com.dravetra.dravetra.ui.support;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;
import com.dravetra.dravetra.core.bean.SettingUpdateBean;
import com.dravetra.dravetra.core.eventbus.CommunityRefreshEvent;
import com.dravetra.dravetra.core.eventbus.CouponDialogEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.APKVersionCodeUtils;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.CircleImageView;
import com.dravetra.dravetra.core.widget.CouponDialog;
import com.dravetra.dravetra.core.widget.DataCleanManager;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.dialog.UsualDialog;
import com.dravetra.dravetra.ui.feedback.FeedbackActivity;
import com.dravetra.dravetra.ui.home.HomeUpdateAdapter;
import com.dravetra.dravetra.ui.login.LoginNewActivity;
import com.dravetra.dravetra.ui.profile.ProfileActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：我的账户
 */
public class SupportActivity extends BaseAbsActivity<SupportPresenter> implements SupportContract.View {

    /**
     * Used as the category name in every analytics call this screen makes through setRecordReturn.
     */
    public static final String TAG = "My Account";

    /**
     * One clear-cache dialog instance, created on first use in showDialog and reused on later
     * taps.
     */
    private Dialog dialog;
    /**
     * Adapter data index of the clear-cache entry, set in setCommonUrl so that showDialog can
     * replace that entry after a clear.
     */
    private int cachePosition = 0;
    /**
     * 10dp 对应的像素值
     */
    private int dp10;
    /**
     * 邮箱
     */
    private String emailAddress;


    @BindView(R.id.support_title_bar)
    TopTitleBar mSupportTitleBar;

    @BindView(R.id.support_list_view)
    RecyclerView mSupportListView;

    @BindView(R.id.support_logout_tv)
    View supportLogoutTv;

    /**
     * 头部控件
     */
    private TextView headerNameText;
    /**
     * The header views are created in getHeaderView, not by view binding, so onResume checks them
     * for null before use.
     */
    private CircleImageView headerImg;
    private View headerMoreImg;

    private SupportListAdapter mSupportListAdapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_support;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {

        // Must be paired with the unregister in onDestroy, or EventBus keeps a reference to this
        // finished activity.
        EventBus.getDefault().register(this);

        dp10 = DensityUtil.dip2px(this, 10);

        setGABasics(mPresenter.readUserToken(), "SupportActivity", mPresenter.readUserFBAppId());

        // The loading view stays until setCommonUrl calls showContent.
        showLoading(mSupportListView);
        mSupportTitleBar.setTitleName(getString(R.string.setting));

        mSupportTitleBar.setOnActionBackClickListener(v -> {
            finish();
            setRecordReturn("Header", "Return");
        });

        // The header must be added before the adapter is attached, and the click listener works on
        // adapter positions that are resolved through getItem.
        mSupportListView.setLayoutManager (new LinearLayoutManager(this));
        mSupportListView.setHasFixedSize(true);
        mSupportListAdapter = new SupportListAdapter();

        mSupportListAdapter.addHeaderView(getHeaderView());
        mSupportListView.setAdapter(mSupportListAdapter);

        mSupportListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // getItem can return null, for example for a position it cannot map to data, so the
            // null check keeps such taps from doing anything.
            CommonUrlParentBean.CommonUrlBean item = mSupportListAdapter.getItem(position);
            if (item != null) {
                // Entries with a page URL come from the server and open in SupportDetailActivity.
                // Entries without one are the local items, which are told apart by image resource.
                if (!TextUtils.isEmpty( item.getPageUrl() )) {

                    setRecordReturn(TAG, "Support::"+item.getTitle());

                    Bundle bundle = new Bundle();
                    bundle.putString( "s_link",  item.getPageUrl());
                    bundle.putString( "s_title", item.getTitle());
                    openActivity(SupportDetailActivity.class, bundle);
                } else {
                    int image = item.getImage();
                    //反馈
                    if (image == R.drawable.feed_back_new) {
                        openActivity(FeedbackActivity.class);
                        setRecordReturn(TAG, "feed_back");
                    }
                    //检查更新
                    else if (image == R.drawable.new_version) {
                        // The loading dialog stays up until the presenter answers through
                        // showAppUpdateMessage or AppNoUpdate, both of which cancel it.
                        showDialogLoading();
                        mPresenter.getAppUpdateMessage();
                    }
                    else if (image == R.drawable.clear_cache) {
                        showDialog();
                    }
                    else {
                        // Any remaining local entry, which is the comment item added in
                        // setCommonUrl, opens the store listing for rating.
                        setRecordReturn(TAG,"rate_app");

                        Intent intent;
                        try {
                            // The market scheme needs an installed store app. If no activity
                            // handles it, the catch opens the same listing as a web page.
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dravetra.dravetra"));
                            startActivity(intent);
                        } catch (android.content.ActivityNotFoundException anfe) {
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dravetra.dravetra"));
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        // A signed-out user has no session to end, so the logout button is hidden from the start.
        if (TextUtils.isEmpty(mPresenter.readUserToken())) {
            supportLogoutTv.setVisibility(View.GONE);
        }
    }

    /**
     * Inflated without a parent, so layout params from the XML root are not applied. The click on
     * the header's parent view goes to onClick under setting_header_parent.
     */
    private View getHeaderView(){
        View header = LayoutInflater.from(this).inflate(R.layout.setting_recycler_top_head, null);

        headerNameText = header.findViewById(R.id.setting_header_name);
        headerImg = header.findViewById(R.id.setting_header_img);
        header.findViewById(R.id.setting_header_parent).setOnClickListener(this::onClick);
        headerMoreImg = header.findViewById(R.id.setting_header_more_img);
        return header;
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so the header and logout button always match the token, name and
        // picture read at that moment.
        super.onResume();

        if (headerImg != null){
            // With no picture, the default avatar is shown with no border. Otherwise a 1dp border
            // is drawn around the loaded image.
            if (TextUtils.isEmpty(mPresenter.readUserPic())){
                headerImg.setBorderWidth(0);
                headerImg.setImageDrawable(getResources().getDrawable(R.drawable.default_avatars));
            }else{
                headerImg.setBorderWidth(DensityUtil.dip2px(this,1));
                ImageLoader.load_head(this, mPresenter.readUserPic(), headerImg);
            }
        }

        if (headerNameText != null){
            // With no token, the name slot becomes an outlined sign-in button (14sp, caps, 10dp
            // side padding). Otherwise it shows the user name at 19sp with the background and
            // padding removed.
            if (TextUtils.isEmpty(mPresenter.readUserToken())){
                headerNameText.setText(getString(R.string.account_login_sign));
                headerNameText.setBackgroundResource(R.drawable.bg_account_edit_333);
                headerNameText.setPadding(dp10,0, dp10,0);
                headerNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                headerNameText.setAllCaps(true);
            }else{
                headerNameText.setText(mPresenter.readUserName());
                headerNameText.setBackground(null);
                headerNameText.setPadding(0,0,0,0);
                headerNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP,19);
                headerNameText.setAllCaps(false);
            }
        }

        if (TextUtils.isEmpty(mPresenter.readUserToken())) {
            supportLogoutTv.setVisibility(View.GONE);
            headerMoreImg.setVisibility(View.GONE);
        } else {
            supportLogoutTv.setVisibility(View.VISIBLE);
            headerMoreImg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAppUpdateMessage(SettingUpdateBean bean) {
        cancelDialogLoading();
        List<String> messages = bean.getMobile_update().getMessages();
        // The update dialog opens only when the server flags the update as active and
        // compareVersions returns a positive result for the server version against the installed
        // one. Every other case shows the current-version dialog.
        if (bean.getUpdate_active() == 1) {
            String version = bean.getMobile_update().getVersion();
            if (SettingReactActivity.compareVersions(version, APKVersionCodeUtils.getVersionName(this)) > 0) {
                showUpdateDialog(messages, version);
            } else {
                showCommentDialog();
            }
        } else {
            showCommentDialog();
        }
    }

    /**
     * 需要更新是弹框提示
     */
    private void showUpdateDialog(List<String> messages,String version) {
        // A local dialog, separate from the clear-cache field, and rebuilt on every call.
        Dialog dialog = new Dialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_home_update_version, null);
        RecyclerView rvMsg =  dialogView.findViewById(R.id.home_dialog_rlv_msg);
        ImageView cancel = dialogView.findViewById(R.id.close_btn);
        TextView conform = dialogView.findViewById(R.id.home_dialog_update);
        TextView dialog_title = dialogView.findViewById(R.id.dialog_title);

        if (!TextUtils.isEmpty(version)) {
            dialog_title.setText(getString(R.string.check_app_title, version));
        }

        HomeUpdateAdapter adapter = new HomeUpdateAdapter(messages, this);
        rvMsg.setLayoutManager(new LinearLayoutManager(this));
        rvMsg.setAdapter(adapter);

        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        conform.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent;
            try {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dravetra.dravetra"));
                startActivity(intent);
            } catch ( ActivityNotFoundException anfe) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dravetra.dravetra"));
                startActivity(intent);
            }
        });

        // Not cancelable, so back and outside taps do nothing. Only the close button or the update
        // button dismiss it.
        dialog.setCancelable(false);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        // A fully transparent background, so only the inflated layout's own drawing shows.
        window.setBackgroundDrawable( new ColorDrawable( 0));

        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // The width is 75% of the display width. For example, a 1080px wide display gives
        // (int)(810.0) = 810px.
        p.width = (int) (d.getWidth() * 0.75d);
        window.setAttributes(p);
        dialog.show();
    }

    @Override
    public void AppNoUpdate() {
        cancelDialogLoading();
        showCommentDialog();
    }

    @Override
    public void setVersionFromGooglePlay(String version) {
        // Wrapped in runOnUiThread so that the dialogs and loading view are touched on the main
        // thread even if the presenter calls this from another thread.
        runOnUiThread(() -> {
            String localVersionName = APKVersionCodeUtils.getVersionName(this);
            if (TextUtils.isEmpty(version)) {
                // An empty store version falls back to the server update check. The loading dialog
                // stays up until that check answers.
                mPresenter.getAppUpdateMessage();
            } else {
                cancelDialogLoading();
                if (SettingReactActivity.compareVersions(version, localVersionName) > 0) {
                    // The store result carries no release notes, so a single fixed message string
                    // fills the dialog's list.
                    List<String> list = new ArrayList<>( 1);
                    list.add(getString(R.string.check_app_update));
                    showUpdateDialog(list, version);
                } else {
                    showCommentDialog();
                }
            }
        });
    }

    @Override
    public void setCommonUrl(boolean isCanLoadMore, CommonUrlParentBean base, String errorCode) {
        // Replaces the loading view shown in initComponent.
        showContent();
        //客服邮箱
        emailAddress = base.getServiceMail();
        if (base.getLists() != null) {
            // Server entries take indices 0 to N-1 and the comment entry takes N, so clear-cache
            // lands at N+1. For example, with 3 server entries, comment is at 3 and clear-cache at
            // 4. If the list is null, cachePosition keeps its previous value.
            cachePosition = base.getLists().size();
            cachePosition = cachePosition + 1;
        }
        mSupportListAdapter.addData(base.getLists());

        //在列表底部添加评价我们
        CommonUrlParentBean.CommonUrlBean bean = new CommonUrlParentBean.CommonUrlBean();
        bean.setImage(R.drawable.ic_account_comment);
        bean.setTitle(getString(R.string.comment));
        mSupportListAdapter.addData(bean);

        //在列表底部添加清除缓存
        bean = new CommonUrlParentBean.CommonUrlBean();
        bean.setTitle(getString(R.string.clear_cache));
        bean.setImage(R.drawable.clear_cache);
        // The cache size text is shown in the entry's versionName slot. If size calculation
        // throws, the slot shows an empty string.
        String cache = "";
        try {
            cache = DataCleanManager.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        bean.setVersionName(cache);
        mSupportListAdapter.addData(bean);

        //在列表底部添加检查更新
        bean = new CommonUrlParentBean.CommonUrlBean();
        bean.setTitle(getString(R.string.check_version));
        bean.setImage(R.drawable.new_version);
        // The check-version entry shows the installed version name in the same slot.
        bean.setVersionName(APKVersionCodeUtils.getVersionName(this));
        mSupportListAdapter.addData(bean);
    }

    /**
     * 已是最新版本时，弹出当前版本的提示
     */
    private void showCommentDialog() {
        UsualDialog usualDialog = new UsualDialog();
        // The message is built from the installed version name, and the dialog's only button is
        // OK.
        usualDialog.setMessage(getString(R.string.support_check_version, APKVersionCodeUtils.getVersionName(this)));
        usualDialog.setOnPositiveClickListener(getString(R.string.dialog_ok), () -> {
        });
        usualDialog.show(getSupportFragmentManager(),"Check Version");
    }

    @Override
    protected void initData() {
        // Loads the "setting" link list with the current token. Its result arrives in
        // setCommonUrl.
        mPresenter.getCommonUrl(mPresenter.readUserToken(), "setting");
    }

    @Override
    protected void onReload() {
        // Repeats the initData request.
        mPresenter.getCommonUrl(mPresenter.readUserToken(), "setting");
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String errorCode) {

    }

    @OnClick(R.id.support_logout_tv)
    public void onClick(View view) {
        // Handles clicks from two sources: the logout button, bound by annotation, and the header
        // parent, wired by method reference in getHeaderView.
        switch (view.getId()) {
            /**
             * 退出登录
             */
            case R.id.support_logout_tv: {

                setRecordReturn(TAG, "Log Out");

                UsualDialog usualDialog = new UsualDialog();
                usualDialog.setMessage(getString(R.string.dialog_logout_msg));
                usualDialog.setOnNegativeClickListener(getString(R.string.cancel), () -> {
                    setRecordReturn(TAG, "Pop up_sure to log out::Cancel");
                });
                usualDialog.setOnPositiveClickListener(getString(R.string.confirm),
                        () -> {

                    // The push registration ID is saved against the token, which is read before
                    // logout() is called.
                    setRecordReturn(TAG, "Pop up_sure to log out::Yes");

                    //jpush 标识符存储
                    mPresenter.saveJpushToken(mPresenter.readUserToken(),
                            JPushInterface.getRegistrationID(getApplicationContext()));
                    mPresenter.logout();
                    // Sets ToastUtil.message to the success text before finishing, rather than
                    // showing a toast from here.
                    ToastUtil.message = getString(R.string.successfully);
                    //通知社区刷新数据
                    EventBus.getDefault().post(new CommunityRefreshEvent());
                    finish();
                });
                usualDialog.show(getSupportFragmentManager(), "UsualDialog");
            }
                break;
            case R.id.setting_header_parent:{
                // With no token, the header opens the login screen with fixed extras ("l_o_r" =
                // "0", "type" = 3). Otherwise it opens the profile screen.
                if (TextUtils.isEmpty(mPresenter.readUserToken())){
                    Intent intent = new Intent(this, LoginNewActivity.class);
                    intent.putExtra( "l_o_r", "0");
                    intent.putExtra( "type", 3);
                    startActivity(intent);
                }else{
                    openActivity(ProfileActivity.class);
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register call made in initComponent.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, and acts only on coupon events of type 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponDialogEvent(CouponDialogEvent event) {
        if (event.getType() == 3) {
            //分享回调
            new CouponDialog().showCommentDialog(this);
        }
    }

    private void showDialog() {

        if (dialog == null) {
            dialog = new Dialog(this);
        }

        // A fresh view is inflated on each call and set as the reused dialog's content, so the
        // listeners below always belong to the current view.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_clear_cache_dialog, null);

        TextView conform = dialogView.findViewById(R.id.usual_dialog_positive);
        TextView cancel = dialogView.findViewById(R.id.usual_dialog_negative);

        conform.setOnClickListener(v -> {
            // After clearing, the size is measured again and a new bean replaces the entry at
            // cachePosition, so the list shows the new size.
            DataCleanManager.clearAllCache(SupportActivity.this);
            CommonUrlParentBean.CommonUrlBean bean = new CommonUrlParentBean.CommonUrlBean();
            bean.setTitle(getString(R.string.clear_cache));
            bean.setImage(R.drawable.clear_cache);
            String cache = "";
            try {
                cache = DataCleanManager.getTotalCacheSize(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            bean.setVersionName(cache);
            mSupportListAdapter.setData(cachePosition, bean);
            dialog.dismiss();
            ToastUtil.showNormal_custom_time(this, "Clear finish", 3);
        });

        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // Unlike the update dialog, this one can be dismissed with back or an outside tap.
        dialog.setCancelable(true);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));

        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        //设置窗口大小为 250dp x 130dp
        p.width = DensityUtil.dip2px(this,250);
        p.height = DensityUtil.dip2px(this,130);

        window.setAttributes(p);
        dialog.show();
    }
}
