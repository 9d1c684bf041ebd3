package com.evnozo.yuejian.caldelio.chart

import annotation.AnalyticsModel

//
//  星盘显示设置：宫制 + 可显示的点 + 相位范围。
//  默认：宫制 P，主行星全开，主相位全开，次相位关。

@AnalyticsModel
data class AstroDisplaySettings(
    val houseSystem: String,
    val points: Set<String>,
    val majorAspects: Set<String>,           // conjunction / sextile / trine / square / opposition
    val minorAspects: Boolean,               // 次相位总开关
) {
    companion object {
        val planets = listOf("mercury", "venus", "mars", "jupiter", "saturn", "uranus", "neptune", "pluto")
        val asteroids = listOf("chiron", "juno")
        val virtualPoints = listOf("northNode", "southNode", "fortune", "vertex", "lilith")
        // 可选点 = 主行星 + 小行星 + 虚拟点
        val optionalPoints: List<String> = planets + asteroids + virtualPoints
        val majors = setOf("conjunction", "sextile", "trine", "square", "opposition")

        /**
         * By default only the eight planets are shown; asteroids and virtual points start off, and
         * minor aspects are hidden.
         */
        val default = AstroDisplaySettings(
            houseSystem = "P",
            points = planets.toSet(),
            majorAspects = majors,
            minorAspects = false,
        )

        /** The settings charts open with; nothing stores other settings, so these are the defaults. */
        fun current(): AstroDisplaySettings = default

        fun defaults(): AstroDisplaySettings = default

        /** The switchable points of the settings panel's sections, and its major aspects. */
        fun planetBodies(): List<String> = planets
        fun minorPlanetBodies(): List<String> = asteroids
        fun virtualPoints(): List<String> = virtualPoints
        fun majorAspectBodies(): List<String> = majors.toList()

        /** Major aspect types the current settings show, in [majors] order. */
        fun enabledAspectTypes(): List<String> = majors.filter { it in current().majorAspects }

        /** Optional points the current settings show, in [optionalPoints] order. */
        fun enabledBodyIds(): List<String> = optionalPoints.filter { it in current().points }
    }

    //points 参数值：可选点里选中的，按可选点顺序，逗号拼接
    fun pointsQuery(): String =
        optionalPoints.filter { it in points }.joinToString(",")

    /**
     * Any type outside majors, unknown names included, follows the single minorAspects switch; a
     * major type shows only when listed in majorAspects.
     */
    fun showsAspect(type: String): Boolean =
        if (type in majors) type in majorAspects else minorAspects
}
