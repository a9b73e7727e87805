// Stand-in for Banner 1.x (com.youth.banner) OnBannerListener, under its shrunk name: told which page was tapped.
package com.youth.banner.a;

public interface b {

    void a(int position);
}
