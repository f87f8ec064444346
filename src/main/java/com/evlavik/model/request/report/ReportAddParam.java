/*
 * Groups everything sent when a report is added: the project, car, API product and POS sections,
 * lists of persons and contacts, and several image lists. Each field is a plain reference set and
 * read through accessors, and lists are stored and returned as the same objects, not copies.
 * ReportAddRequestObject wraps one instance as its param.
 */
package com.evlavik.model.request.report;

import com.evlavik.carhome.ui.mvp.model.MultimediaManageResponseObject;

import java.io.Serializable;
import java.util.List;

/**
 * @文件描述：报备信息添加参数
 */

public class ReportAddParam implements Serializable {

	/**
	 * Every field type, including list elements and nested sections, must also be serializable for
	 * Java serialization of this object to succeed.
	 */
	private static final long serialVersionUID = 4035808693921376862L;

	/**
	 * 新增汽车之家影像资料列表
	 */
	private List<UploadParam> lst;

	/**
	 * A string flag rather than a boolean, so null, empty and other values are all possible; its
	 * accepted values are not set here.
	 */
	private String isUpdateSubmit;
	/**
	 * 汽车之家影像资料列表
	 */
	private List<MultimediaManageResponseObject.RecordBean.
					MultimediaImagesBean> multimediaImages;

	/**
	 * Car images kept in their own list, separate from lst and productImages; all three hold
	 * UploadParam.
	 */
	private List<UploadParam> carImages;
	/**
	 * 汽车之家影像类型产品
	 */
	private List<UploadParam> productImages;

	/**
	 * 项目信息
	 */
	private ProjectInfoParam project;
	/**
	 * 车辆信息
	 */
	private CarInfoParam car;
	/**
	 * API产品信息
	 */
	private ApiProductInfoParam apiProduct;
	/**
	 * 个人信息
	 */
	private List<PersonInfoParam> personLst;
	/**
	 * 联系人信息
	 */
	private List<LinkManParam> linkMankLst;

	/**
	 * POS信息
	 */
	private PosInfoParam posDTO;

	public String getIsUpdateSubmit() {
		return isUpdateSubmit;
	}

	public void setIsUpdateSubmit(String isUpdateSubmit) {
		this.isUpdateSubmit = isUpdateSubmit;
	}

	/**
	 * This list holds the response model's nested image type rather than UploadParam, so its
	 * elements can't be moved into the other image lists as they are.
	 */
	public List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean>
	getMultimediaImages() {
		return multimediaImages;
	}

	public void setMultimediaImages(List<MultimediaManageResponseObject.RecordBean.MultimediaImagesBean> multimediaImages) {
		this.multimediaImages = multimediaImages;
	}

	public List<UploadParam> getCarImages() {
		return carImages;
	}

	public void setCarImages(List<UploadParam> carImages) {
		this.carImages = carImages;
	}

	public List<UploadParam> getProductImages() {
		return productImages;
	}

	public void setProductImages(List<UploadParam> productImages) {
		this.productImages = productImages;
	}

	public ProjectInfoParam getProject() {
		return project;
	}

	public void setProject(ProjectInfoParam project) {
		this.project = project;
	}

	public CarInfoParam getCar() {
		return car;
	}

	public void setCar(CarInfoParam car) {
		this.car = car;
	}

	public ApiProductInfoParam getApiProduct() {
		return apiProduct;
	}

	public void setApiProduct(ApiProductInfoParam apiProduct) {
		this.apiProduct = apiProduct;
	}

	public List<PersonInfoParam> getPersonLst() {
		return personLst;
	}

	public void setPersonLst(List<PersonInfoParam> personLst) {
		this.personLst = personLst;
	}

	public List<LinkManParam> getLinkMankLst() {
		return linkMankLst;
	}

	public void setLinkMankLst(List<LinkManParam> linkMankLst) {
		this.linkMankLst = linkMankLst;
	}

	public PosInfoParam getPosDTO() {
		return posDTO;
	}

	public void setPosDTO(PosInfoParam posDTO) {
		this.posDTO = posDTO;
	}

	public List<UploadParam> getLst() {
		return lst;
	}

	public void setLst(List<UploadParam> lst) {
		this.lst = lst;
	}

}
