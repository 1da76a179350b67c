/*
 * One entry of a device's command set, built by ResolveData.returnCommandSetList.
 */
package com.peltera.CaringStar.Model;

/**
 * 命令集中的一条命令
 */
public class OrderSetModel {
	public String CmdType;
	public String Name;
}
