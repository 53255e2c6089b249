/*
 * Hosts the React Native add-review screen and does the native work behind it: picking photos and
 * publishing a review. The Publish button in the title bar only sends a publishReview event to JS.
 * publishReview stores the photo paths, score, text and answers, then starts a chain. uploadPhoto
 * sends one file, the presenter passes the returned link to startNext, and startNext records the
 * link and calls uploadPhoto again. Once the paths are used up, the review is submitted with the
 * collected links and the flattened answers. The fields set by publishReview are the shared state
 * this chain reads.
 */
package com.dravetra.dravetra.ui.addreview;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.CommentQasResponse;
import com.dravetra.dravetra.core.bean.FirebaseScreenBean;
import com.dravetra.dravetra.core.bean.ReviewMediaBean;
import com.dravetra.dravetra.core.bean.ReviewQasBean;
import com.dravetra.dravetra.core.eventbus.RefreshEvent;
import com.dravetra.dravetra.core.utils.ImagePickerUtil;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.ui.dialog.DraveTraDialog;
import com.facebook.react.BaseAsyncReactActivity;
import com.facebook.react.RnBundle;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 *  添加评论
 *
 */
public class AddReviewReactActivity extends BaseAsyncReactActivity<AddReviewReactPresenter> implements AddReviewReactContract.View {


    public static final String AVTIVITY_NAME = "AddReviewActivity";

    private String skcCode;

    private String source;
    private String orderId;
    private String skuCode;

    private String comments;

    private int score;

    /**
     * This is the index of the next path to upload. It is advanced before each upload and then
     * used as that link's sort number, so the first photo gets 1, and a skipped file leaves a gap
     * in the numbering.
     */
    private int photoIndex = 0;

    private List<String> photoPaths = new ArrayList<>();
    /**
     * Holds the links returned by finished uploads, in upload order, and they are sent with the
     * review.
     */
    private List<ReviewMediaBean> photoBeans = new ArrayList<>();

    //需要上传的答案list
    private List<CommentQasResponse.ListBean> qasList;

    private String name="";
    private String url="";


    /**
     * This JS callback is saved by takePhoto and invoked with the picked paths in
     * onActivityResult.
     */
    private Callback photoCallback;


    @Override
    public FirebaseScreenBean getGA4ScreenName() {
        return null;
    }

    @Override
    protected String getMainComponentName() {
        // The name must match the component that the JS bundle registers.
        return "add_review";
    }


    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // With ADJUST_PAN, the window pans instead of resizing when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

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

    @Override
    public void onFailure(String message) {
        cancelDialogLoading();
        ToastUtil.showShortToast(this, message, 2);
    }

    @Override
    public void addReviewSuccess(boolean isSend,Integer point) {
        cancelDialogLoading();
        // The refresh event is posted before any dialog, so listeners update even if the user
        // stays on the screen.
        refreshReview();
        if (point == null)
            point =0;
        if (isSend && point == 0){
            finish();
        }else {
            DraveTraDialog.getInstance().showPointsDialog(this, new DraveTraDialog.onDialogConfirm() {
                @Override
                public void confirm() {
                    finish();
                }
            }, new DraveTraDialog.onDialogCancel() {
                @Override
                public void cancel() {
                }
            },"+"+point, false, 5);

        }

    }

