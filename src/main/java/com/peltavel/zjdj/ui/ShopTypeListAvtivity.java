/*
 * Shows the shop types a store can switch to, loaded over Volley each time the screen resumes, and
 * returns the type the user confirms. An incoming current type fills a header line. The fetched
 * list replaces shopTypes and refreshes the adapter, whose rows read that list by position through
 * the holder's activity reference. Tapping a row opens a confirm dialog. On OK the screen starts
 * PendingReviewActivity, sets RESULT_OK with the chosen id and name, and finishes.
 */
package com.peltavel.zjdj.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peltavel.zjdj.R;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.base.WhiteNoMoreBaseActivity;
import com.peltavel.zjdj.http.request.ShopTypeRequest;
import com.peltavel.zjdj.http.response.ShopTypeResult;
import com.peltavel.zjdj.model.ShopTypeListItem;
import com.peltavel.zjdj.utils.MyToasts;
import com.peltavel.zjdj.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 列出可变更的店铺类型，选中后回传所选类型
 */
public class ShopTypeListAvtivity extends WhiteNoMoreBaseActivity {
    /**
     * Starts empty so the adapter reports zero rows until the first response arrives; each
     * response swaps in a new list rather than filling this one.
     */
    List<ShopTypeListItem> shopTypes = new ArrayList<>();

    TextView mCurType;
    RecyclerView mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_list);
        // Must follow setContentView, since injection looks up mCurType and mList in the inflated
        // layout.
        ButterKnife.inject(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mList.setLayoutManager(manager);
        // adapter is set in a field initializer, so it already exists here even though it is
        // declared further down.
        mList.setAdapter(adapter);

        String curType = getIntent().getStringExtra("IntentExtra_CurType");
        // A missing or empty extra hides the header entirely; otherwise the type name is shown
        // bold and colored inside the prompt text.
        if (TextUtils.isEmpty(curType)) mCurType.setVisibility(View.GONE);
        else mCurType.setText(Html.fromHtml("当前是<font color='#f52c46'><b>" + curType + "</b></font>，可申请变更为："));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen fetches and redraws the list again.
        ShopTypeRequest request = new ShopTypeRequest(new Response.Listener<ShopTypeResult>() {
            @Override
            public void onResponse(ShopTypeResult result) {
                // Replacing the reference and then calling notifyDataSetChanged makes getItemCount
                // and bind see the new items.
                shopTypes = result.data;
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

    RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ShopTypeListAvtivity.this).inflate(R.layout.shoptype_item, parent, false);
            return new ViewHolder(ShopTypeListAvtivity.this, view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
            ViewHolder viewHolder = (ViewHolder) vh;
            viewHolder.bind(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return shopTypes.size();
        }
    };

    class ViewHolder extends RecyclerView.ViewHolder {
        final ShopTypeListAvtivity activity;
        View mItem ;
        TextView mShopType;
        TextView mIntroduction;
        TextView mMaxTotal;
        TextView mCurTotal;

        public ViewHolder(ShopTypeListAvtivity activity, View itemView) {
            super(itemView);
            this.activity = activity;
            ButterKnife.inject(this, itemView);
        }

        public void bind(int position) {
            // Reads the activity's current list by index, so position must fall within the list
            // the adapter last reported.
            final ShopTypeListItem item = activity.shopTypes.get(position);
            mShopType.setText(item.name);
            mIntroduction.setText(item.introduction);
            mMaxTotal.setText("本校名额 " + item.max_total);
            // Shows the places left: max_total 10 with cur_total 3 displays 7.
            mCurTotal.setText("剩余" + (item.max_total - item.cur_total));
            mItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.showConfirmDialog(activity,
                            "谨慎！变更后，货架中原有不属于此类型，且库存为0的商品会消失不见喔",
                            "确定",new DialogConfirm.OnClickOK(){
                                @Override
                                public void onOk() {
                                    activity.startActivity(new Intent(activity, PendingReviewActivity.class));
                                    Intent i = new Intent();
                                    i.putExtra("IntentExtra_SelectedTypeID", item.id);
                                    i.putExtra("IntentExtra_SelectedTypeName", item.name);
                                    // setResult comes before finish so the caller receives the
                                    // chosen id and name in its result.
                                    activity.setResult(RESULT_OK, i);
                                    activity.finish();
                                }
                            },
                            "取消", new DialogConfirm.OnClickCancel() {
                        // Cancelling leaves the screen and its result untouched.
                        @Override
                        public void onCancel() {

                        }
                    });

                }
            });
        }
    }

}
