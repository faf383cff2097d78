/*
 * Shows a snack card's balance and its transaction log. onCreate sets the layout, injects views
 * and calls loadCard, which sends a ShopCardRequest through the app-wide Volley queue. On success
 * the response replaces base and logs; a null money switches to the empty layout, otherwise the
 * balance is shown and refreshList attaches the adapter. The adapter reads the shared logs field
 * whenever it counts or binds, so reassigning logs and setting the adapter again is what makes new
 * rows appear. Tapping a row whose log has an order id opens that stock order, and the two buttons
 * open goods pages in WebAppActivity.
 */
package com.peltavel.zjdj.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peltavel.zjdj.R;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.base.MainNoMoreBaseActivity;
import com.peltavel.zjdj.http.request.ShopCardRequest;
import com.peltavel.zjdj.http.response.ShopCardResult;
import com.peltavel.zjdj.model.ShopCardBase;
import com.peltavel.zjdj.model.ShopCardLog;
import com.peltavel.zjdj.ui.widget.HeaderRecyclerViewAdapter;
import com.peltavel.zjdj.ui.webapp.WebAppActivity;
import com.peltavel.zjdj.utils.MyToasts;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class SnacksCardActivity extends MainNoMoreBaseActivity {

    /**
     * Filled by the generated injector in onCreate and nulled by its reset; null before inject
     * runs.
     */
    LinearLayout haveDataLayout;
    LinearLayout noDataLayout;
    TextView moneyText;
    RecyclerView listView;

    private LinearLayoutManager layoutManager;

    /**
     * Starts as an empty list so the adapter counts zero rows before any response; onResponse may
     * replace it with null, which getBasicItemCount also treats as zero.
     */
    List<ShopCardLog> logs=new LinkedList<>();
    ShopCardBase base= new ShopCardBase();

    /**
     * Runs on the apply button's click; the URL is the web base plus a fixed goods path, passed to
     * WebAppActivity as the "resUrl" extra.
     */
    void openGoodsIndex(){
        Intent intent = new Intent(this, WebAppActivity.class);
        String url=Api.getWebBaseUrl() + "/goods/index/id/932";
        intent.putExtra("resUrl", url);
        startActivity(intent);
    }
    /**
     * Runs on the detail button's click and builds its URL the same way as openGoodsIndex, with
     * the content path.
     */
    void openGoodsContent(){
        Intent intent = new Intent(this, WebAppActivity.class);
        String url=Api.getWebBaseUrl() + "/goods/content/id/932";
        intent.putExtra("resUrl", url);
        startActivity(intent);
    }

    boolean hasLoaded = false;
    private void loadCard() {
        // Volley delivers both callbacks on the main thread, so they can change view visibility
        // and text directly.
        ShopCardRequest req = new ShopCardRequest(2,
                new Response.Listener<ShopCardResult>() {
                    @Override
                    public void onResponse(final ShopCardResult r) {
                        base = r.base;
                        logs=r.log;
                        // A null money is taken to mean there is no card data: the data layout is
                        // hidden and the empty layout shown instead.
                        if(base.money==null){
                            haveDataLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            showEmpty();
                        }else{
                            haveDataLayout.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            moneyText.setText(base.money);
                            refreshList();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure only a toast is shown; both layouts keep whatever visibility
                        // they had before.
                        MyToasts.showError(error);
                    }
                });
        ZJDJApp.getRequestQueue().add(req);
    }


    FooterViewHolder footerHolder;
    View footerView;
    final void showEmpty() {

    }

    /**
     * The footer view is shown only when logs holds at least one entry: three logs make it
     * VISIBLE, while null or an empty list make it GONE.
     */
    final void refreshList() {
        if(logs!=null && logs.size() != 0){
            findViewById(R.id.footer_view).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.footer_view).setVisibility(View.GONE);
        }
        // A new layout manager and a fresh setAdapter call on each refresh make the list rebind
        // every row from the current logs.
        layoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
    }


    /**
     * useFooter always returns true, so a footer row is requested even when the log is empty.
     */
    RecyclerView.Adapter adapter = new HeaderRecyclerViewAdapter() {
        @Override
        public int getBasicItemType(int position) {
            return 0;
        }

        @Override
        public int getBasicItemCount() {
            return logs == null ? 0 : logs.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
            // Passing the parent with attach false gives the row correct layout params while
            // leaving attaching to RecyclerView.
            View view = LayoutInflater.from(SnacksCardActivity.this).inflate(R.layout.list_item_finance_log, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bind(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
            // The latest footer view and holder are kept in activity fields, so they always point
            // at the most recently created footer.
            footerView = LayoutInflater.from(SnacksCardActivity.this).inflate(R.layout.footer_snacks_view, parent, false);
            footerHolder=new FooterViewHolder(footerView);
            return footerHolder;
        }

        @Override
        public void onBindFooterView(RecyclerView.ViewHolder viewHolder, int position) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;
            footerViewHolder.bind();

        }

        @Override
        public boolean useFooter() {
            return true;
        }

        @Override
        public long getItemId(int position) {
            // The id is the position itself, so a row's id changes whenever the rows before it
            // change.
            return position;
        }

    };

    /**
     * Holds one log row; the constructor fills its views through the generated
     * SnacksCardActivity$ViewHolder$$ViewInjector.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View itemLayout;
        TextView typeText;
        TextView moneyText;
        TextView timeText;
        TextView statusText;

        SnacksCardActivity activity;
        View rowView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            activity=SnacksCardActivity.this;
            rowView=itemView;
        }

        /**
         * Fills the row from the log at this position, read through the activity's getLog.
         */
        public void bind(final int position) {
            final ShopCardLog log = activity.getLog(position);
            typeText.setText(log.title);
            moneyText.setText(log.money);
            statusText.setText(log.status);
            SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd");
            // created is in seconds and Date wants milliseconds; 1000L makes the product a long so
            // it cannot wrap at int range, e.g. 1500000000 becomes 1500000000000.
            Date date=new Date(log.created * 1000L);
            timeText.setText(formatter.format(date));
            // A new listener is set on every bind, replacing the one from the row's previous
            // position, and it captures this position's log.
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows whose order_id is null or empty ignore taps; the rest open
                    // StockOrderDetailActivity with that id.
                    if (!TextUtils.isEmpty(log.order_id)) {
                        Intent intent = new Intent(activity, StockOrderDetailActivity.class);
                        intent.putExtra("IntentExtra_StockOrderID", log.order_id);
                        activity.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Indexes straight into logs, so the position must be below the current size; the adapter asks
     * only for positions within getBasicItemCount.
     */
    public ShopCardLog getLog(int position) {
        return logs.get(position);
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

        public void bind() {
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the layout must exist before inject looks up its ids, and loadCard's
        // callbacks use the injected views.
        setContentView(R.layout.activity_snacks_card);
        ButterKnife.inject(this);
        loadCard();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
       return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        return super.onOptionsItemSelected(item);
    }
}
