/*
 * Plain JUnit checks of StringUtil's literal split, its JSON value reader and the small search and
 * replace helpers.
 */
package com.renlania.sevice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilTest {
	@Test
	public void splitsOnLiteralSeparatorAndEmptyTextGivesNoPieces() {
		assertArrayEquals(new String[] { "[{\"a\":\"1\"", "\"a\":\"2\"}]" },
				StringUtil.分割文本("[{\"a\":\"1\"},{\"a\":\"2\"}]", "},{"));
		assertArrayEquals(new String[] { "a", "b", "" }, StringUtil.分割文本("a.b.", "."));
		assertEquals(0, StringUtil.分割文本("", "},{").length);
	}

	@Test
	public void jsonReadsKeyDecodingEscapesAndMissingKeyIsEmpty() {
		// This literal hands json six-character backslash-u escapes, beside escaped quote and
		// backslash, all of which it must decode.
		String piece = "[{\"name\":\"\\u56fe\\u4e66\\u9986\\\"A\\\\\",\"n\":12}";
		assertEquals("图书馆\"A\\", StringUtil.json(piece, "name"));
		assertEquals("12", StringUtil.json(piece, "n"));
		assertEquals("", StringUtil.json(piece, "xiaoqu"));
	}

	@Test
	public void textFunctions() {
		assertEquals("34", StringUtil.取文本中间("123456", 2, 2));
		assertEquals(3, StringUtil.寻找文本("余区图书馆", "书", 0));
		// The search starts at index 1, past the only 图, so it finds nothing.
		assertEquals(-1, StringUtil.寻找文本("图书馆", "图", 1));
		assertEquals("12", StringUtil.子文本替换("Marker12", "Marker", ""));
	}
}
