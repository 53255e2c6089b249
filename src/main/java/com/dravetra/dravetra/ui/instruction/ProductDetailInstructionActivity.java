/*
 * Shows each line as a plain TextView added to a container in order. RESULT_OK is set at creation,
 * so every way of closing reports OK. The top area and the close icon both finish, and finish
 * plays the bottom sheet animations. lines is static and uses no view state, so it can run on its
 * own.
 */
package com.dravetra.dravetra.ui.instruction;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dravetra.dravetra.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Bottom sheet with a product's care instructions, given as the JSON list in the "instructionStr"
 * extra. Each entry is one line: a text entry as it is, an object entry as its text values joined
 * by ": ". Closing returns an empty Intent, so the product page drops its shade.
 */
public class ProductDetailInstructionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail_instruction);
        findViewById(R.id.instruction_top_view).setOnClickListener(v -> finish());
        findViewById(R.id.iv_instruction_close).setOnClickListener(v -> finish());

        LinearLayout llContent = findViewById(R.id.ll_instruction_content);
        for (String line : lines(getIntent().getStringExtra("instructionStr"))) {
            TextView textView = new TextView(this);
            textView.setText(line);
            // Padding is in pixels, not dp.
            textView.setPadding(0, 8, 0, 8);
            llContent.addView(textView);
        }
        // Set in onCreate rather than on close, so a back press also returns RESULT_OK.
        setResult(RESULT_OK, new android.content.Intent());
    }

    static List<String> lines(String instructionStr) {
        List<String> lines = new ArrayList<>();
        // A null or empty string, text that is not JSON, or JSON that is not an array each give no
        // lines. getAsJsonArray throws IllegalStateException, a RuntimeException, for a non-array.
        if (TextUtils.isEmpty(instructionStr)) {
            return lines;
        }
        JsonArray array;
        try {
            array = JsonParser.parseString(instructionStr).getAsJsonArray();
        } catch (RuntimeException e) {
            return lines;
        }
        // Null entries and nested arrays fall through both branches and add no line.
        for (JsonElement element : array) {
            if (element.isJsonPrimitive()) {
                lines.add(element.getAsString());
            } else if (element.isJsonObject()) {
                List<String> values = new ArrayList<>();
                for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                    // Object values that are themselves objects, arrays or null are skipped. For
                    // example, {"a":"Cotton","b":"80%"} gives "Cotton: 80%", in the object's key
                    // order.
                    if (entry.getValue().isJsonPrimitive()) {
                        values.add(entry.getValue().getAsString());
                    }
                }
                lines.add(TextUtils.join(": ", values));
            }
        }
        return lines;
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so these animations replace the default exit transition.
        overridePendingTransition(R.anim.bottom_activity_in, R.anim.bottom_activity_out);
    }
}
