/*
 * Splits the raw string on semicolons and keeps the inner text of the resultStatus, memo and
 * result parts. Unknown parts are ignored, and a field stays null when the input is empty or its
 * part is absent.
 */
package com.peltavel.zjdj.utils;

import android.text.TextUtils;

/**
 * Alipay's answer, e.g. "resultStatus={9000};memo={};result={...}", split into its parts.
 */
public class PayResult {
	private String resultStatus;
	private String memo;
	private String result;

	public PayResult(String rawResult) {
		if (TextUtils.isEmpty(rawResult))
			return;

		for (String resultParam : rawResult.split(";")) {
			if (resultParam.startsWith("resultStatus={")) {
				resultStatus = getValue(resultParam, "resultStatus={");
			} else if (resultParam.startsWith("memo={")) {
				memo = getValue(resultParam, "memo={");
			} else if (resultParam.startsWith("result={")) {
				result = getValue(resultParam, "result={");
			}
		}
	}

	// 取出 key={value} 中的 value
	private String getValue(String content, String prefix) {
		// Takes the text from just after the prefix to the last closing brace, so "memo={}" gives
		// "" (6 to 6) and braces inside the value survive. A part with no "}" makes substring
		// throw.
		return content.substring(prefix.length(), content.lastIndexOf("}"));
	}

	public String getResultStatus() {
		return resultStatus;
	}

	// memo: 结果说明, 如 "用户取消"
	public String getResultInfo() {
		return memo;
	}

	public String getResult() {
		return result;
	}
}
