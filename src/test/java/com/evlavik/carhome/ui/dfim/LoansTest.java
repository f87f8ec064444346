package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evlavik.carhome.AppTest;
import com.evlavik.carhome.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12: the loan lists (MoneyManager, ApplyMoney) and the loan documents of ApplyLoan / ApplyLoanInfo. */
public class LoansTest extends AppTest {

    @Before
    public void login() {
        loginAs("dfim");
    }

    /** The list of the MoneyManager page whose status filter is param, once it shows n rows. */
    static ListView list(FragmentActivity activity, String param, int n) {
        final ListView[] found = new ListView[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (param.equals(f.getArguments().getString("param1")) && f.getView() != null) {
                    found[0] = (ListView) f.getView().findViewById(R.id.list_view);
                }
            }
            return found[0] != null && found[0].getAdapter().getCount() == n;
        });
        return found[0];
    }

    /** "name state" of each row. */
    static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            out.append(((TextView) row.findViewById(R.id.name)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.state)).getText()).append(';');
        }
        return out.toString();
    }

    @Test
    public void loanListShowsTheServersLoansByStatusAndRefreshesAfterResubmit() {
        MoneyManagerActivity activity = start(MoneyManagerActivity.class, new Intent().putExtra("tab", 0));
        // Every loan (status D*) of this user, and no other user's.
        int mine = server.store().where("projects", r -> "10003".equals(r.getString("userId"))
                && r.getString("status").startsWith("D")).size();
        String all = rows(list(activity, "0", mine));
        assertTrue(all, all.contains("陈静 待签约;刘洋 待签约;周敏 已通过;吴刚 未通过;"));
        assertFalse(all.contains("郑红"));
        click(activity, R.id.tab_1);
        assertEquals("周敏 已通过;", rows(list(activity, "D10", 1)));
        click(activity, R.id.tab_2);
        ListView failed = list(activity, "D9", 1);
        assertEquals("吴刚 未通过;", rows(failed));

        // A failed loan reopens its documents for a new submit; the page reloads once it comes back.
        View row = failed.getAdapter().getView(0, null, failed);
        row.performClick();
        Intent intent = nextStarted(activity);
        assertEquals(1, intent.getIntExtra("pageType", 0));
        ApplyLoanFileActivity file = start(ApplyLoanFileActivity.class, intent);
        waitFor(() -> "客户自主还款".contentEquals(((TextView) file.findViewById(R.id.tv_huankuan)).getText()));
        assertEquals("00885555", ((TextView) file.findViewById(R.id.et_fapiao_number)).getText().toString());
        type(file, R.id.et_fapiao_number, "00886666");
        click(file, R.id.ll_date_bar);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "2024-03-05".contentEquals(((TextView) file.findViewById(R.id.tv_data_fapiao)).getText()));
        click(file, R.id.submit_btn);
        waitFor(file::isFinishing);
        JSONObject loan = server.store().find("projects", "projectCode", "HC20240104");
        assertEquals("00886666", loan.getString("invoiceNo"));
        assertEquals("2024-03-05", loan.getString("invoiceDate"));
        assertEquals("D3", loan.getString("status"));
        shadowOf(activity).receiveResult(intent, shadowOf(file).getResultCode(), shadowOf(file).getResultIntent());
        list(activity, "D9", 0);

        // ApplyMoneyActivity lists the same loans.
        ApplyMoneyActivity money = start(ApplyMoneyActivity.class, new Intent());
        ListView loans = (ListView) money.findViewById(R.id.list_view);
        waitFor(() -> loans.getAdapter().getCount() == mine);
    }
}
