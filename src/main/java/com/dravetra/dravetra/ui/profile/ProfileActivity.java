/*
 * Profile screen that loads the user's identity and bio through the presenter, shows names,
 * gender, birthday, bio and head photo, and lets each be changed. Name, nickname and bio rows open
 * EditActivity for a result, and onActivityResult picks the row to update by request code. Gender
 * and birthday go through pickers that call updateIdentity; the chosen value is held in a field
 * and shown only when setUpdateIdentity reports success. A new head photo comes from the camera or
 * the album. It is rotated on a worker thread when its EXIF angle is not zero, cropped to a 250 by
 * 250 square, Base64-encoded and uploaded. Nickname and photo changes are also saved through the
 * presenter and announced on EventBus.
 */
package com.dravetra.dravetra.ui.profile;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.BioBean;
import com.dravetra.dravetra.core.bean.LoginStatusChangeBean;
import com.dravetra.dravetra.core.bean.PhotoBean;
import com.dravetra.dravetra.core.bean.ProfileBean;
import com.dravetra.dravetra.core.bean.UpdateBirthdayBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.utils.UriUtils;
import com.dravetra.dravetra.core.widget.CircleImageView;
import com.dravetra.dravetra.core.widget.TopTitleBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * mPresenter is inherited and typed as ProfilePresenter; the ProfileContract.View callbacks below
 * are how its requests report back to this screen.
 */
public class ProfileActivity extends BaseAbsActivity<ProfilePresenter> implements ProfileContract.View {

