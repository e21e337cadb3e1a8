/*
 * Static lookup tables: the index letters, a table of region codes paired with keys, and the
 * marker text that flags an internal system error.
 */
package cn.com.obdarix.tx.utils;

public final class CityCodes {
	/**
	 * 27 entries: "#" first, then the 26 letters A to Z.
	 */
	public static final String[] letterCodes = { "#", "A", "B", "C", "D", "E",
		"F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
		"T", "U", "V", "W", "X", "Y", "Z" };
	/**
	 * Each row is {code, key}. The codes are three-digit strings, so the leading zero of "010"
	 * survives. They are all distinct and listed in ascending order, so a caller can match on
	 * either column or binary-search the codes.
	 */
	public static final String[][] provinceCodes ={
            {"010","zongbu"},
            {"110","beijing"},
            {"120","tianjin"},
            {"130","hebei"},
            {"140","shanxi"},
            {"150","neimenggu"},
            {"210","liaoning"},
            {"211","shenyang"},
            {"212","dalian"},
            {"220","jilin"},
            {"221","changchun"},
            {"230","heilongjiang"},
            {"231","harbin"},
            {"310","shanghai"},
            {"320","jiangsu"},
            {"321","nanjing"},
            {"330","zhejiang"},
            {"331","ningbo"},
            {"340","anhui"},
            {"350","fujian"},
            {"351","xiamen"},
            {"360","jiangxi"},
            {"370","shandong"},
            {"371","qingdao"},
            {"410","henan"},
            {"420","hubei"},
            {"421","wuhan"},
            {"430","hunan"},
            {"440","guangdong"},
            {"441","guangzhou"},
            {"442","shenzhen"},
            {"450","guangxi"},
            {"460","hainan"},
            {"510","sichuan"},
            {"511","chengdu"},
            {"512","chongqing"},
            {"520","guizhou"},
            {"530","yunnan"},
            {"610","shanxi3"},
            {"611","xian"},
            {"620","gansu"},
            {"630","qinghai"},
            {"640","ningxia"},
            {"650","xinjiang"},
            {"651","bingtuan"},
            {"801","bayi"},
            {"802","zhishu"},
            {"803","zongcan"},
            {"804","xizang"},
            {"805","canjiao"},
            {"806","kongjun"}};
	
	// 系统内部错误的标识
	public final static CharSequence systemErrorMessage = "SystemInnerException";
}
