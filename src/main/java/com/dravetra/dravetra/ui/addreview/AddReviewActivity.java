/*
 * Builds the screen where a user rates and reviews one product, taking the product id, name, image
 * url and a layout variant from the launching intent's extras. Four tag grids are filled from the
 * presenter's getTag result in setTag, and each grid keeps one selected tag whose value is stored
 * in a string field. Publishing collects the picked images and uploads them one at a time through
 * the presenter; each upload result comes back through startNext, which starts the next upload.
 * After the last image, addComment sends the rating, texts, address, tag values, height and
 * uploaded image list. A successful post sends a RefreshEvent on EventBus and closes the screen
 * with a slide animation.
 */
package com.dravetra.dravetra.ui.addreview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.AddReviewAddress;
import com.dravetra.dravetra.core.bean.AddReviewPhotoBean;
import com.dravetra.dravetra.core.bean.AddReviewTagParentBean;
import com.dravetra.dravetra.core.bean.PhotoBean;
import com.dravetra.dravetra.core.bean.TagBean;
import com.dravetra.dravetra.core.eventbus.RefreshEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ImagePickerUtil;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.AddImageLayout;
import com.dravetra.dravetra.core.widget.RatingBar;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class AddReviewActivity extends BaseAbsActivity<AddReviewPresenter> implements AddReviewContract.View {

    /**
     * Passed as the screen name to setGABasics in initComponent.
     */
    public static final String AVTIVITY_NAME = "AddReviewActivity";
    @BindView(R.id.add_review_title_bar)
    TopTitleBar mAddReviewTitleBar;
    @BindView(R.id.add_review_rating_bar)
    RatingBar mAddReviewRatingBar;
    @BindView(R.id.add_review_title_edit)
    EditText mAddReviewTitleEdit;
    @BindView(R.id.add_review_content_edit)
    EditText mAddReviewContentEdit;
    @BindView(R.id.add_review_images)
    AddImageLayout mAddReviewImages;

    @BindView(R.id.productImg)
    ImageView productImg;

    @BindView(R.id.productName)
    TextView productName;

    @BindView(R.id.size_recycle)
    RecyclerView size_recycle;

    @BindView(R.id.second_recycle)
    RecyclerView second_recycle;

    @BindView(R.id.third_recycle)
    RecyclerView third_recycle;

    @BindView(R.id.fourth_recycle)
    RecyclerView fourth_recycle;

    @BindView(R.id.locationLayout)
    RelativeLayout locationLayout;

    @BindView(R.id.userLocation)
    TextView userLocation;


    @BindView(R.id.add_review_height_edit)
    EditText add_review_height_edit;

    /**
     * The suffix numbers do not follow the lists shown: _2 displays tagBeans_4 (body type), _3
     * displays tagBeans_2 and _4 displays tagBeans_3, as wired in setTag and the click listeners.
     */
    ProductAddReviewTagAdapter productAddReviewTagAdapter;
    ProductAddReviewTagAdapter productAddReviewTagAdapter_2;
    ProductAddReviewSecondTagAdapter productAddReviewTagAdapter_3;
    ProductAddReviewSecondTagAdapter productAddReviewTagAdapter_4;

    private static final int IMAGE_REQUEST_CODE = 100;

    private String mProductId;
    /**
     * Starts at 5 to match setStar(5) in initComponent, so a rating bar the user never touches
     * still posts a score of 5.
     */
    private int mScore = 5;

    private String name = "";
    private String url = "";

    /**
     * These lists are replaced wholesale by setTag; the click listeners read the fields at click
     * time, so they always work on the list the adapter currently shows.
     */
    private List<TagBean> tagBeans_1 = new ArrayList<>();    //尺码

    private List<TagBean> tagBeans_2 = new ArrayList<>();    //购买尺码
    private List<TagBean> tagBeans_3 = new ArrayList<>();    //平时穿
    private List<TagBean> tagBeans_4 = new ArrayList<>();    //体型


    /**
     * Index of the next path uploadPhoto handles; it is incremented before each upload starts, so
     * it also becomes the sort value of the photo just uploaded, e.g. the first photo gets sort 1.
     */
    private int photoIndex = 0;
    private List<String> photoPaths = new ArrayList<>();	//获取到的图片路径
    /**
     * Reset on each Publish tap, then filled by startNext in upload order and sent with the
     * comment.
     */
    private List<AddReviewPhotoBean> photoBeans = new ArrayList<>();	//上传完成后的图片列表

    /**
     * Set from the address picker result; stays empty when the user picks none and is sent as-is.
     */
    private String address = "";	//评论地址

    /**
     * Selected tag values, empty until the user taps a tag in the matching grid, and sent empty
     * otherwise.
     */
    private String size = "";
    private String bodyType = "";
    private String sizeTypicallyWear = "";
    private String sizePurchase = "";

    /**
     * Layout variant from the "from" extra: 1 picks the new-style layout and a transparent status
     * bar; any other value, or a missing extra (left at 0), picks the default layout.
     */
    private int from;

    /**
     * Reads the extras before choosing the layout; from is set here and read again in
     * initComponent, so this has to run first. A missing "p_id" gives an empty product id.
     */
    @Override
    protected int setContentView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mProductId = bundle.getString("p_id", "");
            if (bundle.containsKey("p_name")) {
                name = bundle.getString("p_name", "");
            }
            if (bundle.containsKey("p_url")) {
                url = bundle.getString("p_url", "");
            }

            if (bundle.containsKey("from")) {
                from = bundle.getInt("from");
            }
        }
        if (from == 1) {
            return R.layout.activity_add_review_new_style;
        } else {
            return R.layout.activity_add_review_new;
        }
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {

        // Pan mode shifts the window rather than resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (from == 1) {
            ImmersionBar.with(AddReviewActivity.this)
                    .transparentStatusBar()  //透明状态栏，不写默认透明色
                    .init();
        }
        setGABasics(mPresenter.readUserToken(), AVTIVITY_NAME, mPresenter.readUserFBAppId());
        mAddReviewTitleBar.setTitleName(getString(R.string.add_review));
        mAddReviewTitleBar.setOnActionBackClickListener(v -> {
            hiddenKeyboard();
            AddReviewActivity.this.finish();

            setRecordReturn("Header","Return");
        });
        // Only the trimmed content text is required; rating, tags, photos, height and address may
        // all be left at their defaults.
        mAddReviewTitleBar.setOnActionEditClickListener("Publish", v -> {
            if (TextUtils.isEmpty(mAddReviewContentEdit.getText().toString().trim())) {
                ToastUtil.showNormal_custom_time(this, getString(R.string.review_comments_is_null), 2);
                return;
            }
            // This loading dialog is dismissed only by addReviewSuccess, onFailure, or a failed
            // upload reported to startNext.
            showDialogLoading();

            mAddReviewImages.getImages(photoPaths -> {
                // An empty result clears photoPaths, so uploadPhoto then falls
                // straight through to posting the comment.
                if (photoPaths != null && !photoPaths.isEmpty()) {
                    this.photoPaths = photoPaths;
                } else {
                    this.photoPaths = new ArrayList<>();
                }
                // Resetting the index and bean list here means a second Publish tap after a
                // failure starts uploading from the first image again instead of appending to
                // earlier results.
                photoIndex = 0;
                photoBeans = new ArrayList<>();
                uploadPhoto();

                setRecordReturn("Product Detail","Picture");

            });
            setRecordReturn("Header","Save");
        });
        mAddReviewRatingBar.setStarCount(5);
        mAddReviewRatingBar.setStar(5);
        mAddReviewRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {

            @Override
            public void onRatingChange(float RatingCount) {
                // The cast drops any fraction, e.g. a rating of 3.5 is stored as 3.
                mScore = (int) RatingCount;
                System.out.println("cup_she_log score " + mScore);
            }
        });
        // Up to six images; picker results come back in onActivityResult under IMAGE_REQUEST_CODE.
        mAddReviewImages.setMaxImageNum(6);

        mAddReviewImages.setRequestCode(IMAGE_REQUEST_CODE);
        mAddReviewImages.setDefaultImage(R.drawable.add_review_photo);
        mAddReviewImages.setShowPosition(true);
        ImageLoader.load(this, url, productImg);
        productName.setText(name);

        productAddReviewTagAdapter = new ProductAddReviewTagAdapter();
        // Single-choice handling: walking the list, any selected tag other than the tapped one is
        // cleared and redrawn; if the tapped one was already selected, isAllNoSelect turns false
        // and nothing changes, so a tap never unselects a tag. Example with [S, M, L], M selected,
        // tap L (position 2): at i=1 M is cleared, at i=2 L is selected and its value stored in
        // size.
        productAddReviewTagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tag_txt) {
                    boolean isAllNoSelect = true;
                    //选择某个item，该item置为true，其余为false，在通知列表更新
                    for (int i = 0; i< tagBeans_1.size(); i++) {
                        if (tagBeans_1.get(i).isSelect()) {
                            if (i != position) {
                                tagBeans_1.get(i).setSelect(false);
                                productAddReviewTagAdapter.setData(i, tagBeans_1.get(i));
                            } else {
                                isAllNoSelect = false;
                            }
                        }
                        if (i == position) {
                            if (isAllNoSelect){
                                tagBeans_1.get(i).setSelect(true);
                                size = tagBeans_1.get(i).getValue();
                                productAddReviewTagAdapter.setData(i, tagBeans_1.get(i));
                            }
                        } else {
                            // Items reaching this branch are already unselected or were just
                            // cleared above, so no redraw is needed.
                            tagBeans_1.get(i).setSelect(false);
                        }
                    }
                }
            }
        });
        // Three columns here and in the body-type grid; the two purchase-size grids use four.
        size_recycle.setLayoutManager(new GridLayoutManager(this, 3));
        size_recycle.setAdapter(productAddReviewTagAdapter);

        productAddReviewTagAdapter_2 = new ProductAddReviewTagAdapter();
        // Same single-choice logic as the size grid, over tagBeans_4, storing the value in
        // bodyType.
        productAddReviewTagAdapter_2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tag_txt) {
                    boolean isAllNoSelect = true;
                    //选择某个item，该item置为true，其余为false，在通知列表更新
                    for (int i = 0; i< tagBeans_4.size(); i++) {
                        if (tagBeans_4.get(i).isSelect()) {
                            if (i != position) {
                                tagBeans_4.get(i).setSelect(false);
                                productAddReviewTagAdapter_2.setData(i, tagBeans_4.get(i));
                            } else {
                                isAllNoSelect = false;
                            }
                        }
                        if (i == position) {
                            if (isAllNoSelect){
                                tagBeans_4.get(i).setSelect(true);
                                bodyType = tagBeans_4.get(i).getValue();
                                productAddReviewTagAdapter_2.setData(i, tagBeans_4.get(i));
                            }
                        } else {
                            tagBeans_4.get(i).setSelect(false);
                        }
                    }
                }
            }
        });
        second_recycle.setLayoutManager(new GridLayoutManager(this, 3));
        second_recycle.setAdapter(productAddReviewTagAdapter_2);

        productAddReviewTagAdapter_3 = new ProductAddReviewSecondTagAdapter();
        // Same single-choice logic, over tagBeans_2, storing the value in sizePurchase.
        productAddReviewTagAdapter_3.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tag_txt) {
                    boolean isAllNoSelect = true;
                    //选择某个item，该item置为true，其余为false，在通知列表更新
                    for (int i = 0; i< tagBeans_2.size(); i++) {
                        if (tagBeans_2.get(i).isSelect()) {
                            if (i != position) {
                                tagBeans_2.get(i).setSelect(false);
                                productAddReviewTagAdapter_3.setData(i, tagBeans_2.get(i));
                            } else {
                                isAllNoSelect = false;
                            }
                        }
                        if (i == position) {
                            if (isAllNoSelect){
                                tagBeans_2.get(i).setSelect(true);
                                sizePurchase = tagBeans_2.get(i).getValue();
                                productAddReviewTagAdapter_3.setData(i, tagBeans_2.get(i));
                            }
                        } else {
                            tagBeans_2.get(i).setSelect(false);
                        }
                    }
                }
            }
        });
        third_recycle.setLayoutManager(new GridLayoutManager(this, 4));
        third_recycle.setAdapter(productAddReviewTagAdapter_3);

        productAddReviewTagAdapter_4 = new ProductAddReviewSecondTagAdapter();
        // Same single-choice logic, over tagBeans_3, storing the value in sizeTypicallyWear.
        productAddReviewTagAdapter_4.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tag_txt) {
                    boolean isAllNoSelect = true;
                    //选择某个item，该item置为true，其余为false，在通知列表更新
                    for (int i = 0; i< tagBeans_3.size(); i++) {
                        if (tagBeans_3.get(i).isSelect()) {
                            if (i != position) {
                                tagBeans_3.get(i).setSelect(false);
                                productAddReviewTagAdapter_4.setData(i, tagBeans_3.get(i));
                            } else {
                                isAllNoSelect = false;
                            }
                        }
                        if (i == position) {
                            if (isAllNoSelect){
                                tagBeans_3.get(i).setSelect(true);
                                sizeTypicallyWear = tagBeans_3.get(i).getValue();
                                productAddReviewTagAdapter_4.setData(i, tagBeans_3.get(i));
                            }
                        } else {
                            tagBeans_3.get(i).setSelect(false);
                        }
                    }
                }
            }
        });
        fourth_recycle.setLayoutManager(new GridLayoutManager(this, 4));
        fourth_recycle.setAdapter(productAddReviewTagAdapter_4);

        locationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 200 is matched in onActivityResult to read the chosen address.
                Intent intent = new Intent(AddReviewActivity.this, AddReviewChooseAddressActivity.class);
                //显示列表页面
                AddReviewActivity.this.startActivityForResult(intent,200);
            }
        });

        mAddReviewContentEdit.setOnTouchListener((v, event) -> {
            // Stops the parent from intercepting the touch so the content field can scroll its own
            // text; returning false leaves normal EditText handling in place.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
    }

    @Override
    protected void initData() {
        // The tag lists arrive later through setTag.
        mPresenter.getTag(mPresenter.readUserToken());
    }

    @Override
    protected void onReload() {
    }

    /**
     * Ends the publish flow: hides the loading dialog, tells listeners to reload reviews, then
     * closes.
     */
    @Override
    public void addReviewSuccess(String message) {
        cancelDialogLoading();
        refreshReview();
        AddReviewActivity.this.finish();
    }

    /**
     * Each grid is replaced only when its server list is non-null; a null list leaves that grid
     * with its current data, empty on first load. A null bean changes nothing.
     */
    @Override
    public void setTag(AddReviewTagParentBean addReviewTagParentBean) {
        if(addReviewTagParentBean == null){
            return;
        }

        if (addReviewTagParentBean.getBodyTypeList() != null) {
            tagBeans_4 = addReviewTagParentBean.getBodyTypeList();
            productAddReviewTagAdapter_2.setNewData(tagBeans_4);
        }

        if (addReviewTagParentBean.getPurchasedList() != null) {
            tagBeans_2 = addReviewTagParentBean.getPurchasedList();
            productAddReviewTagAdapter_3.setNewData(addReviewTagParentBean.getPurchasedList());
        }

        if (addReviewTagParentBean.getWearList() != null) {
            tagBeans_3 = addReviewTagParentBean.getWearList();
            productAddReviewTagAdapter_4.setNewData(tagBeans_3);
        }

        if (addReviewTagParentBean.getSizeList() != null) {
            tagBeans_1 = addReviewTagParentBean.getSizeList();
            productAddReviewTagAdapter.setNewData(tagBeans_1);
        }
    }


    /**
     * On success records the uploaded URL with the current photoIndex as its sort and calls
     * uploadPhoto for the next path; on failure it only hides the loading dialog, so no comment is
     * posted and the user must tap Publish again.
     */
    @Override
    public void startNext(boolean isSuccess, PhotoBean photoBean) {
        if (isSuccess) {
            AddReviewPhotoBean addReviewPhotoBean = new AddReviewPhotoBean();
            addReviewPhotoBean.setPicUrl(photoBean.getUrl());
            addReviewPhotoBean.setSort(photoIndex);

            photoBeans.add(addReviewPhotoBean);
            uploadPhoto();	//递归上传
        } else {
            cancelDialogLoading();
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        cancelDialogLoading();
        ToastUtil.showNormal_custom_time(this, errorMsg, 2);
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked images are appended to the image layout; the address result's "name" extra is
        // stored and shown in the location row.
        if (requestCode == IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            mAddReviewImages.addImages(ImagePickerUtil.ImageResult(data));
        }
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            address = data.getExtras().getString("name");
            userLocation.setText(address);
        }


    }


    /**
     * 发送事件刷新评论
     */
    public void refreshReview() {
        // Subscribers to RefreshEvent use it to reload reviews after a post.
        EventBus.getDefault().post(new RefreshEvent());
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }

    @Override
    public void searchResult(AddReviewAddress addReviewAddress) {

    }

    /**
     * 对单张进行上传处理，然后上传评论信息，递归进行
     */
    public void uploadPhoto() {
        // Uploads the photo at photoIndex, or posts the comment once every path is used. Paths
        // whose file is missing or has an empty name are skipped by recursing at once, leaving
        // gaps in sort values: for [a, b, c] with b missing, a gets sort 1, c gets sort 3, then
        // addComment runs.
        if (photoPaths == null || photoPaths.isEmpty() || photoIndex >= photoPaths.size()) {
            // The score is sent as text, e.g. "4"; height and content are trimmed, and photoBeans
            // may be empty.
            mPresenter.addComment(mPresenter.readUserToken(), mProductId, mScore + "", mAddReviewContentEdit.getText().toString().trim(),
                    address, size, bodyType, sizeTypicallyWear,
                    sizePurchase, add_review_height_edit.getText().toString().trim(), photoBeans);
            return;
        }
        String photoPath = photoPaths.get(photoIndex);
        File file = new File(photoPath);
        photoIndex++;
        if (file.exists() && file.getName() != null && !file.getName().isEmpty()) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Each image goes as a multipart part named "uploadFile" carrying the file's own name.
            MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestBody);
            mPresenter.uploadFile(mPresenter.readUserToken(), part);
        } else {
            uploadPhoto();	//递归上传
        }
    }


    /**
     * Empty-page callback with nothing to show on this screen.
     */
    @Override
    public void onEmptyPage() {
        // No-OP
    }
}
