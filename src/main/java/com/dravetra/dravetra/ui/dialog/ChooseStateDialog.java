/*
 * A bottom sheet that lists states or provinces and reports the one the user taps. The caller
 * hands the states to setSizeList, which flags the first entry of each initial letter as needing a
 * letter header and copies the entries into the dialog's own list. initComponent later gives that
 * same list object to the adapter. A tap on a row passes the bean at that position to the listener
 * registered with setListener.
 */
package com.dravetra.dravetra.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
import com.dravetra.dravetra.core.bean.StateBean;
import com.dravetra.dravetra.core.utils.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChooseStateDialog extends BaseDialogFragment {

    private RecyclerView country_list;
    ChooseStateAdapter chooseStateAdapter;
    /**
     * The adapter shows this list. setSizeList refills it in place and nothing reassigns it, so
     * the adapter's reference stays valid.
     */
    List<StateBean.StatesBean> statesBeans=new ArrayList<>();
    private TextView title;
    /**
     * May stay null, in which case row taps are ignored.
     */
    onInteract listener;

    /**
     * Once the dialog starts, stretches its window to the full display width and fixes the height
     * at 580dp, the same height that setContentView puts in the layout params.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().setLayout(1 * dm.widthPixels, DensityUtil.dip2px(getActivity(),580));
        }
    }


    @Override
    protected int setContentView() {
        final Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.BottomAnimationsDialogTheme);
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = DensityUtil.dip2px(getActivity(),580);
        // 80 is Gravity.BOTTOM, so the sheet sits against the bottom edge of the screen.
        layoutParams.gravity =80;
        return R.layout.layout_dialog_choose_country;
    }

    @Override
    protected void initComponent(View v, Bundle savedInstanceState) {
        title=v.findViewById(R.id.title);
        title.setText("State/Province");
        country_list=v.findViewById(R.id.country_list);

        country_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        chooseStateAdapter=new ChooseStateAdapter();
        country_list.setAdapter(chooseStateAdapter);
        chooseStateAdapter.setNewData(statesBeans);
        chooseStateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener!=null) listener.onResult(statesBeans.get(position));
            }
        });
        // bringToFront draws the close view above any overlapping sibling. Closing calls cancel
        // and then setRecordReturn with the product-detail size-cancel labels.
        ImageView sizeClose = (ImageView) v.findViewById(R.id.size_close);
        sizeClose.bringToFront();
        sizeClose.setOnClickListener(view -> {
            cancel();
            setRecordReturn("Product Detail","Size::Cancel");
        });
    }

    /**
     * Sets needTitle to true only when a state's uppercased first letter has not appeared earlier
     * in the input, so a sorted list gets one header per letter. For example, Alabama, alaska,
     * California give true, false, true. The beans passed in are modified, every name needs at
     * least one character for charAt(0), and only the map's keys matter.
     */
    public void setSizeList(List<StateBean.StatesBean> statesBeans) {
        HashMap<String,String> n=new HashMap<>();
        if (!this.statesBeans.isEmpty()) this.statesBeans.clear();
        for (StateBean.StatesBean cs:statesBeans){
            if (n.containsKey(String.valueOf(cs.getName().charAt(0)).toUpperCase())){
                cs.setNeedTitle(false);
            }else {
                cs.setNeedTitle(true);
                n.put(String.valueOf(cs.getName().charAt(0)).toUpperCase(),"111");
            }
            this.statesBeans.add(cs);
        }
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected int setStyle() {
        return R.style.BottomDialogTheme;
    }

    public void setListener(onInteract listener) {
        this.listener = listener;
    }

    public interface onInteract{
        void onResult(StateBean.StatesBean state);
    }
}
