/*
 * Displays one goods row and routes its buttons to the fragment. bind fetches the item at a
 * position, fills the text and image, and shows only the buttons valid for the item's status,
 * attaching a fresh listener to each. The listeners read holder.item at click time, so they act on
 * whatever item was bound last.
 */
package com.peltavel.zjdj.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.model.GoodsListItem;

import java.text.DecimalFormat;

class GoodsManageViewHolder extends RecyclerView.ViewHolder {
	ImageView mPicImage;
	TextView mTitleText;
	TextView mPriceText;
	TextView mTotalSalesNumberText;
	TextView mTotalStockNumberText;
	Button mBtnStick;
	Button mBtnShow;
	Button mBtnOff;
	Button mBtnLoss;
	
	final GoodsManageFragment owner;
	GoodsListItem item;
	
	GoodsManageFragment listFragment;
	
	/**
	 * owner receives button actions and starts activities, while listFragment supplies items to
	 * bind through getItem.
	 */
	public GoodsManageViewHolder(GoodsManageFragment owner, GoodsManageFragment listFragment, View itemView)
	{
		super(itemView);
		this.owner = owner;
		ButterKnife.inject(this, itemView);
		this.listFragment = listFragment;
	}
	
	/**
	 * The id is passed through the static GoodsDetailActivity.goodsId rather than Intent extras,
	 * and it is set before the activity is started.
	 */
	void itemButton()
	{
		GoodsDetailActivity.goodsId = item.id;
		owner.startActivity(new Intent(owner.activity, GoodsDetailActivity.class));
	}
	
	public void bind(int pos)
	{
		item = listFragment.getItem(pos);
		
		try
		{
			// Exceptions from the image loader are caught and logged so the rest of the row still
			// binds.
			ZJDJApp.getImageLoader().load(item.pic).into(mPicImage);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		mTitleText.setText(item.title);
		
		// Two fixed decimals, so a price of 12.5 is shown as ¥12.50.
		DecimalFormat df = new DecimalFormat("0.00");
		mPriceText.setText("¥" + df.format(item.price_selling));
		mTotalSalesNumberText.setText("总销量 " + item.sales);
		mTotalStockNumberText.setText("库存 " + item.stock);
		
		//置顶
		if (item.status == GoodsListItem.Status_Up)
		{
			if (item.is_top == 1)
				mBtnStick.setText("取消置顶");
			else
				mBtnStick.setText("置顶");
			mBtnStick.setOnClickListener(new GoodsManageViewHolderTopClickListener(this));
			mBtnStick.setVisibility(View.VISIBLE);
		} else
		{
			// The listener is removed as well as hidden, because a recycled holder keeps listeners
			// from earlier items.
			mBtnStick.setOnClickListener(null);
			mBtnStick.setVisibility(View.GONE);
		}
		
		//上下架
		if (item.status == GoodsListItem.Status_Up)
		{
			mBtnShow.setVisibility(View.GONE);
			mBtnOff.setVisibility(View.VISIBLE);
			mBtnOff.setOnClickListener(new GoodsManageViewHolderOffClickListener(this));
		} else if (item.status == GoodsListItem.Status_Off)
		{
			mBtnShow.setVisibility(View.VISIBLE);
			mBtnOff.setVisibility(View.GONE);
			mBtnShow.setOnClickListener(new GoodsManageViewHolderShowClickListener(this));
		} else
		{
			// Any status other than Status_Up or Status_Off hides both the show and off buttons.
			mBtnShow.setVisibility(View.GONE);
			mBtnOff.setVisibility(View.GONE);
		}
		
		//损耗
		mBtnLoss.setOnClickListener(new GoodsManageViewHolderLossClickListener(this));
	}
}
