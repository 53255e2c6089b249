package com.dravetra.dravetra.ui.collection;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.bean.MediaBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.widget.CircleImageView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectionActivity extends BaseAbsActivity<CollectionPresenter> implements CollectionContract.View {

    private int height;
    CollectionAdapter mAdapter;
    private static int SCROLL = 20000;

    private Map<String, ImageView> imageViewMap;
    /**
     * 60 * 60 * 1000 = 3600000 ms, one hour.
     */
    private long hourMillis = 60 * 60 * 1000;
    private String needAnim = "1";

    public class CollectionAdapter extends BaseQuickAdapter<CollectionSpuBean, BaseViewHolder> {


        CollectionAdapter(List<CollectionSpuBean> data) {
            super(data);
        }

        @Override
        public int getDefItemViewType(int position) {
            // Each position gets its own view type, so holders are never recycled between rows.
            // The offset marks advert rows: position 5 gives 300005 without an advert and 400005
            // with one. This holds only while there are fewer than 100000 items; past that, a
            // plain row's type would reach 400000.
            return position + (getItem(position).getAdvert() == null ? 300000 : 400000);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            View view1;
            // Relies on the offsets from getDefItemViewType: any type at or above 400000 is an
            // advert row.
            if (viewType >= 400000) {
                view1 = LayoutInflater.from(mContext).inflate(R.layout.item_collection_advert_new, parent, false);
            } else {
                view1 = LayoutInflater.from(mContext).inflate(R.layout.item_collection_list_new, parent, false);

            }
            return new BaseViewHolder(view1);
        }

    }


    class PicHolder extends RecyclerView.ViewHolder {
        /**
         * the image.
         */
        public ImageView picView;

        public PicHolder(View v) {
            super(v);
            picView = v.findViewById(R.id.pic);
        }
    }


    class PicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater inflater;
        private ArrayList medias;
        private Context context;
        private int position;
        private int imageWidth;

        public void setMedias(ArrayList medias) {
            this.medias = medias;
            notifyDataSetChanged();
        }


        public PicAdapter(Context context, int position) {
            super();
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.position = position;
        }


        @Override
        public int getItemCount() {
            // setMedias must run before the list is shown, since a null list throws here.
            return medias.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            final PicHolder h = (PicHolder) holder;
            String src = ((MediaBean) medias.get(i)).getSrc();
            h.picView.setTransitionName(src);
            // The transition name and the map key use the raw src, taken before any resize suffix
            // is added, so lookups by the bare URL still match.
            imageViewMap.put(src, h.picView);
            //灰度实验时添加图片压缩参数
            if (TextUtils.equals("image_load_speed_android_B", ((CollectionPresenter) mPresenter).getCachedNameH())) {
                // The resize suffix is added only in experiment group B and only for this host.
                // For example, with imageWidth 300 the URL gains
                // "?x-oss-process=image/resize,w_300".
                if (src.contains("cdn-review.dravetra.com")) {
                    src = src + "?x-oss-process=image/resize,w_" + imageWidth;
                }
            }
            // The scroll guide runs only for the first image of the first list row, and only when
            // that row has more than one image.
            if (position == 0 && i == 0 && TextUtils.equals("0", needAnim) && medias.size() > 1) {
                //需要展示图片滚动交互
                ImageLoader.loadWithListener(context, src, h.picView, new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // needAnim is checked again because it can change before the image
                        // finishes loading. Returning false lets Glide still set the drawable.
                        handler.sendEmptyMessageDelayed(SCROLL, 400);
                        if (TextUtils.equals("0", needAnim))
                            showGuideView(h.picView);
                        return false;
                    }
                });
            } else {
                //不需要展示滑动
                ImageLoader.load(context, src, h.picView);
            }

            h.picView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This passes the outer list row, not the image index.
                    itemClick(position);
                }
            });

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = inflater.inflate(R.layout.item_category_image, viewGroup, false);
            return new PicHolder(v);
        }
    }


    class ColorHolder extends RecyclerView.ViewHolder {
        public View selectBgView;

        public CircleImageView colorView;

        public ColorHolder(View v) {
            super(v);
            selectBgView = v.findViewById(R.id.select_bg);
            colorView = v.findViewById(R.id.color);
        }
    }


    class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater inflater;
        private ArrayList skcs;
        private String selectedSkcCode;
        private int position;


        public void setSkcs(ArrayList skcs) {
            this.skcs = skcs;
            notifyDataSetChanged();
        }

        public ColorAdapter(Context paramContext, String selectedSkcCode, int position) {
            super();
            inflater = LayoutInflater.from(paramContext);
            this.selectedSkcCode = selectedSkcCode;
            this.position = position;
        }

        public int getItemCount() {
            // setSkcs must run before the list is shown, since a null list throws here.
            return this.skcs.size();
        }

        public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
            ColorHolder h = (ColorHolder) holder;
            final String skcCode = ((CollectionSkcBean) skcs.get(index)).getSkcCode();
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) h.itemView.getLayoutParams();
            params.width = RecyclerView.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            h.itemView.setVisibility(View.VISIBLE);
            ImageLoader.load(CollectionActivity.this, ((CollectionSkcBean) this.skcs.get(index)).getIconPath(), h.colorView);

            // Highlighting follows the code passed to the constructor, not the select flags.
            if (TextUtils.equals(selectedSkcCode, skcCode))
                h.selectBgView.setVisibility(View.VISIBLE);
            else
                h.selectBgView.setVisibility(View.GONE);
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollectionSpuBean spu = mAdapter.getData().get(position);
                    List medias = spu.getSkcs().get(index).getMedias();
                    // If this colour already has media, the select flags are switched locally so
                    // only it is selected, and the row is refreshed with payload "2". Otherwise
                    // the presenter fetches the details while a loading dialog is shown.
                    if (medias != null && medias.size() > 0) {
                        for (int i = 0; i < spu.getSkcs().size(); i++) {
                            spu.getSkcs().get(i).setSelect(false);
                        }
                        spu.getSkcs().get(index).setSelect(true);
                        mAdapter.notifyItemChanged(position, "2");
                    } else {
                        showDialogLoading();
                        mPresenter.queryCollectionSkcDetail(spu.getSpuCode(), spu.getSkcs().get(index).getSkcCode(), spu, index, position);
                    }
                }
            });
        }

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
            View localView = inflater.inflate(R.layout.item_collection_color, paramViewGroup, false);
            return new ColorHolder(localView);
        }
    }

}
