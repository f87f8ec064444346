/*
 * Hosts a three-tab registration flow for one user and opens the furthest tab that the stored
 * Person record allows. loadDBData reads or creates that record and sets index from it. initView
 * then enables and checks the tab buttons up to index and swaps in the matching fragment. Two
 * triggers rerun this pass: a REG_REFRESH broadcast, handled 500 ms later, and a callback from the
 * second tab's fragment that jumps straight to tab 3. A page log opens in onStart and is submitted
 * in onStop.
 */
package com.evlavik.carhome.ui.reg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.db.DBManager;
import com.evlavik.carhome.db.base.Person;
import com.evlavik.carhome.db.manager.PersonManager;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;

public class RegOptionActivity extends BaseActivity implements RegTab2Fragment.OnFragmentInteractionListener {

    private RadioButton tab1Btn;
    private RadioButton tab1LineBar;
    private RadioButton tab2Btn;
    private RadioButton tab2LineBar;
    private RadioButton tab3Btn;

    private String userName;

    /**
     * loadDBData only ever raises this to 2 or 3 and never lowers it, so a refresh cannot move the
     * user back a tab.
     */
    private int index = 1;//默认打开第一页签

    private Handler handler = new Handler();
    private RegReceiver regReceiver;

    /**
     * Broadcast action that makes this screen re-read the database and redraw the tabs.
     */
    public static final String REG_REFRESH = "com.evlavik.carhome.reg";

    private RegTab1Fragment regTab1Fragment;
    private RegTab2Fragment regTab2Fragment;
    private RegTab3Fragment regTab3Fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_option);

        userName = getIntent().getStringExtra("username");
        initTitleView();
        topTitleView.setText(getString(R.string.reg_input));
        tab1Btn = findViewById(R.id.tab_1);
        tab1LineBar = findViewById(R.id.tab_1_line);
        tab2Btn = findViewById(R.id.tab_2);
        tab2LineBar = findViewById(R.id.tab_2_line);
        tab3Btn = findViewById(R.id.tab_3);
        // Each fragment is created once here and reused by every later initView, so a refresh
        // swaps the same instances in and out.
        regTab1Fragment = RegTab1Fragment.newInstance(userName, "");
        regTab2Fragment = RegTab2Fragment.newInstance(userName, "");
        regTab3Fragment = RegTab3Fragment.newInstance(userName, "");

        regReceiver = new RegReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(REG_REFRESH);
        // Registered here and unregistered in onDestroy, so refreshes arrive for the whole life of
        // the activity.
        registerReceiver(regReceiver, intentFilter);

        loadDBData();
    }

    private void initView() {

        // On tab 1 only that tab is usable, and the isAdded check keeps a refresh from replacing
        // the fragment already shown.
        if (index == 1) {
            tab1Btn.setChecked(true);
            tab2Btn.setEnabled(false);
            tab3Btn.setEnabled(false);
            if (!regTab1Fragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment, regTab1Fragment).commit();
            }
        } else if (index == 2) {
            tab1Btn.setEnabled(true);
            tab1Btn.setChecked(true);
            tab2Btn.setEnabled(true);
            tab2Btn.setChecked(true);
            tab3Btn.setEnabled(false);
            // Unlike the tab 1 branch, this replaces unconditionally, so each refresh at this
            // stage commits a new transaction even when tab 2 is already shown.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, regTab2Fragment).commit();

            // Click listeners are set only once index reaches 2, so at index 1 the buttons switch
            // nothing; tab 3 gets a listener only at index 3.
            tab1Btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!regTab1Fragment.isAdded()) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, regTab1Fragment).commit();
                    }
                }
            });
            tab2Btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment, regTab2Fragment).commit();
                }
            });

        } else if (index == 3) {
            tab1Btn.setEnabled(true);
            tab2Btn.setEnabled(true);
            tab3Btn.setEnabled(true);

            tab1Btn.setChecked(true);
            tab2Btn.setChecked(true);
            tab3Btn.setChecked(true);

            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, regTab3Fragment).commit();

            tab1Btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment, regTab1Fragment).commit();
                }
            });
            tab2Btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment, regTab2Fragment).commit();
                }
            });
            tab3Btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment, regTab3Fragment).commit();
                }
            });
        }
    }

    private void loadDBData() {

        DBManager dbManager = new DBManager(getApplicationContext());
        PersonManager personManager = new PersonManager(dbManager);
        Person person = personManager.query(userName);
        if (person != null) {
            String phone = person.getPhone();
            String face = person.getFace();

            // Phone is checked before face, so a stored face wins: a record with a face but no
            // phone still gives index 3.
            if (!TextUtils.isEmpty(phone)) {
                index = 2;
            }

            if (!TextUtils.isEmpty(face)) {
                index = 3;
            }
        } else {
            // When there is no record, a Person with only the login name set is added, and index
            // keeps its current value for this pass.
            person = new Person();
            person.setLoginName(userName);
            personManager.add(person);
        }

        dbManager.closeDB();

        initView();
    }

    /**
     * Called by RegTab2Fragment; it moves to tab 3 without checking the database.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {
        index = 3;
        initView();
    }

    private class RegReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs 500 ms later on the handler created with the activity, so loadDBData and its
            // fragment transactions happen on the main thread.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadDBData();
                }
            }, 500);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(regReceiver);
    }

    public static final String PAGE_CODE = "DFIM_HOME";
    private static final String PAGE_TITLE = "申请入驻";
    private CarHomeLogEntity logEntity;

    @Override
    protected void onStart() {
        super.onStart();
        // A new log entity is created on every start, so each visible period is logged separately;
        // onStop stamps its end time and submits it.
        logEntity = LogsUtil.createPageLog(PAGE_CODE, PAGE_TITLE, "");
    }

    @Override
    protected void onStop() {
        super.onStop();
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }
}
