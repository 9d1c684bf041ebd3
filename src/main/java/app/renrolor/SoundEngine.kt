/*
 * Loads effect and music PCM in the background and mixes them on one dedicated thread into a
 * streaming stereo AudioTrack. init has a single-thread executor read or render every FeedbackKind
 * clip, and optionally music, into effectCache and musicPcm, reusing little-endian .pcm files in a
 * versioned cache folder. start launches the mixer thread. play queues a Voice under lock, and the
 * mixer drains pendingVoices block by block, adds looping music with a gain ramp, soft-clips the
 * sum and writes it. Flags are volatile because callers write them and the mixer thread reads
 * them.
 */
package app.renrolor

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import app.profile.HostHolder
import app.renrolor.FeedbackEvent.FeedbackKind
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlin.math.tanh

/** Sound engine with continuous mixer for music + overlapping effect voices. */
object SoundEngine {
    private lateinit var appContext: Context
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Filled from the loader thread while play reads it; a kind with no entry yet is simply not
     * played.
     */
    private val effectCache = ConcurrentHashMap<FeedbackKind, ShortArray>()
    /**
     * Interleaved stereo samples; it stays null until loaded, and the mixer skips music while it
     * is null.
     */
    @Volatile private var musicPcm: ShortArray? = null
    /**
     * Guarded by lock; play, stop and setSoundEnabled change it and the mixer thread consumes it.
     */
    private val pendingVoices = ArrayList<Voice>()
    private val lock = Any()

    @Volatile private var mixerRunning = false
    private var mixerThread: Thread? = null
    @Volatile private var musicActive = false
    @Volatile private var soundEnabled = true
    @Volatile private var muted = false  // silences music; effects still play even when sound is disabled
    @Volatile private var masterVolume = 1.0f

    fun isSoundEnabled(): Boolean = soundEnabled

    fun init(context: Context, loadMusic: Boolean) {
        // Only the first call does anything, so a second init never starts a second load.
        if (::appContext.isInitialized) return
        appContext = context.applicationContext
        soundEnabled = HostHolder.host.getBoolean("renrolor_sound_on", true)
        val cacheDir = File(context.cacheDir, "renrolor_sound_v4").apply { mkdirs() }
        // Removes other folders with the same prefix, so only the current cache folder is kept.
        context.cacheDir.listFiles()?.filter { it.name.startsWith("renrolor_sound_v") && it != cacheDir }?.forEach { it.deleteRecursively() }
        executor.execute { loadSounds(cacheDir, loadMusic) }
    }

    private fun loadSounds(dir: File, loadMusic: Boolean) {
        // RING is loaded before music and the other kinds, so it becomes playable first.
        effectCache[FeedbackKind.RING] = loadOrRender(dir, "RING") { SoundGenerator.eventSound(FeedbackKind.RING).toPcm() }
        if (loadMusic) musicPcm = loadOrRender(dir, "music") { SoundGenerator.music().toPcm() }
        FeedbackKind.values().forEach { fx ->
            if (fx != FeedbackKind.RING) {
                effectCache[fx] = loadOrRender(dir, fx.name) { SoundGenerator.eventSound(fx).toPcm() }
            }
        }
    }

    /**
     * Returns the cached file's samples when they can be read. Any read error falls through to
     * gen, and the fresh samples are written back; a write error is ignored and the samples are
     * still returned.
     */
    private fun loadOrRender(dir: File, key: String, gen: () -> ShortArray): ShortArray {
        val file = File(dir, "$key.pcm")
        runCatching {
            if (file.exists()) {
                val buf = ByteBuffer.wrap(file.readBytes()).order(ByteOrder.LITTLE_ENDIAN)
                    .asShortBuffer()
                // This return leaves loadOrRender itself, because runCatching takes an inline
                // lambda.
                return ShortArray(buf.remaining()).also { buf.get(it) }
            }
        }
        val pcm = gen()
        runCatching {
            // Each Short takes two bytes, hence size * 2; the byte order matches the reader above.
            val bytes = ByteBuffer.allocate(pcm.size * 2).order(ByteOrder.LITTLE_ENDIAN)
                .also { it.asShortBuffer().put(pcm) }.array()
            file.writeBytes(bytes)
        }
        return pcm
    }

    /**
     * One playing effect: position counts the interleaved samples already mixed, and gain
     * multiplies each sample at mix time.
     */
    private class Voice(
        val effect: FeedbackKind,
        val pcm: ShortArray,
        var position: Int,
        val gain: Float
    )

    fun start() {
        /**
         * Setting the flag before the null check lets start after stop create a fresh thread,
         * while a repeated start reuses the running one.
         */
        mixerRunning = true
        if (mixerThread == null) {
            mixerThread = Thread({ mixLoop() }, "sound-mixer").apply {
                priority = Thread.MAX_PRIORITY
                start()
            }
        }
    }

    fun stop() {
        mixerRunning = false
        synchronized(lock) { pendingVoices.clear() }
        // The mixer checks the interrupt flag once per block, and its finally block releases the
        // AudioTrack.
        mixerThread?.interrupt()
        mixerThread = null
    }

