/*
 * Hosts the account tab as the React Native "mine" component, loaded from an asset bundle, and
 * handles its taps on the native side. Taps arrive as EventBus events, delivered on the main
 * thread to the @Subscribe methods while the fragment is registered, from initComponent until
 * onDestroyView. Changing the avatar spans several calls that share headerCallback:
 * onAccountHeaderImgClick keeps the component's callback and shows the popup, pickPhoto starts the
 * content chooser, onActivityResult uploads the first picked image, and uploadPhoto stores the new
 * URL and answers the callback once. The loading dialog shown before the upload is closed by
 * uploadPhoto or onFailure.
 */
package com.dravetra.dravetra.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.AccountReactBean;
import com.dravetra.dravetra.core.bean.AccountReactHeaderBean;
import com.dravetra.dravetra.core.bean.AccountReactHeaderListBean;
import com.dravetra.dravetra.core.bean.LoginOrRegisterBean;
import com.dravetra.dravetra.core.bean.MaskGradeBean;
import com.dravetra.dravetra.core.bean.PhotoBean;
import com.dravetra.dravetra.core.bean.ProfileActionBean;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.ImagePickerUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.login.LoginActivity;
import com.dravetra.dravetra.ui.profile.ProfileActivity;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.BaseReactAsynAbsFragment;
import com.facebook.react.RnBundle;
import com.facebook.react.bridge.Callback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The account tab of MainActivity: the "mine" React Native component, with the native overlays laid
 * over it (activity float, side bar, popup bar, push prompt). The component talks to this tab
 * through KPXRNMethodManager events: list and header rows open their link, the avatar opens the
 * photo picker and the new photo is uploaded, the profile and sign-in rows open those screens and
 * the member grade is kept.
 */
public class AccountReactFragment extends BaseReactAsynAbsFragment<AccountReactPresenter> implements AccountReactContract.View {

    public static final String TAG = "My Account";

    /**
     * Marks the picker launch so onActivityResult handles only its own result.
     */
    private static final int IMAGE_REQUEST_CODE = 901;

    @BindView(R.id.fl_activity)
    FrameLayout flActivity;
    @BindView(R.id.iv_activity_close)
    ImageView ivActivityClose;
    @BindView(R.id.fl_coupon_pg)
    FrameLayout flCouponPg;
    @BindView(R.id.iv_coupon_pg_little)
    ImageView ivCouponPgLittle;
    @BindView(R.id.iv_activity_picture)
    ImageView ivActivityPicture;
    @BindView(R.id.fl_sidebar)
    FrameLayout flSideBar;
    @BindView(R.id.iv_sidebar)
    ImageView ivSideBar;
    @BindView(R.id.iv_sidebar_close)
    ImageView ivSideBarClose;
    @BindView(R.id.ll_popup)
    LinearLayout llPopup;
    @BindView(R.id.iv_popup_close)
    ImageView ivPopupClose;
    @BindView(R.id.tv_popup_desc)
    FontTextView tvPopupDesc;
    @BindView(R.id.tv_popup_btn)
    FontTextView tvPopupBtn;
    @BindView(R.id.ll_auto_push)
    LinearLayout llAutoPush;
    @BindView(R.id.tv_auto_push)
    FontTextView tvAutoPush;
    @BindView(R.id.tv_auto_push_des)
    FontTextView tvAutoPushDes;
    @BindView(R.id.iv_auto_push)
    ImageView ivAutoPush;

    /**
     * The callback of the avatar tap, answered with the uploaded photo's URL.
     */
    private Callback headerCallback;

    @Nullable
    @Override
    protected String getMainComponentName() {
        return "mine";
    }

    @Override
    protected RnBundle getBundle() {
        RnBundle bundle = new RnBundle();
        // The script is read from the app's assets; path and URL both name the same bundle file.
        bundle.scriptType = BaseAsyncReactActivity.ScriptType.ASSET;
        bundle.scriptPath = "dravetra.mine.bundle";
        bundle.scriptUrl = "dravetra.mine.bundle";
        return bundle;
    }

