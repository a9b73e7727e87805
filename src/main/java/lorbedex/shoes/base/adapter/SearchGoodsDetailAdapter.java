/*
 * Fills cells for goods attributes in one of two modes. In promotion mode the first cell shows a
 * background drawable with no text, and later cells show the bean's size in colors parsed from the
 * bean. Otherwise each cell shows a stock label or count, using the same parsed colors. A divider
 * line appears only for positions below lineLimit, which setLineLimit can change after
 * construction.
 */
package lorbedex.shoes.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.bean.SearchGoodsDetailAttrBean;

import java.util.List;

public class SearchGoodsDetailAdapter extends BeanListAdapter<SearchGoodsDetailAttrBean> {

    private int columns;
    int lineLimit;

    /**
     * Chosen once by the five-argument constructor; the four-argument constructor leaves it false.
     */
    private boolean promotionMode = false;

    public SearchGoodsDetailAdapter(Context context, List<SearchGoodsDetailAttrBean> list,
                                    int columns, int lineLimit) {
        super(context, list);
        this.columns = columns;
        this.lineLimit = lineLimit;
    }

    public SearchGoodsDetailAdapter(Context context, List<SearchGoodsDetailAttrBean> list,
                                    int columns, int lineLimit, boolean promotionMode) {
        super(context, list);
        this.columns = columns;
        this.lineLimit = lineLimit;
        this.promotionMode = promotionMode;
    }

    /**
     * Takes effect the next time rows are drawn; this method does not ask the list to refresh.
     */
    public void setLineLimit(int lineLimit) {
        this.lineLimit = lineLimit;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SearchGoodsDetailAttrBean bean = getItemAt(position);

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_textview_img, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (promotionMode) {
            // In promotion mode row 0 is a header cell: its background drawable replaces any color
            // left from a recycled row, and its text is cleared.
            if (position == 0) {
                viewHolder.mTvName.setBackgroundResource(R.drawable.icon_cxjp_bg);
                viewHolder.mTvName.setText("");
            } else {
                viewHolder.mTvName.setText(bean.getSize());
                // Color.parseColor throws on a null or unrecognised string; the exception is
                // printed and the cell keeps the colors it had before.
                try {
                    viewHolder.mTvName.setBackgroundColor(Color.parseColor(bean.getBg()));
                    viewHolder.mTvName.setTextColor(Color.parseColor(bean.getTextColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // for shop 8010 only show whether stock exists, otherwise the count
            if ("8010".equals(bean.getShopNo())) {
                // A positive count shows the first label; zero or a negative count shows the
                // second.
                if (bean.getCount() > 0) {
                    viewHolder.mTvName.setText("有");
                } else {
                    viewHolder.mTvName.setText("无");
                }
            } else {
                // Concatenating with an empty string turns the int into text; passing the int
                // straight to setText would make TextView treat it as a resource id.
                viewHolder.mTvName.setText("" + bean.getCount());
            }
            try {
                viewHolder.mTvName.setBackgroundColor(Color.parseColor(bean.getBg()));
                viewHolder.mTvName.setTextColor(Color.parseColor(bean.getTextColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // With lineLimit 4, positions 0 to 3 show the divider and position 4 onward hides it.
        if (position < lineLimit) {
            viewHolder.mViewLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mViewLine.setVisibility(View.GONE);
        }
        // True for every cell except promotion row 0, so the cleared header cell never gets a text
        // color from its bean.
        if (!promotionMode || position != 0) {
            try {
                viewHolder.mTvName.setTextColor(Color.parseColor(bean.getTextColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.m_tv_name)
        TextView mTvName;
        @Bind(R.id.m_ll_content)
        LinearLayout mLlContent;
        @Bind(R.id.m_view_line)
        View mViewLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
