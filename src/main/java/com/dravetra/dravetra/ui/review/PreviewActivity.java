/*
 * Shows a swipeable pager of preview items that the launching intent passes as a serializable
 * list, along with a start index. onCreate builds one PreviewFragment per item and flags only the
 * one at the start index for auto-play. It then hands the fragments to the inner adapter and opens
 * the pager at that index. A "current/total" counter above the pager is set once at startup and
 * refreshed on each page selection.
 */
package com.dravetra.dravetra.ui.review;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.PreviewBean;
import com.dravetra.dravetra.core.widget.ViewPagerExt;
import com.gyf.immersionbar.ImmersionBar;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class PreviewActivity extends AppCompatActivity {

    private ViewPagerExt viewPager;
    /**
     * Filled once in onCreate; the adapter holds this same list and serves its entries by index.
     */
    private ArrayList fragments = new ArrayList();
    private PreviewAdapter adapter;
    /**
     * Raw list whose elements are cast to PreviewBean one at a time when fragments are built.
     */
    private ArrayList previewData;
    private TextView pageNumView;
    /**
     * Zero-based index of the page shown first; stays 0 when the intent has no extras.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        ImmersionBar.with(this).init();

        viewPager = findViewById(R.id.view_page);
        pageNumView = findViewById(R.id.page_num);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            previewData = (ArrayList) extras.getSerializable("preview_data");
            position = extras.getInt("pos");
        } else {
            previewData = new ArrayList();
        }

        // Captured as a final local so the anonymous page listener below can reuse it; e.g. pos 2
        // with 5 items gives "3/5".
        final int count = previewData.size();
        pageNumView.setText(MessageFormat.format("{0}/{1}", position + 1, count));

        for (int i = 0; i < previewData.size(); i++) {
            PreviewFragment previewFragment = PreviewFragment.newInstance((PreviewBean) previewData.get(i), position == i);
            fragments.add(previewFragment);
        }

        adapter = new PreviewAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every page's fragment attached while swiping, so
        // pages are not torn down and rebuilt.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        // Done after setAdapter so the index refers to pages that already exist.
        viewPager.setCurrentItem(position);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // The listener reports a zero-based index, so it is shifted by one to match the
                // counter format.
                pageNumView.setText(MessageFormat.format("{0}/{1}", i + 1, count));
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Serves prebuilt fragments from the list instead of creating them in getItem, so each page
     * keeps the auto-play flag chosen in onCreate.
     */
    class PreviewAdapter extends FragmentStatePagerAdapter {
        private List fragments;

        public PreviewAdapter(FragmentManager fm, ArrayList fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int arg0) {
            return (Fragment) fragments.get(arg0);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Pages have no titles; every position returns an empty string.
            return "";
        }
    }
}
