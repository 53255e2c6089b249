/*
 * Builds one banner page: the element image, plus overlay layers described by a JSON string on the
 * element. bindData sizes and loads the image, then bindLayers parses the JSON and adds one child
 * view per layer to a FrameLayout. Each layer's position and size are scaled from a 375-wide
 * design to the screen width. Text layers, colour blocks and image layers only draw; each "area"
 * layer becomes a transparent touch target whose clicks go to handleClick. handleClick either
 * opens a link or copies text, then logs the click in both analytics systems.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.HomeBannerClickViewBean;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * One adapter is built per banner group; the tab, group name and group index given to the
 * constructor are used in every click event from its pages.
 */
public class HomeActivityViewBannerAdapter extends BaseBannerAdapter<HomeModuleBean.ElementListBean> {
    private Context context;
    private int imageHeight;
    private String topTab;
    private String bannerName;
    private int bannerIndex;
    /**
     * Parser and target type are built once in the constructor and reused for every page that is
     * bound.
     */
    private Gson gson;
    private Type beanType;

    /**
     * imageHeight is in pixels and is given to every page image, so all pages of one group have
     * the same height.
     */
    public HomeActivityViewBannerAdapter(Context context, int imageHeight, String topTab, String name, int index) {
        this.context = context;
        this.imageHeight = imageHeight;
        this.topTab = topTab;
        bannerName = name;
        bannerIndex = index;
        gson = new Gson();
        beanType = new TypeToken<HomeBannerClickViewBean>() {
        }.getType();
    }

    @Override
    protected void bindData(BaseViewHolder holder, HomeModuleBean.ElementListBean data, int position, int pageSize) {

        BannerHolder bannel = (BannerHolder) holder;
        ImageView imageView = (ImageView) (bannel.findView(R.id.iv_image));
        FrameLayout frameLayout = (FrameLayout) (bannel.findView(R.id.fl_click));

        // The height is applied to the image view's existing FrameLayout params; the width keeps
        // whatever the layout file sets.
        FrameLayout.LayoutParams imageViewLayoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        imageViewLayoutParams.height = imageHeight;
        imageView.setLayoutParams(imageViewLayoutParams);
        ImageLoader.load(imageView.getContext(), data.getImageUrl(), imageView);

        // The page position fills bindLayers' parentPosition slot and the constructor's group
        // index fills currentPosition, and handleClick receives both in the same roles.
        bindLayers(bannerName, position, data, bannerIndex, frameLayout, data.getBannerExt(), DensityUtil.getScreenWidth(context), 375);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_banner_image;
    }

