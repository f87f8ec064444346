/*
 * Describes one contact person: project, person, user and linkman ids, relation type and notice
 * mode, phones, home and work details, and a change record with its handled flag. It is a bean on
 * BaseDTO where each field is private with a get/set pair that only assigns or returns, so no
 * field is derived from another and nothing is validated. Public string constants give relation
 * type codes 1 to 4 and the two notice codes.
 */
package com.evlavik.model.db;

import com.alibaba.fastjson.annotation.JSONField;

public class LinkManDTO  extends BaseDTO {
    private String personCode;
    private String isKnow;
    private String projectId;
    private String isBorrowers;
    private String name;
    private String type;
    private String relationNotice;
    /**
     * relationNotice holds the code and relationNoticeName a separate text. Setting one leaves the
     * other as it was, so callers must keep them matched.
     */
    private String relationNoticeName;
    private String personDto;
    private String code;
    private String houseTel;
    private String handset;
    /**
     * homeAddress and houseAddress are separate fields with their own accessors. Writing one never
     * fills the other, so a reader must know which one the caller populated.
     */
    private String homeAddress;
    private String remark;
    private String workUnit;
    private String post;
    private String workUnitTel;
    private String enumByIDEType;
    /**
     * The two area codes are independent strings, not derived from houseAreaId or any other
     * location id.
     */
    private String areaCodeHouse;
    private String areaCodeWorkUnit;
    private String personLevel;
    private String linkmanId;
    private String userId;
    private String IDE;
    private String modual;
    /**
     * Text, not a number; nothing here parses or totals it, so arithmetic needs a conversion that
     * handles null.
     */
    private String sum;
    // 变更字段

    // 存放变更内容
    private String verifContents;

    // 是否处理：1-已处理
    private String isChange;

    private String verifiCationMode;
    /**
     * Each house Desc text is stored apart from its houseProvinceId, houseCityId or houseAreaId,
     * so changing an id does not update its description.
     */
    private String houseProvinceIdDesc;
    private String houseCityIdDesc;
    private String houseAreaIdDesc;
    private String houseProvinceId;
    private String houseCityId;
    private String houseAreaId;
    private String houseAddress;

    /** 关系人类型1-职级关系人 2-工作单位关系人 3-司机关系人 4-其它关系人 */
    public static final String RELATE_TYPE_DUTY = "1";
    /**
     * Relation types are strings, so compare with equals. For example,
     * RELATE_TYPE_DRIVER.equals(getType()) is true when type is "3" and false, not an error, when
     * type is null.
     */
    public static final String RELATE_TYPE_WORK = "2";
    public static final String RELATE_TYPE_DRIVER = "3";
    public static final String RELATE_TYPE_OTHER = "4";

    /** 关系人（关系人通知）关系人通知：1-本人通知/2-第三方通知 */
    public static final String RELATION_NOTICE_SELF = "1";
    /**
     * Only two notice codes are defined. A branch that tests only RELATION_NOTICE_SELF sends every
     * other value, null included, down its else path.
     */
    public static final String RELATION_NOTICE_PARTNER = "2";


    private String isDuty;
    /**
     * types and type are separate: setTypes does not change type and setType does not touch types,
     * so filling one never fills the other.
     */
    private String[] types;

    public String getHouseProvinceIdDesc() {
        return houseProvinceIdDesc;
    }

    public void setHouseProvinceIdDesc(String houseProvinceIdDesc) {
        this.houseProvinceIdDesc = houseProvinceIdDesc;
    }

    public String getHouseCityIdDesc() {
        return houseCityIdDesc;
    }

    public void setHouseCityIdDesc(String houseCityIdDesc) {
        this.houseCityIdDesc = houseCityIdDesc;
    }

    public String getHouseAreaIdDesc() {
        return houseAreaIdDesc;
    }

    public void setHouseAreaIdDesc(String houseAreaIdDesc) {
        this.houseAreaIdDesc = houseAreaIdDesc;
    }

    /**
     * Returns the stored array itself, so writing an element through the result changes this
     * object; the array is null until setTypes is called.
     */
    public String[] getTypes() {
        return types;
    }

