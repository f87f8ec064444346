/*
 * Reuses RelationActivity's dictionary picker, overriding only the title and enum id, and adds a
 * launcher that starts it for a result.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.content.Intent;

import com.evlavik.model.command.SeletedType;

/**
 * 车行转账类型：字典（URL_1102, SeletedType.TransferType）选择页，点选后以 "id"/"name" 返回。
 */
public class TransferTypeActivity extends RelationActivity {
    /**
     * Hides the parent's PAGE_TITLE; it takes effect only because getPageTitle is overridden
     * below.
     */
    public static final String PAGE_TITLE = "转账类型";

    /**
     * 结果在调用方 onActivityResult 的 requestCode 下返回。
     */
    public static void startTransferTypeActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, TransferTypeActivity.class), requestCode);
    }

    @Override
    protected String getPageTitle() {
        return PAGE_TITLE;
    }

    @Override
    protected String getEnumId() {
        return SeletedType.TransferType.getValue();
    }
}
