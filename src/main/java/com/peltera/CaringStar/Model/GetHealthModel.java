package com.peltera.CaringStar.Model;

import java.sql.Date;

/**
 * 获取健康信息的请求model: which device, from which day to which day
 */
public class GetHealthModel {
	public int DeviceID;
	public Date StartDate;
	public Date EndDate;
}
