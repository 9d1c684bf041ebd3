/*
 * Holds one nullable list of content items under the name resultJson.
 */
package com.evnozo.yuejian.bean

import java.util.ArrayList

data class BottomDataBean(var resultJson: ArrayList<ItemContentDataBean>?)
