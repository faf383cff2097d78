/*
 * Tests the shop settings screen against the test server. Its rows load from the server's shop
 * info, each text row is edited through EditActivity and sent under its own key, and the logo is
 * replaced by a taken or picked photo that is cropped and uploaded. The helpers play the other
 * activities by hand: editRow fills EditActivity and delivers its result, and takeAndCrop writes
 * PNG files where the camera and crop intents point. MediaStoreProvider answers the media store
 * call made on the camera step. Outcomes are confirmed through the screen's views and a fresh
 * ShopInfoRequest.
 */
package com.peltavel.zjdj.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.TestServer;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.http.request.ShopInfoRequest;
import com.peltavel.zjdj.http.request.ShopInfoUpdateRequest;
import com.peltavel.zjdj.http.response.BaseResult;
import com.peltavel.zjdj.http.response.ShopInfoResult;
import com.peltavel.zjdj.utils.Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** The shop settings: rows from the server, each edited through EditActivity, and the logo upload. */
@RunWith(RobolectricTestRunner.class)
public class ShopSettingTest {

    /** Opens the settings from the shop home's own row and waits for the shop info. */
    static ShopSettingActivity openShopSetting() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.shop_info).performClick();
        ShopSettingActivity setting = Robolectric.buildActivity(ShopSettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The name row shows the unset placeholder until the shop info arrives, so waiting for any
        // other text means the rows are loaded.
        TestServer.await(() -> !"(未设置)".equals(text(setting, R.id.shop_name_text)));
        return setting;
    }

    static String text(Activity activity, int id) {
        // Reading from the window's decor view lets the view overload serve activities and dialogs
        // alike.
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(android.view.View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static ShopInfoResult serverShop() {
        TestServer.Result<ShopInfoResult> info = new TestServer.Result<>();
        ZJDJApp.getRequestQueue().add(new ShopInfoRequest(info, info));
        return info.await().value;
    }

    static void tap(android.view.View view) {
        // The idle comes before the click, so a dialog opened by the previous tap is laid out and
        // its buttons can be found and tapped.
        shadowOf(Looper.getMainLooper()).idle(); // lays out a new dialog, and lets the debounced views take the next tap
        view.performClick();
    }

    @Test
    public void rowsLoadAndEachEditedTextIsSentWithItsKey() throws Exception {
        TestServer.signIn();
        Map<String, String> empty = new HashMap<>();
        // Clearing the introduction on the server first makes its row show the unset placeholder
        // regardless of earlier tests.
        empty.put("introduction", "");
        TestServer.Result<BaseResult> cleared = new TestServer.Result<>();
        ZJDJApp.getRequestQueue().add(new ShopInfoUpdateRequest(empty, cleared, cleared));
        cleared.await();

        ShopSettingActivity setting = openShopSetting();
        assertEquals("林记零食小铺", text(setting, R.id.shop_name_text));
        assertEquals("林小店", text(setting, R.id.username_text));
        assertEquals("零食店", text(setting, R.id.shop_type_text));
        assertEquals("(未设置)", text(setting, R.id.introduction_text));
        // Loading the shop info also stores its name in the company preferences under
        // company_info_name.
        assertEquals("林记零食小铺", TestServer.companyPreferences()
                .getString("company_info_name", null));

        int[] rows = {R.id.username_layout, R.id.phone_layout, R.id.shop_name_layout, R.id.place_layout,
                R.id.introduction_layout, R.id.notice_layout};
        int[] texts = {R.id.username_text, R.id.phone_text, R.id.shop_name_text, R.id.address_text,
                R.id.introduction_text, R.id.notice_text};
        String[] titles = {"店长昵称", "联系电话", "店铺名称", "店铺地址", "店铺介绍", "店铺公告"};
        // Each row is expected to hand EditActivity exactly this max_length: 0 for the first three
        // rows and fixed limits for address, introduction and notice.
        int[] lengths = {0, 0, 0, 100, 200, 150};
        String[] values = {"陈店长", "0571-88000001", "陈记小铺", "紫荆公寓5号楼", "新的介绍", "新的公告"};
        for (int i = 0; i < rows.length; i++) {
            String old = text(setting, texts[i]);
            Intent edit = editRow(setting, rows[i], values[i]);
            assertEquals(titles[i], edit.getStringExtra("title"));
            // Each editor opens with the row's current text as input_text.
            assertEquals(old, edit.getStringExtra("input_text"));
            assertEquals(lengths[i], edit.getIntExtra("max_length", -1));
            int id = texts[i];
            String value = values[i];
            // The copies into id and value are needed because the lambda may capture only
            // effectively final locals, and i changes.
            TestServer.await(() -> value.equals(text(setting, id)));
        }
        ShopInfoResult shop = serverShop();
        // The field order matches the rows: name_master for the username row, then telephone,
        // name, address, introduction and announcement for the notice row.
        assertArrayEquals(values, new String[]{shop.name_master, shop.telephone, shop.name, shop.address,
                shop.introduction, shop.announcement});

        TestServer.get().reset(); // the server has forgotten the session, so it refuses the next change
        editRow(setting, R.id.shop_name_layout, "又一个店名");
        TestServer.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // A refused change shows the login toast and leaves the row's previous value, so the row
        // changes only after the server accepts.
        assertEquals("陈记小铺", text(setting, R.id.shop_name_text));
    }

    /** Taps a row, types the value into the EditActivity it opens, taps 完成 and hands the result back. */
    private static Intent editRow(ShopSettingActivity setting, int row, String value) {
        tap(setting.findViewById(row));
        Intent edit = shadowOf(setting).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        ((TextView) editor.findViewById(R.id.input_content_edit)).setText(value);
        editor.findViewById(R.id.right_container).performClick();
        // receiveResult hands the editor's result intent back to the settings screen with
        // RESULT_OK, as a finished EditActivity would.
        shadowOf(setting).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        return edit;
    }

    private static File image(String name) throws Exception {
        File file = new File(Global.getAppContext().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 16 by 16 PNG; its width later tells the uploaded logo apart from the seed's
            // 64-pixel placeholder.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The system's media store: it scans the camera intent's output file before the camera starts, here to the same file. */
    public static class MediaStoreProvider extends android.content.ContentProvider {
        @Override public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle();
            // Returns the path it was given as a file Uri under EXTRA_STREAM, so the scanned
            // output maps back to the same file.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
        @Override public boolean onCreate() { return true; }
        /**
         * The remaining operations return null or 0; only call matters to the flow.
         */
        @Override public android.database.Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** Takes a photo through the logo dialog, crops it into the crop intent's output and returns that file. */
    private static File takeAndCrop(ShopSettingActivity setting, boolean emptyCrop) throws Exception {
        // Registering the provider under MediaStore.AUTHORITY routes the app's media store call to
        // MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        tap(setting.findViewById(R.id.logo_view));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogChangeLogo);
        tap(dialog.findViewById(R.id.take_photo));
        Intent chooser = shadowOf(setting).getNextStartedActivity();
        // The app wraps the camera intent in a chooser. The inner intent carries the output Uri
        // the photo must be written to.
        Intent camera = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The PNG is made in the cache dir under the output file's name and moved onto the output
        // path. The result then carries null data, since the photo is read from that file.
        image(new File(photo.getPath()).getName()).renameTo(new File(photo.getPath()));
        shadowOf(setting).receiveResult(chooser, Activity.RESULT_OK, null);

        Intent crop = shadowOf(setting).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop intent's data is the photo's Uri, and its own output Uri names the file the
        // crop result must be written to.
        assertEquals(photo, crop.getData());
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        if (emptyCrop) {
            // emptyCrop writes a zero-byte file; otherwise a valid PNG is moved into place.
            new FileOutputStream(cropped).close();
        } else {
            image("crop.png").renameTo(cropped);
        }
        shadowOf(setting).receiveResult(crop, Activity.RESULT_OK, null);
        return cropped;
    }

    @Test
    public void aCroppedPhotoIsUploadedAndBecomesTheLogo() throws Exception {
        TestServer.signIn();
        ShopSettingActivity setting = openShopSetting();
        ImageView logo = setting.findViewById(R.id.logo_view);
        Drawable old = logo.getDrawable();

        // picking from the gallery also goes to the crop step
        tap(setting.findViewById(R.id.logo_more));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.pick_picture));
        Intent chooser = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        Uri picked = Uri.fromFile(image("picked.png"));
        shadowOf(setting).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(setting).getNextStartedActivity();
        // The picked image goes to the crop step as its data, like the photo. That crop intent is
        // popped without a result, and the test goes on with the camera flow.
        assertEquals(picked, crop.getData());

        File cropped = takeAndCrop(setting, false);
        // The logo view's drawable becomes a different object once the upload has gone through.
        TestServer.await(() -> logo.getDrawable() != old);
        String url = serverShop().logo;
        // The logo URL must point under the test server's uploads path. Its bytes must equal the
        // cropped file, so the file was stored unchanged.
        assertTrue(url, url.startsWith(TestServer.get().baseUrl() + "/uploads/upload/"));
        byte[] stored;
        try (InputStream in = new URL(url).openStream()) {
            stored = in.readAllBytes();
        }
        assertArrayEquals(java.nio.file.Files.readAllBytes(cropped.toPath()), stored);
        // the home screen shows the new logo, loaded from the stand-in (16 px; the seed's placeholder is 64). Picasso
        // hands its pictures to the main thread in batches 200 ms apart
        ImageView home = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.shop_logo);
        // Each poll advances the main looper by 200 ms so Picasso's batched delivery can run. The
        // wait ends when a bitmap 16 pixels wide is shown.
        TestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return home.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) home.getDrawable()).getBitmap().getWidth() == 16;
        });
    }

    @Test
    public void aFailedUploadLeavesTheOldLogo() throws Exception {
        TestServer.signIn();
        ShopSettingActivity setting = openShopSetting();
        ImageView logo = setting.findViewById(R.id.logo_view);
        Drawable old = logo.getDrawable();
        String oldUrl = serverShop().logo;

        takeAndCrop(setting, true); // the upload SDK refuses an empty file
        // The failure shows a toast with a fixed prefix. The logo view keeps the very same
        // drawable object and the server's logo URL is unchanged.
        TestServer.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("上传图片到云储存失败"));
        assertSame(old, logo.getDrawable());
        assertEquals(oldUrl, serverShop().logo);
    }
}
