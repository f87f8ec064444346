package carhome.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

/** Log in (URL_1001), captcha (URL_1016) and the app configuration (URL_1052). */
final class AccountApi {

    private AccountApi() {
    }

    static void register(final BackendServer srv) {
        srv.open("login/login", (req, s) -> login(srv, Api.param(req)));
        srv.open("1016", (req, s) -> captcha(srv, Api.param(req).getString("userName")));
        srv.open("dict/getAppConfigure", (req, s) -> Api.ok("data", new JSONArray(new java.util.ArrayList<Object>(srv.store().list("config")))));
    }

    private static JSONObject login(BackendServer srv, JSONObject p) {
        String userName = p.getString("userName");
        String password = p.getString("password");
        if (Api.empty(userName) || Api.empty(password)) {
            return Api.fail("请输入账号和密码");
        }
        String code = srv.captchas.get(userName);
        if (code != null && !code.equalsIgnoreCase(String.valueOf(p.getString("pin")).trim())) {
            srv.failures.merge(userName, 1, Integer::sum);
            return Api.fail("验证码错误");
        }
        JSONObject user = srv.store().find("users", "userName", userName);
        if (user == null || !password.equals(user.getString("password"))) {
            srv.failures.merge(userName, 1, Integer::sum);
            return Api.fail("用户名或密码错误");
        }
        srv.failures.remove(userName);
        srv.captchas.remove(userName);
        JSONObject data = Api.without(user, "password");
        data.put("token", srv.newSession(user.getString("userId")));
        return Api.ok("data", data);
    }

    /** Issues a new 4-digit code for the user, stores its picture as an S3 object and answers its address. */
    private static JSONObject captcha(BackendServer srv, String userName) throws Exception {
        if (Api.empty(userName)) {
            return Api.fail("请输入登录账号");
        }
        String code = String.format("%04d", srv.random.nextInt(10000));
        srv.captchas.put(userName, code);
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(code, 16, 30);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        String key = System.nanoTime() + ".png";
        srv.putObject("captcha", key, png.toByteArray());
        return Api.ok("data", srv.baseUrl() + "s3/captcha/" + key);
    }
}
