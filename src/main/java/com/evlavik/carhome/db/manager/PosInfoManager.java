/*
 * Builds a JSON record from a PosInfo and sends it to the cloud store through CloudStoreHttp,
 * showing the returned message as a toast when the save succeeds. update reuses that same save
 * path. query and delete also go through CloudStoreHttp and report only through listeners.
 * queryPage is the one method that reads the local SQLite table pos_info, a page at a time, and it
 * is the only user of the db field, so it needs an instance made with the DBManager constructor.
 */
package com.evlavik.carhome.db.manager;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evlavik.carhome.cloudStorage.CloudStoreHttp;
import com.evlavik.carhome.db.DBManager;
import com.evlavik.carhome.db.base.PosInfo;
import com.evlavik.carhome.widget.ToastView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * pos机资料保存
 *
 */
public class PosInfoManager{
    /**
     * Assigned only by the DBManager constructor and read only by queryPage.
     */
    private SQLiteDatabase db;

    /**
     * Leaves db unset, so instances made this way can use save, update, query and delete but not
     * queryPage.
     */
    public PosInfoManager() {
    }

    public PosInfoManager(DBManager manager){
        this.db = manager.getDB();
    }

    /**
     * 保存数据
     * @param pos
     */
    public void save(PosInfo pos){
        // JSON keys are the cloud-side names, which differ from the PosInfo getters (for example
        // legalName comes from getFrName and headName from getFzrName).
        JSONObject data = new JSONObject();
        try {
            data.put("posId",pos.getUuid());
            data.put("posName",pos.getPosFullName());
            data.put("posType",pos.getPosType());
            data.put("posTypeName",pos.getPosTypeName());
            data.put("legalName",pos.getFrName());
            data.put("legalPhone",pos.getFrPhone());
            data.put("legalidCard",pos.getFrIdCard());
            data.put("posRegisterTime",pos.getRegDate());
            data.put("registerMoney",pos.getRegMoney());
            data.put("registerAddress",pos.getRegAddress());

            data.put("transferType",pos.getBankZZName());
            data.put("transferTypeId",pos.getBankZZId());
            data.put("bankUserName",pos.getBankUser());
            data.put("bankName",pos.getBankName());
            data.put("bankCode",pos.getBankCode());

            data.put("headName",pos.getFzrName());
            data.put("headIdCard",pos.getFzrIdCard());
            data.put("headPhone",pos.getFzrPhone());

            // cityId is read as "province,city": "11,1101" gives provinceId "11" and cityId
            // "1101". A null, empty or one-character value sends both ids as empty strings
            // instead.
            if(!TextUtils.isEmpty(pos.getCityId()) && pos.getCityId().trim().length() > 1 ){
                String[] temp = pos.getCityId().split(",");
                data.put("provinceId",temp[0]);
                data.put("cityId",temp[1]);
            }else{
                data.put("provinceId","");
                data.put("cityId","");
            }
            data.put("area",pos.getCityName());
            // areaId is always sent empty; only the area name comes from the PosInfo.
            data.put("areaId","");
            data.put("address",pos.getAddress());
            data.put("telPhone",pos.getTel());

            String protocolImg = pos.getProtocolImg();
            // Agreement and video paths are stored comma-separated and converted to
            // "||"-separated, while headImgPath is sent as stored.
            data.put("agreementPath",format(protocolImg));
            data.put("videoPath",format(pos.getVideoImg()));
            data.put("headImgPath",pos.getShopImg());

            // The uuid is sent twice, as posId above and as uuid here, and is also passed to the
            // save call below.
            data.put("uuid",pos.getUuid());
            data.put("userId",pos.getUserId());
        } catch (Exception e) {
        }
        // save returns nothing to its caller; the only visible result is the toast on success, and
        // onError takes no action.
        CloudStoreHttp.newInstance().save("1", data.toString(), pos.getUuid(), new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onSuccess(String msg,List<String> data) {
                ToastView.show(msg);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * 把逗号分隔的路径改成以"||"分隔
     */
    private String format(String path){
        // Null or empty input gives "" rather than null, so the JSON field is always a string.
        String result = "";
        if(!TextUtils.isEmpty(path)){
            StringBuilder builder = new StringBuilder();
            String[] temp = path.split(",");
            // The separator is added only between elements: "a.jpg,b.jpg,c.jpg" becomes
            // "a.jpg||b.jpg||c.jpg". String.split drops trailing empty parts, so "a.jpg,b.jpg,"
            // gives "a.jpg||b.jpg".
            for(int i = 0 ; i < temp.length ; i++){
                builder.append(temp[i]);
                if(i < temp.length-1){
                    builder.append("||");
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * 更新数据，与保存相同
     * @param pos
     */
    public void update(PosInfo pos){
        // Sends the full record again through save, keyed by the PosInfo uuid; there is no
        // separate partial update.
        save(pos);
    }

    /**
     * 根据id查询信息
     * @param posId
     * @param listener
     */
    public void query(String posId,final CloudStoreHttp.OnCloudStoreListener listener){
        // The record arrives only through the caller's listener; this method returns nothing
        // itself.
        CloudStoreHttp.newInstance().findById("1", posId, listener);
    }

    /**
     * 获取数据，适用于分页
     * @param userId 查询的条件
     * @param page
     * @param size
     */
    public List<PosInfo> queryPage(String userId , int page , int size){
        // Pages are 1-based: page 1 with size 10 gives offset 0, and page 3 gives offset 20.
        int offset = (page - 1) * size;
        // Rows are newest first by _id; userId is bound as a parameter, while size and offset are
        // ints joined into the SQL text.
        Cursor cursor = db.rawQuery(" SELECT * FROM pos_info "
                + " where user_id = ? "
                + " order by _id desc "
                + " limit " + size + " offset " + offset, new String[]{userId});

        // Stays null when no rows match, so callers get null rather than an empty list and must
        // check for it.
        List<PosInfo> result = null;
        if(cursor.getCount() > 0){
            result = new ArrayList<>();
            while(cursor.moveToNext()) {
                PosInfo pos = new PosInfo();
                // posTypeName and userId are not read from the table, so those PosInfo fields are
                // not filled here.
                pos.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
                pos.setPosFullName(cursor.getString(cursor.getColumnIndex("pos_full_name")));
                pos.setPosType(cursor.getString(cursor.getColumnIndex("pos_type")));
                pos.setFrName(cursor.getString(cursor.getColumnIndex("fr_name")));
                pos.setFrPhone(cursor.getString(cursor.getColumnIndex("fr_phone")));
                pos.setFrIdCard(cursor.getString(cursor.getColumnIndex("fr_id_card")));
                pos.setRegDate(cursor.getString(cursor.getColumnIndex("reg_date")));
                pos.setRegMoney(cursor.getString(cursor.getColumnIndex("reg_money")));
                pos.setRegAddress(cursor.getString(cursor.getColumnIndex("reg_address")));
                pos.setBankName(cursor.getString(cursor.getColumnIndex("bank_name")));
                pos.setBankCode(cursor.getString(cursor.getColumnIndex("bank_code")));
                pos.setBankUser(cursor.getString(cursor.getColumnIndex("bank_user")));
                pos.setBankZZId(cursor.getString(cursor.getColumnIndex("bank_zz_id")));
                pos.setBankZZName(cursor.getString(cursor.getColumnIndex("bank_zz_name")));
                pos.setFzrName(cursor.getString(cursor.getColumnIndex("fzr_name")));
                pos.setFzrIdCard(cursor.getString(cursor.getColumnIndex("fzr_id_card")));
                pos.setFzrPhone(cursor.getString(cursor.getColumnIndex("fzr_phone")));
                pos.setCityId(cursor.getString(cursor.getColumnIndex("city_id")));
                pos.setCityName(cursor.getString(cursor.getColumnIndex("city_name")));
                pos.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                pos.setTel(cursor.getString(cursor.getColumnIndex("tel")));
                pos.setProtocolImg(cursor.getString(cursor.getColumnIndex("protocol_img")));
                pos.setVideoImg(cursor.getString(cursor.getColumnIndex("video_img")));
                pos.setShopImg(cursor.getString(cursor.getColumnIndex("shop_img")));
                result.add(pos);
            }
        }
        // Closed after all rows are copied, so the returned PosInfo objects do not depend on the
        // cursor.
        cursor.close();
        return result;
    }


    /**
     * 根据id删除一条数据
     * @param id
     */
    public void delete(String id){
        // Only the id is sent; the outcome is not passed back to the caller, since both callbacks
        // are empty.
        CloudStoreHttp.newInstance().delete(id, new CloudStoreHttp.OnCloudStoreListener() {
            @Override
            public void onSuccess(String msg, List<String> data) {
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

}
