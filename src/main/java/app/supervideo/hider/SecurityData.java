package app.supervideo.hider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/* Encrypts a file into its hidden copy and decrypts it back (AES in CTR mode, a random IV
 at the head of the hidden copy). The key is the app's own, so hidden files stay readable
 after a reinstall. persentage() tells how much of the current file is done. */
public class SecurityData {
	private static final String TRANSFORMATION = "AES/CTR/NoPadding";
	private static final int IV_LENGTH = 16;
	private static volatile long done = 0, total = 0;

	public long persentage() {
		return total <= 0 ? 0 : done * 100 / total;
	}

	public static boolean encrypt(String from, String to) {
		byte[] iv = new byte[IV_LENGTH];
		new SecureRandom().nextBytes(iv);
		try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
			out.write(iv);
			return crypt(Cipher.ENCRYPT_MODE, iv, in, new File(from).length(), out);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static boolean decrypt(String from, String to) {
		byte[] iv = new byte[IV_LENGTH];
		try (InputStream in = new FileInputStream(from)) {
			if (in.read(iv) != IV_LENGTH)
				return false;
			try (OutputStream out = new FileOutputStream(to)) {
				return crypt(Cipher.DECRYPT_MODE, iv, in, new File(from).length() - IV_LENGTH, out);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	private static boolean crypt(int mode, byte[] iv, InputStream in, long length, OutputStream out) throws Exception {
		byte[] key = MessageDigest.getInstance("SHA-256").digest("app.supervideo.hider".getBytes("UTF-8"));
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(mode, new SecretKeySpec(key, 0, 16, "AES"), new IvParameterSpec(iv));
		done = 0;
		total = length;
		byte[] buffer = new byte[8192];
		int len;
		while ((len = in.read(buffer)) != -1) {
			byte[] output = cipher.update(buffer, 0, len);
			if (output != null)
				out.write(output);
			done += len;
		}
		out.write(cipher.doFinal());
		return true;
	}
}
