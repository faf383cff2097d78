/*
 * Collects a refund request for one order. On start it fetches the maximum refundable amount and
 * the reasons; images are attached through a grid whose last tile is an add-icon placeholder. On
 * commit, after validation and confirmation, images upload one at a time: each fetches an upload
 * token, puts the file to cloud storage, then posts a message whose handler calls uploadNextImage
 * for the next one. The refund is then submitted with the collected URLs. mImagePathList is shared
 * by the activity, the grid adapter and the upload loop, and mUploading blocks a second commit
 * while that chain runs.
 */
package com.peltavel.zjdj.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.app.AlertDialog;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.peltavel.zjdj.R;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.app.Logs;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.base.MainNoMoreBaseActivity;
import com.peltavel.zjdj.http.request.UploadTokenRequest;
import com.peltavel.zjdj.http.request.WarehouseShopOrderRefundConfirmRequest;
import com.peltavel.zjdj.http.request.WarehouseShopOrderRefundRequest;
import com.peltavel.zjdj.http.response.BaseResult;
import com.peltavel.zjdj.http.response.UploadTokenResult;
import com.peltavel.zjdj.http.response.WarehouseShopOrderRefundResult;
import com.peltavel.zjdj.utils.FileUtils;
import com.peltavel.zjdj.utils.Global;
import com.peltavel.zjdj.utils.MyToasts;
import com.peltavel.zjdj.utils.Utils;

import me.iwf.photopicker.utils.PhotoPickerIntent;