    @BindView(R.id.top_profile)
    TopTitleBar topTitleBar;
    @BindView(R.id.text_profile_first_name)
    TextView firstNameText;
    @BindView(R.id.text_profile_gender)
    TextView genderText;
    @BindView(R.id.text_profile_birthday)
    TextView birthdayText;
    @BindView(R.id.text_profile_last_name)
    TextView lastNameText;
    @BindView(R.id.text_profile_nick_name)
    TextView nickNameText;
    @BindView(R.id.img_profile_head)
    CircleImageView headImg;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.img_profile_right5)
    View right5View;
    @BindView(R.id.tv_profile_tig)
    View tigView;
    @BindView(R.id.ll_profile_parent)
    ViewGroup parentLL;
    @BindView(R.id.rl_profile_bio_parent)
    RelativeLayout rl_profile_bio_parent;
    @BindView(R.id.text_profile_bio)
    TextView text_profile_bio;

    /**
     * Stays null until setIdentity builds it from the server's gender list, so a tap on the gender
     * row before identity loads does nothing.
     */
    private OptionsPickerView<String> pvOptions;
    /**
     * Holds the picked gender name between the picker choice and the server's confirmation, when
     * setUpdateIdentity copies it into the row.
     */
    private String selectGenderName;
    /**
     * Formatted birthday kept until setUpdateIdentity confirms the "birthday" update and shows it.
     */
    private String selectBirthday;
    private Dialog dialog;
    /**
     * Output file Uri for the camera shot; set only once permissions are granted, then read back
     * in onActivityResult and handleImage.
     */
    private Uri mUri;

    public static final int IMAGE_REQUEST_CODE = 100;
    /**
     * Rotation in degrees read from the camera shot's EXIF data; toturn rotates by this field, not
     * by a parameter, so it must be set before handleImage runs.
     */
    private int degree;

    /**
     * Receives the worker thread's result from handleImage; a message with what 1 carries the file
     * path to crop as its obj string.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The loading dialog is dismissed for every message, whether or not it carries a path
            // to crop.
            cancelDialogLoading();
            if (msg.what == 1) {
                String path = msg.obj.toString();
                crop(Uri.fromFile(new File(path)));
            }
        }
    };

    @Override
    protected int setContentView() {
        return R.layout.activity_profile;
    }

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Runs before any camera or crop intent can be started, so the replaced VM policy is
        // already in place when file Uris are handed to other apps.
        initPhotoError();
        topTitleBar.setTitleName(getString(R.string.profile));
        topTitleBar.setOnActionBackClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void initData() {
        // Both requests use the stored token; their results arrive separately through setIdentity
        // and setBio.
        mPresenter.getIdentity(mPresenter.readUserToken());
        mPresenter.getBio(mPresenter.readUserToken());
        // The bio row is shown only to invited users; otherwise it is GONE and cannot be tapped.
        if(mPresenter.isInvited()){
            rl_profile_bio_parent.setVisibility(View.VISIBLE);
        }else{
            rl_profile_bio_parent.setVisibility(View.GONE);
        }
    }

    /**
     * A reload repeats both network requests and resets the bio row's visibility.
     */
    @Override
    protected void onReload() { initData(); }

    @Override
    public void onFailure(String e) {
        // Also dismisses the loading dialog that the gender and birthday pickers show before
        // calling updateIdentity.
        cancelDialogLoading();
        ToastUtil.showNormal_custom_time(ProfileActivity.this, e, 2);
    }

    @Override
    public void onEmptyPage() {

    }

    @OnClick({R.id.rl_profile_first_parent,
            R.id.rl_profile_gender_parent,
            R.id.rl_profile_birthday_parent,
            R.id.rl_profile_last_parent,
            R.id.rl_profile_nick_parent,
            R.id.rl_profile_bio_parent,
            R.id.img_profile_head
    })
    public void onClick(View v) {
        // Each edit row passes its current text to EditActivity under a distinct request code (10
        // first name, 100 last name, 1000 nickname, 1100 bio), which onActivityResult uses to
        // decide which row receives the returned text.
        switch (v.getId()) {
            case R.id.rl_profile_first_parent:
                startActivityForResult(new Intent(this, EditActivity.class)
                        .putExtra("title", getString(R.string.profile_first_name))
                        .putExtra("type", "firstname")
                        .putExtra("name", firstNameText.getText().toString()), 10);
                break;
            case R.id.rl_profile_gender_parent:
                // Ignores the tap until setIdentity has built the picker.
                if(null == pvOptions) return;
                pvOptions.show();
                break;
            case R.id.rl_profile_birthday_parent:
                // The picker opens only while the birthday text is empty, so once a birthday is
                // set the row can no longer change it.
                if (TextUtils.isEmpty(birthdayText.getText().toString().trim())) {
                    showDate();
                }
                break;
            case R.id.rl_profile_last_parent:
                startActivityForResult(new Intent(this, EditActivity.class)
                        .putExtra("title", getString(R.string.profile_last_name))
                        .putExtra("type", "lastname")
                        .putExtra("name", lastNameText.getText().toString()), 100);
                break;
            case R.id.rl_profile_nick_parent:
                startActivityForResult(new Intent(this, EditActivity.class)
                        .putExtra("title", getString(R.string.profile_nickname))
                        .putExtra("type", "nickname")
                        .putExtra("name", nickNameText.getText().toString()), 1000);
                break;
            case R.id.rl_profile_bio_parent:
                startActivityForResult(new Intent(this, EditActivity.class)
                        .putExtra("title", "Bio")
                        .putExtra("type", "bio")
                        .putExtra("name", text_profile_bio.getText().toString()), 1100);
                break;
            case R.id.img_profile_head:
                showDialog();
                break;
            default:
                break;
        }
    }

    //创建性别选择器
    private void setTypeDialog(List<ProfileBean.GenderBean> genderBeans) {
        // Builds the display list in the same order as genderBeans, so the picker's selected index
        // maps straight back to the matching bean.
        int size = genderBeans.size();
        List<String> types = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            types.add(genderBeans.get(i).getName());
        }
        pvOptions = new OptionsPickerBuilder(ProfileActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the list passed to setPicker, so it picks the same entry in
                // genderBeans.
                ProfileBean.GenderBean genderBean = genderBeans.get(options1);
                selectGenderName = genderBean.getName();
                showDialogLoading();
                // The row is not changed here; setUpdateIdentity shows selectGenderName only after
                // the server accepts the change.
                mPresenter.updateIdentity(mPresenter.readUserToken(), "id_gender", genderBean.getId_gender());
            }
        })
                .setDecorView((ViewGroup) findViewById(android.R.id.content))
                .setTitleText("")
                .setSubmitText(getString(R.string.feedback_done))
                .setSubmitColor(getResources().getColor(R.color.colorMainTextBlack))
                .setCancelText(" ")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .build();
        // Called again on every setIdentity, so each identity load replaces the picker with one
        // holding the latest gender list.
        pvOptions.setPicker(types);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returned names longer than 20 characters are cut to 20 and suffixed with "...": a
        // 25-character name shows as its first 20 characters plus "...", 23 in all.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK && data != null) {
            String name = data.getStringExtra("name");
            if (name.length() > 20) {
                firstNameText.setText(name.substring(0, 20) + "...");
            } else {
                firstNameText.setText(name);
            }
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            String name = data.getStringExtra("name");
            if (name.length() > 20) {
                lastNameText.setText(name.substring(0, 20) + "...");
            } else {
                lastNameText.setText(name);
            }
        } else if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            String name = data.getStringExtra("name");
            if (name.length() > 20) {
                nickNameText.setText(name.substring(0, 20) + "...");
            } else {
                nickNameText.setText(name);
            }
            // The full, untruncated nickname is saved, and subscribers to LoginStatusChangeBean
            // are told to refresh.
            mPresenter.saveNickname(name);
            EventBus.getDefault().post(new LoginStatusChangeBean());
        } else if (requestCode == 1100 && resultCode == Activity.RESULT_OK && data != null) {
            String name = data.getStringExtra("name");
            text_profile_bio.setText(name);
        } else if (requestCode == IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The camera wrote its picture to mUri, so the file path comes from that Uri rather
            // than from the returned Intent.
            String path = UriUtils.uri2File(mUri).getPath();
            degree = readPictureDegree(path);
            // Only a rotated photo takes the background decode, rotate and save path; an upright
            // one is cropped straight from the camera file.
            if (degree != 0) {
                handleImage(path);
            } else {
                crop(mUri);
            }
        }
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // Album picks skip the EXIF check, so the rotation angle is reset and the picked Uri
            // goes straight to cropping.
            degree = 0;
            Uri uri = data.getData();
            crop(uri);
        }
        if (requestCode == 300 && resultCode == RESULT_OK) {
            // The crop intent was asked to return its result inline, so the cropped image arrives
            // as the "data" Bitmap extra.
            Bitmap extras = data.getParcelableExtra("data");
            ByteArrayOutputStream bs = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 80 does not change the output bytes.
            extras.compress(Bitmap.CompressFormat.PNG, 80, bs);
            // Base64.DEFAULT breaks the encoded text into lines; this string is what uploadPhoto
            // sends.
            String photo = Base64.encodeToString(bs.toByteArray(), Base64.DEFAULT);
            mPresenter.uploadPhoto(mPresenter.readUserToken(), photo);
        }
    }

    //设置名、姓、性别、生日、昵称
    @Override
    public void setIdentity(ProfileBean profileBean) {
        // TextUtils.isEmpty also covers null, so a missing name reaches setText unchanged and only
        // names over 20 characters are cut and suffixed.
        if (!TextUtils.isEmpty(profileBean.getFirstname()) && profileBean.getFirstname().length() > 20) {
            firstNameText.setText(profileBean.getFirstname().substring(0, 20) + "...");
        } else {
            firstNameText.setText(profileBean.getFirstname());
        }
        if (!TextUtils.isEmpty(profileBean.getLastname()) && profileBean.getLastname().length() > 20) {
            lastNameText.setText(profileBean.getLastname().substring(0, 20) + "...");
        } else {
            lastNameText.setText(profileBean.getLastname());
        }
        if (!TextUtils.isEmpty(profileBean.getNickname()) && profileBean.getNickname().length() > 20) {
            nickNameText.setText(profileBean.getNickname().substring(0, 20) + "...");
        } else {
            nickNameText.setText(profileBean.getNickname());
        }
        String birthday = profileBean.getBirthday();
        birthdayText.setText(birthday);
        genderText.setText(profileBean.getGender());
        // Only an empty birthday shows the tip and divider. A set birthday is also pushed to the row end and
        // its arrow hidden, since the row no longer opens a picker.
        if (TextUtils.isEmpty(birthday)) {
            tigView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) birthdayText.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            birthdayText.setLayoutParams(layoutParams);
            right5View.setVisibility(View.GONE);
            tigView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        // The head photo goes through load_head here, while a freshly uploaded photo in
        // uploadPhoto uses the plain load call.
        ImageLoader.load_head(this, profileBean.getPhoto(), headImg);
        setTypeDialog(profileBean.getGenders());
    }

    //修改性别、生日结果
    @Override
    public void setUpdateIdentity(String id_gender) {
        cancelDialogLoading();
        // The argument is compared against the field keys this class passes to updateIdentity,
        // "id_gender" and "birthday", to decide which row to update.
        if (id_gender.equals("id_gender")) {
            genderText.setText(selectGenderName);
        } else if (id_gender.equals("birthday")) {
            // Besides updating the row, the birthday change is posted as an UpdateBirthdayBean to
            // any EventBus subscribers.
            EventBus.getDefault().post(new UpdateBirthdayBean());
            birthdayText.setText(selectBirthday);
            // Mirrors the set-birthday layout in setIdentity: text aligned to the row end, arrow,
            // tip and divider hidden.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) birthdayText.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            birthdayText.setLayoutParams(layoutParams);
            right5View.setVisibility(View.GONE);
            tigView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    @Override
    public void uploadPhoto(PhotoBean photoBean) {
        // Shows the photo the server returned, saves it through the presenter and notifies
        // LoginStatusChangeBean subscribers.
        ImageLoader.load(this, photoBean.getPhoto(), headImg);
        mPresenter.saveUserPhoto(photoBean.getPhoto());
        EventBus.getDefault().post(new LoginStatusChangeBean());
    }

    @Override
    public void setBio(boolean isSuccess, BioBean bioBean, String err) {
        if(isSuccess){
            // On success the bio row shows the signature field; on failure the row is left as it
            // was and the error text is toasted for two time units.
            text_profile_bio.setText(bioBean.getSignature());
        }else{
            ToastUtil.showNormal_custom_time(ProfileActivity.this, err, 2);
        }
    }

    @Override
    public void editBioResult(boolean isSuccess, String err) {
    }

    private void showDate() {
        // The picker opens on today's date, and its range ends today, so no future birthday can be
        // selected.
        Calendar instance = Calendar.getInstance();
        int currentYear = instance.get(Calendar.YEAR);
        int currentMonth = instance.get(Calendar.MONTH);
        int currentDay = instance.get(Calendar.DAY_OF_MONTH);
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(currentYear, currentMonth, currentDay);
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The date is formatted before the request, so the string sent to the server and
                // the one later shown in the row are identical.
                selectBirthday = getData(date);
                showDialogLoading();
                mPresenter.updateIdentity(mPresenter.readUserToken(), "birthday", selectBirthday);
            }
        })
                .setDecorView((ViewGroup) findViewById(android.R.id.content))
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setTypesetting(new int[]{2, 5, 1, 11, 12, 14})
                .setCancelText(" ")
                .setSubmitText(getResources().getString(R.string.feedback_done))
                .setSubmitColor(getResources().getColor(R.color.colorMainTextBlack))
                .isCenterLabel(false)
                .setTextColorCenter(getResources().getColor(R.color.colorMainTextBlack))
                .setDate(instance)
                .setRangDate(startDate, endDate)
                .build()
                .show();
    }

    private String getData(Date date) {
        // Locale.US keeps the digits and order fixed whatever the device locale: a date of 5 March
        // 2001 becomes "03/05/2001".
        SimpleDateFormat sf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        return sf.format(date);
    }

    private void showDialog() {
        // Each tap on the head image builds a new dialog and stores it in the field that onDestroy
        // dismisses.
        dialog = new Dialog(this, R.style.BottomDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_dialog_photo, null);
        dialog.setContentView(inflate);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        // Stretches the sheet to the full screen width in pixels; the window is then anchored to
        // the bottom edge with its own slide animation.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        WindowManager.LayoutParams layoutParams1 = dialog.getWindow().getAttributes();
        layoutParams1.x = 20;
        layoutParams1.y = 20;
        dialog.getWindow().setAttributes(layoutParams1);
        dialog.show();
        TextView dialog_camera = inflate.findViewById(R.id.dialog_camera);
        TextView dialog_album = inflate.findViewById(R.id.dialog_album);
        ImageView cancelImg = inflate.findViewById(R.id.cancel_button);
        dialog_camera.setOnClickListener(v -> {
            RxPermissions rxPermissions = new RxPermissions(this);
            // All three permissions must be granted; if any is refused the subscriber gets false
            // and no camera intent is started.
            rxPermissions
                    .request(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    )
                    .subscribe(granted -> {
                        if (granted) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The camera writes to a fixed head.png in the external storage root;
                            // saveBitmap later overwrites the same file with the rotated version.
                            mUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/head.png"));
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                            startActivityForResult(intent, IMAGE_REQUEST_CODE);
                        }
                    });
            // Dismissed right after the permission request is made, without waiting for the user's
            // answer.
            dialog.dismiss();
        });
        dialog_album.setOnClickListener(v -> {
            Intent intent1 = new Intent(Intent.ACTION_PICK);
            intent1.setType("image/*");
            // Album picks return under request code 200 and carry the picked image's Uri in the
            // result Intent.
            startActivityForResult(intent1, 200);
            dialog.dismiss();
        });
        cancelImg.setOnClickListener(v -> dialog.dismiss());
    }

    private void initPhotoError() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    private void handleImage(String path) {
        showDialogLoading();
        ((new Thread(() -> {
            // Decodes the full camera file off the main thread, since decoding and rotating a
            // full-size photo can be slow.
            Bitmap bm = BitmapFactory.decodeFile(UriUtils.uri2File(mUri).getAbsolutePath());
            bm = toturn(bm);
            String path1 = saveBitmap(bm);
            // If the rotated copy cannot be saved, the original path is sent instead, so cropping
            // still goes ahead on the unrotated file.
            if (path1 != null) {
                Message message = handler.obtainMessage();
                message.what = 1;
                message.obj = path1;
                handler.sendMessage(message);
            } else {
                Message message = handler.obtainMessage();
                message.what = 1;
                message.obj = path;
                handler.sendMessage(message);
            }
        }))).start();
    }

    private void crop(Uri uri) {
        // Asks a crop activity for a 1:1 square scaled to 250 by 250 pixels, returned as inline
        // Bitmap data under request code 300.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 300);
    }

    public int readPictureDegree(String path) {
        // Any orientation other than the three rotations, and any IOException while reading EXIF,
        // leave the result at 0, so such photos are cropped without rotation.
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);//获取相片的旋转角度
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    public Bitmap toturn(Bitmap img) {
        Matrix matrix = new Matrix();
        // Rotates by the degree field; for example degree 90 turns a 4000 by 3000 photo into a
        // 3000 by 4000 one.
        matrix.postRotate(degree);
        int width = img.getWidth();
        int height = img.getHeight();
        // createBitmap applies the matrix to the whole source image, and the filter flag smooths
        // the rotated pixels.
        img = Bitmap.createBitmap(img, 0, 0, width, height, matrix, true);
        return img;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing the photo dialog here keeps its window from staying attached after the
        // activity is destroyed.
        if(null != dialog) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public String saveBitmap(Bitmap bm) {
        // Same path as the camera output, so the rotated image replaces the original shot; an
        // existing file is deleted first.
        File file = new File(Environment.getExternalStorageDirectory() + "/head.png");
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Written as PNG, so the quality value does not change the bytes; the stream is
            // flushed and closed before the path is returned.
            bm.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only when opening or writing the file failed, telling handleImage to fall back
        // to the original path.
        return null;
    }

}
