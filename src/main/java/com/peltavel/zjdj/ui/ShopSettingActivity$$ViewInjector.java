/*
 * Binds the views of the shop settings screen into a ShopSettingActivity and wires the screen's
 * tappable rows to the activity's handlers. inject looks up each view by resource id in the given
 * source. It stores eight of them in the activity's package-private fields and attaches click
 * listeners that call back into the activity. reset clears those same fields. inject must run
 * after the layout is in place, because every lookup is required.
 */
package com.peltavel.zjdj.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.ui.widget.AvatarView;

public class ShopSettingActivity$$ViewInjector
{
	/**
	 * Each lookup uses findRequiredView, so a missing id throws with the given description string
	 * instead of leaving a null field. The description only feeds that error message.
	 */
	public static void inject(ButterKnife.Finder finder, final ShopSettingActivity target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.username_text, "field 'mUsernameText'");
		target.usernameText = (TextView) view;
		view = finder.findRequiredView(source, R.id.phone_text, "field 'mPhoneText'");
		target.phoneText = (TextView) view;
		view = finder.findRequiredView(source, R.id.shop_name_text, "field 'mShopNameText'");
		target.shopNameText = (TextView) view;
		view = finder.findRequiredView(source, R.id.shop_type_text, "field 'mShopTypeText'");
		target.shopTypeText = (TextView) view;
		view = finder.findRequiredView(source, R.id.address_text, "field 'mAddressText'");
		target.addressText = (TextView) view;
		view = finder.findRequiredView(source, R.id.introduction_text, "field 'mIntroductionText'");
		target.introductionText = (TextView) view;
		view = finder.findRequiredView(source, R.id.notice_text, "field 'mNoticeText'");
		target.noticeText = (TextView) view;
		// The logo view is the one view that is both kept in a field and clickable. Tapping it
		// opens the logo dialog through onClickLogo.
		view = finder.findRequiredView(source, R.id.logo_view, "field 'mLogoView' and method 'onClickLogo'");
		target.logoView = (AvatarView) view;
		// ButterKnife's debouncing listener suppresses rapid repeat taps, so a quick double tap
		// does not open two dialogs or start the same editor twice.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickLogo();
			}
		});
		// From here on, each row is looked up only to attach a click listener. None of these rows
		// are stored in fields, so reset has nothing to clear for them.
		view = finder.findRequiredView(source, R.id.logo_more, "method 'onClickLogoMore'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickLogoMore();
			}
		});
		view = finder.findRequiredView(source, R.id.username_layout, "method 'onClickUsername'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickUsername();
			}
		});
		view = finder.findRequiredView(source, R.id.phone_layout, "method 'onClickPhone'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickPhone();
			}
		});
		view = finder.findRequiredView(source, R.id.shop_name_layout, "method 'onClickShopName'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickShopName();
			}
		});
		view = finder.findRequiredView(source, R.id.shop_type_layout, "method 'onClickShopType'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickShopType();
			}
		});
		view = finder.findRequiredView(source, R.id.place_layout, "method 'onClickPlace'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickPlace();
			}
		});
		view = finder.findRequiredView(source, R.id.introduction_layout, "method 'onClickIntroduction'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickIntroduction();
			}
		});
		view = finder.findRequiredView(source, R.id.notice_layout, "method 'onClickNotice'");
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickNotice();
			}
		});
	}

	/**
	 * Nulls only the fields set by inject. The click listeners stay attached to their views, and
	 * each listener still captures the target.
	 */
	public static void reset(ShopSettingActivity target)
	{
		target.usernameText = null;
		target.phoneText = null;
		target.shopNameText = null;
		target.shopTypeText = null;
		target.addressText = null;
		target.introductionText = null;
		target.noticeText = null;
		target.logoView = null;
	}
}
