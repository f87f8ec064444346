/*
 * Pairs each application error constant with a code string and a message string, both fixed when
 * the constant is created and read back through getCode and getErrMsg. Callers report an outcome
 * by picking a constant rather than building code and message by hand.
 */
package com.evlavik.model.errorCode;

/**
 * <p>Title: AppErrorCode.java</p>
 * app服务错误代码定义
 * 
 */
public enum AppErrorCode {
	SUCCESS("00000","success"),
	UNDEFIND_COMMAND("00001","请求接口未定义"),
	INVALID_REQUEST_FORMATTER("00002","请求包格式不合法"),
	INVALID_REQUEST_PARAM("00003","请求包参数不正确"),
	DECRYPT_FAIL("00004","请求包解密失败"),
	UNCOMPRESS_FAIL("00005","请求包解压缩失败"),
	UTF8_NOT_SUPPORT("00006","无法对返回信息进行UTF-8编码"),
	NULL_REQUEST("00007","请求包为空"),
	ENCRYPT_FAIL("00008","返回包加密失败"),
	CONNECT_DB_FAIL("00009","数据库操作失败"),
	SERVICE_INNER_EXCEPTION("00010","请求数据发生异常，请稍后重试"),
	SERVICE_DB_EXCEPTION("00011","服务器数据库异常"),
	GET_DICTIONARY_FAILED("00012","获取字典配置失败"),
	DATE_FORMMATE_FAIL("00013","时间格式化异常"),
	INSERT_APP_LOG("00014","更新系统日志出错~"),
	REQUEST_MSG_FAIL("00015","数据请求超时~请稍后再试~"),
	MEMBER_ISNOT_EXIST("00016","对不起，用户不存在，请尝试重新登陆~"),
	MEMBER_NOT_AUTH_EXIST("00017","对不起，只有实名认证用户才能进行该操作哦，请前往个人中心进行实名认证！"),
	LOGINNAME_IS_EXIST("00020","对不起，登陆账号已经存在，请重新输入~"),
	NO_LOGIN("00021","对不起，请先登录~"),
	/**
	 * Declaration order does not follow code order here, so ordinal() or the order of values()
	 * cannot be used to rank codes or find one by its number.
	 */
	PHONE_IS_EXIST("00019","对不起，手机号已经存在，请重新输入~"),
	PAY_PWD_ISNOT_EXIST("00018","请先设置支付密码~"),

	FAIL("00017","false"),
	/**
	 * From this constant onward codes have six digits rather than five, so callers must not assume
	 * a fixed code length.
	 */
	GET_LATEST_VERSION_FAIL("101701","密码MD5加密异常"),
	
	
	CHECK_UPDATE_NO_PEI_ZHI("101702","服务器缺少配置项"),
	// 车之家
	CAR_UNAUTHORIZED_ERROR("300000","未授权的会话，请重新登录~"),
	CAR_HOME_ERROR("200000","对不起，接口调用失败~"),
	;



	/**
	 * @param value 错误代码
	 * @param comment 错误信息
	 */
	private AppErrorCode(String value, String comment) {
		this.errCode = value;
		this.errMsg = comment;
	}

	private String errCode;

	private String errMsg;

	public String getCode() {
		return errCode;
	}
	public String getErrMsg() {
		return errMsg;
	}


}
