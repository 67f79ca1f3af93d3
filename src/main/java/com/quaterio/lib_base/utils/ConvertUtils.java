/*
 * Static conversions for UI code. It covers density-based unit conversion, encoding a bitmap to
 * bytes or to a file, compact number and distance labels, and Gson round-trips through the shared
 * GsonUtils instance. It also fits media dimensions into a square frame, makes URLs in text
 * clickable and renders a view to a bitmap. The methods do not call one another, except that the
 * one-argument viewToBitmap delegates to the four-argument form.
 */
package com.quaterio.lib_base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaterio.lib_base.helper.FileHelper;
import com.quaterio.lib_base.socket.bean.SystemBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ConvertUtils {
    //Dp转PX
    public static int dp2px(float dpVal) {
        // Adding 0.5 before truncating rounds non-negative results to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (0.5f + dpVal * Resources.getSystem().getDisplayMetrics().density);
    }

    //Px转Dp
    public static int px2dp(float pxVal) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Example: 100px at density 3.0 gives 33.33 + 0.5, which truncates to 33.
        return (int) (0.5f + pxVal / scale);
    }

    //Sp转PX
    public static int sp2px(float spVal) {
        // scaledDensity includes the user's font scale: 14sp at 3.3 gives 46.2 + 0.5, which
        // becomes 46.
        return (int) (0.5f + spVal * Resources.getSystem().getDisplayMetrics().scaledDensity);
    }

    //Bitmap转Byte[]字节码
    public static byte[] bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 100 keeps no alpha channel, so transparent pixels do not survive the
        // round trip.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    //Byte[]字节码转Bitmap
    public static Bitmap bytes2Bitmap(byte[] bytes) {
        // BitmapFactory returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    // 将Bitmap转换成File
    public static String bitmap2File(Bitmap bitmap) {
        // The name comes from the current time in milliseconds, and the file goes in the
        // FileHelper root directory.
        String fileName = System.currentTimeMillis() + ".png";
        File file = new File(FileHelper.getYaoChatRootFile(), fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // The path is returned in both branches, including after FileNotFoundException was caught.
        return file.getAbsolutePath();
    }

    /**
     * 格式化数据
     */
    public static String formatSize(int size) {
        // Example: 123456 gives "10W+".
        if (size >= 100000) {
            return "10W+";
        } else if (size >= 10000) {
            // Example: 12345 gives integer 1, remainder 2345 and tens "2", so "1.2W"; the later
            // digits are truncated, not rounded.
            int integer = size / 10000;
            int remainder = size - integer * 10000;//余数
            String tens = String.valueOf(remainder / 1000);
            return integer + "." + tens + "W";
        } else {
            // Values below 10000, negatives included, are shown as plain digits.
            return String.valueOf(size);
        }
    }

    /**
     * 根据距离动态显示字样
     *
     * @param distance 距离
     * @return String
     */
    public static String formatDistance(double distance) {
        L.i("开始计算：" + distance);
        try {
            // Only an exact 0 gives the fixed notice text.
            if (distance == 0) {
                return "对方未开启定位";
            } else {
                // The pattern "0" rounds to a whole number with DecimalFormat's default HALF_EVEN
                // rule and uses no grouping separators, so parseInt accepts the result.
                DecimalFormat decimalFormat = new DecimalFormat("0");
                String p = decimalFormat.format(distance);//format 返回的是字符串
                int indexDistance = Integer.parseInt(p);
                L.i("计算结果：" + indexDistance);

                if (indexDistance < 1000) {
                    // Example: 250 gives 250/100 + 1 = 3, so "300米以内"; 999 gives "1000米以内".
                    return (indexDistance / 100 + 1) + "00米以内";
                } else if (indexDistance > 1000) {
                    // Example: 2500 gives 2500/1000 + 1 = 3, so "3公里以内".
                    return ((indexDistance / 1000 + 1)) + "公里以内";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when formatting or parsing throws, or when the rounded distance is exactly 1000.
        return "";
    }

    //将javaBean转成json
    public static String convertBeanToJson(Object object) {
        // Both JSON helpers use the single Gson from GsonUtils, so they share one configuration.
        Gson gson = GsonUtils.getInstance().getGson();
        return gson.toJson(object);
    }

    //将json转成javaBean
    public static <T> T convertJsonToBean(String result, Class<T> c) {
        Gson gson = GsonUtils.getInstance().getGson();
        return gson.fromJson(result, c);
    }

    /**
     * 解析数据
     */
    public static <T> SystemBean<T> parsData(String data, T type) {
        // T is erased at run time, so the payload's class is read from the value passed in.
        Type type2 = TypeToken.getParameterized(SystemBean.class, type.getClass()).getType();
        // type must be non-null because getClass is called on it. Only its raw class is used, so a
        // List argument yields SystemBean<List> with untyped elements.
        return GsonUtils.getInstance().getGson().fromJson(data, type2);//将json转为 JavaBean类型
    }

    public static String objToStr(Object object, String defValue) {
        // String.valueOf(null) yields "null", so both a null object and one whose toString is
        // "null" return defValue.
        String result = String.valueOf(object);
        if ("null".equals(result)) {
            result = defValue;
        }
        return result;
    }


    public interface OnConvertResultListener {
        void onConvert(int width, int height);
    }

    /**
     * Scales width and height to fit a square frame of maxDp while keeping the aspect ratio, then
     * reports the result through the listener synchronously. The frame side is converted to pixels
     * with AutoSizeUtils.
     */
    public static void convertViewMaxHW(Context context, int viewWidth, int viewHeight, int maxDp, OnConvertResultListener onConvertResultListener) {
        //框适配宽高
        int frameWidth = AutoSizeUtils.dp2px(context, maxDp);
        int frameHeight = AutoSizeUtils.dp2px(context, maxDp);
        //图片相对于屏幕宽高
        if (viewWidth >= frameWidth && viewHeight >= frameHeight) {
            //大于屏幕，谁大按照谁
            if (viewWidth < viewHeight) {
                //等比宽，以高为适配准
                viewWidth = (int) ((float) frameHeight / viewHeight * viewWidth);
                // When both sides reach the frame, the longer side is pinned. Example with frame
                // 300: 600x1200 gives width 300/1200*600 = 150 and height 300.
                viewHeight = frameHeight;
            } else {
                //等比高，以宽为适配准
                viewHeight = (int) ((float) frameWidth / viewWidth * viewHeight);
                // Wider or square images pin the width: 1200x600 gives 300x150, and 600x600 gives
                // 300x300.
                viewWidth = frameWidth;
            }
        } else if (viewWidth > viewHeight && viewWidth > frameWidth) {
            // Only the width exceeds the frame. Example with frame 300: 400x100 gives height 75
            // and width 300.
            viewHeight = (int) ((float) frameWidth / viewWidth * viewHeight);
            viewWidth = frameWidth;
        } else if (viewHeight > viewWidth && viewHeight > frameHeight) {
            // Only the height exceeds the frame: 100x400 gives width 75 and height 300.
            viewWidth = (int) ((float) frameHeight / viewHeight * viewWidth);
            viewHeight = frameHeight;
        }

        // Sizes already inside the frame pass through unchanged.
        onConvertResultListener.onConvert(viewWidth, viewHeight);
    }

    public interface OnUrlResultListener {
        void urlClick(String url);
    }

    /**
     * Wraps each regex match in a ClickableSpan; null or empty content yields an empty builder.
     */
    public static SpannableStringBuilder formatUrlString(String content, OnUrlResultListener onUrlResultListener) {
        SpannableStringBuilder builder;
        if (!TextUtils.isEmpty(content)) {
            builder = new SpannableStringBuilder(content);
            try {
                Pattern pattern = Pattern.compile("(https?|ftp|file|www)(://)?[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]");
                Matcher matcher = pattern.matcher(content);
                while (matcher.find()) {
                    final String url = matcher.group();
                    if (!TextUtils.isEmpty(url)) {
                        builder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                StringBuffer buffer = new StringBuffer("");
                                if (!url.contains("http://") && !url.contains("https://")) {
                                    buffer.append("https://");
                                }
                                buffer.append(url);
                                if (onUrlResultListener != null) {
                                    onUrlResultListener.urlClick(buffer.toString());
                                }
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // Link text uses a fixed color with an underline, not the theme's
                                // link color.
                                ds.setColor(Color.parseColor("#31BDF3"));
                                ds.setUnderlineText(true);
                            }
                        }, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            builder = new SpannableStringBuilder();
        }
        return builder;
    }


    /**
     * view 转为bitmap
     */
    public static Bitmap viewToBitmap(View view) {
        // Uses the screen size as upper bounds, and RGB_565 has no alpha channel.
        return viewToBitmap(view, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), Bitmap.Config.RGB_565);
    }

    public static Bitmap viewToBitmap(View addViewContent, int width, int height, Bitmap.Config config) {
        // AT_MOST lets the view measure smaller than the bounds. measure and layout must run
        // first, because getWidth and getHeight below read the size that layout sets.
        addViewContent.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        addViewContent.layout(0, 0, addViewContent.getMeasuredWidth(), addViewContent.getMeasuredHeight());
        // A view that lays out to zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(addViewContent.getWidth(), addViewContent.getHeight(), config);
        Canvas canvas = new Canvas(bitmap);
        addViewContent.draw(canvas);
        return bitmap;
    }

}
