/*
 * Builds the tab list for the product details sheet and extends its heading as sections arrive.
 * The constructor adds a "desc" tab. setSubTitle appends care info and instructions to the heading
 * once each and adds matching "ci" and "pi" tabs. getTabsJson serializes whatever tabs exist at
 * the moment it is called.
 */
package com.dravetra.dravetra.ui.pdp.details;

import android.text.TextUtils;

import com.dravetra.dravetra.language.manage.LanguageChangeManager;
import com.dravetra.dravetra.language.view.FontTextView;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

public class DetailsHelper {

    private TabItem piTabItem;

    private TabItem ciTabItem;

    public static final String PDP_PRODUCT_INSTRUCTIONS = "pdp_product_instructions";
    public static final String PDP_DETAIL_CAREINFO = "pdp_detail_careinfo";

    public String PDP_DETAILS_DESC;

    public String PDP_DETAILS_CI;

    public String PDP_DETAILS_PI;

    /**
     * TabItem keeps identity equality, so the set never merges items. The JSON element order
     * follows HashSet iteration, not insertion order.
     */
    private Set<TabItem> tabItemList = new HashSet<>();

    public DetailsHelper() {
        tabItemList.add(new TabItem("desc", LanguageChangeManager.getInstance().translate("pdp_detail_description").replace("\\n", "\n")));
    }

    public String getTabsJson() {
        return new Gson().toJson(tabItemList);
    }

    /**
     * Gson writes each item as an object with key and value fields.
     */
    class TabItem {
        public String key;

        public TabItem(String key, String value) {
            this.value = value;
            this.key = key;
        }

        public String value;
    }


    /**
     * An empty view gets the entry as its key text. Otherwise a care-info or instructions entry is
     * translated and appended once, so a heading "Description" becomes "Description · Care" and a
     * repeated entry returns early. Other entries are ignored.
     */
    public void setSubTitle(FontTextView tvDescTitle, String subTitleEntry) {
        if (tvDescTitle.getText().toString().isEmpty()) {
            tvDescTitle.setKeyText(subTitleEntry);
        } else if (!TextUtils.isEmpty(subTitleEntry)) {
            String sub = LanguageChangeManager.getInstance().translate(subTitleEntry).replace("\\n", "\n");

            if (PDP_DETAIL_CAREINFO.equals(subTitleEntry)) {
                if (ciTabItem != null) return;
                tvDescTitle.setText(tvDescTitle.getText() + " · " + sub);
                ciTabItem = new TabItem("ci", sub);
                tabItemList.add(ciTabItem);
            } else if (PDP_PRODUCT_INSTRUCTIONS.equals(subTitleEntry)) {
                if (piTabItem != null) return;
                tvDescTitle.setText(tvDescTitle.getText() + " · " + sub);
                piTabItem = new TabItem("pi", sub);
                tabItemList.add(piTabItem);
            }
        }
    }
}
