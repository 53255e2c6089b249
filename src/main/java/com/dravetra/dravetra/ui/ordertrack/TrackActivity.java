/*
 * Native order-tracking screen: one swipeable card per package on top and, below it, a timeline of
 * tracking events for whichever package is selected, with a placeholder when that package has
 * none. Data arrives as a Parcelable under "value" in the intent extras and goes straight into
 * setOrderTrack; the presenter's callbacks can also deliver it or an error. The page-change
 * listener and setOrderTrack share the bean field and the TrackAdapter. Both call setSize before
 * setNewData so the adapter knows the row count when it binds.
 */
package com.dravetra.dravetra.ui.ordertrack;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseAbsActivity;
import com.dravetra.dravetra.core.bean.TrackPackageParentBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.core.utils.ToastUtil;
import com.dravetra.dravetra.core.widget.WrapContentHeightViewPager;

public class TrackActivity extends BaseAbsActivity<TrackPresenter> implements TrackContract.View {
    private String id_order;
    @BindView(R.id.track_close)
    ImageView track_close;
    @BindView(R.id.track_content)
    RecyclerView track_content;
    @BindView(R.id.track_linear)
    RelativeLayout track_linear;
    @BindView(R.id.viewPager)
    WrapContentHeightViewPager viewPager;
    @BindView(R.id.sign_txt)
    LinearLayout sign_txt;
    private TrackAdapter adapter;
    PackagePagerAdapter packagePagerAdapter;

    /**
     * Current tracking data. The page-change listener reads it to find the selected package, and
     * setOrderTrack replaces it only when the new data holds at least one package.
     */
    TrackPackageParentBean bean;

    @Override
    protected void initComponent(Bundle savedInstanceState) {
        // Loading stays on screen if there are no extras, because the early return below skips
        // setOrderTrack, which is what calls showContent.
        showLoading(track_linear);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        bean = bundle.getParcelable("value");

        viewPager.setPageMargin(DensityUtil.dip2px(this, 4));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reset to the top so a newly selected package's timeline starts at its first
                // event rather than at the previous scroll offset.
                track_content.scrollToPosition(0);

                if(null!=bean.getList().get(position).getTrackinfo()&&!bean.getList().get(position).getTrackinfo().isEmpty()){
                    adapter.setSize(bean.getList().get(position).getTrackinfo().size());
                    adapter.setNewData(bean.getList().get(position).getTrackinfo());
                    track_content.setVisibility(View.VISIBLE);
                    sign_txt.setVisibility(View.GONE);
                }else{
                    track_content.setVisibility(View.GONE);
                    sign_txt.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        id_order = bundle.getString("i_o");

        track_content.setHasFixedSize(true);
        track_content.setNestedScrollingEnabled(false);
        track_content.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before setOrderTrack runs, because that method calls setSize and
        // setNewData on it.
        adapter = new TrackAdapter();
        track_content.setAdapter(adapter);
        setOrderTrack(bean);

    }


    @Override
    public void setOrderTrack(TrackPackageParentBean bean) {
        // Content is shown before the checks. A null or empty package list therefore leaves an
        // empty screen instead of the loading view, and the previous bean is kept.
        showContent();
        if (bean == null) {
            return;
        }
        if (bean.getList() == null || bean.getList().isEmpty()) {
            return;
        }
        this.bean = bean;
        if (null != bean.getList().get(0).getTrackinfo() && !bean.getList().get(0).getTrackinfo().isEmpty()) {
            track_content.setVisibility(View.VISIBLE);
            sign_txt.setVisibility(View.GONE);
            adapter.setSize(bean.getList().get(0).getTrackinfo().size());
            adapter.setNewData(bean.getList().get(0).getTrackinfo());

        } else {
            track_content.setVisibility(View.GONE);
            sign_txt.setVisibility(View.VISIBLE);
        }

        // The limit equals the package count, so every card stays instantiated while swiping; with
        // 3 packages, up to 3 pages on each side are kept alive.
        viewPager.setOffscreenPageLimit(bean.getList().size());
        packagePagerAdapter = new PackagePagerAdapter(this,bean.getList(),getSupportFragmentManager());
        viewPager.setAdapter(packagePagerAdapter);

    }

    @Override
    public void setOrderTrackError(String msg) {
        // An empty message switches to the error state; any other message is toasted over the
        // content.
        if (msg.isEmpty()) {
            showError();
        } else {
            showContent();
            ToastUtil.showNormal_custom_time(this, msg, 2);
        }
    }

    @Override
    public void onEmptyPage() {
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onReload() {


    }


    @OnClick({R.id.track_close})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.track_close) {
            finish();
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_track;
    }

    private View getHeaderView() {
        View headView = LayoutInflater.from(this).inflate(R.layout.track_recycle_head_view, null);
        return headView;
    }

}
