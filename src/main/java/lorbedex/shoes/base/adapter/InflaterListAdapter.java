/*
 * Thin GenericListAdapter subclass that only exposes the inherited LayoutInflater through
 * getInflater, for rows inflated from layouts.
 */
package lorbedex.shoes.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * 对于一般的ListView列表,使用inflater加载布局的需要填充此类
 */
public abstract class InflaterListAdapter<T> extends GenericListAdapter<T> {

    public InflaterListAdapter( Context context ) {
        super( context );
    }

    /** @return Inflater for subclasses */
    public LayoutInflater getInflater() {
        return inflater;
    }
}
