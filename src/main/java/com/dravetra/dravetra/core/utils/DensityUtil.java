/*
 * Converts between dp, sp and pixels and derives pixel sizes for layout elements from the current
 * screen metrics. Screen width and height come from the default display's metrics through the
 * application context. Status and navigation bar heights come from platform dimension resources,
 * and are 0 when no such resource exists. Most size methods take the screen width, subtract a dp
 * margin converted with dip2px, divide by a column count and multiply or divide by an aspect
 * ratio, passing a scale of 2 to MathUtil. A few helpers return browser-style values, check the
 * first install day and measure text.
 */
package com.dravetra.dravetra.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.math.BigDecimal;
import java.util.Calendar;

public class DensityUtil {

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * A share of the screen height in pixels, e.g. 0.7f of 2400 is 1680.
     */
    public static int getScreenHeightPercent(Context context, float percent) {
        return (int) (getScreenHeight(context) * percent);
    }

    /**
     * The height below the status bar, where the page's content is drawn.
     */
    public static int getUsableScreenHeight(Context context) {
        // For example, a 2400 px screen with a 63 px status bar leaves 2337.
        return getScreenHeight(context) - getStatusBarHeight(context);
    }

    /**
     * Bits per pixel of the screen, as a browser's screen.colorDepth reports it (payment 3-D Secure data).
     */
    public static int getColorDepth(Context context) {
        return 24;
    }

    /**
     * Minutes from local time to UTC, as a browser's Date.getTimezoneOffset() gives it (UTC+8 is -480).
     */
    public static int getTimeZoneOffset() {
        Calendar calendar = Calendar.getInstance();
        // Both offsets are in milliseconds; their sum is turned into minutes and negated. UTC+1
        // with one hour of daylight saving gives 7200000 ms, so -120.
        return -(calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / 60000;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the resource is not found, so the result stays 0.
        int resourceId = context.getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取底部导航栏高度
     */
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        // Same lookup as the status bar; 0 when the platform defines no navigation_bar_height.
        int resId = context.getApplicationContext().getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resId > 0) {
            result = context.getApplicationContext().getResources().getDimensionPixelSize(resId);
        }
        return result;
    }

    /**
     * 获取图片宽度
     */
    public static int getResImageWidth(Context context, int res) {
        // Decodes the whole bitmap on every call just to read its width.
        return BitmapFactory.decodeResource(context.getApplicationContext().getResources(), res).getWidth();
    }

    /**
     * dp 值转为 px 值
     *
     * @param dpValue dp 值
     * @return px 值
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. 5 dp at
        // density 2.75 gives 13.75 + 0.5 = 14.25, so 14. Negative inputs truncate toward zero: -5
        // dp gives -13.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        // 100 px at density 2.75 gives 36.36 + 0.5, so 36.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        // scaledDensity includes the user's font scale, so sp results change with that setting. 42
        // px at 3.0 gives 14 sp.
        final float scale = context.getApplicationContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        final float scale = context.getApplicationContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }


    public static double setBannerHeight(Context context) {
        // Width times 1.4; a 1080 px screen gives 1512.
        return MathUtil.multiply(DensityUtil.getScreenWidth(context), 1.4, 2);
    }

    /**
     * 一排2Banner
     */
    public static double set2BannerHeight(Context context) {
        // Half the width less 5 dp, times 1.248. At 1080 px and density 3: 540 - 15 = 525, and 525
        // × 1.248 = 655.2.
        return MathUtil.multiply(MathUtil.subtract(MathUtil.divide(DensityUtil.getScreenWidth(context), 2.0, 2), DensityUtil.dip2px(context, 5), 2), 1.248, 2);
    }

    /**
     * 一排4Banner
     */
    public static double set4BannerHeight(Context context) {
        // (1080 - 90) / 2.485 is about 398.39 at density 3.
        return MathUtil.divide(MathUtil.subtract(DensityUtil.getScreenWidth(context), DensityUtil.dip2px(context, 30), 2), 2.485, 2);
    }

    public static int setCategoryFilterHeight(Context context) {
        // The product is concatenated into a string for BigDecimal, and intValue drops its
        // fraction before 90 dp is subtracted. 2400 × 0.85 = 2040, less 270, gives 1770.
        return new BigDecimal(MathUtil.multiply(DensityUtil.getScreenHeight(context), 0.85, 2) + "").intValue() - DensityUtil.dip2px(context, 90);

    }

    public static double setBannerEightHeight(Context context) {
        // A quarter of the width less 15 dp: 270 - 45 = 225 at 1080 px and density 3.
        return MathUtil.subtract(MathUtil.divide(DensityUtil.getScreenWidth(context), 4.0, 2), DensityUtil.dip2px(context, 15), 2);
    }

