/*
 * Posts a command id to Command/GetResponse and returns the raw reply, or the "NetworkError"
 * marker if the post throws. Unlike the other data access classes shown, it has no parse method,
 * so callers interpret the returned string themselves.
 */
package com.peltera.CaringStar.Logic;

import android.util.Log;

import com.google.gson.JsonObject;
import com.peltera.CaringStar.Util.HttpURLConnectionJson;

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
		// Logs the CommandID, posts it and keeps the reply.
		Log.i("WebServiceObject", "GetResponse参数:CommandID=" + CommandID);
		JsonObject json = new JsonObject();
		json.addProperty("CommandID", CommandID);
		try {
			resultString = new HttpURLConnectionJson("Command/GetResponse", json.toString()).doPost();
			return resultString;
		} catch (Exception e) {
			e.printStackTrace();
			return "NetworkError";
		}
	}

}
