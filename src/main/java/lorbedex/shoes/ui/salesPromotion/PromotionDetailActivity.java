/*
 * Shows one sales promotion passed in the launching Intent and pages through either its product
 * list or its gift list in a single XListView. onCreate reads the promotion, binds the views and
 * sets up the tab labels. The list then loads page 1 of the products, while a separate request
 * fetches filter options for the chooser screen. Tab clicks, pull-to-refresh, load-more and the
 * chooser's result all work through pageIndex, the four filter strings and currentTab. currentTab
 * records which list last loaded, so refresh and paging re-request that same list. Every request
 * failure treats one error code as a lost session.
 */
package lorbedex.shoes.ui.salesPromotion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import lorbedex.shoes.R;
import lorbedex.shoes.base.AppManager;
import lorbedex.shoes.base.BaseActivity;
import lorbedex.shoes.base.MApplication;
import lorbedex.shoes.base.adapter.SalesPromotionDetailAdapter;
import lorbedex.shoes.base.adapter.PromotionGiftAdapter;
import lorbedex.shoes.bean.SalesPromotionBean;
import lorbedex.shoes.bean.SalesPromotionGiftBean;
import lorbedex.shoes.bean.SalesPromotionProductBean;
import lorbedex.shoes.bean.ValenceShaiXuan;
import lorbedex.shoes.http.HttpCallback;
import lorbedex.shoes.http.request.ProductGiftsTask;
import lorbedex.shoes.http.request.PromotionDetailTask;
import lorbedex.shoes.http.request.SeasonYearTask;
import lorbedex.shoes.ui.MainActivity;
import lorbedex.shoes.ui.login.LoginActivity;
import lorbedex.shoes.utils.ActivityUtils;
import lorbedex.shoes.widget.actionbar.CommonActionBar;
import lorbedex.shoes.widget.xlistview.XListView;
import lorbedex.shoes.widget.xlistview.XListView.XListViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 促销活动详情
 */
