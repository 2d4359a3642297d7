/*
 * Loads two property files, channel.cfg and game.cfg, through SDKUtil.readPropertites into one
 * lazily created shared instance, and returns each setting as a raw string through a getter.
 * initConfigInfo stores the Context in a static field and then reads the channel file before the
 * game file. No field has an initial value, so every getter returns null until that call has run.
 * The one derived value is data_cgame_id, built from either the game id or the version alias.
 */
package com.game.sdk.utils.info;

import android.content.Context;

import com.game.sdk.utils.SDKUtil;

import java.util.Properties;

public class ConfigInfo {

	/**
	 * Static, so it is shared by every instance; within this class only initConfigInfo sets it.
	 */
	private static Context mContext = null;
	private String data_referer_type;
	private String data_referer_param;
	private String data_adparam;
	private String data_adtype;
	private String data_adbid;
	private String data_adlid;
	private String data_platform;
	private String data_ptcode;
	private String data_transparent;
	private String data_referer;
	private String data_publish_platform;
	private String data_game_url;
	private String data_game_key;
	private String data_game_name;
	private String data_is_jrtt;
	private String data_jrtt_appid;
	private String data_jrtt_appname;
	private String data_game_id;
	/**
	 * Not read from a file: readChannelConfig builds it after the game id and version alias have
	 * been read.
	 */
	private String data_cgame_id;

	private String data_gdt_actionid;
	private String data_gdt_secretkey;
	private String data_gdt_init;
	private String data_push_appkey;
	private String data_push_secret;
	private String data_push_mi_appid;
	private String data_push_mi_appkey;
	private String data_version_alias;


	public String getData_gdt_actionid() {
		return data_gdt_actionid;
	}

	public String getData_gdt_secretkey() {
		return data_gdt_secretkey;
	}

	public String getData_gdt_init() {
		return data_gdt_init;
	}

	/**
	 * Creates the instance on the first call. The second null check inside the block on lock stops
	 * two threads that both passed the first check from each building an instance.
	 */
	public static ConfigInfo getInstance() {
        if(instance == null){
            synchronized (lock) {
                if(instance == null){
                    instance = new ConfigInfo();
                }
            }
        }
        return instance;
    } 
	
	private void ConfigInfo(){}
	
    private static ConfigInfo instance = null; 
    /**
     * An empty array whose only use is as the monitor for getInstance.
     */
    private static byte[] lock = new byte[0];

    /**
     * Must run before the getters return anything. A later call reads both files again with the
     * new Context and overwrites every field.
     */
    public void initConfigInfo(Context context){
    	mContext = context;
    	readChannelConfig();
    	readGameConfig();
    }
     
    private void readChannelConfig() {
    	// A null result, meaning the file could not be read, sends every field below to the value
    	// after the question mark.
    	Properties properties = SDKUtil.readPropertites(mContext,"channel.cfg");	
		// The default depends on the case. With no channel.cfg this gives "h5_test". With the file
		// present but the key absent it gives an empty string. REFERER below is "h5_test" in both
		// cases.
		data_publish_platform = properties == null ? "h5_test" : properties.getProperty("PUBLISH_PLATFORM", "");
		data_referer_type = properties == null ? "" : properties.getProperty("REFERER_TYPE", "");
		data_referer = properties == null ? "h5_test" : properties.getProperty("REFERER", "h5_test");
		data_referer_param = properties == null ? "" : properties.getProperty("REFERER_PARAM", "");
		data_adparam = properties == null ? "" : properties.getProperty("AD_PARAM", "");
		data_adtype = properties == null ? "" : properties.getProperty("AD_TYPE", "");
		data_adbid = properties == null ? "" : properties.getProperty("BID", "");
		data_adlid = properties == null ? "" : properties.getProperty("LID", "");
		data_platform = properties == null ? "" : properties.getProperty("PLAT_FORM", "");
		data_ptcode = properties == null ? "" : properties.getProperty("PT_CODE", "");
		data_game_id = properties == null ? "" : properties.getProperty("GAME_ID", "");
		data_game_key = properties == null ? "" : properties.getProperty("GAME_KEY", "");
		data_game_name = properties == null ? "" : properties.getProperty("GAME_NAME", "");
		data_game_url = properties == null ? "" : properties.getProperty("GAME_URL", "");
		data_transparent = properties == null ? "" : properties.getProperty("TRANSPARENT", "");
		data_is_jrtt = properties == null ? "" : properties.getProperty("IS_JRTT", "");
		data_jrtt_appid = properties == null ? "" : properties.getProperty("JRTT_APPID", "");
		data_jrtt_appname = properties == null ? "" : properties.getProperty("JRTT_APPNAME", "");
		// This field and data_game_id must both be set before the branch below, which derives
		// data_cgame_id from them.
		data_version_alias = properties == null ? "" : properties.getProperty("VERSION_ALIAS", "");
		// Never null here, because each branch above yields a string. GAME_ID=123 with no
		// VERSION_ALIAS gives "android.game.123". VERSION_ALIAS=beta gives "android.game.beta"
		// whatever the game id is. With no channel.cfg both values are empty and the result is
		// "android.game.".
		if(data_version_alias.equals("")) {
			data_cgame_id = "android.game."+data_game_id;
		}
		else
			data_cgame_id = "android.game."+data_version_alias;
	}

