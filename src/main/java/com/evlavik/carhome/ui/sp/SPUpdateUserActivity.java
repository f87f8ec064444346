/*
 * Edits one value on a screen of its own and returns it to the caller. The three start methods
 * open it for a result and add, in turn, a label, an input type and a prior value as intent
 * extras. onCreate reads these back to set the title, hint, keyboard type and initial text. On
 * submit, a non-empty entry goes back under CONTENT with RESULT_OK and the screen closes.
 */
package com.evlavik.carhome.ui.sp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.widget.ToastView;

public class SPUpdateUserActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Key of the result extra. The caller reads the entered text with it in onActivityResult.
     */
    public static final String CONTENT = "content";
    /**
     * Values for the inputType extra, matched in onCreate.
     */
    public static final int INPUT_PHONE = 1;
    public static final int INPUT_NUMBER = 2;
    public static final int INPUT_NUMBER_DECIMAL = 3;
    private String label;

    private EditText contentView;
    private Button button;

    /**
     * Without an input type, onCreate reads 0 and uses plain text.
     */
    public static void startSPUpdateUserActivity(Activity activity, String label, int requestCode) {
        Intent intent = new Intent(activity, SPUpdateUserActivity.class);
        intent.putExtra("label", label);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startSPUpdateUserActivity(Activity activity, String label, int requestCode, int inputType) {
        Intent intent = new Intent(activity, SPUpdateUserActivity.class);
        intent.putExtra("label", label);
        intent.putExtra("inputType", inputType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * oldValue pre-fills the field. A null or empty value leaves the field blank so the hint
     * shows.
     */
    public static void startSPUpdateUserActivity(Activity activity, String label, int requestCode, int inputType, String oldValue) {
        Intent intent = new Intent(activity, SPUpdateUserActivity.class);
        intent.putExtra("label", label);
        intent.putExtra("inputType", inputType);
        intent.putExtra("oldValue", oldValue);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spupdate_user);
        // These extra keys are plain strings and must match those written by the start methods.
        label = getIntent().getStringExtra("label");
        // Defaults to 0 when the extra is absent. 1 selects phone, 2 number and 3 decimal; any other
        // value keeps the input type set by the layout.
        int inputType = getIntent().getIntExtra("inputType", 0);
        String oldValue = getIntent().getStringExtra("oldValue");
        initTitleView();
        topTitleView.setText(label);
        contentView = (EditText) findViewById(R.id.content);
        button = (Button) findViewById(R.id.submit_btn);
        contentView.setHint("请输入" + label);
        if (!TextUtils.isEmpty(oldValue)) {
            contentView.setText(oldValue);
        }
        button.setOnClickListener(this);
        // 0 sets plain text explicitly, and 3 adds the decimal flag so an entry such as 12.5 can
        // be typed.
        if (inputType == 0) {
            contentView.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        } else if (inputType == 1) {
            contentView.setInputType(EditorInfo.TYPE_CLASS_PHONE);
        } else if (inputType == 2) {
            contentView.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        } else if (inputType == INPUT_NUMBER_DECIMAL) {
            contentView.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    @Override
    public void onClick(View v) {
        String content = contentView.getText().toString();
        // Blank input is refused with a toast and the screen stays open. Whitespace-only text is
        // not empty, so it is returned.
        if (TextUtils.isEmpty(content)) {
            ToastView.show("请输入" + label);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(CONTENT, content);
        // Leaving with back instead gives the caller RESULT_CANCELED with no data, as Android does
        // by default.
        setResult(RESULT_OK, intent);
        finish();
    }
}
