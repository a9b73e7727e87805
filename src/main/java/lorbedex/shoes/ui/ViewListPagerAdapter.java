/*
 * Pager adapter whose pages are the given views themselves; each view is added to the pager when
 * shown and removed when dropped.
 */
package lorbedex.shoes.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 以一组View为页面的ViewPager适配器，列表按引用保存
 */
public class ViewListPagerAdapter extends PagerAdapter {

    private List<View> views;

    public ViewListPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as its key object, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // A view can have only one parent, so it must be removed here before the pager can add it
        // again.
        container.removeView((View) object);
    }
}
