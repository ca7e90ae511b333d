package com.rallenia.obteto.common.net

/**
 * Result codes shared across features. 0 is success; the 201xx codes are network failures, 203xx
 * are media picking and camera, 204xx are sessions and login, 207xx are domain switching.
 */
object ServiceConstants {
	const val SUCCESS = 0
	const val UNKNOWN_ACTION = 20001  // 未知的请求动作
	const val INVALID_PARAM = 20002  // 参数无效
	const val NOT_ALLOWED = 20003  // 不允许做此操作
	const val SERVICE_NOT_AVAILABLE = 20004  // 业务不可用
	const val SERVICE_TIMEOUT = 20005  // 完成此次操作超时
	const val UNKNOWN_ERROR = 20006  // 未知错误
	const val NETWORK_FAILED = 20101  // 网络连接失败
	const val REQUEST_TIMEOUT = 20102  // 请求超时
	const val OTHER_ERROR = 20103  // 其他错误
	const val JSON_PARSE_ERROR = 20104  // JSON解析异常
	const val RESPONSE_PARAMS_ERROR = 20105  // 响应参数错误
	const val TIMEOUT_EXCEPTION = 20106  // 网络连接超时
	const val PERMISSION_FAILED = 20301  // 权限获取失败
	const val SELECT_FAILED = 20302  // 选择图片失败
	const val SHOOT_FAILED = 20304  // 拍照失败
	const val FILE_NOT_FOUND = 20306  // 文件找不到
	/**
	 * Values are grouped by meaning rather than sorted, so 20303 and 20305 sit after 20306; check
	 * the whole list for clashes before adding a code.
	 */
	const val SELECT_CANCEL = 20303  // 取消选择图片
	const val SHOOT_CANCEL = 20305  // 取消拍照
	const val FAILED_GET_RECENT_SESSION = 20401  // 获取会话列表失败
	const val NIM_LOGIN_FAILED = 20402  // NIM登录失败
	const val ALREADY_RIGHT_DOMAIN = 20701  // 线路已经是正确的
	const val CHANGE_DOMAIN_CANCEL = 20702  // 切换域名取消
	const val OPEN_CERTIFICATE_FAILED = 20703  // 打开颁发者证书失败
}
