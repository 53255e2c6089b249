package com.dravetra.dravetra.ui.collectionnew;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.core.bean.CollctionAdvertBean;
import com.dravetra.dravetra.core.bean.CollectionNewTagBean;
import com.dravetra.dravetra.core.bean.CollectionSkcBean;
import com.dravetra.dravetra.core.bean.CollectionSpuBean;
import com.dravetra.dravetra.core.bean.ProductTagDetail;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.ui.service.TagListInternal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class CollectionNewAdapter extends BaseQuickAdapter<CollectionSpuBean, BaseViewHolder> {

    public interface OnItemClickListener {
        void onSkcClick(CollectionSkcBean skcBean, boolean reportClick, int pos,boolean flag);

        void onColorClick(int itemPos, int colorPos);

        void onWishClick(int skcPos);

        void onPictureClick(int itemPos);

        void onAdvertClick(CollctionAdvertBean collctionAdvertBean, int position);

        void onPictureAdapterBound(CollectionPictureAdapter pictureAdapter);

        void onFirstPictureClick(View view, RecyclerView recyclerView);
    }

    private String currencyCode;
    /**
     * Multiplied in int arithmetic; 1000*60*60*24 = 86,400,000, which stays below
     * Integer.MAX_VALUE.
     */
    private long dayMillis = 1000 * 60 * 60 * 24, hourMillis = 1000 * 60 * 60, minuteMillis = 1000 * 60, secondMillis = 1000;

    private OnItemClickListener clickListener;
    private int currentPosition;

    /**
     * Pads to two digits: 7 gives "07", while 10 and above pass through unchanged, so 100 gives
     * "100".
     */
    private String formatTwoDigits(int i) {
        return i >= 10 ? i + "" : "0" + i;
    }

    private String cardVersion;

    /**
     * Builds at most two text tags in fixed priority and returns as soon as two are collected. The
     * order is: first the lowest-position showText==1 entry from e() as type 0. Next comes the
     * exclusive price name as type 1, or else the first entry from c() as type 1. Then the
     * local-sale tag as type 2, and last the first entry from d() as type 3. A null skcBean gives
     * an empty list.
     */
    private List buildTagList(CollectionSkcBean skcBean) {
        List<CollectionNewTagBean> tagList = new ArrayList<>();
        if (skcBean != null) {
            if (skcBean.getTags() != null && skcBean.getTags().size() > 0) {
                List<String> list = skcBean.getTags();
                Map<String, ProductTagDetail> mapTag = TagListInternal.b().e();
                List<ProductTagDetail> listTag = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (mapTag != null && mapTag.containsKey(list.get(i))) {
                        if (mapTag.get(list.get(i)) != null) {
                            if (mapTag.get(list.get(i)).getShowText() == 1) {
                                listTag.add(mapTag.get(list.get(i)));
                            }
                        }
                    }
                }
                // Ascending position means the smallest position wins; only index 0 of the sorted
                // list is used.
                Collections.sort(listTag, new Comparator<ProductTagDetail>() {
                    @Override
                    public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                        return o1.getPosition() - o2.getPosition();
                    }
                });
                if (listTag.size() > 0) {
                    ProductTagDetail tagDetail = listTag.get(0);
                    CollectionNewTagBean tagBean = new CollectionNewTagBean();
                    tagBean.setTagType(0);
                    tagBean.setTagName(tagDetail.getContent());
                    tagList.add(tagBean);
                }
            }
            boolean exclusive = false;
            // Both a nonzero tag type and a non-null activity name are required. An empty name
            // still passes, since only null is checked.
            if (skcBean.getTagType() != 0 && skcBean.getExclusivePriceAvtivityName() != null) {
                exclusive = true;
                CollectionNewTagBean tagBean = new CollectionNewTagBean();
                tagBean.setTagType(1);
                tagBean.setTagName(skcBean.getExclusivePriceAvtivityName());
                tagList.add(tagBean);
            }
            if (tagList.size() >= 2) {
                return tagList;
            }
            // With the exclusive tag already present, the c() lookup is skipped, so the two type-1
            // sources never appear together.
            if (exclusive == false) {
                if (skcBean.getTags() != null && skcBean.getTags().size() > 0) {
                    List<String> list = skcBean.getTags();
                    Map<String, ProductTagDetail> mapTag = TagListInternal.b().c();
                    List<ProductTagDetail> listTag = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        if (mapTag != null && mapTag.containsKey(list.get(i))) {
                            if (mapTag.get(list.get(i)) != null) {
                                listTag.add(mapTag.get(list.get(i)));
                            }
                        }
                    }
                    Collections.sort(listTag, new Comparator<ProductTagDetail>() {
                        @Override
                        public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                            return o1.getPosition() - o2.getPosition();
                        }
                    });
                    if (listTag.size() > 0) {
                        ProductTagDetail tagDetail = listTag.get(0);
                        CollectionNewTagBean tagBean = new CollectionNewTagBean();
                        tagBean.setTagType(1);
                        tagBean.setTagName(tagDetail.getContent());
                        tagList.add(tagBean);
                    }
                }
            }

            if (tagList.size() >= 2) {
                return tagList;
            }
            // TextUtils.isEmpty covers null and "", so the label shows alone without a trailing
            // space. Otherwise the label, a space and the delivery time are joined.
            if (skcBean.getLocalSaleFlag() == 1) {
                CollectionNewTagBean tagBean = new CollectionNewTagBean();
                tagBean.setTagType(2);
                tagBean.setTagName(TextUtils.isEmpty(skcBean.getLocalSaleDeliveryTime()) ? LanguageChangeManager.g().i("tag_localSale") : LanguageChangeManager.g().i("tag_localSale") + " " + skcBean.getLocalSaleDeliveryTime());
                tagList.add(tagBean);
            }

            if (tagList.size() >= 2) {
                return tagList;
            }
            if (skcBean.getTags() != null && skcBean.getTags().size() > 0) {
                List<String> list = skcBean.getTags();
                Map<String, ProductTagDetail> mapTag = TagListInternal.b().d();
                List<ProductTagDetail> listTag = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (mapTag != null && mapTag.containsKey(list.get(i))) {
                        if (mapTag.get(list.get(i)) != null) {
                            listTag.add(mapTag.get(list.get(i)));
                        }
                    }
                }
                Collections.sort(listTag, new Comparator<ProductTagDetail>() {
                    @Override
                    public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                        return o1.getPosition() - o2.getPosition();
                    }
                });
                if (listTag.size() > 0) {
                    ProductTagDetail tagDetail = listTag.get(0);
                    CollectionNewTagBean tagBean = new CollectionNewTagBean();
                    tagBean.setTagType(3);
                    tagBean.setTagName(tagDetail.getContent());
                    tagList.add(tagBean);
                }
            }
        }
        return tagList;
    }

    /**
     * Shows the image of the lowest-position e() tag whose showText is 0 and hides the view when
     * none matches. showText==1 entries from the same map go to buildTagList as text instead, so
     * one tag is never shown both ways.
     */
    private void bindTagImage(ImageView ivTag, List<String> tags) {
        if (tags == null || tags.size() == 0) {
            ivTag.setVisibility(View.GONE);
        } else {
            Map<String, ProductTagDetail> mapTag = TagListInternal.b().e();
            List<ProductTagDetail> listTag = new ArrayList<>();
            for (int i = 0; i < tags.size(); i++) {
                if (mapTag != null && mapTag.containsKey(tags.get(i))) {
                    if (mapTag.get(tags.get(i)) != null) {
                        if (mapTag.get(tags.get(i)).getShowText() == 0) {
                            listTag.add(mapTag.get(tags.get(i)));
                        }
                    }

                }
            }
            if (listTag.size() == 0) {
                ivTag.setVisibility(View.GONE);
            } else {
                Collections.sort(listTag, new Comparator<ProductTagDetail>() {
                    @Override
                    public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                        return o1.getPosition() - o2.getPosition();
                    }
                });
                if (listTag.size() > 0) {
                    ivTag.setVisibility(View.VISIBLE);
                    ImageLoader.e(mContext, listTag.get(0).getImageUrlNew(), ivTag);
                } else {
                    ivTag.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Each slot shows the lowest-position match from its own map: tvTag1 from c(), tvTag2 from
     * d(), ivTag from e(). When isLocalSale is true, tvTag1 is never changed here and keeps
     * whatever the caller set.
     */
    private void bindTagViews(FontTextView tvTag1, FontTextView tvTag2, ImageView ivTag, List<String> tags, boolean isLocalSale) {
        if (tags == null || tags.size() == 0) {
            tvTag2.setVisibility(View.GONE);
            ivTag.setVisibility(View.GONE);
            if (!isLocalSale) {
                tvTag1.setVisibility(View.GONE);
            }
        } else {
            Map<String, ProductTagDetail> mapTag0 = TagListInternal.b().c();
            Map<String, ProductTagDetail> mapTag1 = TagListInternal.b().d();
            Map<String, ProductTagDetail> mapTag2 = TagListInternal.b().e();
            List<ProductTagDetail> listTag0 = new ArrayList<>();
            List<ProductTagDetail> listTag1 = new ArrayList<>();
            List<ProductTagDetail> listTag2 = new ArrayList<>();

            // One tag id can exist in several maps and then fills several slots at once.
            for (int i = 0; i < tags.size(); i++) {
                if (mapTag0 != null && mapTag0.containsKey(tags.get(i))) {
                    if (mapTag0.get(tags.get(i)) != null) {
                        listTag0.add(mapTag0.get(tags.get(i)));
                    }
                }
                if (mapTag1 != null && mapTag1.containsKey(tags.get(i))) {
                    if (mapTag1.get(tags.get(i)) != null) {
                        listTag1.add(mapTag1.get(tags.get(i)));
                    }
                }
                if (mapTag2 != null && mapTag2.containsKey(tags.get(i))) {
                    if (mapTag2.get(tags.get(i)) != null) {
                        listTag2.add(mapTag2.get(tags.get(i)));
                    }
                }
            }
            Collections.sort(listTag0, new Comparator<ProductTagDetail>() {
                @Override
                public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                    return o1.getPosition() - o2.getPosition();
                }
            });
            Collections.sort(listTag1, new Comparator<ProductTagDetail>() {
                @Override
                public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                    return o1.getPosition() - o2.getPosition();
                }
            });
            Collections.sort(listTag2, new Comparator<ProductTagDetail>() {
                @Override
                public int compare(ProductTagDetail o1, ProductTagDetail o2) {
                    return o1.getPosition() - o2.getPosition();
                }
            });

            if (!isLocalSale) {
                if (listTag0.size() > 0) {
                    tvTag1.setVisibility(View.VISIBLE);
                    ProductTagDetail tagDetail0 = listTag0.get(0);
                    tvTag1.setText(tagDetail0.getContent());
                } else {
                    tvTag1.setVisibility(View.GONE);
                }
            }
            if (listTag1.size() > 0) {
                tvTag2.setVisibility(View.VISIBLE);
                ProductTagDetail tagDetail1 = listTag1.get(0);
                tvTag2.setText(tagDetail1.getContent());
            } else {
                tvTag2.setVisibility(View.GONE);
            }

            if (listTag2.size() > 0) {
                ivTag.setVisibility(View.VISIBLE);
                ProductTagDetail tagDetail2 = listTag2.get(0);
                ImageLoader.e(mContext, tagDetail2.getImageUrlNew(), ivTag);
            } else {
                ivTag.setVisibility(View.GONE);
            }

        }
    }

    // Intercepts the up event after a drag of more than 12px so the gesture is not taken as a click.
    private RecyclerView.OnItemTouchListener touchListener = new  RecyclerView.OnItemTouchListener() {
        float lastX;
        float lastY;
        float dx;
        float dy;

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
            // DOWN clears the running distances so each gesture is measured from zero.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                lastX = event.getX();
                lastY = event.getY();
                dx = 0;
                dy = 0;
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Distances add up the path travelled on each axis rather than net displacement.
                // Moving 8px right and then 8px left gives dx 16, so the UP is still intercepted.
                float dx1=Math.abs(event.getX()-lastX);
                dx=dx+dx1;
                float dy1=Math.abs(event.getY()-lastY);
                dy=dy+dy1;
                lastX=event.getX();
                lastY=event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                float dx1=Math.abs(event.getX()-lastX);
                dx=dx+dx1;
                float dy2=Math.abs(event.getY()-lastY);
                dy=dy+dy2;
                // Returning true on UP makes RecyclerView send ACTION_CANCEL to the child instead
                // of UP, so the child's click never fires. The 12 is in raw pixels from
                // MotionEvent and is not scaled for screen density.
                return dx > 12 || dy > 12;
            }
            return false;
        }

        // Interception only happens on UP, which ends the gesture, so no later events arrive here
        // to handle.
        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    };

}
