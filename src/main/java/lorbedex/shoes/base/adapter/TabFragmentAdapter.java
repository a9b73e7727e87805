package lorbedex.shoes.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 备注:Tab-Fragment
 */
public class TabFragmentAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private PageChangeListener pageListener;
    private int currentPosition = 0;

    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    private String[] titles;

    /**
     * titles must hold at least one entry, or getPageTitle divides by zero in the modulo.
     */
    public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles){
        this.fragments = fragments;
        fragmentManager = fm;
        this.titles = titles;
    }
    @Override
    public int getCount() {
        return fragments.size();
    }
    @Override
    public boolean isViewFromObject( View view, Object arg1 ) {
        // Each page is keyed by its fragment's root view, the same object instantiateItem returns.
        return view == arg1;
    }
    @Override
    public void destroyItem( ViewGroup container, int position, Object object ) {
        // Only the view is detached. The fragment stays added to the manager, so instantiateItem
        // can reattach it.
        container.removeView( fragments.get( position ).getView() );
    }
    @Override
    public Object instantiateItem( ViewGroup container, int position ) {
        Fragment localFragment = this.fragments.get( position );
        // The fragment is added without a container. Pending transactions run at once so its view
        // exists before getView() is read below.
        if ( !localFragment.isAdded() ) {// 如果未被添加，则添加该Fragment
            FragmentTransaction localFragmentTransaction = fragmentManager.beginTransaction();
            localFragmentTransaction.add( localFragment, localFragment.getClass().getSimpleName() );
            localFragmentTransaction.commit();
            fragmentManager.executePendingTransactions();// 立即执行该操作
        }
        // A view can have only one parent. Adding one that is still attached throws, so it is
        // added only when detached.
        if ( localFragment.getView().getParent() == null ) {// 添加显示Fragment
            container.addView( localFragment.getView() );// 为viewpager增加布局
        }
        return localFragment.getView();// 返回当前需要显示的Fragment
    }
    @Override
    public void onPageScrolled( int position, float arg1, int arg2 ) {
        if(pageListener!=null){
            pageListener.onPageScrolled(position,arg1,arg2);
        }
    }
    /**
     * currentPosition starts at 0, so the first selection pauses the fragment at index 0.
     */
    @Override
    public void onPageSelected( int position ) { // position 为当前页面的标识
        fragments.get( currentPosition ).onPause();// 停止上一个
        // A fragment not yet added is not resumed. instantiateItem adds it when the page is first
        // built.
        if ( fragments.get( position ).isAdded() ) {// Fragment是否已经被添加，如果已经被添加，则执行onResume()
            fragments.get( position ).onResume();
        }
        currentPosition = position;// 为当前position重新赋值
        if(pageListener!=null){
            pageListener.onPageSelected(position);
        }
    }
    @Override
    public void onPageScrollStateChanged( int position ) {
        if(pageListener!=null){
            pageListener.onPageScrollStateChanged(position);
        }
    }

    @Override
    public CharSequence getPageTitle( int position ) {
        // The modulo repeats titles when there are fewer than pages. For example, with 3 titles,
        // position 4 shows titles[1].
        return titles[position % titles.length];
    }

    /**
     * This class is for listening the ViewPager's state
     */
    public static class PageChangeListener{
        public void onPageScrolled( int page, float offset, int offsetPixels ) {
        }

        /**
         * This method will be invoked when a new page becomes selected. Animation is not necessarily complete.
         *
         * @param position Position index of the new selected page.
         */
        public void onPageSelected( int position ) {
        }

        /**
         * Called when the scroll state changes. Useful for discovering when the user begins dragging, when the pager is automatically settling to the current page, or when it is fully
         * stopped/idle.
         *
         * @param state The new scroll state.
         */
        public void onPageScrollStateChanged( int state ) {
        }
    }
}