    @Override
    protected void initComponent(@Nullable Bundle savedInstanceState) {
        // Registration must pair with the unregister in onDestroyView; EventBus rejects
        // registering the same object twice, so initComponent must not run again without that
        // unregister.
        EventBus.getDefault().register(this);
        // Each overlay closes on its own close icon.
        if (ivActivityClose != null) {
            ivActivityClose.setOnClickListener(v -> flActivity.setVisibility(View.GONE));
        }
        if (ivSideBarClose != null) {
            ivSideBarClose.setOnClickListener(v -> flSideBar.setVisibility(View.GONE));
        }
        if (ivPopupClose != null) {
            ivPopupClose.setOnClickListener(v -> llPopup.setVisibility(View.GONE));
        }
    }

    @Override
    protected void onReload() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void openLink(String url) {
        // Empty or null URLs from the component are ignored instead of routed.
        if (!TextUtils.isEmpty(url)) {
            ARouterWithActionUtil.openUrl(getActivity(), url);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountListClick(AccountReactBean bean) {
        // The record label joins "List::" with the row type, so type "A" gives "List::A".
        setRecordReturn(TAG, "List::" + bean.getType());
        openLink(bean.getUrl());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountHeaderListClick(AccountReactHeaderListBean bean) {
        // Header rows only open their link; unlike list rows, no tap is recorded.
        openLink(bean.getUrl());
    }

    /**
     * The avatar: a signed-in user picks a new photo, a visitor goes to sign in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountHeaderImgClick(AccountReactHeaderBean bean) {
        // A visitor's avatar tap goes to sign-in before any callback is kept.
        if (TextUtils.isEmpty(mPresenter.readUserToken())) {
            goToLogin();
            return;
        }
        // Kept until an upload succeeds, so it can still be answered after the picker and the
        // upload come back.
        headerCallback = bean.getCallback();
        EditHeadIconPopupWindow popupWindow = new EditHeadIconPopupWindow(getActivity());
        popupWindow.setOnBtnClickListener(new EditHeadIconPopupWindow.OnBtnClickListener() {
            @Override
            public void onCameraClick() {
                // Camera and album both start the same content picker.
                pickPhoto();
            }

            @Override
            public void onAlbumClick() {
                pickPhoto();
            }

            @Override
            public void onCloseClick() {

            }
        });
        popupWindow.setHeader(mPresenter.readUserPhoto(), mPresenter.readNickName());
        popupWindow.showWithAnimation(getView());
    }

    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The chooser has no title; its result comes back to onActivityResult under
        // IMAGE_REQUEST_CODE.
        startActivityForResult(Intent.createChooser(intent, null), IMAGE_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code is ignored and no dialog is shown.
        if (requestCode == IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            List<String> paths = ImagePickerUtil.getImagePaths(data);
            // Only the first path is uploaded; an empty list uploads nothing.
            if (!paths.isEmpty()) {
                showLoadingDialog();
                mPresenter.uploadPhoto(mPresenter.readUserToken(), paths.get(0));
            }
        }
    }

    @Override
    public void uploadPhoto(PhotoBean photoBean) {
        cancelLoadingDialog();
        // A null answer closes the dialog but keeps headerCallback, so the component gets no
        // answer.
        if (photoBean == null) {
            return;
        }
        mPresenter.saveUserPhoto(photoBean.getPhoto());
        if (headerCallback != null) {
            headerCallback.invoke(photoBean.getPhoto());
            // Cleared because a React Native callback may be invoked only once; a later upload
            // without a new avatar tap then answers nobody.
            headerCallback = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileAction(ProfileActionBean bean) {
        // The event's content is not read; any profile action opens ProfileActivity.
        openActivity(ProfileActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOrRegister(LoginOrRegisterBean bean) {
        goToLogin();
    }

    private void goToLogin() {
        // Same login extras as the native account tab's sign-in bar.
        Bundle bundle = new Bundle();
        bundle.putInt("loginType", 0);
        bundle.putBoolean("login_need_show_site", true);
        openActivity(LoginActivity.class, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMaskGrade(MaskGradeBean bean) {
        // The grade from the component is passed on as it is; unlike AccountFragment, an empty
        // grade is stored too.
        mPresenter.setGrade(bean.getGrade());
    }

    @Override
    public void onFailure(String msg) {
        // Closes the dialog opened before an upload.
        cancelLoadingDialog();
    }

    @Override
    public void onEmptyPage() {

    }
}