public class PromotionDetailActivity extends BaseActivity implements
    XListViewListener {

  @Bind(R.id.common_action_bar)
  CommonActionBar commonActionBar;
  // 活动标题
  @Bind(R.id.activity_title)
  TextView activity_title;
  // 活动时间
  @Bind(R.id.activity_time)
  TextView activity_time;
  // 活动内容
  @Bind(R.id.activity_content)
  TextView activity_content;
  // 针对的单品
  @Bind(R.id.aim_single)
  TextView aim_single;
  // 指定赠品
  @Bind(R.id.aim_gift)
  TextView aim_gift;

  /**
   * Tab indicator, moved under whichever of aim_single or aim_gift was clicked.
   */
  @Bind(R.id.underline)
  View underline;
  /**
   * Clickable area that opens PromotionChooseActivity with the server-provided filter options.
   */
  @Bind(R.id.sx_sales1)
  LinearLayout sx_sales;
  /**
   * Shared by both tabs; its adapter is swapped between detailAdapter and giftAdapter when a tab's
   * first page arrives.
   */
  @Bind(R.id.xlistview)
  XListView xlistview;
  // 初始化分页信息
  private int pageIndex = 1;
  /**
   * Sent with every request and given to the list; pageIndex starts at 1, refresh resets it to 1
   * and load-more adds 1.
   */
  private int pageSize = 10;
  /**
   * Set from the Intent extra in onCreate, which finishes before any setup when the extra is
   * missing, so later code uses it without null checks; loadGiftList rewrites its promotion type
   * to a code.
   */
  private SalesPromotionBean salesPromotion;
  private SalesPromotionDetailAdapter detailAdapter;
  private PromotionGiftAdapter giftAdapter;
  /**
   * The four filters go out with every load and stay until the chooser returns new ones, so a
   * refresh or next page keeps them.
   */
  private String yearFilter = "";
  private String secondFilter = "";
  private String categoryFilter = "";
  private String productNoFilter = "";
  // 服务端返回筛选条件的实体对象
  private ValenceShaiXuan valenceFilter;
  // 服务端返回数据时候用于标示当前是赠品时候的数据还是产品列表数据
  private int currentTab = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 接收传递的参数
    Bundle b = getIntent().getExtras();
    if (b != null) {
      salesPromotion = (SalesPromotionBean) b
          .getSerializable("PARAM_ENTER_GOODLES_DETAIL");
    }
    // A missing extra, or no extras at all, ends the activity before any layout is set or view
    // bound.
    if (salesPromotion == null) {
      finish();
      return;
    }
    // 加载布局
    setContentView(R.layout.activity_promotion_detail);
    // Binding must follow setContentView so the binder finds every required view in the inflated
    // layout.
    ButterKnife.bind(this);
    initLayoutContent();
  }

  /**
   * 初始化布局和数据,方便后期根据条件加载数据
   */
  private void initLayoutContent() {
    // 初始化标题栏
    commonActionBar.setActionBarTitle("活动详情");
    commonActionBar.setLeftImgBtn(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    // The right button returns to MainActivity; FLAG_ACTIVITY_CLEAR_TOP removes activities above
    // an existing MainActivity instance, and this one finishes as well.
    commonActionBar.setRightImgBtn(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(PromotionDetailActivity.this,
            MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
      }
    });
    // 初始化过滤筛选
    sx_sales.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // 传递筛选条件对象
        Bundle bd = new Bundle();
        // valenceFilter is still null while the filter request has not returned or after it
        // failed; the chooser gets whatever value is current.
        bd.putSerializable("PARAM_BASE_DATA", valenceFilter);
        // Request code 1 is the one onActivityResult checks for.
        ActivityUtils.startActivityForResult(PromotionDetailActivity.this,
            PromotionChooseActivity.class, bd, 1);
      }
    });
    // 切换到指定单品
    aim_single.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Places the indicator 30 pixels left of the clicked tab's x position before the data
        // loads; currentTab follows only if the load succeeds.
        underline.setX(aim_single.getX() - 30);
        pageIndex = 1;
        loadPromotionDetail();
      }
    });
    // 切换到指定赠品
    aim_gift.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        underline.setX(aim_gift.getX() - 30);
        pageIndex = 1;
        loadGiftList();
      }
    });
    // Display names and codes are both accepted because loadGiftList overwrites the type with its
    // code. Only gift-type promotions show the gift tab, so for other types only the product list
    // can ever load.
    if (salesPromotion.getPromotionType().equals("单品赠品")
        || salesPromotion.getPromotionType().equals("订单赠品")
        || salesPromotion.getPromotionType().equals("TotalGift")
        || salesPromotion.getPromotionType().equals("ProductGift")) {
      aim_single.setText("指定单品");
      aim_gift.setVisibility(View.VISIBLE);
    } else {
      aim_single.setText("优惠券指定商品");
      aim_gift.setVisibility(View.GONE);
    }
    initListView();
    loadValenceFilter();
  }


  /**
   * 初始化ListView
   */
  private void initListView() {
    xlistview.setHeaderDividersEnabled(false);
    // 初始化分页信息
    xlistview.setPullRefreshEnable(true);
    xlistview.setPullLoadEnable(true);
    xlistview.setAutoLoadMoreEnable(true);
    xlistview.setAutoRefreshEnable(false);
    xlistview.setPageSize(pageSize);
    xlistview.setXListViewListener(this);
    // 处理EmptyView
    View mEmptyView = LayoutInflater.from(this).inflate(
        R.layout.widget_base_empty, null);
    ((ViewGroup) xlistview.getParent()).addView(mEmptyView);
    // The empty view is first added to the list's parent so setEmptyView can show it in the list's
    // place when the adapter has no rows.
    xlistview.setEmptyView(mEmptyView);
    // 初始化适配器
    detailAdapter = new SalesPromotionDetailAdapter(this, null);
    giftAdapter = new PromotionGiftAdapter(this, null);
    // Both adapters start with no data; the product adapter is attached first because the first
    // load is the product list.
    xlistview.setAdapter(detailAdapter);
    // Requests the first page of products; its success sets currentTab to 2.
    loadPromotionDetail();
  }


  /**
   * 加载赠品列表数据
   */
  private void loadGiftList() {
    // 将促销类型名称转换为类型代码
    if (salesPromotion.getPromotionType().equals("单品直减")) {
      salesPromotion.setPromotionType("ProductDisc");
    } else if (salesPromotion.getPromotionType().equals("单品赠品")) {
      salesPromotion.setPromotionType("ProductGift");
    } else if (salesPromotion.getPromotionType().equals("单品送券")) {
      salesPromotion.setPromotionType("ProductCoupon");
    } else if (salesPromotion.getPromotionType().equals("订单直减")) {
      salesPromotion.setPromotionType("TotalDisc");
    } else if (salesPromotion.getPromotionType().equals("订单赠品")) {
      salesPromotion.setPromotionType("TotalGift");
    } else if (salesPromotion.getPromotionType().equals("订单送券")) {
      salesPromotion.setPromotionType("TotalCoupon");
    } else if (salesPromotion.getPromotionType().equals("X元N件")) {
      salesPromotion.setPromotionType("XN");
    } else if (salesPromotion.getPromotionType().equals("第N件优惠")) {
      salesPromotion.setPromotionType("N1");
    } else if (salesPromotion.getPromotionType().equals("满N件优惠")) {
      salesPromotion.setPromotionType("N2");
    } else if (salesPromotion.getPromotionType().equals("活动送券")) {
      salesPromotion.setPromotionType("CouponDonate");
    }
    // The type is mapped to a code in place above, so after the first call it already holds a code
    // and no branch matches; a type matching none of the names goes out unchanged. Page size and
    // index are sent as strings, so pageSize 10 and pageIndex 2 become "10" and "2".
    ProductGiftsTask task = new ProductGiftsTask(this,
        salesPromotion.getPromotionId(), salesPromotion.getPromotionType(), ""
            + pageSize, "" + pageIndex, yearFilter, secondFilter,
        categoryFilter, productNoFilter);
    task.setCallback(true, new HttpCallback<List<SalesPromotionGiftBean>>() {
      @Override
      public void onSuccess(List<SalesPromotionGiftBean> dataList) {
        // A null result is handled like an empty page.
        if (dataList == null) {
          dataList = new ArrayList<SalesPromotionGiftBean>();
        }
        // From here on, refresh, load-more and filter results reload the gift list.
        currentTab = 1;
        if (pageIndex == 1) {
          // The adapter is swapped only on page 1, so later pages of the same tab stay on the
          // adapter already shown.
          xlistview.setAdapter(giftAdapter);
        }
        if (dataList.size() == 0) {
          List<SalesPromotionGiftBean> data = new ArrayList<SalesPromotionGiftBean>();
          xlistview.setPageData(giftAdapter, data, pageIndex);
        } else {
          xlistview.setPageData(giftAdapter, dataList, pageIndex);
        }
      }

      @Override
      public void onFailure(String failureCode, String failureMessage) {
        // Stops the pull-to-refresh indicator whichever page failed.
        xlistview.stopRefresh();
        // Takes back the increment from onLoadMore so the same page is asked for again. If loading
        // page 3 fails, pageIndex returns to 2 and the next load-more requests 3 again; page 1 is
        // never lowered.
        if (pageIndex > 1) {
          pageIndex -= 1;
        }
        // 被其他端顶号
        if (failureCode.equals("E000034")) {
          showToast("账号已在别处被登录或超时");
          // The session is cleared before all activities close, then the login screen is started
          // from this activity.
          MApplication.getInstance().logout();
          AppManager.getInstance().finishAllActivities();
          ActivityUtils.startActivity(PromotionDetailActivity.this,
              LoginActivity.class, null, true);
        } else {
          showToast(failureMessage);
        }
      }
    });
    task.execute();
  }


  /**
   * 加载活动详情
   */
  private void loadPromotionDetail() {
    // The product request identifies the promotion by its code, whereas the gift request uses its
    // id and type.
    PromotionDetailTask promotionTask = new PromotionDetailTask(this,
        salesPromotion.getPromotionCode(), "" + pageSize, "" + pageIndex,
        yearFilter, secondFilter, categoryFilter, productNoFilter);
    promotionTask.setCallback(true, new HttpCallback<SalesPromotionBean>() {
      @Override
      public void onSuccess(SalesPromotionBean dataList) {
        // From here on, refresh, load-more and filter results reload the product list.
        currentTab = 2;
        if (pageIndex == 1) {
          xlistview.setAdapter(detailAdapter);
        }
        // 活动的标题信息
        activity_title.setText(dataList.getPromotionName());
        // Start and end are joined with a hyphen exactly as the server sends them.
        activity_time.setText(dataList.getStartDate() + "-"
            + dataList.getEndDate());
        activity_content.setText(dataList.getRemark());
        // 活动产品信息(产品列表为null表示活动针对所有商品)
        if (dataList.getProductList() == null) {
          // A single placeholder row labelled 所有货号 stands for every product, so the list shows
          // that row instead of the empty view.
          List<SalesPromotionProductBean> data = new ArrayList<SalesPromotionProductBean>();
          SalesPromotionProductBean obj = new SalesPromotionProductBean();
          obj.setArtNo("所有货号");
          data.add(obj);
          xlistview.setPageData(detailAdapter, data, pageIndex);
        } else if (dataList.getProductList().size() == 0) {
          List<SalesPromotionProductBean> data = new ArrayList<SalesPromotionProductBean>();
          xlistview.setPageData(detailAdapter, data, pageIndex);
        } else {
          xlistview.setPageData(detailAdapter, dataList.getProductList(),
              pageIndex);
        }
      }

      @Override
      public void onFailure(String failureCode, String failureMessage) {
        xlistview.stopRefresh();
        // Same rollback as the gift request: a failed page above 1 is taken back so the next
        // load-more retries it.
        if (pageIndex > 1) {
          pageIndex -= 1;
        }
        // 被其他端顶号
        if (failureCode.equals("E000034")) {
          showToast("账号已在别处被登录或超时");
          MApplication.getInstance().logout();
          AppManager.getInstance().finishAllActivities();
          ActivityUtils.startActivity(PromotionDetailActivity.this,
              LoginActivity.class, null, true);
        } else {
          showToast(failureMessage);
        }
      }
    });
    promotionTask.execute();
  }

  @Override
  public void onRefresh() {
    // Refresh always restarts at page 1 of the list that last loaded.
    pageIndex = 1;
    loadShownTab();
  }

  @Override
  public void onLoadMore() {
    // Load-more fetches the next page of the tab that is shown.
    pageIndex += 1;
    loadShownTab();
  }

  private void loadShownTab() {
    // currentTab 0 and 2 both go to the product list, so before any load succeeds, refresh and
    // load-more request products.
    if (currentTab == 1) {
      loadGiftList();
    } else {
      loadPromotionDetail();
    }
  }

  /**
   * 访问服务端,获取筛选条件
   */
  private void loadValenceFilter() {
    SeasonYearTask baseTask = new SeasonYearTask(this);
    baseTask.setCallback(true, new HttpCallback<ValenceShaiXuan>() {
      @Override
      public void onSuccess(ValenceShaiXuan baseData) {
        // Only stored here; the chooser receives it when opened.
        valenceFilter = baseData;
      }

      @Override
      public void onFailure(String failureCode, String failureMessage) {
        // Also stops the list's refresh indicator, although this request does not page; pageIndex
        // is left untouched.
        xlistview.stopRefresh();
        // 被其他端顶号
        if (failureCode.equals("E000034")) {
          showToast("账号已在别处被登录或超时");
          MApplication.getInstance().logout();
          AppManager.getInstance().finishAllActivities();
          ActivityUtils.startActivity(PromotionDetailActivity.this,
              LoginActivity.class, null, true);
        } else {
          showToast(failureMessage);
        }
      }
    });
    baseTask.execute();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result for request code 1, the filter chooser, changes the filters or
    // reloads.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 1) {
        // A missing Bundle still reloads page 1, with the filters it had.
        if (data != null) {
          Bundle bd = data.getExtras();
          if (bd != null) {
            // Bundle.getString returns null for an absent key, so a filter can become null here
            // rather than an empty string.
            yearFilter = bd.getString("yearStr");
            secondFilter = bd.getString("seconStr");
            categoryFilter = bd.getString("categorStr");
            productNoFilter = bd.getString("productNo");
          }
          // 重置页码
          pageIndex = 1;
          // While currentTab is still 0 because no list has loaded, the new filters are stored but
          // nothing reloads until the next refresh, load-more or tab click.
          if (currentTab == 1) {
            // 加载赠品列表
            loadGiftList();
          } else if (currentTab == 2) {
            // 刷新促销活动产品列表
            loadPromotionDetail();
          }
        }
      }
    }
  }
}
