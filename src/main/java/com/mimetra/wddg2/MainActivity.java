/*
 * Fills the screen with a cropped splash image. It then initialises user information and passes
 * its referer to ThirdDataReportManager as the reporting channel. Resume and pause are forwarded
 * to the same manager.
 */
package com.mimetra.wddg2;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.game.h5.manager.ThirdDataReportManager;
import com.game.sdk.utils.UserInformation;

/**
 * 启动页：显示闪屏，初始化用户信息并开启今日头条数据上报
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView splash = new ImageView(this);
		splash.setImageResource(R.drawable.splash);
		splash.setScaleType(ImageView.ScaleType.CENTER_CROP);
		setContentView(splash);

		UserInformation.getInstance().initUserInfo(this);
		ThirdDataReportManager.getInstance(this).init(UserInformation.getInstance().getReferer());
	}

	@Override
	protected void onResume() {
		super.onResume();
		ThirdDataReportManager.getInstance(this).onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		ThirdDataReportManager.getInstance(this).onPause();
	}
}
