/*
 * Posts a device id and language to Command/GetCommandSetByDeviceID and stores the raw reply in
 * resultString. returnstate and returnCommandSetList then parse that stored reply with
 * ResolveData, so the request method must be called first; before any successful call they see
 * null.
 */
package com.peltera.CaringStar.Logic;

import android.util.Log;

import com.google.gson.JsonObject;
import com.peltera.CaringStar.Model.OrderSetModel;
import com.peltera.CaringStar.Util.HttpURLConnectionJson;
import com.peltera.CaringStar.Util.ResolveData;

import java.util.ArrayList;

/**
 * 根据设备ID获取命令集的数据访问类
 * 
 */
public class GetCommandSetByDeviceIDDAL {

	private String resultString = null;

	/**
	 * Logs DeviceID and Language under the WebServiceObject tag, posts them and keeps the reply.
	 */
	public String getGetCommandSetByDeviceID(Integer DeviceID, String Language) {
		Log.i("WebServiceObject", "GetCommandSetByDeviceID传入的数据:DeviceID="
				+ DeviceID + ",Language=" + Language);
		JsonObject json = new JsonObject();
		json.addProperty("DeviceID", DeviceID);
		json.addProperty("Language", Language);
		try {
			resultString = new HttpURLConnectionJson("Command/GetCommandSetByDeviceID", json.toString()).doPost();
			return resultString;
		} catch (Exception e) {
			e.printStackTrace();
			// The field is not assigned on failure, so later parse calls still see the previous
			// reply, if any.
			return "NetworkError";
		}
	}

	/**
	 * 返回state状态码
	 */
	public int returnstate() {
		// Parses the last stored reply, not a fresh request.
		return new ResolveData().returnState(resultString);
	}

	/**
	 * 返回CommandSetList集合model
	 */
	public ArrayList<OrderSetModel> returnCommandSetList() {
		return new ResolveData().returnCommandSetList(resultString);
	}

}
