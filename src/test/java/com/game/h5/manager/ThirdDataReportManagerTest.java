/*
 * Robolectric tests that drive ThirdDataReportManager and check what reaches TeaAgent by reading
 * the lines logged under its tag. Each test clears the manager singleton and starts MainActivity,
 * which itself initialises and resumes the manager. It then resets the log so that only the test's
 * own calls are counted. Config switches are flipped by writing fields of the ConfigInfo singleton
 * through reflection.
 */
package com.game.h5.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.game.sdk.utils.info.ConfigInfo;
import com.mimetra.wddg2.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThirdDataReportManagerTest {
	private MainActivity activity;
	private ThirdDataReportManager manager;

	@Before
	public void start() {
		// Clearing the static instance makes getInstance build a new manager bound to this test's
		// activity.
		ReflectionHelpers.setStaticField(ThirdDataReportManager.class, "instance", null);
		activity = Robolectric.setupActivity(MainActivity.class);
		manager = ThirdDataReportManager.getInstance(activity);
		// Drops the init and onResume lines that MainActivity logged during setup.
		ShadowLog.reset();
	}

	private List<String> reported() {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TeaAgent")) {
			messages.add(item.msg);
		}
		return messages;
	}

	private void setConfig(String field, String value) {
		// Fields are set by name, so a renamed ConfigInfo field fails here at run time, not at
		// compile time.
		ReflectionHelpers.setField(ConfigInfo.getInstance(), field, value);
	}

	@Test
	public void initPassesAppNameRefererAndAidToTeaAgent() {
		manager.init("promo");
		// App name wddg2 and aid 160001 come from the packaged config, and the referer passed in
		// becomes the channel.
		assertEquals("init appName=wddg2 channel=promo aid=160001", reported().get(0));
	}

	@Test
	public void initIsRefusedForMissingOrBadSettings() {
		// Four refused cases in turn: an empty referer, data_is_jrtt off, an empty app name and a
		// non-numeric app id. Each setting is restored before the next case, so only one is wrong
		// at a time.
		manager.init("");
		setConfig("data_is_jrtt", "0");
		manager.init("promo");
		setConfig("data_is_jrtt", "1");
		setConfig("data_jrtt_appname", "");
		manager.init("promo");
		setConfig("data_jrtt_appname", "wddg2");
		setConfig("data_jrtt_appid", "abc");
		manager.init("promo");
		assertEquals(0, reported().size());
	}

	@Test
	public void eventsReachTeaAgent() {
		manager.onResume();
		manager.onPause();
		manager.setUniqueUid("u1");
		manager.setRegister("phonereg");
		// The expected log shows phonereg reported as mobile and qq as account.
		manager.setRegister("qq");
		assertTrue(manager.reportPurchase("12.9"));
		// The expected amounts show 12.9 sent as 12 and unparseable text sent as 1, with count 1
		// each time.
		assertTrue(manager.reportPurchase("lots"));
		assertEquals("[onResume MainActivity, onPause MainActivity, setUserUniqueID u1, "
				+ "register method=mobile success=true, register method=account success=true, "
				+ "purchase count=1 success=true amount=12, purchase count=1 success=true amount=1]",
				reported().toString());
	}

	@Test
	public void nothingIsReportedWhileJrttIsOff() {
		// With the switch off, every call is dropped and reportPurchase returns false.
		setConfig("data_is_jrtt", "0");
		manager.onResume();
		manager.setUniqueUid("u1");
		manager.setRegister("phonereg");
		assertFalse(manager.reportPurchase("6"));
		assertEquals(0, reported().size());
	}

	@Test
	public void simulateFileHoldingOneSendsPurchaseOfOne() throws Exception {
		// Without the simulate file, nothing is sent and no toast appears.
		manager.setPurchase();
		assertEquals(0, reported().size());
		assertNull(ShadowToast.getTextOfLatestToast());

		// Mode 0 is MODE_PRIVATE; the file lands in the files directory that openFileInput reads
		// from.
		try (FileOutputStream out = activity.openFileOutput("jrtt_simulate_file.cfg", 0)) {
			out.write("1".getBytes());
		}
		manager.setPurchase();
		assertEquals("[purchase count=1 success=true amount=1]", reported().toString());
		assertEquals("成功发送今日头条充值模拟数据！", ShadowToast.getTextOfLatestToast());
	}
}
