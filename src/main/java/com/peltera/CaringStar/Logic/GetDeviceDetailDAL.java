/*
 * Posts a device id to Device/GetDeviceDetail and keeps the raw reply in resultString. returnstate
 * and returnDeviceInfoModel parse that stored reply through ResolveData, so they are meaningful
 * only after returnGetDeviceDetail has run.
 */
package com.peltera.CaringStar.Logic;

import android.util.Log;

import com.google.gson.JsonObject;
import com.peltera.CaringStar.Model.DeviceDetailInfoModel;
import com.peltera.CaringStar.Util.HttpURLConnectionJson;
import com.peltera.CaringStar.Util.ResolveData;

/**
 * 获取设备详细信息的数据访问类
 * 
 */
public class GetDeviceDetailDAL {

	private String resultString = null;

	/**
	 * 获取设备详细信息
	 */
	public String returnGetDeviceDetail(Integer DeviceID) {
		// Logs the requested DeviceID, posts it and keeps the reply.
		Log.i("WebServiceObject", "GetDeviceDetail参数：DeviceID=" + DeviceID);
		JsonObject json = new JsonObject();
		json.addProperty("DeviceID", DeviceID);
		try {
			resultString = new HttpURLConnectionJson("Device/GetDeviceDetail", json.toString()).doPost();
			return resultString;
		} catch (Exception e) {
			e.printStackTrace();
			// resultString keeps its previous value here, so the parse methods would still read
			// the last successful reply.
			return "NetworkError";
		}
	}

	/**
	 * 返回state状态码
	 */
	public int returnstate() {
		return new ResolveData().returnState(resultString);
	}

	/**
	 * 返回设备信息model
	 */
	public DeviceDetailInfoModel returnDeviceInfoModel() {
	    return new ResolveData().returnDeviceInfoModel(resultString);
	}

}
