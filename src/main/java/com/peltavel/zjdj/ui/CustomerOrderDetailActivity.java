/*
 * Shows one customer order's detail and lets the user act on it. onCreate reads the order id from
 * the intent and attaches a RecyclerView adapter that renders three parts: a header with the order
 * number, one row per goods line, and a footer with totals, customer data, the status log and any
 * cancel-dispute text. Each onResume calls loadOrderDetail, which stores the reply in orderDetail
 * and goodsList2, refreshes the adapter and then updates the action buttons. The delivery, receipt
 * and cancel agree/disagree buttons each ask for confirmation in a dialog and send a request. On
 * success they reload the detail, so the screen follows the server's new state.
 */
package com.peltavel.zjdj.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peltavel.zjdj.R;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.base.MainNoMoreBaseActivity;
import com.peltavel.zjdj.http.request.OrderCancelConfirmRequest;
import com.peltavel.zjdj.http.request.OrderDeliveryRequest;
import com.peltavel.zjdj.http.request.OrderDetailRequest;
import com.peltavel.zjdj.http.request.OrderReceiveRequest;
import com.peltavel.zjdj.http.response.BaseResult;
import com.peltavel.zjdj.http.response.OrderDetailResult;
import com.peltavel.zjdj.model.OrderDetailGoodsItem;
import com.peltavel.zjdj.model.OrderDetailLog;
import com.peltavel.zjdj.ui.widget.HeaderRecyclerViewAdapter;
import com.peltavel.zjdj.utils.MyToasts;
import com.peltavel.zjdj.utils.Utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter, the view holders and the button logic all read the same fields. orderDetail stays
 * null until the first successful load, so before then the footer binds nothing and
 * updateActionButtons is not reached.
 */
public class CustomerOrderDetailActivity extends MainNoMoreBaseActivity {
    @InjectView(R.id.order_goods_list)
    RecyclerView goodsList;
    @InjectView(R.id.order_action_buttons)
    LinearLayout buttonsLayout;
    @InjectView(R.id.delivery_action_button)
    Button deliveryButton;
    @InjectView(R.id.receive_action_button)
    Button receiveButton;
    @InjectView(R.id.dispute_disagree_button)
    Button disagreeButton;
    @InjectView(R.id.dispute_agree_button)
    Button agreeButton;

    /**
     * Replaced in onCreate by the intent extra. It stays "-1" when the extra is missing or empty,
     * and that value is still shown in the header and sent in the detail request.
     */
    String orderId = "-1";
    OrderDetailResult orderDetail;
    /**
     * Backs the adapter's goods rows. The list object is never replaced; it is cleared and
     * refilled on each successful load.
     */
    List<OrderDetailGoodsItem> goodsList2 = new ArrayList<>();
    /**
     * Set in onCreate before the adapter is attached, so it is ready when the adapter first
     * creates views.
     */
    LayoutInflater inflater;

