/*
 * Maps string names to SmartRefreshLayout SpinnerStyle values; a name that is not listed returns
 * null from get.
 */
package com.dravetra.dravetra.core.rnpackage.refresh;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import java.util.HashMap;

public class SpinnerStyleConstants {
    public static final HashMap styleMap = new HashMap<String, SpinnerStyle>() {{
        put("translate", SpinnerStyle.Translate);
        put("fixBehind", SpinnerStyle.FixedBehind);
        put("scale", SpinnerStyle.Scale);
        put("matchLayout", SpinnerStyle.MatchLayout);
        put("fixFront", SpinnerStyle.FixedFront);
    }};
}
