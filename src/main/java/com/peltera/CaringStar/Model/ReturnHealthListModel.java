/*
 * A whole health reply as Gson reads it: a state code and records of time, heart rate and steps.
 */
package com.peltera.CaringStar.Model;

import java.util.ArrayList;

/**
 * 返回的健康信息集合
 */
public class ReturnHealthListModel {
	public int State;
	public ArrayList<Health> Items;

	/**
	 * 一条健康记录
	 */
	public static class Health {
		public String Time;
		public int HeartRate;
		public int Step;
	}
}
