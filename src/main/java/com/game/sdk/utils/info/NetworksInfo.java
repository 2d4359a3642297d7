/*
 * Answers network questions through static methods, most of which use a Context stored by
 * initNetworksInfo on the singleton. getNetWorkType and hasNetwork share getActiveNetwork and
 * throw NullPointerException if init has not run. getMacAddress asks the Wi-Fi service inside a
 * catch, and getIPAddress walks the interfaces without any context. A missing network, address or
 * service yields "" or false rather than an exception.
 */
package com.game.sdk.utils.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Network lookups. All of them read the static context set by initNetworksInfo.
 */
public class NetworksInfo {

	/**
	 * Static, so a later initNetworksInfo call on any instance replaces the context for every
	 * lookup.
	 */
	private static Context mContext = null;

	/**
	 * The outer check skips the lock once the instance exists; the inner one stops two threads
	 * that both saw null from creating two instances.
	 */
	public static NetworksInfo getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new NetworksInfo();
				}
			}
		}
		return instance;
	}

	public void initNetworksInfo(Context context) {
		mContext = context;
	}

	private static NetworksInfo instance = null;
	private static byte[] lock = new byte[0];

	@SuppressLint("MissingPermission")
	private static NetworkInfo getActiveNetwork() {
		ConnectivityManager cm = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null service gives null, which the callers turn into "" or false.
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	/**
	 * The active network's type name, such as "WIFI" or "MOBILE"; "" when there is none.
	 */
	public static String getNetWorkType() {
		NetworkInfo info = getActiveNetwork();
		return info == null ? "" : info.getTypeName();
	}

	@SuppressLint({ "MissingPermission", "HardwareIds" })
	public static String getMacAddress() {
		try {
			WifiManager wifiManager = (WifiManager) mContext.getApplicationContext()
					.getSystemService(Context.WIFI_SERVICE);
			// A null WifiManager or connection info throws inside the try and ends as "".
			String mac = wifiManager.getConnectionInfo().getMacAddress();
			return mac == null ? "" : mac;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * The first IPv4 address that is not loopback; "" when there is none.
	 */
	public static String getIPAddress() {
		try {
			// Interfaces and addresses are visited in the order the platform lists them, so with
			// several IPv4 addresses the first one listed wins.
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(ni.getInetAddresses())) {
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
		}
		// Reached when nothing matched or the enumeration threw; for example, a null from
		// getNetworkInterfaces makes Collections.list throw.
		return "";
	}

	public static boolean hasNetwork() {
		NetworkInfo info = getActiveNetwork();
		// Requires a connected network, not merely a present one, so a network that is still
		// connecting gives false.
		return info != null && info.isConnected();
	}
}
