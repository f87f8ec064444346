/*
 * Groups one project with its related records for transfer: single nested objects for the project,
 * car, posDTO and product, lists of uploads, link men and persons, and a userId String, each
 * exposed by a plain getter and setter with no logic between them.
 */
package com.evlavik.model.db;

import java.util.List;

public class ApiProjectDTO extends DatagridPageDTO {
	
	
	private ProjectDTO project;
	/**
	 * Every list field here holds the caller's own list object; the getters and setters neither
	 * copy nor wrap it, so changes through either reference show on both sides, and an unset list
	 * is null, not empty.
	 */
	private List<ApiProjectUpload> lst;
	private ProjectCarDTO car;
	private ProjectPosDTO posDTO;
	private ProjectProductDTO apiProduct;
	private List<LinkManDTO> linkMankLst;//联系人列表
	private List<ProjectPersonDTO> personLst;//获取的征信列表
	private String userId;

	public List<ProjectPersonDTO> getPersonLst() {
		return personLst;
	}

	public void setPersonLst(List<ProjectPersonDTO> personLst) {
		this.personLst = personLst;
	}

	public List<LinkManDTO> getLinkMankLst() {
		return linkMankLst;
	}

	public void setLinkMankLst(List<LinkManDTO> linkMankLst) {
		this.linkMankLst = linkMankLst;
	}

	public ProjectPosDTO getPosDTO() {
		return posDTO;
	}

	public void setPosDTO(ProjectPosDTO posDTO) {
		this.posDTO = posDTO;
	}

	public ProjectDTO getProject() {
		return project;
	}

	public void setProject(ProjectDTO project) {
		this.project = project;
	}

	public ProjectCarDTO getCar() {
		return car;
	}

	public void setCar(ProjectCarDTO car) {
		this.car = car;
	}

	public ProjectProductDTO getApiProduct() {
		return apiProduct;
	}

	public void setApiProduct(ProjectProductDTO apiProduct) {
		this.apiProduct = apiProduct;
	}

	public List<ApiProjectUpload> getLst() {
		return lst;
	}

	public void setLst(List<ApiProjectUpload> lst) {
		this.lst = lst;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	
	private static final long serialVersionUID = -8161441746972629862L;

}
