/*
 * Renders a lit moon disk into a square ARGB bitmap. The face and normal textures are decoded once
 * into companion statics shared by all instances. setSize resamples them to size×size and
 * precomputes per-pixel albedo, normal components, sphere depth and edge coverage. render lights
 * those arrays for a phase angle in 16 parallel row bands, then copies the pixels into a bitmap.
 * setSize with a positive size must come before render, because the output bitmap and the arrays
 * are created there. Both methods lock the instance.
 */
package almanac

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.util.stream.IntStream
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** 3D 月球渲染：贴图映射到半球，法线贴图打光，输出位图复用。 */
class MoonRenderer(context: Context) {

  // 原始分辨率解码（实例间共享），setSize 时再缩放到当前尺寸。
  private val face: Bitmap
  private val normalMap: Bitmap

  var size = 0
    private set

  /** 按当前尺寸预计算的各像素数据，setSize 构建，render 只读。 */
  private var albedoR = FloatArray(0); private var albedoG = FloatArray(0); private var albedoB = FloatArray(0)
  /** 法线贴图分量：R 通道映射到 -1..1，B 通道映射到 0..1。 */
  private var normalX = FloatArray(0); private var normalY = FloatArray(0)
  /** 球面深度(盘心 1,盘外 -1)。 */
  private var depth = FloatArray(0)
  private var limb = FloatArray(0) // 边缘抗锯齿覆盖率(0..1)
  /** 最近一次 render 的逐像素亮度。 */
  var brightness = FloatArray(0)
    private set
  private var pixels = IntArray(0)

  init {
    // 法线图按原始数据读取，关闭 premultiplied 以免 RGB 受 alpha 影响。
    val decodeOptions = BitmapFactory.Options().apply { inPremultiplied = false }
    // Reuses the shared decode if one exists, otherwise decodes and stores it for later instances.
    face = faceBitmap ?: context.assets.open("renrolor/moon/moon_face.jpg").use { BitmapFactory.decodeStream(it) }
      .also { faceBitmap = it }
    normalMap = normalBitmap ?: context.assets.open("renrolor/moon/moon_normal.png")
      .use { BitmapFactory.decodeStream(it, null, decodeOptions)!! }.also { normalBitmap = it }
  }

  /** 按渲染尺寸预计算各像素的反照率、法线与深度；尺寸未变时不重复构建。 */
  @Synchronized
  fun setSize(size: Int) {
    // size starts at 0, so setSize(0) returns at once and leaves no output bitmap.
    if (size == this.size) return
    this.size = size

    val faceSquare = halveAndFit(face, size)
    val img = IntArray(size * size)
    faceSquare.getPixels(img, 0, size, 0, 0, size, size)
    val normalSquare = halveAndFit(normalMap, size)
    val nimg = IntArray(size * size)
    normalSquare.getPixels(nimg, 0, size, 0, 0, size, size)

    val count = size * size
    albedoR = FloatArray(count); albedoG = FloatArray(count); albedoB = FloatArray(count)
    normalX = FloatArray(count); normalY = FloatArray(count); depth = FloatArray(count)
    limb = FloatArray(count); pixels = IntArray(count); brightness = FloatArray(count)
    val center = size / 2f
    // Rec. 709 luma weights, normalized to 0..1.
    val luma = FloatArray(count) { i -> val p = img[i]; (0.2126f * (p shr 16 and 0xff) + 0.7152f * (p shr 8 and 0xff) + 0.0722f * (p and 0xff)) / 255f }
    // 3x3 均值模糊，用于提取高频纹理。
    val blurred = FloatArray(count) { i ->
      val x = i - i / size * size; val y = i / size
      var sum = 0f; var n = 0
      for (dy in -1..1) for (dx in -1..1) {
        val nx = x + dx; val ny = y + dy
        if (nx in 0 until size && ny in 0 until size) { sum += luma[ny * size + nx]; n++ }
      }
      sum / n
    }
    for (py in 0 until size) for (px in 0 until size) { val idx = py * size + px
      // Pixel centers in units of the radius: with size 100, pixel 0 maps to (0.5 - 50) / 50 =
      // -0.99.
      val nx = (px + 0.5f - center) / center; val ny = (py + 0.5f - center) / center
      val rho = sqrt(nx * nx + ny * ny)
      // 盘外留 1px 抗锯齿带。
      if (rho >= 1f / center + 1f) { depth[idx] = -1f; continue }
      // Hemisphere height z = sqrt(1 - rho²): 1 at the center, 0 at the rim.
      depth[idx] = sqrt(max(0f, 1f - rho * rho))
      // Distance inside the rim in pixels plus 0.5. rho = 1 gives 0.5 coverage, and one pixel
      // inward already gives full coverage.
      limb[idx] = ((1f - rho) * center + 0.5f).coerceIn(0f, 1f)
      val p = img[idx]; val r0 = (p shr 16 and 0xff) / 255f; val g0 = (p shr 8 and 0xff) / 255f; val b0 = (p and 0xff) / 255f
      // 锐化：叠加高频分量后做对比度调整。
      val high = luma[idx] - blurred[idx]
      // Unsharp mask: adds 0.55 of the detail lost by the blur back onto the luma.
      val texture = (high * 0.55f + luma[idx]).coerceIn(0f, 1f)
      val craterLight = ((texture - 0.5f) * 1.12f + 0.5f + 0.04f).coerceIn(0f, 0.97f).pow(0.95f)
      val invLuma = 1f / max(luma[idx], 0.02f) // 亮度倒数，用于按通道归一化
      // Blends the pixel's own chroma (channel / luma, 35%) with a fixed warm tint (65%), then
      // raises it to 2.2 so render works in linear light.
      fun shaded(solarL: Float, texL: Float) =
        (craterLight * (invLuma * texL * 0.35f + solarL * 0.65f) + 0.015f).coerceIn(0f, 1f).pow(2.2f)
      albedoR[idx] = shaded(0.989f, r0); albedoG[idx] = shaded(0.965f, g0); albedoB[idx] = shaded(0.912f, b0)
      val np = nimg[idx]
      // The red byte maps to -1..1: 0 gives -1 and 255 gives 1.
      normalX[idx] = ((np shr 16 and 0xff) / 127.5f) - 1f
      normalY[idx] = (np and 0xff) / 255f
    }
    // The shared output bitmap is recreated at each size change, so a bitmap returned earlier
    // keeps its old size.
    outputBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
  }

