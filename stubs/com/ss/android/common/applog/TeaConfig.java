// Stand-in for the Toutiao AppLog SDK (not served by any registry here): only what
// ThirdDataReportManager calls. It sends nothing; TeaAgent logs what it is given.
package com.ss.android.common.applog;

public class TeaConfig {
	final String appName;
	final String channel;
	final int aid;

	TeaConfig(String appName, String channel, int aid) {
		this.appName = appName;
		this.channel = channel;
		this.aid = aid;
	}
}
