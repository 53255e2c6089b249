/*
 * Shows a dimmed overlay screen built around one image chosen by the "grade" extra, with the image
 * and its holder sized per grade. Tapping the image opens MemberPointReactActivity and closes the
 * overlay; tapping anywhere else on the container just closes it. The back button does nothing, so
 * a tap is the only way out.
 */
package com.dravetra.dravetra.ui.mask;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.DensityUtil;
import com.dravetra.dravetra.ui.points.MemberPointReactActivity;
import com.gyf.immersionbar.ImmersionBar;

public class MaskActivity extends AppCompatActivity implements View.OnClickListener{

    private LinearLayout container;
    private ImageView img_3;
    private RelativeLayout rlImg3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar gets the same color as the strip added to the container at the end of
        // onCreate.
        ImmersionBar.with(this).reset().statusBarColor(R.color.color70Black).init();
        setContentView(R.layout.activity_mask_account);

        container = findViewById(R.id.container);
        img_3 = findViewById(R.id.img_3);
        rlImg3 = findViewById(R.id.rl_img3);

        // Only "1" to "4" change the image and widths; any other value, or a missing extra, keeps
        // whatever the layout declares.
        String grade = getIntent().getStringExtra("grade");
        // These casts require rl_img3 to sit in a LinearLayout and img_3 in a RelativeLayout; any
        // other parent throws ClassCastException.
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) rlImg3.getLayoutParams();
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) img_3.getLayoutParams();

        if ("1".equals(grade)) { //shore
            img_3.setImageDrawable(getResources().getDrawable(R.drawable.ic_shore_bg));
            // In each grade the holder is 24 dp wider than the image: 102 vs 78, 95 vs 71, 84 vs
            // 60, 86 vs 62.
            lp1.width = DensityUtil.dip2px(this,102);
            lp2.width = DensityUtil.dip2px(this,78);
        } else if ("2".equals(grade)) { //sand
            img_3.setImageDrawable(getResources().getDrawable(R.drawable.ic_sand_bg));
            lp1.width = DensityUtil.dip2px(this,95);
            lp2.width = DensityUtil.dip2px(this,71);
        } else if ("3".equals(grade)) { //sea
            img_3.setImageDrawable(getResources().getDrawable(R.drawable.ic_sea_bg));
            lp1.width = DensityUtil.dip2px(this,84);
            lp2.width = DensityUtil.dip2px(this,60);
        } else if ("4".equals(grade)) { //sun
            img_3.setImageDrawable(getResources().getDrawable(R.drawable.ic_sun_bg));
            lp1.width = DensityUtil.dip2px(this,86);
            lp2.width = DensityUtil.dip2px(this,62);
        }

        // Setting the params back makes the views lay out again with the new widths.
        rlImg3.setLayoutParams(lp1);
        img_3.setLayoutParams(lp2);

        rlImg3.setOnClickListener(this);
        container.setOnClickListener(this);

        // Appends a strip as tall as the status bar, in the overlay color, as the container's last
        // child.
        View view = new View(this);
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getStatusBarHeight(this));
        view.setBackgroundColor(getResources().getColor(R.color.color70Black));
        view.setLayoutParams(layoutParams);
        container.addView(view);
    }

    @Override
    public void onClick(View v) {
        // rlImg3 takes its own click, so tapping the image does not also reach the container
        // branch.
        if (v == container) {
            finish();
        } else if (v == rlImg3) {
            Intent intent = new Intent(this, MemberPointReactActivity.class);
            startActivity(intent);
            // The overlay is closed after the points screen starts, so going back from that screen
            // does not return to it.
            this.finish();
        }
    }

    /**
     * super is not called, so the back button never closes this screen.
     */
    @Override
    public void onBackPressed() {
        // back press is ignored on this screen
    }
}
