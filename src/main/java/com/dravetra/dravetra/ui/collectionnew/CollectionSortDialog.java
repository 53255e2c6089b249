/*
 * Bottom-sheet dialog that shows a single-choice list of sort options passed in as a JSON string.
 * newInstance stores the JSON, initComponent parses it into the sorts list shared by the adapter
 * and the click handler, and a pick checks one option, hands the whole list to the listener and
 * closes. Within this class the dialog closes only through the close icon, the background view or
 * a selection.
 */
package com.dravetra.dravetra.ui.collectionnew;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.bean.CategorySortsBean;
import com.dravetra.dravetra.language.view.FontTextView;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public class CollectionSortDialog extends BaseDialogFragment {

    private Context context;
    private ImageView closeButton;
    private RecyclerView sortList;
    private FontTextView titleView;
    private CollectionSortAdapter adapter;
    private List<CategorySortsBean.SortsBean> sorts;
    private OnItemClickListener itemClickListener;
    private View backgroundView;

    /**
     * The JSON must be an array of SortsBean objects; it is kept under the sortListStr key and
     * read back in initComponent.
     */
    public static CollectionSortDialog newInstance(String param) {
        CollectionSortDialog fragment = new CollectionSortDialog();
        Bundle args = new Bundle();
        args.putString("sortListStr", param);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected int setStyle() {
        return R.style.BottomDialogTheme;
    }

    /**
     * Besides returning the layout, this applies the slide animation and sets bottom gravity on
     * the window attributes, and it calls getDialog() without a null check.
     */
    @Override
    protected int setContentView() {
        //获取Dialog布局，设置动画
        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.BottomAnimationsDialogTheme);
        final WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        return R.layout.dialog_collection_sort;
    }

    /**
     * Outside-touch cancel is off; taps around the content are handled by the background view
     * listener set in initComponent.
     */
    @Override
    protected boolean setCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {
        closeButton = view.findViewById(R.id.iv_close);
        sortList = view.findViewById(R.id.rv_sort);
        titleView = view.findViewById(R.id.tv_title);
        backgroundView = view.findViewById(R.id.view_bg);
        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        // Without arguments the list is never parsed and no adapter is attached, though the close
        // handlers above still work.
        if (getArguments() == null){
            return;
        }
        String sortListStr = getArguments().getString("sortListStr");
        // The anonymous TypeToken subclass keeps the generic list type so Gson builds SortsBean
        // objects rather than maps.
        Type listType = new TypeToken<List<CategorySortsBean.SortsBean>>() {
        }.getType();
        sorts = new Gson().fromJson(sortListStr, listType);
        // context is set in onAttach, which runs before the view is created.
        sortList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CollectionSortAdapter(context, sorts);
        sortList.setAdapter(adapter);
        adapter.setOnItemClickListener(new CollectionSortAdapter.OnItemClickListener() {
            @Override
            public void onSortClick(int position) {
                // Clearing every flag first leaves exactly one option checked; with three options
                // and a tap on position 1 the states become false, true, false.
                for (CategorySortsBean.SortsBean sortsBean : sorts){
                    sortsBean.setChecked(false);
                }
                sorts.get(position).setChecked(true);
                adapter.notifyDataSetChanged();
                // The listener gets the whole list, not the index; the chosen option is the one
                // whose checked flag is true.
                if (itemClickListener != null){
                    itemClickListener.onItemClick(sorts);
                }
                dismissAllowingStateLoss();
            }
        });
    }

    public interface OnItemClickListener{
        void onItemClick(List<CategorySortsBean.SortsBean> list);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // Back press can no longer cancel the dialog.
        dialog.setCancelable(false);
        DisplayMetrics metrics = new DisplayMetrics();
        if (getActivity() != null && dialog.getWindow() != null){
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Width is the display width in pixels and -1 is MATCH_PARENT, so the window spans the
            // full height.
            dialog.getWindow().setLayout(metrics.widthPixels, -1);
        }
    }
}
