/*
 * Binds each home banner page: it loads the page image, plays a looping video for styles 3 and 4,
 * and overlays hot zones described by JSON in the item's banner extension. Overlay coordinates are
 * scaled from a 750- or 375-unit base to the screen width. Text, colored areas, invisible tap
 * areas and images are then added to a frame that is cleared on every bind. Taps on the frame
 * reach the OnItemClickListener as a whole-item click. Taps on "area" zones go through
 * onBannerClick, which, depending on the event code, opens a link, copies text, opens notification
 * settings or posts a calendar event, and records an analytics event.
 */
package com.dravetra.dravetra.ui.home.home.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.app.NotificationManagerCompat;

import com.dravetra.dravetra.App;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.bean.HomeBannerClickViewBean;
import com.dravetra.dravetra.core.bean.HomeModuleBean;
import com.dravetra.dravetra.core.eventbus.CalendarPermissionEvent;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.ARouterWithActionUtil;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.widget.EmptyControlVideo;
import com.dravetra.dravetra.core.widget.HomeBannerIndicator;
import com.dravetra.dravetra.language.util.ToastUtil;
import com.dravetra.dravetra.language.view.FontTextView;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

public class HomeBannerViewBannerAdapter extends BaseBannerAdapter<HomeModuleBean.HomeCommonModuleBean> {

    /**
     * Handed to each video view during bind. Pages that are already bound keep the indicator they
     * got, so set this before pages bind.
     */
    private HomeBannerIndicator indicator;
    /**
     * May be null. Both callbacks check it first, so whole-item clicks and video progress are
     * dropped while it is unset.
     */
    private OnItemClickListener clickListener;
    private Context context;
    /**
     * One parser is reused for every bind's banner extension JSON.
     */
    private Gson gson;
    /**
     * Fixed into the video play tag at bind time. It is read again at click time as the top_tab
     * analytics value, so setTopTab affects later clicks even on pages already bound.
     */
    private String topTab;

    /**
     * The context also supplies screen width, asset fonts, the clipboard and settings launches.
     * onBannerClick casts it to Activity for the copy toast, so an Activity is expected when copy
     * zones can appear.
     */
    public HomeBannerViewBannerAdapter(Context context, String topTab) {
        this.context = context;
        this.topTab = topTab;
        gson = new Gson();
    }

