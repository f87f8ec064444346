/*
 * Hosts DIFMListFragment as the management list, with a back button that finishes the page and an
 * action button that opens DIFMSearchActivity. On first creation the fragment is added to
 * R.id.content; after recreation the fragment manager has already restored it, so it is looked up
 * instead of being added a second time.
 */
package com.evlavik.carhome.ui.sale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;

/**
 * DIFM管理列表
 *
 */
public class DIFMManagerActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton topActionButton;

    private DIFMListFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_difmmanager);
        topBackButton = (ImageButton) findViewById(R.id.top_back_btn);
        topTitleView = (TextView) findViewById(R.id.top_title);
        topActionButton = (ImageButton) findViewById(R.id.top_action_btn);

        topBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DIFMManagerActivity.this.finish();
            }
        });

        topTitleView.setText("DFIM管理");
        topActionButton.setOnClickListener(this);

        if (savedInstanceState == null) {
            fragment = DIFMListFragment.newInstance(null, null);

            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        } else {
            fragment = (DIFMListFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the top action button is registered with this listener, so any click here opens
        // search.
        startActivity(new Intent(this, DIFMSearchActivity.class));
    }
}
