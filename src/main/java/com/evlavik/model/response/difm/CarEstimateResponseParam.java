/*
 * Response for a single vehicle record: the ResponseBaseObject fields plus one RecordBean under
 * data. RecordBean holds vehicle, valuation, review and POS fields, all as plain strings except
 * POSPricing, which is a BigDecimal, and two lists of UploadListBean attachments. UploadListBean
 * describes one uploaded item with its category, timing point, direction, optional base64 image
 * data and shooting location. All three classes are mutable beans whose setters store values
 * unchanged, so a JSON mapper or caller fills them field by field, and nothing is validated or
 * derived.
 */
package com.evlavik.model.response.difm;

import com.alibaba.fastjson.annotation.JSONField;
import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 车辆详情响应
 * */
public class CarEstimateResponseParam extends ResponseBaseObject implements Serializable {


	/**
	 * Null until setData is called, so readers must check it before dereferencing.
	 */
	private RecordBean data;

	public RecordBean getData() {
		return data;
	}

	public void setData(RecordBean data) {
		this.data = data;
	}

	/**
	 * Static nested, so it can be created and deserialized without an outer
	 * CarEstimateResponseParam instance. It declares no serialVersionUID, so Java serialization
	 * computes one from the class shape, and any field change alters it.
	 */
	public static class RecordBean implements Serializable {
		private String projectCode; //申请编码
		private String bookImg; //档案及附件
		private String  videoImg;//随车照
		/**
		 * Kept as a String, so mileage is neither parsed nor range-checked here, and consumers
		 * must convert it themselves.
		 */
		private String  kilometer;//行驶里程KM
		/**
		 * Uses the same UploadListBean type as uploadList, so registration-certificate images
		 * carry the same fields as other uploads.
		 */
		private List<UploadListBean> carRegistImg;//车辆登记证
		/**
		 * Held as a String, so comparisons against these codes must use string equality ("1", not
		 * 1).
		 */
		private String reviewStatus;//审核状态 0:进件未审核 1:等待评估 2:等待车证评估 3:等待报告 4:等待审核报告 5:需合同sp 6:合同sp审核中 7:等待合同 8:合同已法审通过 9:等待下piti 10:等待购车款放款11:piti已审核 12:等待上传车证13:审核已通过唯一确定资料
		private String seriesName;//车系名称
		private String auditOpinion;//审核意见
		/**
		 * An amount held as text rather than a number, unlike POSPricing, so arithmetic needs an
		 * explicit parse.
		 */
		private String auditMoney;//审核金额

		private String IDE;
		private String brandName;//品牌名称
		private String chasisNum;//车架号
		private String color;//颜色
		private String factoryDate;//出厂日期
		private String handSet;//车辆估值(包含税费)
		/**
		 * Stored as a String although it holds a count, and its JSON key is pinned at
		 * getTransferTimes.
		 */
		private String transferTimes;//查询POS加价次数
		/**
		 * The only monetary field held as a BigDecimal, so its exact decimal value and scale are
		 * kept. It stays null when absent.
		 */
		private BigDecimal POSPricing;//POS加价金额
		private String licenseNo;//车牌
		private String modelName;//车型名称
		private String name;//车名
		private String posCode;//POS机编码
		private String posName;//POS机名字
		private String registerDate;//机动车登记时间
		private String remark;//备注

		/**
		 * A general upload list, separate from carRegistImg. The setter stores the given list
		 * reference as is, so later changes to that list show through the getter.
		 */
		private List<UploadListBean> uploadList;

		public String getBookImg() {
			return bookImg;
		}

		public void setBookImg(String bookImg) {
			this.bookImg = bookImg;
		}

		public String getKilometer() {
			return kilometer;
		}

		public void setKilometer(String kilometer) {
			this.kilometer = kilometer;
		}

		public String getVideoImg() {
			return videoImg;
		}

		public void setVideoImg(String videoImg) {
			this.videoImg = videoImg;
		}

		public List<UploadListBean> getCarRegistImg() {
			return carRegistImg;
		}

		public void setCarRegistImg(List<UploadListBean> carRegistImg) {
			this.carRegistImg = carRegistImg;
		}

		public BigDecimal getPOSPricing() {
			return POSPricing;
		}

		public void setPOSPricing(BigDecimal POSPricing) {
			this.POSPricing = POSPricing;
		}

		/**
		 * Fixes the JSON key for this property to transferTimes, whatever name would otherwise be
		 * derived from the getter.
		 */
		@JSONField(name = "transferTimes")
		public String getTransferTimes() {
			return transferTimes;
		}

		public void setTransferTimes(String transferTimes) {
			this.transferTimes = transferTimes;
		}

		public String getIDE() {
			return IDE;
		}

		public void setIDE(String IDE) {
			this.IDE = IDE;
		}

		public String getAuditMoney() {
			return auditMoney;
		}

		public void setAuditMoney(String auditMoney) {
			this.auditMoney = auditMoney;
		}

