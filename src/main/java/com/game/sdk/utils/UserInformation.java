/*
 * Central, lazily created store of device, package, system, network and config values used by the
 * SDK's reporting classes. initUserInfo() must run first: it keeps the Context and initializes the
 * ConfigInfo, PackagesInfo, DeviceInfo, SystemInfo and NetworksInfo helpers that most getters
 * delegate to. A few getters work on top of those: the device code hashes three IDs, the
 * first-launch check writes to preferences, and the push token is fetched once and then cached.
 * Login and startup times are kept in seconds for computing total active time.
 */
package com.game.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.game.sdk.utils.info.ConfigInfo;
import com.game.sdk.utils.info.DeviceInfo;
import com.game.sdk.utils.info.NetworksInfo;
import com.game.sdk.utils.info.PackagesInfo;
import com.game.sdk.utils.info.SystemInfo;
import com.umeng.message.PushAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 用户信息类
 */
public class UserInformation {

	private static UserInformation instance = null;
	/**
	 * Always "android"; returned by getDevicePlate().
	 */
	private final String devicePlate = "android";
	/**
	 * Set by initUserInfo(); getDeviceCode's fallback, the preference-backed getters and
	 * getUmengDeviceToken() rely on it.
	 */
	private Context gameContext;

	private UserInformation() {
	}

	/**
	 * A plain monitor object; the double null check means the lock is only taken while the
	 * instance has not been created yet.
	 */
	private static byte[] lock = new byte[0];

