/*
 * Collects a new account name and password, checks them locally and registers them with the
 * server. On success it stores the session and a local copy of the credentials, then opens
 * RegOptionActivity. onClick validates the input, register posts the request, and its success
 * callback calls saveNewData, which re-reads the fields and writes the local database. next checks
 * the local database first and skips registration for a name that is already stored.
 */
package com.evlavik.carhome.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evlavik.carhome.BaseActivity;
import com.evlavik.carhome.R;
import com.evlavik.carhome.URLConfig;
import com.evlavik.carhome.db.DBManager;
import com.evlavik.carhome.db.base.Person;
import com.evlavik.carhome.db.manager.PersonManager;
import com.evlavik.carhome.http.HttpTool;
import com.evlavik.carhome.tools.LogoutTool;
import com.evlavik.carhome.ui.reg.RegOptionActivity;
import com.evlavik.carhome.widget.ToastView;
import com.evlavik.model.request.userInfo.RegisterRequestObject;
import com.evlavik.model.request.userInfo.RegisterRequestParam;
import com.evlavik.model.response.userinfo.RegisterResponseObject;

public class SetUsernameActivity extends BaseActivity implements View.OnClickListener {
    private EditText usernameView;
    private EditText passwordView;
    private EditText confirmPasswordView;
    private Button button;
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_username);
        initTitleView();
        topTitleView.setText(getString(R.string.set_username_info));
        usernameView = (EditText) findViewById(R.id.username);
        passwordView = (EditText) findViewById(R.id.password);
        confirmPasswordView = (EditText) findViewById(R.id.confirm_password);
        button = (Button) findViewById(R.id.next_btn);
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String username = usernameView.getText().toString();
        String password = passwordView.getText().toString();
        String confirmPass = confirmPasswordView.getText().toString();
        if (TextUtils.isEmpty(username)) {
            ToastView.show(getString(R.string.set_username_message));
            return;
        }
        // The name is trimmed for these checks and for the request. So " abc " has length 3 and is
        // rejected, while " abcd " passes as "abcd".
        if(username.trim().length()<4){
            ToastView.show("账号长度不能小于4位");
            return;
        }
        // Rejects names starting with D or d, or with SP or sp. For example "dave" and "SP01"
        // fail, while "alex" passes.
        if(username.trim().startsWith("D")||username.trim().startsWith("d")||username.trim().startsWith("SP")||username.trim().startsWith("sp")){
            ToastView.show("账号不能以D或SP开头");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastView.show(getString(R.string.set_password_message));
            return;
        }
        if (TextUtils.isEmpty(confirmPass)) {
            ToastView.show(getString(R.string.confirm_password_mesage));
            return;
        }
        // Passwords are not trimmed, so a trailing space in only one of the two fields counts as a
        // mismatch.
        if (!TextUtils.equals(password, confirmPass)) {
            ToastView.show(getString(R.string.confirm_password_error));
            return;
        }
        register();
    }

    /**
     * Looks up the trimmed name in the local database and closes the database before branching. An
     * unknown name goes through register; a known one opens RegOptionActivity directly.
     */
    private void next() {
        DBManager dbManager = new DBManager(getApplicationContext());
        PersonManager personManager = new PersonManager(dbManager);
        String name = usernameView.getText().toString().trim();
        Person person = personManager.query(name);
        dbManager.closeDB();
        if (person == null) {
            register();
        } else {
            startActivity(new Intent(this, RegOptionActivity.class).putExtra("username", name));
            finish();
        }
    }

    /**
     * Inserts a Person for an unknown name, or replaces the stored password of a known one, so a
     * name that is already present gets no second record. The database is closed before this
     * screen navigates away.
     */
    private void saveNewData() {
        String name = usernameView.getText().toString().trim();
        String pass = passwordView.getText().toString();
        DBManager dbManager = new DBManager(getApplicationContext());
        PersonManager personManager = new PersonManager(dbManager);
        Person person = personManager.query(name);
        if (person == null) {
            person = new Person();
            person.setLoginName(name);
            person.setPassword(pass);
            personManager.add(person);
        } else {
            personManager.updatePass(name, pass);
        }
        dbManager.closeDB();
        startActivity(new Intent(this, RegOptionActivity.class).putExtra("username", name));
        finish();
    }

    private void register() {
        final String name = usernameView.getText().toString().trim();
        String pass = passwordView.getText().toString();
        RegisterRequestObject requestObject = new RegisterRequestObject();
        RegisterRequestParam param = new RegisterRequestParam();
        // The confirm field is sent with the same password, since onClick already required both
        // entries to match. The trimmed name is sent as the nickname.
        param.setConfirmPwd(pass);
        param.setNickName(name);
        param.setPassWord(pass);
        requestObject.setParam(param);
        showProgressDialog("正在注册..");
        HttpTool.getInstance().post(requestObject, URLConfig.URL_1004, new HttpTool.HttpCallBack<RegisterResponseObject>() {
            @Override
            public void onSuccess(RegisterResponseObject o) {
                dismissProgressDialog();
                String token = o.getRecord().getToken();
                HttpTool.clearRequestBaseObject();
                // Stores the session with the returned token, empty type, review status and user
                // id, and 0 as the last argument, before the local save.
                LogoutTool.saveLoginState(name, "", token, "", "", 0);
                saveNewData();
            }

            @Override
            public void onError(RegisterResponseObject o) {
                dismissProgressDialog();
                ToastView.show(o.getMessage());
            }
        });
    }
}
