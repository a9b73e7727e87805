/*
 * Base list adapter that serves beans from a list the caller supplies, where a null list counts as
 * empty. Subclasses only add getView and read rows through getItemAt, while setItems and
 * appendItems swap or extend the data and redraw.
 */
package lorbedex.shoes.base.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import lorbedex.shoes.bean.BaseBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 带数据类型的列表适配
 */
public abstract class BeanListAdapter<T extends BaseBean> extends BaseAdapter {
	protected List<T> items;
	protected Context context;

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	public BeanListAdapter(Context context, List<T> items) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	public T getItemAt(int position) {
		int size = getCount();
		// Positions at or past the end, or any position on a null or empty list, give null instead
		// of an exception.
		return size == 0 ? null : (position >= size ? null : items
				.get(position));
	}
	@Override
	public long getItemId(int position) {
		return position;
	}

	public List<T> getItems() {
		return items;
	}

	/**
	 * 直接给数据集赋值
	 * 
	 * @param items
	 */
	public void setItems(List<? extends BaseBean> items) {
		// Keeps the caller's list itself, not a copy, so later appendItems calls add into that
		// same list.
		this.items = (List<T>) items;
		notifyDataSetChanged();
	}

	/**
	 * 加载更多时,追加数据集
	 * 
	 * @param items
	 */
	public void appendItems(List<? extends BaseBean> items) {
		if (items != null) {
			if (this.items == null) {
				this.items = new ArrayList<T>();
			}
			this.items.addAll((Collection<? extends T>) items);
			notifyDataSetChanged();
		}
	}
}
