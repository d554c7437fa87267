package com.evlavio.qc;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavio.qc.ui.activity.HomeActivity;
import com.evlavio.qc.ui.activity.LoginActivity;
import com.evlavio.qc.ui.activity.construction.NewConstructionActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Construction-activity inspection requests (WIR), jobs 15-25. */
@RunWith(RobolectricTestRunner.class)
public class WirJobsTest {

    @Test
    public void raiseWirAsksForTheActivityFirstThenSubmits() throws Exception {
        HomeActivity home = signIn("contractor", "pass1");
        projectMenu(home, "NEW IR");
        pickItem("Construction Activity - WIR");
        NewConstructionActivity form = AppDriver.next(NewConstructionActivity.class);

        AppDriver.click(form, R.id.btn_activity_stage);
        assertEquals("Please select appropriate activity", AppDriver.toast());
        AppDriver.click(form, R.id.btn_submit_activity_rfi);
        assertEquals("Please select the construction activity before submitting the RFI", message());

        AppDriver.click(form, R.id.btn_select_construction_activity);
        chooseShown(form, "Concreting");
        AppDriver.click(form, R.id.btn_submit_activity_rfi);
        assertEquals("Please select activity stage i.e. Pre/During/Post before submitting the RFI", message());

        AppDriver.click(form, R.id.btn_activity_stage);
        chooseShown(form, "DURING");
        AppDriver.click(form, R.id.btn_select_level_1);
        chooseShown(form, "Tower A");
        AppDriver.click(form, R.id.btn_select_level_2);
        chooseShown(form, "Ground Floor");
        AppDriver.click(form, R.id.btn_select_level_3);
        chooseShown(form, "Lobby");
        AppDriver.type(form, R.id.et_contractor_remarks, "Slab shuttering ready");
        AppDriver.click(form, R.id.btn_submit_activity_rfi);
        AppDriver.waitUntil("the submitted alert", () -> "WIR submitted successfully".equals(message()));

        JSONObject wir = latestWir();
        assertEquals("CP3", wir.getString("activity_code"));
        assertEquals("DURING", wir.getString("activity_stage"));
        assertEquals("Tower A|Ground Floor|Lobby", wir.getString("level_1") + "|" + wir.getString("level_2") + "|" + wir.getString("level_3"));
        AppDriver.alert().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.isFinishing());
    }

    // ---- helpers ----

    private static HomeActivity signIn(String user, String password) {
        LoginActivity login = AppDriver.launch(LoginActivity.class);
        AppDriver.type(login, R.id.txt_username, user);
        AppDriver.type(login, R.id.txt_password, password);
        AppDriver.click(login, R.id.btn_login);
        HomeActivity home = AppDriver.next(HomeActivity.class);
        final RecyclerView projects = (RecyclerView) home.findViewById(R.id.project_list);
        AppDriver.waitUntil("the project list", () -> projects.getAdapter() != null && projects.getAdapter().getItemCount() > 0
                && row(projects, "Riverside Towers") != null);
        return home;
    }

    /** Taps Riverside Towers and picks an entry of its menu. */
    private static void projectMenu(HomeActivity home, String option) {
        RecyclerView projects = (RecyclerView) home.findViewById(R.id.project_list);
        row(projects, "Riverside Towers").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.choose(home, option);
    }

    /** The laid-out row of a list that shows the text, or null. */
    private static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text))
                return list.getChildAt(i);
        return null;
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /** Picks an entry of the item list of the latest alert dialog. */
    private static void pickItem(String label) {
        AlertDialog dialog = AppDriver.alert();
        assertNotNull("no dialog for " + label, dialog);
        ListView items = dialog.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                shadowOf(dialog).clickOnItem(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no item " + label + " in " + shadowOf(dialog).getItems().length + " items");
    }

    /** Picks the row of an option list (DialogPlus) that shows the text. */
    private static void chooseShown(Activity screen, String label) {
        ListView list = findList(screen.getWindow().getDecorView(), label);
        assertNotNull("no option " + label + " on " + AppDriver.screen(screen), list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            if (texts(v).contains(label)) {
                list.performItemClick(v, i, list.getAdapter().getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
    }

    private static ListView findList(View view, String label) {
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++)
                if (texts(list.getAdapter().getView(i, null, list)).contains(label))
                    return list;
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i), label);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The message of the latest alert dialog, or null. */
    private static String message() {
        AlertDialog dialog = AppDriver.alert();
        return dialog == null || shadowOf(dialog).getMessage() == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /** The newest WIR of Riverside Towers as the portal lists it. */
    private static JSONObject latestWir() throws Exception {
        return AppDriver.portal().request(321, "user_id", "1", "project_id", "101", "last_index", "0")
                .getJSONArray("requests").getJSONObject(0);
    }
}
