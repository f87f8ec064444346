/*
 * Lets the user edit a free-text note passed in by the caller and returns the edited text as the
 * activity result under the same "note" extra. The static starter puts the current note into the
 * intent, onCreate copies it into the text field, and the submit button's back() hands back
 * whatever the field holds. A page log is opened in onStart and closed and submitted in onStop. A
 * text watcher records each edit with its old value, its new value and the time the edit began.
 */
package com.evlavik.carhome.ui.dfim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.logs.CarHomeLogEntity;
import com.evlavik.carhome.logs.CarHomeLogsFactory;
import com.evlavik.carhome.logs.LogsUtil;

/**
 * @描述 : 增加订单补充信息页面
 */
public class AddOrderNoteActivity extends BaseActivity {
    private String note;
    private EditText editText;
    private Button submitBtn;
    /**
     * Set in beforeTextChanged and read in afterTextChanged, so each input log pairs the text
     * before an edit with the moment that edit started.
     */
    private long time;
    private String oldVal;
    private CarHomeLogEntity logEntity;
    public static final String PAGE_CODE="NOTE";
    public static final String PAGE_TITLE="备注";


    public static void startAddOrderNoteActivity( Activity activity, int requestCode, String note){
        Intent intent =new Intent(activity,AddOrderNoteActivity.class);
        intent.putExtra("note",note);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_order_note);
        initTitleView();
        this.note=getIntent().getStringExtra("note");
        topTitleView.setText(PAGE_TITLE);
        editText=(EditText)findViewById(R.id.note_info);
        submitBtn =(Button) findViewById(R.id.submit_btn);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // The watcher is attached before the initial setText, so filling the field with the passed
        // note is itself logged as an input from the empty text to that note.
        initTextChangeEvent();
        editText.setText(note);
    }

    /**
     * 返回到上一个页面
     */
    private void back(){
        String deliveryTime =editText.getText().toString();
        Intent intent=new Intent();
        intent.putExtra("note",deliveryTime);
        // -1 is Activity.RESULT_OK; the result is set even when the text is unchanged, so the
        // caller gets the field's current content.
        setResult(-1,intent);
        this.finish();

    }

    //日志生成-----------------------------
    @Override
    protected void onStart() {
        super.onStart();
        logEntity = LogsUtil.createPageLog(PAGE_CODE,PAGE_TITLE,
                "PERFECT_CUSTOMER_INFO");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the entry created in onStart, so each start/stop pair submits one page log.
        logEntity.endTime(System.currentTimeMillis());
        CarHomeLogsFactory.newInstance().submitLog(logEntity);
    }

    private void initTextChangeEvent() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                time = System.currentTimeMillis();
                oldVal = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogsUtil.inputLog(PAGE_CODE, PAGE_TITLE, "备注", oldVal, s.toString(), time);
            }
        });
    }

}
