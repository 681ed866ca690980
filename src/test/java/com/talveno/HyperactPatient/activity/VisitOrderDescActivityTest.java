/*
 * Robolectric tests for the appointment order detail screen, opened with a busid and from=order.
 * open() waits until the doctor name is filled, which shows the order response has been rendered.
 * The tests check the displayed fields and the photo preview, both buttons of the cancel dialog,
 * and closing on an EventBus finish event. row() and text() come from OutpatientActivityTest.
 */
package com.talveno.HyperactPatient.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.ServerRule;
import com.talveno.HyperactPatient.model.EventBusModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.talveno.HyperactPatient.activity.OutpatientActivityTest.row;
import static com.talveno.HyperactPatient.activity.OutpatientActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VisitOrderDescActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private VisitOrderDescActivity open(String busid) {
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("busid", busid).putExtra("from", "order");
        VisitOrderDescActivity a = Robolectric.buildActivity(VisitOrderDescActivity.class, intent).setup().get();
        rule.await(() -> text(a.getWindow().getDecorView(), R.id.tv_doc_name).length() > 0);
        return a;
    }

    @Test
    public void showsOrderAndPreviewsPhoto() {
        VisitOrderDescActivity a = open("401");
        View root = a.getWindow().getDecorView();
        // The title text is the second child of the title bar's first child.
        ViewGroup titleBar = (ViewGroup) ((ViewGroup) a.findViewById(R.id.base_title_bar)).getChildAt(0);
        assertEquals("订单详情", ((TextView) titleBar.getChildAt(1)).getText().toString());
        assertEquals("待就诊", text(root, R.id.tv_appoint_state));
        assertEquals("主任医师", text(root, R.id.tv_doc_postitle));
        assertEquals("2024-05-25 09:00", text(root, R.id.tv_tv_appoint_time));
        assertEquals("30分钟", text(root, R.id.tv_appoint_length));
        assertEquals("¥50.00", text(root, R.id.tv_appoint_money));
        RecyclerView photos = a.findViewById(R.id.rcy_photo);
        assertEquals(2, photos.getAdapter().getItemCount());
        // Tapping the second photo opens the preview at index 1, with both images passed in the
        // intent.
        row(a, photos, 1).performClick();
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra(ImagePreviewActivity.CURRENT_ITEM, -1));
        assertEquals(2, ((List<ImageInfo>) preview.getSerializableExtra(ImagePreviewActivity.IMAGE_INFO)).size());
    }

    @Test
    public void cancelDialogKeepsOrCancelsOrder() throws Exception {
        VisitOrderDescActivity a = open("402");
        a.findViewById(R.id.bt_phone_cancel_order).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_alert_negative).performClick();
        // The negative button closes only the dialog and leaves the screen open.
        assertFalse(dialog.isShowing() || a.isFinishing());
        // Runs pending main-thread work from the first dialog before the button is tapped a second
        // time.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.bt_phone_cancel_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_alert_positive).performClick();
        // The screen finishes only after the cancel request succeeds.
        rule.await(a::isFinishing);
        // Reopening order 402 reloads it from the fake server, so the new state confirms the
        // cancel was stored there.
        assertEquals("已取消", text(open("402").getWindow().getDecorView(), R.id.tv_appoint_state));
    }

    @Test
    public void finishEventClosesScreen() {
        VisitOrderDescActivity a = open("401");
        EventBus.getDefault().post(new EventBusModel("finish_faceTOface_call", null));
        // Checked with no wait, so delivery happens within post() on the test thread.
        assertTrue(a.isFinishing());
    }
}
