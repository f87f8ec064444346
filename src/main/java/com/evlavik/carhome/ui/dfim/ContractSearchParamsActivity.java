/*
 * Shows the contract search filter layout with the shared title bar, and sets no listeners or
 * data.
 */
package com.evlavik.carhome.ui.dfim;

import android.os.Bundle;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;

/** 合同查询筛选 */
public class ContractSearchParamsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contract_search_params);
		initTitleView();
	}

}
