/*
 * Holds one private static key array, encoded from a string literal with the platform default
 * charset.
 */
package com.belbevo.asiaschool.utils;

public class AESUtils {
	private static final byte[] keyBytes = "REPLACE_WITH_AES_KEY".getBytes();
}
