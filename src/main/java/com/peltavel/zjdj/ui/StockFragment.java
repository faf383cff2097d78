/*
 * Runs a stock-ordering screen: a category list, the selected category's goods in a paged
 * pull-to-refresh list, and a cart bar with a count badge, total money and a confirm button.
 * onResume fetches the cart and the categories; the category reply selects the first category and
 * loads its goods, and tapping another category reloads from offset 0. Each row's plus or minus
 * sends the new absolute quantity through updateCartItem, whose success reloads the cart, updates
 * the bar through showCartStat and rebinds rows from chosenGoods. The adapters and the Volley
 * callbacks share categories, selectedCategory, goods, goodsTotal and chosenGoods.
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peltavel.zjdj.R;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.base.BaseFragment;
import com.peltavel.zjdj.http.request.WarehouseCartUpdateRequest;
import com.peltavel.zjdj.http.request.WarehouseCartViewRequest;
import com.peltavel.zjdj.http.request.WarehouseGoodsCategoryRequest;
import com.peltavel.zjdj.http.request.WarehouseGoodsListRequest;
import com.peltavel.zjdj.http.response.BaseResult;
import com.peltavel.zjdj.http.response.WarehouseCartViewResult;
import com.peltavel.zjdj.http.response.WarehouseGoodsCategoryResult;
import com.peltavel.zjdj.http.response.WarehouseGoodsListResult;
import com.peltavel.zjdj.model.WarehouseGoodsCategory;
import com.peltavel.zjdj.model.WarehouseGoodsDetail;
import com.peltavel.zjdj.ui.widget.PullToRefreshLayout;
import com.peltavel.zjdj.utils.MyToasts;
import com.peltavel.zjdj.utils.RequestUtils;
import com.peltavel.zjdj.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Views are bound by ButterKnife.inject in onCreateView, so every callback below that touches a
 * widget relies on the view having been created.
 */
public class StockFragment extends BaseFragment {
    // data model

    static class Category {

        /**
         * Server id of the category, sent as the filter when its goods are loaded and compared
         * against replies in loadGoods.
         */
        int id;
        String name;
        /**
         * Picks the row background in getView, white when true and grey otherwise; the click
         * handler and the category reply keep at most one category true.
         */
        boolean selected = false;
    }

    /**
     * Stored as the row's tag so a recycled row skips findViewById.
     */
    static class CategoryViewHolder {

        TextView title;
    }

    class GoodsItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Owning fragment, used to read goods and chosenGoods and to send cart updates.
         */
        final StockFragment fragment;
        ImageView image;
        TextView name;
        TextView price;
        TextView stock;
        TextView selectNum;

        /**
         * The goods item last bound to this row; increase and decrease read its id, unit_quantity
         * and stock, so they must not run before bind.
         */
        WarehouseGoodsDetail goods;

        public GoodsItemViewHolder(StockFragment fragment, View itemView) {
            super(itemView);

            this.fragment = fragment;

            ButterKnife.inject(this, itemView);
        }

        /**
         * Reads the current count from the label rather than from the cart, adds one
         * unit_quantity, and refuses the step when it would pass stock. Example: stock 10,
         * unit_quantity 3 and a shown 9 gives 12 > 10, so a toast is shown and nothing is sent; a
         * shown 6 gives 9, which is sent as the new absolute quantity.
         */
        void increase() {
            int num = Integer.parseInt(selectNum.getText().toString());
            if (goods.unit_quantity + num > goods.stock) {
                Toasts.show("库存不足");
                return;
            }

            num += goods.unit_quantity;
            // The label changes at once; the cart reload after the server reply rebinds it from
            // chosenGoods.
            selectNum.setText(String.valueOf(num));
            fragment.updateCartItem(goods.id, num);
        }

