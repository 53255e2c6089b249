/*
 * Shows a size guide in a bottom-anchored dialog with two tabs, each a SizeFragment given the same
 * guide bean. The caller must pass the bean through setSizeList before the views are built,
 * because initComponent closes the dialog when it is missing. initComponent fills parallel title
 * and fragment lists, hands them to a TabAdapter on a ViewPager, binds the pager to a TabLayout
 * and recolors each tab's custom view as the selection changes. onStart stretches the window to
 * the full display width and 430dp of height.
 */
package com.dravetra.dravetra.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.bean.ProductSizeGuideBean;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SizeDialogNew extends BaseDialogFragment {
    ProductSizeGuideBean.SizeGuideBean sizeGuide;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The 430dp height is converted to pixels for this device, the same height
            // setContentView puts on the window attributes.
            dialog.getWindow().setLayout(dm.widthPixels, DensityUtil.dip2px(getActivity(), 430));
        }
    }

    @Override
    protected int setStyle() {
        return R.style.BottomDialogTheme;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int setContentView() {
        // Besides returning the layout id, this sets up the dialog window: slide animation, 430dp
        // height and bottom gravity.
        this.getDialog().getWindow().setWindowAnimations(R.style.BottomAnimationsDialogTheme);//添加动画
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.height = DensityUtil.dip2px(getActivity(), 430);
        lp.gravity = Gravity.BOTTOM; // 紧贴底部
        return R.layout.layout_dialog_size_new;
    }

    TabLayout tabLayout;
    ViewPager viewPager;
    private TabAdapter adapter = null;
    SizeFragment fragmentOne;
    SizeFragment fragmentTwo;
    @Override
    protected void initComponent(View mRootView, Bundle savedInstanceState) {
        // A dialog restored after rotation or process death has lost sizeGuide, so it closes.
        if (sizeGuide == null) {
            dismissAllowingStateLoss();
            return;
        }
        tabLayout = mRootView.findViewById(R.id.tabLayout);
        viewPager = mRootView.findViewById(R.id.content);
        // With two pages, a limit of 2 keeps both pages built, so switching tabs does not recreate
        // either SizeFragment's view.
        viewPager.setOffscreenPageLimit(2);

        titles.add("Swimwear");
        titles.add("Size Guide");
        // setOne and setSizeList only set fields that onCreateView reads later, so their order
        // here does not matter. fragmentOne shows only list1 under an inches heading; fragmentTwo
        // shows the list3 and list2 sections.
        fragmentOne = new SizeFragment();
        fragmentOne.setOne();
        fragmentOne.setSizeList(sizeGuide);
        fragmentTwo = new SizeFragment();
        fragmentTwo.setSizeList(sizeGuide);
        fragments.add(fragmentOne);
        fragments.add(fragmentTwo);

        // titles and fragments are parallel: index 0 pairs "Swimwear" with fragmentOne, and index
        // 1 pairs "Size Guide" with fragmentTwo.
        adapter = new TabAdapter(getChildFragmentManager(), fragments, titles, getActivity());

        viewPager.setAdapter(adapter);

        //将viewPager绑定到tabLayout
        tabLayout.setupWithViewPager(viewPager);

        // setupWithViewPager makes one tab per adapter page. Each tab then gets the adapter's
        // custom view, whose tag_txt view the listener below recolors.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View it = tab.getCustomView();
                TextView textView = it.findViewById(R.id.tag_txt);
                textView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                textView.setTextColor(Color.parseColor("#333333"));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View it = tab.getCustomView();
                TextView textView = it.findViewById(R.id.tag_txt);
                textView.setBackgroundColor(Color.parseColor("#E6E7E8"));
                textView.setTextColor(Color.parseColor("#FFFFFF"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Selecting tab 1 and then tab 0 makes the listener paint tab 1 unselected and tab 0
        // selected. If tab 0 is already current, calling select() on it alone reports a reselect,
        // which paints nothing.
        tabLayout.getTabAt(1).select();
        tabLayout.getTabAt(0).select();

        ImageView ivClose = mRootView.findViewById(R.id.size_close);
        ivClose.bringToFront();
        // The dialog is cancelled first, then a return event is recorded with the page label and
        // the action label.
        ivClose.setOnClickListener(v -> {
            cancel();
            setRecordReturn("Product Detail", "Size::Cancel");
        });
    }




    public SizeDialogNew() {
    }

    /**
     * Keeps only a field reference to the bean. It must be called before the dialog is shown.
     */
    public void setSizeList(ProductSizeGuideBean.SizeGuideBean sizeGuideBean) {
        this.sizeGuide = sizeGuideBean;

    }

    /**
     * Both lists are filled only in initComponent, index for index, and are then handed to the
     * adapter.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
}
