/*
 * Loads images at reduced size, recompresses them as JPEG, and locates cache folders. The image
 * methods first decode bounds only, to learn the source dimensions, then derive an integer
 * inSampleSize and decode for real. compressImage writes the result to a temp file in the internal
 * cache. compressBitmapToStream instead lowers JPEG quality until the output fits a kilobyte
 * budget. getDiskCacheFile prefers the external cache and drops a .nomedia marker there when
 * storage is usable, falling back to the internal cache. getAvatarDir builds on it.
 */
package com.peltavel.zjdj.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * File utilities.
 */
public class FileUtils {

    /**
     * Only the longer side is checked against its own limit, and the ratio is rounded up. Example:
     * 3000×2000 with maxWidth 1024 gives 3000/1024 = 2.93, truncated to 2, then raised to 3.
     */
    public static Bitmap decodeSampledBitmap(String sourcePath, float maxHeight, float maxWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourcePath, options);
        options.inJustDecodeBounds = false;

        float sourceWidth = options.outWidth;
        float sourceHeight = options.outHeight;

        int scaleRatio;
        if (sourceWidth >= sourceHeight && sourceWidth > maxWidth) {
            // Integer truncation followed by the fractional check below acts as a ceiling, so the
            // decoded width never exceeds maxWidth after sampling by this factor.
            scaleRatio = (int)(options.outWidth / maxWidth);
            if (options.outWidth / maxWidth > scaleRatio) {
                ++scaleRatio;
            }
        }
        else if (sourceWidth < sourceHeight && sourceHeight > maxHeight) {
            scaleRatio = (int)(options.outHeight / maxHeight);
            if (options.outHeight / maxHeight > scaleRatio) {
                ++scaleRatio;
            }
        }
        else {
            scaleRatio = 1;
        }

        // 比例不大于 0 时按 1 处理, 即不缩放
        options.inSampleSize = (scaleRatio > 0) ? scaleRatio : 1;
        return BitmapFactory.decodeFile(sourcePath, options);
    }

    /**
     * 返回外部缓存目录.
     *
     * @param context Application context.
     * @return The external cache directory, may be null.
     */
    public static File getCacheDirectory(Context context) {
        return context.getExternalCacheDir();
    }

    // 压缩图片后返回压缩后的文件
    public static File compressImage(Context context, File photo) throws IOException {
        // src path
        String sourcePath = photo.getAbsolutePath();
        // Scales so the longer side lands near 1920 pixels. Example: 4000×3000 gives ratio 2.083,
        // and (int)(2.583) gives inSampleSize 2.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 不加载到内存, 只返回图片信息
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourcePath, options);
        float scale = 1920.0F;

        // 源文件宽高
        float sourceWidth = options.outWidth;
        float sourceHeight = options.outHeight;

        // sampleSize 缩放比例
        int inSampleSize = 1;
        // 大的边
        float tempVal = sourceHeight > sourceWidth ? sourceHeight : sourceWidth;
        // 按大的边缩放
        float ratio = tempVal / scale;
        // 按比例缩放宽高
        sourceHeight = sourceHeight / ratio;
        sourceWidth = sourceWidth / ratio;
        // 缩放比四舍五入取整作为采样率
        inSampleSize = (int) (ratio + 0.5);

        // 解码图片并加载到内存
        options.outHeight = (int)sourceHeight;
        options.outWidth = (int)sourceWidth;
        options.inJustDecodeBounds = false;
        // 截取缩放
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(sourcePath, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode image " + sourcePath);
        }

        // 存储压缩后的图片
        File dest = createTempImageFile(context);
        // The stream is closed in finally even if compress throws; the bitmap is recycled only
        // after that write completes.
        FileOutputStream out = new FileOutputStream(dest);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
        } finally {
            out.close();
        }

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return dest;
    }

    public static File getDiskCacheFile(Context context, String path) {
        String cachePath;
        // An external cache is used when storage is mounted or non-removable; if
        // getExternalCacheDir returns null, the manually built Android/data path is used instead.
        if (isStorageUsable()) {
            File externalCacheDir = getCacheDirectory(context);
            if (externalCacheDir == null) {
                externalCacheDir = getAppExternalCacheDir(context);
            }

            cachePath = externalCacheDir.getPath();
            try {
                File nomedia = new File(externalCacheDir, ".nomedia");
                if (!nomedia.exists()) {
                    // .nomedia keeps the media scanner from indexing cached images; if creating it
                    // fails, only an error is logged and the path is still returned.
                    nomedia.createNewFile();
                }
            }
            catch (Exception e) {
                Log.e("FileUtil", "Check and create '.nomedia' file error: " + externalCacheDir.getPath());
            }
        }
        else {
            cachePath = context.getCacheDir().getPath();
        }

        Log.i("FileUtil", cachePath + File.separator + path);

        return new File(cachePath + File.separator + path);
    }

    public static void compressBitmapToStream(String sourcePath, OutputStream target,
            int maxHeight, int maxWidth, int expectedSizeInKb) {
        Bitmap bitmap = decodeSampledBitmap(sourcePath, maxHeight, maxWidth);
        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
        int quality = 100;
        // The first pass at quality 100 is kept if it already fits; size is measured in whole KB
        // by integer division, so 199.9 KB counts as 199.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOS);

        // 超出期望大小时从 80 起逐次降低质量重新压缩
        quality = 80;
        while (byteArrayOS.size() / 1024 >= expectedSizeInKb) {
            byteArrayOS.reset();
            // quality drops before use, so retries run at 75, 70 … 0 (at most 16); with
            // expectedSizeInKb of 0 or less the loop always reaches quality 0.
            bitmap.compress(Bitmap.CompressFormat.JPEG, (quality -= 5), byteArrayOS);
            if (quality <= 0) {
                break;
            }
        }

        try {
            // Writes the last compression even if it is still over budget; target is not closed
            // here, so the caller owns it.
            byteArrayOS.writeTo(target);
        }
        catch (IOException e) {
            Log.e(FileUtils.class.getName(), "Write to output stream error.");
            e.printStackTrace();
        }
    }

    public static boolean isStorageUsable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !isExternalStorageRemovable();
    }

    public static File getAppExternalCacheDir(Context context) {
        String cacheDirPath = "/Android/data/" + context.getPackageName() + "/cache/";
        return new File(Environment.getExternalStorageDirectory().getPath() + cacheDirPath);
    }

    public static File getAvatarFile(Context context, String avatar) {
        return new File(getAvatarDir(context), avatar);
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static boolean isExternalStorageRemovable() {
        // Before API 9 there is no query, so storage is assumed removable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            return Environment.isExternalStorageRemovable();
        }
        return true;
    }

    public static File getAvatarDir(Context context) {
        // The avatars directory is created on demand; the result of mkdirs is not checked, so the
        // returned dir may still not exist.
        File dir = getDiskCacheFile(context, "avatars");

        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir;
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    // 在应用缓存目录创建临时图片文件, 失败时返回 null
    private static File createTempImageFile(Context context) {
        // The name prefix comes from the current local time to the second; createTempFile adds
        // generated characters, so two calls in the same second still get distinct files.
        File tempImage = null;
        try {
            // 在给定的目录中创建一个空文件，并使用给定的前缀和后缀字符串生成其名称
            tempImage = File.createTempFile(
                    "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()), ".jpg", context.getCacheDir());
        }
        catch (IOException ignore) {
        }
        return tempImage;
    }
}
