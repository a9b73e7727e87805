/*
 * A full-width dialog at the bottom of the screen for choosing one or more shoe sizes from a fixed
 * list. onCreate sets the layout, binds the views, sizes the window and fills the adapter with
 * twelve entries, 34 to 45; tapping a row flips its selection flag. Confirm joins the names of the
 * selected entries, each followed by a comma, and passes them to the listener; with nothing
 * selected it shows a toast instead. Cancel only dismisses.
 */
package lorbedex.shoes.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lorbedex.shoes.R;
import lorbedex.shoes.base.adapter.ShoeSizeSelectAdapter;
import lorbedex.shoes.bean.SelectItemValue;
import lorbedex.shoes.utils.ScreenUtils;
import lorbedex.shoes.utils.StringUtils;
import lorbedex.shoes.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class PickShoeSizeDialog extends Dialog {

    @Bind(R.id.txt_cancel)
    TextView txtCancel;
    @Bind(R.id.txt_sure)
    TextView txtSure;
    @Bind(R.id.size_list)
    MyListView sizeList;
    @Bind(R.id.lin_container)
    LinearLayout linContainer;
    @Bind(R.id.layout_all)
    LinearLayout layoutAll;
    private String title;
    private Context context;
    private ShoeSizeSelectAdapter shoeSizeAdapter;
    private OnSizeSelectListener listener;

    public PickShoeSizeDialog(Context context, String title, OnSizeSelectListener listener) {
        super(context, R.style.base_keyboard);
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_dialog_pick_shoe_size);
        // Binding has to follow setContentView so the ids resolve.
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        adjustWindowLayout();

        // The order of this list is the display order and also the order of names in the confirm
        // result.
        List<SelectItemValue> list = new ArrayList<>();

        SelectItemValue value = new SelectItemValue();
        value.setName("34码");
        list.add(value);

        SelectItemValue value1 = new SelectItemValue();
        value1.setName("35码");
        list.add(value1);

        SelectItemValue value2 = new SelectItemValue();
        value2.setName("36码");
        list.add(value2);

        SelectItemValue value3 = new SelectItemValue();
        value3.setName("37码");
        list.add(value3);

        SelectItemValue value4 = new SelectItemValue();
        value4.setName("38码");
        list.add(value4);

        SelectItemValue value5 = new SelectItemValue();
        value5.setName("39码");
        list.add(value5);

        SelectItemValue value6 = new SelectItemValue();
        value6.setName("40码");
        list.add(value6);

        SelectItemValue value7 = new SelectItemValue();
        value7.setName("41码");
        list.add(value7);


        SelectItemValue value8 = new SelectItemValue();
        value8.setName("42码");
        list.add(value8);

        SelectItemValue value9 = new SelectItemValue();
        value9.setName("43码");
        list.add(value9);

        SelectItemValue value10 = new SelectItemValue();
        value10.setName("44码");
        list.add(value10);

        SelectItemValue value11 = new SelectItemValue();
        value11.setName("45码");
        list.add(value11);

        shoeSizeAdapter = new ShoeSizeSelectAdapter(context, list);
        sizeList.setAdapter(shoeSizeAdapter);
        sizeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The flag is flipped on the item itself and notifyDataSetChanged redraws the
                // rows. Several sizes can be selected at once, and a second tap deselects.
                SelectItemValue value = shoeSizeAdapter.getItemAt(position);
                value.setSelect(!value.isSelect());
                shoeSizeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sets the root layout to the full screen width and anchors the window to the bottom. The
     * params are FrameLayout.LayoutParams, so layoutAll's parent must be a FrameLayout.
     */
    protected void adjustWindowLayout() {
        int width = ScreenUtils
                .getScreenWidth(getContext());
        FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);

        layoutAll.setLayoutParams(linearParams);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @OnClick({R.id.txt_cancel, R.id.txt_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel:
                dismiss();
                break;
            case R.id.txt_sure:
                // Example: selecting 38码 and then 35码 gives "35码,38码,", which follows list order
                // rather than tap order and keeps the trailing comma. With nothing selected the
                // string stays empty and the toast is shown.
                String name = "";
                for(SelectItemValue value : shoeSizeAdapter.getItems()) {
                    if(value.isSelect()) {
                        name += value.getName()+",";
                    }
                }
                if(StringUtils.isEmpty(name)) {
                    Toast.makeText(context, "请选择尺码", Toast.LENGTH_LONG).show();
                } else {
                    // The dialog closes only after a successful choice. listener must be non-null
                    // here.
                    listener.onSizeSelected(name);
                    dismiss();
                }
                break;
        }
    }

    public interface OnSizeSelectListener {
        void onSizeSelected(String name);
    }
}