    public static double setBannerEightHeight3(Context context) {
        return MathUtil.divide(DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 30), 3.0, 2);
    }

    /**
     * bannerType  为一行banner的个数
     */
    public static double setBannerEightHeight3(Context context, int bannerType) {
        // Same as the no-argument overload when bannerType is 3: (1080 - 90) / 3 = 330.
        return MathUtil.divide(DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 30), bannerType, 2);
    }

    public static double setBannerPolicyHeight(Context context) {
        // 1080 / 7.55 is about 143.05.
        return MathUtil.divide(DensityUtil.getScreenWidth(context), 7.55, 2);
    }

    /**
     * 首页3个Banner图片的高度
     */
    public static double set3BannerHeight(Context context) {
        // 1080 / 1.315 is about 821.29.
        return MathUtil.divide(DensityUtil.getScreenWidth(context), 1.315, 2);
    }

    /**
     * newIn 的图片高度
     */
    public static double setNewInImgHeight(Context context) {
        // 1080 / 3.136 is about 344.39.
        return MathUtil.divide(DensityUtil.getScreenWidth(context), 3.136, 2);
    }

    /**
     * 分类详情 的图片高度
     */
    public static double setCategoryImageHeight(Context context) {
        // (540 - 45) × 1.5 = 742.5 at density 3. setHomeProductHeight and setWishlistImageHeight
        // use the same formula.
        return MathUtil.multiply(MathUtil.subtract(MathUtil.divide(DensityUtil.getScreenWidth(context), 2.0, 2), DensityUtil.dip2px(context, 15), 2), 1.5, 2);
    }

    public static double setHomeProductHeight(Context context) {
        return MathUtil.multiply(MathUtil.subtract(MathUtil.divide(DensityUtil.getScreenWidth(context), 2, 2), DensityUtil.dip2px(context, 15), 2), 1.5, 2);
    }

    public static double setBagProductHeight(Context context) {
        // With a 24 dp margin: (540 - 72) × 1.5 = 702.
        return MathUtil.multiply(MathUtil.subtract(MathUtil.divide(DensityUtil.getScreenWidth(context), 2, 2), DensityUtil.dip2px(context, 24), 2), 1.5, 2);
    }

    public static double setWishlistImageHeight(Context context) {

        return MathUtil.multiply(MathUtil.subtract(MathUtil.divide(DensityUtil.getScreenWidth(context), 2, 2), DensityUtil.dip2px(context, 15), 2), 1.5, 2);

    }

    public static double setProductBannerHeight(Context context) {
        // (1080 - 105) × 1.5 = 1462.5.
        return MathUtil.multiply(DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 35), 1.5, 2);
    }

    public static double set1NavigationImageHeight(Context context) {

        // 13.3 dp at density 3 is 39.9 + 0.5, so 40 px; (540 - 40) × 1.28 = 640.
        return MathUtil.multiply(MathUtil.subtract(MathUtil.divide(DensityUtil.getScreenWidth(context), 2, 2), DensityUtil.dip2px(context, 13.3f), 2), 1.28, 2);

    }

    public static double set2NavigationImageHeight(Context context) {

        // (540 - 36) / 1.573 is about 320.41.
        return MathUtil.divide(MathUtil.subtract(MathUtil.divide(DensityUtil.getScreenWidth(context), 2.0, 2), DensityUtil.dip2px(context, 12), 2), 1.573, 2);

    }

    public static double setNavigationImageHeight(Context context) {

        // 12.8 dp at density 3 rounds to 38 px, giving 502.
        return MathUtil.subtract(MathUtil.divide(DensityUtil.getScreenWidth(context), 2, 2), DensityUtil.dip2px(context, 12.8f), 2);
    }

    public static double setCategoryOneImageHeight(Context context) {
        // (1080 - 357) × 0.468 = 338.364.
        return MathUtil.multiply(DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 119), 0.468, 2);
    }

    public static double setCategoryTwoImageWidth(Context context) {
        return MathUtil.divide(DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 126), 2.0, 2);
    }

    public static double setCategoryTwoImageHeight(Context context) {
        // The width from setCategoryTwoImageWidth times 0.48: (1080 - 378) / 2 = 351, and 351 ×
        // 0.48 = 168.48.
        return MathUtil.multiply(MathUtil.divide(DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 126), 2.0, 2), 0.48, 2);
    }

    public static double setclassifyChildImageWidth(Context context) {
        return MathUtil.divide(DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 160), 3, 2);
    }


    public static double setclassifyChildImageHeight(Context context) {
        // The setclassifyChildImageWidth value times 1.5: (1080 - 480) / 3 = 200, giving 300.
        return MathUtil.multiply(MathUtil.divide(DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 160), 3, 2), 1.5, 2);
    }

    public static double setCommunityArticleListImageHeight(Context context) {

        // (1080 - 96) × 0.466 = 458.544.
        return MathUtil.multiply(DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 32), 0.466, 2);

    }

    public static double setCommunityCommonWidth(Context context) {

        return MathUtil.divide(DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 41), 2.0, 2);

    }

    public static double setCommunityCommonHeight(Context context, double width, double ratio) {

        // Reads no screen metrics; the result depends only on width and ratio.
        return MathUtil.multiply(width, ratio, 2);

    }

    public static double setCommunityProductWidth(Context context) {
        return MathUtil.divide(DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 41), 2, 2);
    }

    public static double setCommunityProductHeight(Context context, double width) {
        // Uses MathUtil's two-argument multiply, with no scale passed, unlike the calls above.
        return MathUtil.multiply(width, 1.5d);

    }

    public static double setCommunityHomeWidth(Context context) {
        return MathUtil.divide(DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 42), 2.0, 2);

    }


    public static double setCommunityHomeArticleHeight(Context context, double width) {
        return MathUtil.multiply(width, 0.538d);
    }

    public static double setCommunityTopicTopHeight(Context context) {

        // 1080 × 0.642 = 693.36, also through the two-argument multiply.
        return MathUtil.multiply(DensityUtil.getScreenWidth(context), 0.642d);

    }


    public static double setCommunityCabanaBannerHeight(Context context, double bitmapHeight) {
        // bitmapHeight is used as a factor on the content width, and then 18 dp is added. (1080 -
        // 96) × 0.5 = 492, plus 54, gives 546. setCommunityCabanaBannerHeight2 leaves out the 18
        // dp.
        return MathUtil.multiply(DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 32), bitmapHeight, 2) + DensityUtil.dip2px(context, 18);
    }

    public static double setCommunityCabanaBannerHeight2(Context context, double bitmapHeight) {
        return MathUtil.multiply(DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 32), bitmapHeight, 2);
    }

    public static double setFilterItemWidth(Context context) {
        // (1080 - 204) / 4 = 219.
        return MathUtil.divide(DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 68), 4, 2);
    }

    public static double setVoteListThumnailHeight(Context context) {

        // (1080 - 123) / 2 = 478.5, and 478.5 × 1.52 = 727.32.
        return MathUtil.multiply(MathUtil.divide(DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 41), 2.0, 2), 1.52);

    }

    public static double getReviewImageWidth_img(Context context) {
        // (1080 - 162) / 4 = 229.5, against 247.5 for getReviewImageWidth's 30 dp margin.
        return MathUtil.divide(DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 54.0F), 4.0, 2);
    }

    public static double getReviewImageWidth(Context context) {
        return MathUtil.divide(DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 30.0F), 4.0, 2);
    }

    /**
     * A new visitor is one whose app was first installed on the current calendar day.
     */
    public static boolean isNewVisitor(Context context) {
        try {
            // Install time and now are both read in the default time zone. A package lookup
            // failure makes the method return false.
            long firstInstallTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            Calendar installed = Calendar.getInstance();
            installed.setTimeInMillis(firstInstallTime);
            Calendar now = Calendar.getInstance();
            // The year check is needed because DAY_OF_YEAR repeats every year.
            return installed.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                    && installed.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Width of the product images when they don't take the full screen width: the screen less the
     * 35dp that setProductBannerHeight also takes off.
     */
    public static int getContentWidth(Context context) {
        // 1080 - 105 = 975 at density 3.
        return getScreenWidth(context) - dip2px(context, 35);
    }

    /**
     * One cell of the four-column review media grid: four images of getReviewImageWidth and three
     * 8dp gaps fill the screen less 6dp (as getReviewImageWidth_img's images and getReviewImageWidth's
     * cells do in the older grid).
     */
    public static double getReviewImageCellWidth(Context context) {
        // (1080 - 18) / 4 = 265.5.
        return MathUtil.divide(DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 6.0F), 4.0, 2);
    }

    /**
     * The area below a full-width 3:4 image on the KOL detail page (thumbnail strip and products).
     */
    public static int getBottomAreaHeight(Context context) {
        // Multiplying before the integer division keeps precision: 1080 × 4 / 3 = 1440, so a 2400
        // px screen leaves 960. The result goes negative when the width is more than three
        // quarters of the height.
        return getScreenHeight(context) - getScreenWidth(context) * 4 / 3;
    }

    /**
     * Width in pixels of text drawn at textSizeSp with the font at fontPath in the app's assets.
     */
    public static int getTextWidth(Context context, int textSizeSp, String text, String fontPath) {
        Paint paint = new Paint();
        // sp2px rounds the text size to whole pixels before it is set.
        paint.setTextSize(sp2px(context, textSizeSp));
        paint.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPath));
        // Rounding up keeps a fractional width from being under-measured, so 120.2 becomes 121.
        return (int) Math.ceil(paint.measureText(text));
    }
}