    @Override
    public void startNext(boolean isSend, String url) {

        if (isSend) {
            ReviewMediaBean bean = new ReviewMediaBean();
            bean.setLink(url);
            bean.setSortNum(photoIndex);
            bean.setType(0);
            photoBeans.add(bean);
            uploadPhoto();
        }else {
            cancelDialogLoading();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the one takePhoto passes to the picker. If the pick is
        // cancelled or fails, the JS callback is never invoked.
        if (requestCode == 100) {
            //相册回调
            if (resultCode == RESULT_OK && photoCallback != null) {
                WritableArray array = Arguments.createArray();
                for (int i = 0; i < ImagePickerUtil.getImagePaths(data).size(); i++) {
                    array.pushString(ImagePickerUtil.getImagePaths(data).get(i));
                }
                photoCallback.invoke(array);
            }
        }
    }

    public void refreshReview() {
        // Posts a RefreshEvent on the default EventBus so that its subscribers can reload.
        EventBus.getDefault().post(new RefreshEvent());
    }

    @Override
    protected View setTitleBarView() {
        View view = View.inflate(this, R.layout.layout_title_bar_line, null);
        TopTitleBar titleBar = view.findViewById(R.id.title_bar);
        titleBar.setTitleName(LanguageChangeManager.getInstance().translate("app_addreview_add_review"));
        // The keyboard is hidden before the screen finishes.
        titleBar.setOnActionBackClickListener(mV -> {
            hiddenKeyboard();
            finish();
        });
        titleBar.setOnActionEditClickListener("Publish", publish -> {
            publish();
        });

        return view;
    }


    /**
     * 跟RN交互
     */

    @Override
    protected RnBundle getBundle() {
        // The JS bundle is loaded from the app's assets, and the same name is used as both path
        // and URL.
        RnBundle bundle = new RnBundle();
        bundle.scriptType = ScriptType.ASSET;
        bundle.scriptPath = "dravetra.add_review.bundle";
        bundle.scriptUrl = "dravetra.add_review.bundle";
        return bundle;
    }


    @Override
    protected Bundle setInitProperties() {
        // Without extras, no initial props are sent, and skcCode, source, orderId and skuCode stay
        // null when the review is later submitted.
        if (getIntent().getExtras() == null) {
            return null;
        }
        Bundle bundle = getIntent().getExtras();
        // Missing keys become empty strings, and the presenter turns an empty orderId into no
        // order id.
        skcCode = bundle.getString("skcCode", "");
        source = bundle.getString("source", "");
        orderId = bundle.getString("orderId", "");
        skuCode = bundle.getString("skuCode", "");

        name = bundle.getString("p_name", "");
        url = bundle.getString("p_url","");

        // JS receives only the product image URL and name. The other values stay on the native
        // side for the submit.
        Bundle bundleTemp = new Bundle();
        bundleTemp.putString("imageUrl", url);
        bundleTemp.putString("productName", name);
        return bundleTemp;

    }


    /**
     *  拍照
     */
    public void takePhoto(int type,Callback callback) {
        // The callback is kept until the picker result arrives, and a later call replaces it.
        this.photoCallback = callback;
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The three permissions are requested together. The picker opens only when all of
                // them are granted, and a denial does nothing.
                new RxPermissions(AddReviewReactActivity.this)
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    // type goes to the picker unchanged, and 100 is the request
                                    // code that onActivityResult checks.
                                    ImagePickerUtil.startPicker(AddReviewReactActivity.this, type, 100);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.getMessage();
                            }
                        });
            }
        });
    }


    /**
     *  发布评论
     */
    public void publishReview(List<String> photoList, int score, String comments, List<CommentQasResponse.ListBean> list) {
        // Paths and answers are replaced on each call. photoIndex and photoBeans are reset
        // here, so every photo is uploaded again.
        this.photoPaths = photoList;
        this.photoIndex = 0;
        this.photoBeans = new ArrayList<>();
        this.qasList = list;
        this.score = score;
        this.comments = comments;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                 // The loading dialog stays open until onFailure, addReviewSuccess or
                 // startNext(false) closes it.
                 showDialogLoading();
                uploadPhoto();
                DravetraAnalysisManager.getFirebaseAnalysisFactory().trackEvent("product detail",
                        "Click", "Save comment" + "_" + source + "_" + skcCode, "Dravetra_Event");

            }
        });
    }


    private void publish() {
        //将按钮事件传给RN
        if (getReactInstanceManager().getCurrentReactContext() != null) {
            // If there is no current React context, the tap is dropped. The event carries no data.
            getReactInstanceManager().getCurrentReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("publishReview", null);
        }


    }


    /**
     * Each call either uploads the next path or, once every path has been used, submits the
     * review. A missing or unnamed file is skipped by recursing straight away. For example, with
     * paths [a, missing, b], a is uploaded; its startNext skips the missing file and uploads b,
     * and after b the review is submitted with two links. With no paths, the review is submitted
     * at once.
     */
    public void uploadPhoto() {
        if (photoPaths == null || photoPaths.isEmpty() || photoIndex >= photoPaths.size()) {
            List<ReviewQasBean> qas = new ArrayList<>();
            for (int i = 0; i < qasList.size(); i++) {
                //输入框
                CommentQasResponse.ListBean item = qasList.get(i);
                // qasList must already be set by publishReview. A text question adds one entry
                // even if its answer is empty. A choice question adds one entry per checked
                // option, so two picks give two entries with the same question, title and sort
                // number, and none checked gives no entry. Other types are dropped.
                if (item.getInputType() == 0) {
                    ReviewQasBean bean = new ReviewQasBean();
                    bean.setPrivacy(item.getPrivacy());
                    bean.setQuestion(item.getQuestion());
                    bean.setSortNum(item.getSortNum());
                    bean.setTitle(item.getTitle());
                    bean.setAnswer(item.getInputString());
                    qas.add(bean);
                } else if (item.getInputType() == 1 || item.getInputType() == 2) {
                    List<CommentQasResponse.ListBean.OptionsBean> list = item.getOptions();
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).isChecked()) {
                            String answer = list.get(j).getOption();
                            ReviewQasBean bean = new ReviewQasBean();
                            bean.setPrivacy(item.getPrivacy());
                            bean.setQuestion(item.getQuestion());
                            bean.setSortNum(item.getSortNum());
                            bean.setTitle(item.getTitle());
                            bean.setAnswer(answer);
                            qas.add(bean);
                        }
                    }
                }

            }

            // The token is read at submit time, and the product name from the intent is sent as
            // the product title.
            mPresenter.addReview(mPresenter.getToken(), comments, score, name, skcCode, source, photoBeans, qas, orderId, skuCode);

        } else {
            String path = photoPaths.get(photoIndex);
            File file = new File(path);
            // The index is advanced before the upload, so startNext's sort number and the next
            // uploadPhoto call both see the new value.
            photoIndex++;
            if (file.exists() && file.getName() != null && !file.getName().isEmpty()) {
                // The whole file is sent as a multipart part named file, under its own file name.
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                mPresenter.uploadImage(mPresenter.getUserId(), body);
            } else {
                uploadPhoto();
            }

        }

    }






}
