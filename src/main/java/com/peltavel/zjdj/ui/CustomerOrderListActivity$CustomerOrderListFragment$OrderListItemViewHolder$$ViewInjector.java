/*
 * Connects the order-row view fields of a holder to a view tree and releases them. inject looks up
 * each view on source by resource id through the ButterKnife Finder, casts it to its widget type
 * and stores it in the matching holder field. reset sets the same fourteen fields back to null.
 */
package com.peltavel.zjdj.ui;

import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;

public class CustomerOrderListActivity$CustomerOrderListFragment$OrderListItemViewHolder$$ViewInjector
{
  /**
   * findRequiredView fails instead of returning null when an id is absent from source, and the
   * description string names the field in that failure. So once inject returns, every one of the
   * fourteen holder fields is set.
   */
  public static void inject(ButterKnife.Finder finder, CustomerOrderListActivity$CustomerOrderListFragment$OrderListItemViewHolder holder, Object source)
  {
    holder.idText = ((TextView)finder.findRequiredView(source, R.id.id_text, "field 'mIdText'"));
    holder.statusText = ((TextView)finder.findRequiredView(source, R.id.status_text, "field 'mStatusTextText'"));
    holder.total = ((TextView)finder.findRequiredView(source, R.id.total_text, "field 'mTotalText'"));
    holder.time = ((TextView)finder.findRequiredView(source, R.id.time_text, "field 'mTimeText'"));
    holder.consignee = ((TextView)finder.findRequiredView(source, R.id.consignee, "field 'mConsigneeText'"));
    holder.gridView = ((GridView)finder.findRequiredView(source, R.id.image_grid, "field 'mGridView'"));
    holder.itemButton = ((Button)finder.findRequiredView(source, R.id.item_button, "field 'mItemButton'"));
    // buttonsLayout is kept as a plain View with no cast, because the holder only reads and edits
    // its layout params.
    holder.buttonsLayout = finder.findRequiredView(source, R.id.buttons_layout, "field 'mButtonsLayout'");
    holder.delivery = ((Button)finder.findRequiredView(source, R.id.delivery, "field 'mDelivery'"));
    holder.signReceived = ((Button)finder.findRequiredView(source, R.id.sign_received, "field 'mSignReceived'"));
    holder.contactBuyer = ((Button)finder.findRequiredView(source, R.id.item_contact_buyer, "field 'mContactBuyer'"));
    holder.contactService = ((Button)finder.findRequiredView(source, R.id.item_contact_service, "field 'mContactService'"));
    holder.disagree = ((Button)finder.findRequiredView(source, R.id.disagree, "field 'mDisagree'"));
    holder.agree = ((Button)finder.findRequiredView(source, R.id.agree, "field 'mAgree'"));
  }

  /**
   * After reset the holder keeps no reference to the row views, and bind would then throw
   * NullPointerException on the first view field it touches.
   */
  public static void reset(CustomerOrderListActivity$CustomerOrderListFragment$OrderListItemViewHolder holder)
  {
    holder.idText = null;
    holder.statusText = null;
    holder.total = null;
    holder.time = null;
    holder.consignee = null;
    holder.gridView = null;
    holder.itemButton = null;
    holder.buttonsLayout = null;
    holder.delivery = null;
    holder.signReceived = null;
    holder.contactBuyer = null;
    holder.contactService = null;
    holder.disagree = null;
    holder.agree = null;
  }
}