    /**
     * Callers pass status 1 to agree to the cancel request and 0 to disagree; the status picks
     * both the prompt and the success toast. On success the detail is reloaded. On a failure only
     * an error toast appears and the screen keeps its old state. Dismissing the dialog sends
     * nothing.
     */
    private void confirmCancelApply(final int orderId, final int status){
        final String msg;
        if(status == 1){
            msg = "确定同意取消？";
        } else {
            msg = "确定不同意取消？";
        }
        Utils.showConfirmDialog(CustomerOrderDetailActivity.this, msg, "确定", new DialogConfirm.OnClickOK() {
            @Override
            public void onOk() {
                // Both values go as strings. For example, order id 42 with status 0 gives order_id
                // "42" and status "0".
                Map<String,String> params =  new HashMap<>();
                params.put("order_id", String.valueOf(orderId));
                params.put("status", String.valueOf(status));
                OrderCancelConfirmRequest request = new OrderCancelConfirmRequest(
                        params,
                        new Response.Listener<BaseResult>() {
                            @Override
                            public void onResponse(BaseResult baseResult) {
                                if(status == 1) {
                                    Toasts.show("同意取消");
                                } else {
                                    Toasts.show("不同意取消");
                                }
                                // The reload fetches fresh flags, so the dispute buttons and
                                // footer text disappear once the server no longer reports a
                                // pending cancel request.
                                loadOrderDetail();
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                MyToasts.showError(volleyError);
                            }
                        }
                );
                ZJDJApp.getRequestQueue().add(request);
            }
        }, "取消", new DialogConfirm.OnClickCancel() {
            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Holds the most recently created footer holder; it is assigned inside
     * onCreateFooterViewHolder.
     */
    FootViewHolder footViewHolder;

    /**
     * Header, goods rows and footer are each switched on here. getBasicItemType returns 0 for
     * every row, so all goods rows share one view type and layout.
     */
    RecyclerView.Adapter adapter = new HeaderRecyclerViewAdapter() {
        @Override
        public int getBasicItemType(int i) {
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int i) {
            View view = inflater.inflate(R.layout.customer_order_detail_head, viewGroup, false);
            return new HeadViewHolder(view);
        }

        @Override
        public void onBindHeaderView(RecyclerView.ViewHolder viewHolder, int i) {
            HeadViewHolder vh = (HeadViewHolder) viewHolder;
            vh.bindData();
        }

        @Override
        public boolean useHeader() {
            return true;
        }

        @Override
        public int getBasicItemCount() {
            // Read on each layout pass, so the row count follows goodsList2 after every
            // notifyDataSetChanged.
            return goodsList2.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup viewGroup, int i) {
            View view = inflater.inflate(R.layout.order_detail_goods_item, viewGroup, false);
            return new GoodsItemViewHolder(view);
        }

        @Override
        public void onBindBasicItemView(RecyclerView.ViewHolder viewHolder, int i) {
            GoodsItemViewHolder vh = (GoodsItemViewHolder) viewHolder;
            vh.bindData(i);
        }

        @Override
        public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup viewGroup, int i) {
            View view = inflater.inflate(R.layout.customer_order_detail_footer, viewGroup, false);
            // Stored before returning so the activity keeps a reference to the footer that was
            // just created.
            footViewHolder = new FootViewHolder(view);
            return footViewHolder;
        }

        @Override
        public void onBindFooterView(RecyclerView.ViewHolder viewHolder, int i) {
            FootViewHolder vh = (FootViewHolder) viewHolder;
            vh.bindData();
        }

        @Override
        public boolean useFooter() {
            return true;
        }
    };


    /**
     * Binds everything below the goods rows from orderDetail and goodsList2. It is rebound through
     * the adapter after each load.
     */
    class FootViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.total_goods_amount)
        TextView totalQuantity;
        @InjectView(R.id.order_total_money)
        TextView totalMoney;
        @InjectView(R.id.customer_name)
        TextView userName;
        @InjectView(R.id.customer_mobile)
        TextView userMobile;
        @InjectView(R.id.customer_address)
        TextView address;
        @InjectView(R.id.pay_type)
        TextView payType;
        @InjectView(R.id.order_status)
        TextView orderStatus;
        @InjectView(R.id.order_remark)
        TextView orderRemark;
        @InjectView(R.id.order_createdtime)
        TextView orderCreatedTime;
        @InjectView(R.id.contact_service)
        View contactServiceButton;
        @InjectView(R.id.contact_buyer)
        View contactBuyerButton;
        @InjectView(R.id.order_logs)
        LinearLayout orderLogLayout;
        @InjectView(R.id.dispute_detail_label)
        TextView disputeDetailLabel;
        @InjectView(R.id.dispute_detail)
        TextView disputeDetail;

        public FootViewHolder(View view){
            super(view);
            ButterKnife.inject(this, view);
        }

        /**
         * This does nothing while orderDetail is null. In every branch it sets both the visibility
         * and the listener, so rebinding after a reload clears the buttons and sections that
         * earlier data had turned on.
         */
        public void bindData(){
            if(orderDetail != null) {
                // Sums quantities across all goods lines, e.g. lines of 2 and 3 give "共5件". The
                // lines come from goodsList2, which is empty when the response has no goods list.
                int quantity = 0;
                for(OrderDetailGoodsItem g : goodsList2){
                    quantity += g.quantity;
                }
                totalQuantity.setText("共" + quantity + "件");

                DecimalFormat format = new DecimalFormat("0.00");
                totalMoney.setText("\u00a5" + format.format(orderDetail.money));

                userName.setText(orderDetail.customer_name);
                userMobile.setText(orderDetail.customer_phone);
                address.setText(orderDetail.customer_address);

                payType.setText(orderDetail.pay_type_text);
                orderStatus.setText(orderDetail.status_text);

                if(TextUtils.isEmpty(orderDetail.remark)) {
                    orderRemark.setText("无");
                } else {
                    orderRemark.setText(orderDetail.remark);
                }

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // created holds seconds, which are converted to milliseconds. The long literal
                // 1000L makes the multiplication use long arithmetic, so large second counts
                // cannot overflow int. The time is formatted in the device's default time zone.
                Date date = new Date(orderDetail.created * 1000L);
                orderCreatedTime.setText(df.format(date));

                if(orderDetail.is_contact_service){
                    contactServiceButton.setVisibility(View.VISIBLE);
                    contactServiceButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Utils.contactService(CustomerOrderDetailActivity.this);
                        }
                    });
                } else {
                    contactServiceButton.setVisibility(View.GONE);
                    contactServiceButton.setOnClickListener(null);
                }

