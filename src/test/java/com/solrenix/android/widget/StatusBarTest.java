package com.solrenix.android.widget;

import static org.junit.Assert.assertEquals;

import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w360dp-h780dp")
public class StatusBarTest extends AppTest {

    /** Each main tab colours the status bar as it asks: white on the square and Me, the page grey elsewhere. */
    @Test
    public void mainTabsColourTheStatusBar() {
        account("13900000531", "secret1", "看颜色");
        android.app.Activity main = signIn("13900000531", "secret1");
        int white = main.getResources().getColor(R.color.color_white);
        int grey = main.getResources().getColor(R.color.bg_color);

        host.click(R.id.ll_square);
        assertEquals(white, main.getWindow().getStatusBarColor());
        host.click(R.id.ll_find);
        assertEquals(grey, main.getWindow().getStatusBarColor());
        host.click(R.id.ll_mine);
        assertEquals(white, main.getWindow().getStatusBarColor());
    }
}
