/*
 * Describes one reference request for a person on top of the paging fields inherited from
 * DatagridPageDTO. It carries code and name identifiers, access and report status codes,
 * identity-card details and a list of uploaded items. Status and person-type values are plain
 * String codes defined as constants here, and the setters store whatever they are given without
 * checking them. The nested ReferenceUploadDownloadDTO extends the outer class, so one file record
 * also carries every request field.
 */
package com.evlavik.model.db;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;
import java.util.List;

public class ReferenceDTO extends DatagridPageDTO {

  private static final long serialVersionUID = 193500439618024171L;

  
  /**
   * Access codes run from 1 to 3; the same digit strings reappear with other meanings in the
   * report and person-type groups, so a value only makes sense next to the field it came from.
   */
  public static final String ACCESS_INIT = "1";
  public static final String ACCESS_PASS = "2";
  public static final String ACCESS_REJECT = "3";
  

  /**
   * Report codes run from 1 to 5 and are Strings, so an equals check against "01" or against a
   * number never matches any of them.
   */
  public static final String REPORT_STATUS_SUBMIT = "1";
  public static final String REPORT_STATUS_UNCREDITED = "2";
  public static final String REPORT_STATUS_CREDITED = "3";
  public static final String REPORT_STATUS_BACK = "4";
  public static final String REPORT_STATUS_NOT_BACK = "5";

  public static final String PERSON_TYPE_SELF = "1";
  public static final String PERSON_TYPE_PARTNER = "2";
  public static final String PERSON_TYPE_DUTY = "3";
  public static final String PERSON_TYPE_DUTY_PARTNER = "4";
  
  
  public static final String TYPE_IDCARD = "SFZXX";
  public static final String TYPE_REFERENCE_POWER = "ZXCXSQS";
  public static String FILE_URL = "reference/";
  /**
   * Holds the two document type codes in the order TYPE_IDCARD, then TYPE_REFERENCE_POWER, so both
   * kinds can be walked in one loop.
   */
  public static final String[] referenceArray = {TYPE_IDCARD,TYPE_REFERENCE_POWER};
  
  /**
   * These are just the strings front and back; nothing in this file checks the nested class's
   * direction field against them.
   */
  public static final String DIRECTION_FRONT = "front";
  public static final String DIRECTION_BACK = "back";
 
  
  private String createdDate;
  private String backReason;
  private String dfimCode;
  private String dfimName;
  private Date exportDate;
  private Date uploadDate;
  private Date accessDate;
  /**
   * Free String; neither the setter nor the getter checks it against the ACCESS_* codes.
   */
  private String accessStatus;
  private String applyUserCode;
  private String applyUserName;
  private String IDE;
  private String reportStatus;
  private String queryResult;
  private String personType;
  private String name;
  private String sex;
  private String nation;
  private String birthday;
  private String IdAddress;
  private String orgainzation;
  private String limit;
  /**
   * The list is held by reference: getLst returns the same instance that setLst received, so
   * changes made through either caller show up here.
   */
  private List<ReferenceUploadDTO> lst;
  
  
  

  
  
  public String getBackReason() {
    return backReason;
  }


  public void setBackReason(String backReason) {
    this.backReason = backReason;
  }


  
  /**
   * Overrides the DatagridPageDTO accessors, so calls made through either type read and write this
   * class's own createdDate field.
   */
  @Override
  public String getCreatedDate() {
    return createdDate;
  }


  @Override
  public void setCreatedDate(String createdDate) {
    this.createdDate = createdDate;
  }


  public String getDfimCode() {
    return dfimCode;
  }

  
  public void setDfimCode(String dfimCode) {
    this.dfimCode = dfimCode;
  }

  
  public String getDfimName() {
    return dfimName;
  }

  
  public void setDfimName(String dfimName) {
    this.dfimName = dfimName;
  }

  
  public Date getExportDate() {
    return exportDate;
  }

  
  public void setExportDate(Date exportDate) {
    this.exportDate = exportDate;
  }
  
  
  
  
  public Date getUploadDate() {
    return uploadDate;
  }
  
  
  public void setUploadDate(Date uploadDate) {
    this.uploadDate = uploadDate;
  }


  
  public Date getAccessDate() {
    return accessDate;
  }

  
  public void setAccessDate(Date accessDate) {
    this.accessDate = accessDate;
  }
  
  public String getAccessStatus() {
    return accessStatus;
  }
  
  public void setAccessStatus(String accessStatus) {
    this.accessStatus = accessStatus;
  }


  public String getApplyUserCode() {
    return applyUserCode;
  }



  
  public void setApplyUserCode(String applyUserCode) {
    this.applyUserCode = applyUserCode;
  }



  
  public String getApplyUserName() {
    return applyUserName;
  }



  
  public void setApplyUserName(String applyUserName) {
    this.applyUserName = applyUserName;
  }


  /**
   * Pins the JSON key to exactly IDE when serializing; without it, fastjson would derive a
   * lower-cased key from the getter name.
   */
  @JSONField(name = "IDE")
  public String getIDE() {
    return IDE;
  }

  
  public void setIDE(String iDE) {
    IDE = iDE;
  }


  
  public String getReportStatus() {
    return reportStatus;
  }

  
  public void setReportStatus(String reportStatus) {
    this.reportStatus = reportStatus;
  }

  
  public String getQueryResult() {
    return queryResult;
  }

  
  public void setQueryResult(String queryResult) {
    this.queryResult = queryResult;
  }

  
  public String getPersonType() {
    return personType;
  }

  
  public void setPersonType(String personType) {
    this.personType = personType;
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

  
  public String getIdAddress() {
    return IdAddress;
  }

  
  /**
   * The annotation sits on the setter, so it fixes the key read when parsing JSON; the getter
   * carries none.
   */
  @JSONField(name = "IdAddress")
  public void setIdAddress(String idAddress) {
    IdAddress = idAddress;
  }

  
  public String getOrgainzation() {
    return orgainzation;
  }

  
  public void setOrgainzation(String orgainzation) {
    this.orgainzation = orgainzation;
  }

  
  public String getLimit() {
    return limit;
  }

  
  public void setLimit(String limit) {
    this.limit = limit;
  }

  
  public List<ReferenceUploadDTO> getLst() {
    return lst;
  }

  
  public void setLst(List<ReferenceUploadDTO> lst) {
    this.lst = lst;
  }


  /**
   * Public static nested subclass: it needs no enclosing ReferenceDTO instance and inherits every
   * field, constant and accessor of the outer class. To these it adds per-file type, category,
   * direction and picture URL.
   */
  public static class ReferenceUploadDownloadDTO extends ReferenceDTO {
    private String type;
    private String typeName;
    private String category;
    private String categoryName;
    private String direction;
    private String picUrl;
    
    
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
    
    public String getDirection() {
      return direction;
    }
    
    public void setDirection(String direction) {
      this.direction = direction;
    }
    
    public String getPicUrl() {
      return picUrl;
    }
    
    public void setPicUrl(String picUrl) {
      this.picUrl = picUrl;
    }
    
    
  }
  
  
  
}
