/*
 * Turns a server reply string into values. The scalar getters parse the reply afresh into a JSON
 * object and read one top-level key. The list and detail methods bind the whole reply, or only its
 * Items array, onto the model classes through one shared Gson instance.
 */
package com.peltera.CaringStar.Util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.peltera.CaringStar.Model.DeviceDetailInfoModel;
import com.peltera.CaringStar.Model.OrderSetModel;
import com.peltera.CaringStar.Model.ReturnHealthListModel;
import com.peltera.CaringStar.Model.ReturnHistoryListModel;

import java.util.ArrayList;

/**
 * 解析服务器返回的Json数据
 */
public class ResolveData {

	private final Gson gson = new Gson();

	private JsonObject parse(String result) {
		return JsonParser.parseString(result).getAsJsonObject();
	}

	/**
	 * 返回state状态码
	 */
	public int returnState(String result) {
		// A reply without State makes get return null, so getAsInt then throws a
		// NullPointerException; a reply that is not a JSON object already fails in
		// getAsJsonObject.
		return parse(result).get("State").getAsInt();
	}

	public int returnDeviceId(String result) {
		return parse(result).get("DeviceID").getAsInt();
	}

	public String returnDeviceModel(String result) {
		return parse(result).get("Model").getAsString();
	}

	public boolean returnNeedPhone(String result) {
		return parse(result).get("NeedPhone").getAsBoolean();
	}

	public ReturnHealthListModel returnReturnHealthListModel(String result) {
		return gson.fromJson(result, ReturnHealthListModel.class);
	}

	public ReturnHistoryListModel returnReturnHistoryListModel(String result) {
		return gson.fromJson(result, ReturnHistoryListModel.class);
	}

	public ArrayList<OrderSetModel> returnCommandSetList(String result) {
		// The anonymous TypeToken subclass keeps the generic ArrayList<OrderSetModel> type, which
		// a class literal would lose to erasure, so Gson builds OrderSetModel elements instead of
		// maps.
		return gson.fromJson(parse(result).get("Items"), new TypeToken<ArrayList<OrderSetModel>>() {
		}.getType());
	}

	public DeviceDetailInfoModel returnDeviceInfoModel(String result) {
		return gson.fromJson(result, DeviceDetailInfoModel.class);
	}
}
