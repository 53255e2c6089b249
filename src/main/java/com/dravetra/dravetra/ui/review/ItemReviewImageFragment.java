/*
 * Shows one review image in a zoomable PhotoView, loading the URL passed under the "ig_array"
 * argument; if no arguments are set, nothing is loaded. Tapping the image finishes the host
 * activity, closing the viewer.
 */
package com.dravetra.dravetra.ui.review;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.imageloader.ImageLoader;
import com.github.chrisbanes.photoview.PhotoView;

public class ItemReviewImageFragment extends Fragment{

    private Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_item_show_review_image, container,false);
        PhotoView item_show_review_image = root.findViewById(R.id.item_show_review_image);
        Bundle bundle = getArguments();
        // The activity is captured once here so that the click listener below can reach it; the
        // listener checks it for null before calling finish.
        activity = getActivity();
        if (bundle != null) {
            String url = bundle.getString("ig_array");
            ImageLoader.load(activity,url,item_show_review_image);
        }
        item_show_review_image.setOnClickListener(v -> {
            if (activity!=null){
                activity.finish();
            }
        });
        return root;
    }

}
