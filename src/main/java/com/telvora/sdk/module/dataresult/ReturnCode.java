/*
 * Collects the integer return codes a server reply carries, so callers compare getReturnCode
 * against named values rather than bare numbers. The values fall into ranges: 0 and 1 for plain
 * failure and success, 2 to 31 for busy, app, binding and trial-player errors, and 250 to 265 for
 * extra verification steps and frozen accounts. Further ranges are 503 to 604 for phone and SMS
 * codes, 700 to 722 for passport errors, 800 to 823 for recharge, 901 to 903 for uuid binding,
 * 1001 to 1004 for request checks, and 4000, 4001 and 10000 for activation, testing and no action.
 * Some names share a value: SUCCESS and PASSPORT_EXIST are both 1, and PASSPORT_ALREADY_BIND and
 * PASSPORT_HAS_PLAYER are both 22. A switch can therefore list only one name of each pair, and a
 * match cannot tell them apart.
 */
package com.telvora.sdk.module.dataresult;

import java.util.HashMap;

/**
 * 返回参数的code
 *
 */
public class ReturnCode {

	/**
	 * The only negative value here, so it never collides with any other constant in this class,
	 * all of which are 0 or above.
	 */
	public static final int NO_RESULT = -1;

	/**
	 * 请求失败
	 */
	public static final int FAILED = 0;

	/**
	 * 请求成功
	 */
	public static final int SUCCESS = 1;

	/**
	 * passport存在
	 */
	public static final int PASSPORT_EXIST = 1;

	/**
	 * 系统繁忙
	 */
	public static final int SYSTEM_BUSY = 2;

	/**
	 * APP ID不存在
	 */
	public static final int APP_ID_NOT_EXIST = 10;

	/**
	 * IP不在白名单中
	 */
	public static final int IP_NOT_ON_WHITE_LIST = 11;

	/**
	 * 已经绑定另一个passport
	 */
	public static final int ALEADY_BIND_PASSPORT = 20;

	/**
	 * 找不到此体验用户
	 */
	public static final int EXPR_PLAYER_NOT_EXIST = 21;

	/**
	 * Passport已经绑定
	 */
	public static final int PASSPORT_ALREADY_BIND = 22;

	/**
	 * Passport已有玩家
	 */
	public static final int PASSPORT_HAS_PLAYER = 22;

	/**
	 * 获得手机号码失败
	 */
	public static final int PASSPORT_GET_PHONE_FAIL = 23;

	/**
	 * 体验用户创建失败
	 */
	public static final int EXPR_PLAYER_CREATE_FAIL = 24;

	/**
	 * Sits within codes 21 to 27, the trial-player and passport binding failures, between
	 * trial-player creation failure (24) and the uid/appId mismatch (26).
	 */
	public static final int EXPR_PLAYER_GET_INFO_FAIL = 25;

	/**
	 * uid与appId不匹配
	 */
	public static final int UID_APPID_NOT_MATCH = 26;

	/**
	 * passport未在此游戏登陆过
	 */
	public static final int PASSPORT_NOT_LOGIN_THIS_APPID = 27;

	/**
	 * 防沉迷登录失败
	 */
	public static final int AntiAddictionLoginFail = 31;

	/**
	 * 无需任何操作
	 */
	public static final int DO_NOTHING = 10000;

	/**
	 * 非法参数
	 */
	public static final int PARAM_ERROR = 1002;

	/**
	 * 号码格式错误
	 */
	public static final int WRONG_NUMBER = 503;

	/**
	 * 验证码不可用
	 */
	public static final int SMS_NOT_AVAILABLE = 600;

	/**
	 * 验证码过期
	 */
	public static final int CODE_EXPIRE = 601;

	/**
	 * 验证码错误
	 */
	public static final int CODE_WRONG = 602;

	/**
	 * 验证码生成失败
	 */
	public static final int CODE_CREATE_FAILED = 603;

	/**
	 * 验证码发送过于频繁
	 */
	public static final int CODE_TOO_QUICK = 604;

	/**
	 * 验证码错误
	 */
	public static final int CAPTCHA_ERROR = 715;

	/**
	 * 请求签名错误
	 */
	public static final int SIGN_ERROR = 1001;

	/**
	 * 参数格式错误
	 */
	public static final int PARAM_FORMAT_ERROR = 1003;

	/**
	 * 参数不完整
	 */
	public static final int PARAM_NOT_COMPLETE_ERROR = 1004;

	/**
	 * 链接到金山失败
	 */
	public static final int CONNECT_JINSHAN_FAILED = 700;

	/**
	 * passpport不存在
	 */
	public static final int PASSPORT_NOT_EXIST = 701;

	/**
	 * 密码错误
	 */
	public static final int PASSPORT_PASSWORD_WRONG = 702;

	/**
	 * 内部错误
	 */
	public static final int PASSPORT_INTERNAL_ERROR = 703;

	/**
	 * 密码格式问题
	 */
	public static final int PASSPORT_PASSWORD_FORMAT = 704;

	/**
	 * passpport已存在
	 */
	public static final int PASSPORT_ALREADY_REGISTER = 705;

	/**
	 * 账号名不可用
	 */
	public static final int PASSPORT_NAME_ERROR = 706;

	/**
	 * passport RPC 错误
	 */
	public static final int PASSPORT_RPC_ERROR = 707;

	/**
	 * passport 注册成功，绑定失败
	 */
	public static final int PASSPORT_REG_SUCESS_BIND_FAIL = 708;

