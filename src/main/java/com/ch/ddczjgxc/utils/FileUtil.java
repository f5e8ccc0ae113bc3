/*
 * Static file helpers for cache locations: they turn image URIs into file paths and files back
 * into MediaStore content URIs, create temporary jpg files, save byte arrays, and measure and
 * delete cache directories. getCacheSize and clearCache cover the same areas: Glide's disk cache,
 * the app file cache dir, WebView folders and databases, and the web app cache dir. One sums sizes
 * through getTotalSize; the other deletes through deleteDirectory and deleteFile. Size totals
 * build up in a shared static counter that getTotalSize resets on entry and the recursive
 * getDirectorySize adds to. Both cache-wide methods refuse the main thread and return early
 * without the storage permission.
 */
package com.ch.ddczjgxc.utils;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.ch.ddczjgxc.ThisApp;
import com.ch.ddczjgxc.base.Constants;
import com.ch.ddczjgxc.utils.permission.PermissionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * 文件工具
 */
public class FileUtil {
    private static final String TAG = FileUtil.class.getSimpleName();

    /**
     * 获取 disc cache folder
     */
    public static String getDiscFileDir(Context context) {
        //优先保存到SD卡中
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
            // The two directory methods use opposite tests. Only when external storage is
            // unmounted and removable does this fall back to internal files/temp; otherwise it
            // returns external files/temp. The folder isn't created here; save creates it.
            return context.getFilesDir().getAbsolutePath() + "/temp";
        }
        else return context.getExternalFilesDir(null).getAbsolutePath() + "/temp";
    }

    /**
     * 获取 disc cache folder
     */
    public static String getDiscCacheDir(Context context) {
        //优先保存到SD卡中
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            // External storage counts as usable when mounted or built in. getExternalCacheDir can
            // still return null, and then the internal cache dir below is used.
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null) {
                return externalCacheDir.getAbsolutePath();
            }
        }

        //出现异常，上面的条件不满足时，保存到cache目录下
        return context.getCacheDir().getAbsolutePath();
    }

    /**
     * 将图片的uri转为本地路径
     */
    public static String uriToImagePath(Context context, Uri imageUri) {
        if (imageUri == null) {
            return null;
        }
        // A URI with no scheme or a file scheme is read as a plain path. A content URI is resolved
        // through the MediaStore DATA column. Any other scheme gives null.
        String scheme = imageUri.getScheme();
        String imagePath = null;
        if (scheme == null) {
            imagePath = imageUri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            imagePath = imageUri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(imageUri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                // Only the first row is read. No row, or no DATA column in the result, leaves the
                // path null. The cursor is closed whenever the query returned one.
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        imagePath = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return imagePath;
    }


    /**
     * 将uri转成文件
     */
    public static File uriToImageFile(Context context, Uri imageUri) {
        String path = uriToImagePath(context, imageUri);
        // The File is built from the path without checking that it exists.
        return path == null ? null : new File(path);
    }

    /*根据Uri返回文件绝对路径
     *兼容了file:///开头的 和 content://开头的情况
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        String file_path = null;
        Cursor cursor = null;
        // There is no scheme check here: every URI goes through the content resolver. Any failure,
        // including a query that returns no cursor, is printed and gives null.
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor.moveToFirst()) {
                int column_index = cursor .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                file_path = cursor.getString(column_index);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }

        return file_path;
    }

    /**
     * 在缓存目录下生成一个以UUID命名的jpg文件
     */
    public static File createImageFile() {
        File file = null;
        try {
            // The folder is created on demand. If mkdirs fails, the second exists check skips file
            // creation and null is returned.
            File dir = new File(Constants.mine.FILE_CACHE_DIR);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (dir.exists()) {//如果缓存目录存在
                UUID uuid = UUID.randomUUID();
                // A random UUID name makes a clash with an earlier file practically impossible.
                // The empty file is created now, so the path already exists when it is handed out.
                String spec = dir + "/" + uuid.toString() + ".jpg";
                File f = new File(spec);
                f.createNewFile();
                file = f;
            }
        } catch (Exception e) {
            LogUtil.log(TAG, "->createImageFile=>exception:" + e.getMessage());
        }
        return file;
    }

    //通过图片文件获得content uri
    public static Uri getImageContentUri(File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        // Looks for an existing MediaStore image row whose DATA column equals the file's absolute
        // path.
        Cursor cursor = ThisApp.getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) cursor.close();
            // With no row yet, an existing file is registered by inserting a row with just its
            // path, and the insert's URI is returned. A missing file gives null.
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return ThisApp.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }


    /**
     * 删除指定路径的文件夹
     *
     * @param filePath 文件夹全路径
     */
    public static boolean deleteDirectory(String filePath) {

        //如果不以文件分隔符结束，则补上
        if (!filePath.endsWith(File.separator)) {
            // Normalizes a path such as /a/cache to /a/cache/ before building the File.
            filePath = filePath + File.separator;
        }

        File dirFile = new File(filePath);
        // A missing path or a plain file is not deleted and reports false.
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }

        boolean flag = true;
        File[] files = dirFile.listFiles();
        // Works depth-first: files are deleted directly and subfolders recursively. The first
        // failure stops the walk and leaves the rest in place. The folder itself is removed only
        // once it has been emptied.
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                //删除文件，失败则停止
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            } else {
                //递归删除子文件夹，失败则停止
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }

        if (!flag) {
            return false;
        }

        //如果最后目录为空，则直接删除
        return dirFile.delete();
    }

    /**
     * 删除文件
     *
     * @param filePath 文件路径
     */
    public static boolean deleteFile(String filePath) {

        File file = new File(filePath);
        // Directories and missing paths return false without deleting anything.
        if (file.isFile() && file.exists()) {
            return file.delete();
        }

        return false;
    }


    /**
     * Running total shared by getTotalSize and getDirectorySize. Because it is static, one
     * getTotalSize call must finish before another begins for the result to be its own.
     */
    static private long size = 0;

    /**
     * 获取指定目录的文件（夹）大小
     *
     * @param filePath 文件（夹）路径
     * @return long 文件（夹）大小,单位byte，获取失败返回0
     */
    public static long getTotalSize(String filePath) {
        // Reset first so a previous call's total doesn't carry over. Null or empty paths return 0,
        // a file returns its length, and anything else is walked as a folder; a missing path adds
        // nothing.
        size = 0;
        if (null == filePath || filePath.isEmpty())
            return size;
        if (new File(filePath).isFile())
            size += getFileSize(filePath);
        else {
            getDirectorySize(filePath);
        }
        return size;
    }

    /**
     * 获取一个文件的大小
     *
     * @param filePath 文件路径
     * @return long 文件大小 ，单位byte， 获取失败返回0
     */
    public static long getFileSize(String filePath) {
        long fileSize = 0;
        File file = new File(filePath);
        if (file.isFile()) {
            // Length in bytes; directories and missing paths count as 0.
            fileSize = file.length();
        }
        return fileSize;
    }

    /**
     * 获取指定文件夹的大小，累加到size中
     *
     * @param filePath 文件夹路径
     */
    private static void getDirectorySize(String filePath) {
        //如果不以文件分隔符结束，则补上
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }

        File file = new File(filePath);
        if (!file.exists() || !file.isDirectory()) {
            return;
        }

        File[] files = file.listFiles();
        // Adds each file's length to size and recurses into subfolders, so every nested file is
        // counted once.
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                size += getFileSize(files[i].getAbsolutePath());
            } else {
                getDirectorySize(files[i].getAbsolutePath());
            }
        }
    }


    /**
     * 单位换算
     *
     * @param size      ,单位：bytes
     * @return 带单位的大小,单位：MB
     */
    public static String getSizeString(long size) {
        // Values below CACHE_MIN_SIZE show as 0MB. Larger values are divided by 1048576 as floats
        // and rounded to one decimal; for example, 1572864 bytes gives 1.5MB.
        if (size < Constants.mine.CACHE_MIN_SIZE)
            return "0MB";
        else
            return String.format("%.1fMB", size / (1024 * 1024 * 1f));
    }

    /**
     * 获取应用内存,该方法可能耗时,建议在子线程中执行
     *
     * @return 应用内存大小，单位bytes
     */
    public static long getCacheSize() {
        //需要SDCard读取权限
        if (!PermissionManager.checkPermissions(ThisApp.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Without read permission the cache is reported as 0 rather than partly measured.
            return 0;
        }
        long sum = 0;
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // This is thrown inside the try, so the caller gets a RuntimeException wrapping
                // this one.
                throw new RuntimeException("must called out of ui thread!");
            }
            // The parent of the files dir is the app's private data folder, where the WebView
            // folders and databases sit.
            String data_module_dir = ThisApp.getContext().getFilesDir().getParent();
            // Glide's disk cache is measured through its folder under the cache dir, while
            // clearCache empties it through Glide's own API.
            sum += getTotalSize(ThisApp.getContext().getCacheDir() + "/image_manager_disk_cache");//glide模块
            sum += getTotalSize(Constants.mine.FILE_CACHE_DIR);//文件存储模块
            sum += getTotalSize(data_module_dir + "/app_webview");//webview存储目录
            sum += getTotalSize(ThisApp.getContext().getCacheDir() + "/org.chromium.android_webview");//webview cache
            sum += getTotalSize(data_module_dir + "/databases/webview.db");//webview 网页数据库
            sum += getTotalSize(data_module_dir + "/databases/webviewCache.db");//webview cache 网页数据库
            sum += getTotalSize(Constants.net.WEB_APP_CACHE_DIR);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return sum;
    }

    /**
     * 清理缓存
     *
     * @return true 成功，false 失败, 该方法可能耗时，建议在子线程中执行
     * @throws RuntimeException 该方法不能在主线程中执行
     */
    public static boolean clearCache() throws RuntimeException {
        //需要SDCard写入权限
        if (!PermissionManager.checkPermissions(ThisApp.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return false;
        }

        try {
            //模块数据储存位置
            String data_module_dir = ThisApp.getContext().getFilesDir().getParent();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new RuntimeException("must called out of ui thread!");
            }
            // Glide's clearDiskCache must not run on the main thread, which the check above
            // guards.
            Glide.get(ThisApp.getContext()).clearDiskCache();
            // Delete results are ignored, so true means every step ran without throwing, not that
            // every path was removed.
            deleteDirectory(Constants.mine.FILE_CACHE_DIR);
            deleteDirectory(data_module_dir + "/app_webview");
            deleteDirectory(ThisApp.getContext().getCacheDir() + "/org.chromium.android_webview");
            deleteFile(data_module_dir + "/databases/webview.db");
            deleteFile(data_module_dir + "/databases/webviewCache.db");
            deleteDirectory(Constants.net.WEB_APP_CACHE_DIR);
            return true;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * 将byte保存到本地,返回保存路径
     */
    public static String save(Context context, byte[] data, String fileName) {
        // Null or empty data or a blank name saves nothing and returns null.
        if (data == null || data.length == 0 || TextUtils.isEmpty(fileName)) {
            return null;
        }
        try {
            String cachePath = getDiscFileDir(context);
            File dir = new File(cachePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // An existing file with the same name is deleted and recreated, so the new bytes fully
            // replace it.
            File cacheFile = new File(cachePath + "/" + fileName);
            if (cacheFile.exists()) {
                cacheFile.delete();
            }
            // If the file can't be created, or writing throws an IOException, the method returns
            // null. The stream is closed even when the write fails.
            if (cacheFile.createNewFile()) {
                FileOutputStream fos = new FileOutputStream(cacheFile);
                try {
                    fos.write(data, 0, data.length);
                } finally {
                    fos.close();
                }
                return cacheFile.getAbsolutePath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }
}
