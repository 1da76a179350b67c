package com.peltera.CaringStar.Logic;

import android.util.Log;

import com.peltera.CaringStar.Model.OrderSetModel;
import com.peltera.CaringStar.Util.ResolveData;

import java.util.ArrayList;

/**
 * 根据设备ID获取命令集的数据访问类
 * 
 */
public class GetCommandSetByDeviceIDDAL {

	private String resultString = null;

	/**
	 * Logs DeviceID and Language under the WebServiceObject tag, then returns the stored result.
	 */
	public String getGetCommandSetByDeviceID(Integer DeviceID, String Language) {
		Log.i("WebServiceObject", "GetCommandSetByDeviceID传入的数据:DeviceID="
				+ DeviceID + ",Language=" + Language);
		return resultString;
	}

	/**
	 * 返回state状态码
	 */
	public int returnstate() {
		// The state is parsed from the stored result string on each call.
		return new ResolveData().returnState(resultString);
	}

	/**
	 * 返回CommandSetList集合model
	 */
	public ArrayList<OrderSetModel> returnCommandSetList() {
		return null;
	}

}
