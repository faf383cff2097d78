/*
 * Shows the customer's orders in a RecyclerView fed by paged OrderListRequests. onCreate makes the
 * empty list, onCreateView wires the list, the pull-to-refresh layout and the empty view, and
 * onResume loads page 0. Pulling down reloads page 0, pulling up asks for the next page, and the
 * activity's search key and the cancel-confirmation flow also reload through loadOrders. That
 * method alone sets the loading flag and pageIndex. Each response appends its orders, refreshes
 * the adapter and the empty view, and ends the pull animation.
 */
package com.peltavel.zjdj.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peltavel.zjdj.R;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.base.BaseFragment;
import com.peltavel.zjdj.http.request.OrderCancelConfirmRequest;
import com.peltavel.zjdj.http.request.OrderListRequest;
import com.peltavel.zjdj.http.response.BaseResult;
import com.peltavel.zjdj.http.response.OrderListResult;
import com.peltavel.zjdj.model.OrderListItem;
import com.peltavel.zjdj.ui.widget.PullToRefreshLayout;
import com.peltavel.zjdj.utils.MyToasts;
import com.peltavel.zjdj.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists customer orders, with pull-to-refresh, paging and an empty view. Each row opens the order
 * and offers the actions its flags allow.
 */
public class CustomerOrderListActivity$CustomerOrderListFragment extends BaseFragment
{
  /**
   * Read from the activity's static instance when the fragment is constructed, so that instance
   * must already be set. It hides BaseFragment's application context: the rows open dialogs and
   * screens and dial with it, which needs the activity.
   */
  CustomerOrderListActivity context = CustomerOrderListActivity.instance;

