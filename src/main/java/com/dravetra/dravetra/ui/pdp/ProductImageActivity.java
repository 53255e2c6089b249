/*
 * Full-screen image viewer. It reads a list of image URLs and a start index from the intent
 * extras, builds one ImageView per URL, and pages through them with a ViewPager under a
 * "current/total" counter. The first page shown and each later page change send a tracking event
 * with the position and whether it is the last image. Tapping any image or the close icon finishes
 * the activity. The window draws edge to edge, so the title bar gets a top margin equal to the
 * status bar height and the content root gets bottom padding for the navigation bar.
 */
package com.dravetra.dravetra.ui.pdp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.analysis.DravetraAnalysisManager;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.track.builder.TrackEventBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProductImageActivity extends AppCompatActivity implements View.OnClickListener {

    private static final Logger logger = LoggerFactory.getLogger(ProductImageActivity.class);

    /**
     * URL strings from the "ig_array" extra, cast to List<String> when the pages are built.
     */
    private List images;// 图片列表
    /**
     * Start index from the "pos" extra, 0 when the key is absent. It is not updated on swipes; the
     * page listener uses its own parameter instead.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_image);
        FrameLayout rootLayout = findViewById(R.id.fl_content);
        // With decor fitting off, content draws behind the system bars. That is why the insets
        // listener and the title margin below are needed.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, (v, insets) -> applyBottomInsets(v, insets));
        ImmersionBar.with(this).transparentBar().statusBarAlpha(0.0f).statusBarDarkFont(true).init();
        // The cast relies on rl_title sitting directly in a FrameLayout. The margin moves the
        // title below the transparent status bar.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ((RelativeLayout) findViewById(R.id.rl_title)).getLayoutParams();
        layoutParams.setMargins(0, DensityUtil.getStatusBarHeight(this), 0, 0);

        final ViewPager viewPager = findViewById(R.id.review_image_pager);
        final TextView pageNum = findViewById(R.id.review_image_page_num);
        Bundle bundle = getIntent().getExtras();
        // With no extras at all, the list is empty and position stays 0, so the counter reads
        // "1/0".
        if (bundle != null) {
            images = bundle.getStringArrayList("ig_array");
            position = bundle.getInt("pos");
        } else {
            images = new ArrayList();
        }
        final int count = images.size();
        // The counter is one-based: index 2 of 5 images shows "3/5".
        pageNum.setText(MessageFormat.format("{0}/{1}", position + 1, count));
        // Mirrors the event sent on page changes. last_position is "1" only when the start index
        // is the last image, for example index 4 of 5.
        TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                .withEventName("product_detail_image_enlarge")
                .withEventCategory("product_detail_page")
                .withEventAction("change_minipicture")
                .withEventParam("position", position + "")
                .withEventParam("last_position", position == count - 1 ? "1" : "0");
        DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);

        List<ImageView> views = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        // Each inflated layout only serves to reach its ImageView. The ImageView itself becomes
        // the page, and it is detached from that layout in instantiateItem.
        for (String i : (List<String>) images) {
            View view = inflater.inflate(R.layout.layout_show_review_image, null);
            ImageView iv = view.findViewById(R.id.item_show_review_image);
            ImageLoader.load(this, i, iv);
            // Tapping a picture closes the viewer through onClick.
            iv.setOnClickListener(this);
            views.add(iv);
        }

        viewPager.setAdapter(new ReviewImageAdapter(views));

        // Must run after setAdapter, since the pager has no pages to select before then. The
        // change listener is added afterwards, so this initial jump does not fire onPageSelected;
        // the event above covers the first image.
        viewPager.setCurrentItem(position);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The parameter shadows the field, and count is the final value captured in
                // onCreate.
                pageNum.setText(MessageFormat.format("{0}/{1}", position + 1, count));

                TrackEventBuilder trackEventBuilder = new TrackEventBuilder()
                        .withEventName("product_detail_image_enlarge")
                        .withEventCategory("product_detail_page")
                        .withEventAction("change_minipicture")
                        .withEventParam("position", position + "")
                        .withEventParam("last_position", position == count - 1 ? "1" : "0");
                DravetraAnalysisManager.getDravetraAnalysisFactory().track(trackEventBuilder);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // throttleFirst lets at most one click through to the consumer per 500 ms window.
        ImageView ivDownload = findViewById(R.id.iv_download);
        RxView.clicks(ivDownload)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) {

                    }
                });
    }

    /**
     * Only the bottom padding changes, taken from the navigation bar insets. The insets are
     * returned unconsumed, so child views still receive them.
     */
    private static WindowInsetsCompat applyBottomInsets(View view, WindowInsetsCompat windowInsets) {
        Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bars.bottom);
        return windowInsets;
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        final ViewPager viewPager = findViewById(R.id.review_image_pager);
        // Detaching the adapter makes the pager drop its pages before the activity is torn down.
        viewPager.setAdapter(null);
        super.onDestroy();
    }

    /**
     * Pages are prebuilt ImageViews, and the pager only attaches and detaches them.
     */
    private static class ReviewImageAdapter extends PagerAdapter {

        private List images;

        public ReviewImageAdapter(List images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            return images == null ? 0 : images.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The page key is the view itself, because instantiateItem returns the view.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view. It stays in the list and is reattached when the page comes
            // back.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A view may still be attached from an earlier instantiation, so it is detached first.
            // Adding a child that already has a parent throws IllegalStateException.
            View view = (ImageView) images.get(position);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

    }

}