  /** render 未指定目标位图时复用的输出位图。 */
  private var outputBitmap: Bitmap? = null

  /**
   * 渲染一个视角。[phaseDegrees] 决定光照方向；[overlay] 小于 1 时暗部按亮度变透明；
   * [capture] 为空时写入复用的输出位图；[captureGain] 缩放暗面的环境光。
   */
  @Synchronized
  fun render(phaseDegrees: Double, overlay: Float = 1f, capture: Bitmap? = null, captureGain: Float = 1f): Bitmap {
    // The side length, not the pixel count.
    val count = size
    val angle = Math.toRadians(phaseDegrees)
    // The light vector in normal space. Phase 0 gives (0, -1) and phase 90 gives (1, 0).
    val sun = sin(angle).toFloat()
    val dir = (-cos(angle)).toFloat()
    // Ambient runs from 0.002 at cos = -1 to 0.01 at cos = 1, scaled by captureGain.
    val ambient = ((cos(angle).toFloat() * 0.5f + 0.5f) * 0.008f + 0.002f) * captureGain
    val center = count / 2f
    // 按行分段并行着色。
    val bandCount = 16
    IntStream.range(0, bandCount).parallel().forEach { band ->
      val y0 = band * count / bandCount; val y1 = (band + 1) * count / bandCount
      for (py in y0 until y1) for (px in 0 until count) { val idx = py * count + px
        val z = depth[idx]
        if (z < 0f) { pixels[idx] = 0; brightness[idx] = 0f; continue }
        val diffuse = normalX[idx] * sun + normalY[idx] * dir
        val forward = max(diffuse, 0f)
        // Grows with the lit normal relative to depth and is capped at 1.15. With forward = z =
        // 0.5 it is about 1.
        val lambert = min(forward * 2f / (forward + z + 1e-4f), 1.15f)
        // 明暗交界的平滑过渡
        val edge = ((((px + 0.5f - center) / center * sun + z * dir) * 0.6f + diffuse * 0.4f - -0.06f) / 0.16f).coerceIn(0f, 1f)
        // Smoothstep of edge, so the terminator fades without a hard line.
        val shade = lambert * (edge * edge * (3f - edge * 2f)) * 1.25f
        brightness[idx] = limb[idx] * shade
        val rim = if (z < 0.22f) min(shade, 1f) * 0.05f * (1f - z / 0.22f) else 0f // 边缘附近的微弱补光
        val r = albedoR[idx] * (0.8f * ambient + shade) + rim; val g = albedoG[idx] * (0.9f * ambient + shade) + rim
        val b = albedoB[idx] * (1.12f * ambient + shade) + rim * 0.95f
        // With overlay below 1, dark pixels move toward overlay alpha. Pixels with shade at least
        // about 0.714 keep full edge coverage.
        val alpha = if (overlay >= 1f) limb[idx] else limb[idx] * (overlay + (1f - overlay) * min(1f, shade * 1.4f))
        pixels[idx] = (gammaIndex(r) shl 16) or ((alpha * 255f).toInt() shl 24) or (gammaIndex(g) shl 8) or gammaIndex(b)
      }
    }
    // A capture bitmap must be mutable and at least size×size, or setPixels throws.
    val out = capture ?: outputBitmap!!
    out.setPixels(pixels, 0, count, 0, 0, count, count)
    return out
  }

  companion object {
    // 底图只解码一次，所有实例共享。
    private var faceBitmap: Bitmap? = null
    private var normalBitmap: Bitmap? = null

    // 线性化与伽马编码查找表。
    val LINEAR_TABLE = FloatArray(256) { i -> (i / 255f).pow(2.2f) }
    /**
     * 4096 entries give finer steps in the dark range than 256 would, and +0.5 rounds to the
     * nearest byte.
     */
    val GAMMA_TABLE = IntArray(4096) { i -> ((i / 4095f).pow(0.45454544f) * 255f + 0.5f).toInt() }
    /**
     * Values at or above 1 give 255, and negative values give 0.
     */
    private fun gammaIndex(v: Float) = GAMMA_TABLE[(v * 4095f).toInt().coerceIn(0, 4095)]

    /** 逐次对半缩小到宽度不超过 size 的两倍，再缩放为 size×size。 */
    private fun halveAndFit(bitmap: Bitmap, size: Int): Bitmap {
      var b = bitmap
      // A 2048-wide texture with size 300 halves to 1024 and then 512, and the final scale makes
      // it 300×300 regardless of aspect ratio.
      while (b.width > size * 2) b = Bitmap.createScaledBitmap(b, b.width / 2, b.height / 2, true)
      return if (b.width == size) b else Bitmap.createScaledBitmap(b, size, size, true)
    }
  }
}
