/*
 * Shows a list of home module elements, one image per row, each with an optional overlay described
 * by the element's bannerExt JSON. onBindViewHolder loads the image, toggles the first-row and
 * last-row dividers, forwards image taps to an optional OnItemClickListener and hands the row's
 * FrameLayout to renderElements. renderElements clears that layout and adds text, coloured, image
 * or invisible tap views, scaling every design value by screen width / 132. Taps on the invisible
 * "area" views reach trackClick, which opens a link or copies text and logs analytics events.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 活动卖场的样式：一张图
 */
public class HomeActivityImageAdapter extends RecyclerView.Adapter<HomeActivityImageAdapter.Holder> {

    /**
     * Used for inflation, image loading, resources, assets and system services; trackClick also
     * casts it to Activity to show a toast.
     */
    private Context context;
    /**
     * Raw list whose entries are read as HomeModuleBean.ElementListBean; getItemCount treats null
     * as empty.
     */
    private List elements;
    private String topTab;
    private int tabPosition;
    /**
     * topTab and moduleName serve only as labels in the analytics events sent from trackClick;
     * tabPosition is passed through renderElements to it.
     */
    private String moduleName;

    public HomeActivityImageAdapter(Context context, List elements, String topTab, int tabPosition, String mouduleName) {
        this.context = context;
        this.elements = elements;
        this.topTab = topTab;
        this.tabPosition = tabPosition;
        this.moduleName = mouduleName;
        // One Gson instance and the Type for HomeBannerClickViewBean are built once here and
        // reused, because renderElements parses JSON every time a row is bound.
        gson = new Gson();
        bannerType = new TypeToken<HomeBannerClickViewBean>() {
        }.getType();
    }

