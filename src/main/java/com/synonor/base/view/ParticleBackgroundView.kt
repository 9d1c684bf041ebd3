/*
 * Draws an endless animation of small white dots that drift outward from the view's centre.
 * Particles are created on the first onDraw, when the view's size is known. Each frame moves every
 * particle along its angle, respawns any that leave the view on a ring around the centre, draws
 * it, and schedules the next frame. All state lives in the mutable particles list, which is shared
 * across frames.
 */
package com.synonor.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

class ParticleBackgroundView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 参数配置
    private val particleCount = 50
    /**
     * These are the same white at alpha 255, 204, 153, 102 and 51, and each particle picks one at
     * random.
     */
    private val colors = listOf(
        Color.argb(255, 255, 255, 255),  // 纯白
        Color.argb(204, 255, 255, 255),  // 80%
        Color.argb(153, 255, 255, 255),  // 60%
        Color.argb(102, 255, 255, 255),  // 40%
        Color.argb(51, 255, 255, 255)    // 20%
    )
    private val minSize = 2f      // 最小尺寸
    private val maxSize = 5f      // 最大尺寸
    private val minSpeed = 0.5f   // 最小速度
    private val maxSpeed = 1.0f   // 最大速度
    private val spawnRadius = 100f // 重生位置距中心的最小距离
    private val spawnRadiusRange = 150f // 随机分布在 spawnRadius 到 spawnRadius+spawnRadiusRange 之间

    private val particles = mutableListOf<Particle>()
    private val paint = Paint().apply { isAntiAlias = true }

    /**
     * Set after the first onDraw so particles are created once, from the size at that moment.
     */
    private var initialized = false

    private fun initParticles(width: Float, height: Float) {
        val cx = width / 2f
        val cy = height / 2f

        repeat(particleCount) {
            val x = Random.nextFloat() * width
            val y = Random.nextFloat() * height
            // This is the angle from the centre to the point, so movement continues away from the
            // centre; for example, centre (500,400) and point (700,400) give 0, which moves right.
            val angle = atan2(y - cy, x - cx)

            particles.add(
                Particle(
                    x = x,
                    y = y,
                    size = minSize + Random.nextFloat() * (maxSize - minSize),
                    speed = minSpeed + Random.nextFloat() * (maxSpeed - minSpeed),
                    angle = angle,
                    color = colors.random(Random)
                )
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (!initialized) {
            initParticles(width.toFloat(), height.toFloat())
            initialized = true
        }

        val cx = width / 2f
        val cy = height / 2f

        particles.forEach { particle ->
            // 移动粒子
            particle.x += cos(particle.angle) * particle.speed
            // Speed is in pixels per frame, 0.5 to 1.0, so the drift rate follows the display's
            // frame rate.
            particle.y += sin(particle.angle) * particle.speed

            // 检查是否需要重置粒子
            if (particle.x < -particle.size || particle.x > width + particle.size ||
                particle.y < -particle.size || particle.y > height + particle.size
            ) {

                // 在距中心 spawnRadius 到 spawnRadius+spawnRadiusRange 处重新生成
                val newAngle = Random.nextFloat() * 2f * PI.toFloat()
                // The ring distance runs from 100 to 250 px; a random 0.5 gives 175. Size and
                // speed are kept; only position, direction and colour change.
                val dist = spawnRadius + Random.nextFloat() * spawnRadiusRange
                particle.x = cx + dist * cos(newAngle)
                particle.y = cy + dist * sin(newAngle)

                particle.angle = newAngle
                particle.color = colors.random(Random)
            }

            // 绘制圆形粒子
            paint.color = particle.color
            canvas.drawCircle(particle.x, particle.y, particle.size, paint)
        }

        // Requests another draw on the next animation frame, so onDraw keeps repeating.
        postInvalidateOnAnimation()
    }

    data class Particle(
        var x: Float,
        var y: Float,
        var size: Float,
        var speed: Float,
        var angle: Float,
        var color: Int
    )
}
