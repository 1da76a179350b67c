/*
 * Checks a watch's serial number with the server: CheckDevice turns the request model into JSON
 * with Gson, POSTs it to Device/CheckDevice and keeps the reply, and each return getter parses
 * that kept reply again with a new ResolveData, so CheckDevice must run first. Any exception, an
 * error status included, gives the string NetworkError instead.
 */
package com.peltera.CaringStar.Logic;

import android.util.Log;

import com.google.gson.Gson;
import com.peltera.CaringStar.Model.CheckDeviceModel;
import com.peltera.CaringStar.Util.HttpURLConnectionJson;
import com.peltera.CaringStar.Util.ResolveData;

/**
 * 检查设备序列号的数据访问类
 */
public class CheckDeviceDAL {

	private String resultString = null;

	/**
	 * 检查设备
	 */
	public String CheckDevice(CheckDeviceModel model) {
		String json = new Gson().toJson(model);
		Log.i("HttpURLConnection", "CheckDevice:Json=" + json);
		HttpURLConnectionJson Connection = new HttpURLConnectionJson(
				"Device/CheckDevice", json);
		try {
			// If doPost throws, this assignment never happens, so the getters still read the
			// previous reply, or null before any reply.
			resultString = Connection.doPost();
			Log.i("HttpURLConnection", "CheckDevice:result=" + resultString);
			return resultString;
		} catch (Exception e) {
			e.printStackTrace();
			return "NetworkError";
		}
	}

	/**
	 * 返回state状态码
	 */
	public int returnState() {
		return new ResolveData().returnState(resultString);
	}

	public int returnDeviceId() {
		return new ResolveData().returnDeviceId(resultString);
	}

	public String returnDeviceModel() {
		return new ResolveData().returnDeviceModel(resultString);
	}

	public boolean returnNeedPhone() {
		return new ResolveData().returnNeedPhone(resultString);
	}
}
