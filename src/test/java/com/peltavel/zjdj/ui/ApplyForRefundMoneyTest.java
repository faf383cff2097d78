/*
 * Drives the stock-order refund flow end to end against the test server. The tests open the refund
 * form from an order or directly via its static orderId, then fill the amount and reason and add
 * pictures through the tile grid's dialog. Pictures come either from the photo picker or from a
 * camera whose output file the test writes itself. Submitting uploads the pictures first and then
 * files the refund. The tests check the stored upload bytes, the toasts, the form finishing, and
 * the order's status and log as the server reports them afterwards.
 */
package com.peltavel.zjdj.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.TestServer;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.http.request.WarehouseShopOrderDetailRequest;
import com.peltavel.zjdj.http.response.WarehouseOrderDetailResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ApplyForRefundMoneyTest {

    @Test
    public void aRefundWithPicturesUploadsThemAndTheOrderShowsRefunding() throws Exception {
        TestServer.signIn();
        ActivityController<StockOrderDetailActivity> detail = Robolectric.buildActivity(StockOrderDetailActivity.class,
                new Intent().putExtra("IntentExtra_StockOrderID", "1002")).setup();
        // The order detail loads asynchronously, and the refund button only becomes visible once
        // it is there, so the click must wait.
        TestServer.await(() -> detail.get().findViewById(R.id.refund_button).getVisibility() == View.VISIBLE);
        detail.get().findViewById(R.id.refund_button).performClick();
        confirm("确定退款？");
        ApplyForRefundMoneyActivity form = Robolectric.buildActivity(ApplyForRefundMoneyActivity.class,
                shadowOf(detail.get()).getNextStartedActivity()).setup().get();
        EditText money = form.findViewById(R.id.money);
        // The hint changes to the maximum refundable amount, here 48.00, only after the form has
        // fetched the order. Amount checks made before then would have no limit to compare
        // against.
        TestServer.await(() -> "最多退款金额为48.00元".equals(String.valueOf(money.getHint())));
        Spinner reasons = form.findViewById(R.id.reason_spinner);
        assertEquals(Arrays.asList("商品缺货", "不想要了", "订单信息填写错误", "其他原因"), Arrays.asList(reasons.getItemAtPosition(0),
                reasons.getItemAtPosition(1), reasons.getItemAtPosition(2), reasons.getItemAtPosition(3)));
        // Position 2 is 订单信息填写错误, the reason that reappears in the order log entry asserted at the
        // end.
        reasons.setSelection(2);

        pick(form, 0, picture(40, 30));
        shoot(form, 1, 30, 40);
        // Two pictures plus the trailing empty tile make three, so the grid always offers one more
        // slot after the last picture.
        assertEquals(3, tiles(form).getCount());
        money.setText("12.5");
        ((EditText) form.findViewById(R.id.explain)).setText("包装破损");
        submit(form);
        TestServer.await(form::isFinishing);
        assertEquals("提交申请成功", ShadowToast.getTextOfLatestToast());

        // The form keeps the uploaded URLs comma-joined in the order of mImagePathList, which is
        // why index i of both lists matches.
        String[] urls = form.mUploadedPicUrls.split(",");
        assertEquals(2, urls.length);
        for (int i = 0; i < 2; i++) {
            assertTrue(urls[i].startsWith(TestServer.get().baseUrl() + "/uploads/"));
            try (InputStream kept = new URL(urls[i]).openStream()) {
                // Each URL is fetched back from the server and compared byte for byte with the
                // local file, so the upload must not re-encode the picture.
                assertArrayEquals(Files.readAllBytes(new File(form.mImagePathList.get(i)).toPath()), kept.readAllBytes());
            }
        }
        // Pausing and resuming makes the detail screen reload the order, because it refreshes on
        // resume.
        detail.pause().resume();
        TestServer.await(() -> "退款中".equals(((TextView) detail.get().findViewById(R.id.order_status_text)).getText().toString()));
        ViewGroup log = detail.get().findViewById(R.id.order_log_layout);
        // The newest log entry is the last child. The amount 12.5 is shown as ¥12.50 with the
        // chosen reason in brackets.
        assertEquals("申请退款 ¥12.50（订单信息填写错误）", ((TextView) log.getChildAt(log.getChildCount() - 1).findViewById(R.id.tv_log_title)).getText());
    }

    @Test
    public void aWrongAmountIsRefusedAndPicturesCanBeReplacedOrDeleted() throws Exception {
        TestServer.signIn();
        ApplyForRefundMoneyActivity form = open(1002);
        TestServer.await(() -> ((EditText) form.findViewById(R.id.money)).getHint() != null);
        // Empty, a lone dot and zero all count as malformed amounts. 48.01 exceeds the 48.00 limit
        // by one cent and gets the limit message instead.
        for (String[] refused : new String[][] {{"", "请输入正确的金额"}, {".", "请输入正确的金额"}, {"0", "请输入正确的金额"},
                {"48.01", "最多退款金额为48.00元"}}) {
            ((EditText) form.findViewById(R.id.money)).setText(refused[0]);
            form.findViewById(R.id.commit).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(refused[1], ShadowToast.getTextOfLatestToast());
        }
        // No confirmation dialog may open for a refused amount, so validation runs before the
        // confirm step.
        assertEquals(null, ShadowDialog.getLatestDialog());

        pick(form, 0, picture(40, 30));
        // Picking again on a filled tile replaces its picture. The count stays 2, one picture and
        // the empty tile, and the width of 30 proves the second file is shown.
        pick(form, 0, picture(30, 40));
        assertEquals(2, tiles(form).getCount());
        assertEquals(30, tile(form, 0).getDrawable().getIntrinsicWidth());
        tile(form, 0).performClick();
        // Item 2 of the tile's menu removes the picture, leaving only the empty tile.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tiles(form).getCount());
    }

    @Test
    public void aFailedUploadStopsAndTheUserCanSubmitAgain() throws Exception {
        TestServer.signIn();
        ApplyForRefundMoneyActivity form = open(1002);
        TestServer.await(() -> ((EditText) form.findViewById(R.id.money)).getHint() != null);
        pick(form, 0, picture(40, 30));
        new File(form.mImagePathList.get(0)).delete();  // the picture is gone from the cache before it is sent
        ((EditText) form.findViewById(R.id.money)).setText("10");
        submit(form);
        // Compared by prefix, since the toast may carry more text after this sentence.
        TestServer.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("上传图片到云储存失败，请检查网络并重试！"));
        assertTrue(!form.isFinishing());
        // The server still shows the order as not yet shipped, so a failed upload stops the refund
        // request from being sent at all.
        assertEquals("待发货", status(1002));

        // Re-picking puts a readable file back on tile 0, and a second submit then completes
        // normally, so the earlier failure left the form usable.
        pick(form, 0, picture(40, 30));
        submit(form);
        TestServer.await(form::isFinishing);
        assertEquals("退款中", status(1002));
    }

    /** The refund form as the order's refund button opens it. */
    private static ApplyForRefundMoneyActivity open(int orderId) {
        // The form reads the order from this static field, not from an intent, so it has to be set
        // before the activity is built.
        ApplyForRefundMoneyActivity.orderId = orderId;
        return Robolectric.buildActivity(ApplyForRefundMoneyActivity.class).setup().get();
    }

    private static GridView tiles(Activity form) {
        return form.findViewById(R.id.grid_view);
    }

    private static ImageView tile(Activity form, int position) {
        // Idling first lets the GridView lay out its child views, otherwise getChildAt could
        // return null for a tile just added.
        shadowOf(Looper.getMainLooper()).idle();
        return tiles(form).getChildAt(position).findViewById(R.id.product_picture);
    }

    /** Taps the tile, chooses 选择本地图片 and answers the PhotoPicker with the file. */
    private static void pick(Activity form, int position, File file) {
        tile(form, position).performClick();
        // Item 1 of the tile dialog is the local-picture choice; the assertion below confirms it
        // started the photo picker's action.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals("me.iwf.photopicker.PICK", started.intent.getAction());
        // The picker's answer is a list of file URI strings under SELECTED_PHOTOS, holding just
        // one picture here.
        Intent picked = new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(Uri.fromFile(file).toString())));
        shadowOf(form).receiveResult(started.intent, Activity.RESULT_OK, picked);
    }

    /** Taps the tile, chooses 打开相机 and writes the photo where the screen asked the camera to. */
    private static void shoot(Activity form, int position, int width, int height) throws Exception {
        // Registers the content provider below under the MediaStore authority before the camera
        // intent is built, which queries it.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        tile(form, position).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The photo is written to exactly the path the form put in EXTRA_OUTPUT. The form reads it
        // from there, which is why the result below carries no data intent.
        File out = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The output directory may not exist yet, and ImageIO cannot create it.
        out.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", out);
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** The device's media scanner, which Intent asks about a camera's file output (targetSdk 23): it keeps the file URI. */
    public static class MediaScanner extends ContentProvider {
        /**
         * Answers the call with the file URI built from the path in arg, returned under
         * EXTRA_STREAM.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
        /**
         * The remaining methods are required by ContentProvider but are never exercised, so they
         * return empty values.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static File picture(int width, int height) throws Exception {
        // A fresh temp file per call keeps each picked picture distinct on disk.
        File file = File.createTempFile("picked", ".jpg");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    private static void submit(Activity form) {
        // Idles first so any delayed click handling from earlier taps has run and the commit
        // button responds.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.commit).performClick();
        confirm("确定提交申请？");
    }

    private static void confirm(String message) {
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation is the app's DialogConfirm. Its message is checked before pressing ok,
        // so an unexpected dialog fails the test instead of being accepted.
        DialogConfirm dialog = (DialogConfirm) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.content_view)).getText().toString());
        dialog.findViewById(R.id.ok).performClick();
    }

    /**
     * Asks the server directly for the order's status text, independent of any screen, so the
     * assertions reflect the stored state.
     */
    private static String status(int orderId) {
        TestServer.Result<WarehouseOrderDetailResult> detail = new TestServer.Result<>();
        ZJDJApp.getRequestQueue().add(new WarehouseShopOrderDetailRequest(String.valueOf(orderId), detail, detail));
        return detail.await().value.status_text;
    }
}
