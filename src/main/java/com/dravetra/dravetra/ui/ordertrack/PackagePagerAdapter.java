/*
 * Pager adapter that turns each package of a tracked order into one page showing its image, name,
 * item count and carrier with tracking number. Pages are plain inflated views handed to the
 * container. As a result, destroyItem removes the same view that instantiateItem added, and
 * isViewFromObject compares by identity. The detail link opens a product dialog through the
 * supplied FragmentManager.
 */
package com.dravetra.dravetra.ui.ordertrack;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.TrackPackageParentBean;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.ui.dialog.TrackDialog;

import java.util.List;

public class PackagePagerAdapter extends PagerAdapter {
    private Context context;
    private List<TrackPackageParentBean.TrackPackageBean> list;
    private FragmentManager fragmentManager;


    public PackagePagerAdapter(Context context,List<TrackPackageParentBean.TrackPackageBean> list,FragmentManager fragmentManager) {
        this.context = context;
        this.list = list;
        this.fragmentManager=fragmentManager;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with a null root, so layout params declared on the root of track_package are
        // dropped and the ViewPager's defaults from addView below apply.
        View view = LayoutInflater.from(context).inflate(R.layout.track_package, null);
        ImageView thumnail =   view.findViewById(R.id.thumnail);
        TextView title =   view.findViewById(R.id.title);
        TextView content =   view.findViewById(R.id.content);
        TextView number =   view.findViewById(R.id.number);
        TextView detail =   view.findViewById(R.id.detail);

        ImageLoader.load(context, list.get(position).getPackageImage(),thumnail);
        title.setText(list.get(position).getPackageName());
        // The count is concatenated as is, so getItems() of 3 reads "Contains 3 items". The
        // carrier and tracking number are joined with a colon.
        content.setText("Contains " + list.get(position).getItems() + " items");
        number.setText(list.get(position).getTrackingCarrier() + ":" + list.get(position).getTrackingNumber());

        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The package is looked up again at click time by the captured position. A null or
                // empty product list makes the click do nothing.
                if(list.get(position).getProducts()!=null&&!list.get(position).getProducts().isEmpty()){
                    TrackDialog sizeDialog = new TrackDialog();
                    sizeDialog.setProductList( list.get(position).getProducts());
                    sizeDialog.setPackageName(list.get(position).getPackageName());
                    sizeDialog.show(fragmentManager, "SizeDialog");
                }

            }
        });


        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }



    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