        /**
         * Fills the row from fragment.goods at the given position; the count comes from
         * chosenGoods, the cart keyed by goods id, and is 0 when the goods is not in the cart.
         */
        public void bind(int position) {
            goods = fragment.goods.get(position);

            // Any failure while starting the image load falls back to the logo, just as a missing
            // picture url does.
            try {
                if (!TextUtils.isEmpty(goods.pic)) {
                    ZJDJApp.getImageLoader().load(goods.pic)
                        .into(image);
                } else {
                    image.setImageResource(R.drawable.logo);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                image.setImageResource(R.drawable.logo);
            }
            name.setText(goods.title);

            // Always two decimals, e.g. a price of 5 shows as ¥5.00 and 3.5 as ¥3.50.
            DecimalFormat df = new DecimalFormat("0.00");
            price.setText("¥" + df.format(goods.price));
            stock.setText("库存 " + goods.stock);

            if (fragment.chosenGoods.containsKey(goods.id)) {
                WarehouseGoodsDetail detail = fragment.chosenGoods.get(goods.id);
                selectNum.setText(String.valueOf(detail.quantity));
            } else {
                selectNum.setText("0");
            }
        }

        /**
         * Takes one unit_quantity off the shown count and clamps at zero; nothing happens when the
         * count is already 0. Example: unit_quantity 6 and a shown 4 gives -2, which is clamped to
         * 0, and 0 is sent as the new quantity.
         */
        void decrease() {
            int num = Integer.parseInt(selectNum.getText().toString());
            if (num > 0) {
                num -= goods.unit_quantity;
                if (num < 0) {
                    num = 0;
                }

                selectNum.setText(String.valueOf(num));
                fragment.updateCartItem(goods.id, num);
            }
        }
    }

    View statusBarColorBg;
    TextView title;

    PullToRefreshLayout refreshLayout;
    ListView categoryList;
    RecyclerView goodsList;

    TextView shoppingCartCount;

    TextView totalMoney;

    TextView confirmButton;

    View shoppingCartLayout;

    /**
     * Set in onCreateView and used by both adapters to inflate rows.
     */
    LayoutInflater inflater;
    // category variable
    List<Category> categories = new ArrayList<>();
    /**
     * Index into categories of the highlighted category; loadGoods replies and the refresh
     * callbacks use it to find the current category id.
     */
    int selectedCategory = 0;

    /**
     * Kept so the pull callbacks can ask which goods rows are visible.
     */
    LinearLayoutManager layoutManager;
    // goods of the selected category
    List<WarehouseGoodsDetail> goods = new ArrayList<>();
    // cart
    Map<Integer, WarehouseGoodsDetail> chosenGoods = new HashMap<>();
    // number of goods loaded so far
    int goodsTotal = 0;

