/*
 * A search screen that embeds its own DIFMListFragment below a name box and passes the typed text
 * to the fragment's searchByName on each button press.
 */
package com.evlavik.carhome.ui.sale;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;

/**
 * DIFM搜索
 *
 */

public class DIFMSearchActivity extends BaseActivity implements  View.OnClickListener {
    private EditText searchView;
    private Button button;
    private DIFMListFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the status bar color needs API 21; older devices keep the default color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.button_color));
        }
        setContentView(R.layout.activity_difmsearch);
        // The fragment is looked up first so a restored instance is reused rather than a second
        // one being added.
        fragment = (DIFMListFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = DIFMListFragment.newInstance(null ,null);
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
        searchView = (EditText) findViewById(R.id.search);
        button = (Button) findViewById(R.id.search_btn);
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The fragment loads an unfiltered first page when its view is created; each press then
        // restarts from page 1 with this text, and empty text is passed on unchanged.
        String content = searchView.getText().toString();
        fragment.searchByName(content);
    }
}
