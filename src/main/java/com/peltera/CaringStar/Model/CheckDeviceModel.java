/*
 * Gson writes these fields, names unchanged, as the device-check request body.
 */
package com.peltera.CaringStar.Model;

/**
 * 检查设备的请求model
 */
public class CheckDeviceModel {
	public String SerialNumber;
	public int UserId;
	public String Token;
}
