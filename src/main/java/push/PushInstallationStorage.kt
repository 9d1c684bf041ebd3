/*
 * Keeps one push installation snapshot in an AES-GCM encrypted file in the no-backup directory,
 * with its key held in the Android Keystore. When neither the file nor its .bak copy exists, load
 * creates an installation with a random id and secret and saves it; otherwise it decrypts and
 * parses the stored JSON. save may create the key, but the decrypt path never does, so a stored
 * file whose key is gone fails with PUSH_STORAGE_KEY_MISSING instead of being replaced.
 */
package push

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.AtomicFile
import android.util.Base64
import app.common.util.JsonUtils
import com.evnozo.yuejian.jpush.PushInstallation
import com.evnozo.yuejian.jpush.PushSnapshot
import java.io.File
import java.security.KeyStore
import java.security.SecureRandom
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class PushInstallationStorage(
  context: Context,
) : PushStorage {
  private val file =
      AtomicFile(File(context.noBackupFilesDir, "push-installation-v07"))

  private val keyAlias = "solrato_push_installation_v07"

  override fun load(): PushSnapshot {
    // AtomicFile leaves a .bak during writes and readFully restores from it, so either file counts
    // as existing data.
    val current =
        if (!file.baseFile.exists() && !File(file.baseFile.path + ".bak").exists()) {
          // 32 bytes in unpadded URL-safe Base64 give 43 characters, which is the length that the
          // check below requires.
          val secret = ByteArray(32).also { SecureRandom().nextBytes(it) }
          PushSnapshot(
              PushInstallation(
                  UUID.randomUUID().toString(),
                  Base64.encodeToString(
                      secret,
                      Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING,
                  ),
              )
          ).also(::save)
        } else {
          // Layout: one byte IV length (12), the IV, then the ciphertext.
          val raw = file.readFully()
          // 29 is 1 length byte plus a 12-byte IV plus the 16-byte GCM tag, the smallest valid
          // file even for empty plaintext.
          if (raw.size < 29 || raw[0].toInt() != 12) {
            throw IllegalStateException("PUSH_STORAGE_INVALID")
          }
          Cipher
              .getInstance("AES/GCM/NoPadding")
              .run {
                // The 128-bit tag length matches the tag that is stored after the ciphertext, and
                // doFinal throws if authentication fails.
                init(
                    Cipher.DECRYPT_MODE,
                    getOrCreateKey(false),
                    GCMParameterSpec(128, raw.copyOfRange(1, 13)),
                )
                JsonUtils
                    .fromJson(doFinal(raw.copyOfRange(13, raw.size)).toString(Charsets.UTF_8), PushSnapshot::class.java)
                    ?: throw IllegalStateException("PUSH_STORAGE_INVALID")
              }
        }
    // Runs on fresh and loaded snapshots alike.
    if (current.installation.secret.length != 43 || current.installation.id.isBlank()) {
      throw IllegalStateException("PUSH_STORAGE_INVALID")
    }
    return current
  }

  override fun save(snapshot: PushSnapshot) {
    val cipher =
        Cipher.getInstance("AES/GCM/NoPadding").apply {
          // No IV is passed, so the cipher generates one, and it is read back through cipher.iv.
          init(Cipher.ENCRYPT_MODE, getOrCreateKey(true))
        }
    val ciphertext =
        cipher.doFinal(JsonUtils.toJson(snapshot).toByteArray(Charsets.UTF_8))
    val output = file.startWrite()
    try {
      // Writes the layout that load slices: IV length, IV, then ciphertext with tag.
      output.write(byteArrayOf(cipher.iv.size.toByte()) + cipher.iv + ciphertext)
      file.finishWrite(output)
    } catch (exception: Exception) {
      // Discards the partial write so the previous file stays intact, then rethrows.
      file.failWrite(output)
      throw exception
    }
  }

  fun getOrCreateKey(allowCreate: Boolean): SecretKey {
    val keyStore =
        KeyStore.getInstance("AndroidKeyStore").apply {
          // AndroidKeyStore must be loaded with a null parameter before any lookup.
          load(null)
        }
    return (keyStore.getKey(keyAlias, null) as? SecretKey)
        ?: if (allowCreate) {
          KeyGenerator
              .getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
              .run {
                init(
                    KeyGenParameterSpec
                        .Builder(
                            keyAlias,
                            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
                        )
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setRandomizedEncryptionRequired(true)
                        .build()
                )
                generateKey()
              }
        } else {
          throw IllegalStateException("PUSH_STORAGE_KEY_MISSING")
        }
  }

}
