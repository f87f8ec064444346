/*
 * Names the types of uploaded attachments, such as application and credit materials. The constants
 * hold no extra value, so name() is their only identifier. contains reports whether a string
 * exactly matches a constant name, and getUploadType turns such a string into the constant.
 * Calling contains first lets a caller avoid the exception that getUploadType throws for names
 * that do not match.
 */
package com.evlavik.model.command;

/**
 * 
 * 附件上传枚举类
 *
 */
public enum  UploadType {
	
	
	XCHGZ2,
	XCSYXBD2,
	XCJQXBD2,
	XCCLJYP2,
	XYXXCJJCXSQS2,
	JFZP,
	FKYWSQS2,
	QSGHHT,
	QSHCDJHT,
	QSKB,
	QSGHZXCXSQS,
	CLDYHT3,
	ZXQSZ2,
	LSZSZM2,
	ZKT,
	GCHT,
	SFXY,
	YXZL,
	XYKSQB2,
	
	/**
	 * 申报材料：POS机照片
	 */
	posPhoto,
	
	/**
	 * 申报材料：头像
	 */
	headPhoto,
	/**
	 * 申报材料：身份证
	 */
	idCard,
	/**
	 * 申报材料：资质证件
	 */
	credential,
	
	HZYWSQS2,
	
	/**
	 * 征信：行驶证
	 */
	XSZ,
	
	ZXCXSQS2,
	/**
	 * 征信：个人征信报告或授权查询结果
	 */
	ZXBGJG2,
	ZQ,
	ZQ45,
	YBT,
	ZCHP,
	ZKTQT,
	ZCQP,
	CLYBT,
	ZH,
	YH45,
	FDJCQJ,
	SQLTX,
	ZQJ,
	YQJ,
	ZHJ,
	YHJ,
	HBXDB,
	CLMP,
	/**
	 * 征信：人车合影
	 */
	RCHY,
	
	/**
	 * 征信：申请人身份证
	 */
	SQRSFZ,
	POSFZ,
	
	
	/**
	 * 征信：担保人身份证
	 */
	DBRSFZ,
	DBRPOSFZ,
	
	SQRYHK,
	
	HZY,
	HZXXY,

	
	
	SQR,
	PO,
	DBR,

	
	JHZ,
	
	
	WHSM,
	/**
	 * 征信：收入证明
	 */
	SRZM,
	/**
	 * 征信：收入说明
	 */
	SRSM,
	/**
	 * 征信：居住证明
	 */
	JZ2,

	/**
	 * 征信：银行流水
	 */
	YHLS,
	/**
	 * 征信：房产证
	 */
	FCZ,
	
	
	/**
	 * 征信：土地证
	 */
	TDZ,
	/**
	 * 征信：宅基地证
	 */
	ZJDZ,
	
	
	/**
	 * 征信：购房合同
	 */
	GFHT,
	/**
	 * 征信：房产证明2
	 */
	FCZM2,
	XYKFQHT2,
	JFXQMZ,
	JFMPHH,
	KTZP,
	WSZP,
	XSJZP,
	SQRZXBG,
	POZXBG,
	DBRZXBG,
	DBRPOZXBG,
	GCHT2,
	XYKFQFKHT,
	CLDYHT2,
	FQFWHT2,
	QYZ2,
	CLJYWTSQS2,
	GPSAZQRD2,
	DYCGSZP2,
	DYCZYJ2,
	SYXBD2,
	JQXBD2,
	XXCXJG2,
	TXZP2,
	YCZP2,
	OTHER2,
	KHSBSZ2,
	DBCNH2,
	CLDJZ2,
	RHZX2,
	KHSCSFZ2;
	/**
	 * Scans every constant and compares names exactly, case included. It returns false for null or
	 * for any unmatched string instead of throwing; for example, contains("posPhoto") is true,
	 * while contains("POSPHOTO") is false.
	 */
	public static boolean contains(String _name){
		// values() hands back a fresh copy of the constants array on each call, so each check
		// allocates a new array before the scan.
		final UploadType[] season=UploadType.values();
		for(UploadType s:season){
			if(s.name().equals(_name)){return true;}
		}
		return false;
	}
	/**
	 * Delegates to the generated valueOf(String), which throws IllegalArgumentException for an
	 * unknown name and NullPointerException for null. A false result from contains means this call
	 * would throw.
	 */
	public static UploadType getUploadType(String cate){
		return  valueOf(cate);
	}
	
	
	public static void main(String[] args) {
	}
	
}
