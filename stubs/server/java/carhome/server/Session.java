package carhome.server;

import com.alibaba.fastjson.JSONObject;

/** The logged-in caller of a request: its token and its record in the "users" collection. */
public class Session {

    public final String token;
    public final JSONObject user;

    public Session(String token, JSONObject user) {
        this.token = token;
        this.user = user;
    }

    public String userId() {
        return user.getString("userId");
    }
}
