/*
 * Holds one detailed record in a response as a RecordBean tree. The tree carries two identifiers,
 * a base block of applicant, contact and vehicle fields, and a collector with a list of entries.
 * It also has two blocks of visit details, a visit result and a list of image entries. Every class
 * here only has fields, getters and setters, so nothing validates, converts or links values;
 * whoever calls the setters decides content and format. Object fields stay null and numeric fields
 * stay zero until set, so a reader must check each nested bean for null before reading from it.
 */
package com.evlavik.model.response.jiafang;

import com.evlavik.model.response.base.ResponseBaseObject;

import java.io.Serializable;
import java.util.List;

/**
 * Adds two slots of the same RecordBean type, data and param, to whatever ResponseBaseObject
 * declares, and neither slot is filled from the other. No serialVersionUID is declared, so the JVM
 * computes one from the class shape. Adding or removing a member therefore makes instances
 * serialized before the change fail to deserialize.
 */
public class JiaFangInfoResponseObject extends ResponseBaseObject implements Serializable {

    /**
     * Null until setData runs, so getData can return null and callers must check before walking
     * into the record.
     */
    private RecordBean data;
    /**
     * Independent of data: setting param leaves data as it was, and the two may point at different
     * records or the same one.
     */
    private RecordBean param;

    public RecordBean getParam() {
        return param;
    }