	/**
	 * passport 绑定的是null
	 */
	public static final int PASSPORT_BIND_NULL = 709;

	/**
	 * passport Token过期
	 */
	public static final int PASSPORT_TOKEN_EXPIRE = 711;

	/**
	 * 身份证号为空
	 */
	public static final int PASSPORT_ID_NUM_NULL = 712;
	/**
	 * 身份证信息验证错误
	 */
	public static final int PASSPORT_ID_NUM_CHECK_WRONG = 713;

	/**
	 * 账号重置信息邮件发送成功
	 */
	public static final int RESET_PWD_EMAIL_SEND_SUCCESS = 719;

	/**
	 * token不存在
	 */
	public static final int TOKEN_NOT_FOUND = 718;

	/**
	 * 账号重置信息邮件发送失败
	 */
	public static final int RESET_PWD_EMAIL_SEND_FAIL = 720;

	/**
	 * 可能需要修改密码
	 */
	public static final int MAY_CHANGE_PASSWORD_VERIFICATION = 258;

	/**
	 * 需要修改密码
	 */
	public static final int NEED_CHANGE_PASSWORD_VERIFICATION = 256;

	/**
	 * 需要极验验证
	 */
	public static final int NEED_GEETEST_VERIFICATION = 255;

	/**
	 * 需要短信校验
	 */
	public static final int NEED_SMS_VERIFICATION = 257;

	/**
	 * 需要绑定手机号
	 */
	public static final int NEED_BIND_PHONE_TO_LOGIN = 260;

	/**
	 * 账号注销冻结
	 */
	public static final int ACCOUNT_FROZEN_FOR_CLOSE = 264;

	/**
	 * 账号封禁冻结
	 */
	public static final int ACCOUNT_FROZEN_For_Disable = 265;

	/**
	 * 手机号已绑定
	 */
	public static final int MOBILE_BINDED = 722;

	/**
	 * 二次验证 设备对应的passport不存在
	 */
	public static final int CAPTURE_DEVICE_PASSPORT_NOT_FOUND = 250;

	/**
	 * 二次验证 校验错误
	 */
	public static final int CAPTCHA_VERIFY_ERROR = 251;

	/**
	 * 二次验证 验证码不匹配
	 */
	public static final int CAPTCHA_NOT_MATCH = 252;

	/**
	 * 二次验证 验证过期
	 */
	public static final int CAPTCHA_CODE_EXPIRED = 253;

	/**
	 * 需要输入游戏激活码
	 */
	public static final int INPUT_ACTIVATION_CODE = 4000;

	/**
	 * 不具备测试资格
	 */
	public static final int NOT_ELIGIBLE_FOR_TESTING = 4001;

	/**
	 * passport绑定uuid重复
	 */
	public static final int PASSPORT_BIND_UUID_DUPLICATE = 901;

	/**
	 * passport未绑定uuid
	 */
	public static final int PASSPORT_NOT_BIND_UUID = 902;

	/**
	 * uuid未绑定passport
	 */
	public static final int UUID_NOT_BIND_PASSPORT = 903;

	/**
	 * 充值时向金山下单失败
	 */
	public static final int RECHARGE_INVOKE_JINSHAN_FAIL = 800;
	/**
	 * 充值时金山返回错误
	 */
	public static final int RECHARGE_JINSHAN_ERROR = 801;
	/**
	 * 充值时连接金山失败
	 */
	public static final int RECHARGE_CONN_JINSHAN_ERROR = 802;
	/**
	 * 充值订单不存在
	 */
	public static final int RECHARGE_ORDER_NOT_EXIST = 803;
	/**
	 * 充值订单不匹配
	 */
	public static final int RECHARGE_ORDER_NOT_MATCH = 804;
	/**
	 * 充值订单已完成
	 */
	public static final int RECHARGE_ORDER_FINISH = 805;
	/**
	 * 充值时体验用户不允许充值
	 */
	public static final int RECHARGE_IS_EXP_PLAYER = 806;
	/**
	 * 充值的时候查询passportid没找到
	 */
	public static final int RECHARGE_QUERY_PASSPORT_ID_FAIL = 807;

	/**
	 * 手机卡充值数额错误
	 */
	public static final int RECHARGE_MOBILE_CARD_CHARGE_AMOUNT_ERROR = 808;
	/**
	 * 手机卡充值金额错误
	 */
	public static final int RECHARGE_MOBILE_CARD_CHARGE_MONEY_ERROR = 809;
	/**
	 * 充值卡号或者密码错误
	 */
	public static final int RECHARGE_MOBILE_CARD_CHARGE_CARDNO_OR_PWD_ERROR = 810;
	/**
	 * 手机卡充值地域异常
	 */
	public static final int RECHARGE_MOBILE_CARD_CHARGE_AREA_NOT_SUPPORT = 811;
	/**
	 * 手机卡充值商户不支持
	 */
	public static final int RECHARGE_MOBILE_CARD_CHARGE_MERCHANT_NOT_SUPPORT = 812;
	/**
	 * 该订单之前已充值成功
	 */
	public static final int RECHARGE_MOBILE_CARD_CHARGE_ORDER_HAVE_FINISH = 813;
	/**
	 * 确认沙盒订单
	 */
	public static final int RECHARGE_CONFIRM_SANDBOX_ORDER = 823;

	private static HashMap<Integer, String> codeMsg;

	private static String nLanguage = "";

}