	public static UserInformation getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new UserInformation();
				}
			}
		}
		return instance;
	}

	private boolean isOpenThirdPartLogin = false;
	private boolean isOpenWXLogin = false;
	private boolean isOpenQQLogin = false;
	private boolean isOpenWBLogin = false;
	private long tcSatrtupTime;
	private long tcLoginTime;
	private String data_device_token;
	private String appid;

	/**
	 * A fresh GUID made on each initUserInfo() call, unlike getGuid(), which reads a stored value.
	 */
	private String guidForOnline;

	/**
	 * Calling it again replaces the context, makes a new online GUID and resets the login time to
	 * 0.
	 */
	public void initUserInfo(Context context) {
		gameContext = context;
		guidForOnline = CommonUtils.getGUID();
		ConfigInfo.getInstance().initConfigInfo(context);
		PackagesInfo.getInstance().initPackagesInfo(context);
		DeviceInfo.getInstance().initDeviceInfo(context);
		SystemInfo.getInstance().initSystemInfo(context);
		NetworksInfo.getInstance().initNetworksInfo(context);

		// Stored in seconds, matching the login time used by setActiveTime().
		tcSatrtupTime = System.currentTimeMillis() / 1000L;
		tcLoginTime = 0;


	}

	public String getPublishPlatform() {
		return ConfigInfo.getInstance().getData_publish_platform();
	}

	public String getRefererType() {
		return ConfigInfo.getInstance().getData_referer_type();
	}

	public String getReferer() {
		return ConfigInfo.getInstance().getData_referer();
	}

	public String getRefererParam() {
		return ConfigInfo.getInstance().getData_referer_param();
	}

	public String getAdparam() {
		return ConfigInfo.getInstance().getData_adparam();
	}

	public String getAdtype() {
		return ConfigInfo.getInstance().getData_adtype();
	}

	public String getAdbid() {
		return ConfigInfo.getInstance().getData_adbid();
	}

	public String getAdlid() {
		return ConfigInfo.getInstance().getData_adlid();
	}

	public String getPlatform() {
		return ConfigInfo.getInstance().getData_platform();
	}

	public String getPTCode() {
		return ConfigInfo.getInstance().getData_ptcode();
	}

	public String getGameUrl() {
		return ConfigInfo.getInstance().getData_game_url();
	}

	public String getGameKey() {
		return ConfigInfo.getInstance().getData_game_key();
	}

	public String getGameId() {
		return ConfigInfo.getInstance().getData_game_id();
	}

	public String getCgameId() {
		return ConfigInfo.getInstance().getData_cgame_id();
	}

	public String getGameName() {
		return ConfigInfo.getInstance().getData_game_name();
	}

	public String getTransparent() {
		return ConfigInfo.getInstance().getData_transparent();
	}

	public String getVersionAlias() {
		return ConfigInfo.getInstance().getData_version_alias();
	}

	/**
	 * HTTP parameters and the reporting manager read these config values on every call instead of
	 * copying them.
	 */
	public String getIsJrtt() {
		return ConfigInfo.getInstance().getData_is_jrtt();
	}

	public String getJrttAppId() {
		return ConfigInfo.getInstance().getData_jrtt_appid();
	}

	public String getJrttAppName() {
		return ConfigInfo.getInstance().getData_jrtt_appname();
	}

	public String getGdtActionId() {
		return ConfigInfo.getInstance().getData_gdt_actionid();
	}

	public String getGdtSecretKey() {
		return ConfigInfo.getInstance().getData_gdt_secretkey();
	}

	public String getGdtInit() {
		return ConfigInfo.getInstance().getData_gdt_init();
	}

	public String getPushAppKey() {
		return ConfigInfo.getInstance().getData_push_appkey();
	}

	public String getPushSecret() {
		return ConfigInfo.getInstance().getData_push_secret();
	}

	public String getPushMiAppId() {
		return ConfigInfo.getInstance().getData_push_mi_appid();
	}

	public String getPushMiAppKey() {
		return ConfigInfo.getInstance().getData_push_mi_appkey();
	}

	public String getPackageName() {
		return PackagesInfo.getPackageName();
	}

	public String getAppName() {
		return PackagesInfo.getAppName();
	}

	public String getVersionName() {
		return PackagesInfo.getVersionName();
	}

	public String getVersionCode() {
		return PackagesInfo.getVersionCode();
	}

	public String getPhoneModel() {
		return DeviceInfo.getPhoneModel();
	}

	public String getPhoneBrand() {
		return DeviceInfo.getPhoneBrand();
	}

	public String getPhoneManufacturer() {
		return DeviceInfo.getPhoneManufacturer();
	}

	public String getSimSerialNumber() {
		return DeviceInfo.getSimSerialNumber();
	}

	public String getScreenResolut() {
		return DeviceInfo.getScreenResolution();
	}

	public String getImei() {
		return DeviceInfo.getIMEI();
	}

	public String getAndroidID() {
		// Returns the MD5 of the raw Android ID; getUeAndroidID() returns it unhashed.
		String androidID = SystemInfo.getInstance().getAndroidID();
		return MD5Util.getMd5(androidID);
	}

	public String getUeAndroidID() {
		return SystemInfo.getInstance().getAndroidID();
	}

	public String getOSVersion() {
		return SystemInfo.getOSVersion();
	}

	public String getOSApiLevel() {
		return SystemInfo.getOSApiLevel();
	}

	public String getSystemLanguage() {
		return SystemInfo.getSystemLanguage();
	}

	public String getTimeZone() {
		return SystemInfo.getTimeZone();
	}

	public String getNetWorkType() {
		return NetworksInfo.getNetWorkType();
	}

	public String getMacAddress() {
		return NetworksInfo.getMacAddress();
	}

	public String getIPAddress() {
		return NetworksInfo.getIPAddress();
	}

	public boolean hasNetwork() {
		return NetworksInfo.hasNetwork();
	}

	// 获取设备码
	public String getDeviceCode() {
		String ueDeviceID = getUeAndroidID();
		String IMEI = getImei();
		String serialNum = getSimSerialNumber();
		// When none of the three is known, the saved per-device UUID is used instead of a hash
		// that would be the same on every such device.
		String DeviceCode = TextUtils.isEmpty(IMEI) && TextUtils.isEmpty(ueDeviceID) && TextUtils.isEmpty(serialNum)
				? "" : MD5Util.getMd5(IMEI + ueDeviceID + serialNum);

		if (TextUtils.isEmpty(DeviceCode)) {
			// The UUID factory needs the context set by initUserInfo().
			DeviceCode = String.valueOf(DeviceUUIDFactory.getInstance(gameContext).getDeviceUUID());
		}
		return DeviceCode;
	}

	// 获取激活时间
	public String getActivationTime() {
		// Read from the "37DATA" preferences store.
		return ApplicationPrefUtils.getActivationTime(gameContext, "37DATA");

	}

	public String getIsFirstLaunch() {
		String isFirstLaunch = "0";
		// When the preference check is false, the method returns "0" and writes nothing.
		if (!ApplicationPrefUtils.getIsFristLoginToday(gameContext)) {
			return isFirstLaunch;
		}

		isFirstLaunch = "1";

		// Formats the date as "yyyy-MM-dd" with the default locale and time zone.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String date = sDateFormat.format(new Date());

		// 记录一下
		ApplicationPrefUtils.setString(gameContext, "37DATA", "LASTLAUNCH",date);
		return isFirstLaunch;
	}

	// 获取游戏激活码
	public String getGuid() {
		return ApplicationPrefUtils.getGuid(gameContext);
	}

	// 获取游戏激活码在线版本;
	public String getguidForOnline() {
		return guidForOnline;
	}

	public String getThirdPlatform() {
		// Always returns an empty string.
		return "";
	}

	public String getDevicePlate() {
		return devicePlate;
	}

	/**
	 * 激活总时间
	 */
	public void setActiveTime(Context context) {
		// Runs in seconds. With a login time of 1000, a current time of 1600 and a stored total of
		// "300", the new total is 900. With no login recorded (0), the stored total is written
		// back unchanged.
		long logOfftime = System.currentTimeMillis() / 1000;
		long loginTime = getInstance().getTcLoginTime();
		// Defaults to "0", so the first session starts from zero.
		String activeTime = ApplicationPrefUtils.getString(context, "37DATA", "ACTIVE_TIME", "0");
		if (loginTime != 0) {
			activeTime = String.valueOf(logOfftime - loginTime + Integer.valueOf(activeTime));
		}
		ApplicationPrefUtils.setActiveTime(context, activeTime);
	}

	public static String reflectValueSDKConfigValue(String fieldName) {
		// Always returns an empty string, whatever the field name.
		return "";
	}

	public long getTcSatrtupTime() {
		return tcSatrtupTime;
	}

	public void setTcSatrtupTime(long tcSatrtupTime) {
		this.tcSatrtupTime = tcSatrtupTime;
	}

	public long getTcLoginTime() {
		return tcLoginTime;
	}

	public void setTcLoginTime(long tcLoginTime) {
		this.tcLoginTime = tcLoginTime;
	}

	public String getUmengDeviceToken() {

		// The token is fetched lazily on first use. If PushAgent throws, the exception is ignored
		// and the field stays null, so the next call tries again. A non-null value, even an empty
		// one, is cached.
		if(data_device_token == null) {
			try {
			PushAgent mPushAgent = PushAgent.getInstance(gameContext);
			data_device_token = mPushAgent.getRegistrationId();
			}catch (Exception e){

			}
		}

		return data_device_token;
	}

	/**
	 * Overrides the cached token, so later calls skip the PushAgent lookup.
	 */
	public void setUmengDeviceToken(String deviceToken) {
		data_device_token = deviceToken;
	}
}