import org.json.JSONObject;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ApplyForRefundMoneyActivity extends MainNoMoreBaseActivity {

    /**
     * Static and shared by every instance; it is read by the info request in onCreate and again by
     * submitRefund, and it defaults to 0.
     */
    public static int orderId = 0;

    /**
     * Stays 0 until the info response arrives, so before then onClickCommit rejects every positive
     * amount as too large.
     */
    float maxMoney;

    Spinner mReasonSpinner;
    EditText mMoney;
    EditText mExplain;
    GridView mGridView;
    Button mCommit;

    File mCameraImageFile;
    ImageGridAdapter mImageGridAdapter;
    /**
     * Holds image paths followed by one trailing entry, the add-icon drawable id as a string;
     * inserts go before it and deletes skip it, so the last index is that icon.
     */
    List<String> mImagePathList = new LinkedList<>();
    ArrayList<String> mReasonList = new ArrayList<>();

    String reason = "";
    /**
     * Grows as each upload succeeds, each URL followed by a comma; two uploads give "u1,u2,".
     */
    String mUploadedPicUrls = "";
    /**
     * A 1-based count of the image in progress; uploadNextImage increments it before reading the
     * list.
     */
    int mUploadIndex = 0;
    boolean mUploading = false;

    /**
     * Created while the activity is constructed, so handleMessage runs on that thread's looper
     * rather than inside the storage callback.
     */
    Handler mUploadHandler = new UploadDataHandler();
    final static int UPLOAD_IMAGE = 0;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reimburse_money);
        ButterKnife.inject(this);

        initViews();

        WarehouseShopOrderRefundRequest request = new WarehouseShopOrderRefundRequest(orderId, new Response.Listener<WarehouseShopOrderRefundResult>() {
            @Override public void onResponse(WarehouseShopOrderRefundResult warehouseShopOrderRefundResult) {
                maxMoney = warehouseShopOrderRefundResult.max_money;
                DecimalFormat df = new DecimalFormat("0.00");
                // With "0.00", a limit of 12.5 shows as 12.50.
                mMoney.setHint("最多退款金额为" + df.format(maxMoney) + "元");
                mReasonList.clear();
                mReasonList.addAll(warehouseShopOrderRefundResult.reason);
                // This pre-selects the first reason so that reason matches the spinner's initial
                // item even if the user never touches it.
                if (mReasonList.size() > 0) {
                    reason = mReasonList.get(0);
                }

                ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(ApplyForRefundMoneyActivity.this, R.layout.simple_spinner_item, mReasonList);
                spinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                mReasonSpinner.setAdapter(spinnerAdapter);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                MyToasts.showError(volleyError);
            }
        });
        // The request is asynchronous, so the hint and reasons fill in some time after initViews
        // has already run.
        ZJDJApp.getRequestQueue().add(request);
    }

    private void initViews() {
        // The drawable id is stored as text; bind parses it back with Integer.parseInt to tell it
        // apart from file paths.
        mImagePathList.add(String.valueOf(R.drawable.upload_icon));

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });

        mImageGridAdapter = new ImageGridAdapter(this, this, mImagePathList);
        mGridView.setAdapter(mImageGridAdapter);


        mReasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Index i maps directly into mReasonList because that same list backs the spinner
                // adapter.
                reason = mReasonList.get(i);
            }

            @Override public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    void onClickSpinnerIcon() {
        mReasonSpinner.performClick();
    }

    void onClickCommit() {
        if (mUploading) {
            return;
        }
        float money = 0;
        try {
            // Empty or non-numeric input throws here; the user is warned and nothing is uploaded.
            money = Float.parseFloat(mMoney.getText().toString());
        }catch (NumberFormatException e) {
            e.printStackTrace();
            Toasts.showWarning("请输入正确的金额");
            return;
        }

        if (money <= 0) {
            Toasts.showWarning("请输入正确的金额");
        } else if(money > maxMoney){
            Toasts.showWarning("最多退款金额为" + new DecimalFormat("0.00").format(maxMoney) + "元");
        } else {
            Utils.showConfirmDialog(this, "确定提交申请？", "确定", new DialogConfirm.OnClickOK() {
                @Override
                public void onOk() {
                    // 首先上传图片
                    mUploadedPicUrls = "";
                    // Resetting here means a retry after a failed upload starts again from the
                    // first image with an empty URL string.
                    mUploadIndex = 0;
                    mUploading = true;
                    uploadNextImage();
                }
            }, "取消", new DialogConfirm.OnClickCancel() {
                @Override
                public void onCancel() {
                }
            });
        }
    }




    @Override public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Request codes carry the grid tile position: gallery uses 100+position and camera
        // 200+position, so these ranges cover tiles 0 through 9; any other code goes to the
        // superclass.
        if (requestCode >= 100 && requestCode < 110) {
            // 相册选择图片
            if (resultCode == RESULT_OK && data != null) {
                try {
                    // The picker returns selected paths under this key; setPhotoCount(1) limits
                    // the pick to one image.
                    ArrayList<String> imageUriList = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    for (String imagePath : imageUriList) {
                        Uri uri = Uri.parse(imagePath);
                        File file = new File(uri.getPath());
                        File compressedImage = FileUtils.compressImage(Global.getAppContext(), file);
                        // Subtracting 100 recovers the tile that opened the picker.
                        putImagePath(compressedImage, requestCode-100);
                    }
                } catch (Exception e) {
                    Toasts.showInfo("缩放图片失败");
                    Logs.debug(getClass().getName(), e + "");
                }
            }
        } else if (requestCode >= 200 && requestCode < 210) {
            // 打开相机拍照
            if (resultCode == RESULT_OK) {
                try {
                    // The camera writes to mCameraImageFile, which bind set just before launching
                    // it.
                    File compressedImage = FileUtils.compressImage(Global.getAppContext(), mCameraImageFile);
                    putImagePath(compressedImage, requestCode - 200);
                } catch (Exception e) {
                    Toasts.showInfo("缩放图片失败");
                    Logs.debug(getClass().getName(), e + "");
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    private void putImagePath(File compressedImage, int position) {
        String imagePath = compressedImage.getPath();
        // Choosing from the icon tile inserts before the icon; choosing from an image tile
        // replaces that image. With [a, icon], position 1 gives [a, new, icon] and position 0
        // gives [new, icon].
        if (position == mImagePathList.size() - 1) {
            mImagePathList.add(position, imagePath);
        } else {
            mImagePathList.set(position, imagePath);
        }
        mImageGridAdapter.notifyDataSetChanged();
    }

    void uploadNextImage() {
        mUploadIndex++;
        // The trailing icon entry is never uploaded. With [a, b, icon] (size 3), indexes 1 and 2
        // upload a and b, and index 3 submits.
        if (mUploadIndex < mImagePathList.size()) {
            Toasts.showInfo("正在上传第" + mUploadIndex + "张图片");
            uploadImage(mImagePathList.get(mUploadIndex - 1));
        } else {
            Toasts.showInfo("正在提交申请");
            // If only the icon is present, the first call lands here and the refund goes out with
            // an empty pic value.
            submitRefund();
        }
    }


    /**
     * 获取上传 token 后将图片上传到七牛
     *
     * @param imagePath 上传图片的路径
     */
    private void uploadImage(final String imagePath) {
        UploadTokenRequest request = new UploadTokenRequest("jpg", new Response.Listener<UploadTokenResult>() {
            @Override public void onResponse(final UploadTokenResult uploadTokenResult) {

                final File compressedImage = new File(imagePath);
                Log.i("ApplyForRefundMoneyActivity", "Upload Image path " + imagePath);


                // The file is stored under the server-chosen file_name using its token; the
                // trailing null passes no extra upload options.
                ZJDJApp.getUploadManager().put(compressedImage,
                        uploadTokenResult.file_name,
                        uploadTokenResult.token,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                Log.i("qiniu", String.valueOf(info));
                                if (info.isOK()) {
                                    // The returned key is appended to the uploads base URL to form
                                    // the stored picture URL.
                                    String fullUrl = Api.getUploadsBaseUrl() + key;
                                    mUploadedPicUrls += fullUrl + ",";
                                    Toasts.showSuccess("上传图片成功");
                                    // Advancing through the handler rather than calling
                                    // uploadNextImage directly runs the next step on the handler's
                                    // looper thread.
                                    Message msg = Message.obtain();
                                    msg.what = ApplyForRefundMoneyActivity.UPLOAD_IMAGE;
                                    msg.obj = ApplyForRefundMoneyActivity.this;
                                    mUploadHandler.sendMessage(msg);


                                } else {
                                    // Clearing the flag lets the user commit again; that restarts
                                    // the whole chain from the first image.
                                    mUploading = false;
                                    Toasts.showError("上传图片到云储存失败，请检查网络并重试！" + info.error);
                                }
                            }
                        }, null);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                // A token failure also ends the chain and re-enables commit.
                mUploading = false;
                Toasts.showError("上传图片失败，请检查网络并重试！(Get UploadToken failed)");
            }
        });

        ZJDJApp.getRequestQueue().add(request);
    }

    /**
     * A static handler keeps no reference to the activity; it gets the activity from msg.obj on
     * each message.
     */
    static class UploadDataHandler extends Handler {

        public UploadDataHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            ((ApplyForRefundMoneyActivity) msg.obj).uploadNextImage();
        }
    }

    private void submitRefund() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", String.valueOf(orderId));
        params.put("reason", reason);
        // The amount is sent as the user typed it, not reformatted to two decimals.
        params.put("money", mMoney.getText().toString());
        params.put("pic", mUploadedPicUrls);
        params.put("remark", mExplain.getText().toString());

        WarehouseShopOrderRefundConfirmRequest request = new WarehouseShopOrderRefundConfirmRequest(params, new Response.Listener<BaseResult>() {
            @Override public void onResponse(BaseResult baseResult) {
                Toasts.showInfo("提交申请成功");
                // On success the activity closes while mUploading is still set, so no further
                // commit can start.
                finish();
            }
        }, new Response.ErrorListener() {
            @Override public void onErrorResponse(VolleyError volleyError) {
                // Only a failed submit clears the flag; the images are uploaded again on the next
                // try.
                mUploading = false;
                MyToasts.showError(volleyError);
            }
        });
        ZJDJApp.getRequestQueue().add(request);
    }


    static class ImageGridAdapter extends ArrayAdapter<String> {
        final ApplyForRefundMoneyActivity activity;
        private Context context;
        private LayoutInflater inflater;

        private List<String> items;

        public ImageGridAdapter(ApplyForRefundMoneyActivity activity, Context context, List<String> objects) {
            super(context, R.layout.upload_image_item, objects);
            this.activity = activity;
            // items is mImagePathList itself, the same list passed from initViews, so every change
            // to it shows after notifyDataSetChanged.
            this.items = activity.mImagePathList;
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CategoryViewHolder holder;
            // New cells are inflated once and keep their holder in the tag; recycled cells reuse
            // it.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.upload_image_item, parent, false);
                holder = new CategoryViewHolder(this, convertView);
                convertView.setTag(holder);
            } else {
                holder = (CategoryViewHolder) convertView.getTag();
            }
            holder.bind(position, items.get(position));
            return convertView;
        }

        static class CategoryViewHolder {
            ImageView imageView;

            final ImageGridAdapter adapter;

            public CategoryViewHolder(ImageGridAdapter adapter, View view ) {
                this.adapter = adapter;
                ButterKnife.inject(this, view);
            }

            public void bind(final int position, final String path) {
                // Hides the icon tile once it reaches position 10, behind the ten images that
                // request codes 100–109 and 200–209 can fill; a recycled cell is shown again.
                if (position ==  adapter.activity.mImagePathList.size()-1 && position >= 10) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                }

                try {
                    // The icon entry parses as a resource id; a file path throws, and the image is
                    // decoded from disk instead.
                    imageView.setImageResource(Integer.parseInt(path));
                } catch (Exception e) {
                    imageView.setImageBitmap(BitmapFactory.decodeFile(path));
                }


                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        Logs.debug("ApplyForRefundMoneyActivity", "position="+position );
                        Logs.debug("ApplyForRefundMoneyActivity", "mImagePathList.size()="+adapter.activity.mImagePathList.size());
                        Logs.debug("ApplyForRefundMoneyActivity", "PHOTO_MAX_COUNT="+10);
                        // The last tile is the icon and only offers adding an image; other tiles
                        // can also be deleted.
                        if (position ==  adapter.activity.mImagePathList.size()-1) {
                            new AlertDialog.Builder(adapter.activity).setItems(new String[]{"打开相机", "选择本地图片"}, new DialogInterface.OnClickListener() {
                                @Override public void onClick(DialogInterface dialogInterface, int which) {
                                    switch (which) {
                                        case 0:
                                            Intent intent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE);
                                            // The target file is kept on the activity because
                                            // onActivityResult reads it back; the timestamp gives
                                            // each capture a distinct cache file name.
                                            adapter.activity.mCameraImageFile = FileUtils.getDiskCacheFile(Global.getAppContext(), "IMG_"+new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())+".jpg");
                                            // 下面这句指定调用相机拍照后的照片存储的路径
                                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(adapter.activity.mCameraImageFile));
                                            // Adding 200 lets onActivityResult know which tile to
                                            // fill.
                                            adapter.activity.startActivityForResult(intent, position+200);
                                            break;
                                        case 1:
                                            PhotoPickerIntent intent2 = new PhotoPickerIntent( adapter.activity);
                                            intent2.setPhotoCount(1); //单选模式
                                            intent2.setShowCamera(false);
                                            intent2.setShowGif(false);
                                            // Adding 100 marks a gallery pick for the same tile.
                                            adapter.activity.startActivityForResult(intent2, position+100);

                                            break;
                                        default:
                                            break;
                                    }
                                }

                            }).show();

                        } else {
                            new AlertDialog.Builder(adapter.activity).setItems(new String[]{"打开相机", "选择本地图片", "删除图片"}, new DialogInterface.OnClickListener() {
                                @Override public void onClick(DialogInterface dialogInterface, int which) {
                                    switch (which) {
                                        case 0:
                                            Intent intent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE);
                                            adapter.activity.mCameraImageFile = FileUtils.getDiskCacheFile(Global.getAppContext(), "IMG_"+new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())+".jpg");
                                            // 下面这句指定调用相机拍照后的照片存储的路径
                                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(adapter.activity.mCameraImageFile));
                                            adapter.activity.startActivityForResult(intent, position+200);


                                            break;
                                        case 1:
                                            PhotoPickerIntent intent2 = new PhotoPickerIntent( adapter.activity);
                                            intent2.setPhotoCount(1);  //单选模式
                                            intent2.setShowCamera(false);
                                            intent2.setShowGif(false);
                                            adapter.activity.startActivityForResult(intent2, position+100);

                                            break;
                                        case 2:
                                            // Later images shift down one index, and the icon
                                            // stays last.
                                            adapter.activity.mImagePathList.remove(position);
                                            adapter.activity.mImageGridAdapter.notifyDataSetChanged();
                                            break;
                                        default:
                                            break;
                                    }
                                }

                            }).show();
                        }
                    }
                });
            }
        }
    }
}
