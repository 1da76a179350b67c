/*
 * Serialises a GetHealthModel to JSON with Gson, posts it to Health/GetHealth, logs the reply and
 * keeps it in resultString. returnState and returnReturnHealthListModel parse that stored reply
 * with ResolveData, so GetHealth must be called first. A "NetworkError" marker is returned instead
 * if the post throws.
 */
package com.peltera.CaringStar.Logic;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.peltera.CaringStar.Model.GetHealthModel;
import com.peltera.CaringStar.Model.ReturnHealthListModel;
import com.peltera.CaringStar.Util.HttpURLConnectionJson;
import com.peltera.CaringStar.Util.ResolveData;

import java.lang.reflect.Type;
import java.sql.Date;
import java.text.DateFormat;

/**
 * 处理获取健康信息的数据访问类
 */
public class GetHealthDAL {

	private String resultString = null;
	private Gson gson;

	/**
	 * 获取健康信息
	 */
	public String GetHealth(GetHealthModel model) {
		// Rebuilt on each call. java.sql.Date values are written by SQLDateSerializer; the LONG
		// style is set for Gson's own date handling. The model is serialised twice, once for the
		// log and once for the request body.
		gson = new GsonBuilder().registerTypeAdapter(Date.class, new SQLDateSerializer())
				.setDateFormat(DateFormat.LONG).create();
		Log.i("HttpURLConnection", "GetHealth:Json=" + gson.toJson(model));
		HttpURLConnectionJson Connection = new HttpURLConnectionJson(
				"Health/GetHealth", gson.toJson(model));
		try {
			resultString = Connection.doPost();
			Log.i("HttpURLConnection","GetHealth:result=" + resultString);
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

	/**
	 * 返回健康信息集合
	 */
	public ReturnHealthListModel returnReturnHealthListModel() {
		return new ResolveData().returnReturnHealthListModel(resultString);
	}
	
	/**
	 * Turns a java.sql.Date into a JSON string of its toString() value, which has the yyyy-mm-dd
	 * form.
	 */
	public class SQLDateSerializer implements JsonSerializer<Date> {
		@Override
		public JsonElement serialize(Date src, Type typeOfSrc,
				JsonSerializationContext context) {
			return new JsonPrimitive(src.toString());
		}
	}
}
