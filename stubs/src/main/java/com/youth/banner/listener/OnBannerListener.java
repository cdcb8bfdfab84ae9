// Stand-in for Banner 1.x's OnBannerListener (com.youth.banner.listener, youth5201314), which is not
// served here: told which page was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
