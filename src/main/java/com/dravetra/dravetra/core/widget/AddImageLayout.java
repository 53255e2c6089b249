/*
 * Hosts a three-column grid where a user gathers up to a set number of local images and then gets
 * them compressed. The adapter's list holds image paths plus an empty string that marks the add
 * tile. Tapping the tile checks storage and camera permissions and opens the picker for the picks
 * still left; addImages appends paths, and each remove button drops one. mImageNum is the limit
 * and mMaxSelect the picks left, and those calls keep the two in step, so setMaxImageNum must come
 * before any picking. getImages runs the list through Luban and hands back the resulting paths.
 */
package com.dravetra.dravetra.core.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.GridItemDecoration;
import com.dravetra.dravetra.core.utils.ImagePickerUtil;
import com.dravetra.dravetra.core.utils.LogUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AddImageLayout extends LinearLayout {

    private ImagesAdapter mImagesAdapter;
    /**
     * type selects the item layout in init and is read only by the two-argument constructor, so
     * views built by the other constructors always get the default layout.
     */
    private int mMaxSelect, type;
    /**
     * mImageNum is the total limit, while mMaxSelect is how many more may be picked; addImages
     * lowers mMaxSelect and each removal raises it.
     */
    private int mImageNum;
    private int mImageRequestCode;

    public AddImageLayout(Context context) {
        super(context);
        init(context);
    }

    public AddImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the first attribute of the add_review styleable, defaulting to 0; this must happen
        // before init because init picks the adapter layout from type.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.add_review);
        type = typedArray.getInteger(0, 0);
        typedArray.recycle();
        init(context);
    }

    public AddImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_add_images, this);

        RecyclerView recyclerView = findViewById(R.id.add_images);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new GridItemDecoration(
                new GridItemDecoration.Builder(getContext()).verSize(5).horSize(5)
        ));
        // Lets an enclosing scrolling parent handle the grid's scrolling.
        recyclerView.setNestedScrollingEnabled(false);

        // Values 1 and 2 pick alternate item layouts, and 2 also turns on the cover-photo label;
        // any other value uses the default layout.
        if (type == 1) {
            mImagesAdapter = new ImagesAdapter(R.layout.layout_item_add_review_image_new);
        } else if (type == 2) {
            mImagesAdapter = new ImagesAdapter(R.layout.layout_item_add_review_image_community);
            mImagesAdapter.setCommunity();
        } else {
            mImagesAdapter = new ImagesAdapter(R.layout.layout_item_add_review_image);
        }
        recyclerView.setAdapter(mImagesAdapter);
        // An empty string is the add tile, and every check below uses TextUtils.isEmpty to tell it
        // apart from an image path.
        mImagesAdapter.addData(0, "");

        mImagesAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the remove button is registered as a child click in convert, and the tile hides
            // that button, so position points at an image.
            adapter.remove(position);
            // Removing an image frees one pick. The callback fires only when the remaining count
            // reaches the limit again, i.e. once every image is removed again.
            int select = ++mMaxSelect;
            if (listener != null && select == mImageNum) {
                listener.setColorOrange();
            }
            // Puts the add tile back at the end when the grid is under the limit and the last
            // entry is not already the tile. With a limit of 3 and [a, b, c], removing b leaves
            // [a, c]; size 2 is below 3 and c is a path, so the tile is appended.
            if (mImagesAdapter.getData().size() < mImageNum && !TextUtils.isEmpty(mImagesAdapter.getData().get(mImagesAdapter.getData().size() - 1))) {
                adapter.addData("");
            }
        });

        mImagesAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the empty add tile opens the picker; tapping an image does nothing here.
            if (TextUtils.isEmpty(mImagesAdapter.getData().get(position))) {
                // The host context must be a FragmentActivity for RxPermissions and an Activity
                // for the picker, or the casts throw ClassCastException.
                new RxPermissions((FragmentActivity) getContext())
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                // Passes mMaxSelect so the picker is limited to the picks still
                                // left, along with the request code from setRequestCode.
                                ImagePickerUtil.openMedia((Activity) getContext(), mMaxSelect, mImageRequestCode);
                            }
                        });
            }
        });
    }

    /**
     * 圖片張數
     *
     * @param num 圖片數量
     */
    public void setMaxImageNum(int num) {
        // Sets both the limit and the remaining picks, so calling it after images were added
        // resets the remaining count to the full limit.
        mImageNum = num;
        mMaxSelect = num;
        // The adapter uses this value only in the position/max label.
        mImagesAdapter.setMaxSize(num);
    }

    /**
     * setDefaultIMG
     *
     * @param resId
     */
    public void setDefaultImage(int resId) {
        mImagesAdapter.setDefaultImage(resId);
    }

    public void setShowPosition(boolean showPosition) {
        mImagesAdapter.showPosition(showPosition);
    }

    /**
     * 請求code
     *
     * @param requestCode requestCode
     */
    public void setRequestCode(int requestCode) {
        mImageRequestCode = requestCode;
    }

    /**
     * 獲取圖片
     *
     * @param onImagePathListener
     */
    public void getImages(OnImagePathListener onImagePathListener) {
        // Kept in a field so the anonymous compress listener reaches it; each call replaces the
        // previous listener.
        this.onImagePathListener = onImagePathListener;
        List<String> paths = new ArrayList<>();
        // A one-element array lets the anonymous listener increment a counter captured from this
        // method.
        final int[] failed = {0};

        // Feeds every adapter entry to Luban, with the filter excluding empty entries and GIFs;
        // ignoreBy(100) leaves files under 100 KB uncompressed.
        Luban.with(getContext())
                .load(mImagesAdapter.getData())
                .setFocusAlpha(false)
                .ignoreBy(100)
                .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        LogUtil.i("onStart");
                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtil.i("onCompress");
                        paths.add(file.getAbsolutePath());
                        // The listener fires once the number of compressed files equals the
                        // adapter's item count, which includes any add tile, less any failed
                        // files. onError adds no path.
                        if (AddImageLayout.this.onImagePathListener != null &&
                                mImagesAdapter.getData().size() == paths.size() + failed[0]) {
                            AddImageLayout.this.onImagePathListener.onImagePath(paths);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.i("onError：" + e.getMessage());
                        failed[0]++;
                        if (AddImageLayout.this.onImagePathListener != null &&
                                mImagesAdapter.getData().size() == paths.size() + failed[0]) {
                            AddImageLayout.this.onImagePathListener.onImagePath(paths);
                        }
                    }
                })
                .launch();
    }

    /**
     * 添加圖片
     *
     * @param urls
     */
    public void addImages(List<String> urls) {
        // Subtracts first so that mMaxSelect shows the picks left once these paths are added.
        mMaxSelect = mMaxSelect - urls.size();
        // Drops the last entry, which is the add tile while one is present, so the new paths land
        // where it was.
        mImagesAdapter.remove(mImagesAdapter.getData().size() - 1);
        mImagesAdapter.addData(urls);
        // Re-adds the tile only while under the limit. With a limit of 3 and [""], adding [a, b]
        // sets mMaxSelect to 1 and leaves [a, b, ""], while adding three paths leaves no tile.
        if (mImagesAdapter.getData().size() < mImageNum) {
            mImagesAdapter.addData("");
        }
    }

    private OnImagePathListener onImagePathListener;
    /**
     * Called from the remove handler when the remaining picks climb back to the full limit.
     */
    private OnInteract listener;

    public void setListener(OnInteract listener) {
        this.listener = listener;
    }

    public interface OnInteract {
        void setColorOrange();
    }

    public interface OnImagePathListener {
        void onImagePath(List<String> paths);
    }

    /**
     * Binds each entry as either an image or the add tile; every item layout it is given must
     * contain the view ids used in convert.
     */
    private static class ImagesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private int resId = R.drawable.ic_add_image;
        private boolean showPosition;
        private boolean isCommunity;
        /**
         * Used only as the denominator of the position label.
         */
        private int mMaxSize;

        public ImagesAdapter(int layoutResId) {
            super(layoutResId);
        }

        public void setDefaultImage(int resId) {
            this.resId = resId;
        }

        public void showPosition(boolean showPosition) {
            this.showPosition = showPosition;
        }

        public void setCommunity() {
            this.isCommunity = true;
        }

        public void setMaxSize(int mMaxSize) {
            this.mMaxSize = mMaxSize;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

            TextView itemAddView = helper.getView(R.id.item_add_text);

            // Writes index/limit, such as "2/9" for position 2 with a limit of 9; the branches
            // below decide whether the label shows and, for the community cover, replace its text.
            itemAddView.setText(helper.getAdapterPosition() + "/" + mMaxSize);

            if (TextUtils.isEmpty(item)) {
                ImageLoader.loadLocalRes(mContext, resId, helper.getView(R.id.item_add_review_image));
                helper.setVisible(R.id.item_remove_review_image, false);
                // setGone shows the view when passed true, so the tile's label appears only when
                // showPosition is set.
                helper.setGone(R.id.item_add_text, showPosition);
            } else {
                helper.setGone(R.id.item_add_text, false);
                ImageLoader.loadLocal(mContext, item, helper.getView(R.id.item_add_review_image));
                helper.setVisible(R.id.item_remove_review_image, true);
            }
            // This block sets the label's final visibility. Only the first image in the community
            // layout shows it, reading the cover photo text; every other image hides it.
            if (isCommunity && !TextUtils.isEmpty(item) && helper.getAdapterPosition() == 0) {
                helper.setGone(R.id.item_add_text, true);
                itemAddView.setText(mContext.getText(R.string.Cover_Photo));
            } else if (!TextUtils.isEmpty(item)) {
                helper.setGone(R.id.item_add_text, false);
            }
            // Registering the remove button here is what sends its taps to the child-click
            // listener set in init.
            helper.addOnClickListener(R.id.item_remove_review_image);
        }
    }


    /**
     * Binds entries the same way as ImagesAdapter, but with the default item layout fixed and no
     * cover-photo label.
     */
    private static class ImagesAdapter_new extends BaseQuickAdapter<String, BaseViewHolder> {
        private int resId = R.drawable.ic_add_image;
        private int mMaxSize;

        private boolean showPosition;

        public ImagesAdapter_new() {
            super(R.layout.layout_item_add_review_image);
        }

        public void setDefaultImage(int resId) {
            this.resId = resId;
        }

        public void showPosition(boolean showPosition) {
            this.showPosition = showPosition;
        }

        public void setMaxSize(int mMaxSize) {
            this.mMaxSize = mMaxSize;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

            ((TextView) helper.getView(R.id.item_add_text)).setText(helper.getAdapterPosition() + "/" + mMaxSize);

            if (TextUtils.isEmpty(item)) {
                ImageLoader.loadLocalRes(mContext, resId, helper.getView(R.id.item_add_review_image));
                helper.setVisible(R.id.item_remove_review_image, false);
                helper.setGone(R.id.item_add_text, showPosition);
            } else {
                helper.setGone(R.id.item_add_text, false);
                ImageLoader.loadLocal(mContext, item, helper.getView(R.id.item_add_review_image));
                helper.setVisible(R.id.item_remove_review_image, true);
            }
            helper.addOnClickListener(R.id.item_remove_review_image);
        }
    }
}
