/*
 * Serialises a HistoryModel to JSON, posts it to Location/History, logs and stores the reply, or
 * returns "NetworkError" if the post throws. returnReturnHistoryListModel parses the stored reply
 * with ResolveData, so it must follow a History call. Unlike GetHealthDAL, there is no state-code
 * method.
 */
package com.peltera.CaringStar.Logic;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.peltera.CaringStar.Model.HistoryModel;
import com.peltera.CaringStar.Model.ReturnHistoryListModel;
import com.peltera.CaringStar.Util.HttpURLConnectionJson;
import com.peltera.CaringStar.Util.ResolveData;

import java.lang.reflect.Type;
import java.sql.Date;
import java.text.DateFormat;

/**
 * 处理获取历史记录的数据访问类
 * 
 */
public class HistoryDAL {

	private String resultString = null;
	private Gson gson;

	/**
	 * Builds a new Gson on each call so java.sql.Date fields pass through SQLDateSerializer; the
	 * model is serialised once for the log and again for the request.
	 */
	public String History(HistoryModel historyModel) {
		gson = new GsonBuilder().registerTypeAdapter(Date.class, new SQLDateSerializer())
				.setDateFormat(DateFormat.LONG).create();
		Log.i("HttpURLConnection请求的参数", "Json=" + gson.toJson(historyModel));
		HttpURLConnectionJson Connection = new HttpURLConnectionJson(
				"Location/History", gson.toJson(historyModel));
		try {
			resultString = Connection.doPost();
			Log.i("HttpURLConnection返回的数据", "result=" + resultString);
			return resultString;
		} catch (Exception e) {
			e.printStackTrace();
			return "NetworkError";
		}
	}

	/**
	 * 返回历史信息集合
	 */
	public ReturnHistoryListModel returnReturnHistoryListModel() {
		return new ResolveData().returnReturnHistoryListModel(resultString);
	}
	
	/**
	 * Writes a java.sql.Date as the JSON string of its toString() value, in yyyy-mm-dd form,
	 * rather than through the LONG style.
	 */
	public class SQLDateSerializer implements JsonSerializer<Date> {
		@Override
		public JsonElement serialize(Date src, Type typeOfSrc,
				JsonSerializationContext context) {
			return new JsonPrimitive(src.toString());
		}
	}
}
