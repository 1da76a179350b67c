/*
 * A whole location-history reply as Gson reads it: a state code and timed latitude/longitude
 * points.
 */
package com.peltera.CaringStar.Model;

import java.util.ArrayList;

/**
 * 返回的历史位置集合
 */
public class ReturnHistoryListModel {
	public int State;
	public ArrayList<History> Items;

	/**
	 * 一条历史位置
	 */
	public static class History {
		public String Time;
		public double Latitude;
		public double Longitude;
	}
}
