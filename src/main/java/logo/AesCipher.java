/*
 * Encrypts and decrypts strings and byte arrays with AES in CBC mode with PKCS5 padding, using the
 * key held by the instance and an IV that buildIv rebuilds on every call. The String methods
 * convert text with the platform default charset and carry ciphertext as Base64 without line
 * breaks; they return an empty string if anything throws. The byte methods work on raw arrays.
 * Because every call rebuilds the same IV, a decrypt method reverses its matching encrypt method
 * whenever both use the same key bytes.
 */
package logo;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Aes加密
 */
public class AesCipher {

  /**
   * 密钥
   */
  private byte[] key;
  
  /**
   * Leaves key null; every cipher method builds its SecretKeySpec from this field.
   */
  public AesCipher() {
  }

  public AesCipher(String key) {
    // AES accepts only 16, 24 or 32 key bytes, so a 16-character ASCII string here gives a 128-bit
    // key.
    this.key = key.getBytes(Charset.defaultCharset());
  }

  public AesCipher(byte[] key) {
    // Keeps the caller's array reference, so later writes to that array change the key.
    this.key = key;
  }

  public String encrypt(String linkKey) {
    try {
      return encryptString(linkKey,key);
    } catch (Exception e) {
      // Encrypting even an empty string yields non-empty Base64, so an empty result here always
      // means failure.
      return "";
    }
  }

  public String decrypt(String encryptedText) {
    try {
      return decryptString(encryptedText,key);
    } catch (Exception e) {
      // An empty result can mean either failure or an empty plaintext; callers cannot tell which.
      return "";
    }
  }


  public byte[] encryptBytes(byte[] linkKey) {
    return encryptBytesWithKey(linkKey,key);
  }

  /**
   * Unlike encryptBytes, failures propagate, for example a padding error when the key is wrong.
   */
  public byte[] decryptBytes(byte[] encryptedText) throws Exception {
    return decryptBytesWithKey(encryptedText,key);
  }
  /**
   * AES加密
   *
   * @param data 被加密字符串
   * @param key 密钥
   * @return 被加密后字符串
   */
  private static String encryptString(String data, byte[] key) throws Exception {
    final String iv = buildIv();
    SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
    IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    cipher.init(Cipher.ENCRYPT_MODE, skeySpec,ivParameterSpec);
    // Padding rounds up to a 16-byte block: 5 input bytes become 16 cipher bytes, which encode to
    // 24 Base64 characters.
    byte[] encryptedBytes = cipher.doFinal(data.getBytes(Charset.defaultCharset()));
    return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
  }

  /**
   * AES加密
   * @return 被加密后的字节数组
   */
  private static byte[] encryptBytesWithKey(byte[] data,byte[] key) {
    final String iv = buildIv();
    SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
    IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
    try {
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      cipher.init(Cipher.ENCRYPT_MODE, skeySpec,ivParameterSpec);
      byte[] encryptedBytes = cipher.doFinal(data);
      return encryptedBytes;
    } catch (Exception e) {
      // An empty array signals that cipher setup or doFinal threw.
      return new byte[0];
    }
  }

  /**
   * AES解密
   *
   * @param encryptedData 被加密字符串
   * @param key 密钥
   * @return 被解密字符串
   */
  private static String decryptString(String encryptedData, byte[] key) throws Exception {
    // Input that is not valid Base64 throws here, and decrypt turns that into an empty string.
    byte[] encrypted1 = Base64.decode(encryptedData,Base64.NO_WRAP);
    final String iv = buildIv();
    IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
    SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");

    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    cipher.init(Cipher.DECRYPT_MODE, skeySpec,ivParameterSpec);
    byte[] original = cipher.doFinal(encrypted1);// 解密
    String originalString = new String(original, Charset.defaultCharset());
    return originalString;
  }

  /**
   * AES解密
   * @param encryptedBytes 被加密数组
   * @param key 密钥
   * @return byte[] 被解密数组
   */
  private static byte[] decryptBytesWithKey(byte[] encryptedBytes, byte[] key) throws Exception {
    final String iv = buildIv();
    IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
    SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    cipher.init(Cipher.DECRYPT_MODE, skeySpec,ivParameterSpec);
    byte[] original = cipher.doFinal(encryptedBytes);// 解密
    return original;
  }

  private static String buildIv() {
    StringBuilder ivBuilder = new StringBuilder();
    // Indexes 1 to 8 each add two characters, 01 through 08, giving 8 × 2 = 16 characters, which
    // is the 16-byte IV length that CBC requires.
    for (int index = 1; index < 9; index++) {
      // 固定用ASCII数字，保证向量为16字节
      String number = String.format(Locale.US,"%02d",index);
      ivBuilder.append(number);
    }
    return ivBuilder.toString();
  }
}
