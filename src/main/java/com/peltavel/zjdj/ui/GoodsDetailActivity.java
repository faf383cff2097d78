/*
 * Shows one product: a header with its id, picture, title, price, sales and stock, followed by one
 * row per log entry that opens the matching order. Each onResume sends a GoodsDetailRequest for
 * the static goodsId, stores the reply in detail and tells the adapter to redraw. The header and
 * row holders read detail through their activity reference, so every bind sees the latest reply.
 * The row count stays 0 until a reply arrives.
 */
package com.peltavel.zjdj.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peltavel.zjdj.R;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.base.MainNoMoreBaseActivity;
import com.peltavel.zjdj.http.request.GoodsDetailRequest;
import com.peltavel.zjdj.http.response.GoodsDetailResult;
import com.peltavel.zjdj.model.GoodsDetailLog;
import com.peltavel.zjdj.ui.widget.HeaderRecyclerViewAdapter;
import com.peltavel.zjdj.utils.MyToasts;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class GoodsDetailActivity extends MainNoMoreBaseActivity {
    /**
     * Static and shared by every instance. It must be set before this screen starts, and each
     * reload uses the value from the most recent assignment.
     */
    public static int goodsId = 0;
    RecyclerView list;

    GoodsDetailResult detail;
    LayoutInflater inflater;

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView goodsIdText;
        ImageView picImage;
        TextView titleText;
        TextView priceText;
        TextView totalSalesText;
        TextView totalStockText;

        final GoodsDetailActivity activity;

        public HeaderViewHolder(GoodsDetailActivity activity, View itemView) {
            super(itemView);
            this.activity = activity;
            ButterKnife.inject(this, itemView);
        }

        public void bind() {
            // Before the first reply, detail is null and the header keeps its layout defaults.
            if (activity.detail != null) {
                goodsIdText.setText(String.valueOf(activity.detail.id));

                // A failure while loading the picture is only printed, so the text fields below
                // are still filled.
                try {
                    ZJDJApp
                            .getImageLoader()
                            .load(activity.detail.pic)
                            .into(picImage);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                titleText.setText(activity.detail.title);

                // Two fixed decimals, so a price of 12.5 shows as ¥12.50.
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                priceText.setText("¥" + decimalFormat.format(activity.detail.price_selling));
                totalSalesText.setText("总销量 " + activity.detail.sales);
                totalStockText.setText("库存 " + activity.detail.stock);
            }
        }
    }

    class LogItemViewHolder extends RecyclerView.ViewHolder {
        View itemLayout;
        TextView orderIdText;
        TextView timeText;
        TextView typeText;
        TextView quantityText;
        TextView unitPriceText;
        TextView totalPriceText;

        final GoodsDetailActivity activity;

        public LogItemViewHolder(GoodsDetailActivity activity, View itemView) {
            super(itemView);
            this.activity = activity;
            ButterKnife.inject(this, itemView);
        }

        /**
         * position indexes detail.log directly, and the adapter's row count keeps it in range.
         */
        public void bind(int position) {
            final GoodsDetailLog log = activity.detail.log.get(position);
            orderIdText.setText(String.valueOf(log.order_id));
            // created holds seconds. The long multiplier keeps the millisecond value from
            // overflowing int, e.g. 1500000000 becomes 1500000000000.
            timeText.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(log.created * 1000L)));
            typeText.setText("类型：" + log.type_text);
            quantityText.setText("数量(件)：" + log.quantity);

            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            unitPriceText.setText("单价(元)：" + decimalFormat.format(log.price));
            // Row total is unit price times quantity, e.g. 2.5 × 4 shows 10.00.
            totalPriceText.setText("总价(元)：" + decimalFormat.format(log.price * log.quantity));

            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 1 opens the stock order screen, and types 2 and 3 open the customer
                    // order screen. Each gets the order id as a string under its own extra key,
                    // and other types ignore the click.
                    switch (log.type) {
                        case 1: {
                            Intent intent = new Intent(activity, StockOrderDetailActivity.class);
                            intent.putExtra("IntentExtra_StockOrderID", String.valueOf(log.order_id));
                            activity.startActivity(intent);
                            break;
                        }
                        case 2:
                        case 3: {
                            Intent intent = new Intent(activity, CustomerOrderDetailActivity.class);
                            intent.putExtra("IntentExtra_CustomerOrderID", String.valueOf(log.order_id));
                            activity.startActivity(intent);
                            break;
                        }
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Set each time the adapter creates a header holder.
     */
    GoodsDetailActivity.HeaderViewHolder headerHolder;

    RecyclerView.Adapter adapter = new HeaderRecyclerViewAdapter() {
        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
            // Inflated against parent without attaching, since the RecyclerView adds it.
            View view = inflater.inflate(R.layout.item_layout_goods_detail_header, parent, false);
            headerHolder = new GoodsDetailActivity.HeaderViewHolder(GoodsDetailActivity.this, view);
            return headerHolder;
        }

        @Override
        public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {
            ((GoodsDetailActivity.HeaderViewHolder) holder).bind();
        }

        @Override
        public boolean useHeader() {
            return true;
        }

        @Override
        public int getBasicItemCount() {
            // 0 until a reply arrives, so only the header is shown.
            return detail != null && detail.log != null ? detail.log.size() : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_layout_goods_detail_log, parent, false);
            return new GoodsDetailActivity.LogItemViewHolder(GoodsDetailActivity.this, view);
        }

        @Override
        public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
            ((GoodsDetailActivity.LogItemViewHolder) holder).bind(position);
        }

        @Override
        public int getBasicItemType(int position) {
            // All log rows share one view type.
            return 0;
        }
    };

    /**
     * Errors show a toast and leave any earlier detail on screen.
     */
    private void loadDetail() {
        GoodsDetailRequest request = new GoodsDetailRequest(goodsId, new Response.Listener<GoodsDetailResult>() {
            @Override
            public void onResponse(GoodsDetailResult response) {
                // An absent log list is replaced with an empty one, so the row count and row binds
                // have a list to read.
                detail = response;
                if (detail.log == null) {
                    detail.log = new ArrayList<>();
                }

                // This rebinds the header too; a reply before the first layout finds no header
                // view yet, which binds when it is created.
                adapter.notifyDataSetChanged();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyToasts.showError(error);
            }
        });
        ZJDJApp.getRequestQueue().add(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.inject(this);

        // Set before the adapter is attached, because its create methods inflate with it.
        inflater = LayoutInflater.from(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadDetail();
    }
}
