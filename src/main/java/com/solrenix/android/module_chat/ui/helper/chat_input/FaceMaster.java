package com.solrenix.android.module_chat.ui.helper.chat_input;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the "[name]" emoji codes written by the emoji panel (chat_emoji_format) back into their
 * pictures. The faces come from the same assets as InputEmojiFragment: "face" lists "image,name"
 * per line, and face_icon/image.png holds the picture. They are read once and kept. Codes whose
 * name is unknown stay as text.
 */
public class FaceMaster {

    /**
     * The same bracket form ChatUiHelper deletes as one unit: "[" , one to three characters, "]".
     */
    private static final Pattern FACE_PATTERN = Pattern.compile("\\[[^\\[\\]]{1,3}\\]");
    private static final Map<String, Bitmap> FACE_MAP = new HashMap<>();
    private static boolean isLoaded;

    private final TextView textView;

    private FaceMaster(TextView textView) {
        this.textView = textView;
    }

    /**
     * The pictures are sized to the text size of this view.
     */
    public static FaceMaster getInstace(TextView textView) {
        loadFaces(textView.getContext());
        return new FaceMaster(textView);
    }

    private static synchronized void loadFaces(Context context) {
        if (isLoaded) {
            return;
        }
        isLoaded = true;
        AssetManager am = context.getApplicationContext().getAssets();
        try {
            InputStream is = am.open("face");
            BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String line;
            while ((line = br.readLine()) != null) {
                String[] parts = line.split(",");
                if (parts.length < 2) {
                    continue;
                }
                try {
                    InputStream imageStream = am.open("face_icon/" + parts[0] + ".png");
                    Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                    imageStream.close();
                    if (bitmap != null) {
                        FACE_MAP.put("[" + parts[1] + "]", bitmap);
                    }
                } catch (IOException e) {
                    LogUtils.e("read face image exception, error: " + e.getMessage());
                }
            }
            br.close();
        } catch (IOException e) {
            LogUtils.e("get assets file exception. error: " + e.getMessage());
        }
    }

    /**
     * 将消息中的表情文字替换为表情图片，原有的span（如链接）保留
     */
    public SpannableString matchFaceToMessage(CharSequence message) {
        SpannableString spannableString = new SpannableString(message == null ? "" : message);
        if (FACE_MAP.isEmpty()) {
            return spannableString;
        }
        int size = (int) (textView.getTextSize() * 1.3f);
        Matcher matcher = FACE_PATTERN.matcher(spannableString);
        while (matcher.find()) {
            Bitmap bitmap = FACE_MAP.get(matcher.group());
            if (bitmap == null) {
                continue;
            }
            BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
            drawable.setBounds(0, 0, size, size);
            spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
