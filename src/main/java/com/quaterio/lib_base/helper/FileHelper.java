/*
 * Static file utilities: external-storage root paths, resolving a content Uri to the path in its
 * media DATA column, copying a file through a 1 KB buffer, reading a size, formatting a byte count
 * with binary units and computing an MD5 hex digest. I/O failures in copying, sizing and hashing
 * are caught and reported as false, 0 or an empty string, while exceptions in getRealPathFromUri
 * reach the caller.
 */
package com.quaterio.lib_base.helper;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.DecimalFormat;

/**
 * <p> 文件读写辅助类
 */
public class FileHelper {

    /**
     * Ends with a separator so callers can append a file name; getRootFiles returns the same path
     * without it.
     */
    public static String getRootFile() {
        return Environment.getExternalStorageDirectory().getPath() + File.separator;
    }

    public static String getRootFiles() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * The storage root plus a fixed subfolder name, without a trailing separator.
     */
    public static String getYaoChatRootFile() {
        return Environment.getExternalStorageDirectory().getPath() + File.separator + "YaoChat";
    }

    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            // A null cursor gives an empty path, and a missing DATA column makes
            // getColumnIndexOrThrow throw to the caller.
            if (cursor == null) {
                return "";
            }
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            // Closing in finally releases the cursor on the early return and on any exception.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 复制文件
     */
    public static boolean copyFile(String oldPath, String newPath) {
        try {
            File oldFile = new File(oldPath);
            // Each failed precondition is logged and returns false before newPath is touched.
            if (!oldFile.exists()) {
                Log.e("--Method--", "copyFile:  oldFile not exist.");
                return false;
            } else if (!oldFile.isFile()) {
                Log.e("--Method--", "copyFile:  oldFile not file.");
                return false;
            } else if (!oldFile.canRead()) {
                Log.e("--Method--", "copyFile:  oldFile cannot read.");
                return false;
            }
            try (FileInputStream fis = new FileInputStream(oldPath);
                 FileOutputStream fos = new FileOutputStream(newPath)) {
                byte[] buffer = new byte[1024];
                int byteread;
                while (-1 != (byteread = fis.read(buffer))) {
                    fos.write(buffer, 0, byteread);
                }
                fos.flush();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 读取文件大小
     *
     * @param f file
     * @return size
     */
    public static long getFileSize(File f) {
        long size = 0;
        try {
            FileInputStream fis;
            if (f.exists()) {
                fis = new FileInputStream(f);
                try {
                    // The size is the stream's available() count; a missing file or any exception
                    // leaves it at 0.
                    size = fis.available();
                } finally {
                    fis.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化文件大小, 保留 2 位小数
     *
     * @param fileS 文件大小
     * @return 格式化后的字符串
     */
    public static String formatFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString;
        // Each unit is used only once the size reaches it, so the quotient is at least 1 and the
        // #.00 pattern never loses its integer part: 500 gives 500.00B, 1536 gives 1.50KB and
        // 3221225472 gives 3.00GB.
        if (fileS == 0) {
            fileSizeString = "0B";
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * 获取文件md5值
     * @param pathname 文件路径
     * @return md5值, 失败时为空字符串
     */
    public static String getFileMD5(String pathname){
        File file=new File(pathname);
        if (!file.isFile()){
            return "";
        }
        MessageDigest digest = null;
        FileInputStream in=null;
        byte buffer[]=new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in =new FileInputStream(file);
            while ((len = in.read(buffer,0,1024))!=-1){
                digest.update(buffer,0,len);
            }
            // The stream is closed here on success and in the catch on failure, so no path returns
            // with it open.
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
            return "";
        }
        // Signum 1 keeps the digest positive. The format pads the leading zeros, so the hex string
        // is always 32 characters.
        BigInteger bigInt = new BigInteger(1,digest.digest());
        return String.format("%032x", bigInt);
    }

}
