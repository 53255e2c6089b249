package com.dravetra.dravetra.ui.report;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.dravetra.dravetra.R;
import com.dravetra.dravetra.core.utils.ToastUtil;

/**
 * Bottom sheet for reporting a review or review medium (the "reviewId" extra): the user picks a
 * reason and submits. Submitting thanks the user and closes with RESULT_OK, carrying the review id
 * and the reason; closing without submitting returns RESULT_CANCELED.
 */
public class ReportActivity extends AppCompatActivity {

    private String reviewId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        reviewId = getIntent().getStringExtra("reviewId");

        RadioGroup rgReason = findViewById(R.id.rg_report_reason);
        findViewById(R.id.report_top_view).setOnClickListener(v -> finish());
        findViewById(R.id.iv_report_close).setOnClickListener(v -> finish());
        findViewById(R.id.tv_report_submit).setOnClickListener(v -> {
            int checked = rgReason.getCheckedRadioButtonId();
            if (checked == -1) {
                ToastUtil.showNormal_custom_time(this, getString(R.string.report_choose_reason), 2);
                return;
            }
            Intent data = new Intent();
            data.putExtra("reviewId", reviewId);
            data.putExtra("reason", String.valueOf(((android.widget.RadioButton) findViewById(checked)).getText()));
            setResult(RESULT_OK, data);
            ToastUtil.showNormal_custom_time(this, getString(R.string.report_thanks), 2);
            finish();
        });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }
}
