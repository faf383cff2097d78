package com.peltavel.zjdj.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.peltavel.zjdj.R;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.base.BaseFragment;
import com.peltavel.zjdj.http.request.WareHouseShopOrderListRequest;
import com.peltavel.zjdj.http.response.WareHouseShopOrderListResult;
import com.peltavel.zjdj.model.WareHouseShopOrderListItem;
import com.peltavel.zjdj.ui.widget.PullToRefreshLayout;
import com.peltavel.zjdj.utils.MyToasts;
import com.peltavel.zjdj.utils.RequestUtils;
import com.peltavel.zjdj.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists stock orders of one order type. Types 1 and 11 to 14 show a filter bar whose four tabs
 * switch between types 11, 12, 13 and 14.
 */
public class StockOrderListActivity$StockOrderListFragment extends BaseFragment
{
  LinearLayout allBar;

  TextView allSubText;

  TextView allText;

  /**
   * The adapter reads items on every count, so items must be non-null before the list is laid out.
   */
  RecyclerView.Adapter adapter = new StockOrderListActivity$StockOrderListFragment$OrderListAdapter(this);
  /**
   * Read from the activity's static instance when the fragment is constructed, so that instance
   * must already be set.
   */
  StockOrderListActivity activity = StockOrderListActivity.instance;

  LinearLayout closedBar;

  TextView closedSubText;

  TextView closedText;

  LinearLayout doneBar;

  TextView doneSubText;

  TextView doneText;

  LinearLayout emptyView;

  LinearLayout filterBar;
  /**
   * While true, loadOrders does nothing, so a second request cannot start until this flag is
   * cleared; only a first page of another type (a tab change) cancels the load and starts over.
   */
  boolean loading = false;
  int pageIndex = 0;
  /**
   * The order type of the load in flight.
   */
  private int loadingType = 0;

  LinearLayout inProgressBar;

  TextView inProgressSubText;

  TextView inProgressText;
  List<WareHouseShopOrderListItem> items = null;
  LinearLayoutManager layoutManager;
  /**
   * Saved under "ArgOrderType" so a recreated fragment keeps the selected type.
   */
  private int orderType = 0;

  PullToRefreshLayout refreshLayout;

  RecyclerView recyclerView;

  void confirmCancel(int orderId)
  {
    Utils.showConfirmDialog(this.activity, "确定取消订单？", "确定", new CloseOrderOkListener(this, orderId), "取消", new CloseOrderCancelListener(this));
  }

  void confirmReceive(int orderId)
  {
    Utils.showConfirmDialog(this.activity, "确认收货？", "确定", new ReceiveOrderOkListener(this, orderId), "取消", new ReceiveOrderCancelListener(this));
  }

  /**
   * Requests one page of orders. Page 0 empties the list first, so a refresh or tab change
   * replaces the list instead of appending to it. Calls made while loading are dropped, not
   * queued, except a tab's first page of another type: it cancels the load in flight, whose reply
   * would show the earlier type's orders under the new tab.
   */
  void loadOrders(int page)
  {
    if (this.loading && page == 0 && this.loadingType != this.orderType)
    {
      ZJDJApp.getRequestQueue().cancelAll(this);
      this.loading = false;
    }
    if (!this.loading)
    {
      this.loading = true;
      this.loadingType = this.orderType;
      this.activity.tipView.setVisibility(View.GONE);
      // Every request carries the search text, so switching tabs keeps the current filter.
      String keyword = this.activity.searchEdit.getText().toString();
      try
      {
        if (page == 0)
        {
          this.items.clear();
          this.adapter.notifyDataSetChanged();
        }
        WareHouseShopOrderListRequest request = new WareHouseShopOrderListRequest(String.valueOf(this.orderType), String.valueOf(page), keyword, new OrderListListener(this), new OrderListErrorListener(this));
        request.setTag(this);
        ZJDJApp.getRequestQueue().add(request);
      }
      catch (UnsupportedEncodingException e)
      {
        // If the request cannot be built, clear the flag and end the pull-to-refresh so the list
        // can load again.
        e.printStackTrace();
        this.loading = false;
        this.refreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
      }
    }
  }

  /**
   * The order id goes through a static field, not the intent, so only one pending id exists at a
   * time.
   */
  void openConfirmActivity(int orderId)
  {
    StockOrderConfirmActivity.orderId = String.valueOf(orderId);
    this.activity.startActivity(new Intent(this.activity, StockOrderConfirmActivity.class));
  }

