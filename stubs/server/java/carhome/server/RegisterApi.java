package carhome.server;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * DFIM self-registration: new account (URL_1004), companies to join (URL_1013), cities with areas
 * (URL_1049), submitting the registration (URL_1003, or URL_1057 with review status 3), and the
 * picture codec that lets ID card text survive the app re-encoding the scanned picture.
 */
public final class RegisterApi {

    private RegisterApi() {
    }

    static void register(final BackendServer srv) {
        srv.open("1004", (req, s) -> account(srv, Api.param(req)));
        srv.on("1013", (req, s) -> {
            JSONObject p = Api.param(req);
            String city = p.getString("cityCode");
            String name = p.getString("spFullName");
            List<JSONObject> all = srv.store().where("companies", c -> (Api.empty(city) || city.equals(c.getString("cityCode")))
                    && (Api.empty(name) || c.getString("spFullName").contains(name)));
            JSONObject r = Api.ok();
            r.putAll(Store.page(all, req));
            return r;
        });
        srv.on("area/findRegionCity", (req, s) -> Api.ok("data", new ArrayList<Object>(srv.store().list("regions"))));
        srv.on("1003", (req, s) -> submit(srv, s, Api.param(req)));
    }

    /** A new DFIM account waiting for its registration (review status 0); answers a token for it. */
    private static JSONObject account(BackendServer srv, JSONObject p) {
        String name = p.getString("nickName");
        if (Api.empty(name) || Api.empty(p.getString("passWord"))) {
            return Api.fail("请输入账号和密码");
        }
        if (!p.getString("passWord").equals(p.getString("confirmPwd"))) {
            return Api.fail("两次输入的密码不一致");
        }
        if (srv.store().find("users", "userName", name) != null) {
            return Api.fail("账号已存在");
        }
        JSONObject user = new JSONObject();
        user.put("userName", name);
        user.put("password", p.getString("passWord"));
        user.put("appUserType", "DFIM");
        user.put("reviewStatus", "0");
        user.put("DFIMCode", "");
        srv.store().add("users", user);
        user.put("userId", user.getString("recordId"));
        JSONObject record = new JSONObject();
        record.put("token", srv.newSession(user.getString("userId")));
        return Api.ok("record", record);
    }

    /**
     * Files the caller's registration (kept whole under "registration") for review: status 1. Refused while
     * a field is missing, the phone was not verified by SMS, the company is unknown or a DFIMCode is not the caller's.
     */
    static JSONObject submit(BackendServer srv, Session s, JSONObject p) {
        for (String f : new String[]{"userName", "IDE", "movePhone", "spCode", "areaId", "homeAddress"}) {
            if (Api.empty(p.getString(f))) {
                return Api.fail("注册资料不完整");
            }
        }
        if (srv.store().find("verifiedPhones", "phone", p.getString("movePhone")) == null) {
            return Api.fail("手机号未验证");
        }
        if (srv.store().find("companies", "spCode", p.getString("spCode")) == null) {
            return Api.fail("挂靠公司不存在");
        }
        if (p.getString("DFIMCode") != null && !p.getString("DFIMCode").equals(s.user.getString("DFIMCode"))) {
            return Api.fail("DFIM编号不符");
        }
        JSONObject u = s.user;
        u.put("registration", Api.without(p, "loginPassword"));
        u.put("name", p.getString("userName"));
        u.put("idCard", p.getString("IDE"));
        u.put("phone", p.getString("movePhone"));
        u.put("unitAddress", p.getString("unitAddress"));
        u.put("homeAddress", p.getString("homeAddress"));
        u.put("reviewStatus", "1");
        JSONObject member = new JSONObject();
        for (String f : new String[]{"userId", "appUserType", "reviewStatus", "DFIMCode"}) {
            member.put(f, u.getString(f));
        }
        return Api.ok("member", member);
    }

    /**
     * A PNG carrying text (UTF-8, then a 0 byte) as grey 8x8 blocks, 4 bits a block, 16 blocks a row: what a
     * test hands the card scanner, whose picture the app saves again as JPEG. {@link #text} reads it back.
     */
    public static byte[] picture(String text) throws IOException {
        byte[] b = (text + "\0").getBytes(StandardCharsets.UTF_8);
        BufferedImage img = new BufferedImage(128, (b.length + 7) / 8 * 8, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        for (int i = 0; i < b.length * 2; i++) {
            int grey = (b[i / 2] >> (i % 2 == 0 ? 4 : 0) & 15) * 16 + 8;
            g.setColor(new Color(grey, grey, grey));
            g.fillRect(i % 16 * 8, i / 16 * 8, 8, 8);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The text of an uploaded file: what a {@link #picture} carries, else the file itself as UTF-8. */
    static String text(byte[] file) {
        BufferedImage img;
        try {
            img = ImageIO.read(new ByteArrayInputStream(file));
        } catch (IOException e) {
            img = null;
        }
        if (img == null || img.getWidth() != 128) {
            return new String(file, StandardCharsets.UTF_8);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i + 1 < img.getHeight() / 8 * 16; i += 2) {
            int v = nibble(img, i) << 4 | nibble(img, i + 1);
            if (v == 0) {
                break;
            }
            out.write(v);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static int nibble(BufferedImage img, int i) {
        return (img.getRGB(i % 16 * 8 + 4, i / 16 * 8 + 4) & 0xff) / 16;
    }
}
