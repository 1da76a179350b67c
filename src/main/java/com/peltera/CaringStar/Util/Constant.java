package com.peltera.CaringStar.Util;

/**
 * 常量类
 */
public class Constant {

	/**
	 * The app's web server, set by the system property ServerUrl; by default the stub server on
	 * this machine.
	 */
	public static String ServerUrl = System.getProperty("ServerUrl", "http://127.0.0.1:8080/");

	public static final int State_0 = 0;
	public static final int State_1101 = 1101;
	public static final int State_1102 = 1102;
	public static final int State_1105 = 1105;
	public static final int State_1106 = 1106;
	public static final int State_1107 = 1107;
	public static final int State_1501 = 1501;
	public static final int State_3900 = 3900;
}
