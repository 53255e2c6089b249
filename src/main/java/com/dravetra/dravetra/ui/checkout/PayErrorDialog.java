/*
 * Shows a centered, non-cancelable dialog with a title, up to three product images and two
 * buttons: one closes the dialog, the other closes it and then tells the listener to go to the
 * bag. Image URLs arrive in the arguments bundle under "imgs" and are read in onCreate, which runs
 * before onViewCreated binds the views and initViews fills them. onStart then fixes the window
 * width at 320 dp. Callers set the listener and the arguments before showing the dialog.
 */
package com.dravetra.dravetra.ui.checkout;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.language.view.FontTextView;

import java.util.ArrayList;

public class PayErrorDialog extends DialogFragment {
    private Context context;
    private ImageView firstImage, secondImage, thirdImage;
    private FontTextView titleText, stayButton, toBagButton;
    private ArrayList imageUrls;
    /**
     * Receives onGoToBag only from the to-bag button, after the dismiss call.
     */
    private IDialogListener listener;

    public interface IDialogListener {
        void onGoToBag();
    }

    public void setListener(IDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept here so the dp conversion in onStart and the image loads in initViews have a
        // context.
        context = getContext();
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogNoFrame);
        Bundle bundle = getArguments();
        if (bundle != null) {
            imageUrls = bundle.getStringArrayList("imgs");
        }
        // With cancelable off, back presses and outside touches leave the dialog open, so the two
        // buttons are the only way out.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.dialog_pay_error, container, false);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // 320 dp is converted to pixels for the current density, and the height already in the
        // window attributes is passed back unchanged.
        layoutParams.width = DensityUtil.dip2px(context, 320.0F);
        window.setLayout(layoutParams.width, layoutParams.height);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        firstImage = view.findViewById(R.id.iv1);
        secondImage = view.findViewById(R.id.iv2);
        thirdImage = view.findViewById(R.id.iv3);
        titleText = view.findViewById(R.id.title);
        stayButton = view.findViewById(R.id.stay);
        toBagButton = view.findViewById(R.id.tobag);
        initViews();
    }

    public void initViews() {
        titleText.setKeyText("app_dialog_bag_unavailable_tip");
        stayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        toBagButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                // The dismiss is requested before the callback, so the listener runs while the
                // dialog is already closing.
                listener.onGoToBag();
            }
        });

        // One URL fills the first slot and hides the second, then falls through to hide the third.
        // Two URLs fill two slots and hide the third. Any other count fills the first two slots
        // and returns early, so the third slot keeps the visibility the layout gives it.
        if (imageUrls.size() == 1) {
            ImageLoader.load(context, (String) imageUrls.get(0), firstImage);
            secondImage.setVisibility(View.GONE);
        } else if (imageUrls.size() == 2) {
            ImageLoader.load(context, (String) imageUrls.get(0), firstImage);
            ImageLoader.load(context, (String) imageUrls.get(1), secondImage);
        } else {
            ImageLoader.load(context, (String) imageUrls.get(0), firstImage);
            ImageLoader.load(context, (String) imageUrls.get(1), secondImage);
            return;
        }
        thirdImage.setVisibility(View.GONE);
    }

}