    @Override
    protected void bindData(BaseViewHolder<HomeModuleBean.HomeCommonModuleBean> holder, HomeModuleBean.HomeCommonModuleBean item, int position, int pageSize) {

        // The cast holds because createViewHolder only ever builds BannerHolder.
        BannerHolder viewHolder = (BannerHolder) holder;
        ImageView imageView = viewHolder.findView(R.id.iv_image);
        // The base image is loaded for every style, including the video styles.
        ImageLoader.load(imageView.getContext(), item.getImageUrl(), imageView);

        EmptyControlVideo videoView = viewHolder.findView(R.id.video);

        // Passed to the video view on every bind, whether or not this page plays video.
        videoView.setIndicator(indicator);

        GSYVideoProgressListener videoProgressListener = null;

        // Styles 3 and 4 are the video styles, the same test isVideoStyle makes. Any other style
        // hides the video view.
        if (item.getStyle() == 3 || item.getStyle() == 4) {
            videoView.setVisibility(View.VISIBLE);
            // These factory and render-type setters are static, so each video bind resets player
            // settings for the whole process, not only for this view.
            PlayerFactory.setPlayManager(Exo2PlayerManager.class);//EXOPlayer封装的内核
            CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
            GSYVideoType.setRenderType(GSYVideoType.TEXTURE);
            GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
            // Touch gestures are off. The play tag joins topTab with a fixed suffix, so banners on
            // different tabs get distinct tags. build applies every option to this view.
            gsyVideoOption.setIsTouchWiget(false)
                    .setUrl(item.getAndroidVideoUrl())
                    .setVideoTitle("")
                    .setCacheWithPlay(true)
                    .setRotateViewAuto(true)
                    .setLockLand(true)
                    .setPlayTag(topTab + "HomeBannerView")
                    .setShowFullAnimation(true)
                    .setNeedLockFull(true)
                    .setPlayPosition(1)
                    .build(videoView);
            videoView.setLooping(true);

            // Progress is forwarded together with this page's video view, so the listener knows
            // which player reported it.
            videoProgressListener = new GSYVideoProgressListener() {
                @Override
                public void onProgress(long progress, long secProgress, long currentPosition, long duration) {
                    if (clickListener != null) {
                        clickListener.onProgress(progress,videoView);
                    }
                }
            };
        } else {
            videoView.setVisibility(View.GONE);
        }

        // For non-video items this passes null, which clears a progress listener left on a
        // recycled view by an earlier video bind.
        videoView.setGSYVideoProgressListener(videoProgressListener);

        FrameLayout frameLayout = viewHolder.findView(R.id.fl_click);
        // Holders are reused, so overlays from the previously bound item would otherwise stay
        // stacked in the frame.
        if (frameLayout.getChildCount() != 0) {
            frameLayout.removeAllViews();
        }

        // Replaced on every bind so the click reports the current item and position. Plain View
        // and ImageView overlays are not clickable by default, so taps on them also reach this
        // listener.
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(item, position);
                }
            }
        });

        // Without banner extension JSON the page keeps only its image or video and the whole-item
        // click.
        if (TextUtils.isEmpty(item.getBannerExt())) {
            return;
        }

        // The JSON lists the hot zones with their kind, position, size, colors, text and click
        // action.
        HomeBannerClickViewBean clickViewBean = gson.fromJson(item.getBannerExt(), HomeBannerClickViewBean.class);
        if (clickViewBean == null) {
            return;
        }

        List<HomeBannerClickViewBean.DataBean> data = clickViewBean.getData();

        if (data != null && data.size() > 0) {

            int widthPixels = DensityUtil.getScreenWidth(context);

            // Zone numbers are in base units, and the ratio is screen pixels per unit, rounded
            // half up to two decimals. Example: a 1080 px screen gives 1080/375 = 2.88, or
            // 1080/750 = 1.44 for style 5.
            BigDecimal scaleRatio;
            if (item.getStyle() == 5) {
                scaleRatio = new BigDecimal(widthPixels + "").divide(new BigDecimal(750), 2, RoundingMode.HALF_UP);
            } else {
                scaleRatio = new BigDecimal(widthPixels + "").divide(new BigDecimal(375), 2, RoundingMode.HALF_UP);
            }

            // Zones are added in list order, so a later entry draws on top of earlier ones.
            for (int i = 0; i < data.size(); i++) {

                HomeBannerClickViewBean.DataBean dataBean = data.get(i);

                // Each zone is handled by its picType. An unknown type adds nothing.
                if ("font".equals(dataBean.getPicType())) {

                    FontTextView textView = new FontTextView(context);
                    textView.setText(dataBean.getText());

                    // A color string that cannot be parsed falls back to the default dark text
                    // color instead of failing the bind.
                    if (!TextUtils.isEmpty(dataBean.getFill())) {
                        try {
                            textView.setTextColor(Color.parseColor(dataBean.getFill()));
                        } catch (Exception e) {
                            textView.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
                        }
                    } else {
                        textView.setTextColor(context.getResources().getColor(R.color.color1F1F1F));
                    }

                    // setFlags replaces every paint flag with underline plus anti-alias, so any
                    // other flag already on the paint is cleared.
                    if (dataBean.isUnderline()) {
                        TextPaint paint = textView.getPaint();
                        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    }
                    // The size is scaled and truncated to whole pixels. For example, fontSize 14
                    // at ratio 2.88 gives 40.32, so 40, and it is applied as raw pixels below.
                    int fontSize = new BigDecimal(dataBean.getFontSize() + "").multiply(scaleRatio).intValue();

                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

                    textView.setLetterSpacing(0.055f);

                    // Only the family's ending matters. Bold loads the Black asset, Demi the Bold
                    // asset, and Medium and Regular their own files. A family with none of these
                    // endings keeps the view's default typeface.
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

                    // The view has to be added first, because its FrameLayout layout params only
                    // exist after addView. The margins then place it at the scaled left and top.
                    frameLayout.addView(textView);

                    ((FrameLayout.LayoutParams) textView.getLayoutParams()).setMargins(new BigDecimal(dataBean.getLeft() + "").multiply(scaleRatio).intValue(), new BigDecimal(dataBean.getTop() + "").multiply(scaleRatio).intValue(), 0, 0);

                } else if ("area-button".equals(dataBean.getPicType()) || "area-cover".equals(dataBean.getPicType())) {

                    // area-button and area-cover zones are colored boxes with no click handling of
                    // their own.
                    View colorView = new View(context);

                    if (!TextUtils.isEmpty(dataBean.getFill())) {
                        try {
                            String colorCode = dataBean.getFill();
                            // Opacity becomes a two-digit hex alpha placed right after the '#'.
                            // For example, 0.5 gives 127.5, truncated to 127, so "7f", and
                            // "#FF0000" becomes "#7fFF0000". Without opacity the fill is used as
                            // given.
                            if (dataBean.getOpacity() != null) {
                                String alpha = String.format("%02x", new BigDecimal(dataBean.getOpacity() + "").multiply(new BigDecimal(255)).intValue());
                                colorCode = dataBean.getFill().replace("#", "#" + alpha);
                            }
                            colorView.setBackgroundColor(Color.parseColor(colorCode));
                        } catch (Exception e) {
                            // Any parse failure leaves the zone transparent rather than failing
                            // the bind.
                            colorView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                        }
                    } else {
                        colorView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                    }


                    // Width and height are the base size times the ratio, times scaleX or scaleY
                    // when present, then truncated. For example, width 100, ratio 2.88 and scaleX
                    // 1.5 give 432 px.
                    frameLayout.addView(colorView);

                    ((FrameLayout.LayoutParams) colorView.getLayoutParams()).width = dataBean.getScaleX() != null ? new BigDecimal(dataBean.getWidth() + "").multiply(scaleRatio).multiply(new BigDecimal(dataBean.getScaleX() + "")).intValue() : new BigDecimal(dataBean.getWidth() + "").multiply(scaleRatio).intValue();
                    ((FrameLayout.LayoutParams) colorView.getLayoutParams()).height = dataBean.getScaleY() != null ? new BigDecimal(dataBean.getHeight() + "").multiply(scaleRatio).multiply(new BigDecimal(dataBean.getScaleY() + "")).intValue() : new BigDecimal(dataBean.getHeight() + "").multiply(scaleRatio).intValue();
                    ((FrameLayout.LayoutParams) colorView.getLayoutParams()).setMargins(new BigDecimal(dataBean.getLeft() + "").multiply(scaleRatio).intValue(), new BigDecimal(dataBean.getTop() + "").multiply(scaleRatio).intValue(), 0, 0);

                } else if ("area".equals(dataBean.getPicType())) {

                    // area zones are invisible tap targets. Their taps run onBannerClick instead
                    // of the whole-item click on the frame beneath.
                    View colorView = new View(context);
                    colorView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                    frameLayout.addView(colorView);

                    ((FrameLayout.LayoutParams) colorView.getLayoutParams()).width = dataBean.getScaleX() != null ? new BigDecimal(dataBean.getWidth() + "").multiply(scaleRatio).multiply(new BigDecimal(dataBean.getScaleX() + "")).intValue() : new BigDecimal(dataBean.getWidth() + "").multiply(scaleRatio).intValue();
                    ((FrameLayout.LayoutParams) colorView.getLayoutParams()).height = dataBean.getScaleY() != null ? new BigDecimal(dataBean.getHeight() + "").multiply(scaleRatio).multiply(new BigDecimal(dataBean.getScaleY() + "")).intValue() : new BigDecimal(dataBean.getHeight() + "").multiply(scaleRatio).intValue();
                    ((FrameLayout.LayoutParams) colorView.getLayoutParams()).setMargins(new BigDecimal(dataBean.getLeft() + "").multiply(scaleRatio).intValue(), new BigDecimal(dataBean.getTop() + "").multiply(scaleRatio).intValue(), 0, 0);

                    // throttleFirst passes the first tap and drops any others within one second,
                    // so a quick double tap runs the action once.
                    RxView.clicks(colorView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            onBannerClick(item, dataBean, position);
                        }
                    });

                } else if ("img".equals(dataBean.getPicType())) {
                    // Stretched to fill the scaled box with FIT_XY. Without a src it stays an
                    // empty box of that size.
                    ImageView imageView1 = new ImageView(context);
                    imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
                    frameLayout.addView(imageView1);

                    ((FrameLayout.LayoutParams) imageView1.getLayoutParams()).width = dataBean.getScaleX() != null ? new BigDecimal(dataBean.getWidth() + "").multiply(scaleRatio).multiply(new BigDecimal(dataBean.getScaleX() + "")).intValue() : new BigDecimal(dataBean.getWidth() + "").multiply(scaleRatio).intValue();
                    ((FrameLayout.LayoutParams) imageView1.getLayoutParams()).height = dataBean.getScaleY() != null ? new BigDecimal(dataBean.getHeight() + "").multiply(scaleRatio).multiply(new BigDecimal(dataBean.getScaleY() + "")).intValue() : new BigDecimal(dataBean.getHeight() + "").multiply(scaleRatio).intValue();
                    ((FrameLayout.LayoutParams) imageView1.getLayoutParams()).setMargins(new BigDecimal(dataBean.getLeft() + "").multiply(scaleRatio).intValue(), new BigDecimal(dataBean.getTop() + "").multiply(scaleRatio).intValue(), 0, 0);

                    if (!TextUtils.isEmpty(dataBean.getSrc())) {
                        ImageLoader.load(context, dataBean.getSrc(), imageView1);
                    }

                }
            }
        }
    }

    /**
     * Returns true only when mList has an entry at position with style 3 or 4. This matches the
     * video branch in bindData. A null mList or a position past its end gives false.
     */
    public boolean isVideoStyle(int position) {
        if (this.mList != null && position < this.mList.size() && (this.mList.get(position).getStyle() == 3 || this.mList.get(position).getStyle() == 4)) {
            return true;
        }
        return false;
    }

    /**
     * Every view type gets a BannerHolder, which the cast in bindData depends on.
     */
    @Override
    public BannerHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new BannerHolder(itemView);
    }

    /**
     * All pages share one layout, which must contain iv_image, video and fl_click for the lookups
     * in bindData.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_banner_image;
    }

    public void setIndicator(HomeBannerIndicator indicator) {
        this.indicator = indicator;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setTopTab(String topTab) {
        this.topTab = topTab;
    }

    /**
     * Adds no fields or behavior over the base holder.
     */
    public class BannerHolder extends BaseViewHolder<HomeModuleBean.HomeCommonModuleBean> {

        public BannerHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * onProgress fires only from the video progress callback of styles 3 and 4. onItemClick fires
     * for frame taps that no clickable overlay consumes.
     */
    public interface OnItemClickListener {

        void onProgress(long progress, EmptyControlVideo videoView);

        void onItemClick(HomeModuleBean.HomeCommonModuleBean item, int position);

    }

    /**
     * Runs only for "area" zones. Code 1 needs a non-empty href and code 2 a non-empty copy text,
     * while codes 5 and 6 need nothing. Any other code, or a missing value, does nothing and
     * records no event. Each handled case tracks a homebanner click whose banner parameter names
     * the action.
     */
    private void onBannerClick(HomeModuleBean.HomeCommonModuleBean item, HomeBannerClickViewBean.DataBean dataBean, int index) {

        if (dataBean.getEventName() == 1 && !TextUtils.isEmpty(dataBean.getHref())) {

            ARouterWithActionUtil.openUrl(context, dataBean.getHref());

            TrackEventBuilder standardEventBuilder = new TrackEventBuilder()
                    .withEventName("homebanner")
                    .withEventCategory("home_page")
                    .withEventAction("click")
                    .withEventLabel("name", item.getName())
                    .withEventLabel("module_name", "homebanner")
                    .withEventParam("position", index + "")
                    .withEventParam("image_url", item.getImageUrl())
                    .withEventParam("jump_url", dataBean.getHref())
                    .withEventParam("top_tab", topTab)
                    .withEventParam("hotzone_id", dataBean.getId())
                    .withEventParam("banner", "url");
            // resource_id is the external material id only when the item's external source is
            // exactly "materialDemandManage". Otherwise it is the item's own id. The other
            // branches use the same rule.
            standardEventBuilder.withEventParam("resource_id", !TextUtils.isEmpty(item.getExternalMaterialSource()) && TextUtils.equals(item.getExternalMaterialSource(), "materialDemandManage") ? item.getExternalMaterialId() : item.getId());
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(standardEventBuilder);

        } else if (dataBean.getEventName() == 2 && !TextUtils.isEmpty(dataBean.getCopyText())) {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied text also serves as the clip label.
            ClipData copyData = ClipData.newPlainText(dataBean.getCopyText(), dataBean.getCopyText());
            clipboardManager.setPrimaryClip(copyData);
            // This cast needs the context to be an Activity. Any other context throws here, after
            // the copy has already been made.
            ToastUtil.showShortToastTranslated((Activity) context, "app_homepage_copied", 2, true);
            TrackEventBuilder standardEventBuilder = new TrackEventBuilder()
                    .withEventName("homebanner")
                    .withEventCategory("home_page")
                    .withEventAction("click")
                    .withEventLabel("name", item.getName())
                    .withEventLabel("module_name", "homebanner")
                    .withEventParam("position", index + "")
                    .withEventParam("image_url", item.getImageUrl())
                    .withEventParam("top_tab", topTab)
                    .withEventParam("hotzone_id", dataBean.getId())
                    .withEventParam("banner", "copy");
            standardEventBuilder.withEventParam("resource_id", !TextUtils.isEmpty(item.getExternalMaterialSource()) && TextUtils.equals(item.getExternalMaterialSource(), "materialDemandManage") ? item.getExternalMaterialId() : item.getId());
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(standardEventBuilder);

        } else if (dataBean.getEventName() == 5) {

            // Uses the application instance from App. Settings open only when notifications are
            // off, but the click is tracked either way.
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(App.getInstance());

            if (!notificationManagerCompat.areNotificationsEnabled()) {
                openNotificationSettings(context);
            }

            TrackEventBuilder standardEventBuilder = new TrackEventBuilder()
                    .withEventName("homebanner")
                    .withEventCategory("home_page")
                    .withEventAction("click")
                    .withEventLabel("name", item.getName())
                    .withEventLabel("module_name", "homebanner")
                    .withEventParam("position", index + "")
                    .withEventParam("image_url", item.getImageUrl())
                    .withEventParam("top_tab", topTab)
                    .withEventParam("hotzone_id", dataBean.getId())
                    .withEventParam("banner", "push");
            standardEventBuilder.withEventParam("resource_id", !TextUtils.isEmpty(item.getExternalMaterialSource()) && TextUtils.equals(item.getExternalMaterialSource(), "materialDemandManage") ? item.getExternalMaterialId() : item.getId());
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(standardEventBuilder);

        } else if (dataBean.getEventName() == 6) {
            // The calendar handling is left to subscribers of this event on the default bus, which
            // receive the banner item's id.
            CalendarPermissionEvent calendarPermissionEvent = new CalendarPermissionEvent(item.getId());
            EventBus.getDefault().post(calendarPermissionEvent);

            TrackEventBuilder standardEventBuilder = new TrackEventBuilder()
                    .withEventName("homebanner")
                    .withEventCategory("home_page")
                    .withEventAction("click")
                    .withEventLabel("name", item.getName())
                    .withEventLabel("module_name", "homebanner")
                    .withEventParam("position", index + "")
                    .withEventParam("image_url", item.getImageUrl())
                    .withEventParam("top_tab", topTab)
                    .withEventParam("hotzone_id", dataBean.getId())
                    .withEventParam("banner", "calendar");
            standardEventBuilder.withEventParam("resource_id", !TextUtils.isEmpty(item.getExternalMaterialSource()) && TextUtils.equals(item.getExternalMaterialSource(), "materialDemandManage") ? item.getExternalMaterialId() : item.getId());
            DravetraAnalysisManager.getDravetraAnalysisFactory().track(standardEventBuilder);
        }
    }

    private void openNotificationSettings(Context mContext) {
        // On API 26 (O) and later this opens the app's notification settings. Earlier versions
        // fall back to the app details screen, and from there to general settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, mContext.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, mContext.getApplicationInfo().uid);
            // NEW_TASK lets the launch work when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else {
            openAppSettings(mContext);
        }
    }

    /**
     * 应用的所有权限页面
     */
    public static void openAppDetailsSettings(Context mContext) {
        // Opens the system details screen for this package. Launch failures propagate to the
        // caller, which openAppSettings catches.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
        mContext.startActivity(intent);
    }

    private void openAppSettings(Context mContext) {
        try {
            // startActivity throws ActivityNotFoundException when nothing handles the intent,
            // which leads to the general settings fallback here.
            openAppDetailsSettings(mContext);
        } catch (Exception e) {
            e.printStackTrace();
            openSystemSettings(mContext);
        }
    }

    /**
     * 系统设置
     */
    public static void openSystemSettings(Context mContext) {
        // This is the last fallback. A failure is only logged, so the tap ends with no screen
        // opened.
        try {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
