// Stand-in for the youth Banner 1.4.x library (com.youth.banner, not served here): told which image (0 for
// the first) was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