  /**
   * Resets all four tabs to the unselected look. Each select*Tab method then highlights its own
   * tab.
   */
  private void updateTabColors()
  {
    int textColor = this.getResources().getColor(R.color.tab_text);
    int subTextColor = this.getResources().getColor(R.color.tab_sub_text);
    this.allText.setTextColor(textColor);
    this.allSubText.setTextColor(subTextColor);
    this.allBar.setBackgroundColor(-657926);
    this.inProgressText.setTextColor(textColor);
    this.inProgressSubText.setTextColor(subTextColor);
    this.inProgressBar.setBackgroundColor(-657926);
    this.doneText.setTextColor(textColor);
    this.doneSubText.setTextColor(subTextColor);
    this.doneBar.setBackgroundColor(-657926);
    this.closedText.setTextColor(textColor);
    this.closedSubText.setTextColor(subTextColor);
    this.closedBar.setBackgroundColor(-657926);
  }

  /**
   * The empty view is visible only when no items are held.
   */
  final void updateEmptyView()
  {
    if (this.items.size() == 0)
    {
      this.emptyView.setVisibility(View.VISIBLE);
      return;
    }
    this.emptyView.setVisibility(View.GONE);
  }

  public WareHouseShopOrderListItem getItem(int position)
  {
    return this.items.get(position);
  }

