/*
 * Fills one row of the customer order list and wires up its buttons. bind takes the item at a
 * position from listFragment and writes its id, status, totals, consignee and creation day into
 * the views. It then fills the image grid with the item's goods and shows only the action buttons
 * that the item's flags allow. Delivery and sign-received post a request after a confirm dialog
 * and reload the orders on success, while the agree and disagree pair hands off to fragment. Last,
 * the number of shown buttons decides where buttonsLayout sits relative to the consignee line.
 */
package com.peltavel.zjdj.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peltavel.zjdj.R;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.http.request.OrderDeliveryRequest;
import com.peltavel.zjdj.http.request.OrderReceiveRequest;
import com.peltavel.zjdj.http.response.BaseResult;
import com.peltavel.zjdj.model.OrderListItem;
import com.peltavel.zjdj.utils.MyToasts;
import com.peltavel.zjdj.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * RecyclerView reuses one holder for many items, so bind sets both a visible and a gone state for
 * each button. That way no state from an earlier item leaks into the row.
 */
class CustomerOrderListActivity$CustomerOrderListFragment$OrderListItemViewHolder extends RecyclerView.ViewHolder
{

    Button agree;

    View buttonsLayout;

    Button contactBuyer;

    Button contactService;

    TextView consignee;

    Button delivery;

    Button disagree;

    GridView gridView;

    TextView idText;

    Button itemButton;
    CustomerOrderListActivity$CustomerOrderListFragment listFragment;

    TextView time;

    TextView statusText;

    Button signReceived;

    TextView total;
    /**
     * Holds the same view that was passed to super.
     */
    View itemView;
    final CustomerOrderListActivity$CustomerOrderListFragment fragment;

    /**
     * fragment supplies the context, navigation and goods adapter. The second fragment only
     * supplies items by position. Injection runs before any view field is used.
     */
    public CustomerOrderListActivity$CustomerOrderListFragment$OrderListItemViewHolder(final CustomerOrderListActivity$CustomerOrderListFragment fragment, CustomerOrderListActivity$CustomerOrderListFragment listFragment, View view)
    {
        super(view);
        this.fragment = fragment;
        // Needs the inflated row view. After this call every view field is non-null, because each
        // lookup is required.
        ButterKnife.inject(this, view);
        this.listFragment = listFragment;
        itemView = view;
    }

