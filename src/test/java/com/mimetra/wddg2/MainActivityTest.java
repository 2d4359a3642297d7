/*
 * Robolectric test of MainActivity's start-up. It builds the activity through create, start and
 * resume, then pauses it. It then checks the splash image, the referer loaded from the packaged
 * channel config, and the TeaAgent log lines for init, resume and pause.
 */
package com.mimetra.wddg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.game.h5.manager.ThirdDataReportManager;
import com.game.sdk.utils.UserInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsSplashReadsChannelConfigAndStartsJrtt() {
		// Clears the manager singleton so that init runs for this activity rather than being
		// skipped by one left over from another test.
		ReflectionHelpers.setStaticField(ThirdDataReportManager.class, "instance", null);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().pause().get();

		ViewGroup content = activity.findViewById(android.R.id.content);
		ImageView splash = (ImageView) content.getChildAt(0);
		// getCreatedFromResId shows which drawable resource the ImageView was given.
		assertEquals(R.drawable.splash, shadowOf(splash.getDrawable()).getCreatedFromResId());
		assertEquals("wddg2_official", UserInformation.getInstance().getReferer());
		String log = ShadowLog.getLogsForTag("TeaAgent").toString();
		// The channel in the init line equals the referer, showing that MainActivity passed it
		// through.
		assertTrue(log, log.contains("init appName=wddg2 channel=wddg2_official aid=160001"));
		assertTrue(log, log.contains("onResume MainActivity"));
		assertTrue(log, log.contains("onPause MainActivity"));
	}
}
