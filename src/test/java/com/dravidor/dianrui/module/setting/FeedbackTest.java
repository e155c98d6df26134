/*
 * Drives the feedback screen end to end against the stub server. It starts from a fresh login and
 * waits for the category labels to load. It checks that submitting with no text is refused with a
 * toast, then picks the second label, types text, hands a generated PNG back as the album's answer
 * and submits. The newest feedback record held by the stub server is then checked for member,
 * category, text and exactly one non-empty picture entry.
 */
package com.dravidor.dianrui.module.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.GridView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.module.main.Steps;
import com.dravidor.dianrui.module.main.view.FlowLayout;
import com.dravidor.dianrui.module.setting.ui.FeedbackMoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.Rec;

import static com.dravidor.dianrui.StubServerRunner.state;
import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static com.dravidor.dianrui.module.main.Steps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Feedback with a category, text and a picture picked from the album. */
@RunWith(StubServerRunner.class)
public class FeedbackTest {

    @Test
    public void feedback_categoryTextAndPictureReachTheServer() throws Exception {
        int me = Steps.freshLogin().getMember_id();
        // Write-storage permission is granted before the screen is built, so a permission check on
        // the picture path finds it already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FeedbackMoreActivity a = Robolectric.buildActivity(FeedbackMoreActivity.class).setup().get();
        FlowLayout labels = (FlowLayout) a.findViewById(R.id.act_feedback_flowlayout);
        // The labels arrive from the server after setup; three is the number of categories the
        // stub server is expected to give, and waiting keeps the later tap from hitting a missing
        // child.
        waitUntil(() -> labels.getChildCount() == 3);

        tap(a.findViewById(R.id.act_feedback_btn_subimit));
        assertEquals("请填写意见", ShadowToast.getTextOfLatestToast());

        // With the stub server's labels, the second label (index 1) maps to the form_id 2 asserted
        // below.
        tap(labels.getChildAt(1));
        ((EditText) a.findViewById(R.id.act_feedback_et_content)).setText("发布页图片上传太慢");
        GridView grid = (GridView) a.findViewById(R.id.gv_photo);
        // Clicking grid item 0 opens the popup whose album entry is tapped next.
        grid.performItemClick(null, 0, 0);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.native_picture));
        // Tapping the album entry started an activity for result; its intent is passed back so
        // receiveResult finds the request code the screen is waiting for.
        ShadowActivity.IntentForResult album = shadowOf(a).getNextStartedActivityForResult();
        // The screen reads the album's answer as a list of file paths under select_result.
        shadowOf(a).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picture(a)));

        tap(a.findViewById(R.id.act_feedback_btn_subimit));
        // The test treats the screen finishing as the sign that the submission has completed.
        waitUntil(a::isFinishing);
        // The newest record is taken, so feedback stored by earlier tests does not affect the
        // result.
        Rec sent = state().feedbacks.get(state().feedbacks.size() - 1);
        assertEquals(me, sent.get("member_id"));
        assertEquals(2, sent.get("form_id"));
        assertEquals("发布页图片上传太慢", sent.get("contents"));
        // Exactly one picture must be sent, and its value must be non-empty; its content is not
        // compared.
        assertEquals(1, ((List<?>) sent.get("picture")).size());
        assertFalse(((String) ((List<?>) sent.get("picture")).get(0)).isEmpty());
    }

    /**
     * Returns a one-element list holding the absolute path of an 8x8 PNG in the activity's cache
     * dir; each call overwrites the same pick.png.
     */
    private static ArrayList<String> picture(Activity a) throws Exception {
        File file = new File(a.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        return paths;
    }
}
