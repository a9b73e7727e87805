/*
 * Shows a bottom-anchored, full-width dialog that lists DictionaryBean entries and reports the
 * tapped one. The constructor only stores the title, preselected value, list and listener.
 * onCreate inflates the layout, binds the views, sizes the panel through setupLayout, and hands
 * the list and selectedValue to IncomeListAdapter. A row tap passes the adapter's item at that
 * position to the listener and then dismisses; the close icon only dismisses.
 */
package lorbedex.shoes.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lorbedex.shoes.R;
import lorbedex.shoes.base.adapter.IncomeListAdapter;
import lorbedex.shoes.bean.DictionaryBean;
import lorbedex.shoes.utils.ScreenUtils;

import java.util.List;

public class PickIncomeDialog extends Dialog {

    private Context context;
    private String selectedValue;
    private OnIncomeSelectedListener listener;
    private List<DictionaryBean> incomes;
    private String title;
    @Bind(R.id.lin_container)
    LinearLayout linContainer;
    @Bind(R.id.layout_all)
    RelativeLayout layoutAll;
    @Bind(R.id.image_close)
    ImageView imageClose;
    @Bind(R.id.m_listView)
    ListView mListView;
    @Bind(R.id.title_text)
    TextView titleText;

    public interface OnIncomeSelectedListener {
        void onIncomeSelected(DictionaryBean income);
    }

    private IncomeListAdapter adapter;

    public PickIncomeDialog(Context context, String title, String selectedValue, List<DictionaryBean> incomes,
                            OnIncomeSelectedListener listener) {
        // R.style.base_keyboard is the same window theme used by the other picker dialogs here.
        super(context, R.style.base_keyboard);
        this.context = context;
        this.selectedValue = selectedValue;
        this.listener = listener;
        this.incomes = incomes;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_dialog_pick_income);
        // Binding must follow setContentView because the binder looks up views in the inflated
        // content; setupLayout and the adapter code below use those fields.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setupLayout();

        adapter = new IncomeListAdapter(context, incomes, selectedValue);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position i is resolved through the adapter, so the listener gets the bean
                // shown at that row, and it is called before dismiss().
                DictionaryBean income = adapter.getItemAt(i);
                listener.onIncomeSelected(income);
                dismiss();
            }
        });
    }

    protected void setupLayout() {
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        // Width is the full screen width from ScreenUtils and height wraps the content, so the
        // panel spans edge to edge at its natural height.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutAll.setLayoutParams(lp);
        // Bottom gravity pins the dialog window to the lower edge of the screen.
        this.getWindow().setGravity(Gravity.BOTTOM);

        titleText.setText(title);
    }


    /**
     * Reached through the binder's debounced listener on the close icon.
     */
    @OnClick({R.id.image_close})
    public void onViewClicked(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.image_close:
                dismiss();
                break;
            default:
                break;
        }

    }

}
