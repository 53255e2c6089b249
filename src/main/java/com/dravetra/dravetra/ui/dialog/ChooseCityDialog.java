/*
 * Shows a full-width, 580dp-tall bottom sheet listing cities with letter headers, and reports a
 * tapped city through onInteract. setSizeList fills cityBeans and marks the headers. initComponent
 * hands that same list object to ChooseCityAdapter, so setSizeList should run before the view is
 * built, since later refills don't notify the adapter. Picking a city does not close the sheet;
 * only the close icon cancels it.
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
import com.dravetra.dravetra.core.bean.CityBean;
import com.dravetra.dravetra.core.utils.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChooseCityDialog extends BaseDialogFragment {
    private TextView title;
    ChooseCityAdapter chooseCityAdapter;
    private RecyclerView country_list;
    /**
     * Shared with the adapter: setSizeList refills this instance in place rather than replacing
     * it.
     */
    List<CityBean.cityBeans> cityBeans = new ArrayList<>();
    onInteract listener;

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The 580dp height is also set in setContentView; keep the two equal.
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
        title.setText("City");
        country_list = rootView.findViewById(R.id.country_list);
        country_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        chooseCityAdapter = new ChooseCityAdapter();
        country_list.setAdapter(chooseCityAdapter);
        chooseCityAdapter.setNewData(cityBeans);
        chooseCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener!=null){
                    // Indexes the field list, which works because the adapter holds this same
                    // list. The dialog stays open after the callback.
                    listener.onResult(cityBeans.get(position));
                }
            }
        });
        final ImageView sizeCloseView = rootView.findViewById(R.id.size_close);
        // Raised above its siblings so overlapping views don't cover the close icon or take its
        // taps.
        sizeCloseView.bringToFront();
        sizeCloseView.setOnClickListener(v -> {
            cancel();
        });

    }

    /**
     * Copies the entries into cityBeans and sets each one's needTitle flag: the first city for
     * each uppercased first letter gets a header and later ones don't. E.g. austin, Boston, albany
     * gives headers A and B, and none for albany. The input is not sorted here, so headers group
     * correctly only for a name-sorted list. The beans themselves are modified, and an empty name
     * throws at charAt(0).
     */
    public void setSizeList(List<CityBean.cityBeans> list){
        HashMap<String, String> hashMapTitle = new HashMap<>();
        // Clearing first makes each call replace the previous list instead of appending to it.
        if (!cityBeans.isEmpty()){
            cityBeans.clear();
        }
        for (CityBean.cityBeans country: list){
            if (hashMapTitle.containsKey(String.valueOf(country.getName().charAt(0)).toUpperCase())) {//包含标题
                country.setNeedTitle(false);
            }else {//不包含标题
                // Only the keys are ever checked; the map serves as a set of letters already seen.
                hashMapTitle.put(String.valueOf(country.getName().charAt(0)).toUpperCase(),"111");
                country.setNeedTitle(true);
            }
            cityBeans.add(country);
        }

    }

    public void setListener(onInteract listener) {
        this.listener = listener;
    }

    public interface onInteract{
        void onResult(CityBean.cityBeans country);
    }
}
