/*
 * Lists product attributes, each with a header and a grid of its possible values, several of which
 * can be picked. On every bind, getView builds a fresh KeyValue list and GoodsCooseGirdAdapter for
 * the attribute, marking the values found in selectedValues. A grid tap toggles a value both in
 * that map and on its KeyValue, then redraws the grid. A header tap hides or shows the grid and
 * records this in collapsedKeys. Both kinds of state live in the adapter rather than in the rows,
 * so they survive view reuse.
 */
package lorbedex.shoes.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.bean.GoodsAttr;
import lorbedex.shoes.bean.KeyValue;
import lorbedex.shoes.widget.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoodsChooseAdapter extends BeanListAdapter<GoodsAttr> {
    /**
     * Maps an attribute key to the set of its chosen value names. getSelectedValues hands out this
     * same map, so callers see and can change the live selection.
     */
    private Map<String, Set<String>> selectedValues = new HashMap<>();//选中的值
    /**
     * Keys of attributes whose value grid has been hidden by a header tap.
     */
    private Set<String> collapsedKeys = new HashSet<>();

    private Context context2;
    private int gridColumns;
    private boolean expanded = true;

    public GoodsChooseAdapter(Context context, int gridColumns) {
        super(context, null);
        this.context2 = context;
        this.gridColumns = gridColumns;
    }

    public Map<String, Set<String>> getSelectedValues() {
        return selectedValues;
    }

    /**
     * Replaces the map by reference, so later taps change the map that was passed in.
     */
    public void setSelectedValues(Map<String, Set<String>> selectedValues) {
        this.selectedValues = selectedValues;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final GoodsAttr attr = getItemAt(position);

        final ViewHolder holder;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = View.inflate(context, R.layout.adapter_screen, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        List<KeyValue> items = new ArrayList<>();//各组数据 全部集合
        String[] listKey = attr.getAttrValue();
        for (int i = 0; i < listKey.length; i++) {

            KeyValue temp = new KeyValue();
            // Example: key "color" with values red and blue, and selectedValues {color=[red]},
            // gives red selected and blue unselected.
            if (selectedValues.containsKey(attr.getAttrKey())) {
                if (selectedValues.get(attr.getAttrKey()).contains(listKey[i])) {
                    temp.setSelect(true);
                }
            }
            temp.setSx_name(attr.getAttrKey());
            temp.setName(listKey[i]);
            items.add(temp);
        }

        // A new grid adapter is created on every bind, so the selection shown in the grid is
        // rebuilt from selectedValues rather than kept between binds.
        final GoodsCooseGirdAdapter gridAdapter = new GoodsCooseGirdAdapter(context, items);


        holder.mGridview.setAdapter(gridAdapter);
        holder.mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeyValue temp = gridAdapter.getItemAt(position);
                // An unselected value is added to the key's set, and the set is created on first
                // use. A selected value is removed from the existing set.
                if (!temp.isSelect()) {
                    if (selectedValues.containsKey(attr.getAttrKey())) {
                        selectedValues.get(attr.getAttrKey()).add(temp.getName());
                    } else {
                        Set<String> value = new HashSet<>();
                        value.add(temp.getName());
                        selectedValues.put(attr.getAttrKey(), value);
                    }
                } else {
                    selectedValues.get(attr.getAttrKey()).remove(temp.getName());
                }
                // The KeyValue flag is flipped after the map is updated. notifyDataSetChanged then
                // redraws only this grid with the new styling; the outer list is not refreshed.
                temp.setSelect(!temp.isSelect());
                gridAdapter.notifyDataSetChanged();
            }
        });
        holder.mTvName.setText(attr.getAttrKey());

        // A header tap switches the grid between shown and hidden. The state is kept per
        // attribute key and applied again on every bind.
        holder.mGridview.setVisibility(collapsedKeys.contains(attr.getAttrKey()) ? View.GONE : View.VISIBLE);
        holder.mLlSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The grid's current visibility decides which way to switch. The key set is
                // updated together with it, so a later rebind restores the same state.
                if (holder.mGridview.getVisibility() == View.GONE) {
                    collapsedKeys.remove(attr.getAttrKey());
                    holder.mGridview.setVisibility(View.VISIBLE);
                } else {
                    collapsedKeys.add(attr.getAttrKey());
                    holder.mGridview.setVisibility(View.GONE);
                }
            }
        });
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.status_gridView)
        MyGridView mGridview;
        @Bind(R.id.m_tv_name)
        TextView mTvName;
        @Bind(R.id.m_img_select)
        ImageView mImgSelect;
        @Bind(R.id.m_ll_select)
        LinearLayout mLlSelect;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
