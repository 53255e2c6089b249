/*
 * Renders one page of a size guide as up to two tables, each in its own RecyclerView. setSizeList
 * must run before the view is created: it stores the bean and sets one flag per list, true only
 * when that list has rows. setOne switches the page to a single-table mode that shows list1 under
 * an inches heading. Otherwise the page shows list3 in the inch section and list2 in the cm
 * section. onCreateView reads these flags once, so changes made after the view exists have no
 * effect until the view is rebuilt.
 */
package com.dravetra.dravetra.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.bean.ProductSizeGuideBean;
import com.dravetra.dravetra.ui.detail.SizeListCmAdapter;
import com.dravetra.dravetra.ui.detail.SizeListInAdapter;

public class SizeFragment extends Fragment {
    private RecyclerView sizeListIn;
    private TextView sizeTextIn;
    private RecyclerView sizeListCm;
    private TextView sizeTextCm;
    private RelativeLayout sizeTextInRela;
    private RelativeLayout sizeListInRela;

    /**
     * Root view from the latest inflation, returned by onCreateView.
     */
    View view = null;

    /**
     * Each flag is true only when list1, list2 or list3 is non-null and non-empty. They are set
     * only by setSizeList.
     */
    private boolean isIn = false;
    private boolean isCm = false;
    private boolean isSwimBody = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_dialog_size_fragment, container,
                false);
        sizeListIn = view.findViewById(R.id.size_list_in);
        sizeTextIn = view.findViewById(R.id.size_text_in);
        sizeListCm = view.findViewById(R.id.size_list_cm);
        sizeTextCm = view.findViewById(R.id.size_text_cm);
        sizeTextInRela = view.findViewById(R.id.size_text_in_rela);
        sizeListInRela = view.findViewById(R.id.size_list_in_rela);
        //单个界面显示
        if (isOne) {
            sizeListCm.setVisibility(View.GONE);
            sizeTextCm.setVisibility(View.GONE);
            sizeTextIn.setText("SIZE MEASUREMENT(IN)");
            if (isIn) {
                sizeListIn.setVisibility(View.VISIBLE);
                sizeTextIn.setVisibility(View.VISIBLE);
                sizeListIn.setLayoutManager(new LinearLayoutManager(getActivity()));
                SizeListInAdapter adapter = new SizeListInAdapter();
                // The first argument to setBold is always true. Whether the first cell of the
                // first row is empty picks the second: a table whose top-left cell is "" gets
                // setBold(true, true). This assumes the first row has at least one cell.
                if (TextUtils.isEmpty(sizeGuide.getSizeguide_list1().get(0).get(0))) {
                    adapter.setBold(true, true);
                } else {
                    adapter.setBold(true, false);
                }
                sizeListIn.setAdapter(adapter);
                // Turning off nested scrolling keeps this list out of nested scroll handling with
                // its parent.
                sizeListIn.setNestedScrollingEnabled(false);
                // Rows are given to the adapter only after it is attached to the list.
                adapter.setNewData(sizeGuide.getSizeguide_list1());
            } else {
                sizeListIn.setVisibility(View.GONE);
                sizeTextIn.setVisibility(View.GONE);
            }
        } else {
            //泳衣MEASUREMENT（IN）和泳装尺号
            if (isSwimBody) {
                sizeListIn.setVisibility(View.VISIBLE);
                sizeTextIn.setVisibility(View.VISIBLE);
                sizeListIn.setLayoutManager(new LinearLayoutManager(getActivity()));
                SizeListInAdapter adapter = new SizeListInAdapter();

                // Same first-cell rule as in single mode, applied to list3.
                if (TextUtils.isEmpty(sizeGuide.getSizeguide_list3().get(0).get(0))) {
                    adapter.setBold(true, true);
                } else {
                    adapter.setBold(true, false);
                }
                sizeListIn.setAdapter(adapter);
                sizeListIn.setNestedScrollingEnabled(false);
                adapter.setNewData(sizeGuide.getSizeguide_list3());
            } else {
                // Without list3, the wrapping layouts of the inch heading and list are hidden as
                // well, not just the two views.
                sizeTextInRela.setVisibility(View.GONE);
                sizeListInRela.setVisibility(View.GONE);
            }
            // The cm section is changed only when list2 has rows; otherwise its views keep the
            // visibility the layout gives them.
            if (isCm) {
                if (isCm) {
                    sizeListCm.setVisibility(View.VISIBLE);
                    sizeTextCm.setVisibility(View.VISIBLE);
                    sizeListCm.setLayoutManager(new LinearLayoutManager(getActivity()));
                    SizeListCmAdapter adapter = new SizeListCmAdapter();

                    // Same first-cell rule, applied to list2 with the cm adapter.
                    if (TextUtils.isEmpty(sizeGuide.getSizeguide_list2().get(0).get(0))) {
                        adapter.setBold(true, true);
                    } else {
                        adapter.setBold(true, false);
                    }
                    sizeListCm.setAdapter(adapter);
                    sizeListCm.setNestedScrollingEnabled(false);
                    adapter.setNewData(sizeGuide.getSizeguide_list2());
                } else {
                    sizeListCm.setVisibility(View.GONE);
                    sizeTextCm.setVisibility(View.GONE);
                }
            }
        }

        return view;
    }

    ProductSizeGuideBean.SizeGuideBean sizeGuide;

    /**
     * sizeGuideBean must be non-null. Example: list1 with 3 rows, list2 null and list3 empty give
     * isIn true, isCm false and isSwimBody false.
     */
    public void setSizeList(ProductSizeGuideBean.SizeGuideBean sizeGuideBean) {
        this.sizeGuide = sizeGuideBean;
        if (sizeGuideBean.getSizeguide_list1() == null || sizeGuideBean.getSizeguide_list1().size() == 0) {
            isIn = false;
        } else {
            isIn = true;
        }
        if (sizeGuideBean.getSizeguide_list2() == null || sizeGuideBean.getSizeguide_list2().size() == 0) {
            isCm = false;
        } else {
            isCm = true;
        }
        if (sizeGuideBean.getSizeguide_list3() == null || sizeGuideBean.getSizeguide_list3().size() == 0) {
            isSwimBody = false;
        } else {
            isSwimBody = true;
        }
    }

    /**
     * Starts false, and only setOne changes it, always to true.
     */
    private boolean isOne = false;

    public void setOne() {
        isOne = true;
    }

    public void setSingle(){

    }
}