    public void setParam(RecordBean param) {
        this.param = param;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned record show up in
     * this response.
     */
    public RecordBean getData() {
        return data;
    }

    public void setData(RecordBean data) {
        this.data = data;
    }

    /**
     * Groups one record as two top-level codes plus one bean per section and a list of images.
     * Each section is null until its setter runs. No section refers back to the record or to
     * another section, so the record is the only link between them.
     */
    public static class RecordBean implements Serializable {

        /**
         * projectCode here and the field of the same name in BaseInfoBean are separate values;
         * setting one does not change the other, so code that reads both must fill both.
         */
        private String projectCode;
        /**
         * Same rule as projectCode: this contractCode and the one in BaseInfoBean are stored apart
         * and never synchronised.
         */
        private String contractCode;
        /**
         * Every section field stores a reference, so a section object set on two records is
         * shared, and a change through one record is seen by the other.
         */
        private BaseInfoBean baseInfo;
        private CollectorBean collector;
        private InformationRepairBean informationRepair;
        private InformationSupplementBean informationSupplement;
        private VisitResultBean visitResult;
        /**
         * Null when never set, which is distinct from an empty list; code that loops over it must
         * handle both cases.
         */
        private List<ImageListBean> imageList;

        public String getProjectCode() {
            return projectCode;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        public String getContractCode() {
            return contractCode;
        }

        public void setContractCode(String contractCode) {
            this.contractCode = contractCode;
        }

        public BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public void setBaseInfo(BaseInfoBean baseInfo) {
            this.baseInfo = baseInfo;
        }

        public CollectorBean getCollector() {
            return collector;
        }

        public void setCollector(CollectorBean collector) {
            this.collector = collector;
        }

        public InformationRepairBean getInformationRepair() {
            return informationRepair;
        }

        public void setInformationRepair(InformationRepairBean informationRepair) {
            this.informationRepair = informationRepair;
        }

        public InformationSupplementBean getInformationSupplement() {
            return informationSupplement;
        }

        public void setInformationSupplement(InformationSupplementBean informationSupplement) {
            this.informationSupplement = informationSupplement;
        }

        public VisitResultBean getVisitResult() {
            return visitResult;
        }

        public void setVisitResult(VisitResultBean visitResult) {
            this.visitResult = visitResult;
        }

        /**
         * Returns the stored list without a copy, so adding to or removing from the returned list
         * changes this record.
         */
        public List<ImageListBean> getImageList() {
            return imageList;
        }

        /**
         * Keeps the caller's list object itself, so later changes the caller makes to that list
         * show through getImageList.
         */
        public void setImageList(List<ImageListBean> imageList) {
            this.imageList = imageList;
        }

        /**
         * Flat block of applicant, contact, vehicle and project fields, almost all kept as text,
         * so no format, length or number check happens here. Only incomeofmonth and openCardAmount
         * are int. Values such as applyWinDate stay strings, so any date parsing or comparison is
         * left to the reader.
         */
        public static class BaseInfoBean implements Serializable {
            private String id;
            private String applyUserName;
            private String workunit;
            private String regionAddress;
            private String houseaddress;
            /**
             * The accessors are getIDE and setIDE. Under JavaBeans naming, a name whose first two
             * letters are capitals keeps its case, so the property is IDE rather than the field
             * name iDE. Anything that matches values by bean property name sees IDE.
             */
            private String iDE;
            private String sex;
            private String marriageDesc;
            private String model;
            private String movePhone;
            private String unitaddress;
            private String carType3Desc;
            private String emergencyHandset;
            private String posFullName;
            private String handset;
            private String customerName;
            private String applyWinDate;
            /**
             * Has the same name as RecordBean.contractCode but is stored on its own; filling one
             * leaves the other null.
             */
            private String contractCode;
            /**
             * Primitive int, so it defaults to 0 and can never be null: a record where it was
             * never set reads the same as one set to 0. Values are limited to the int range, up to
             * 2147483647, with no overflow check here.
             */
            private int incomeofmonth;
            private String carType3;
            private String modelName;
            private String chasisNum;
            private String marriage;
            private String emergencyContact;
            private String unittel;
            /**
             * Same int rule as incomeofmonth: 0 both when unset and when explicitly set to 0, so a
             * caller cannot tell the two apart.
             */
            private int openCardAmount;
            /**
             * Has the same name as RecordBean.projectCode without any sync, and projectId below is
             * yet another separate string; nothing checks that the three agree.
             */
            private String projectCode;
            private String projectId;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getApplyUserName() {
                return applyUserName;
            }

            public void setApplyUserName(String applyUserName) {
                this.applyUserName = applyUserName;
            }

            public String getWorkunit() {
                return workunit;
            }

            public void setWorkunit(String workunit) {
                this.workunit = workunit;
            }

            public String getRegionAddress() {
                return regionAddress;
            }

            public void setRegionAddress(String regionAddress) {
                this.regionAddress = regionAddress;
            }

            public String getHouseaddress() {
                return houseaddress;
            }

            public void setHouseaddress(String houseaddress) {
                this.houseaddress = houseaddress;
            }

            public String getIDE() {
                return iDE;
            }

            public void setIDE(String iDE) {
                this.iDE = iDE;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getMarriageDesc() {
                return marriageDesc;
            }

            public void setMarriageDesc(String marriageDesc) {
                this.marriageDesc = marriageDesc;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public String getMovePhone() {
                return movePhone;
            }

            public void setMovePhone(String movePhone) {
                this.movePhone = movePhone;
            }

            public String getUnitaddress() {
                return unitaddress;
            }

            public void setUnitaddress(String unitaddress) {
                this.unitaddress = unitaddress;
            }

            public String getCarType3Desc() {
                return carType3Desc;
            }

            public void setCarType3Desc(String carType3Desc) {
                this.carType3Desc = carType3Desc;
            }

            public String getEmergencyHandset() {
                return emergencyHandset;
            }

            public void setEmergencyHandset(String emergencyHandset) {
                this.emergencyHandset = emergencyHandset;
            }

            public String getPosFullName() {
                return posFullName;
            }

            public void setPosFullName(String posFullName) {
                this.posFullName = posFullName;
            }

            public String getHandset() {
                return handset;
            }

            public void setHandset(String handset) {
                this.handset = handset;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getApplyWinDate() {
                return applyWinDate;
            }

            public void setApplyWinDate(String applyWinDate) {
                this.applyWinDate = applyWinDate;
            }

            public String getContractCode() {
                return contractCode;
            }

            public void setContractCode(String contractCode) {
                this.contractCode = contractCode;
            }

            public int getIncomeofmonth() {
                return incomeofmonth;
            }

            public void setIncomeofmonth(int incomeofmonth) {
                this.incomeofmonth = incomeofmonth;
            }

            public String getCarType3() {
                return carType3;
            }

            public void setCarType3(String carType3) {
                this.carType3 = carType3;
            }

            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public String getChasisNum() {
                return chasisNum;
            }

            public void setChasisNum(String chasisNum) {
                this.chasisNum = chasisNum;
            }

            public String getMarriage() {
                return marriage;
            }

            public void setMarriage(String marriage) {
                this.marriage = marriage;
            }

            public String getEmergencyContact() {
                return emergencyContact;
            }

            public void setEmergencyContact(String emergencyContact) {
                this.emergencyContact = emergencyContact;
            }

            public String getUnittel() {
                return unittel;
            }

            public void setUnittel(String unittel) {
                this.unittel = unittel;
            }

            public int getOpenCardAmount() {
                return openCardAmount;
            }

            public void setOpenCardAmount(int openCardAmount) {
                this.openCardAmount = openCardAmount;
            }

            public String getProjectCode() {
                return projectCode;
            }

            public void setProjectCode(String projectCode) {
                this.projectCode = projectCode;
            }

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }
        }

        /**
         * Collector section: one name and id pair plus a list of further entries, each a name and
         * a recordId. The code does not tie collectorId to any entry in collectorList; the pair
         * and the list are set independently.
         */
        public static class CollectorBean implements Serializable {
            private String collectorName;
            private String collectorId;
            /**
             * Same by-reference rule as imageList: the setter keeps the given list, the getter
             * hands that same list back, and it is null when never set.
             */
            private List<CollectorListBean> collectorList;

            public String getCollectorId() {
                return collectorId;
            }

            public void setCollectorId(String collectorId) {
                this.collectorId = collectorId;
            }

            public String getCollectorName() {
                return collectorName;
            }

            public void setCollectorName(String collectorName) {
                this.collectorName = collectorName;
            }

            public List<CollectorListBean> getCollectorList() {
                return collectorList;
            }

            public void setCollectorList(List<CollectorListBean> collectorList) {
                this.collectorList = collectorList;
            }

            /**
             * Static nested inside CollectorBean, so outside code names it
             * RecordBean.CollectorBean.CollectorListBean. It has no equals or hashCode, so two
             * entries holding equal strings are still different objects, and contains or remove on
             * the list compares by identity.
             */
            public static class CollectorListBean implements Serializable {
                private String name;
                private String recordId;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getRecordId() {
                    return recordId;
                }

                public void setRecordId(String recordId) {
                    this.recordId = recordId;
                }
            }
        }

        /**
         * Visit detail block of nineteen strings holding names, phone numbers, relations and
         * address parts. Phone numbers are text, so leading zeros and separators are kept exactly
         * as given, and nothing checks their format.
         */
        public static class InformationRepairBean implements Serializable {
            private String decorationGrade;
            private String actualPayerPhone;
            private String actualControllerPhone;
            private String contactName;
            private String addressType;
            private String actualController;
            private String actualControllerRelations;
            private String contactRelations;
            private String actualPayer;
            /**
             * visitProvinceId, visitCityId and visitAreaId are three separate strings. Nothing
             * here checks that they agree with each other or with visitAddressHead and
             * visitDetailedAddress, so whoever fills them must keep them in step.
             */
            private String visitProvinceId;
            private String customerPhone;
            private String houseType;
            private String actualPayerRelations;
            private String visitCityId;
            private String visitAreaId;
            private String contactPhone;
            private String visitAddressHead;
            private String homeInterviewTarget;
            private String visitDetailedAddress;

            public String getDecorationGrade() {
                return decorationGrade;
            }

            public void setDecorationGrade(String decorationGrade) {
                this.decorationGrade = decorationGrade;
            }

            public String getActualPayerPhone() {
                return actualPayerPhone;
            }

            public void setActualPayerPhone(String actualPayerPhone) {
                this.actualPayerPhone = actualPayerPhone;
            }

            public String getActualControllerPhone() {
                return actualControllerPhone;
            }

            public void setActualControllerPhone(String actualControllerPhone) {
                this.actualControllerPhone = actualControllerPhone;
            }

            public String getContactName() {
                return contactName;
            }

            public void setContactName(String contactName) {
                this.contactName = contactName;
            }

            public String getAddressType() {
                return addressType;
            }

            public void setAddressType(String addressType) {
                this.addressType = addressType;
            }

            public String getActualController() {
                return actualController;
            }

            public void setActualController(String actualController) {
                this.actualController = actualController;
            }

            public String getActualControllerRelations() {
                return actualControllerRelations;
            }

            public void setActualControllerRelations(String actualControllerRelations) {
                this.actualControllerRelations = actualControllerRelations;
            }

            public String getContactRelations() {
                return contactRelations;
            }

            public void setContactRelations(String contactRelations) {
                this.contactRelations = contactRelations;
            }

            public String getActualPayer() {
                return actualPayer;
            }

            public void setActualPayer(String actualPayer) {
                this.actualPayer = actualPayer;
            }

            public String getVisitProvinceId() {
                return visitProvinceId;
            }

            public void setVisitProvinceId(String visitProvinceId) {
                this.visitProvinceId = visitProvinceId;
            }

            public String getCustomerPhone() {
                return customerPhone;
            }

            public void setCustomerPhone(String customerPhone) {
                this.customerPhone = customerPhone;
            }

            public String getHouseType() {
                return houseType;
            }

            public void setHouseType(String houseType) {
                this.houseType = houseType;
            }

            public String getActualPayerRelations() {
                return actualPayerRelations;
            }

            public void setActualPayerRelations(String actualPayerRelations) {
                this.actualPayerRelations = actualPayerRelations;
            }

            public String getVisitCityId() {
                return visitCityId;
            }

            public void setVisitCityId(String visitCityId) {
                this.visitCityId = visitCityId;
            }

            public String getVisitAreaId() {
                return visitAreaId;
            }

            public void setVisitAreaId(String visitAreaId) {
                this.visitAreaId = visitAreaId;
            }

            public String getContactPhone() {
                return contactPhone;
            }

            public void setContactPhone(String contactPhone) {
                this.contactPhone = contactPhone;
            }

            public String getVisitAddressHead() {
                return visitAddressHead;
            }

            public void setVisitAddressHead(String visitAddressHead) {
                this.visitAddressHead = visitAddressHead;
            }

            public String getHomeInterviewTarget() {
                return homeInterviewTarget;
            }

            public void setHomeInterviewTarget(String homeInterviewTarget) {
                this.homeInterviewTarget = homeInterviewTarget;
            }

            public String getVisitDetailedAddress() {
                return visitDetailedAddress;
            }

            public void setVisitDetailedAddress(String visitDetailedAddress) {
                this.visitDetailedAddress = visitDetailedAddress;
            }
        }

        /**
         * Block of nine string fields. The fields whose names start with whether are strings
         * rather than booleans, so they can hold any text or null, and code that branches on them
         * must compare text and handle null.
         */
        public static class InformationSupplementBean implements Serializable {
            private String fundsSource;
            private String treatmentSuggestion;
            private String repaymentDesire;
            private String repaymentAbility;
            private String repaymentCommitment;
            private String whetherSignLetter;
            private String otherInfomation;
            private String overdueReason;
            private String whetherAbandonCar;

            public String getFundsSource() {
                return fundsSource;
            }

            public void setFundsSource(String fundsSource) {
                this.fundsSource = fundsSource;
            }

            public String getTreatmentSuggestion() {
                return treatmentSuggestion;
            }

            public void setTreatmentSuggestion(String treatmentSuggestion) {
                this.treatmentSuggestion = treatmentSuggestion;
            }

            public String getRepaymentDesire() {
                return repaymentDesire;
            }

            public void setRepaymentDesire(String repaymentDesire) {
                this.repaymentDesire = repaymentDesire;
            }

            public String getRepaymentAbility() {
                return repaymentAbility;
            }

            public void setRepaymentAbility(String repaymentAbility) {
                this.repaymentAbility = repaymentAbility;
            }

            public String getRepaymentCommitment() {
                return repaymentCommitment;
            }

            public void setRepaymentCommitment(String repaymentCommitment) {
                this.repaymentCommitment = repaymentCommitment;
            }

            public String getWhetherSignLetter() {
                return whetherSignLetter;
            }

            public void setWhetherSignLetter(String whetherSignLetter) {
                this.whetherSignLetter = whetherSignLetter;
            }

            public String getOtherInfomation() {
                return otherInfomation;
            }

            public void setOtherInfomation(String otherInfomation) {
                this.otherInfomation = otherInfomation;
            }

            public String getOverdueReason() {
                return overdueReason;
            }

            public void setOverdueReason(String overdueReason) {
                this.overdueReason = overdueReason;
            }

            public String getWhetherAbandonCar() {
                return whetherAbandonCar;
            }

            public void setWhetherAbandonCar(String whetherAbandonCar) {
                this.whetherAbandonCar = whetherAbandonCar;
            }
        }

        /**
         * Result block of six strings. The date and time fields are not parsed, so sorting or
         * comparing them needs parsing in the caller. visitReportScore and isSupplement are text
         * too, so a score such as "85" must go through Integer.parseInt, which throws
         * NumberFormatException on null or non-numeric text, before any arithmetic.
         */
        public static class VisitResultBean implements Serializable {
            private String reportAuditStatus;
            private String visitFinishTime;
            private String issuedDate;
            private String visitReportScore;
            private String isSupplement;
            private String createdDate;

            public String getReportAuditStatus() {
                return reportAuditStatus;
            }

            public void setReportAuditStatus(String reportAuditStatus) {
                this.reportAuditStatus = reportAuditStatus;
            }

            public String getVisitFinishTime() {
                return visitFinishTime;
            }

            public void setVisitFinishTime(String visitFinishTime) {
                this.visitFinishTime = visitFinishTime;
            }

            public String getIssuedDate() {
                return issuedDate;
            }

            public void setIssuedDate(String issuedDate) {
                this.issuedDate = issuedDate;
            }

            public String getVisitReportScore() {
                return visitReportScore;
            }

            public void setVisitReportScore(String visitReportScore) {
                this.visitReportScore = visitReportScore;
            }

            public String getIsSupplement() {
                return isSupplement;
            }

            public void setIsSupplement(String isSupplement) {
                this.isSupplement = isSupplement;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
            }
        }

        /**
         * One image entry: text descriptors, a fileUrl, two double values, a recordId and an int
         * sort. Nothing here orders imageList by sort, so a caller that wants sort order must sort
         * the list itself, for example with Comparator.comparingInt(ImageListBean::getSort).
         */
        public static class ImageListBean implements Serializable {
            private String type;
            private String typeName;
            private String category;
            private String categoryName;
            private String address;
            private String fileUrl;
            /**
             * Primitive doubles default to 0.0, so an entry whose lbslng and lbslat were never set
             * holds 0.0 for both and cannot be told apart from one set to 0.0.
             */
            private double lbslng;
            private double lbslat;
            private String recordId;
            /**
             * Defaults to 0, so entries never given a sort value all share 0. Because List.sort is
             * stable, those entries then keep their list order relative to each other, e.g. sorts
             * 0, 2, 0 become 0, 0, 2 with the two zeros in their original order.
             */
            private int sort;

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

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public double getLbslng() {
                return lbslng;
            }

            public void setLbslng(double lbslng) {
                this.lbslng = lbslng;
            }

            public double getLbslat() {
                return lbslat;
            }

            public void setLbslat(double lbslat) {
                this.lbslat = lbslat;
            }

            public String getRecordId() {
                return recordId;
            }

            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }
    }
}
