/*
 * Gson fills these fields from a device-detail reply by matching key names.
 */
package com.peltera.CaringStar.Model;

/**
 * 设备详细信息model
 */
public class DeviceDetailInfoModel {
	public int DeviceID;
	public String SerialNumber;
	public String Model;
	public boolean NeedPhone;
	public int UserId;
}