	/**
	 * Reads game.cfg. Values stay raw strings, and any key that is absent, or every key when
	 * game.cfg cannot be read, falls back to the default given with it.
	 */
	private void readGameConfig() {
    	Properties properties = SDKUtil.readPropertites(mContext,"game.cfg");
		// An empty set lets each getProperty below return its default, instead of needing a null
		// check on every line as readChannelConfig does.
		if(properties == null) properties = new Properties();
		data_gdt_actionid = properties.getProperty("GDT_ACTION_ID", "");
		data_gdt_secretkey = properties.getProperty("GDT_SECRET_KEY", "");
		// Kept as the string "0" when absent; nothing here parses it into a number or a boolean.
		data_gdt_init = properties.getProperty("IS_INIT_GDT","0");
		data_push_appkey = properties.getProperty("umeng_push_appkey","");
		data_push_secret = properties.getProperty("umeng_push_secret","");
		data_push_mi_appid = properties.getProperty("mi_push_appid","");
		data_push_mi_appkey = properties.getProperty("mi_push_appkey","");

	}
	public String getData_referer_type() {
		return data_referer_type;
	}

	public String getData_referer() {
		return data_referer;
	}

	public String getData_referer_param() {
		return data_referer_param;
	}
	
	public String getData_adparam() {
		return data_adparam;
	}

	public String getData_adtype() {
		return data_adtype;
	}

	public String getData_adbid() {
		return data_adbid;
	}

	public String getData_adlid() {
		return data_adlid;
	}
	
	public String getData_platform() {
		return data_platform;
	}

	public String getData_ptcode() {
		return data_ptcode;
	}

	public String getData_game_url() {
		return data_game_url;
	}

	public String getData_game_key() {
		return data_game_key;
	}

	public String getData_game_name() {
		return data_game_name;
	}
	
	public String getData_transparent() {
		return data_transparent;
	}

	/**
	 * Once initConfigInfo has run, this is an empty string rather than null when VERSION_ALIAS is
	 * absent.
	 */
	public String getData_version_alias() {
		return data_version_alias;
	}

	public String getData_is_jrtt() {
		return data_is_jrtt;
	}

	public String getData_jrtt_appid() {
		return data_jrtt_appid;
	}

	public String getData_jrtt_appname() {
		return data_jrtt_appname;
	}

	public String getData_publish_platform() {
		return data_publish_platform;
	}	
	
	public String getData_game_id() {
		return data_game_id;
	}	
	/**
	 * Derived rather than read; see readChannelConfig for how the prefix and the id or alias
	 * combine.
	 */
	public String getData_cgame_id() {
		return data_cgame_id;
	}
	public String getData_push_appkey() {
		return data_push_appkey;
	}

	public String getData_push_secret() {
		return data_push_secret;
	}

	public String getData_push_mi_appid() {
		return data_push_mi_appid;
	}

	public String getData_push_mi_appkey() {
		return data_push_mi_appkey;
	}
}