    // category list
    BaseAdapter categoryAdapter = new BaseAdapter() {

        public Category getCategory(int position) {
            return categories.get(position);
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Object getItem(int position) {
            return getCategory(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CategoryViewHolder holder;

            // A fresh row is inflated with its holder stored as the tag; a recycled row reuses
            // that holder.
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.inventory_category_item_layout, parent,
                    false);
                holder = new CategoryViewHolder();
                holder.title = (TextView) convertView.findViewById(R.id.mCategoryName);

                convertView.setTag(holder);
            } else {
                holder = (CategoryViewHolder) convertView.getTag();
            }

            final Category category = categories.get(position);

            holder.title.setText(category.name);

            // The listener is set again on each getView so a recycled row reports its current
            // position and category.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // update category list
                    categories.get(selectedCategory).selected = false;
                    selectedCategory = position;
                    categories.get(position).selected = true;

                    // Repainting every row applies the new white and grey backgrounds; offset 0
                    // then clears the goods list before the new category is fetched.
                    categoryAdapter.notifyDataSetChanged();

                    // reload good list
                    loadGoods(category.id, 0);
                }
            });

            if (category.selected) {
                convertView.setBackgroundResource(R.color.white);
            } else {
                convertView.setBackgroundResource(R.color.category_grey);
            }

            return convertView;
        }
    };

    // handle goods list
    RecyclerView.Adapter goodsAdapter = new RecyclerView.Adapter() {

        @Override
        public int getItemCount() {
            return goods.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            GoodsItemViewHolder holder = (GoodsItemViewHolder) viewHolder;
            holder.bind(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            // The holder's constructor binds its own views, so the row is ready for bind.
            View view = inflater.inflate(R.layout.invetory_goods_item_layout, viewGroup, false);
            return new GoodsItemViewHolder(StockFragment.this, view);
        }
    };

    // load goods in shopping cart
    private void loadCart() {
        // get shopping cart
        WarehouseCartViewRequest stockRequest =
            new WarehouseCartViewRequest(WarehouseCartViewRequest.TYPE_STAT_AND_GOODS,
                new Response.Listener<WarehouseCartViewResult>() {

                    @Override
                    public void onResponse(WarehouseCartViewResult response) {
                        // This reply carries both the totals and the cart items; the totals update
                        // the bar and the items replace chosenGoods.
                        showCartStat(response);

                        // Clearing first drops items the server no longer lists; a null or empty
                        // goods list leaves the cart empty.
                        chosenGoods.clear();
                        if ((response.goods != null) && !response.goods.isEmpty()) {
                            for (WarehouseGoodsDetail goods : response.goods) {
                                chosenGoods.put(goods.id, goods);
                            }
                        }
                        // Rebinding every visible row refreshes its count from the new
                        // chosenGoods.
                        goodsAdapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    MyToasts.showError(error);
                }
            });

        ZJDJApp.getRequestQueue().add(stockRequest);
    }

    /**
     * Fetches only the cart totals and updates the bar, leaving chosenGoods and the rows as they
     * are.
     */
    final void refreshCart() {
        // get shopping cart
        WarehouseCartViewRequest stockRequest =
            new WarehouseCartViewRequest(WarehouseCartViewRequest.TYPE_STAT,
                new Response.Listener<WarehouseCartViewResult>() {

                    @Override
                    public void onResponse(WarehouseCartViewResult response) {
                        showCartStat(response);
                    }
                }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    MyToasts.showError(error);
                }
            });

        ZJDJApp.getRequestQueue().add(stockRequest);
    }

    // load goods of a category, starting at the given offset
    private void loadGoods(final int category_id, int total) {
        // clear goods
        if (total == 0) {
            // Offset 0 means a fresh load, so the old goods are cleared and the list is emptied
            // before the reply arrives.
            goods.clear();
            goodsAdapter.notifyDataSetChanged();
        }

        // get goods for the category
        WarehouseGoodsListRequest goodReq =
            new WarehouseGoodsListRequest(category_id, total,
                new Response.Listener<WarehouseGoodsListResult>() {

                    @Override
                    public void onResponse(WarehouseGoodsListResult response) {
                        // A reply for a category that is no longer selected is dropped, so its
                        // goods are not appended to the selected category's list.
                        if (categories.isEmpty() || (categories.get(selectedCategory).id != category_id)) {
                            return;
                        }
                        // A page is appended and goodsTotal becomes the offset for the next
                        // onLoadMore. Example: 20 loaded plus a page of 10 gives goodsTotal 30,
                        // and the next page asks from 30.
                        if (response.data != null) {
                            goods.addAll(response.data);
                            goodsTotal = goods.size();

                        } else {
                            // Null data is taken as the end of the list; goods and goodsTotal stay
                            // unchanged.
                            Toasts.show("没有更多商品了");
                        }

                        goodsAdapter.notifyDataSetChanged();
                        // Ends the pull animation whether this load came from a refresh, a
                        // load-more or a category change.
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    MyToasts.showError(error);
                    // On failure goods stay as they were, which is empty if this was a fresh load.
                    refreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                }
            });

        ZJDJApp.getRequestQueue().add(goodReq);
    }

    /**
     * Without stat in the reply nothing on the bar changes. A positive total_quantity shows the
     * badge and the whole cart bar; zero or less hides both. Example: total_money 12.5 shows as
     * 共¥12.50.
     */
    private void showCartStat(WarehouseCartViewResult response) {
        if (response.stat != null) {
            if (response.stat.total_quantity > 0) {
                shoppingCartCount.setText(String.valueOf(response.stat.total_quantity));
                shoppingCartCount.setVisibility(View.VISIBLE);

                setShoppingCartVisible(true);
            } else {
                shoppingCartCount.setVisibility(View.GONE);

                setShoppingCartVisible(false);
            }

            DecimalFormat df = new DecimalFormat("0.00");
            totalMoney.setText("共" + "\u00A5" + df.format(response.stat.total_money));
        }
    }

    /**
     * The badge is shown or hidden separately in showCartStat; this toggles the cart area, the
     * total and the confirm button together.
     */
    private void setShoppingCartVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;

        shoppingCartLayout.setVisibility(visibility);
        totalMoney.setVisibility(visibility);
        confirmButton.setVisibility(visibility);
    }

    /**
     * value is the absolute quantity for goods id. On success the cart is loaded again, so that
     * chosenGoods and the totals keep in step with it.
     */
    private void updateCartItem(int id, int value) {
        // update item quantity in shopping cart
        WarehouseCartUpdateRequest req =
            new WarehouseCartUpdateRequest(id, value, new Response.Listener<BaseResult>() {

                @Override
                public void onResponse(BaseResult response) {
                    // reload cart
                    loadCart();
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    MyToasts.showError(error);
                }
            });

        ZJDJApp.getRequestQueue().add(req);
    }

    /**
     * Asks for confirmation in a dialog; only the OK button submits the order through
     * RequestUtils, and cancel does nothing.
     */
    void confirmOrder() {
        Utils.showConfirmDialog(getActivity(), "确定下单？", "确定", new DialogConfirm.OnClickOK() {

            @Override
            public void onOk() {
                RequestUtils.submitOrder(getActivity(), false);
            }
        }, "取消", new DialogConfirm.OnClickCancel() {

            @Override
            public void onCancel() {
                // do nothing
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stock_layout, container, false);

        // Fills all view fields and the two click handlers; every field use below depends on it.
        ButterKnife.inject(this, view);

        statusBarColorBg.setVisibility(View.GONE);

        title.setVisibility(View.GONE);

        // Without arguments the status bar background and the title stay hidden; each one shows
        // only when its own flag is true.
        Bundle b = getArguments();
        if (b != null) {
            if (b.getBoolean("ARG_HASStatusBarColorBg")) {
                statusBarColorBg.setVisibility(View.VISIBLE);
            }

            if (b.getBoolean("ARG_HasTitle")) {
                title.setVisibility(View.VISIBLE);
            }
        }

        // Set here, before any rows are laid out, because both adapters inflate with it.
        this.inflater = LayoutInflater.from(getActivity());
        categoryList.setAdapter(categoryAdapter);
        layoutManager = new LinearLayoutManager(getActivity());
        goodsList.setLayoutManager(layoutManager);
        goodsList.setAdapter(goodsAdapter);

        refreshLayout.setPullable(new PullToRefreshLayout.Pullable() {

            @Override
            public boolean canPullDown() {
                // Pull-down refresh is allowed only at the very top: row 0 must be the first
                // visible row and its top edge must sit at 0. When no row is visible no view is
                // found, so pull-down is refused.
                int first = layoutManager.findFirstVisibleItemPosition();
                View firstView = layoutManager.findViewByPosition(first);

                return ((firstView != null) && (firstView.getTop() == 0) && (first == 0));
            }

            @Override
            public boolean canPullUp() {
                // Load-more is allowed once the last loaded row is visible and more than 4 goods
                // are loaded. Example: goodsTotal 20 with last visible 19 allows it; goodsTotal 4
                // never does.
                int last = layoutManager.findLastVisibleItemPosition();
                return (last >= (goodsTotal - 1))
                    && (goodsTotal > 4);
            }
        });
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // With no categories there is no id to load, so the refresh ends at once.
                if (categories.isEmpty() || (selectedCategory < 0)) {
                    // nothing to reload
                    refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                } else {
                    // reload with offset 0
                    loadGoods(categories.get(selectedCategory).id, 0);
                }
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                if (categories.isEmpty() || (selectedCategory < 0)) {
                    // do nothing
                } else {
                    // load the next goods after the ones already loaded
                    loadGoods(categories.get(selectedCategory).id, goodsTotal);
                }
            }
        });

        // hide shopping cart
        setShoppingCartVisible(false);

        return view;
    }

    /**
     * Opens the cart screen; coming back resumes this fragment, and onResume reloads the cart and
     * the categories.
     */
    void openShoppingCart() {
        // open shopping cart
        Intent intent = new Intent(getActivity(), ShoppingCartActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        // Every resume fetches the cart and the category list again; the category reply resets the
        // selection to the first category.
        super.onResume();

        // load cart
        loadCart();

        // create request and send it
        WarehouseGoodsCategoryRequest goodsCategory =
            new WarehouseGoodsCategoryRequest(
                new Response.Listener<WarehouseGoodsCategoryResult>() {

                    @Override
                    public void onResponse(WarehouseGoodsCategoryResult response) {
                        // Categories are rebuilt from scratch, which also drops the old selection
                        // flags.
                        categories.clear();

                        // With no categories, selectedCategory keeps its old value while the list
                        // is empty; the empty checks in loadGoods and the refresh callbacks cover
                        // that case.
                        if ((response.data != null) && !response.data.isEmpty()) {
                            // add to list
                            for (WarehouseGoodsCategory cate : response.data) {
                                Category c = new Category();
                                c.id = cate.id;
                                c.name = cate.name;

                                categories.add(c);
                            }

                            // select first category
                            Category c = categories.get(0);
                            c.selected = true;
                            selectedCategory = 0;

                            // Offset 0 clears any goods shown for the previous selection before
                            // the first category's goods are loaded.
                            loadGoods(c.id, 0);
                        }
                        categoryAdapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    MyToasts.showError(error);
                }
            });

        ZJDJApp.getRequestQueue().add(goodsCategory);
    }
}
