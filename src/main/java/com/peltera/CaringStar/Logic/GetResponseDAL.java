package com.peltera.CaringStar.Logic;

import android.util.Log;

/**
 * 根据命令ID获取返回值的数据访问类
 * 
 */
public class GetResponseDAL {

	private String resultString = null;

	/**
	 * 根据命令码获取返回值
	 */
	public String returnGetResponse(int CommandID) {
		// Logs the CommandID, then returns the stored result.
		Log.i("WebServiceObject", "GetResponse参数:CommandID=" + CommandID);
		return resultString;
	}

}
