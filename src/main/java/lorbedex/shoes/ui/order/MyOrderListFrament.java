/*
 * Shows a paged list of the current user's orders for one tab, and reloads it on pull refresh,
 * load more and filter changes. onCreateView reads the tab value from the arguments, maps it to an
 * order source code, sets up the XListView and its adapter, then sends the first request.
 * setFilter, onRefresh and onLoadMore change the shared pageNo and filter fields and then call
 * loadOrders. loadOrders builds an OrderListRequest from the current user and those fields. Its
 * callback either hands the result to the list view, or rolls back a failed later page and shows
 * an error, logging out on one session error code. Tapping a row opens OrderDetailActivity with
 * that Order.
 */
package lorbedex.shoes.ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseFragment;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.base.adapter.MyOrderListAdapter;
import lorbedex.shoes.bean.Order;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.OrderListRequest;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.widget.xlistview.XListView;

import java.util.List;

public class MyOrderListFrament extends BaseFragment implements XListView.XListViewListener {
    @Bind(R.id.order_list_view)
    XListView listView;
    private MyOrderListAdapter adapter;
    /**
     * Tab value from the arguments; it is given to the adapter and picks orderSource in
     * onCreateView.
     */
    private int status;
    private View emptyView;
    /**
     * The list view gets this same page size, and each request sends it.
     */
    private int pageSize = 10;
    /**
     * One-based page to request next; onLoadMore raises it, setFilter and onRefresh reset it to 1,
     * and a failed later page lowers it again.
     */
    private int pageNo = 1;
    /**
     * Sent to the server as they are and null until assigned; setFilter and onRefresh set the
     * first four, while only the tab switch sets orderSource.
     */
    private String orderStatus, isBonus, startDate, endDate, orderSource;

    @Override
    protected void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle b = getArguments();
        View rootView = inflater.inflate(R.layout.fragment_order_list, null);
        ButterKnife.bind(this, rootView);

        // The fragment needs arguments carrying "status". If the key is missing, getInt gives 0,
        // no switch case matches, and orderSource stays null.
        status = b.getInt("status");
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.widget_loading_failed, null);
        listView.setEmptyView(emptyView);
        adapter = new MyOrderListAdapter(getActivity(), null, status);
        adapter.setActivity(getActivity());
        listView.setAdapter(adapter);
        listView.setHeaderDividersEnabled(false);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setAutoLoadMoreEnable(true);
        listView.setAutoRefreshEnable(false);
        listView.setPageSize(pageSize);
        listView.setXListViewListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts one from the clicked position before reading the adapter, so list
                // position 1 reads adapter item 0.
                Order order = adapter.getItemAt(position - 1);
                Bundle bundle = new Bundle();
                // The whole Order goes into the bundle as a Serializable under the key "orderId",
                // and the detail screen must read it with that key.
                bundle.putSerializable("orderId", order);
                ActivityUtils.startActivity(getActivity(), OrderDetailActivity.class, bundle, false);
            }
        });

        // Only tab values 100 to 103 set orderSource. 100 sends an empty code, so no source is
        // applied. Any other value leaves orderSource null.
        switch (status) {
            case 100:
                orderSource = "";
                break;
            case 101:
                orderSource = "DG";
                break;
            case 102:
                orderSource = "WX";
                break;
            case 103:
                orderSource = "LS";
                break;
        }

        // Runs after the switch because the request sends orderSource.
        loadOrders();

        return rootView;
    }

    /**
     * The filter sets the order status, bonus flag and dates; the tab's own orderSource is kept. A
     * new filter always starts again from page 1.
     */
    public void setFilter(String orderStatus, String isBonus, String startDate, String endDate) {
        this.orderStatus = orderStatus;
        this.isBonus = isBonus;
        this.startDate = startDate;
        this.endDate = endDate;
        pageNo = 1;
        loadOrders();
    }

    @Override
    public void onDestroyView() {
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    private void loadOrders() {
        User user = MApplication.getInstance().getCurrentUser();
        // With no current user nothing is requested and the list keeps its current state.
        if (user != null) {
            // Page number at send time, kept so the failure handler can tell whether pageNo has
            // moved on since.
            final int requestPage = pageNo;
            // Page size and number are sent as decimal strings, so 10 and 1 become "10" and "1".
            OrderListRequest request = new OrderListRequest(getActivity(), user.getShopNo(), user.getSalesNo(), orderStatus, orderSource, isBonus, startDate, endDate, pageSize + "", pageNo + "");
            request.setCallback(true, new HttpCallback<List<Order>>() {
                @Override
                public void onSuccess(List<Order> datas) {
                    // the view may already be unbound when the response arrives
                    if (listView != null) {
                        listView.setPageData(adapter, datas, pageNo);
                    }
                }

                @Override
                public void onFailure(String errorNo, String strMsg) {
                    // Rolls back only a failed later page that is still current. If onLoadMore
                    // moved pageNo from 2 to 3 and that request fails, pageNo returns to 2. If
                    // setFilter or onRefresh has reset it to 1 meanwhile, it stays 1. A failure on
                    // page 1 changes nothing.
                    if (requestPage > 1 && pageNo == requestPage) {
                        pageNo = requestPage - 1;
                    }
                    // If the view is already gone, no toast or logout happens either.
                    if (listView != null) {
                        listView.stopRefresh();
                        // Error code E000034 ends the session: the user is logged out, all
                        // activities are finished and the login screen opens. Any other code shows
                        // the server's message.
                        if (errorNo.equals("E000034")) {
                            showToast("账号已在别处被登录或超时");
                            MApplication.getInstance().logout();
                            AppManager.getInstance().finishAllActivities();
                            ActivityUtils.startActivity(getActivity(), LoginActivity.class, null, true);
                        } else {
                            showToast(strMsg);
                        }
                    }
                }
            });
            request.execute();
        }
    }

    @Override
    public void onRefresh() {
        // A pull refresh drops every filter set through setFilter and returns to page 1. The tab's
        // orderSource stays as it is.
        pageNo = 1;
        orderStatus = "";
        isBonus = "";
        startDate = "";
        endDate = "";
        loadOrders();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, and onFailure lowers it again if this page fails.
        ++pageNo;
        loadOrders();
    }
}
