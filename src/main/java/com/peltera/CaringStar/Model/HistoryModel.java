package com.peltera.CaringStar.Model;

import java.sql.Date;

/**
 * 获取历史位置的请求model: which device, from which day to which day
 */
public class HistoryModel {
	public int DeviceID;
	public Date StartDate;
	public Date EndDate;
}
