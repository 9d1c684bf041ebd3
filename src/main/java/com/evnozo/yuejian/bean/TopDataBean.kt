/*
 * Carries text, keywords, SVG data and a ThreeConstellation; every field is nullable with no
 * default, so callers must pass all seven.
 */
package com.evnozo.yuejian.bean

data class TopDataBean(
    val subtitle : String?,
    val keywords : List<String>?,
    val threeConstellation : ThreeConstellation?,
    val description : String?,
    val svg : String?,
    val svgId : String?,
    val sex : Int?
)