    @Override
    public BannerHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new BannerHolder(itemView);
    }

    public class BannerHolder extends BaseViewHolder<HomeModuleBean.ElementListBean> {
        public BannerHolder(View view) {
            super(view);
        }
    }

    /**
     * Rebuilds the overlay every time a page is bound. The holders are reused, so the old layers
     * must be cleared first, or a page would also show the layers of the page bound to it before.
     */
    private void bindLayers(String bannerName, int parentPosition, HomeModuleBean.ElementListBean elementListBean, int currentPosition, FrameLayout frameLayout, String bannerDef, int deviceWidth, int designWidth) {
        if (frameLayout.getChildCount() != 0) {
            frameLayout.removeAllViews();
        }

        if (TextUtils.isEmpty(bannerDef)) {
            frameLayout.removeAllViews();
            return;
        }

        // The JSON is expected to have a data array of layers; when it is missing or empty, the
        // overlay stays empty.
        HomeBannerClickViewBean homeBannerClickViewBean = gson.fromJson(bannerDef, beanType);
        if (homeBannerClickViewBean.getData() == null || homeBannerClickViewBean.getData().size() <= 0) {
            return;
        }

        // Layers are laid out on a design width and scaled to the device width
        BigDecimal scale = new BigDecimal("" + deviceWidth).divide(new BigDecimal(designWidth), 2, RoundingMode.HALF_UP);

        // With scale = deviceWidth / 375 rounded to two places, a 1080 px screen gives 2.88 and a
        // 720 px screen gives 1.92. Every layer value is multiplied by it and then cut down to an
        // int, e.g. left 20 on 2.88 gives 57.
        for (int i = 0; i < homeBannerClickViewBean.getData().size(); i++) {
            HomeBannerClickViewBean.DataBean dataBean = homeBannerClickViewBean.getData().get(i);
            if ("font".equals(dataBean.getPicType())) {
                FontTextView textView = new FontTextView(context);
                textView.setText(dataBean.getText());
                // A fill that Color.parseColor rejects, or no fill, falls back to the same dark
                // text colour.
                if (!TextUtils.isEmpty(dataBean.getFill())) {
                    try {
                        textView.setTextColor(Color.parseColor(dataBean.getFill()));
                    } catch (Exception e) {
                        textView.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
                    }
                } else {
                    textView.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
                }
                if (dataBean.isUnderline()) {
                    textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
                // The size is set in raw pixels from fontSize × scale, e.g. 14 at 2.88 gives 40
                // px, so it does not follow the user's font-size setting.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, new BigDecimal(dataBean.getFontSize() + "").multiply(scale).intValue());
                textView.setLetterSpacing(0.055f);
                // Only these four suffixes pick a font asset; any other family name keeps the
                // default typeface.
                if (!TextUtils.isEmpty(dataBean.getFontFamily())) {
                    if (dataBean.getFontFamily().endsWith("Bold")) {
                        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Black.otf"));
                    }
                    if (dataBean.getFontFamily().endsWith("Demi")) {
                        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Bold.otf"));
                    }
                    if (dataBean.getFontFamily().endsWith("Medium")) {
                        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Medium.otf"));
                    }
                    if (dataBean.getFontFamily().endsWith("Regular")) {
                        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Satoshi-Regular.otf"));
                    }
                }

                frameLayout.addView(textView);
                // New views have no layout params until they are added, so the params are fetched
                // afterwards and changed in place. Text layers keep the parent's default size and
                // are moved by the scaled left and top margins.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.setMargins(new BigDecimal("" + dataBean.getLeft()).multiply(scale).intValue(), new BigDecimal("" + dataBean.getTop()).multiply(scale).intValue(), 0, 0);
            } else if ("area-button".equals(dataBean.getPicType()) || "area-cover".equals(dataBean.getPicType())) {
                View view = new View(context);
                // Colour blocks have no click listener; an empty or unparsable fill leaves them
                // transparent.
                if (!TextUtils.isEmpty(dataBean.getFill())) {
                    try {
                        String fill = "";
                        if (dataBean.getOpacity() == null) {
                            fill = dataBean.getFill();
                        } else {
                            // Opacity 0–1 becomes a two-digit hex alpha put after "#", e.g. 0.5
                            // gives 127 → "7f", so "#FF0000" becomes "#7fFF0000". A fill that
                            // already has an alpha channel gets ten digits, fails to parse and
                            // falls back to transparent.
                            String str = String.format("%02x", new BigDecimal("" + dataBean.getOpacity()).multiply(new BigDecimal(255)).intValue());
                            fill = dataBean.getFill().replace("#", "#" + str);
                        }
                        view.setBackgroundColor(Color.parseColor(fill));
                    } catch (Exception e) {
                        view.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                    }
                } else {
                    view.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                }

                frameLayout.addView(view);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                // Width and height are the design size × scale, times scaleX or scaleY when
                // present, e.g. width 100, scale 2.88, scaleX 1.5 gives 432 px.
                layoutParams.width = dataBean.getScaleX() != null ? new BigDecimal("" + dataBean.getWidth()).multiply(scale).multiply(new BigDecimal("" + dataBean.getScaleX())).intValue() : new BigDecimal("" + dataBean.getWidth()).multiply(scale).intValue();
                layoutParams.height = dataBean.getScaleY() != null ? new BigDecimal("" + dataBean.getHeight()).multiply(scale).multiply(new BigDecimal("" + dataBean.getScaleY())).intValue() : new BigDecimal("" + dataBean.getHeight()).multiply(scale).intValue();
                layoutParams.setMargins(new BigDecimal("" + dataBean.getLeft()).multiply(scale).intValue(), new BigDecimal("" + dataBean.getTop()).multiply(scale).intValue(), 0, 0);
            } else if ("area".equals(dataBean.getPicType())) {
                // A transparent view on top of the image that takes taps on this hot zone; it
                // draws nothing.
                View viewClick = new View(context);
                viewClick.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                viewClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The layer's own data goes to handleClick, which chooses the action from
                        // that layer's event type.
                        handleClick(bannerName, parentPosition, elementListBean, currentPosition, dataBean);
                    }
                });
                frameLayout.addView(viewClick);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewClick.getLayoutParams();
                layoutParams.width = dataBean.getScaleX() != null ? new BigDecimal("" + dataBean.getWidth()).multiply(scale).multiply(new BigDecimal("" + dataBean.getScaleX())).intValue() : new BigDecimal("" + dataBean.getWidth()).multiply(scale).intValue();
                layoutParams.height = dataBean.getScaleY() != null ? new BigDecimal("" + dataBean.getHeight()).multiply(scale).multiply(new BigDecimal("" + dataBean.getScaleY())).intValue() : new BigDecimal("" + dataBean.getHeight()).multiply(scale).intValue();
                layoutParams.setMargins(new BigDecimal("" + dataBean.getLeft()).multiply(scale).intValue(), new BigDecimal("" + dataBean.getTop()).multiply(scale).intValue(), 0, 0);
            } else if ("img".equals(dataBean.getPicType())) {
                ImageView imageView = new ImageView(context);
                // FIT_XY stretches the picture to exactly the scaled box, so the layer's aspect
                // ratio comes from the JSON sizes.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                frameLayout.addView(imageView);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.width = dataBean.getScaleX() != null ? new BigDecimal("" + dataBean.getWidth()).multiply(scale).multiply(new BigDecimal("" + dataBean.getScaleX())).intValue() : new BigDecimal("" + dataBean.getWidth()).multiply(scale).intValue();
                layoutParams.height = dataBean.getScaleY() != null ? new BigDecimal("" + dataBean.getHeight()).multiply(scale).multiply(new BigDecimal("" + dataBean.getScaleY())).intValue() : new BigDecimal("" + dataBean.getHeight()).multiply(scale).intValue();
                layoutParams.setMargins(new BigDecimal("" + dataBean.getLeft()).multiply(scale).intValue(), new BigDecimal("" + dataBean.getTop()).multiply(scale).intValue(), 0, 0);

                if (!TextUtils.isEmpty(dataBean.getSrc())) {
                    ImageLoader.load(context, dataBean.getSrc(), imageView);
                }
            }
        }
    }

    /**
     * Event type 1 with a non-empty href opens the link; event type 2 with non-empty copy text
     * copies it. Any other type, or a missing value, does nothing and logs nothing.
     */
    private void handleClick(String bannerName, int parentPosition, HomeModuleBean.ElementListBean elementListBean, int currentPosition, HomeBannerClickViewBean.DataBean dataBean) {
        //点击埋点
        String imageUrl = elementListBean.getImageUrl();
        // Strips the query part after the first "?" so the logged image URL is just the path.
        if (!TextUtils.isEmpty(imageUrl)) {
            String[] arr = imageUrl.split("\\?");
            if (arr.length > 0) {
                imageUrl = arr[0];
            }
        }

        if (dataBean.getEventName() == 1 && !TextUtils.isEmpty(dataBean.getHref())) {
            ARouterWithActionUtil.openUrl(context, dataBean.getHref());

            // For a link click the href goes in the slot where HomeActivityView's item click puts
            // its label string; the group label here uses the page position.
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("Click", elementListBean.getId(), imageUrl, imageUrl,
                    dataBean.getHref(),
                    "App_homePage", "ActivityBanner" + "_" + topTab + "_" + bannerName + "_" + parentPosition,
                    "", "homePage");

            // "banner" is "url" to mark a hot-zone link click, and hotzone_id names the layer that
            // was tapped.
            TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                    .withEventName("activitybanner")
                    .withEventCategory("home_page")
                    .withEventAction("click")
                    .withEventLabel("name", bannerName)
                    .withEventLabel("module_name", "subbanner")
                    .withEventParam("banner", "url")
                    .withEventParam("top_tab", topTab)
                    .withEventParam("position", ""+parentPosition)
                    .withEventParam("image_url", elementListBean.getImageUrl())
                    .withEventParam("jump_url", dataBean.getHref())
                    .withEventParam("collectionid", elementListBean.getCollectionId())
                    .withEventParam("hotzone_id", dataBean.getId());
            String elementId = (!TextUtils.isEmpty(elementListBean.getExternalMaterialSource()) && TextUtils.equals(elementListBean.getExternalMaterialSource(), "materialDemandManage"))
                    ? elementListBean.getExternalMaterialId() : elementListBean.getId();
            trackEventBuilder.withEventParam("resource_id", elementId);
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
        } else if (dataBean.getEventName() == 2 && !TextUtils.isEmpty(dataBean.getCopyText())) {
            // The same copy text is used as the clip's label and as its content.
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText(dataBean.getCopyText(), dataBean.getCopyText());
            cm.setPrimaryClip(clipData);

            // The cast needs the context given to the constructor to be an Activity.
            ToastUtil.showShortToastTranslated((Activity) context, "app_homepage_copied", 2, true);

            // For a copy click the copied text takes the slot where the link click puts its href.
            DravetraAnalysisManager.getFirebaseAnalysisFactory().logEvent("Click", elementListBean.getId(), imageUrl, imageUrl,
                    dataBean.getCopyText(),
                    "App_homePage", "ActivityBanner" + "_" + topTab + "_" + bannerName + "_" + parentPosition,
                    "", "homePage");

            // The jump_url here is the element's own link, since a copy layer has no link of its
            // own; "banner" is "copy".
            TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                    .withEventName("activitybanner")
                    .withEventCategory("home_page")
                    .withEventAction("click")
                    .withEventLabel("name", bannerName)
                    .withEventLabel("module_name", "subbanner")
                    .withEventParam("banner", "copy")
                    .withEventParam("top_tab", topTab)
                    .withEventParam("position", ""+parentPosition)
                    .withEventParam("jump_url", elementListBean.getLinkUrl())
                    .withEventParam("collectionid", elementListBean.getCollectionId())
                    .withEventParam("image_url", elementListBean.getImageUrl())
                    .withEventParam("hotzone_id", dataBean.getId());
            String elementId = (!TextUtils.isEmpty(elementListBean.getExternalMaterialSource()) && TextUtils.equals(elementListBean.getExternalMaterialSource(), "materialDemandManage"))
                    ? elementListBean.getExternalMaterialId() : elementListBean.getId();
            trackEventBuilder.withEventParam("resource_id", elementId);
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
        }
    }
}
