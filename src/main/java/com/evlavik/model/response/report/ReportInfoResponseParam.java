/*
 * Holds the full detail of one report: project identifiers, many lists of uploaded file entries
 * grouped by document kind, contact and person lists, and nested product, position, car and
 * process objects. It is a serializable holder only, and each accessor reads or writes its field
 * directly, with no copying, defaulting or validation. Lists are shared by reference, so a list
 * taken from a getter and then edited changes this object too. Any field left unset reads as null
 * rather than as an empty list, so callers null-check each list before iterating.
 */
package com.evlavik.model.response.report;

import com.evlavik.carhome.ui.mvp.model.MultimediaManageResponseObject;
import com.evlavik.model.response.difm.ProductInfoFileResponseParam;

import java.io.Serializable;
import java.util.List;

public class ReportInfoResponseParam implements  Serializable{
	/**
	 * Explicit stream version; change it only when old serialized copies are meant to stop
	 * loading.
	 */
	private static final long serialVersionUID = -1724190430508751055L;
	private String projectCode;
	/**
	 * Each UploadResponse list holds the entries for one document category; nothing here reorders
	 * or filters them, so order and duplicates depend on whoever filled the list.
	 */
	private List<UploadResponse> chasisNumAndIDEImg;
	private List<UploadResponse> bankFlowImg;
	private List<UploadResponse> creditCardImg;
	private List<UploadResponse> homeVisit;
	private List<UploadResponse> houseOwerImg;
	private List<UploadResponse> driverImg;
	private List<UploadResponse> carRegistImg;
	private List<UploadResponse> householdImg;
	private List<UploadResponse> marriageImg;
	private List<UploadResponse> unmarriedImg;
	private List<UploadResponse> otherImg;
	private List<UploadResponse> income;
	private List<UploadResponse> usedCarImg;
	/**
	 * The video entries share the UploadResponse type with the image lists, so the type alone does
	 * not tell a video from a picture; only the field does.
	 */
	private List<UploadResponse> usedCarMp4;
	private List<UploadResponse> usedCarOtherImg;
	private List<UploadResponse> guarantorImg;
	private List<UploadResponse> bodyImg; //身体状况证明


	/**
	 * Contact list; it is null until setLinkMankLst runs, and the getter returns it unchanged.
	 */
	private List<LinkManResponse> linkMankLst;


	private String recommendMobile;
	private List<UploadResponse> infoCollectionImg;
	/**
	 * The remark and the fallback reason are free text, with no length or content check here.
	 */
	private String remark;
	private String fallbackReason;
	/**
	 * Reuses the nested image type from the multimedia manage model, so a change to that nested
	 * class also changes the shape of this payload.
	 */
	private List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> multimediaImages;
	/**
	 * Product files use their own ProductInfoFileResponseParam type rather than UploadResponse, so
	 * they are handled apart from the upload lists above.
	 */
	private List<ProductInfoFileResponseParam> productImages;

	/**
	 * Person entries form a list, while the position, product, car and process fields below are
	 * single nested objects that may each be null.
	 */
	private List<ProjectPersonResponse> personLst;
	private ProjectPosResponse posDTO;
	/**
	 * The product object holds the offer terms, whose amounts mix String and BigDecimal types.
	 */
	private ProjectProductResponse apiProduct;
	private CarResponse car;
	/**
	 * projectId and projectCode are separate String fields that are set independently; nothing
	 * here keeps them consistent.
	 */
	private String projectId;
	private ProjectProcessDTOResponse processDTO;



    public ProjectProcessDTOResponse getProcessDTO() {
        return processDTO;
    }

    public void setProcessDTO(ProjectProcessDTOResponse processDTO) {
        this.processDTO = processDTO;
    }

    /**
     * The long nested generic type must match exactly in the getter and the setter, so moving that
     * nested class means editing both signatures.
     */
    public List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> getMultimediaImages() {
        return multimediaImages;
    }

    public void setMultimediaImages(List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> multimediaImages) {
        this.multimediaImages = multimediaImages;
    }

    /**
     * Returns the live list, not a copy, so a caller that adds entries alters this object.
     */
    public List<UploadResponse> getChasisNumAndIDEImg() {
        return chasisNumAndIDEImg;
    }

    public void setChasisNumAndIDEImg(List<UploadResponse> chasisNumAndIDEImg) {
        this.chasisNumAndIDEImg = chasisNumAndIDEImg;
    }

    public List<ProductInfoFileResponseParam> getProductImages() {
        return productImages;
    }

