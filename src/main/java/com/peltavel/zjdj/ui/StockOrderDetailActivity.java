/*
 * Shows one warehouse stock order to its buyer as a RecyclerView: a header with the order number,
 * one row per ordered item, and a footer with totals, buyer details, payment, status, creation
 * time and log. onCreate takes the order id from the intent, falling back to "-1", binds the views
 * and attaches the adapter; onResume calls loadDetail, whose response replaces orderResult and
 * goods, refreshes the rows, rebinds the footer and rebuilds the action buttons. Each footer bind
 * sends its own request for the buyer's name, address and phone. Receive and close confirm, call
 * RequestUtils and reload; pay and refund store the id in a static field of the target activity
 * and start it. The adapter, holders and buttons share orderResult, goods, footViewHolder and
 * inflater.
 */
package com.peltavel.zjdj.ui;

import android.content.Intent;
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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peltavel.zjdj.R;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.base.WhiteNoMoreBaseActivity;
import com.peltavel.zjdj.http.request.BuildingMasterInfoRequest;
import com.peltavel.zjdj.http.request.WarehouseShopOrderDetailRequest;
import com.peltavel.zjdj.http.response.BuildingMasterInfoResult;
import com.peltavel.zjdj.http.response.WarehouseOrderDetailResult;
import com.peltavel.zjdj.model.OrderDetailLog;
import com.peltavel.zjdj.model.WarehouseGoodsDetail;
import com.peltavel.zjdj.ui.widget.HeaderRecyclerViewAdapter;
import com.peltavel.zjdj.utils.MyToasts;
import com.peltavel.zjdj.utils.RequestUtils;
import com.peltavel.zjdj.utils.Utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Description: 仓库订单详情页面， 购买的人界面
 */
public class StockOrderDetailActivity extends WhiteNoMoreBaseActivity {
    /**
     * Filled by ButterKnife.inject(this) in onCreate; package-private so the injector in the same
     * package can assign it directly.
     */
    RecyclerView goodsList;
    /**
     * Hidden at the start of every loadDetail and shown again only by updateButtons when at least
     * one action is allowed.
     */
    LinearLayout buttonsLayout;

    /**
     * Each of the four buttons gets its visibility and click listener set again on every
     * updateButtons call.
     */
    Button payButton;
    Button receiveButton;
    Button closeButton;
    Button refundButton;

    /**
     * Set in onCreate before setAdapter; the adapter's create callbacks and the footer's log rows
     * all inflate through it.
     */
    LayoutInflater inflater;

    // 外部传进来的订单id 主键
    String orderId = "-1";
    // 详情
    WarehouseOrderDetailResult orderResult;

