// Stand-in for Banner 1.x (com.youth.banner) Transformer, under its shrunk name: the page animations.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class b_2 {

    /** Default: pages slide by side by side, as the ViewPager moves them. */
    public static final ViewPager.PageTransformer a = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
        }
    };
}
