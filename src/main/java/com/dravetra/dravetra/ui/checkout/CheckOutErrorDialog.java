/*
 * Shows a non-cancelable, screen-wide dialog that loads up to four images from a JSON array of
 * image URLs, with a submit button that notifies a listener and closes the dialog. newInstance
 * stores the JSON in the arguments, and onAttach keeps the context used later for image loading.
 * initComponent finds the views, wires the button, parses the list and picks which image slots to
 * show by its size. onStart sizes the window and turns off cancelling. Within this class, only the
 * submit handler dismisses the dialog.
 */
package com.dravetra.dravetra.ui.checkout;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.base.BaseDialogFragment;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.language.view.FontTextView;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CheckOutErrorDialog extends BaseDialogFragment {
    private ImageView ivPhoto1;
    private ImageView ivPhoto2;
    private ImageView ivPhoto3;
    private ImageView ivPhoto4;
    private ImageView ivPhoto5;
    private FrameLayout flPhoto4;
    private FontTextView tvSubmit;
    private OnItemClickListener listener;
    /**
     * Set in onAttach and passed to ImageLoader in initComponent, so image loading relies on the
     * fragment being attached first.
     */
    private Context context;

    //////////////////////////////////////////////////////////// 初始化 ////////////////////////////////////////////////////////////

    @Override
    protected int setStyle() {
        return R.style.BottomDialogTheme;
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        // Together with setCancelable(false) in onStart, this means neither outside taps nor the
        // back press close the dialog.
        return false;
    }

    /**
     * The JSON string goes into the arguments so it survives the fragment being recreated;
     * initComponent reads it back under the same key.
     */
    public static CheckOutErrorDialog newInstance(String imageListStr) {
        CheckOutErrorDialog fragment = new CheckOutErrorDialog();
        Bundle args = new Bundle();
        args.putString("imageListStr", imageListStr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_checkout_error;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {
        ivPhoto1 = view.findViewById(R.id.iv_1);
        ivPhoto2 = view.findViewById(R.id.iv_2);
        ivPhoto3 = view.findViewById(R.id.iv_3);
        ivPhoto4 = view.findViewById(R.id.iv_4);
        ivPhoto5 = view.findViewById(R.id.iv_5);
        flPhoto4 = view.findViewById(R.id.fl_4);
        tvSubmit = view.findViewById(R.id.tv_submit);

        // Without arguments, setup stops here: the submit button is left unwired and no images
        // load.
        if (getArguments() == null) {
            return;
        }

        // throttleFirst passes only the first click in each 500 ms window, so a double tap runs
        // onSubmit and dismiss only once.
        RxView.clicks(tvSubmit)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    if (listener != null) {
                        listener.onSubmit();
                    }
                    dismiss();
                }
            });


        String imageListStr = getArguments().getString("imageListStr");

        // The anonymous subclass captures List<String> as a full generic type, which Gson needs
        // because the type argument is erased at runtime.
        Type stringList = new TypeToken<List<String>>() {
        }.getType(); // 创建json串中内容的类型

        Gson gson = new Gson();
        List<String> list = gson.fromJson(imageListStr, stringList);
        // A null result, as Gson returns for a null string, leaves every slot at its layout
        // default.
        if (list == null) {
            return;
        }

        // 重置 View
        if (list.size() > 4) {
            // With more than four URLs, the first three load and the fourth frame shows ivPhoto5
            // instead of ivPhoto4, with no URL loaded into ivPhoto5 here; six URLs, for example,
            // load three images.
            ImageLoader.load(context, list.get(0), ivPhoto1);
            ImageLoader.load(context, list.get(1), ivPhoto2);
            ImageLoader.load(context, list.get(2), ivPhoto3);
            ivPhoto2.setVisibility(View.VISIBLE);
            ivPhoto3.setVisibility(View.VISIBLE);
            flPhoto4.setVisibility(View.VISIBLE);
            ivPhoto4.setVisibility(View.GONE);
            ivPhoto5.setVisibility(View.VISIBLE);
        } else if (list.size() == 4) {
            // With exactly four URLs, each of the four slots gets one URL and ivPhoto5 is hidden.
            ImageLoader.load(context, list.get(0), ivPhoto1);
            ImageLoader.load(context, list.get(1), ivPhoto2);
            ImageLoader.load(context, list.get(2), ivPhoto3);
            ImageLoader.load(context, list.get(3), ivPhoto4);
            ivPhoto2.setVisibility(View.VISIBLE);
            ivPhoto3.setVisibility(View.VISIBLE);
            flPhoto4.setVisibility(View.VISIBLE);
            ivPhoto4.setVisibility(View.VISIBLE);
            ivPhoto5.setVisibility(View.GONE);
        } else if (list.size() > 2) {
            // With three URLs, the first three slots load and the fourth frame is hidden.
            ImageLoader.load(context, list.get(0), ivPhoto1);
            ImageLoader.load(context, list.get(1), ivPhoto2);
            ImageLoader.load(context, list.get(2), ivPhoto3);
            ivPhoto2.setVisibility(View.VISIBLE);
            ivPhoto3.setVisibility(View.VISIBLE);
            flPhoto4.setVisibility(View.GONE);
        } else if (list.size() > 1) {
            ImageLoader.load(context, list.get(0), ivPhoto1);
            ImageLoader.load(context, list.get(1), ivPhoto2);
            ivPhoto2.setVisibility(View.VISIBLE);
            ivPhoto3.setVisibility(View.GONE);
            flPhoto4.setVisibility(View.GONE);
        } else if (list.size() > 0) {
            // One URL fills only ivPhoto1; an empty list matches no branch and changes no
            // visibility.
            ImageLoader.load(context, list.get(0), ivPhoto1);
            ivPhoto2.setVisibility(View.GONE);
            ivPhoto3.setVisibility(View.GONE);
            flPhoto4.setVisibility(View.GONE);
        }
    }


    public interface OnItemClickListener {
        void onSubmit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The cancel and size setup both need the dialog, so nothing is changed when there is
        // none.
        if (dialog == null) {
            return;
        }
        dialog.setCancelable(false);
        DisplayMetrics dm = new DisplayMetrics();
        if (null != getActivity() && null != dialog.getWindow()) {
            // Width is set to the display's pixel width and height to match parent, which
            // stretches the dialog across the screen; this is skipped if there is no activity or
            // the dialog has no window.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().setLayout(dm.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
