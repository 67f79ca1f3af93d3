package com.solrenix.android.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.android.host.AppHost;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

/** The parts of the phone that the account screens hand over to: the gallery's crop screen, the album's pictures. */
public final class Device {

    private Device() {
    }

    /** A small real PNG picture on the device's storage. */
    public static File picture(String name, int rgb) throws Exception {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, y < 32 ? rgb : 0xFFFFFF);
            }
        }
        File file = File.createTempFile(name, ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * Taps the view that opens the album (the album stand-in gives the picture named by
     * easyphotos.pick), then plays the system crop screen the app asks for: it writes the picked
     * picture to the crop output and returns RESULT_OK to the asking screen.
     */
    public static void pickAndCrop(AppHost host, int albumView, File picture) throws Exception {
        System.setProperty("easyphotos.pick", picture.getPath());
        try {
            Activity screen = host.top();
            host.<View>view(albumView).performClick();
            Intent crop = null;
            for (int i = 0; i < 40 && crop == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Intent next = shadowOf(screen).peekNextStartedActivity();
                if (next != null && "com.android.camera.action.CROP".equals(next.getAction())) {
                    crop = shadowOf(screen).getNextStartedActivity();
                }
            }
            if (crop == null) {
                throw new AssertionError("the app asked for no crop");
            }
            int requestCode = shadowOf(screen).getNextStartedActivityForResult().requestCode;
            android.net.Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            File out = new File(output.getPath());
            out.getParentFile().mkdirs();
            Files.copy(new File(crop.getData().getPath()).toPath(), out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());
            if (requestCode < 0) {
                throw new AssertionError("crop not asked for a result");
            }
        } finally {
            System.clearProperty("easyphotos.pick");
        }
    }

    /** Taps the row at this position of a list. */
    static void tapRow(AppHost host, RecyclerView list, int position) {
        host.run(200);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) {
            throw new AssertionError("no row " + position);
        }
        row.itemView.performClick();
        host.run(200);
    }
}