    // 商品信息列表
    List<WarehouseGoodsDetail> goods = new ArrayList<>();
    // 数据适配器
    RecyclerView.Adapter adapter = new HeaderRecyclerViewAdapter() {
        // Returning true makes the adapter add a footer row after the goods rows, so the footer
        // exists even while goods is empty.
        @Override
        public boolean useFooter() {
            return true;
        }

        // The created holder is kept in footViewHolder so that loadDetail can rebind it directly
        // when a new response arrives.
        @Override
        public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.yt_layout_stock_order_detail_foot, parent, false);
            footViewHolder = new FootViewHolder(view);
            return footViewHolder;
        }

        @Override
        public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
            // bind returns at once while orderResult is still null, so binding before the first
            // response leaves the footer empty.
            FootViewHolder vh = (FootViewHolder) holder;
            vh.bind();
        }

        @Override
        public boolean useHeader() {
            // The header row is always present and needs no data beyond orderId, which onCreate
            // sets before the adapter is attached.
            return true;
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int type) {
            View view = inflater.inflate(R.layout.yt_layout_stock_order_detail_head, parent, false);
            return new HeadViewHolder(view);
        }

        @Override
        public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {
            HeadViewHolder vh = (HeadViewHolder) holder;
            vh.bind();
        }

        @Override
        public int getBasicItemType(int position) {
            // Every goods row uses the same layout, so one view type serves all positions.
            return 0;
        }

        @Override
        public int getBasicItemCount() {
            // Before the first response goods is empty, so the list shows only the header and
            // footer.
            return goods.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int type) {
            View view = inflater.inflate(R.layout.yt_layout_stock_order_detail_goods_item, parent, false);
            return new GoodsItemViewHolder(view);
        }

        @Override
        public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
            GoodsItemViewHolder vh = (GoodsItemViewHolder) holder;
            // GoodsItemViewHolder.bind indexes goods with this value, so it must be the index
            // within goods, not counting the header.
            vh.bind(position);
        }
    };

    // 头部ViewHolder，显示订单号
    class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView orderId;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bind() {
            // The qualified this reaches the activity's order id string, because the holder's own
            // orderId field, a TextView, shadows it; with no id passed this shows "订单号：-1".
            orderId.setText("订单号：" + StockOrderDetailActivity.this.orderId);
        }
    }

    // 商品信息ViewHOlder
    class GoodsItemViewHolder extends RecyclerView.ViewHolder {
        // 商品图
        ImageView goodsImage;
        // 商品描述
        TextView goodsName;

        // 商品单价
        TextView price;

        // 商品数量
        TextView quantity;

        /**
         * The item this holder last displayed; replaced on every bind because RecyclerView reuses
         * holders for other positions.
         */
        WarehouseGoodsDetail goodsDetail;

        public GoodsItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bind(int position) {
            goodsDetail = goods.get(position);
            // Image loading sits in a try block so that a loader failure only prints a stack trace
            // and the name, price and quantity are still filled.
            try {
                if (!TextUtils.isEmpty(goodsDetail.pic)) {
                    // 加载商品大图
                    ZJDJApp.getImageLoader()
                            .load(goodsDetail.pic)
                            .into(goodsImage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            goodsName.setText(goodsDetail.title);
            // "0.00" always prints two decimals and at least one integer digit, so a price of 12.5
            // becomes "¥12.50" and 0.5 becomes "¥0.50".
            DecimalFormat df = new DecimalFormat("0.00");
            price.setText("¥" + df.format(goodsDetail.price));
            quantity.setText("x " + goodsDetail.quantity);
        }
    }

    // 底部ViewHolder,显示商品数量，收货等信息
    class FootViewHolder extends RecyclerView.ViewHolder {
        // 商品数量
        TextView totalQuantity;
        // 商品总价
        TextView totalMoney;
        // 收货人姓名
        TextView userName;
        // 收货人手机的号
        TextView userMobile;
        // 收货地址
        TextView address;
        // 支付方式
        TextView payType;
        // 订单状态
        TextView orderStatus;
        // 订单备注
        TextView orderRemarkLabel;

        /**
         * Hidden unconditionally together with its label in bind, so no remark text is ever set
         * here.
         */
        TextView orderRemark;

        // 下单时间
        TextView orderCreatedTime;

        View contactService;

        LinearLayout orderLogLayout;

        public FootViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bind() {
            // The adapter can bind the footer on its first layout before loadDetail's response has
            // arrived.
            if (orderResult == null) {
                return;
            }
            // 计算总商品数量
            int sum = 0;
            // Counts from orderResult.goods rather than the adapter's goods list; quantities 2 and
            // 3 give "共5件", and a null goods list gives "共0件".
            if (orderResult.goods != null) {
                for (WarehouseGoodsDetail detail : orderResult.goods) {
                    sum += detail.quantity;
                }
            }
            totalQuantity.setText("共" + sum + "件");

            DecimalFormat df = new DecimalFormat("0.00");
            totalMoney.setText("¥" + df.format(orderResult.money));


            // 设置用户详情信息
            BuildingMasterInfoRequest request = new BuildingMasterInfoRequest(new Response.Listener<BuildingMasterInfoResult>() {
                @Override
                public void onResponse(BuildingMasterInfoResult userResult) {
                    String realName = userResult.realname;
                    if (TextUtils.isEmpty(realName)) {
                        realName = "(未设置)";
                    }
                    userName.setText(realName);

                    // String concatenation renders a null part as the text "null", so the fallback
                    // below applies only when all four parts are empty strings.
                    String userAddress = userResult.university_name + userResult.campus_name + userResult.building_name + userResult.address;

                    if (TextUtils.isEmpty(userAddress)) {
                        userAddress = "(未设置)";
                    }
                    address.setText(userAddress);

                    String userMobile = userResult.mobile;
                    if (TextUtils.isEmpty(userMobile)) {
                        userMobile = "(未设置)";
                    }
                    // The qualified field is needed because the local userMobile declared above
                    // shadows it inside this callback.
                    FootViewHolder.this.userMobile.setText(userMobile);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    MyToasts.showError(error);
                    // In this scope userMobile is the holder's field, since the local of that name
                    // exists only inside onResponse; all three fields show "-" on failure.
                    userName.setText("-");
                    address.setText("-");
                    userMobile.setText("-");
                }
            });
            // A new buyer-info request is queued on every bind, so each reload fetches these
            // details again and the callbacks write into this holder whenever they return.
            ZJDJApp.getRequestQueue().add(request);

            // 支付方式
            payType.setText(orderResult.pay_type_text);
            // 订单状态
            orderStatus.setText(orderResult.status_text);

            // 留言
            // 隐藏备注标志
            orderRemarkLabel.setVisibility(View.GONE);
            // The label and the remark are both hidden so that no empty remark row shows.
            orderRemark.setVisibility(View.GONE);
            // 显示下单时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // created is in seconds; casting to long before multiplying by 1000 keeps the product
            // from overflowing int, since 1,500,000,000 × 1000 is far above the int maximum.
            // SimpleDateFormat formats in the device's default time zone.
            Date date = new Date((long) orderResult.created * 1000);
            orderCreatedTime.setText(sdf.format(date));

            // 加载订单日志
            if (orderResult.log != null && !orderResult.log.isEmpty()) {
                // Clearing first keeps repeated binds from stacking duplicate log rows; each entry
                // then gets one row with its title and time.
                orderLogLayout.removeAllViews();
                for (OrderDetailLog log : orderResult.log) {
                    View line = inflater.inflate(R.layout.yt_line_order_log, null, false);
                    TextView logTitile = (TextView) line.findViewById(R.id.tv_log_title);
                    logTitile.setText(log.title);
                    TextView logOpt = (TextView) line.findViewById(R.id.tv_log_opt);

                    SimpleDateFormat logSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    // Uses the same seconds-to-milliseconds conversion, with the long cast applied
                    // before the multiplication.
                    logOpt.setText(logSdf.format(new Date((long) log.created * 1000)));

                    orderLogLayout.addView(line);
                }
            }

            // 配置联系客服按钮
            if (orderResult.is_contact_service) {
                // Both branches set visibility and the listener, so a rebind after the flag
                // changes leaves no stale click handler.
                contactService.setVisibility(View.VISIBLE);
                contactService.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.contactService(StockOrderDetailActivity.this);
                    }
                });
            } else {
                contactService.setVisibility(View.GONE);
                contactService.setOnClickListener(null);
            }
        }
    }

    /**
     * Null until the adapter creates the footer row; loadDetail checks for null before rebinding
     * through it.
     */
    FootViewHolder footViewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.inject(this), because the injector looks
        // the views up in it.
        setContentView(R.layout.yt_activity_order_detail);

        ButterKnife.inject(this);

        inflater = LayoutInflater.from(this);

        Intent intent = getIntent();
        // A missing or empty extra falls back to "-1", and loadDetail still sends its request with
        // that id.
        orderId = intent.getStringExtra("IntentExtra_StockOrderID");
        if (TextUtils.isEmpty(orderId)) {
            orderId = "-1";
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        goodsList.setLayoutManager(layoutManager);
        // Attaching the adapter here can create the header and footer holders before any data
        // exists; their bind methods show what little they can until loadDetail's response
        // arrives.
        goodsList.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume refreshes the order each time the screen returns to the
        // foreground, for example after the pay or refund screen closes.
        loadDetail();
    }


    // 加载详情
    void loadDetail() {

        // The buttons stay hidden until the response says which actions apply, so a stale action
        // cannot be pressed while loading.
        buttonsLayout.setVisibility(View.GONE);

        WarehouseShopOrderDetailRequest request = new WarehouseShopOrderDetailRequest(orderId, new Response.Listener<WarehouseOrderDetailResult>() {
            @Override
            public void onResponse(WarehouseOrderDetailResult result) {
                orderResult = result;
                // goods is cleared and the adapter notified on every response, so an empty list
                // leaves no stale rows.
                goods.clear();
                if (result.goods != null && !result.goods.isEmpty()) {
                    goods.addAll(result.goods);
                }
                adapter.notifyDataSetChanged();

                // A response before the first layout finds no footer holder yet; the adapter binds
                // it when it creates it.
                if (footViewHolder != null) {
                    footViewHolder.bind();
                }

                // updateButtons reads orderResult without a null check, and it is only called
                // here, right after the assignment above.
                updateButtons();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only a toast is shown; the buttons stay hidden and the earlier
                // orderResult and rows remain.
                MyToasts.showError(error);
            }
        });
        ZJDJApp.getRequestQueue().add(request);
    }

    /**
     * Requires orderResult to be non-null. For example, with is_need_pay true and the other three
     * flags false, the bar is shown with only the pay button visible.
     */
    void updateButtons() {

        // When no action applies, the whole bar is hidden and the method returns without touching
        // the individual buttons.
        if (!orderResult.is_allow_refund
                && !orderResult.is_allow_close
                && !orderResult.is_allow_receive
                && !orderResult.is_need_pay) {
            buttonsLayout.setVisibility(View.GONE);
            return;
        }

        buttonsLayout.setVisibility(View.VISIBLE);

        if (orderResult.is_need_pay) {
            payButton.setVisibility(View.VISIBLE);
            payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 去支付
                    StockOrderConfirmActivity.orderId = String.valueOf(orderResult.id);
                    startActivity(new Intent(StockOrderDetailActivity.this, StockOrderConfirmActivity.class));
                }
            });
        } else {
            payButton.setVisibility(View.GONE);
            payButton.setOnClickListener(null);
        }

        if (orderResult.is_allow_receive) {
            receiveButton.setVisibility(View.VISIBLE);
            receiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The receive request is sent only after the user presses OK; cancelling does
                    // nothing.
                    Utils.showConfirmDialog(StockOrderDetailActivity.this, "确认收货？", "确定", new DialogConfirm.OnClickOK() {
                        @Override
                        public void onOk() {

                            RequestUtils.receiveOrder(orderResult.id, new RequestUtils.OnResponse() {
                                @Override
                                public void onResponse() {

                                    // Reloading after the request refreshes the status, the footer
                                    // and the allowed actions from the server.
                                    loadDetail();
                                }
                            });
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

        if (orderResult.is_allow_close) {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.showConfirmDialog(StockOrderDetailActivity.this, "确定取消订单？", "确定", new DialogConfirm.OnClickOK() {
                        @Override
                        public void onOk() {

                            RequestUtils.closeOrder(orderResult.id, new RequestUtils.OnResponse() {
                                @Override
                                public void onResponse() {

                                    // As with receive, a reload follows the close request so the
                                    // buttons match the order's new state.
                                    loadDetail();
                                }
                            });
                        }
                    }, "取消", new DialogConfirm.OnClickCancel() {
                        @Override
                        public void onCancel() {

                        }
                    });
                }
            });
        } else {
            closeButton.setVisibility(View.GONE);
            closeButton.setOnClickListener(null);
        }

        if (orderResult.is_allow_refund) {
            refundButton.setVisibility(View.VISIBLE);
            refundButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.showConfirmDialog(StockOrderDetailActivity.this, "确定退款？", "确定", new DialogConfirm.OnClickOK() {
                        @Override
                        public void onOk() {

                            // The refund screen gets the id through a static field, assigned
                            // before it is started, and only after the user confirms the dialog.
                            ApplyForRefundMoneyActivity.orderId = orderResult.id;

                            Intent intent = new Intent(StockOrderDetailActivity.this, ApplyForRefundMoneyActivity.class);
                            startActivity(intent);
                        }
                    }, "取消", new DialogConfirm.OnClickCancel() {
                        @Override
                        public void onCancel() {

                        }
                    });
                }
            });
        } else {

            // Hiding the button and clearing its listener keeps a reused screen from offering
            // refund once the order no longer allows it.
            refundButton.setVisibility(View.GONE);
            refundButton.setOnClickListener(null);
        }


    }
}
