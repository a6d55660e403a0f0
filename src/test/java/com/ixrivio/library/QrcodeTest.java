package com.ixrivio.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.ixrivio.library.search.Calendar_view;
import com.ixrivio.library.search.Qrcode;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrcodeTest {

    @Test
    public void bothScreensDrawTheTextAsAQrCode() {
        for (Class<? extends Activity> screen : Arrays.asList(Qrcode.class, Calendar_view.class)) {
            Activity qrcode = Robolectric.buildActivity(screen).setup().get();
            StandInTest.type(qrcode, R.id.transid, "PAY501");
            StandInTest.click(qrcode, R.id.generate_qr);
            Bitmap code = ((BitmapDrawable) ((ImageView) qrcode.findViewById(R.id.imageView)).getDrawable()).getBitmap();
            assertEquals(200, code.getWidth());
            assertEquals(200, code.getHeight());
            // The quiet zone is white, and the finder pattern in the top left corner is black.
            assertEquals(Color.WHITE, code.getPixel(0, 0));
            boolean black = false;
            // Walks the diagonal away from the white corner. Some pixel among the first 100 must
            // be black, which rules out a blank or all-white bitmap.
            for (int i = 0; i < 100 && !black; i++) {
                black = code.getPixel(i, i) == Color.BLACK;
            }
            assertTrue(black);

            StandInTest.type(qrcode, R.id.transid, "");
            StandInTest.click(qrcode, R.id.generate_qr);
            // Only checks that an empty text does not finish the activity; the bitmap left by the
            // earlier click is not looked at again.
            assertFalse(qrcode.isFinishing());
        }
    }
}
