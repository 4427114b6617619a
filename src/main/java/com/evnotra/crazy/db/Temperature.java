/*
 * Holds one day's body temperature, stored in Celsius, with an int date and the delete flag, sync
 * time and sync status used through DateSyncDataInterface. getTemperatureInF converts on each read
 * through Tools.celsiusToFahrenheit, so only Celsius is kept in the field. toLuaTable copies the
 * date and temperature into a Lua table named LuaTemp via LuaUtils.
 */
package com.evnotra.crazy.db;

import com.evnotra.crazy.utils.LuaUtils;
import com.evnotra.crazy.utils.Tools;

import org.keplerproject.luajava.LuaException;
import org.keplerproject.luajava.LuaObject;
import org.keplerproject.luajava.LuaState;

/**
 * 记录每天的温度，华氏摄氏转换
 */
public class Temperature implements DateSyncDataInterface {
	/**
	 * 体温id
	 */
	private Long id;

	/**
	 * 体温记录时间戳
	 */
	private int date;

	/**
	 * 记录的体温数值,统一使用摄氏度存储
	 */
	private double temperature;

	/**
	 * 是否删除，0为未删除，1为已删除
	 */
	private int isdelete;

	/**
	 * 服务器时间 (同步标志)
	 */
	private int sync_time;

	/**
	 * 同步状态，0表示为未同步，1表示已经同步。
	 */
	private int sync_status;

	public Temperature() {
	}

	/**
	 * Sets only the date; temperature stays 0.0, and id is set to null explicitly.
	 */
	public Temperature(int date) {
		super();
		this.date = date;
		id = null;
	}

	@Override
	public int getDate() {
		return date;
	}

	@Override
	public int getSync_status() {
		return sync_status;
	}

	@Override
	public int getSync_time() {
		return sync_time;
	}

	public double getTemperature() {
		return temperature;
	}

	@Override
	public int getIsdelete() {
		return isdelete;
	}

	/**
	 * Argument order differs from field order: temperature comes before date.
	 */
	public Temperature(Long id, double temperature, int date, int sync_status,
			int sync_time, int isdelete) {
		super();
		this.id = id;
		this.temperature = temperature;
		this.date = date;
		this.sync_status = sync_status;
		this.sync_time = sync_time;
		this.isdelete = isdelete;
	}

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	@Override
	public void setDate(int date) {
		this.date = date;
	}

	@Override
	public void setSync_status(int sync_status) {
		this.sync_status = sync_status;
	}

	@Override
	public void setSync_time(int sync_time) {
		this.sync_time = sync_time;
	}

	public void setTemperature(double temperature) {
		this.temperature = temperature;
	}

	/**
	 * 获取华氏度
	 */
	public double getTemperatureInF() {
		// Nothing is converted on write, so setTemperature has to be given Celsius for this result
		// to be right.
		return Tools.celsiusToFahrenheit(temperature);
	}

	@Override
	public void setIsdelete(int isdelete) {
		this.isdelete = isdelete;
	}

	/**
	 * 返回每日中temperature表数据
	 */
	public LuaObject toLuaTable(LuaState luaState) {
		// The same global name LuaTemp is passed for every record.
		LuaObject tempData = LuaUtils.newGlobalTable(luaState, "LuaTemp");
		try {
			LuaUtils.setFieldValue(tempData, "date", this.date);
			LuaUtils.setFieldValue(tempData, "temperature", this.temperature);
		} catch (LuaException e) {
			// A LuaException from either field is only printed. The table is still returned and
			// may lack date or temperature.
			e.printStackTrace();
		}
		return tempData;
	}
}