  /**
   * The adapter reads items on every count, so items must be non-null before the list is laid out.
   */
  RecyclerView.Adapter adapter = new RecyclerView.Adapter()
  {
    @Override
    public int getItemCount()
    {
      return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
      // attachToRoot is false because RecyclerView adds the row itself. The row inflates from the
      // activity held in context.
      View view = LayoutInflater.from(context).inflate(R.layout.item_customer_order_list, parent, false);
      return new CustomerOrderListActivity$CustomerOrderListFragment$OrderListItemViewHolder(CustomerOrderListActivity$CustomerOrderListFragment.this, CustomerOrderListActivity$CustomerOrderListFragment.this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
      ((CustomerOrderListActivity$CustomerOrderListFragment$OrderListItemViewHolder)holder).bind(position);
    }
  };

  LinearLayout emptyView;
  /**
   * While true, loadOrders does nothing, so a second request cannot start until this flag is
   * cleared.
   */
  boolean loading = false;
  // the page last requested, counted from 0
  int pageIndex = 0;
  /**
   * Created in onCreate. It holds every page loaded since the last page-0 load, because page 0
   * clears it and each response appends.
   */
  List<OrderListItem> items = null;
  LinearLayoutManager layoutManager;
  // an empty type asks for orders of every status
  private String orderType = "";

  /**
   * Both response listeners end its animation, with SUCCEED or FAIL, so every request that starts
   * also stops the pull.
   */
  PullToRefreshLayout refreshLayout;

  RecyclerView recyclerView;

  /**
   * Asks for confirmation, then sends the decision on the buyer's cancel request: status 1 agrees,
   * 0 disagrees. On success the list reloads from the start.
   */
  void confirmCancelApply(final int orderId, final int status)
  {
    // Any status other than 1 gets the disagree wording, both here and in the later toast.
    String msg = status == 1 ? "确定同意取消？" : "确定不同意取消？";
    Utils.showConfirmDialog(this.context, msg, "确定", new DialogConfirm.OnClickOK()
    {
      @Override
      public void onOk()
      {
        // Both values go as strings: order 42 with status 0 becomes the pairs order_id "42" and
        // status "0".
        Map<String, String> params = new HashMap<>();
        params.put("order_id", String.valueOf(orderId));
        params.put("status", String.valueOf(status));
        OrderCancelConfirmRequest request = new OrderCancelConfirmRequest(params, new Response.Listener<BaseResult>()
        {
          @Override
          public void onResponse(BaseResult result)
          {
            Toasts.show(status == 1 ? "同意取消" : "不同意取消");
            // A page-0 reload replaces the whole list, so the order's new state shows. If a load
            // is already running, this reload is dropped.
            loadOrders(0);
          }
        }, new Response.ErrorListener()
        {
          @Override
          public void onErrorResponse(VolleyError error)
          {
            MyToasts.showError(error);
          }
        });
        ZJDJApp.getRequestQueue().add(request);
      }
    }, "取消", new DialogConfirm.OnClickCancel()
    {
      // Cancel sends nothing.
      @Override
      public void onCancel()
      {
      }
    });
  }

  /**
   * Requests one page of orders. Page 0 empties the list first, so a refresh replaces the list
   * instead of appending to it. Calls made while loading are dropped, not queued.
   */
  void loadOrders(int page)
  {
    if (!this.loading)
    {
      // Set before the request is queued and cleared only by the two response listeners.
      this.loading = true;
      // Records the requested page before any reply. onLoadMore adds one to it, so after page 2 is
      // requested, a pull-up asks for page 3.
      this.pageIndex = page;
      if (page == 0)
      {
        this.items.clear();
        // Notifying right after clearing stops the RecyclerView from keeping positions past the
        // new size while the request is out.
        this.adapter.notifyDataSetChanged();
      }
      // Every request carries the search text.
      String keyword = this.context.searchEdit.getText().toString();
      OrderListRequest request = new OrderListRequest(this.orderType, page, keyword, new Response.Listener<OrderListResult>()
      {
        @Override
        public void onResponse(OrderListResult result)
        {
          loading = false;
          // A null data field adds nothing, but the adapter and empty view are still refreshed.
          if (result.data != null)
            items.addAll(result.data);
          adapter.notifyDataSetChanged();
          updateEmptyView();
          refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
        }
      }, new Response.ErrorListener()
      {
        @Override
        public void onErrorResponse(VolleyError error)
        {
          loading = false;
          MyToasts.showError(error);
          // Items already held stay on failure. A failed page-0 load therefore shows the empty
          // view, since the list was cleared before the request.
          updateEmptyView();
          refreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
        }
      });
      ZJDJApp.getRequestQueue().add(request);
    }
  }

  /**
   * The empty view is visible only when no items are held.
   */
  final void updateEmptyView()
  {
    this.emptyView.setVisibility(this.items.size() == 0 ? View.VISIBLE : View.GONE);
  }

  /**
   * Reads items directly, so position must be from 0 to items.size() - 1, or List.get throws
   * IndexOutOfBoundsException.
   */
  public OrderListItem getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // A recreated fragment gets a new list and starts unlocked at page 0.
    this.items = new ArrayList<>();
    this.pageIndex = 0;
    this.loading = false;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.fragment_customer_order_list, container, false);
    this.recyclerView = (RecyclerView)view.findViewById(R.id.customer_order_list);
    this.refreshLayout = (PullToRefreshLayout)view.findViewById(R.id.customer_order_refresh);
    this.emptyView = (LinearLayout)view.findViewById(R.id.customer_order_empty);
    this.layoutManager = new LinearLayoutManager(this.context);
    this.recyclerView.setLayoutManager(this.layoutManager);
    this.recyclerView.setAdapter(this.adapter);
    this.refreshLayout.setPullable(new PullToRefreshLayout.Pullable()
    {
      @Override
      public boolean canPullDown()
      {
        // With no orders there is no row, and the list counts as at its top.
        int first = layoutManager.findFirstVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(first);
        // With rows present, a pull down needs row 0 shown with its top at the list edge. Row 0 at
        // top 0 allows it; row 0 at top -15, or first visible row 3, does not.
        return items.size() == 0 || ((firstView != null) && (firstView.getTop() == 0) && (first == 0));
      }

      @Override
      public boolean canPullUp()
      {
        int last = layoutManager.findLastVisibleItemPosition();
        // A pull up needs at least one row, with the last held row visible. With 20 items, last
        // visible 19 allows it and 18 does not.
        return (items.size() > 0) && (last >= items.size() - 1);
      }
    });
    this.refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener()
    {
      @Override
      public void onRefresh(PullToRefreshLayout pullToRefreshLayout)
      {
        loadOrders(0);
      }

      @Override
      public void onLoadMore(PullToRefreshLayout pullToRefreshLayout)
      {
        loadOrders(pageIndex + 1);
      }
    });
    return view;
  }

  @Override
  public void onResume()
  {
    super.onResume();
    // Every resume, the first one included, reloads page 0, so changes made elsewhere show when
    // the fragment returns.
    loadOrders(0);
  }
}