    @Override
    public int getItemCount() {
        return elements == null ? 0 : elements.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HomeModuleBean.ElementListBean elementDTO = (HomeModuleBean.ElementListBean) elements.get(position);
        View viewDivide = holder.viewDivide;
        // Only the first row shows the top divider and only the last row shows the bottom one;
        // with a single element, both are visible.
        if (position == 0) {
            viewDivide.setVisibility(View.VISIBLE);
        } else {
            viewDivide.setVisibility(View.GONE);
        }

        if (elements.size() - 1 == position) {
            holder.viewDivide2.setVisibility(View.VISIBLE);
        } else {
            holder.viewDivide2.setVisibility(View.GONE);
        }

        ImageLoader.load(context, elementDTO.getImageUrl(), holder.ivImage);
        // The lambda captures the position at bind time; image taps reach the listener only when
        // one has been set and are otherwise ignored.
        holder.ivImage.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onItemClick(position);
            }
        });
        // The overlay is rebuilt on every bind from the element's bannerExt, scaled by the screen
        // width against the fixed standard width 132.
        renderElements(moduleName, position, elementDTO, tabPosition, holder.flClick, elementDTO.getBannerExt(), DensityUtil.getScreenWidth(context), 132);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_activity_image, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_divide)
        View viewDivide;

        @BindView(R.id.iv_image)
        ImageView ivImage;

        @BindView(R.id.fl_click)
        FrameLayout flClick;

        @BindView(R.id.view_divide_2)
        View viewDivide2;

        public Holder(View view) {
            super(view);
            // Fills the four @BindView fields through HomeActivityImageAdapter$Holder_ViewBinding;
            // a missing id in item_home_activity_image fails here.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Optional; while it is null, image taps do nothing.
     */
    private OnItemClickListener clickListener;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    private Gson gson;
    private Type bannerType;

    /**
     * Builds the overlay inside flCover from the bannerExt JSON. Each entry in its data list
     * becomes one child view, placed with left and top margins. Every entry except text is also
     * sized by width and height. All these values are multiplied by dimenW / standardW. Children
     * are added in list order, so later entries are drawn over earlier ones in the FrameLayout.
     */
    private void renderElements(String moduleName, int position, HomeModuleBean.ElementListBean element, int tabPosition, FrameLayout flCover, String bannerExt, int dimenW, int standardW) {
        // Rows are recycled, so views left from an earlier element must be removed before new ones
        // are added.
        if (flCover.getChildCount() != 0) {
            flCover.removeAllViews();
        }

        // No bannerExt means no overlay, so the cover stays empty.
        if (TextUtils.isEmpty(bannerExt)) {
            flCover.removeAllViews();
            return;
        }

        HomeBannerClickViewBean homeBannerClickViewBean = gson.fromJson(bannerExt, bannerType);
        // Parsed JSON without entries leaves the cover empty, which the earlier removal already
        // ensured.
        if (homeBannerClickViewBean.getData() == null || homeBannerClickViewBean.getData().size() <= 0) {
            return;
        }

        BigDecimal bigDecimal = new BigDecimal(dimenW + "");
        // The scale factor is rounded half up to two decimals. For example, a 1080 px screen gives
        // 1080 / 132 = 8.1818…, stored as 8.18, and every design value below is multiplied by it.
        BigDecimal decimalWidth = bigDecimal.divide(new BigDecimal(standardW), 2, RoundingMode.HALF_UP);

        for (int i = 0; i < homeBannerClickViewBean.getData().size(); i++) {
            HomeBannerClickViewBean.DataBean itemClick = homeBannerClickViewBean.getData().get(i);
            // Text entries become a FontTextView with the given text, colour, size, optional
            // underline and font family, placed only by margins; its size is not set here.
            if ("font".equals(itemClick.getPicType())) {
                FontTextView fontView = new FontTextView(context);
                fontView.setText(itemClick.getText());
                // A fill that is empty or fails to parse gives the default color1F1F1F.
                if (!TextUtils.isEmpty(itemClick.getFill())) {
                    try {
                        int colorHexInt = android.graphics.Color.parseColor(itemClick.getFill());
                        fontView.setTextColor(colorHexInt);
                    } catch (Exception e) {
                        fontView.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
                    }
                } else {
                    fontView.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
                }

                if (itemClick.isUnderline()) {
                    // setFlags replaces all paint flags, so only underline and anti-aliasing
                    // remain set on the text paint.
                    fontView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }

                BigDecimal fontSize = new BigDecimal(itemClick.getFontSize() + "");
                // The font size in px is truncated after scaling: size 14 with factor 8.18 gives
                // 114.52, so 114 px.
                int fontSizeDimen = fontSize.multiply(decimalWidth).intValue();
                fontView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeDimen);
                fontView.setLetterSpacing(0.055f);

                // The family is matched by suffix only. Names ending in Bold load Satoshi-Black,
                // Demi loads Satoshi-Bold, and Medium and Regular load the files of the same name.
                // Any other suffix keeps the default typeface. A new Typeface is created from
                // assets on every bind.
                if (!TextUtils.isEmpty(itemClick.getFontFamily())) {
                    if (itemClick.getFontFamily().endsWith("Bold")) {
                        fontView.setTypeface(Typeface.createFromAsset(context.getAssets(),
                                "fonts/Satoshi-Black.otf"));
                    }
                    if (itemClick.getFontFamily().endsWith("Demi")) {
                        fontView.setTypeface(Typeface.createFromAsset(context.getAssets(),
                                "fonts/Satoshi-Bold.otf"));
                    }
                    if (itemClick.getFontFamily().endsWith("Medium")) {
                        fontView.setTypeface(Typeface.createFromAsset(context.getAssets(),
                                "fonts/Satoshi-Medium.otf"));
                    }
                    if (itemClick.getFontFamily().endsWith("Regular")) {
                        fontView.setTypeface(Typeface.createFromAsset(context.getAssets(),
                                "fonts/Satoshi-Regular.otf"));
                    }
                }

                flCover.addView(fontView);
                // Layout params are read after addView because FrameLayout assigns its default
                // FrameLayout.LayoutParams there; before that, the view has none.
                FrameLayout.LayoutParams paramsFont = (FrameLayout.LayoutParams) fontView.getLayoutParams();

                BigDecimal left = new BigDecimal(itemClick.getLeft() + "");
                // Margins are truncated the same way: left 10 with factor 8.18 gives 81 px.
                int leftDimen = left.multiply(decimalWidth).intValue();

                BigDecimal top = new BigDecimal(itemClick.getTop() + "");
                int topDimen = top.multiply(decimalWidth).intValue();
                paramsFont.setMargins(leftDimen, topDimen, 0, 0);
            } else if ("area-button".equals(itemClick.getPicType()) ||
                    "area-cover".equals(itemClick.getPicType())) {
                // Button and cover areas are filled with a colour and get no click listener,
                // unlike plain "area" entries.
                View view = new View(context);
                if (!TextUtils.isEmpty(itemClick.getFill())) {
                    try {
                        String alphaHex;
                        // Without opacity, fill is used as given. Otherwise alpha = opacity × 255,
                        // truncated and written in hex, then inserted after "#". Example: 0.5
                        // gives 127, which is "7f", so "#FF0000" becomes "#7fFF0000". An alpha
                        // below 16 is padded to two hex digits.
                        if (itemClick.getOpacity() == null) {
                            alphaHex = itemClick.getFill();
                        } else {
                            BigDecimal opacity = new BigDecimal(itemClick.getOpacity() + "");
                            int alpha = opacity.multiply(new BigDecimal(255)).intValue();
                            String strAlpha = Integer.toHexString(0x100 | alpha).substring(1);
                            alphaHex = itemClick.getFill().replace("#", "#" + strAlpha);
                        }
                        // A fill that cannot be parsed, including after the alpha is inserted,
                        // leaves the area transparent, as does an empty fill.
                        int colorHexInt = android.graphics.Color.parseColor(alphaHex);
                        view.setBackgroundColor(colorHexInt);
                    } catch (Exception e) {
                        view.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                    }
                } else {
                    view.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                }


                flCover.addView(view);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                BigDecimal bigDecimalWidth;
                if (itemClick.getScaleX() != null) {
                    // Width is design width × factor, times scaleX when present, then truncated:
                    // width 50, factor 8.18 and scaleX 1.5 give 613.5, so 613 px.
                    bigDecimalWidth = new BigDecimal(itemClick.getWidth() + "").multiply(decimalWidth).multiply(new BigDecimal(itemClick.getScaleX() + ""));
                } else {
                    bigDecimalWidth = new BigDecimal(itemClick.getWidth() + "").multiply(decimalWidth);
                }
                int itemWidth = bigDecimalWidth.intValue();
                params.width = itemWidth;

                BigDecimal bigDecimalHeight;
                if (itemClick.getScaleY() != null) {
                    // Height follows the same rule with scaleY; without scaleY only the factor
                    // applies, so height 20 gives 163.6, or 163 px.
                    bigDecimalHeight = new BigDecimal(itemClick.getHeight() + "").multiply(decimalWidth).multiply(new BigDecimal(itemClick.getScaleY() + ""));
                } else {
                    bigDecimalHeight = new BigDecimal(itemClick.getHeight() + "").multiply(decimalWidth);
                }
                int itemHeight = bigDecimalHeight.intValue();
                params.height = itemHeight;

                BigDecimal left = new BigDecimal(itemClick.getLeft() + "");
                int leftDimen = left.multiply(decimalWidth).intValue();

                BigDecimal top = new BigDecimal(itemClick.getTop() + "");
                int topDimen = top.multiply(decimalWidth).intValue();
                params.setMargins(leftDimen, topDimen, 0, 0);

            } else if ("area".equals(itemClick.getPicType())) {
                // Plain "area" entries are invisible hotspots: transparent, sized and placed like
                // the coloured areas, and the only overlay children that respond to taps.
                View view = new View(context);
                view.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                flCover.addView(view);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                BigDecimal bigDecimalWidth;
                if (itemClick.getScaleX() != null) {
                    bigDecimalWidth = new BigDecimal(itemClick.getWidth() + "").multiply(decimalWidth).multiply(new BigDecimal(itemClick.getScaleX() + ""));
                } else {
                    bigDecimalWidth = new BigDecimal(itemClick.getWidth() + "").multiply(decimalWidth);
                }
                int itemWidth = bigDecimalWidth.intValue();
                params.width = itemWidth;

                BigDecimal bigDecimalHeight;
                if (itemClick.getScaleY() != null) {
                    bigDecimalHeight = new BigDecimal(itemClick.getHeight() + "").multiply(decimalWidth).multiply(new BigDecimal(itemClick.getScaleY() + ""));
                } else {
                    bigDecimalHeight = new BigDecimal(itemClick.getHeight() + "").multiply(decimalWidth);
                }
                int itemHeight = bigDecimalHeight.intValue();
                params.height = itemHeight;

                BigDecimal left = new BigDecimal(itemClick.getLeft() + "");
                int leftDimen = left.multiply(decimalWidth).intValue();

                BigDecimal top = new BigDecimal(itemClick.getTop() + "");
                int topDimen = top.multiply(decimalWidth).intValue();
                params.setMargins(leftDimen, topDimen, 0, 0);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses this bind's position and element, so a recycled row reports the
                        // element it currently shows.
                        trackClick(moduleName, position, element, tabPosition, itemClick);
                    }
                });
            } else if ("img".equals(itemClick.getPicType())) {
                ImageView imageView = new ImageView(context);
                // FIT_XY stretches the image to fill the computed box, ignoring its aspect ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                flCover.addView(imageView);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                BigDecimal bigDecimalWidth;
                if (itemClick.getScaleX() != null) {
                    bigDecimalWidth = new BigDecimal(itemClick.getWidth() + "").multiply(decimalWidth).multiply(new BigDecimal(itemClick.getScaleX() + ""));
                } else {
                    bigDecimalWidth = new BigDecimal(itemClick.getWidth() + "").multiply(decimalWidth);
                }
                int itemWidth = bigDecimalWidth.intValue();
                params.width = itemWidth;

                BigDecimal bigDecimalHeight;
                if (itemClick.getScaleY() != null) {
                    bigDecimalHeight = new BigDecimal(itemClick.getHeight() + "").multiply(decimalWidth).multiply(new BigDecimal(itemClick.getScaleY() + ""));
                } else {
                    bigDecimalHeight = new BigDecimal(itemClick.getHeight() + "").multiply(decimalWidth);
                }
                int itemHeight = bigDecimalHeight.intValue();
                params.height = itemHeight;

                BigDecimal left = new BigDecimal(itemClick.getLeft() + "");
                int leftDimen = left.multiply(decimalWidth).intValue();

                BigDecimal top = new BigDecimal(itemClick.getTop() + "");
                int topDimen = top.multiply(decimalWidth).intValue();
                params.setMargins(leftDimen, topDimen, 0, 0);

                // Without a src, the ImageView is still added and sized but stays empty.
                if (!TextUtils.isEmpty(itemClick.getSrc())) {
                    ImageLoader.load(context, itemClick.getSrc(), imageView);
                }
            }
        }
    }

    /**
     * Handles a tap on an overlay hotspot. eventName 1 with a non-empty href opens that href and
     * logs a URL click. eventName 2 with non-empty copy text puts the text on the clipboard, shows
     * the translated copied toast and logs a copy click. Any other combination does nothing. Both
     * branches send a banner event to Firebase and an activitybanner event to the app's own
     * tracker; selectCategoryId receives moduleName from renderElements.
     */
    private void trackClick(String selectCategoryId, int position, HomeModuleBean.ElementListBean bannerClickBean, int tabPosition, HomeBannerClickViewBean.DataBean itemClick) {
        String linkUrl = bannerClickBean.getImageUrl();

        if (!TextUtils.isEmpty(linkUrl)) {
            // The logged link is the element's image URL without its query string, so
            // "a.jpg?w=200" becomes "a.jpg"; an empty URL is logged as it is.
            String[] splitUrl = linkUrl.split("\\?");
            if (splitUrl.length > 0) {
                linkUrl = splitUrl[0];
            }
        }

        if (itemClick.getEventName() == 1 && !TextUtils.isEmpty(itemClick.getHref())) {
            ARouterWithActionUtil.openUrl(context, itemClick.getHref());

            // The location label joins tab, module and row: topTab "new", module "sale" and
            // position 3 give "ActivityBanner_new_sale_3".
            DravetraAnalysisManager.getFirebaseAnalysisFactory().trackBannerEvent("Click",
                    bannerClickBean.getId(),
                    linkUrl, linkUrl, itemClick.getHref(),
                    "App_homePage",
                    "ActivityBanner_" + topTab + "_" + selectCategoryId + "_" + position,
                    "", "homePage");
            TrackEventBuilder eventBuilder = new TrackEventBuilder()
                    .withEventName("activitybanner")
                    .withEventCategory("home_page")
                    .withEventAction("click")
                    .withEventLabel("name", selectCategoryId)
                    .withEventLabel("module_name", "subbanner")
                    .withEventParam("banner", "url")
                    .withEventParam("top_tab", topTab)
                    .withEventParam("position", position + "")
                    .withEventParam("image_url", bannerClickBean.getImageUrl())
                    .withEventParam("jump_url", itemClick.getHref())
                    .withEventParam("collectionid", bannerClickBean.getCollectionId());
            // resource_id uses the external material id only when the material source equals
            // "materialDemandManage"; an empty or different source falls back to the element id.
            eventBuilder.withEventParam("resource_id", TextUtils.isEmpty(bannerClickBean.getExternalMaterialSource()) ? bannerClickBean.getId() :
                    TextUtils.equals(bannerClickBean.getExternalMaterialSource(), "materialDemandManage") ?
                            bannerClickBean.getExternalMaterialId() : bannerClickBean.getId());
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
        } else if (itemClick.getEventName() == 2 && !TextUtils.isEmpty(itemClick.getCopyText())) {
            // In the copy branch, the copied text also serves as the clip label.
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText(itemClick.getCopyText(), itemClick.getCopyText());
            cm.setPrimaryClip(clipData);
            ToastUtil.showShortToastTranslated(((Activity) context), "app_homepage_copied"
                    , 2, true);

            DravetraAnalysisManager.getFirebaseAnalysisFactory().trackBannerEvent("Click",
                    bannerClickBean.getId(),
                    linkUrl, linkUrl,
                    itemClick.getCopyText(),
                    "App_homePage",
                    "ActivityBanner_" + topTab + "_" + selectCategoryId + "_" + position,
                    "", "homePage");

            // Unlike the URL branch, jump_url here carries the element's own link URL, and banner
            // is set to "copy".
            TrackEventBuilder eventBuilder = new TrackEventBuilder()
                    .withEventName("activitybanner")
                    .withEventCategory("home_page")
                    .withEventAction("click")
                    .withEventLabel("name", selectCategoryId)
                    .withEventLabel("module_name", "subbanner")
                    .withEventParam("banner", "copy")
                    .withEventParam("top_tab", topTab)
                    .withEventParam("position", position + "")
                    .withEventParam("jump_url", bannerClickBean.getLinkUrl())
                    .withEventParam("collectionid", bannerClickBean.getCollectionId())
                    .withEventParam("image_url", bannerClickBean.getImageUrl());
            eventBuilder.withEventParam("resource_id", TextUtils.isEmpty(bannerClickBean.getExternalMaterialSource()) ? bannerClickBean.getId() :
                    TextUtils.equals(bannerClickBean.getExternalMaterialSource(), "materialDemandManage") ?
                            bannerClickBean.getExternalMaterialId() : bannerClickBean.getId());
            DravetraAnalysisManager.getDravetraAnalysisFactory().trackEvent(eventBuilder);
        }
    }
}
