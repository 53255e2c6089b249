/*
 * Shows a full-screen pager of image URLs passed in the launching intent. onCreate reads the list
 * and the start index, inflates one ImageView per entry and loads its image, then gives the fixed
 * list of views to a ViewPager adapter. A "current/total" counter stays in step with page changes.
 * Tapping any image closes the screen, and onDestroy detaches the adapter before teardown.
 */
package com.dravetra.dravetra.ui.review;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.gyf.immersionbar.ImmersionBar;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class ShowReviewImageActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Zero-based index of the first image shown; stays 0 when the intent has no extras.
     */
    private int posNum;
    private List<String> imagesData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_review_image);
        ImmersionBar.with(this).init();

        ViewPager imagePager = findViewById(R.id.review_image_pager);
        TextView numTv = findViewById(R.id.review_image_page_num);

        // Extras key "ig_array" holds the URL list and "pos" holds the start index; getInt returns
        // 0 when "pos" is absent.
        Bundle bundle = this.getIntent().getExtras();

        if (bundle != null) {
            imagesData = bundle.getStringArrayList("ig_array");
            posNum = bundle.getInt("pos");
        } else {
            imagesData = new ArrayList<>();
        }

        // Read once and captured by the page listener as the fixed total.
        final int numSize = imagesData.size();

        // The counter is one-based: pos 2 of 5 images shows "3/5".
        numTv.setText(MessageFormat.format("{0}/{1}", posNum + 1, numSize));

        List<ImageView> pagerViewList = new ArrayList<>();

        LayoutInflater inflater = LayoutInflater.from(this);
        // Every image gets its own view up front, so all pages stay in memory while the screen is
        // open.
        for (String str : imagesData) {
            @SuppressLint("InflateParams")
            View view = inflater.inflate(R.layout.layout_item_show_review_image, null);
            ImageView imageView = view.findViewById(R.id.item_show_review_image);
            ImageLoader.load(this, str, imageView);
            imageView.setOnClickListener(this);
            pagerViewList.add(imageView);
        }

        ReviewImageAdapter adapter = new ReviewImageAdapter(pagerViewList);
        imagePager.setAdapter(adapter);
        imagePager.setCurrentItem(posNum);

        imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                numTv.setText(MessageFormat.format("{0}/{1}", position + 1, numSize));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        ViewPager imagePager = findViewById(R.id.review_image_pager);
        imagePager.setAdapter(null);
        super.onDestroy();
    }

    /**
     * Static, so it holds no reference to the activity; it hands out views from the prebuilt list
     * instead of inflating them on demand.
     */
    private static class ReviewImageAdapter extends PagerAdapter {

        private List<ImageView> data;

        public ReviewImageAdapter(List<ImageView> data) {
            this.data = data;
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = data.get(position);

            // A view may still be attached from an earlier instantiate, so it is detached first;
            // adding a view that already has a parent throws IllegalStateException.
            if (imageView.getParent() != null) {
                ((ViewGroup) imageView.getParent()).removeView(imageView);
            }
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return data == null ? 0 : data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // The page object and the page view are the same ImageView, so an identity check is
            // enough.
            return view == o;
        }
    }
}