    public void setTypes(String[] types) {
        this.types = types;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Pins the fastjson key to IDE regardless of the getter name's casing.
     */
    @JSONField(name="IDE")
    public String getIDE() {
        return IDE;
    }

    public void setIDE(String IDE) {
        this.IDE = IDE;
    }

    public String getEnumByIDEType() {
        return enumByIDEType;
    }

    public void setEnumByIDEType(String enumByIDEType) {
        this.enumByIDEType = enumByIDEType;
    }

    public String getVerifContents() {
        return verifContents;
    }

    public void setVerifContents(String verifContents) {
        this.verifContents = verifContents;
    }

    /**
     * Only "1" has a documented meaning, and a new object holds null here. Test with
     * "1".equals(getIsChange()), which returns false instead of throwing when nothing was set.
     */
    public String getIsChange() {
        return isChange;
    }

    public void setIsChange(String isChange) {
        this.isChange = isChange;
    }

    public String getVerifiCationMode() {
        return verifiCationMode;
    }

    public void setVerifiCationMode(String verifiCationMode) {
        this.verifiCationMode = verifiCationMode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getPersonLevel() {
        return personLevel;
    }

    public void setPersonLevel(String personLevel) {
        this.personLevel = personLevel;
    }

    public String getRelationNoticeName() {
        return relationNoticeName;
    }

    public void setRelationNoticeName(String relationNoticeName) {
        this.relationNoticeName = relationNoticeName;
    }

    public String getLinkmanId() {
        return linkmanId;
    }

    public void setLinkmanId(String linkmanId) {
        this.linkmanId = linkmanId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRelationNotice() {
        return relationNotice;
    }

    public void setRelationNotice(String relationNotice) {
        this.relationNotice = relationNotice;
    }

    public String getIsBorrowers() {
        return isBorrowers;
    }

    public void setIsBorrowers(String isBorrowers) {
        this.isBorrowers = isBorrowers;
    }

    public String getPersonDto() {
        return personDto;
    }

    public void setPersonDto(String personDto) {
        this.personDto = personDto;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHouseTel() {
        return houseTel;
    }

    public void setHouseTel(String houseTel) {
        this.houseTel = houseTel;
    }

    public String getHandset() {
        return handset;
    }

    public void setHandset(String handset) {
        this.handset = handset;
    }

    public String getPersonCode() {
        return personCode;
    }

    public void setPersonCode(String personCode) {
        this.personCode = personCode;
    }

    public String getIsKnow() {
        return isKnow;
    }

    public void setIsKnow(String isKnow) {
        this.isKnow = isKnow;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getWorkUnitTel() {
        return workUnitTel;
    }

    public void setWorkUnitTel(String workUnitTel) {
        this.workUnitTel = workUnitTel;
    }

    public String getAreaCodeHouse() {
        return areaCodeHouse;
    }

    public void setAreaCodeHouse(String areaCodeHouse) {
        this.areaCodeHouse = areaCodeHouse;
    }

    public String getAreaCodeWorkUnit() {
        return areaCodeWorkUnit;
    }

    public void setAreaCodeWorkUnit(String areaCodeWorkUnit) {
        this.areaCodeWorkUnit = areaCodeWorkUnit;
    }

    public String getModual() {
        return modual;
    }

    public void setModual(String modual) {
        this.modual = modual;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getHouseAreaId() {
        return houseAreaId;
    }

    public void setHouseAreaId(String houseAreaId) {
        this.houseAreaId = houseAreaId;
    }

    public String getHouseCityId() {
        return houseCityId;
    }

    public void setHouseCityId(String houseCityId) {
        this.houseCityId = houseCityId;
    }

    public String getHouseProvinceId() {
        return houseProvinceId;
    }

    public void setHouseProvinceId(String houseProvinceId) {
        this.houseProvinceId = houseProvinceId;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public String getIsDuty() {
        return isDuty;
    }

    public void setIsDuty(String isDuty) {
        this.isDuty = isDuty;
    }
}
