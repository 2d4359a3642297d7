/*
 * Robolectric tests of UserInformation and the helpers around it. They cover packaged config
 * values and their fallbacks, device and package facts, network state, stored activation and
 * session records, and the payloads built by HttpEntity and UserDeviceInfo. Each test clears the
 * UserInformation singleton and starts MainActivity, whose onCreate initialises it, so values come
 * from the app's own assets and a fresh shadowed device. Platform values are planted through
 * Robolectric shadows, Settings.Secure and reflection before the code under test reads them.
 */
package com.game.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.game.sdk.utils.info.ConfigInfo;
import com.mimetra.wddg2.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UserInformationTest {
	private MainActivity activity;
	private UserInformation info;

	@Before
	public void start() {
		// With instance cleared, the next getInstance builds a new object, which MainActivity's
		// onCreate then initialises.
		ReflectionHelpers.setStaticField(UserInformation.class, "instance", null);
		activity = Robolectric.setupActivity(MainActivity.class);
		info = UserInformation.getInstance();
	}

	/** Reads ConfigInfo from an asset package that holds the given name/content pairs. */
	private void readConfigFrom(String... files) throws Exception {
		// Arguments come as name/content pairs; an odd count makes files[i + 1] throw.
		File apk = File.createTempFile("cfg", ".apk");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			for (int i = 0; i < files.length; i += 2) {
				// Entries go under assets/ because an AssetManager given a package path serves
				// that folder as its assets.
				zip.putNextEntry(new ZipEntry("assets/" + files[i]));
				zip.write(files[i + 1].getBytes("UTF-8"));
			}
		}
		// A fresh AssetManager holds only this temp package, so any config file left out of the
		// call is absent for ConfigInfo.
		AssetManager assets = new AssetManager();
		assets.addAssetPath(apk.getPath());
		ConfigInfo.getInstance().initConfigInfo(new ContextWrapper(activity) {
			@Override
			public AssetManager getAssets() {
				return assets;
			}
		});
	}

	@Test
	public void settingsComeFromPackagedConfigFiles() {
		// These values come from the app's packaged config files.
		assertEquals("h5", info.getPublishPlatform());
		assertEquals("1001", info.getGameId());
		assertEquals("android.game.1001", info.getCgameId());
		assertEquals("1", info.getIsJrtt());
		assertEquals("160001", info.getJrttAppId());
		assertEquals("0", info.getGdtInit());
		assertEquals("mi_appid_placeholder", info.getPushMiAppId());
		assertEquals("mi_appkey_placeholder", info.getPushMiAppKey());
	}

	@Test
	public void settingsFallBackWhenKeyOrConfigFileIsMissing() throws Exception {
		// Worked case: channel.cfg has GAME_ID and VERSION_ALIAS but no referer, and game.cfg is
		// empty. The cgame id is then built from VERSION_ALIAS as android.game.beta, the referer
		// falls back to h5_test, the platform to "" and the GDT flag to "0".
		readConfigFrom("channel.cfg", "GAME_ID=7\nVERSION_ALIAS=beta\n", "game.cfg", "");
		assertEquals("android.game.beta", info.getCgameId());
		assertEquals("h5_test", info.getReferer());
		assertEquals("", info.getPublishPlatform());
		assertEquals("0", info.getGdtInit());

		// With channel.cfg gone, the publish platform falls back to h5_test instead of "", and the
		// jrtt flag becomes "".
		readConfigFrom("game.cfg", "");
		assertEquals("h5_test", info.getReferer());
		assertEquals("h5_test", info.getPublishPlatform());
		assertEquals("", info.getIsJrtt());

		// With only an empty channel.cfg, the GDT flag still defaults to "0" while the push key
		// has no default and is "".
		readConfigFrom("channel.cfg", "");
		assertEquals("0", info.getGdtInit());
		assertEquals("", info.getPushMiAppKey());
	}

	@Test
	public void deviceAndPackageFacts() {
		DisplayMetrics dm = new DisplayMetrics();
		// Real metrics include the system bars, so the expected string is the full display size,
		// width first.
		activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
		assertEquals(dm.widthPixels + "x" + dm.heightPixels, info.getScreenResolut());
		assertEquals("com.mimetra.wddg2", info.getPackageName());
		assertEquals("1", info.getVersionCode());
		assertEquals("1.0", info.getVersionName());
		assertEquals("wddg2", info.getAppName());
		assertEquals(String.valueOf(Build.VERSION.SDK_INT), info.getOSApiLevel());
	}

	@Test
	public void networkTypeAndHasNetworkFollowTheActiveNetwork() {
		ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
		// Robolectric's default active network supplies the expected type name.
		assertEquals(cm.getActiveNetworkInfo().getTypeName(), info.getNetWorkType());
		assertTrue(info.hasNetwork());

		// With no active network, the type becomes "" and hasNetwork becomes false, without
		// throwing.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals("", info.getNetWorkType());
		assertFalse(info.hasNetwork());
	}

	@Test
	public void deviceCodeIsMd5OfImeiAndroidIdAndSerial() {
		// Device id, Android ID and serial are set to distinct known values so the fixed expected
		// digests tie each getter to its inputs; getUeAndroidID returns the raw Android ID.
		shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("a");
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "b");
		// Build.SERIAL is a static final field, so it is written by reflection.
		ReflectionHelpers.setStaticField(Build.class, "SERIAL", "c");
		assertEquals("900150983cd24fb0d6963f7d28e17f72", info.getDeviceCode());
		assertEquals("92eb5ffee6ae2fec3ad71c777531578f", info.getAndroidID());
		assertEquals("b", info.getUeAndroidID());
	}

	@Test
	public void activationRecordsAreKeptAndFirstLaunchIsOncePerDay() {
		// The second call to each getter must return the stored first value, and getguidForOnline
		// must differ from the stored GUID.
		String activationTime = info.getActivationTime();
		String guid = info.getGuid();
		assertEquals(activationTime, info.getActivationTime());
		assertEquals(guid, info.getGuid());
		assertNotEquals(guid, info.getguidForOnline());

		// The first call gives "1" and a second call on the same day gives "0", so the first check
		// also records today's launch.
		assertEquals("1", info.getIsFirstLaunch());
		assertEquals("0", info.getIsFirstLaunch());
	}

	@Test
	public void activeTimeAddsSessionToStoredTotalOnlyAfterLogin() {
		// Seeds a stored total of 100 seconds in the 37DATA file.
		ApplicationPrefUtils.setString(activity, "37DATA", "ACTIVE_TIME", "100");
		// No login time has been set yet, so nothing is added and the total stays 100.
		info.setActiveTime(activity);
		assertEquals("100", ApplicationPrefUtils.getString(activity, "37DATA", "ACTIVE_TIME", ""));

		// A login 60 seconds ago gives 100 + 60 = 160; the upper bound of 162 allows for seconds
		// that pass while the test runs.
		info.setTcLoginTime(System.currentTimeMillis() / 1000 - 60);
		info.setActiveTime(activity);
		long total = Long.parseLong(ApplicationPrefUtils.getString(activity, "37DATA", "ACTIVE_TIME", ""));
		assertTrue(String.valueOf(total), total >= 160 && total <= 162);
	}

	@Test
	public void httpEntityFillsFieldsAndBundleReplacesThem() throws Exception {
		Bundle args = new Bundle();
		// REFERER is a string and replaces the filled value. ROLE_LEVEL is an int, and the
		// expected value shows it ends up as "" rather than "3".
		args.putString("REFERER", "promo");
		args.putInt("ROLE_LEVEL", 3);
		HttpEntity entity = new HttpEntity(args);
		assertEquals("com.mimetra.wddg2", entity.get("PACKAGE_NAME"));
		assertEquals("android.game.1001", entity.get("SUB_GAME_ID"));
		assertEquals(info.getDeviceCode(), entity.get("DEVICE_CODE"));
		assertEquals("promo", entity.get("REFERER"));
		assertEquals("", entity.get("ROLE_LEVEL"));
		// toString yields JSON holding the same fields.
		assertEquals("promo", new JSONObject(entity.toString()).getString("REFERER"));

		// createJson takes key/value pairs: a null value drops its key, and an odd count, which
		// leaves b without a value, yields {}.
		assertEquals("{\"a\":1}", HttpEntity.createJson("a", 1, "b", null));
		assertEquals("{}", HttpEntity.createJson("a", 1, "b"));
	}

	@Test
	public void deviceInfoIsBase64OfPipeSeparatedFields() {
		// getDeviceInfo returns Base64 without line wraps; the decoded text is KEY=value fields
		// joined by |.
		String decoded = new String(Base64.decode(new UserDeviceInfo().getDeviceInfo(), Base64.NO_WRAP));
		assertTrue(decoded, decoded.startsWith("IC=1|DF=android|OS=" + Build.VERSION.RELEASE + "|AT="));
		assertTrue(decoded, decoded.contains("|PN=com.mimetra.wddg2|PV=1|SDKV=1.0|"));
		// The last fields are the referer under SDK_RF, followed by empty SDK_RFP and SDK_ADP.
		assertTrue(decoded, decoded.endsWith("|SDK_RF=wddg2_official|SDK_RFP=|SDK_ADP="));
	}

	@Test
	public void pushTokenIsEmptyWithNothingRegisteredAndSetTokenIsSent() {
		// With no push token registered the getter gives "", and a token that is set appears as
		// DEVICE_TOKEN in a new HttpEntity.
		assertEquals("", info.getUmengDeviceToken());
		info.setUmengDeviceToken("token-1");
		assertEquals("token-1", new HttpEntity(new Bundle()).get("DEVICE_TOKEN"));
	}
}