                // The click handler reads orderDetail.customer_phone when tapped, so it dials the
                // number from the latest loaded detail.
                if(orderDetail.is_contact_customer){
                    contactBuyerButton.setVisibility(View.VISIBLE);
                    contactBuyerButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Utils.callPhone(CustomerOrderDetailActivity.this, orderDetail.customer_phone);
                        }
                    });
                } else {
                    contactBuyerButton.setVisibility(View.GONE);
                    contactBuyerButton.setOnClickListener(null);
                }

                // Rebinding after a reload would otherwise append a second copy of every log row.
                orderLogLayout.removeAllViews();
                if(orderDetail.log != null && !orderDetail.log.isEmpty()){
                    for(OrderDetailLog l : orderDetail.log){
                        // One row is inflated per log entry, in the order the response lists them.
                        // Its time is converted from seconds the same way as the order's created
                        // time.
                        View childView = inflater.inflate(R.layout.customer_order_log, null, false);
                        TextView status = (TextView)childView.findViewById(R.id.log_status);
                        status.setText(l.title);
                        TextView statusTime = (TextView)childView.findViewById(R.id.log_created_time);
                        SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        Date d2 = new Date(l.created * 1000L);

                        statusTime.setText(df2.format(d2));

                        orderLogLayout.addView(childView);
                    }
                }

                // The dispute section is shown only while a cancel request is pending. With an
                // empty cancel_remark the label stays visible above blank text.
                if(orderDetail.is_confirm_cancel_apply){
                    disputeDetailLabel.setVisibility(View.VISIBLE);
                    disputeDetail.setVisibility(View.VISIBLE);

                    if(TextUtils.isEmpty(orderDetail.cancel_remark)){
                        disputeDetail.setText("");
                    } else {
                        disputeDetail.setText(orderDetail.cancel_remark);
                    }
                } else {
                    disputeDetailLabel.setVisibility(View.GONE);
                    disputeDetail.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Renders one goods line: image, title, price and quantity.
     */
    class GoodsItemViewHolder extends RecyclerView.ViewHolder {
        OrderDetailGoodsItem goodsItem;
        @InjectView(R.id.goods_image)
        ImageView goodsImage;
        @InjectView(R.id.goods_name)
        TextView goodsName;
        @InjectView(R.id.goods_price)
        TextView price;
        @InjectView(R.id.goods_quantity)
        TextView quantity;

        public GoodsItemViewHolder(View view){
            super(view);

            ButterKnife.inject(GoodsItemViewHolder.this, view);
        }

        public void bindData(int position){
            // The position is used directly as an index into goodsList2, and getBasicItemCount
            // supplies the range of positions.
            goodsItem = goodsList2.get(position);
            // An exception from the image loader is only printed, so the text fields below are
            // still bound.
            try {
                if(!TextUtils.isEmpty(goodsItem.pic)) {
                    ZJDJApp.getImageLoader().load(goodsItem.pic).into(goodsImage);
                }
            } catch (Exception ex){
                ex.printStackTrace();
            }

            goodsName.setText(goodsItem.title);
            DecimalFormat format = new DecimalFormat("0.00");
            price.setText("\u00a5" + format.format(goodsItem.price));
            // For example, a quantity of 3 is shown as "x 3".
            quantity.setText("x " + goodsItem.quantity);
        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.order_number_text)
        TextView orderIdText;

        public HeadViewHolder(View view){
            super(view);
            ButterKnife.inject(this, view);
        }

        public void bindData(){
            // Shows orderId as it came from the intent, so "-1" appears when no id was passed.
            orderIdText.setText("订单号：" + orderId);
        }
    }

    /**
     * Called from onResume and after every successful action request. Each reply replaces
     * orderDetail entirely. A failed request shows an error toast and leaves the previous detail
     * and rows as they were.
     */
    final void loadOrderDetail(){
        OrderDetailRequest request = new OrderDetailRequest(orderId,
                new Response.Listener<OrderDetailResult>() {
                    @Override
                    public void onResponse(OrderDetailResult orderDetailResult) {
                        orderDetail = orderDetailResult;

                        // The list is cleared before the null and empty check, so a reply with no
                        // goods empties the rows instead of keeping the old ones.
                        goodsList2.clear();
                        if(orderDetail.goods != null && !orderDetail.goods.isEmpty()){
                            goodsList2.addAll(orderDetail.goods);
                            adapter.notifyDataSetChanged();
                        }
                        // The footer is rebound through the adapter: a reply that comes before the
                        // first layout finds no footer view yet, which binds when it is created.
                        adapter.notifyDataSetChanged();

                        // This must run after orderDetail is assigned, because updateActionButtons
                        // dereferences it without a null check.
                        updateActionButtons();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        MyToasts.showError(volleyError);
                    }
                });

        ZJDJApp.getRequestQueue().add(request);
    }

    /**
     * Precondition: orderDetail is non-null, which holds because the only caller is the load's
     * success path.
     */
    final void updateActionButtons(){
        // This gate shows the bar when at least one action is allowed. When none is, only the
        // container is hidden and the child buttons keep their previous visibility and listeners.
        if(orderDetail.is_allow_delivery || orderDetail.is_allow_receive || orderDetail.is_confirm_cancel_apply){
            buttonsLayout.setVisibility(View.VISIBLE);

            if(orderDetail.is_allow_delivery){
                deliveryButton.setVisibility(View.VISIBLE);
                deliveryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.showConfirmDialog(CustomerOrderDetailActivity.this, "确定送货？", "确定", new DialogConfirm.OnClickOK() {
                            @Override
                            public void onOk() {
                                // orderDetail.id is read when the dialog is confirmed, so the
                                // request targets the order from the latest successful load.
                                OrderDeliveryRequest request = new OrderDeliveryRequest(orderDetail.id, new Response.Listener<BaseResult>() {
                                    @Override
                                    public void onResponse(BaseResult result) {
                                        Toasts.show("已确认送货");
                                        loadOrderDetail();
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError volleyError) {
                                        MyToasts.showError(volleyError);
                                    }
                                });
                                ZJDJApp.getRequestQueue().add(request);

                            }
                        }, "取消", new DialogConfirm.OnClickCancel(){
                            @Override
                            public void onCancel() {

                            }
                        });

                    }
                });
            } else {
                // Removing the listener along with the view keeps a stale handler from outliving
                // the permission.
                deliveryButton.setVisibility(View.GONE);
                deliveryButton.setOnClickListener(null);
            }

            if(orderDetail.is_allow_receive){
                receiveButton.setVisibility(View.VISIBLE);
                receiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.showConfirmDialog(CustomerOrderDetailActivity.this, "确认标记签收？", "确定", new DialogConfirm.OnClickOK() {
                            @Override
                            public void onOk() {
                                OrderReceiveRequest request = new OrderReceiveRequest(orderDetail.id,
                                        new Response.Listener<BaseResult>() {
                                            @Override
                                            public void onResponse(BaseResult result) {
                                                Toasts.show("已标记签收");
                                                loadOrderDetail();
                                            }
                                        },
                                        new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError volleyError) {
                                                MyToasts.showError(volleyError);
                                            }
                                        });
                                ZJDJApp.getRequestQueue().add(request);
                            }
                        }, "取消", new DialogConfirm.OnClickCancel() {
                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                });
            } else {
                receiveButton.setVisibility(View.GONE);
                receiveButton.setOnClickListener(null);
            }

            // The agree and disagree buttons are shown and hidden as a pair.
            if(orderDetail.is_confirm_cancel_apply){
                disagreeButton.setVisibility(View.VISIBLE);
                agreeButton.setVisibility(View.VISIBLE);

                disagreeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 0 sends a disagreement; the agree button below sends 1.
                        confirmCancelApply(orderDetail.id, 0);
                    }
                });

                agreeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmCancelApply(orderDetail.id, 1);
                    }
                });
            } else {
                disagreeButton.setVisibility(View.GONE);
                disagreeButton.setOnClickListener(null);
                agreeButton.setVisibility(View.GONE);
                agreeButton.setOnClickListener(null);
            }
        } else {
            buttonsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_order_detail_layout);

        // This must follow setContentView, since the injected views are looked up in that layout.
        ButterKnife.inject(this);

        inflater = LayoutInflater.from(CustomerOrderDetailActivity.this);

        // An empty extra is treated the same as a missing one and falls back to "-1".
        orderId = getIntent().getStringExtra("IntentExtra_CustomerOrderID");
        if(TextUtils.isEmpty(orderId)){
            orderId = "-1";
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(CustomerOrderDetailActivity.this);
        goodsList.setLayoutManager(layoutManager);

        // Attached before any data arrives, so the first layout shows the header and an empty
        // footer until loadOrderDetail's reply fills them.
        goodsList.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading on every resume also refreshes the order when the user returns to this screen
        // from elsewhere.
        loadOrderDetail();
    }
}
