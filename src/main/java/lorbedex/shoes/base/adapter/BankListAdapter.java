/*
 * Row adapter for branch search results: each row shows the item's bankname in txt_bank_name of
 * adapter_bank_item.
 */
package lorbedex.shoes.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lorbedex.shoes.R;
import lorbedex.shoes.bean.BankInfoBean;

import java.util.List;

/**
 * 支行搜索结果列表，每行显示支行名称
 */
public class BankListAdapter extends BeanListAdapter<BankInfoBean> {

    public BankListAdapter(Context context, List<BankInfoBean> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled convertView is reused, so inflation happens only for new rows; the text
            // is set on every call.
            convertView = View.inflate(context, R.layout.adapter_bank_item, null);
        }
        TextView txtBankName = (TextView) convertView.findViewById(R.id.txt_bank_name);
        txtBankName.setText(getItemAt(position).getBankname());
        return convertView;
    }
}
