/*
 * Runs the screen for writing a new community post made of photos, text, an optional topic, an
 * optional place and a list of products. The topic, place and product pickers are separate
 * activities, and their results come back through onActivityResult under request codes 300, 200
 * and 400; picked images come back under IMAGE_REQUEST_CODE. Pressing Post starts a chain in which
 * uploadPhoto sends one photo through the presenter and startNext records its URL and calls
 * uploadPhoto again. Once every path has been tried, the post is submitted, and setPostResult
 * opens the new post and closes this screen.
 */
package com.dravetra.dravetra.ui.communityCabana;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CommonUrlParentBean;
import com.dravetra.dravetra.core.bean.CommunityCabanaFollowingParentBean;
import com.dravetra.dravetra.core.bean.CommunityHomeParentBean;
import com.dravetra.dravetra.core.bean.CommunityProductBean;
import com.dravetra.dravetra.core.bean.PhotoBean;
import com.dravetra.dravetra.core.eventbus.CommunityPostNumberEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ImagePickerUtil;
import com.dravetra.dravetra.core.utils.MathUtil;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.AddImageLayout;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.dravetra.dravetra.ui.addreview.AddReviewChooseAddressActivity;
import com.dravetra.dravetra.ui.communityAddItem.CommunityAddItemActivity;
import com.dravetra.dravetra.ui.communityCabanaDetail.CommunityCabanaDetailActivity;
import com.dravetra.dravetra.ui.communityTopic.CommunityTopicActivity;
import com.dravetra.dravetra.ui.dialog.DraveTraDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class CommunityCabanaActivity extends BaseAbsActivity<CommunityCabanaPresenter> implements CommunityCabanaContract.View {

    @BindView(R.id.title_bar)
    TopTitleBar mAddReviewTitleBar;

    @BindView(R.id.add_cabana_content)
    EditText add_cabana_content;

    @BindView(R.id.topic_rela_1)
    RelativeLayout topic_rela_1;

    @BindView(R.id.topic_rela_2)
    RelativeLayout topic_rela_2;

    @BindView(R.id.place_rela_1)
    RelativeLayout place_rela_1;

    @BindView(R.id.place_rela_2)
    RelativeLayout place_rela_2;

    @BindView(R.id.item_rela)
    RelativeLayout item_rela;

    @BindView(R.id.items)
    RecyclerView items;

    @BindView(R.id.place_txt)
    TextView place_txt;

    @BindView(R.id.add_review_images)
    AddImageLayout mAddReviewImages;

    @BindView(R.id.count)
    TextView count;

    @BindView(R.id.topic_delete)
    RelativeLayout topic_delete;

    @BindView(R.id.place_delete)
    RelativeLayout place_delete;

    @BindView(R.id.topic_name)
    TextView topic_name;

    @BindView(R.id.topic_img)
    ImageView topic_img;

    @BindView(R.id.signal)
    TextView signal;


    /**
     * Topic of the post: taken from the launching intent, replaced by the topic picker and set to
     * "" when the topic is deleted.
     */
    private String topicId;

    /**
     * Place name returned by the place picker, or "" after the place is deleted.
     */
    private String address;

    private String topicName;

    private String topicIcon;

    private static final int IMAGE_REQUEST_CODE = 100;

    /**
     * Paths still to be uploaded. This list is only filled when Post is pressed, so it stays empty
     * while the user is editing.
     */
    private List<String> photoPaths = new ArrayList<>();
    /**
     * URLs of photos uploaded so far, in upload order; these are sent with the post.
     */
    private List<String> photoBeans = new ArrayList<>();
    private List<CommunityProductBean> productBeans = new ArrayList<>();

    /**
     * Index into photoPaths of the next photo to upload.
     */
    private int photoIndex = 0;

    CommunityCabanaAddItemPrdocuctAdapter communityCabanaAddItemPrdocuctAdapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_community_cabana;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {

        // A topic passed in by the caller is shown as already chosen; the icon appears only when
        // one is given.
        topicId = getIntent().getStringExtra("topicId");
        topicName = getIntent().getStringExtra("topicName");
        topicIcon = getIntent().getStringExtra("topicIcon");

        if(!TextUtils.isEmpty(topicName)){
            topic_name.setText(topicName);
            if(!TextUtils.isEmpty(topicIcon)){
                topic_img.setVisibility(View.VISIBLE);
                ImageLoader.load(this, topicIcon, topic_img);
            }
            topic_rela_1.setVisibility(View.GONE);
            topic_rela_2.setVisibility(View.VISIBLE);

            // Remembers the topic the screen opened with, so the back handler can tell a preset
            // topic from one the user picked.
            topicid_Temp = getIntent().getStringExtra("topicId");
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        mAddReviewTitleBar.setTitleName("");
        // getImages answers through a callback. Here a list with at most one entry counts as
        // having no photos.
        mAddReviewTitleBar.setOnActionBackClickListener(v -> mAddReviewImages.getImages(photos -> {
            if(photos == null || photos.size() <= 1){
                // With no photos and the opening topic unchanged, back exits without asking only
                // when text, place and products are empty too.
                if(!TextUtils.isEmpty(topicid_Temp) && !TextUtils.isEmpty(topicId) && topicid_Temp.equals(topicId)
                        && TextUtils.isEmpty(add_cabana_content.getText().toString()) && TextUtils.isEmpty(address)
                        && (productBeans ==null || productBeans.isEmpty())){
                    hiddenKeyboard();
                    finish();
                    return;
                }
                // Second path to a silent exit: no topic, text, place or products. photoPaths is
                // empty unless Post was pressed earlier.
                if(photoPaths == null || photoPaths.isEmpty()){
                    if(TextUtils.isEmpty(topicId)){
                        if(TextUtils.isEmpty(add_cabana_content.getText().toString())){
                            if(TextUtils.isEmpty(address)){
                                if(productBeans ==null || productBeans.isEmpty()){
                                    hiddenKeyboard();
                                    finish();
                                    return;
                                }
                            }
                        }
                    }
                }
                // The confirm callback does nothing, so the user stays on the screen; only the
                // cancel callback closes it.
                DraveTraDialog.getInstance().showDraveTraDialog(CommunityCabanaActivity.this, new DraveTraDialog.onDialogConfirm() {
                            public void confirm() { }}, new DraveTraDialog.onDialogCancel() { public void cancel() { hiddenKeyboard(); finish(); } }, "This post will not be saved if you exit.Are you sure you want to stop editing?",
                        false,3);
            }else{
                DraveTraDialog.getInstance().showDraveTraDialog(CommunityCabanaActivity.this, new DraveTraDialog.onDialogConfirm() {
                            public void confirm() { }}, new DraveTraDialog.onDialogCancel() { public void cancel() { hiddenKeyboard(); finish(); } }, "This post will not be saved if you exit.Are you sure you want to stop editing?",
                        false,3);
            }
        }));
        mAddReviewTitleBar.setOnActionEditClickListener("Post", v -> {
            mAddReviewImages.getImages(photos -> {
                // A single "/" entry is also refused, because it stands for the empty add-image
                // slot rather than a photo.
                if (photos == null || photos.isEmpty() || (photos.size() == 1 && photos.get(0).equals("/"))) {
                    ToastUtil.showNormal_custom_time(this,"Just add a photo to share your post",2);
                    return;
                }
                // The loading dialog stays up until onFailure, a failed upload in startNext or a
                // failed post dismisses it. A successful post finishes the activity instead.
                showDialogLoading();

                if (photos != null && !photos.isEmpty()) {
                    // The upload loop reads photoPaths. Each Post starts again at the first photo
                    // with no URLs collected, so a retry sends the photos shown now.
                    photoPaths = photos;
                }
                photoIndex = 0;
                photoBeans.clear();
                uploadPhoto();
            });
        });
        mAddReviewTitleBar.setEditTextColor(Color.parseColor("#CCCCCC"));
        add_cabana_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Worked example: 650 characters shows all of "650/600" in dark text, 12 shows
                // "12" dark and "/600" in the view's own colour, and 0 sets that colour to grey.
                // The grey set at 0 stays in effect, so later counts keep "/600" grey.
                size = add_cabana_content.getText().length();
                if(size >= 600){
                    String aText = "<font color='#333333'> "+size + "/600</font>";
                    count.setText(Html.fromHtml(aText));
                }else if(size > 0){
                    String aTextt = "<font color='#333333'> "+size + "</font>/600";
                    count.setText(Html.fromHtml(aTextt));
                }else{
                    count.setTextColor(Color.parseColor("#cccccc"));
                    count.setText("0/600");
                }
            }
        });
        // Up to 9 images. The layout starts the picker with IMAGE_REQUEST_CODE, so the result
        // arrives in onActivityResult.
        mAddReviewImages.setMaxImageNum(9);
        mAddReviewImages.setRequestCode(IMAGE_REQUEST_CODE);
        // Callback from the image layout; it turns the Post label back to the inactive grey.
        mAddReviewImages.setListener(new AddImageLayout.OnInteract() {
            @Override
            public void setColorOrange() {
                mAddReviewTitleBar.setEditTextColor(Color.parseColor("#cccccc"));
            }
        });
        mAddReviewImages.setDefaultImage(R.drawable.icon_community_new_cabana_add);
        mAddReviewImages.setShowPosition(false);

        communityCabanaAddItemPrdocuctAdapter = new CommunityCabanaAddItemPrdocuctAdapter();
        // A tap on a child view in a product row removes that product from the list sent with the
        // post.
        communityCabanaAddItemPrdocuctAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                productBeans.remove(position);
                communityCabanaAddItemPrdocuctAdapter.notifyItemRemoved(position);
            }
        });
        items.getItemAnimator().setChangeDuration(0);
        items.setLayoutManager(new LinearLayoutManager(this));
        items.setAdapter(communityCabanaAddItemPrdocuctAdapter);

        // While the text box still has room to scroll, the parent is asked not to take the drag,
        // so the gesture scrolls the text. The request is released on ACTION_UP. Returning false
        // lets the EditText handle the touch as usual.
        add_cabana_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.add_cabana_content) {
                    if (canVerticalScroll(add_cabana_content)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });

        // The hint stays visible while the presenter's stored count is below 3. It is hidden again
        // once images are added.
        if(mPresenter.getNewCabanaCount() < 3){
            signal.setVisibility(View.VISIBLE);
            mPresenter.saveNewCabanaCount();
        }
    }

    private String topicid_Temp;

    @Override
    protected void initData() {

    }
    int size = 0;

    /**
     * The scroll range is the laid-out text height minus the view's inner height. Example: text
     * 500, view 300 and paddings 20 + 20 give 500 - 260 = 240, so at scrollY 0 the check 0 < 239
     * returns true. Short text such as 220 gives -40, and 0 < -41 returns false.
     */
    private boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight()
                - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) return false;
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

    /**
     * Each "_1" row opens a picker, and each delete button clears its value and shows the "_1" row
     * again.
     */
    @OnClick({R.id.topic_rela_1, R.id.place_rela_1, R.id.topic_delete, R.id.place_delete, R.id.item_rela})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topic_delete:
                // Clearing topicId also makes it differ from topicid_Temp, so pressing back
                // afterwards asks before leaving unless nothing else is set.
                topicId = "";
                topic_rela_1.setVisibility(View.VISIBLE);
                topic_rela_2.setVisibility(View.GONE);
                break;
            case R.id.place_delete:
                address = "";
                place_rela_1.setVisibility(View.VISIBLE);
                place_rela_2.setVisibility(View.GONE);
                break;
            case R.id.place_rela_1:
                startActivityForResult(new Intent(this, AddReviewChooseAddressActivity.class), 200);
                break;
            case R.id.topic_rela_1:
                Intent topicIntent = new Intent(this, CommunityTopicActivity.class);
                topicIntent.putExtra("is_cabanna_f", true);
                startActivityForResult(topicIntent, 300);

                break;
            case R.id.item_rela:
                Intent itemIntent = new Intent(this, CommunityAddItemActivity.class);
                if(productBeans != null){
                    Bundle[] b = new Bundle[1];
                    b[0] = new Bundle();
                    // Sends the current product picks so the item picker opens with them selected;
                    // its result replaces the whole list under code 400.
                    b[0].putParcelableArrayList("productList", (ArrayList<? extends Parcelable>) productBeans);
                    itemIntent.putExtras(b[0]);
                }
                startActivityForResult(itemIntent, 400);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The place picker returns its choice under the extra "name".
        if (requestCode == 200 && resultCode == RESULT_OK) {
            Bundle[] b = {data.getExtras()};
            address = b[0].getString("name");
            place_txt.setText(address);
            place_rela_1.setVisibility(View.GONE);
            place_rela_2.setVisibility(View.VISIBLE);
        }
        if (requestCode == IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            // The picked images are added to the layout, the Post label turns to the active colour
            // and the hint is hidden.
            mAddReviewImages.addImages(ImagePickerUtil.ImageResult(data));
            mAddReviewTitleBar.setEditTextColor(Color.parseColor("#F5A503"));
            signal.setVisibility(View.GONE);
        }
        if (requestCode == 300 && resultCode == RESULT_OK) {
            // The topic picker returns "name", "id" and "topicIcon"; the icon view is hidden when
            // no icon comes back.
            topicName = data.getStringExtra("name");
            topicId = data.getStringExtra("id");
            topicIcon = data.getStringExtra("topicIcon");
            if(TextUtils.isEmpty(data.getStringExtra("topicIcon"))){
                topic_img.setVisibility(View.GONE);
            }else{
                topic_img.setVisibility(View.VISIBLE);
                ImageLoader.load(this, topicIcon, topic_img);
            }

            topic_name.setText(topicName);
            topic_rela_1.setVisibility(View.GONE);
            topic_rela_2.setVisibility(View.VISIBLE);
        }

        if (requestCode == 400 && resultCode == RESULT_OK) {

            // The list returned by the picker becomes productBeans and is handed to the adapter as
            // its data.
            productBeans.clear();
            Bundle[] b = {data.getExtras()};
            productBeans = b[0].getParcelableArrayList("productList");
            communityCabanaAddItemPrdocuctAdapter.setNewData(productBeans);

        }
    }

    @Override
    public void onEmptyPage() {

    }

    @Override
    public void onFailure(String message) {
        cancelDialogLoading();
        ToastUtil.showNormal_custom_time(this,message,2);
    }

    @Override
    protected void onReload() {

    }

    /**
     * Each call handles at most one path. Example with paths [a, missing, c]: a is uploaded and
     * startNext comes back at index 1; the missing file is skipped by the recursive call; c is
     * uploaded; the next call finds index 3 >= 3 and submits with two URLs.
     */
    public void uploadPhoto() {
        if (photoPaths == null || photoPaths.isEmpty() || photoIndex >= photoPaths.size()) {
            // End of the chain: the post is submitted with product IDs, the uploaded URLs, the
            // text, topicId, address, the device language and the time zone.
            List<String> products = new ArrayList<>();
            for(CommunityProductBean bean : productBeans){
                products.add(bean.getProductId());
            }
            String appLang = Locale.getDefault().getLanguage();
            String timezone = MathUtil.getCurrentTimeZone();
            mPresenter.newCabana(mPresenter.readUserToken(), photoBeans, add_cabana_content.getText().toString(), topicId, address, products, appLang, timezone);
            return;
        }
        String path = photoPaths.get(photoIndex);
        File file = new File(path);
        // The index is advanced before the existence check, so a skipped path is never tried
        // again. new File("/") has an empty name, so a "/" entry is skipped the same way.
        photoIndex++;
        if (!file.exists() || file.getName() == null || file.getName().isEmpty()) {
            uploadPhoto();
            return;
        }
        // One file per request, sent as the multipart field "uploadFile"; the presenter answers
        // through startNext.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(),
                requestBody);
        mPresenter.uploadFile(mPresenter.readUserToken(), part);
    }

    @Override
    public void startNext(boolean isSuccess, PhotoBean resource) {
        // On success the URL is stored and the chain moves to the next path. On failure the chain
        // stops with no post sent, and only the loading dialog is dismissed here.
        if (isSuccess) {
            photoBeans.add(resource.getUrl());
            uploadPhoto();
        } else {
            cancelDialogLoading();
        }
    }

    /**
     * This contract callback and the others left empty below have nothing to do on this screen.
     */
    @Override
    public void FollowingList(boolean b, List<CommunityCabanaFollowingParentBean.CommunityCabanaFollowingBean> communityCabanaFollowingBeans, boolean ifMore) {

    }

    @Override
    public void setHomeData(CommunityHomeParentBean homeBean) {

    }

    @Override
    public void setMessageResult(boolean isSuccess) {

    }

    @Override
    public void setPostResult(boolean isSuccess, String message) {
        // On success the message holds the new post's id and is passed on as "cabanaId". On
        // failure it holds the text shown to the user.
        if (isSuccess) {
            setGACommon("App_PostingPage", "Click", "Post", false);
            // An event is sent only when a topic is set, since it carries the topic id.
            if (!TextUtils.isEmpty(topicId)) {
                communityPostNumber();
            }
            ToastUtil.message = "Post successfully sent";
            Intent intent = new Intent(this, CommunityCabanaDetailActivity.class);
            intent.putExtra("cabanaId", message);
            startActivity(intent);
            finish();
        } else {
            cancelDialogLoading();
            ToastUtil.showNormal_custom_time(this,message,2);
        }
    }

    @Override
    public void setLikeResult(boolean isSuccess, boolean ifShow, String message, int position) {

    }

    @Override
    public void setFavResult(boolean isSuccess, boolean ifShow, String message, int position) {

    }

    @Override
    public void setFollowResult(boolean isModify, boolean isTopic, String topicId, int position) {

    }

    @Override
    public void setIsShowFollowing(boolean isFirst, boolean isFollowing, String topic) {

    }

    @Override
    public void setCommonUrl(boolean ifOpen, CommonUrlParentBean urlParentBean, String url) {

    }

    /**
     * Posts an event on the default EventBus carrying topicId with add set to true, for
     * subscribers that track that topic's post count.
     */
    public void communityPostNumber() {
        CommunityPostNumberEvent event = new CommunityPostNumberEvent();
        event.setTopicId(topicId);
        event.setAdd(true);
        EventBus.getDefault().post(event);
    }
}
