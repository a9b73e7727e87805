/*
 * Pager adapter that serves fragments from a fixed list the caller supplies, by position, and
 * leaves creating and reusing pages to FragmentPagerAdapter.
 */
package lorbedex.shoes.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 备注:Tab-Fragment
 */
public class FragmentListPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private List<T> fragments;

    public FragmentListPagerAdapter( FragmentManager fm, List<T> fragments ) {
        super( fm );
        this.fragments = fragments;
    }
    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager asks for no fragment.
        return fragments == null ? 0 : fragments.size();
    }
    @Override
    public Fragment getItem( int position ) {
        return fragments.get( position );
    }
}
