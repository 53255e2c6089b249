// Stand-in for SmartRefreshLayout 1.x API (com.scwang.smartrefresh.layout, not served here): the ways
// a header can move with the pull. This SmartRefreshLayout moves every header as Translate.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate,
    Scale,
    FixedBehind,
    FixedFront,
    MatchLayout
}
