/*
 * Robolectric tests for the outpatient screen's two lists: prescriptions in fragment 0 and history
 * in fragment 1. It also tests the step4 prescription detail in MedicalRevisitStepActivity. Data
 * comes from the fake server's revisits table. Tapping a row is checked through the revisit_step
 * and value_of_revisitid extras of the next started intent. row() and text() are package-visible
 * statics that VisitOrderDescActivityTest reuses.
 */
package com.talveno.HyperactPatient.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.ServerRule;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OutpatientActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** 布局后取列表第i行 */
    static View row(Activity a, RecyclerView rv, int i) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Returns null when i is past the rows laid out at 1080x1920.
        return rv.getChildAt(i);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View fragmentView(Activity a, int index) {
        // Relies on fragment manager order: index 0 is the prescriptions list and index 1 is the
        // history list.
        return ((OutpatientActivity) a).getSupportFragmentManager().getFragments().get(index).getView();
    }

    @Test
    public void prescriptionsLoadAndTapOpensStep4() {
        OutpatientActivity a = Robolectric.buildActivity(OutpatientActivity.class).setup().get();
        // The loading dialog is captured during setup, before the request completes, so the test
        // can later check it was dismissed.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof QMUITipDialog);
        RecyclerView rv = fragmentView(a, 0).findViewById(R.id.recyclerview);
        // The adapter is set only once the response arrives.
        rule.await(() -> rv.getAdapter() != null);
        assertFalse(loading.isShowing());
        assertEquals(1, rv.getAdapter().getItemCount());
        View item = row(a, rv, 0);
        assertEquals("李明  儿童保健科", text(item, R.id.tv_prescribe_doctor));
        assertEquals("共2张处方", text(item, R.id.tv_prescribe_count));
        item.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MedicalRevisitStepActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("step4", next.getStringExtra("revisit_step"));
        assertEquals("5001", next.getStringExtra("value_of_revisitid"));
    }

    @Test
    public void emptyListShowsNoData() {
        // Emptied before the activity is built so the first request already sees no revisits.
        rule.server.store.table("revisits").clear();
        OutpatientActivity a = Robolectric.buildActivity(OutpatientActivity.class).setup().get();
        View v = fragmentView(a, 0);
        rule.await(() -> v.findViewById(R.id.view_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, v.findViewById(R.id.recyclerview).getVisibility());
    }

    @Test
    public void failedRequestShowsNoDataView() {
        // Port 1 on loopback refuses the connection. The failure path shows base_no_data, a
        // different view from the empty-list view_no_data, and closes the loading dialog.
        System.setProperty("patient.server", "http://127.0.0.1:1");
        OutpatientActivity a = Robolectric.buildActivity(OutpatientActivity.class).setup().get();
        View v = fragmentView(a, 0);
        rule.await(() -> v.findViewById(R.id.base_no_data).getVisibility() == View.VISIBLE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void historyOpensStepByStatus() {
        OutpatientActivity a = Robolectric.buildActivity(OutpatientActivity.class).setup().get();
        // Switching tabs creates fragment 1 and starts its request.
        a.findViewById(R.id.tab_zjky).performClick();
        RecyclerView rv = fragmentView(a, 1).findViewById(R.id.recyclerview);
        rule.await(() -> rv.getAdapter().getItemCount() == 4);
        assertEquals("已开药", text(row(a, rv, 0), R.id.tv_zjky_status));
        // null marks the row whose tap must start nothing.
        String[] expected = {"step4", "step3", "step3", null};// 状态 4、3、5、1
        // Drops intents left from setup so each tap's result is read on its own.
        shadowOf(a).clearNextStartedActivities();
        for (int i = 0; i < 4; i++) {
            row(a, rv, i).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            if (expected[i] == null) {
                assertNull(next);
            } else {
                assertEquals(expected[i], next.getStringExtra("revisit_step"));
                // Revisit ids 5001 to 5004 follow the row order.
                assertEquals("500" + (i + 1), next.getStringExtra("value_of_revisitid"));
            }
        }
    }

    @Test
    public void step4ShowsEachPrescriptionAndCopiesNumber() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("revisit_step", "step4").putExtra("value_of_revisitid", "5001");
        MedicalRevisitStepActivity a = Robolectric.buildActivity(MedicalRevisitStepActivity.class, intent).setup().get();
        // Revisit 5001 has two prescriptions, so two fragments appear once the data loads.
        rule.await(() -> a.getSupportFragmentManager().getFragments().size() == 2);
        List<Fragment> fragments = a.getSupportFragmentManager().getFragments();
        View first = fragments.get(0).getView();
        assertEquals("已发货", text(first, R.id.tv_express_status));
        assertEquals("顺丰速运", text(first, R.id.tv_express_name));
        assertEquals("张小乐", text(first, R.id.tv_patient_name));
        assertEquals("13800001111", text(first, R.id.tv_phone));
        assertEquals("地址：北京市海淀区学院路10号", text(first, R.id.tv_patient_address));
        assertEquals("¥268.00", text(first, R.id.tv_total));
        assertEquals(2, ((RecyclerView) first.findViewById(R.id.rcy_medicine4)).getAdapter().getItemCount());
        View second = fragments.get(1).getView();
        assertEquals("待发货", text(second, R.id.tv_express_status));
        // The second prescription is still pending, so its express section is gone.
        assertEquals(View.GONE, second.findViewById(R.id.ll_express).getVisibility());
        ServerRule.enableClicks();
        first.findViewById(R.id.tv_copy).performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1402889301", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
