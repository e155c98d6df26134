/*
 * Robolectric test of profile editing: rename, sex, birthday, introduction and picture are changed
 * on EidtUserInfoActivity, saved, and read back by a fresh instance. The rename runs in
 * EditUserNameActivity, which is built from the intent the profile screen started, and its result
 * is handed back by hand. The sex and birthday are picked in dialogs. save taps the first toolbar
 * menu item and find searches a dialog's view tree for a widget.
 */
package com.dravidor.dianrui.module.mine;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.common.event.PictureEvent;
import com.dravidor.dianrui.model.response.LoginResponse;
import com.dravidor.dianrui.module.main.Steps;
import com.dravidor.dianrui.module.mine.ui.EditUserNameActivity;
import com.dravidor.dianrui.module.mine.ui.EidtUserInfoActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Rec;

import static com.dravidor.dianrui.StubServerRunner.state;
import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static com.dravidor.dianrui.module.main.Steps.tap;
import static com.dravidor.dianrui.module.main.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** Edit profile (EidtUserInfoActivity, EditUserNameActivity). */
@RunWith(StubServerRunner.class)
public class ProfileTest {

    /**
     * Saving is the toolbar's first menu item, so it is run through the menu rather than by
     * tapping a view.
     */
    static void save(Activity a) {
        Toolbar bar = (Toolbar) a.findViewById(R.id.common_toolbar);
        bar.getMenu().performIdentifierAction(bar.getMenu().getItem(0).getItemId(), 0);
    }

    /**
     * Depth-first search for the first view of the given type, and with the given text if text is
     * not null. The text check casts to TextView, so a text may only be given with a TextView type
     * or one of its subclasses.
     */
    static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || ((TextView) v).getText().toString().equals(text))) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type, text);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void profile_savedAndShownAgain() {
        LoginResponse login = Steps.freshLogin();
        Rec user = state().user(login.getMember_id());
        EidtUserInfoActivity a = Robolectric.buildActivity(EidtUserInfoActivity.class).setup().get();
        waitUntil(() -> text(a, R.id.act_eidt_user_info_tv_user_name).equals(user.get("username")));

        tap(a.findViewById(R.id.act_eidt_user_info_ll_user_name));
        // The rename screen is started for a result, and Robolectric does not run it, so it is
        // built here from the recorded intent.
        ShadowActivity.IntentForResult rename = shadowOf(a).getNextStartedActivityForResult();
        EditUserNameActivity n = Robolectric.buildActivity(EditUserNameActivity.class, rename.intent).setup().get();
        ((EditText) n.findViewById(R.id.act_edit_user_name_et_name)).setText("老王农机");
        save(n);
        // The rename screen's result code and intent are delivered back to the profile screen by
        // hand, as if the rename screen had returned.
        shadowOf(a).receiveResult(rename.intent, shadowOf(n).getResultCode(), shadowOf(n).getResultIntent());

        tap(a.findViewById(R.id.act_eidt_user_info_ll_user_sex));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The sex sheet has one NumberPicker; value 1 is chosen and the sheet's submit text is
        // tapped. The label shown is kept in sex rather than assumed.
        find(sheet, NumberPicker.class, null).setValue(1);
        tap(find(sheet, TextView.class, a.getString(R.string.picker_submit)));
        String sex = text(a, R.id.act_eidt_user_info_tv_user_sex);

        tap(a.findViewById(R.id.act_eidt_user_info_ll_user_birthday));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 4 is May and the profile later shows 1990-5-6.
        date.updateDate(1990, 4, 6);
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));

        ((EditText) a.findViewById(R.id.act_eidt_user_info_et_info)).setText("专修拖拉机");
        // The posted picture becomes the new face that the save uploads.
        EventBus.getDefault().post(new PictureEvent(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        save(a);
        // The screen finishes itself once the save succeeds, so its finish marks the end of the
        // upload.
        waitUntil(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The stored face must no longer be the default picture path after the save.
        assertNotEquals("uploads/0.png", user.get("face"));

        EidtUserInfoActivity again = Robolectric.buildActivity(EidtUserInfoActivity.class).setup().get();
        waitUntil(() -> text(again, R.id.act_eidt_user_info_tv_user_name).equals("老王农机"));
        assertEquals(sex, text(again, R.id.act_eidt_user_info_tv_user_sex));
        assertEquals("1990-5-6", text(again, R.id.act_eidt_user_info_tv_user_birthday));
        assertEquals("专修拖拉机", text(again, R.id.act_eidt_user_info_et_info));
    }
}