    fun play(fx: FeedbackKind, gain: Float) {
        if (!soundEnabled && !muted) return
        if (!mixerRunning) return
        val pcm = effectCache[fx] ?: return
        synchronized(lock) {
            // Keeps one voice per kind, so replaying an effect restarts it from sample 0 instead
            // of stacking a copy.
            pendingVoices.removeAll { it.effect == fx }
            pendingVoices.add(Voice(fx, pcm, 0, gain))
        }
    }

    fun setSoundEnabled(context: Context, enabled: Boolean) {
        soundEnabled = enabled
        HostHolder.host.putBoolean("renrolor_sound_on", enabled)
        if (!enabled) synchronized(lock) { pendingVoices.clear() }
    }

    fun setMuted(muted: Boolean) { this.muted = muted }

    /**
     * Mixer-thread state: mixLoop resets currentGain to 0 so music fades in, while musicReadIndex
     * keeps its place across restarts.
     */
    private var currentGain = 0f
    private var musicReadIndex = 0

    private fun mixLoop() {
        val bufSize = AudioTrack.getMinBufferSize(
            44100, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT
        )
        val track = AudioTrack.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            .setAudioFormat(
                AudioFormat.Builder()
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .setSampleRate(44100)
                    .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO)
                    .build()
            )
            .setTransferMode(AudioTrack.MODE_STREAM)
            .setBufferSizeInBytes(maxOf(bufSize, 8192))
            .build()

        // 1024 frames per pass, which is 2048 interleaved floats or about 23 ms at 44.1 kHz.
        val block = 1024
        val mix = FloatArray(block * 2)
        val out = ShortArray(block * 2)
        currentGain = 0f

        try {
            track.play()
            while (!Thread.currentThread().isInterrupted) {
                java.util.Arrays.fill(mix, 0f)

                // Music mixing with gain ramp
                val music = musicPcm
                // If any of these conditions is false the target becomes 0, so music fades out
                // over the ramp instead of cutting off.
                val targetGain = if (soundEnabled && !muted && mixerRunning && musicActive && music != null) masterVolume else 0f
                // When both gains are 0 the music is skipped and musicReadIndex does not advance.
                if (music != null && (currentGain > 0f || targetGain > 0f)) {
                    val rampPerFrame = 1f / 110250f  // full ramp over 2.5 s at 44.1 kHz
                    repeat(block) { i ->
                        // Ramp gain toward target
                        currentGain = if (currentGain < targetGain)
                            // The gain moves one step per frame, so going from 0 to 1.0 takes
                            // 110250 frames.
                            minOf(targetGain, currentGain + rampPerFrame)
                        else
                            maxOf(targetGain, currentGain - rampPerFrame)

                        // Reading index + 1 relies on music having an even sample count, which
                        // toPcm output has. The factor 0.55/32768 maps a full-scale sample of
                        // 32767 to about 0.55 before gain.
                        val l = mix[i * 2] + music[musicReadIndex] * (0.55f / 32768f) * currentGain
                        val r = mix[i * 2 + 1] + music[musicReadIndex + 1] * (0.55f / 32768f) * currentGain
                        mix[i * 2] = l
                        mix[i * 2 + 1] = r
                        musicReadIndex += 2
                        if (musicReadIndex >= music.size) musicReadIndex = 0
                    }
                }

                // Mix effect voices
                synchronized(lock) {
                    val iter = pendingVoices.iterator()
                    while (iter.hasNext()) {
                        val voice = iter.next()
                        val gain = voice.gain / 32768f
                        // The last chunk is clipped to what is left: with 500 samples remaining,
                        // 500 are added and the voice is then removed.
                        val n = minOf(block * 2, voice.pcm.size - voice.position)
                        repeat(n) { i -> mix[i] += voice.pcm[voice.position + i] * gain }
                        voice.position += n
                        if (voice.position >= voice.pcm.size) iter.remove()
                    }
                }

                // Output with soft saturation
                repeat(block * 2) { i ->
                    val s = mix[i].let {
                        // Values within ±0.8 pass through unchanged. Beyond that, tanh compresses
                        // the excess so the output approaches ±1.0; for example, 1.0 becomes 0.8 +
                        // 0.2·tanh(1) ≈ 0.952.
                        if (it > 0.8f) 0.8f + 0.2f * tanh(((it - 0.8f) / 0.2f).toDouble()).toFloat()
                        else if (it < -0.8f) -0.8f + 0.2f * tanh(((it + 0.8f) / 0.2f).toDouble()).toFloat()
                        else it
                    }
                    out[i] = (s * 32767).toInt().toShort()
                }
                // In stream mode this write blocks until the track takes the block, which paces
                // the loop to real time.
                track.write(out, 0, out.size)
            }
        } catch (_: Exception) {
        } finally {
            // Any exception ends the loop silently, and the track is paused, flushed and released
            // here.
            try { track.pause(); track.flush(); track.release() } catch (_: Throwable) {}
        }
    }
}