  /**
   * Each instance starts with an empty list. The saved type is restored when there is one;
   * otherwise a type given to setOrderType is kept.
   */
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.items = new ArrayList<>();
    this.pageIndex = 0;
    this.loading = false;
    if (savedInstanceState != null)
      this.orderType = savedInstanceState.getInt("ArgOrderType");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.fragment_stock_order_list, container, false);
    ButterKnife.inject(this, view);
    this.layoutManager = new LinearLayoutManager(this.activity);
    this.recyclerView.setLayoutManager(this.layoutManager);
    this.recyclerView.setAdapter(this.adapter);
    this.refreshLayout.setPullable(new OrderListPullable(this));
    this.refreshLayout.setOnRefreshListener(new OrderListRefreshListener(this));
    // All filtered types start on the "all" tab as type 11. A saved 12, 13 or 14 also falls back
    // to 11 when the view is rebuilt.
    switch (this.orderType)
    {
    case 1:
    case 11:
    case 12:
    case 13:
    case 14:
      this.filterBar.setVisibility(View.VISIBLE);
      updateTabColors();
      this.allText.setTextColor(-901827);
      this.allSubText.setTextColor(-901827);
      this.allBar.setBackgroundColor(Color.WHITE);
      this.orderType = 11;
      break;
    default:
      this.filterBar.setVisibility(View.GONE);
      break;
    }
    return view;
  }

  @Override
  public void onResume()
  {
    super.onResume();
    loadOrders(0);
  }

  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    outState.putInt("ArgOrderType", this.orderType);
  }

  /**
   * Tab types are all 11, in progress 12, done 13 and closed 14. Each selector restarts at page 0.
   */
  void selectAllTab()
  {
    updateTabColors();
    this.allText.setTextColor(-901827);
    this.allSubText.setTextColor(-901827);
    this.allBar.setBackgroundColor(Color.WHITE);
    this.orderType = 11;
    loadOrders(0);
  }

  void selectClosedTab()
  {
    updateTabColors();
    this.closedText.setTextColor(-901827);
    this.closedSubText.setTextColor(-901827);
    this.closedBar.setBackgroundColor(Color.WHITE);
    this.orderType = 14;
    loadOrders(0);
  }

  void selectDoneTab()
  {
    updateTabColors();
    this.doneText.setTextColor(-901827);
    this.doneSubText.setTextColor(-901827);
    this.doneBar.setBackgroundColor(Color.WHITE);
    this.orderType = 13;
    loadOrders(0);
  }

  void selectInProgressTab()
  {
    updateTabColors();
    this.inProgressText.setTextColor(-901827);
    this.inProgressSubText.setTextColor(-901827);
    this.inProgressBar.setBackgroundColor(Color.WHITE);
    this.orderType = 12;
    loadOrders(0);
  }

  /**
   * Takes effect only on the next load. The filter bar is decided when the view is created.
   */
  public void setOrderType(int orderType)
  {
    this.orderType = orderType;
  }

  /**
   * Tells the refresh layout whether the order list sits at its top or shows its last row.
   */
  static class OrderListPullable implements PullToRefreshLayout.Pullable
  {
    final StockOrderListActivity$StockOrderListFragment fragment;

    OrderListPullable(StockOrderListActivity$StockOrderListFragment fragment)
    {
      this.fragment = fragment;
    }

    @Override
    public boolean canPullDown()
    {
      // The first row must be shown with its top at the list's top.
      int first = this.fragment.layoutManager.findFirstVisibleItemPosition();
      View firstView = this.fragment.layoutManager.findViewByPosition(first);
      return (firstView != null) && (firstView.getTop() == 0) && (first == 0);
    }

    @Override
    public boolean canPullUp()
    {
      // The footer is the last row, so load-more needs it visible and at least one order held.
      int last = this.fragment.layoutManager.findLastVisibleItemPosition();
      return (last >= this.fragment.adapter.getItemCount() - 1) && (this.fragment.items.size() > 0);
    }
  }

  /**
   * Pull down reloads from the start; pull up loads the orders after the ones already held.
   */
  static class OrderListRefreshListener implements PullToRefreshLayout.OnRefreshListener
  {
    final StockOrderListActivity$StockOrderListFragment fragment;

    OrderListRefreshListener(StockOrderListActivity$StockOrderListFragment fragment)
    {
      this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout)
    {
      this.fragment.loadOrders(0);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout)
    {
      this.fragment.loadOrders(this.fragment.pageIndex);
    }
  }

  /**
   * Appends a page of orders. The list's limit parameter is a page number: a reply to page 0 comes
   * after the list was emptied, so the next page is 1; each later reply moves on one page. A reply
   * without rows moves on none, so the next load-more asks for the same page again.
   */
  static class OrderListListener implements Listener<WareHouseShopOrderListResult>
  {
    final StockOrderListActivity$StockOrderListFragment fragment;

    OrderListListener(StockOrderListActivity$StockOrderListFragment fragment)
    {
      this.fragment = fragment;
    }

    @Override
    public void onResponse(WareHouseShopOrderListResult result)
    {
      this.fragment.loading = false;
      this.fragment.pageIndex = (this.fragment.items.isEmpty() ? 0 : this.fragment.pageIndex) + (result.data == null || result.data.isEmpty() ? 0 : 1);
      if (result.data != null)
        this.fragment.items.addAll(result.data);
      this.fragment.adapter.notifyDataSetChanged();
      this.fragment.updateEmptyView();
      this.fragment.refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
    }
  }

  /**
   * A failed page shows the error, frees the list for the next load and ends the pull.
   */
  static class OrderListErrorListener implements ErrorListener
  {
    final StockOrderListActivity$StockOrderListFragment fragment;

    OrderListErrorListener(StockOrderListActivity$StockOrderListFragment fragment)
    {
      this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
      this.fragment.loading = false;
      MyToasts.showError(error);
      this.fragment.refreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
    }
  }

  /**
   * Closes the order once the cancel is confirmed, then reloads the list from the start.
   */
  static class CloseOrderOkListener implements DialogConfirm.OnClickOK
  {
    final StockOrderListActivity$StockOrderListFragment fragment;
    final int orderId;

    CloseOrderOkListener(StockOrderListActivity$StockOrderListFragment fragment, int orderId)
    {
      this.fragment = fragment;
      this.orderId = orderId;
    }

    @Override
    public void onOk()
    {
      RequestUtils.closeOrder(this.orderId, new RequestUtils.OnResponse()
      {
        @Override
        public void onResponse()
        {
          fragment.loadOrders(0);
        }
      });
    }
  }

  /**
   * Cancel in the confirm dialog: nothing happens.
   */
  static class CloseOrderCancelListener implements DialogConfirm.OnClickCancel
  {
    final StockOrderListActivity$StockOrderListFragment fragment;

    CloseOrderCancelListener(StockOrderListActivity$StockOrderListFragment fragment)
    {
      this.fragment = fragment;
    }

    @Override
    public void onCancel()
    {
    }
  }

  /**
   * Confirms receipt of the order, then reloads the list from the start.
   */
  static class ReceiveOrderOkListener implements DialogConfirm.OnClickOK
  {
    final StockOrderListActivity$StockOrderListFragment fragment;
    final int orderId;

    ReceiveOrderOkListener(StockOrderListActivity$StockOrderListFragment fragment, int orderId)
    {
      this.fragment = fragment;
      this.orderId = orderId;
    }

    @Override
    public void onOk()
    {
      RequestUtils.receiveOrder(this.orderId, new RequestUtils.OnResponse()
      {
        @Override
        public void onResponse()
        {
          fragment.loadOrders(0);
        }
      });
    }
  }

  /**
   * Cancel in the confirm dialog: nothing happens.
   */
  static class ReceiveOrderCancelListener implements DialogConfirm.OnClickCancel
  {
    final StockOrderListActivity$StockOrderListFragment fragment;

    ReceiveOrderCancelListener(StockOrderListActivity$StockOrderListFragment fragment)
    {
      this.fragment = fragment;
    }

    @Override
    public void onCancel()
    {
    }
  }
}
