/*
 * Forwards app lifecycle, login, registration and payment events to the TeaAgent/EventUtils
 * analytics library, but only when the config flag read through UserInformation.getIsJrtt() is
 * "1". One instance is kept and shares the first Context it was given. init() must succeed before
 * the other calls do anything useful, since it passes the app name, channel and numeric id to
 * TeaAgent. setPurchase() can send a fixed test purchase through reportPurchase() when a local
 * flag file contains "1".
 */
package com.game.h5.manager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.widget.Toast;

import com.game.sdk.utils.FileUtils;
import com.game.sdk.utils.Logger;
import com.game.sdk.utils.UserInformation;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfigBuilder;
import com.ss.android.common.lib.EventUtils;

/**
 * 数据上报 jrtt
 */
public class ThirdDataReportManager {
	/**
	 * Lazily created singleton; jrttAppid stays -1 until init() parses a valid number.
	 */
	private static ThirdDataReportManager instance;
	private Context context;
	private int jrttAppid = -1;
	private String jrttAppName;

	private ThirdDataReportManager(Context context) {
		this.context = context;
	}

	/**
	 * Not synchronized, and the context from the first call is kept for good; contexts passed to
	 * later calls are ignored.
	 */
	public static ThirdDataReportManager getInstance(Context context) {
		if (instance == null) {
			instance = new ThirdDataReportManager(context);
		}
		return instance;
	}

	/**
	 * Read again on every call rather than cached, so each public method follows the current
	 * config value.
	 */
	private boolean isReportData() {
		return "1".equals(UserInformation.getInstance().getIsJrtt());
	}

	/**
	 * 初始化今日头条
	 *
	 * @param referer
	 */
	public void init(String referer) {
		// The checks run in order and each one returns early, so TeaAgent.init is reached only
		// with a non-empty referer, the flag on, a non-empty app name and a numeric app id.
		if (TextUtils.isEmpty(referer)) {
			Logger.e("referer为空，忽略今日头条数据上报");
			return;
		}

		if (!isReportData()) {
			Logger.e("非JRTT，忽略数据上报");
			return;
		}

		// jrttAppName
		jrttAppName = UserInformation.getInstance().getJrttAppName();

		if (TextUtils.isEmpty(jrttAppName)) {
			Logger.e("jrttAppName 为空，忽略数据上报");
			return;
		}

		// jrttAppid
		try {
			// A non-numeric id such as "12ab" throws NumberFormatException; init() then returns
			// without configuring TeaAgent and jrttAppid keeps its previous value.
			jrttAppid = Integer.parseInt(UserInformation.getInstance().getJrttAppId());
		} catch (Exception e) {
			Logger.e("今日头条appid获取失败");
			return;
		}

		// The referer becomes the TeaAgent channel, and debug logging is turned on only when the
		// app's manifest marks it debuggable.
		Logger.i("今日头条appid：" + jrttAppid + ",jrttAppName:" + jrttAppName + ",referer:" + referer);

		// 初始化
		TeaAgent.init(TeaConfigBuilder.create(context).setAppName(jrttAppName)
				.setChannel(referer) // 推广来源

				/** step 2: 测试时务必要写 **/
				.setAid(jrttAppid) // needed
				.createTeaConfig());

		/** step 3: 打开开关，调试时勿忘 **/
		TeaAgent.setDebug((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
	}

	/**
	 * 打开activity 执行
	 */
	public void onResume() {
		// Uses the stored singleton context, not the caller's Activity.
		if (!isReportData()) {
			return;
		}

		TeaAgent.onResume(context);
	}

	/**
	 * 关闭acitivyt 执行
	 */
	public void onPause() {
		if (!isReportData()) {
			return;
		}

		TeaAgent.onPause(context);
	}

	/**
	 * 与登录账号绑定，匿名统计
	 *
	 * @param uid
	 */
	public void setUniqueUid(String uid) {
		if (!isReportData()) {
			return;
		}

		TeaAgent.setUserUniqueID(uid);
	}

	/**
	 * 设置注册方式
	 *
	 * @param regtype
	 */
	public void setRegister(String regtype) {

		if (!isReportData()) {

			return;
		}

		// Only "phonereg" counts as a mobile registration; every other value is reported as
		// "account". regtype must be non-null.
		if (regtype.equals("phonereg")) {

			// 注册
			EventUtils.setRegister("mobile", true);
		} else {

			EventUtils.setRegister("account", true);
		}
	}

	// 模拟标识
	private static final String JRTT_SIMULATE_DATA_FILE = "jrtt_simulate_file.cfg";
	/**
	 * setPurchase() compares the simulate file's contents with this value exactly, so "1" with
	 * trailing whitespace does not match.
	 */
	private static final String jrttSimulate_ON = "1";

	/**
	 * 设置充值
	 */
	public void setPurchase() {
		// Any exception from reading the file, the Activity cast or reporting is printed and
		// swallowed, so a caller never sees a failure.
		try {
			// 模拟
			String jrttSimuLate = FileUtils.readFile((Activity) context, JRTT_SIMULATE_DATA_FILE);
			Logger.i("JRTTSM, jrttSimuLate:" + jrttSimuLate);
			if (jrttSimuLate.equals(jrttSimulate_ON)) {
				// 模拟发送数据
				String money = "1";
				// Goes through reportPurchase(), so the test amount is sent only while the report
				// flag is on; the toast shows only when that returns true.
				boolean reportSimulata = ThirdDataReportManager.getInstance(context).reportPurchase(money);
				if (reportSimulata) {
					Toast.makeText(context, "成功发送今日头条充值模拟数据！", Toast.LENGTH_LONG).show();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 上报充值
	 *
	 * @param money
	 */
	public boolean reportPurchase(String money) {
		if (!isReportData()) {
			Logger.d("reportPurchase() jrtt ignore! gameDataType:");
			return false;
		}

		try {
			// 金额
			Integer intMoney;
			try {
				// The amount is parsed as a float and truncated: "19.99" becomes 19. Unparsable
				// text such as "abc" falls back to 1.
				intMoney = (int) Float.parseFloat(money);
			} catch (Exception e1) {
				// 为了验证 随便一个值
				intMoney = 1;
			}

			Logger.i("JRTTSM, money:" + intMoney);
			// Only the quantity (1), the success flag and the integer amount are filled in; the
			// other purchase fields are left null.
			EventUtils.setPurchase(null, null,
					null, 1,
					null, null,
					true, intMoney);
			// True means the library call returned without throwing, not that the data reached a
			// server.
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

}
