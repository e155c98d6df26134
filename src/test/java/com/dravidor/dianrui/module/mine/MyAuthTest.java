/*
 * Robolectric tests of MyAuthActivity's identity check for a person and for a company. A test
 * fills the form's text fields, supplies pictures by tapping an image slot and posting a
 * PictureEvent, and submits. It then checks the pending status on screen and the record stored in
 * the stub state. For the person, the stub state's review marks the request rejected and then
 * passed. A fresh activity is built after each review, because the status shown is what the screen
 * loads when it is set up.
 */
package com.dravidor.dianrui.module.mine;

import android.graphics.Bitmap;

import com.dravidor.dianrui.R;
import com.dravidor.dianrui.StubServerRunner;
import com.dravidor.dianrui.common.event.PictureEvent;
import com.dravidor.dianrui.module.main.Steps;
import com.dravidor.dianrui.module.mine.ui.MyAuthActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.Rec;

import static com.dravidor.dianrui.StubServerRunner.state;
import static com.dravidor.dianrui.StubServerRunner.waitUntil;
import static com.dravidor.dianrui.module.main.Steps.tap;
import static com.dravidor.dianrui.module.main.Steps.text;
import static com.dravidor.dianrui.module.main.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Identity verification, personal and company, and its pending, passed and rejected states. */
@RunWith(StubServerRunner.class)
public class MyAuthTest {

    /**
     * The slot is tapped before the picture is posted, so the posted 8x8 bitmap goes to the slot
     * just tapped.
     */
    private static void picture(MyAuthActivity a, int slot) {
        tap(a.findViewById(slot));
        EventBus.getDefault().post(new PictureEvent(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void personal_pendingThenRejectedThenPassed() {
        int me = Steps.freshLogin().getMember_id();
        MyAuthActivity a = Robolectric.buildActivity(MyAuthActivity.class).setup().get();
        tap(a.findViewById(R.id.act_my_auth_btn_user_submit));
        // Submitting an empty form is refused with a toast.
        assertEquals("请将信息填写完整", ShadowToast.getTextOfLatestToast());

        type(a, R.id.act_my_auth_et_user_name, "李四");
        type(a, R.id.act_my_auth_et_user_card, "37010219900101002X");
        picture(a, R.id.act_my_auth_iv_user_card1);
        picture(a, R.id.act_my_auth_iv_user_card2);
        tap(a.findViewById(R.id.act_my_auth_btn_user_submit));
        // Both ID pictures are needed for the submit to go through; the status then ends in 待审核
        // and the submit button is hidden.
        waitUntil(() -> text(a, R.id.act_my_auth_tv_status).endsWith("待审核"));
        assertFalse(a.findViewById(R.id.act_my_auth_btn_user_submit).isShown());
        // State 0 in the stored auth record is what the screen shows as pending.
        assertEquals(0, ((Rec) state().user(me).get("auth")).get("state"));

        // review(me, "auth", false) rejects the request; the new screen then reads 未通过, renames
        // the button to 重新提交 and lets the fields be edited again.
        state().review(me, "auth", false);
        MyAuthActivity rejected = Robolectric.buildActivity(MyAuthActivity.class).setup().get();
        waitUntil(() -> text(rejected, R.id.act_my_auth_tv_status).endsWith("未通过"));
        assertEquals("重新提交", text(rejected, R.id.act_my_auth_btn_user_submit));
        assertTrue(rejected.findViewById(R.id.act_my_auth_et_user_name).isEnabled());

        // After a passing review the new screen reads 已审核 and shows the name that was sent with
        // the first submit.
        state().review(me, "auth", true);
        MyAuthActivity passed = Robolectric.buildActivity(MyAuthActivity.class).setup().get();
        waitUntil(() -> text(passed, R.id.act_my_auth_tv_status).endsWith("已审核"));
        assertEquals("李四", text(passed, R.id.act_my_auth_et_user_name));
    }

    @Test
    public void company_submittedAndPending() {
        int me = Steps.freshLogin().getMember_id();
        MyAuthActivity a = Robolectric.buildActivity(MyAuthActivity.class).setup().get();
        // The company form is reached through its own toggle and has its own submit button and
        // status view.
        tap(a.findViewById(R.id.act_my_auth_ll_auth_company));
        type(a, R.id.act_my_auth_et_commpany_name, "鲁西农机有限公司");
        type(a, R.id.act_my_auth_et_commpany_person, "王五");
        type(a, R.id.act_my_auth_et_commpany_addriess, "济南市历城区");
        picture(a, R.id.act_my_auth_iv_commpany_yyzz);
        tap(a.findViewById(R.id.act_my_auth_btn_commpany_submit));
        waitUntil(() -> text(a, R.id.act_my_commpany_tv_status).endsWith("待审核"));
        // The company name typed in the form must reach the stored company record unchanged.
        assertEquals("鲁西农机有限公司", ((Rec) state().user(me).get("company")).get("company_name"));
    }
}
