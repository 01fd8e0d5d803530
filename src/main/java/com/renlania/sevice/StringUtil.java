/*
 * Static text helpers: substring by start and length, literal splitting, search and replace, URL
 * encoding, and a reader that finds one key's value in JSON text by plain string search, without
 * parsing.
 */
package com.renlania.sevice;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

//文本处理
public class StringUtil {

	// 从第start个字符(0起)起取length个字符
	public static String 取文本中间(String 文本, int start, int length) {
		// ("123456", 2, 2) gives "34"; a range past the end throws
		// StringIndexOutOfBoundsException.
		return 文本.substring(start, start + length);
	}

	// 按分隔符原样分割，空文本返回空数组
	public static String[] 分割文本(String 文本, String 分隔符) {
		List<String> 结果 = new ArrayList<String>();
		// The tail after the last separator is always added, so "a.b." split on "." gives "a", "b"
		// and "".
		if (文本.length() > 0) {
			int from = 0;
			int at;
			while ((at = 文本.indexOf(分隔符, from)) != -1) {
				结果.add(文本.substring(from, at));
				from = at + 分隔符.length();
			}
			结果.add(文本.substring(from));
		}
		return 结果.toArray(new String[0]);
	}

	// 取JSON数组中一段记录里key的值，没有该key时返回空串
	public static String json(String 文本, String key) {
		int at = 文本.indexOf("\"" + key + "\":");
		if (at == -1) {
			return "";
		}
		// Steps past both quotes, the key and the colon: for "n":12 at index 0, i becomes 4.
		int i = at + key.length() + 3;
		StringBuilder 值 = new StringBuilder();
		if (文本.charAt(i) != '"') {// 数字、true、null等
			while (i < 文本.length() && ",}]".indexOf(文本.charAt(i)) == -1) {
				值.append(文本.charAt(i++));
			}
			return 值.toString().trim();
		}
		for (i++; 文本.charAt(i) != '"'; i++) {
			char c = 文本.charAt(i);
			if (c == '\\') {
				// The escaped character is consumed here, so an escaped quote or backslash never
				// ends the loop and is kept as itself.
				c = 文本.charAt(++i);
				switch (c) {
				case 'u':
					c = (char) Integer.parseInt(文本.substring(i + 1, i + 5), 16);
					i += 4;
					break;
				case 'n':
					c = '\n';
					break;
				case 't':
					c = '\t';
					break;
				case 'r':
					c = '\r';
					break;
				case 'b':
					c = '\b';
					break;
				case 'f':
					c = '\f';
					break;
				}
			}
			值.append(c);
		}
		return 值.toString();
	}

	public static String URL编码(String 文本, String 编码) throws UnsupportedEncodingException {
		return URLEncoder.encode(文本, 编码);
	}

	// 从from起寻找，找不到返回-1
	public static int 寻找文本(String 文本, String 寻找, int from) {
		return 文本.indexOf(寻找, from);
	}

	// 替换所有出现的子文本
	public static String 子文本替换(String 文本, String 旧, String 新) {
		return 文本.replace(旧, 新);
	}
}
