/*
 * Shows a full-width, 580dp-tall bottom sheet listing countries and regions, and reports a tapped
 * entry through onInteract. setSizeList fills countries, which initComponent hands to
 * ChooseCountyAdapter as the same object, so it should be called before the view is built. The
 * first five entries form a lead group without header marking, and the rest get letter headers.
 * The close icon cancels and records a return event; picking an entry leaves the sheet open.
 */
package com.dravetra.dravetra.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.bean.CountryBean;
import com.dravetra.dravetra.core.utils.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChooseCountryDialog extends BaseDialogFragment {
    private TextView title;
    ChooseCountyAdapter chooseCountyAdapter;
    private RecyclerView country_list;
    /**
     * Same instance as the adapter's data; setSizeList clears and refills it in place.
     */
    List<CountryBean.CountriesBean> countries = new ArrayList<>();
    onInteract listener;

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Height matches the 580dp set in setContentView; change both together.
            dialog.getWindow().setLayout( 1 * dm.widthPixels, DensityUtil.dip2px(getActivity(), 580) );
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
        Window win = getDialog().getWindow();
        win.setWindowAnimations(R.style.BottomAnimationsDialogTheme);
        WindowManager.LayoutParams params = win.getAttributes();
        params.height = DensityUtil.dip2px(getActivity(), 580);
        params.gravity = Gravity.BOTTOM;
        return R.layout.layout_dialog_choose_country;
    }

    @Override
    protected void initComponent(View rootView, Bundle savedInstanceState) {
        title = rootView.findViewById(R.id.title);
        title.setText("Country/Region");
        country_list = rootView.findViewById(R.id.country_list);
        country_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        chooseCountyAdapter = new ChooseCountyAdapter();
        country_list.setAdapter(chooseCountyAdapter);
        chooseCountyAdapter.setNewData(countries);
        chooseCountyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener!=null){
                    // Indexes the shared list, which is valid because the adapter displays this
                    // exact list.
                    listener.onResult(countries.get(position));
                }
            }
        });
        final ImageView sizeCloseView = rootView.findViewById(R.id.size_close);
        sizeCloseView.bringToFront();
        sizeCloseView.setOnClickListener(v -> {
            cancel();
            // After cancelling, passes fixed labels to the base class's setRecordReturn.
            setRecordReturn("Product Detail", "Size::Cancel");
        });

    }

    /**
     * The first five entries are added unchanged, keeping whatever needTilte they already carry,
     * and their letters are not recorded as seen. From index 5 on, the first entry for each
     * uppercased first letter gets a header. E.g. with seven entries, indices 0 to 4 are copied as
     * they are, Albania at 5 gets header A even if an A name is among the first five, and Algeria
     * at 6 gets none. With five or fewer entries, all are copied unchanged.
     */
    public void setSizeList(List<CountryBean.CountriesBean> list){
        HashMap<String, String> hashMapTitle = new HashMap<>();
        // Clearing makes repeated calls replace the list rather than append to it.
        if (!countries.isEmpty()){
            countries.clear();
        }
        for (int i=0; i<list.size(); i++){
            if(i < 5) {
                countries.add(list.get(i));
            }else {
                if (hashMapTitle.containsKey(String.valueOf(list.get(i).getName().charAt(0)).toUpperCase())) {//包含标题
                    list.get(i).setNeedTilte(false);
                }else {//不包含标题
                    // Only key presence matters; the stored value is never read.
                    hashMapTitle.put(String.valueOf(list.get(i).getName().charAt(0)).toUpperCase(),"111");
                    list.get(i).setNeedTilte(true);
                }
                countries.add(list.get(i));
            }

        }

    }

    public void setListener(onInteract listener) {
        this.listener = listener;
    }

    public interface onInteract{
        void onResult(CountryBean.CountriesBean country);
    }
}
