/*
 * Plain bean for one party of a credit query draft. Besides its String fields it has two ints,
 * type and isBack, which read 0 when unset, and 0 is not one of the party types. It also has a
 * list of multimedia category beans from the multimedia response model. The accessors store and
 * return values as given; the list is kept by reference, so changing a list passed in, or one read
 * back, changes this object's images too.
 */
package com.evlavik.carhome.db.base;

import com.evlavik.carhome.ui.mvp.model.MultimediaManageResponseObject;

import java.util.List;

/**
 * Row model for letter_info: one party (type 1 to 4) of a credit query draft. Fields without a
 * column (price, car type, bank, phones, images) travel only with the cloud draft.
 */
public class LetterInfo {

	private String saveId;
	private String createDate;
	private String userCode;
	/**
	 * An int, so an unset type reads as 0 rather than null and cannot be told apart from an
	 * explicit 0.
	 */
	private int type;
	private String name;
	private String sex;
	private String nation;
	private String birthday;
	private String address;
	private String code;
	private String office;
	private String dateLimit;
	private String frontImg;
	private String backImg;
	/**
	 * bookList and delBookList are single Strings, so any list they carry is encoded by the
	 * caller; this class neither splits nor joins them.
	 */
	private String bookList;
	private String delBookList;
	private String recordId;
	/**
	 * An int flag: any value is accepted, and it reads 0 until set.
	 */
	private int isBack;
	private String backInfo;
	/**
	 * A String, so the price travels as text and needs parsing before any arithmetic.
	 */
	private String intentionPrice;
	private String carType;
	private String carTypeName;
	private String bankCardNo;
	/**
	 * handSet and standbyHandSet are separate fields with independent setters.
	 */
	private String handSet;
	private String standbyHandSet;
	/**
	 * capitalSourceBranchId and capitalSourceBranchName are set by two calls, as are bankId and
	 * bankName, so in each pair the name is not derived from the id.
	 */
	private String capitalSourceBranchId;
	private String capitalSourceBranchName;
	private String bankId;
	private String bankName;
	private String otherQueryResult;
	/**
	 * Holds whole category beans rather than single files. The setter stores the given list
	 * itself, without a copy.
	 */
	private List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> multimediaImages;

	public String getSaveId() {
		return saveId;
	}

	public void setSaveId(String saveId) {
		this.saveId = saveId;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getNation() {
		return nation;
	}

	public void setNation(String nation) {
		this.nation = nation;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getOffice() {
		return office;
	}

	public void setOffice(String office) {
		this.office = office;
	}

	public String getDateLimit() {
		return dateLimit;
	}

	public void setDateLimit(String dateLimit) {
		this.dateLimit = dateLimit;
	}

	public String getFrontImg() {
		return frontImg;
	}

	public void setFrontImg(String frontImg) {
		this.frontImg = frontImg;
	}

	public String getBackImg() {
		return backImg;
	}

	public void setBackImg(String backImg) {
		this.backImg = backImg;
	}

	public String getBookList() {
		return bookList;
	}

	public void setBookList(String bookList) {
		this.bookList = bookList;
	}

	public String getDelBookList() {
		return delBookList;
	}

	public void setDelBookList(String delBookList) {
		this.delBookList = delBookList;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public int getIsBack() {
		return isBack;
	}

	public void setIsBack(int isBack) {
		this.isBack = isBack;
	}

	public String getBackInfo() {
		return backInfo;
	}

	public void setBackInfo(String backInfo) {
		this.backInfo = backInfo;
	}

	public String getIntentionPrice() {
		return intentionPrice;
	}

	public void setIntentionPrice(String intentionPrice) {
		this.intentionPrice = intentionPrice;
	}

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public String getCarTypeName() {
		return carTypeName;
	}

	public void setCarTypeName(String carTypeName) {
		this.carTypeName = carTypeName;
	}

	public String getBankCardNo() {
		return bankCardNo;
	}

	public void setBankCardNo(String bankCardNo) {
		this.bankCardNo = bankCardNo;
	}

	public String getHandSet() {
		return handSet;
	}

	public void setHandSet(String handSet) {
		this.handSet = handSet;
	}

	public String getStandbyHandSet() {
		return standbyHandSet;
	}

	public void setStandbyHandSet(String standbyHandSet) {
		this.standbyHandSet = standbyHandSet;
	}

	public String getCapitalSourceBranchId() {
		return capitalSourceBranchId;
	}

	public void setCapitalSourceBranchId(String capitalSourceBranchId) {
		this.capitalSourceBranchId = capitalSourceBranchId;
	}

	public String getCapitalSourceBranchName() {
		return capitalSourceBranchName;
	}

	public void setCapitalSourceBranchName(String capitalSourceBranchName) {
		this.capitalSourceBranchName = capitalSourceBranchName;
	}

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getOtherQueryResult() {
		return otherQueryResult;
	}

	public void setOtherQueryResult(String otherQueryResult) {
		this.otherQueryResult = otherQueryResult;
	}

	/**
	 * Returns the stored list itself, or null if it was never set.
	 */
	public List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> getMultimediaImages() {
		return multimediaImages;
	}

	public void setMultimediaImages(List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> multimediaImages) {
		this.multimediaImages = multimediaImages;
	}
}
