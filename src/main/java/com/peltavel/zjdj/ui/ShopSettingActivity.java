/*
 * Shows a merchant's shop profile and lets the user edit each field or replace the logo. On create
 * it binds the views, then loadShopInfo fetches the profile, caches it in CompanyPreferences and
 * fills the text rows. Each row's click handler starts an editor or a type picker with its own
 * request code. onActivityResult maps that code to a server key and sends a one-field update, and
 * the row's text changes only after the server accepts it. The logo path runs pick or camera, then
 * crop into the user's avatar file, then upload. cameraImageUri and logoFilePath carry state
 * between those steps.
 */
package com.peltavel.zjdj.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peltavel.zjdj.R;
import com.peltavel.zjdj.app.Login;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.base.MainNoMoreBaseActivity;
import com.peltavel.zjdj.http.request.ShopInfoRequest;
import com.peltavel.zjdj.http.request.ShopInfoUpdateRequest;
import com.peltavel.zjdj.http.response.BaseResult;
import com.peltavel.zjdj.http.response.ShopInfoResult;
import com.peltavel.zjdj.ui.widget.AvatarView;
import com.peltavel.zjdj.utils.CompanyPreferences;
import com.peltavel.zjdj.utils.DumpUtils;
import com.peltavel.zjdj.utils.FileUtils;
import com.peltavel.zjdj.utils.Global;
import com.peltavel.zjdj.utils.ImageUtils;
import com.peltavel.zjdj.utils.MyToasts;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ShopSettingActivity extends MainNoMoreBaseActivity {
	/**
	 * Set by ShopSettingActivity$$ViewInjector.inject and nulled by its reset, so these are only
	 * usable between those two calls.
	 */
	TextView usernameText;
	TextView phoneText;
	TextView shopNameText;
	TextView shopTypeText;
	TextView addressText;
	TextView introductionText;
	TextView noticeText;

	AvatarView logoView;

	/**
	 * 上传相关
	 */
	private Uri       cameraImageUri;
	/**
	 * 商户LOGO头像文件路径
	 */
	String    logoFilePath;

	/**
	 * Uses request code 19. The chosen image comes back as a URI in data.getData() and is then
	 * handed to cropImage.
	 */
	final void openGallery() {
		Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(Intent.createChooser(pickIntent, "选择头像"), 19);
	}

	/**
	 * When external storage is not mounted this only logs and still tries to create the file. Any
	 * IOException from createTempFile reaches openCamera's catch. The name is "IMG_" plus the
	 * current time to the second, with createTempFile adding a unique suffix before ".jpg".
	 */
	private File createImageFile() throws IOException {
		if (!FileUtils.isExternalStorageMounted()) {
			Log.e(ShopSettingActivity.class.getSimpleName(), " External storage is not mounted WRITE");
		}
		File mediaStorageDir = FileUtils.getAvatarDir(Global.getAppContext());
		File image = File.createTempFile("IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_", ".jpg", mediaStorageDir);
		return image;
	}

	/**
	 * 拍照之前，先要准备好存照片的空文件
	 */
	final void openCamera() {
		// 开启照相机
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// 指定照片保存路径（sd卡）
		try {
			// If the file cannot be created, the camera still starts but without EXTRA_OUTPUT, and
			// cameraImageUri stays null. The result for code 20 is then ignored, so no crop
			// follows.
			cameraImageUri = Uri.fromFile(createImageFile());
			intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
		} catch (IOException e) {
			e.printStackTrace();
			cameraImageUri = null;
		}
		startActivityForResult(Intent.createChooser(intent, "拍照"), 20);
	}

	/**
	 * The crop writes into the user's avatar file, not back into the source image. prepareLogoFile
	 * also records that path in logoFilePath, which the code-21 result later checks. If the file
	 * cannot be prepared, no crop activity starts.
	 */
	private void cropImage(Uri uri) {
		File       file;
		try {
			file = prepareLogoFile();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", true);
		// aspectX and aspectY of 1 ask the crop activity for a square selection.
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("scale", true);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		startActivityForResult(intent, 21);
	}

	/**
	 * 弹出Logo选择对话框
	 */
	private void showLogoDialog(final View v) {
		DialogChangeLogo dg = new DialogChangeLogo(this,
		                                           new DialogChangeLogo.OnClickTakePhoto() {
			                                           @Override
			                                           public void onTakePhoto() {
				                                           openCamera();
			                                           }
		                                           },
		                                           new DialogChangeLogo.OnClickPickPicture() {
			                                           @Override
			                                           public void onPickPicture() {
				                                           openGallery();
			                                           }
		                                           }
		);
		// The dialog is pinned to the bottom of the screen at full width, with its height fitting
		// its content.
		Window window = dg.getWindow();
		window.setGravity(Gravity.BOTTOM);
		WindowManager       m    = getWindowManager();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		window.setAttributes(wl);
		dg.setCanceledOnTouchOutside(true);
		dg.setCancelable(true);
		dg.show();
	}

	/**
	 * While the file at logoFilePath uploads, a progress indicator shows on the logo. On success
	 * the local file is shown as the new logo, and the progress indicator is hidden on either
	 * outcome.
	 */
	private void uploadLogo() {
		logoView.showProgress(true);
		ImageUtils.uploadImage(ImageUtils.TYPE_SHOP_LOGO, logoFilePath, new ImageUtils.UploadImageResultListener() {
			@Override
			public void onUploadResult(boolean success) {
				if (success) {
					logoView.setAvatarURI(Uri.parse(logoFilePath));
				}
				logoView.showProgress(false);
			}
		});
	}

	private File prepareLogoFile() throws IOException {
		File logo = Login.getAvatarFileForUser(Global.getAppContext());
		// The path is stored before returning so the crop output and the later upload refer to the
		// same file.
		logoFilePath = logo.getAbsolutePath();
		return logo;
	}

	/**
	 * 更新商户信息
	 *
	 * @param key  提交到服务器的键
	 * @param text 用户输入的新的值
	 * @param view 视图上的文本提示区域
	 */
	public void updateShopInfo(String key, final String text, final TextView view) {
		// Each request carries only the single changed key, so other fields are not resent.
		Map<String, String> map = new HashMap<>();
		map.put(key, text);
		ShopInfoUpdateRequest req = new ShopInfoUpdateRequest(map, new Response.Listener<BaseResult>() {
			@Override
			public void onResponse(BaseResult obj) {
				Toasts.showSuccess("修改成功");
				// The row text is updated only on success. On error the row keeps its old value.
				view.setText(text);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError err) {
				MyToasts.showError(err);
			}
		});
		ZJDJApp.getRequestQueue().add(req);
	}

	public void onClickLogo() {
		showLogoDialog(logoView);
	}

	public void onClickLogoMore() {
		onClickLogo();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(ShopSettingActivity.class.getSimpleName(), " onActivityResult " + DumpUtils.resultCodeToString(resultCode) + " data= " + data + ", extras=" + (data == null ? null : data.getExtras()));
		// Codes 0 to 5 come back from EditActivity, each with the edited text in the "datas"
		// extra, and each maps to one server key and row. For example, onClickPhone starts code 4,
		// whose result sends "telephone" and updates phoneText. Code 6 comes back from the shop
		// type list.
		switch (requestCode)
		{
			case 0:
				if (resultCode == RESULT_OK) { // 会返回一个意图，里面有数据
					String username = data.getStringExtra("datas");
					updateShopInfo("name_master", username, usernameText);
				}
				break;
			case 1:
				if (resultCode == RESULT_OK) { // 会返回一个意图，里面有数据
					String shopname = data.getStringExtra("datas");
					updateShopInfo("name", shopname, shopNameText);
				}
				break;
			case 2:
				if (resultCode == RESULT_OK) { // 会返回一个意图，里面有数据
					String place = data.getStringExtra("datas");
					updateShopInfo("address", place, addressText);
				}
				break;
			case 3:
				if (resultCode == RESULT_OK) { // 会返回一个意图，里面有数据
					String notice = data.getStringExtra("datas");
					updateShopInfo("announcement", notice, noticeText);
				}
				break;
			case 4:
				if (resultCode == RESULT_OK) { // 会返回一个意图，里面有数据
					String phone = data.getStringExtra("datas");
					updateShopInfo("telephone", phone, phoneText);
				}
				break;
			case 5:
				if (resultCode == RESULT_OK) { // 会返回一个意图，里面有数据
					String introduction = data.getStringExtra("datas");
					updateShopInfo("introduction", introduction, introductionText);
				}
				break;
			case 6: {
				if (resultCode == RESULT_OK) {
					final String typeName = data.getStringExtra("IntentExtra_SelectedTypeName");
					final int typeId = data.getIntExtra("IntentExtra_SelectedTypeID", -1);
					// A missing ID extra gives -1, so only a positive type ID sends an update.
					// shopTypeText gets the new name only after the server responds with success.
					if (typeId > 0)
					{
						Map<String, String> map = new HashMap<>();
						map.put("type_id", String.valueOf(typeId));
						ShopInfoUpdateRequest req = new ShopInfoUpdateRequest(map, new Response.Listener<BaseResult>() {
							@Override
							public void onResponse(BaseResult obj) {
								Toasts.showSuccess("修改成功");
								shopTypeText.setText(typeName);
							}
						}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError err) {
								MyToasts.showError(err);
							}
						});
						ZJDJApp.getRequestQueue().add(req);
					}
				}
			}
			break;
			default:
				break;
		}

		// This chain tests only codes 19 to 21. Any other code, including 0 to 6 already handled
		// above, goes on to super. So does any code from 19 to 21 whose result is not OK or, for
		// code 19, whose data is null.
		if (requestCode == 19 && resultCode == RESULT_OK && data != null) {
			Uri uri = data.getData();
			cropImage(uri);
		} else if (requestCode == 20 && resultCode == RESULT_OK) {
			if (cameraImageUri != null) {
				cropImage(cameraImageUri);
			}
		} else if (requestCode == 21 && resultCode == RESULT_OK) {
			// The upload runs only if the crop actually wrote the file that prepareLogoFile named.
			if (new File(logoFilePath).exists()) {
				uploadLogo();
			}
		} else { // 交由父类处理
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_merchants);
		// Injection must follow setContentView, since views are found in the inflated layout.
		// loadShopInfo's response writes to the bound fields.
		ButterKnife.inject(this);
		loadShopInfo();
	}

	/**
	 * The editor is prefilled with the row's current text and returns through request code 0. It
	 * passes 0 as max_length, as do the phone and shop name editors. The address, introduction and
	 * notice editors pass 100, 200 and 150.
	 */
	public void onClickUsername() {
		Intent intent = new Intent(ShopSettingActivity.this, EditActivity.class);
		intent.putExtra("title", "店长昵称");
		intent.putExtra("input_text", usernameText.getText().toString());
		intent.putExtra("max_length", 0);
		startActivityForResult(intent, 0);
	}

	public void onClickPhone() {
		Intent intent = new Intent(ShopSettingActivity.this, EditActivity.class);
		intent.putExtra("title", "联系电话");
		intent.putExtra("input_text", phoneText.getText().toString());
		intent.putExtra("max_length", 0);
		startActivityForResult(intent, 4);
	}

	public void onClickShopName() {
		Intent intent = new Intent(ShopSettingActivity.this, EditActivity.class);
		intent.putExtra("title", "店铺名称");
		intent.putExtra("input_text", shopNameText.getText().toString());
		intent.putExtra("max_length", 0);
		startActivityForResult(intent, 1);
	}

	/**
	 * Passes the current type text so the list can mark it. The selection returns through request
	 * code 6 with a type name and ID.
	 */
	public void onClickShopType() {
		Intent intent = new Intent(ShopSettingActivity.this, ShopTypeListAvtivity.class);
		intent.putExtra("IntentExtra_CurType", shopTypeText.getText().toString()); //当前选中
		startActivityForResult(intent, 6);
	}

	public void onClickPlace() {
		Intent intent = new Intent(ShopSettingActivity.this, EditActivity.class);
		intent.putExtra("title", "店铺地址");
		intent.putExtra("input_text", addressText.getText().toString());
		intent.putExtra("max_length", 100);
		startActivityForResult(intent, 2);
	}

	public void onClickIntroduction() {
		Intent intent = new Intent(ShopSettingActivity.this, EditActivity.class);
		intent.putExtra("title", "店铺介绍");
		intent.putExtra("max_length", 200);
		intent.putExtra("input_text", introductionText.getText().toString());
		startActivityForResult(intent, 5);
	}

	public void onClickNotice() {
		Intent intent = new Intent(ShopSettingActivity.this, EditActivity.class);
		intent.putExtra("title", "店铺公告");
		intent.putExtra("max_length", 150);
		intent.putExtra("input_text", noticeText.getText().toString());
		startActivityForResult(intent, 3);
	}

	/**
	 * 请求数据
	 */
	public void loadShopInfo() {
		ShopInfoRequest request = new ShopInfoRequest(new Response.Listener<ShopInfoResult>() {
			@Override
			public void onResponse(ShopInfoResult obj) {
				// Every field is cached in CompanyPreferences before any view is touched.
				CompanyPreferences.setName(obj.name);
				CompanyPreferences.setNameMaster(obj.name_master);
				CompanyPreferences.setAddress(obj.address);
				CompanyPreferences.setLogo(obj.logo);
				CompanyPreferences.setAnnouncement(obj.announcement);
				CompanyPreferences.setTypeId(String.valueOf(obj.type_id));
				CompanyPreferences.setTelephone(obj.telephone);
				CompanyPreferences.setIntroduction(obj.introduction);
				CompanyPreferences.setMobile(obj.mobile);
				CompanyPreferences.setTypeText(obj.type_text);
				// The logo is loaded only for a non-empty URL. Otherwise logoView keeps whatever
				// it already shows.
				if (!TextUtils.isEmpty(obj.logo)) {
					ImageUtils.displayImage(obj.logo, logoView.getImageView());
				}
				// For each row, a null or empty value shows the "(未设置)" placeholder instead of a
				// blank row.
				if (TextUtils.isEmpty(obj.name)) {
					shopNameText.setText("(未设置)");
				} else {
					shopNameText.setText(obj.name);
				}

				if (TextUtils.isEmpty(obj.name_master)) {
					usernameText.setText("(未设置)");
				} else {
					usernameText.setText(obj.name_master);
				}

				if (TextUtils.isEmpty(obj.announcement)) {
					noticeText.setText("(未设置)");
				} else {
					noticeText.setText(obj.announcement);
				}

				if (TextUtils.isEmpty(obj.address)) {
					addressText.setText("(未设置)");
				} else {
					addressText.setText(obj.address);
				}

				if (TextUtils.isEmpty(obj.telephone)) {
					phoneText.setText("(未设置)");
				} else {
					phoneText.setText(obj.telephone);
				}

				if (TextUtils.isEmpty(obj.introduction)) {
					introductionText.setText("(未设置)");
				} else {
					introductionText.setText(obj.introduction);
				}
				if (TextUtils.isEmpty(obj.type_text)) {
					shopTypeText.setText("(未设置)");
				} else {
					shopTypeText.setText(String.valueOf(obj.type_text));
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError err) {
				MyToasts.showError(err);
			}
		});
		// Queueing only schedules the request. The listeners run later, when the response or error
		// arrives.
		ZJDJApp.getRequestQueue().add(request);
	}
}
