/*
 * Sizes and loads each image item of the banner-eight list, using one shared set of pixel
 * dimensions for every item. setSpaceCount computes the dimensions once and stores them in fields.
 * convert then copies those fields onto each recycled item's parent and image layout params before
 * loading the image. setSpaceCount must run before items are bound, or every size is still 0.
 */
package com.dravetra.dravetra.ui.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.HomeBannerBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;

public class HomeBannerEightAdapter extends BaseQuickAdapter<HomeBannerBean.BannerEightBean,BaseViewHolder> {

    private int  parentWidth;//父布局宽
    private int parentHeight;//父布局高
    private int imageWidth;//图片的宽
    private int imageHeight;//图片的高
    /**
     * One 10dp gap converted to pixels. Both branches subtract it from the parent width to get the
     * image width, and add it back to the image height to get the parent height.
     */
    private int dp10 = DensityUtil.dip2px(App.getInstance(),10);//一个间距
    private boolean isEight3;

    public HomeBannerEightAdapter() {
        super(R.layout.layout_item_home_eight);
    }

    //传入占屏份
    public  void setSpaceCount(Context context,int spaceCount,int bannerCount){
        // With spaceCount 1, parentWidth 360px and dp10 30px (density 3), the image is 330 wide
        // and (int)(330*1.25)=412 high, so the parent is 442 high.
        if (spaceCount == 1) {
            isEight3 = false;
            parentWidth = (int) DensityUtil.setBannerEightHeight(context);
            imageWidth = parentWidth - dp10;
            imageHeight = (int) (imageWidth * 1.25);
            parentHeight = imageHeight + dp10;
        } else {
            isEight3 = true;
            parentWidth = (int) DensityUtil.setBannerEightHeight3(context, bannerCount);
            // Caps the image at bannerCount fifths of the parent width, or the parent width less
            // one gap, whichever is smaller. With parentWidth 120, bannerCount 3 and dp10 30,
            // min(72, 90) gives 72.
            imageWidth = Math.min((parentWidth * bannerCount) / 5, parentWidth - dp10);
            imageHeight = (int) (imageWidth * 1.25);
            parentHeight = imageHeight + dp10;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBannerBean.BannerEightBean item) {
        View parent = helper.getView(R.id.parent);//父布局
        ImageView image = helper.getView(R.id.item_home_eight_img);//图片

        ViewGroup.LayoutParams parentParams = parent.getLayoutParams();
        // Layout params are rewritten on every bind because a recycled view may still carry sizes
        // from an earlier item.
        parentParams.width = parentWidth;
        parentParams.height = parentHeight;
        parent.setLayoutParams(parentParams);

        ViewGroup.LayoutParams imageParams = image.getLayoutParams();
        imageParams.width = imageWidth;
        imageParams.height =imageHeight;
        image.setLayoutParams(imageParams);

        ImageLoader.load_home_bannerNew(2,mContext,item.getImage_url(),image);
    }
}
