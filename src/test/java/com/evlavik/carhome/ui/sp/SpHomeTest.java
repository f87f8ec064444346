/*
 * Drives the service-provider screens under Robolectric: each next activity is started from the
 * Intent that nextStarted gives for the previous screen, and waitFor holds the test until loaded
 * values appear. One test logs in as sp, checks the home totals, then picks March 2024 in the
 * commission list's month dialog and checks its two contracts. The other test edits two profile
 * fields on two separate visits to the details screen and checks that the server store keeps both.
 */
package com.evlavik.carhome.ui.sp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.R;
import com.evlavik.carhome.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A service provider's home figures, commissions by month and its own details. */
public class SpHomeTest extends AppTest {

    /**
     * Reads a TextView's current text as a String; the cast fails if the id names a view of
     * another type.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void homeFiguresAndCommissionsOfThePickedMonth() {
        LoginActivity login = start(LoginActivity.class, new Intent(Intent.ACTION_MAIN));
        type(login, R.id.username, "sp");
        type(login, R.id.password, "sp123456");
        click(login, R.id.login_btn);
        SPHomeActivity home = start(SPHomeActivity.class, nextStarted(login));
        // The total is filled after a load, so the test polls for it instead of asserting at once;
        // difm_num is read only after this wait.
        waitFor(() -> "3500.00".equals(text(home, R.id.total_money)));
        assertEquals("2", text(home, R.id.difm_num));

        click(home, R.id.tab_1);
        SPMoneyListActivity money = start(SPMoneyListActivity.class, nextStarted(home));
        ListView list = (ListView) money.findViewById(R.id.list_view);
        click(money, R.id.search_bar);
        // The month picker is the newest Dialog Robolectric has recorded, so it must be the one
        // the search_bar click just opened.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.year)).setValue(2024);
        ((NumberPicker) picker.findViewById(R.id.month)).setValue(3);
        picker.findViewById(R.id.yes_btn).performClick();
        // Year 2024 and month 3 show as 2024-03, with the month padded to two digits.
        assertEquals("2024-03", text(money, R.id.search_date));
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Both rows are rendered through the adapter and joined, so the contains checks pass
        // whichever row holds which contract.
        String rows = dump(list.getAdapter().getView(0, null, list)) + dump(list.getAdapter().getView(1, null, list));
        assertTrue(rows, rows.contains("HT20240315002") && rows.contains("¥800.00") && rows.contains("HT20240308001"));
    }

    @Test
    public void editedDetailsAreSaved() {
        loginAs("sp");
        SPUserInfoActivity info = start(SPUserInfoActivity.class, new Intent());
        click(info, R.id.sp_name_bar);
        Intent edit = nextStarted(info);
        SPUpdateUserActivity field = start(SPUpdateUserActivity.class, edit);
        click(field, R.id.submit_btn);
        // Submitting with the field still empty is refused with this toast.
        assertEquals("请输入SP全称", lastToast());
        type(field, R.id.content, "广州顺达汽车服务有限公司");
        click(field, R.id.submit_btn);
        // The name appears on the info screen only after answer is called with that screen, its
        // edit Intent and the field screen.
        answer(info, edit, field);
        assertEquals("广州顺达汽车服务有限公司", text(info, R.id.sp_name));

        click(info, R.id.top_action_btn);
        // The screen must finish before a second one is opened, so the save has completed by then.
        waitFor(info::isFinishing);

        // A second save from the screen, which opens empty, changes only the bank account.
        SPUserInfoActivity again = start(SPUserInfoActivity.class, new Intent());
        click(again, R.id.bank_code_bar);
        Intent bank = nextStarted(again);
        SPUpdateUserActivity account = start(SPUpdateUserActivity.class, bank);
        type(account, R.id.content, "6222000011112222");
        click(account, R.id.submit_btn);
        answer(again, bank, account);
        click(again, R.id.top_action_btn);
        waitFor(again::isFinishing);
        // The stored spInfo must hold both edits: the name from the first save survives the
        // second, which changed only the bank account.
        JSONObject saved = server.store().find("users", "userName", "sp").getJSONObject("spInfo");
        assertEquals("广州顺达汽车服务有限公司", saved.getString("spFullName"));
        assertEquals("6222000011112222", saved.getString("bankAccount"));
    }
}
