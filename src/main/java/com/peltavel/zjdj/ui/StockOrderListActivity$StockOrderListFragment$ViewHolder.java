/*
 * Fills one order row: id, amount, status text, creation date and a grid of the goods' pictures.
 * Only the action buttons that the order's flags allow are shown, and each one hands the order id
 * to the fragment (payment, cancel, receipt) or opens the refund screen. The row's own button
 * opens the order detail screen. Orders are read through the fragment's getItem, so bind needs a
 * position inside the fragment's current list.
 */
package com.peltavel.zjdj.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltavel.zjdj.model.WareHouseShopOrderListItem;

import java.text.SimpleDateFormat;
import java.util.Date;

class StockOrderListActivity$StockOrderListFragment$ViewHolder extends RecyclerView.ViewHolder
{

  Button itemButton;

  Button mAllowCloseButton;

  Button mAllowReceiveButton;

  Button mAllowRefundButton;

  GridView mGridView;

  TextView mIdText;

  Button mNeedPayButton;

  TextView mMoneyText;

  TextView mStatusTextText;

  TextView mTimeText;
  final StockOrderListActivity$StockOrderListFragment fragment;
  StockOrderListActivity activity;
  View itemView;

  public StockOrderListActivity$StockOrderListFragment$ViewHolder(StockOrderListActivity$StockOrderListFragment fragment, StockOrderListActivity activity, View itemView)
  {
    super(itemView);
    this.fragment = fragment;
    // Inject fills every view field below, so it must run before bind uses any of them.
    ButterKnife.inject(this, itemView);
    this.activity = activity;
    this.itemView = itemView;
  }

  public void bind(int position)
  {
    // The order is final so that the click listeners created in this call capture it. Each bind
    // replaces these listeners, so a recycled row never acts on its earlier order.
    final WareHouseShopOrderListItem item = this.fragment.getItem(position);
    this.mIdText.setText(String.valueOf(item.id));
    this.mMoneyText.setText(item.money);
    this.mStatusTextText.setText(item.status_text);
    // created is in seconds and is multiplied as a long, so large values do not overflow int. For
    // example, 86400 becomes 86400000 ms and formats as 1970-01-02 in UTC, and the result depends
    // on the device's default time zone.
    this.mTimeText.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(1000L * item.created)));
    this.mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int index, long id)
      {
      }
    });
    // A new adapter is set on each bind, so the grid shows this order's goods and not those of the
    // row it was recycled from.
    this.mGridView.setAdapter(new StockOrderListActivity$StockOrderListFragment$ImageGridAdapter(this.fragment, this.activity, item.goods));
    // Each button sets its visibility on both branches, because a recycled row keeps the
    // visibility from its previous order. A hidden button keeps its old listener but cannot be
    // tapped.
    if (item.is_need_pay)
    {
      this.mNeedPayButton.setVisibility(View.VISIBLE);
      this.mNeedPayButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          fragment.openConfirmActivity(item.id);
        }
      });
    }
    else
    {
      this.mNeedPayButton.setVisibility(View.GONE);
    }
    if (item.is_allow_close)
    {
      this.mAllowCloseButton.setVisibility(View.VISIBLE);
      this.mAllowCloseButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          fragment.confirmCancel(item.id);
        }
      });
    }
    else
    {
      this.mAllowCloseButton.setVisibility(View.GONE);
    }
    if (item.is_allow_receive)
    {
      this.mAllowReceiveButton.setVisibility(View.VISIBLE);
      this.mAllowReceiveButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          fragment.confirmReceive(item.id);
        }
      });
    }
    else
    {
      this.mAllowReceiveButton.setVisibility(View.GONE);
    }
    if (item.is_allow_refund)
    {
      this.mAllowRefundButton.setVisibility(View.VISIBLE);
      this.mAllowRefundButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          // The refund screen reads the order id from its static field, so the field has to be set
          // before the activity starts.
          ApplyForRefundMoneyActivity.orderId = item.id;
          Intent intent = new Intent(StockOrderListActivity$StockOrderListFragment$ViewHolder.this.activity, ApplyForRefundMoneyActivity.class);
          fragment.startActivity(intent);
        }
      });
    }
    else
    {
      this.mAllowRefundButton.setVisibility(View.GONE);
    }
    this.itemButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        Intent intent = new Intent(StockOrderListActivity$StockOrderListFragment$ViewHolder.this.activity, StockOrderDetailActivity.class);
        // The detail screen gets the order id as a string extra under this key.
        intent.putExtra("IntentExtra_StockOrderID", String.valueOf(item.id));
        fragment.startActivity(intent);
      }
    });
  }
}
