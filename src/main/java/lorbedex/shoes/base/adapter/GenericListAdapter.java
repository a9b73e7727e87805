/*
 * List adapter base that keeps its own ArrayList of items, created empty in the constructor, plus
 * a LayoutInflater built from the same context. setItems replaces the contents and redraws, and
 * subclasses supply getView.
 */
package lorbedex.shoes.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 实现了BaseAdapter的getCount,getItem和getItemId方法,简化一般列表的处理
 */
public abstract class GenericListAdapter<T> extends BaseAdapter {

    protected final LayoutInflater inflater;
    /** 上下文对象 */
    protected final Context context;

    /** 数据集 */
    private final List<T> items;

    public GenericListAdapter( Context context ) {
        super();
        inflater = LayoutInflater.from( context );
        this.context = context;
        items = new ArrayList<T>();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem( int position ) {
        // Unlike BeanListAdapter.getItemAt, an out-of-range position throws here.
        return items.get( position );
    }

    @Override
    public long getItemId( int position ) {
        return position;
    }

    /**
     * 设置列表项,相当于清空后添加
     * @param items 列表项目
     */
    public void setItems( List<T> items ) {
        // Copies the given elements into the internal list, so later changes to the caller's list
        // don't reach the adapter. Null just clears it.
        this.items.clear();
        if( items != null ){
            this.items.addAll( items );
        }
        notifyDataSetChanged();
    }
}
