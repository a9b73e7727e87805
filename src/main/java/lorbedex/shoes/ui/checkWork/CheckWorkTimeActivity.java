/*
 * Shows a list of recent months as year-month entries, lets the user pick one, and returns the
 * picked month to the caller as the activity result. onCreate binds the views and then calls
 * initListView, which fills the adapter with pageSize months counted back from now; onRefresh
 * replaces them with 24 months. Item taps store the selection in the adapter, and the right title
 * text reads it back in onViewClicked.
 */
package lorbedex.shoes.ui.checkWork;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lorbedex.shoes.R;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.adapter.CheckTimeListAdapter;
import lorbedex.shoes.bean.CheckTimeBaseBean;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.widget.xlistview.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CheckWorkTimeActivity extends BaseActivity implements XListView.XListViewListener {

    @Bind(R.id.img_btn_left)
    ImageButton imgBtnLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_container)
    RelativeLayout rlContainer;
    @Bind(R.id.xlistview)
    XListView xlistview;
    /**
     * pageSize sets both the XListView page size and how many months the initial list holds (10).
     */
    private int pageNo = 1, pageSize = 10;
    private CheckTimeListAdapter checkTimeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_work_time);
        // Binding must come before initListView and the back-button listener, because both use the
        // bound views.
        ButterKnife.bind(this);

        initListView();

        imgBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 从当前月份起往前生成 num 个月份（yyyy-MM）
     */
    private List<CheckTimeBaseBean> getRecentMonths(Date curDate, int num) {
        // Months are counted from the time Calendar.getInstance() returns, going back one month
        // per entry; in January the second entry falls in December of the previous year, because
        // Calendar.add carries into the year field.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        List<CheckTimeBaseBean> result = new ArrayList<CheckTimeBaseBean>();

        System.out.println("倒序前\n");
        for (int i = 0; i < num; i++) {
            String datastr = dateFormat.format(calendar.getTime());
            CheckTimeBaseBean checkTime = new CheckTimeBaseBean();
            // The yyyy-MM pattern gives seven characters for four-digit years, so the substring
            // keeps the whole string.
            checkTime.setMoutnYear(datastr.substring(0, 7));
            result.add(checkTime);
            calendar.add(Calendar.MONTH, -1);
        }
        return result;
    }

    /**
     * 初始化ListView
     */
    private void initListView() {
        xlistview.setHeaderDividersEnabled(false);
        xlistview.setPullRefreshEnable(false);
        xlistview.setPullLoadEnable(false);
        xlistview.setAutoLoadMoreEnable(false);
        xlistview.setAutoRefreshEnable(false);
        xlistview.setPageSize(pageSize);
        xlistview.setXListViewListener(this);

        // The empty view is added to the list's parent because setEmptyView only toggles
        // visibility and needs the view to be in the hierarchy already.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.widget_base_empty, null);
        ((ViewGroup) xlistview.getParent()).addView(emptyView);
        xlistview.setEmptyView(emptyView);

        long currentTimeStamp = System.currentTimeMillis();
        Date curDate = new Date(currentTimeStamp);
        checkTimeAdapter = new CheckTimeListAdapter(CheckWorkTimeActivity.this, getRecentMonths(curDate, pageSize), null);
        xlistview.setAdapter(checkTimeAdapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 包含列表头，故减一
                CheckTimeBaseBean item = checkTimeAdapter.getItemAt(position - 1);
                // The selection lives in the adapter; notifyDataSetChanged makes the rows render
                // again after it changes.
                checkTimeAdapter.setSelectedItem(item);
                checkTimeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resets paging and rebuilds 24 months from now, replacing the list instead of appending
        // to it.
        pageNo = 1;
        long currentTimeStamp = System.currentTimeMillis();
        Date curDate = new Date(currentTimeStamp);
        List<CheckTimeBaseBean> items = getRecentMonths(curDate, 24);
        checkTimeAdapter.setItems(items);
        checkTimeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        pageNo++;
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        CheckTimeBaseBean item = checkTimeAdapter.getSelectedItem();
        if (item == null) {
            showToast("您还没有选择月份");
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("PARAM_BASE_DATA", item);
            // -1 is the value of Activity.RESULT_OK; the caller gets the chosen bean under the key
            // PARAM_BASE_DATA.
            ActivityUtils.finishWithResult(this, -1, bundle);
        }
    }

}
