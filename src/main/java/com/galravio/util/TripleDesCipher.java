/*
 * Encrypts and decrypts strings with Triple DES in CBC mode with PKCS5 padding, using the fixed
 * KEY and IV, and carries ciphertext as Base64 without line breaks. Each call builds its own
 * Cipher, so calls share no mutable state. encrypt and decrypt invert each other only while both
 * use these same constants.
 */
package com.galravio.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 3DES 加解密工具.
 */
public class TripleDesCipher {

	/**
	 * DESedeKeySpec reads the first 24 bytes, so this must encode to at least 24 bytes.
	 */
	private static final String KEY = "REPLACE_WITH_24_BYTE_KEY";
	/**
	 * CBC needs an IV one DES block long, which is 8 bytes.
	 */
	private static final String IV = "01234567";
	private static final String CHARSET = "utf-8";

	public static String decrypt(String source)
			throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		DESedeKeySpec dks = new DESedeKeySpec(KEY.getBytes());
		SecretKey secretKey = SecretKeyFactory.getInstance("desede")
				.generateSecret(dks);
		Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
		IvParameterSpec iv = new IvParameterSpec(IV.getBytes());
		cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
		// Input whose decrypted padding is invalid throws BadPaddingException instead of returning
		// text.
		byte[] resultBytes = cipher
				.doFinal(Base64.decode(source, Base64.NO_WRAP));
		String result = new String(resultBytes, CHARSET);
		return result;
	}

	public static String encrypt(String source)
			throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		DESedeKeySpec ks = new DESedeKeySpec(KEY.getBytes());
		SecretKey secretKey = SecretKeyFactory.getInstance("desede")
				.generateSecret(ks);
		Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
		IvParameterSpec iv = new IvParameterSpec(IV.getBytes());
		cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
		// Plaintext bytes come from the platform default charset. Padding rounds up to the next
		// multiple of 8 bytes: 5 input bytes give 8 cipher bytes and 12 Base64 characters, and 8
		// bytes give 16 and 24.
		byte[] resultBytes = Base64.encode(
				cipher.doFinal(source.getBytes()), Base64.NO_WRAP);
		String result = new String(resultBytes, CHARSET);
		return result;
	}
}