    public void bind(int position)
    {
        // position must be valid for listFragment.getItem. item is final, so each listener made
        // below keeps this item even if the holder is later bound to another one.
        final OrderListItem item = listFragment.getItem(position);
        idText.setText(String.valueOf(item.id));
        statusText.setText(item.status_text);
        // quantity and money are joined into the template with no number formatting, so money
        // prints exactly as its own string form.
        total.setText("共" + item.quantity + "件，合计￥" + item.money);
        consignee.setText(item.customer_name + " " + item.customer_phone);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // created is in seconds while Date takes milliseconds. The long literal keeps the product
        // from overflowing int: 1500000000 seconds becomes 1500000000000 ms, which is far beyond
        // the int range.
        Date date = new Date(1000L * item.created);
        // Formatted as year-month-day in the device's default time zone.
        time.setText(format.format(date));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
            }
        });
        // A new adapter on each bind makes the grid show this item's goods list, not the one from
        // a previous binding.
        gridView.setAdapter(new CustomerOrderListActivity$CustomerOrderListFragment$ImageGridAdapter(fragment, fragment.context, item.goods));
        itemButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Opens the detail screen, passing the order id as a String extra.
                Intent intent = new Intent(fragment.context, CustomerOrderDetailActivity.class);
                intent.putExtra("IntentExtra_CustomerOrderID", String.valueOf(item.id));
                fragment.startActivity(intent);
            }
        });
        // number of visible action buttons, used to position the buttons layout
        int buttonCount = 0;
        if (item.is_allow_delivery)
        {
            delivery.setVisibility(View.VISIBLE);
            delivery.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Nothing is sent until the user confirms, and cancel does nothing.
                    Utils.showConfirmDialog(fragment.context, "确定送货？", "确定", new DialogConfirm.OnClickOK()
                    {
                        @Override
                        public void onOk()
                        {
                            OrderDeliveryRequest orderDeliveryRequest = new OrderDeliveryRequest(item.id, new Response.Listener<BaseResult>()
                            {
                                @Override
                                public void onResponse(BaseResult result)
                                {
                                    Toasts.show("已确认送货");
                                    // On success the orders are fetched again through
                                    // loadOrders(0), not patched in place, so the row picks up its
                                    // new status and flags.
                                    fragment.loadOrders(0);
                                }
                            }, new Response.ErrorListener()
                            {
                                @Override
                                public void onErrorResponse(VolleyError error)
                                {
                                    MyToasts.showError(error);
                                }
                            });
                            // Goes through the app-wide Volley queue. Volley runs these listeners
                            // on the main thread, so they can show toasts and call into the
                            // fragment.
                            ZJDJApp.getRequestQueue().add(orderDeliveryRequest);
                        }
                    }, "取消", new DialogConfirm.OnClickCancel()
                    {
                        @Override
                        public void onCancel()
                        {
                        }
                    });
                }
            });
            // The count is bumped after wiring here while the other branches bump it first. The
            // order makes no difference.
            ++buttonCount;
        }
        else
        {
            // GONE, so hidden buttons take no space.
            delivery.setVisibility(View.GONE);
        }
        if (item.is_allow_receive)
        {
            ++buttonCount;
            signReceived.setVisibility(View.VISIBLE);
            signReceived.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    Utils.showConfirmDialog(fragment.context, "确定标记签收？", "确定", new DialogConfirm.OnClickOK()
                    {
                        @Override
                        public void onOk()
                        {
                            // Same flow as delivery: one request after confirmation, then a reload
                            // on success or an error toast on failure.
                            OrderReceiveRequest orderReceiveRequest = new OrderReceiveRequest(item.id, new Response.Listener<BaseResult>()
                            {
                                @Override
                                public void onResponse(BaseResult result)
                                {
                                    Toasts.show("已标记签收");
                                    fragment.loadOrders(0);
                                }
                            }, new Response.ErrorListener()
                            {
                                @Override
                                public void onErrorResponse(VolleyError error)
                                {
                                    MyToasts.showError(error);
                                }
                            });
                            ZJDJApp.getRequestQueue().add(orderReceiveRequest);
                        }
                    }, "取消", new DialogConfirm.OnClickCancel()
                    {
                        @Override
                        public void onCancel()
                        {
                        }
                    });
                }
            });
        }
        else
        {
            signReceived.setVisibility(View.GONE);
        }

        if (item.is_contact_customer)
        {
            ++buttonCount;
            contactBuyer.setVisibility(View.VISIBLE);
            contactBuyer.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Uses the same customer_phone that the consignee line shows.
                    Utils.callPhone(fragment.context, item.customer_phone);
                }
            });
        }
        else
        {
            contactBuyer.setVisibility(View.GONE);
        }
        if (item.is_contact_service)
        {

            ++buttonCount;
            contactService.setVisibility(View.VISIBLE);
            contactService.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    Utils.contactService(fragment.context);
                }
            });
        }
        else
        {
            contactService.setVisibility(View.GONE);
        }
        if (item.is_confirm_cancel_apply)
        {
            // The disagree/agree pair adds one to buttonCount, not two.
            ++buttonCount;
            disagree.setVisibility(View.VISIBLE);
            agree.setVisibility(View.VISIBLE);
            disagree.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The order id is passed with 0 for disagree and 1 for agree, and
                    // fragment.confirmCancelApply does the rest.
                    fragment.confirmCancelApply(item.id, 0);
                }
            });
            agree.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    fragment.confirmCancelApply(item.id, 1);
                }
            });
        }
        else
        {
            disagree.setVisibility(View.GONE);
            agree.setVisibility(View.GONE);
        }

        // The anchoring rules below only apply when the parent is a RelativeLayout; any other
        // parent leaves the position alone.
        ViewGroup.LayoutParams layoutParams = buttonsLayout.getLayoutParams();
        if ((layoutParams instanceof RelativeLayout.LayoutParams))
        {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)layoutParams;
            // Each addRule names its anchor, and an anchor of 0 clears that
            // rule. One button sits to the right of the consignee line, while several go below it.
            // When buttonCount is 0, the rules from the previous bind stay.
            if (buttonCount == 1)
            {
                // Both rules must change, because a reused holder may still carry the other one.
                // Say only contact-service is shown: buttonCount is 1, so BELOW is cleared and
                // RIGHT_OF points at the consignee line.
                params.addRule(RelativeLayout.BELOW, 0);
                params.addRule(RelativeLayout.RIGHT_OF, R.id.consignee);
            }
            else if (buttonCount > 1)
            {
                // Say contact-buyer and the agree and disagree pair are shown: buttonCount is 2,
                // so RIGHT_OF is cleared and the layout drops below the consignee line.
                params.addRule(RelativeLayout.RIGHT_OF, 0);
                params.addRule(RelativeLayout.BELOW, R.id.consignee);
            }
        }
    }
}
