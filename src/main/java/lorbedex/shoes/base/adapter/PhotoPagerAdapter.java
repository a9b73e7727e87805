/*
 * Pager adapter for full-size image browsing. Each page inflates one layout and shows the image at
 * the matching path in a zoomable PhotoView through ImageLoader. A tap on the image finishes the
 * activity given by setActivity. The page view itself is the key object that instantiateItem
 * returns, which is why isViewFromObject compares by identity and destroyItem removes that same
 * view.
 */
package lorbedex.shoes.base.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lorbedex.shoes.R;
import lorbedex.shoes.utils.ImageLoader;
import lorbedex.shoes.utils.LogUtils;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 备注:大图浏览Adapter
 */
public class PhotoPagerAdapter extends PagerAdapter {

    private Context context;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createItemView(container, position);
    }

    private List<String> paths;
    private Activity activity;
    private LayoutInflater inflater; // inflate布局

    /**
     * paths must not be null, since getCount and createItemView use it directly.
     */
    public PhotoPagerAdapter(Context c, List<String> paths) {
        inflater = ( LayoutInflater ) c.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        this.paths = paths;
        this.context = c;
    }

    public void setActivity( Activity activity ) {
        this.activity = activity;
    }

    public View createItemView( final ViewGroup container, final int position ) {// 用于加载相应position中的图片
        final View view = inflater.inflate( R.layout.adapter_image_simple_browse_item, container,false );
        PhotoView photoView = ( PhotoView ) view.findViewById( R.id.photo_view );
        photoView
                .setOnViewTapListener( new PhotoViewAttacher.OnViewTapListener() {
                    @Override
                    public void onViewTap( View arg0, float arg1, float arg2 ) {//点击关闭
                        LogUtils.log( "onViewTap()" );
                        // Before setActivity is called, a tap only logs.
                        if ( activity != null ) {
                            activity.finish();
                        }
                    }
                } );
        ImageLoader.getInstance( context ).displayImage( paths.get( position ), photoView, ImageLoader.DEFAULT_OPTIONS );
        // -1 is MATCH_PARENT, so the page fills the pager in both width and height.
        container.addView(view,-1,-1);
        return view;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);//注意：是ViewGroup删除View，而不是ViewPager
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