    public void setProductImages(List<ProductInfoFileResponseParam> productImages) {
        this.productImages = productImages;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRecommendMobile() {
        return recommendMobile;
    }

    public void setRecommendMobile(String recommendMobile) {
        this.recommendMobile = recommendMobile;
    }

    public List<UploadResponse> getInfoCollectionImg() {
        return infoCollectionImg;
    }

    public void setInfoCollectionImg(List<UploadResponse> infoCollectionImg) {
        this.infoCollectionImg = infoCollectionImg;
    }

    public String getFallbackReason() {
        return fallbackReason;
    }

    public void setFallbackReason(String fallbackReason) {
        this.fallbackReason = fallbackReason;
    }

    public List<UploadResponse> getUsedCarOtherImg() {
        return usedCarOtherImg;
    }

    public void setUsedCarOtherImg(List<UploadResponse> usedCarOtherImg) {
        this.usedCarOtherImg = usedCarOtherImg;
    }

    public List<UploadResponse> getCreditCardImg() {
        return creditCardImg;
    }

    public void setCreditCardImg(List<UploadResponse> creditCardImg) {
        this.creditCardImg = creditCardImg;
    }

    public List<UploadResponse> getOtherImg() {
        return otherImg;
    }

    public void setOtherImg(List<UploadResponse> otherImg) {
        this.otherImg = otherImg;
    }

    public List<UploadResponse> getUsedCarImg() {
        return usedCarImg;
    }

    public void setUsedCarImg(List<UploadResponse> usedCarImg) {
        this.usedCarImg = usedCarImg;
    }

    public List<UploadResponse> getUsedCarMp4() {
        return usedCarMp4;
    }

    public void setUsedCarMp4(List<UploadResponse> usedCarMp4) {
        this.usedCarMp4 = usedCarMp4;
    }

    public List<UploadResponse> getCarRegistImg() {
        return carRegistImg;
    }

    public void setCarRegistImg(List<UploadResponse> carRegistImg) {
        this.carRegistImg = carRegistImg;
    }

    public List<UploadResponse> getDriverImg() {
        return driverImg;
    }

    public void setDriverImg(List<UploadResponse> driverImg) {
        this.driverImg = driverImg;
    }

    public List<UploadResponse> getHouseholdImg() {
        return householdImg;
    }

    public void setHouseholdImg(List<UploadResponse> householdImg) {
        this.householdImg = householdImg;
    }

    public List<UploadResponse> getMarriageImg() {
        return marriageImg;
    }

    public void setMarriageImg(List<UploadResponse> marriageImg) {
        this.marriageImg = marriageImg;
    }

    public List<UploadResponse> getUnmarriedImg() {
        return unmarriedImg;
    }

    public void setUnmarriedImg(List<UploadResponse> unmarriedImg) {
        this.unmarriedImg = unmarriedImg;
    }

    public List<UploadResponse> getIncome() {
        return income;
    }

    public void setIncome(List<UploadResponse> income) {
        this.income = income;
    }

    public List<UploadResponse> getBankFlowImg() {
        return bankFlowImg;
    }

    public void setBankFlowImg(List<UploadResponse> bankFlowImg) {
        this.bankFlowImg = bankFlowImg;
    }

    public List<UploadResponse> getHouseOwerImg() {
        return houseOwerImg;
    }

    public void setHouseOwerImg(List<UploadResponse> houseOwerImg) {
        this.houseOwerImg = houseOwerImg;
    }

    public List<UploadResponse> getBodyImg() {
        return bodyImg;
    }

    public void setBodyImg(List<UploadResponse> bodyImg) {
        this.bodyImg = bodyImg;
    }

    public List<UploadResponse> getHomeVisit() {
        return homeVisit;
    }

    public void setHomeVisit(List<UploadResponse> homeVisit) {
        this.homeVisit = homeVisit;
    }

    public List<UploadResponse> getGuarantorImg() {
        return guarantorImg;
    }

    public void setGuarantorImg(List<UploadResponse> guarantorImg) {
        this.guarantorImg = guarantorImg;
    }

    /**
     * The project code setter sits before its getter; the order of accessors in the class has no
     * effect on behaviour.
     */
    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public CarResponse getCar() {
        return car;
    }

    public void setCar(CarResponse car) {
        this.car = car;
    }

    /**
     * Returns the nested product as it was set, so reading its amounts needs a null check on both
     * this result and each amount.
     */
    public ProjectProductResponse getApiProduct() {
        return apiProduct;
    }

    public void setApiProduct(ProjectProductResponse apiProduct) {
        this.apiProduct = apiProduct;
    }

    public List<ProjectPersonResponse> getPersonLst() {
        return personLst;
    }

    public void setPersonLst(List<ProjectPersonResponse> personLst) {
        this.personLst = personLst;
    }

    public List<LinkManResponse> getLinkMankLst() {
        return linkMankLst;
    }

    public void setLinkMankLst(List<LinkManResponse> linkMankLst) {
        this.linkMankLst = linkMankLst;
    }

    /**
     * Last accessor pair; like the others it simply swaps the stored reference, so passing null
     * clears the position object.
     */
    public ProjectPosResponse getPosDTO() {
        return posDTO;
    }

    public void setPosDTO(ProjectPosResponse posDTO) {
        this.posDTO = posDTO;
    }
}
