/*
 * Lets the user pick one size for a shop-the-look item. A JSON list from the "sizes" argument is
 * decoded with Gson into ShopLookBean.SizeListBean entries and shown in a wrapping flexbox
 * RecyclerView through SizeAdapter. The adapter's callback keeps a single selected size and
 * switches the button label between save and subscribe, depending on whether the size has stock.
 * Tapping the button picks the callback by comparing that label, passes the selection and the
 * "location" argument to the listener, and then cancels the dialog.
 */
package com.dravetra.dravetra.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.bean.ShopLookBean;
import com.dravetra.dravetra.core.widget.MyFlexboxLayoutManager;
import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PdpShopLookSizeGuideDialog extends BaseDialogFragment {

    private RecyclerView sizeList;
    /**
     * Raw list decoded from the "sizes" JSON argument; each selection is looked up here by
     * position.
     */
    private List sizes;
    private FontTextView saveSizeText;
    /**
     * Holds at most one size, because every new selection clears it before adding. It is created
     * before the arguments check, so it is never null once initComponent has run.
     */
    private List selectedSizes;
    private OnSelectClickListener selectClickListener;
    private SizeAdapter sizeAdapter;
    private View outView;


    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {
        selectedSizes = new ArrayList();

        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // "location" defaults to 0 and is only passed back unchanged in onSave or onSubscribe;
        // "size" is handed to the adapter as is.
        int location = arguments.getInt("location", 0);
        String size = arguments.getString("size", "");
        Type type = new TypeToken<ArrayList<ShopLookBean.SizeListBean>>() {
        }.getType();
        Gson gson = new Gson();
        sizes = gson.fromJson(arguments.getString("sizes"), type);
        sizeList = view.findViewById(R.id.rv_size_info);
        saveSizeText = view.findViewById(R.id.tv_save_size);
        outView = view.findViewById(R.id.view_out);
        // Row direction with wrapping and start justification lets the size chips flow left to
        // right onto as many lines as needed.
        MyFlexboxLayoutManager manager = new MyFlexboxLayoutManager(getContext());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        sizeList.setLayoutManager(manager);
        sizeAdapter = new SizeAdapter(sizes, getContext(), size);
        sizeList.setAdapter(sizeAdapter);

        // Local list holding at most one adapter position; only the listener below reads or
        // changes it.
        List selectedPosition = new ArrayList();
        sizeAdapter.setOnSelectClickListener(new SizeAdapter.OnSelectClickListener() {
            @Override
            public void onSelect(int position, boolean isCanSelect, boolean isHaveStore) {
                if (isCanSelect) {
                    saveSizeText.setText(isHaveStore ? LanguageChangeManager.getInstance().translate("pdp_detail_subscribed") : LanguageChangeManager.getInstance().translate("Quickshop_Button_SAVE"));
                    // A new position replaces the old one, and the loop copies the matching size
                    // into selectedSizes. For example, tapping 2 and then 4 leaves position [4]
                    // and selectedSizes [sizes[4]]. Tapping the same position again changes only
                    // the label.
                    if (!selectedPosition.contains(position)) {
                        selectedPosition.clear();
                        selectedPosition.add(position);
                        for (int i = 0; i < sizes.size(); i++) {
                            if (i == (int) selectedPosition.get(0)) {
                                selectedSizes.clear();
                                selectedSizes.add(sizes.get(i));
                            }
                        }
                    }

                } else {
                    // Integer.valueOf makes this remove(Object), which drops the position by value
                    // rather than by index.
                    if (selectedPosition.contains(position)) {
                        selectedPosition.remove(Integer.valueOf(position));
                    }
                }

            }
        });

        saveSizeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectClickListener != null) {
                    // The callback is chosen by matching the current label against the two
                    // translated strings. If the label matches neither, no callback fires, but the
                    // dialog still cancels.
                    if (TextUtils.equals(saveSizeText.getText().toString(), LanguageChangeManager.getInstance().translate("Quickshop_Button_SAVE"))) {
                        selectClickListener.onSave(selectedSizes, location);
                    }
                    if (TextUtils.equals(saveSizeText.getText().toString(), LanguageChangeManager.getInstance().translate("pdp_detail_subscribed"))) {
                        selectClickListener.onSubscribe(selectedSizes, location);
                    }
                }
                cancel();
            }
        });

        outView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    public void setOnSelectClickListener(OnSelectClickListener selectClickListener) {
        this.selectClickListener = selectClickListener;
    }

    public interface OnSelectClickListener {
        void onSave(List selectedSizes, int location);

        void onSubscribe(List selectedSizes, int location);
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null && dialog.getWindow() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                dialog.getWindow().setLayout(dm.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    protected boolean onKeyBack() {
        return true;
    }

    @Override
    protected int setContentView() {
        // Same assumption as the other dialogs: getDialog() must already return a dialog when the
        // base class requests the layout.
        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.BottomAnimationsDialogTheme);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        return R.layout.dialog_shop_look_size_info;
    }

    @Override
    protected int setStyle() {
        return R.style.BottomDialogTheme;
    }
}
