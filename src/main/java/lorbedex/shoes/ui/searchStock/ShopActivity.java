/*
 * Shows the shops linked to the current user's shop as a paged list, and lets the user unlink a
 * shop or flip its priority flag. initViews wires the action bar and the list, then loadShops
 * fetches a page through ShopListTask using pageNo and pageSize. ShopAdapter receives the handler,
 * and row actions come back as messages that open a shared confirmation dialog; confirming sends
 * ShopOptionTask or ShopAttentionTask. A successful priority change, or a MessageEvent of type
 * MESSAGE_GUANLIAN_SHOP delivered through EventBus, resets pageNo to 1 and reloads, while a
 * successful unlink only removes the row locally.
 */
package lorbedex.shoes.ui.searchStock;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import lorbedex.shoes.R;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.base.adapter.ShopAdapter;
import lorbedex.shoes.bean.AttentionResultBean;
import lorbedex.shoes.bean.ShopListItemBean;
import lorbedex.shoes.bean.User;
import lorbedex.shoes.event.MessageEvent;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.ShopAttentionTask;
import lorbedex.shoes.http.request.ShopListTask;
import lorbedex.shoes.http.request.ShopOptionTask;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.widget.DataLoadingLayout;
import lorbedex.shoes.widget.actionbar.CommonActionBar;
import lorbedex.shoes.widget.dialog.CustomAlertDialog;
import lorbedex.shoes.widget.xlistview.XListView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ShopActivity extends BaseActivity {


    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;
    @Bind(R.id.m_data_layout)
    DataLoadingLayout mDataLayout;
    @Bind(R.id.xlistview)
    XListView mXListView;


    @Bind(R.id.detach_batch)
    LinearLayout detach_batch;

    private ShopAdapter shopAdapter;
    /**
     * One-based page index sent with each list request; it is reset to 1 for a full reload and
     * advanced by onLoadMore.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; between the two, onEventMainThread receives posted
        // MessageEvents.
        EventBus.getDefault().register(this);
        initViews();
    }


    /**
     * Row actions reach this activity through this handler, which is given to ShopAdapter. what 1
     * opens the unlink dialog and what 2 opens the priority dialog. obj must be the row's
     * ShopListItemBean, or the cast throws ClassCastException. The no-argument Handler uses the
     * looper of the thread that constructs the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ShopListItemBean unbind = (ShopListItemBean) msg.obj;
                    showUnbindDialog(unbind);
                    break;
                case 2:
                    ShopListItemBean priority = (ShopListItemBean) msg.obj;
                    showPriorityDialog(priority);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * One dialog is shared by both confirmations; each show method sets the title, message and
     * both buttons again, so the listeners from the previous use are replaced.
     */
    private CustomAlertDialog confirmDialog;

    /**
     * Only the positive button goes on to toggleAttention; with both cancel options off, back and
     * outside touches cannot close the dialog.
     */
    private  void showPriorityDialog(final  ShopListItemBean priority){
        if (confirmDialog == null) {
            confirmDialog = new CustomAlertDialog(this);
        }
        confirmDialog.setTitle("提示");
        confirmDialog.setMessage("确认更改优先状态？");
        confirmDialog.setNegativeButton(R.string.cancel, R.color.color_333333, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setPositiveButton(R.string.msg_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                toggleAttention(priority);
            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
    }


    private void showUnbindDialog(final ShopListItemBean unbind) {
        if (confirmDialog == null) {
            confirmDialog = new CustomAlertDialog(this);
        }
        confirmDialog.setTitle("提示");
        confirmDialog.setMessage("确认解除店铺？");
        confirmDialog.setNegativeButton(R.string.cancel, R.color.color_333333, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setPositiveButton(R.string.msg_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                unbindShop(unbind);
            }
        });
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
    }

    /**
     * Sends the opposite of the row's isAttention value for the pair of the current user's shop
     * and the row's shop; for example, a row holding "1" is sent as "0".
     */
    private void toggleAttention(ShopListItemBean listItemBean) {
        User user = MApplication.getInstance().getCurrentUser();
        JSONObject params = new JSONObject();
        params.put("shopNo", user.getShopNo());
        params.put("saveShopNo", listItemBean.getShopNo());
        if (listItemBean.getIsAttention().equals("1")){
            params.put("isAttention", "0");
        }else if (listItemBean.getIsAttention().equals("0")){
            params.put("isAttention", "1");
        }
        ShopAttentionTask attentionTask = new ShopAttentionTask(this, params);
        attentionTask.setCallback(true, new HttpCallback<AttentionResultBean>() {
            @Override
            public void onSuccess(AttentionResultBean result) {
                showToast("更改成功");
                // Reloads from the first page so the list reflects the server's updated flags.
                pageNo = 1;
                loadShops();
            }

            @Override
            public void onFailure(String code, String msg) {
                // E000034 logs the user out, closes every activity tracked by AppManager and opens
                // LoginActivity; any other code just shows the server's message. The same handling
                // repeats in the callbacks below.
                if (code.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(ShopActivity.this, LoginActivity.class, null, true);
                }else {
                    showToast(msg);
                }
            }
        });
        attentionTask.execute();
    }

    /**
     * Asks the server to unlink one shop. The body carries the user's shopNo, status "1" and a
     * one-element relationShopList holding the row's shopNo.
     */
    private void unbindShop(final ShopListItemBean unbind) {
        User user = MApplication.getInstance().getCurrentUser();
        JSONObject params = new JSONObject();
        params.put("shopNo", user.getShopNo());
        params.put("status", "1");
        JSONArray shops = new JSONArray();
        JSONObject shop = new JSONObject();
        shop.put("relationShopNo", unbind.getShopNo());
        shops.add(shop);
        params.put("relationShopList", shops);
        ShopOptionTask optionTask = new ShopOptionTask(this, params);
        optionTask.setCallback(true, new HttpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Removes the bean the row passed in, so the list updates without another request;
                // pageNo is left unchanged.
                shopAdapter.getItems().remove(unbind);
                shopAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String code, String msg) {
                if (code.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(ShopActivity.this, LoginActivity.class, null, true);
                }else {
                    showToast(msg);
                }
            }
        });
        optionTask.execute();
    }

    private void initViews() {
        mActionBar.setActionBarTitle("关联店铺");
        mActionBar.setLeftImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBar.setRightImgBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShopActivity.this, MainActivity.class);
                // With CLEAR_TOP, an existing MainActivity in the task comes forward and the
                // activities above it are closed; finish then also ends this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        detach_batch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(ShopActivity.this, AddShopActivity.class, null, false);
            }
        });

        // Starts with no items and keeps the handler so that rows can post unlink and priority
        // messages.
        shopAdapter = new ShopAdapter(this,null,handler);
        mXListView.setAdapter(shopAdapter);
        mXListView.setHeaderDividersEnabled(false);
        // All four XListView loading modes are turned off here. The listener below still resets or
        // advances pageNo before each loadShops call; for example, pageNo 1 becomes 2 on
        // onLoadMore.
        mXListView.setPullRefreshEnable(false);
        mXListView.setPullLoadEnable(false);
        mXListView.setAutoLoadMoreEnable(false);
        mXListView.setAutoRefreshEnable(false);
        mXListView.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                loadShops();
            }

            @Override
            public void onLoadMore() {
                pageNo++;
                loadShops();
            }
        });
        loadShops();
    }

    private void loadShops() {
        User user = MApplication.getInstance().getCurrentUser();
        // pageSize and pageNo go out as strings, for example "10" and "1"; the two middle
        // arguments are left as empty strings.
        final ShopListTask listTask = new ShopListTask(this, user.getShopNo(), "", "", pageSize + "", pageNo + "");
        listTask.setCallback(true, new HttpCallback<List<ShopListItemBean>>() {
            @Override
            public void onSuccess(List<ShopListItemBean> result) {
                // The page size given to the list view is one more than the number of rows
                // returned (10 rows give 11), before setPageData places the rows for pageNo into
                // the adapter.
                mXListView.setPageSize(result.size() + 1);
                mXListView.setPageData(shopAdapter, result, pageNo);
                // Only a first-page load scrolls back to the top, so loading a later page keeps
                // the current scroll position.
                if (pageNo == 1) {
                    mXListView.smoothScrollToPosition(0);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (code.equals("E000034")) {
                    showToast("账号已在别处被登录或超时");
                    MApplication.getInstance().logout();
                    AppManager.getInstance().finishAllActivities();
                    ActivityUtils.startActivity(ShopActivity.this, LoginActivity.class, null, true);
                }else {
                    showToast(msg);
                }
            }
        });
        listTask.execute();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted MessageEvent. Events that are null or
     * have no type are ignored, and only type MESSAGE_GUANLIAN_SHOP triggers a reload from page 1.
     */
    public void onEventMainThread(MessageEvent messageEvent) {

        if (messageEvent == null || messageEvent.getType() == null)
            return;
        if (TextUtils.equals(messageEvent.getType(), "MESSAGE_GUANLIAN_SHOP")) {
            //手动刷新
            pageNo = 1;
            loadShops();
        }
    }

}
