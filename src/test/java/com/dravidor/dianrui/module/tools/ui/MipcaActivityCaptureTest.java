/*
 * Tests the barcode scanner screen in two ways. Reached from the shop-edit screen's camera
 * permission answer, it decodes a QR picture chosen from the album and returns the decoded text as
 * its result. Opened directly, its manual-entry screen refuses a blank code with a toast and
 * finishes on a valid one. qrPicture builds the QR image with ZXing and saves it as a real PNG, so
 * the scanner has an actual file to decode.
 */
package com.dravidor.dianrui.module.tools.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.module.mine.ui.MyShopEditActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static com.dravidor.dianrui.module.main.Steps.*;
import static com.dravidor.dianrui.module.fabu.Sellers.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scanner reached from a screen's permission answer (code 4), and manual code entry. */
@RunWith(StubServerRunner.class)
public class MipcaActivityCaptureTest {

    /**
     * Returns qr.png in the activity's cache dir, holding text as a 200x200 QR code; a second call
     * overwrites the same file.
     */
    static File qrPicture(Activity a, String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // BitMatrix.get takes (x, y) in the same order as setPixel, so the image is not
                // transposed; set modules are drawn black on white.
                b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File f = new File(a.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void scanACode() throws Exception {
        loginSeller();
        MyShopEditActivity shop = Robolectric.buildActivity(MyShopEditActivity.class).setup().get();
        // Request code 4 with CAMERA granted is the answer that makes the shop-edit screen start
        // the scanner; the started intent is then used to build the scanner, so it gets the same
        // extras.
        shop.onRequestPermissionsResult(4, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent scan = shadowOf(shop).getNextStartedActivity();

        MipcaActivityCapture a = Robolectric.buildActivity(MipcaActivityCapture.class, scan).setup().get();
        // The photo entry asks for a picture from the album; the result fed back below carries the
        // QR file path under select_result.
        tap(a.findViewById(R.id.act_mipca_capture_tv_photo));
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(qrPicture(a, "6901234567892").getAbsolutePath());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        // No wait is used, so the decoding must complete inside receiveResult, leaving the screen
        // finishing with RESULT_OK and the decoded text under the result extra.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("6901234567892", shadowOf(a).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void enterACodeByHand() {
        MipcaActivityCapture scan = Robolectric.buildActivity(MipcaActivityCapture.class).setup().get();
        tap(scan.findViewById(R.id.act_mipca_capture_tv_input));
        GetTextEditActivity a = Robolectric.buildActivity(GetTextEditActivity.class, shadowOf(scan).getNextStartedActivity()).setup().get();
        // A code of only spaces counts as no code: the toast appears and the edit screen stays
        // open.
        type(a, R.id.express_num, "   ");
        tap(a.findViewById(R.id.real_save));
        assertEquals("请输入正确的条形码", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // A 13-digit code is accepted and the edit screen finishes; the value it returns is not
        // checked here.
        type(a, R.id.express_num, "6901234567892");
        tap(a.findViewById(R.id.real_save));
        assertTrue(a.isFinishing());
    }
}