		public String getAuditOpinion() {
			return auditOpinion;
		}

		public void setAuditOpinion(String auditOpinion) {
			this.auditOpinion = auditOpinion;
		}

		public String getBrandName() {
			return brandName;
		}

		public void setBrandName(String brandName) {
			this.brandName = brandName;
		}

		public String getChasisNum() {
			return chasisNum;
		}

		public void setChasisNum(String chasisNum) {
			this.chasisNum = chasisNum;
		}

		public String getColor() {
			return color;
		}

		public void setColor(String color) {
			this.color = color;
		}

		public String getFactoryDate() {
			return factoryDate;
		}

		public void setFactoryDate(String factoryDate) {
			this.factoryDate = factoryDate;
		}

		public String getHandSet() {
			return handSet;
		}

		public void setHandSet(String handSet) {
			this.handSet = handSet;
		}

		public String getLicenseNo() {
			return licenseNo;
		}

		public void setLicenseNo(String licenseNo) {
			this.licenseNo = licenseNo;
		}

		public String getModelName() {
			return modelName;
		}

		public void setModelName(String modelName) {
			this.modelName = modelName;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getPosCode() {
			return posCode;
		}

		public void setPosCode(String posCode) {
			this.posCode = posCode;
		}

		public String getPosName() {
			return posName;
		}

		public void setPosName(String posName) {
			this.posName = posName;
		}

		public String getProjectCode() {
			return projectCode;
		}

		public void setProjectCode(String projectCode) {
			this.projectCode = projectCode;
		}

		public String getRegisterDate() {
			return registerDate;
		}

		public void setRegisterDate(String registerDate) {
			this.registerDate = registerDate;
		}

		public String getRemark() {
			return remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public String getReviewStatus() {
			return reviewStatus;
		}

		public void setReviewStatus(String reviewStatus) {
			this.reviewStatus = reviewStatus;
		}

		public String getSeriesName() {
			return seriesName;
		}

		public void setSeriesName(String seriesName) {
			this.seriesName = seriesName;
		}

		public List<UploadListBean> getUploadList() {
			return uploadList;
		}

		public void setUploadList(List<UploadListBean> uploadList) {
			this.uploadList = uploadList;
		}

		/**
		 * One uploaded item. Each code field has a display twin (category and categoryName, type
		 * and typeName). Nothing here keeps a pair consistent, so whoever fills the bean must set
		 * both.
		 */
		public static class UploadListBean implements Serializable {
			private String fileUrl;//照片列表
			private String category;// 车证类型:1:照片；2:视频
			private String type;//时点
			private String direction;//方向
			private String categoryName;//车证类型:1:照片；2:视频
			private String typeName;//时点
			private String recordId;//唯一码
			/**
			 * Can hold a whole image as base64 text, so a single bean may be large in memory and
			 * in serialized form.
			 */
			private String picDataUrl;// “微信水印图片”base64编码
			/**
			 * A free-form string, and no date format is enforced here.
			 */
			private String shootingDate;
			/**
			 * Primitive doubles default to 0.0, so an item with no location reports latitude and
			 * longitude 0.0 rather than null. Callers cannot tell missing coordinates from a real
			 * 0.0 point.
			 */
			private double lbslat;
			private double lbslng;
			private String address;//地址
			public String getAddress() {
				return address;
			}

			public void setAddress(String address) {
				this.address = address;
			}

			public String getCategory() {
				return category;
			}

			public void setCategory(String category) {
				this.category = category;
			}

			public String getCategoryName() {
				return categoryName;
			}

			public void setCategoryName(String categoryName) {
				this.categoryName = categoryName;
			}

			public String getDirection() {
				return direction;
			}

			public void setDirection(String direction) {
				this.direction = direction;
			}

			public String getFileUrl() {
				return fileUrl;
			}

			public void setFileUrl(String fileUrl) {
				this.fileUrl = fileUrl;
			}

			public double getLbslat() {
				return lbslat;
			}

			public void setLbslat(double lbslat) {
				this.lbslat = lbslat;
			}

			public double getLbslng() {
				return lbslng;
			}

			public void setLbslng(double lbslng) {
				this.lbslng = lbslng;
			}

			public String getPicDataUrl() {
				return picDataUrl;
			}

			public void setPicDataUrl(String picDataUrl) {
				this.picDataUrl = picDataUrl;
			}

			public String getRecordId() {
				return recordId;
			}

			public void setRecordId(String recordId) {
				this.recordId = recordId;
			}

			public String getShootingDate() {
				return shootingDate;
			}

			public void setShootingDate(String shootingDate) {
				this.shootingDate = shootingDate;
			}

			public String getType() {
				return type;
			}

			public void setType(String type) {
				this.type = type;
			}

			public String getTypeName() {
				return typeName;
			}

			public void setTypeName(String typeName) {
				this.typeName = typeName;
			}
		}
	}
}
