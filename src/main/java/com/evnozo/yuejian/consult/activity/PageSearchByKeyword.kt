/*
 * Builds the V1 consultation detail request, with the keyword fixed at construction and the string
 * passed to invoke as the second argument, in ascending order. The last argument is false when
 * flag is set and null otherwise.
 */
package com.evnozo.yuejian.consult.activity

import app.auth.NetworkServiceInitializer
import io.reactivex.rxjava3.core.Observable
// 按会话 ID 升序拉取咨询详情；flag 为 true 时附带 false 参数
class PageSearchByKeyword(
    private val keyword: String,
    private val flag: Boolean,
) : Function1<String, Observable<*>> {
    override fun invoke(s: String): Observable<*> =
        NetworkServiceInitializer.getNewService().getConsultationDetailV1(
            keyword, s, "asc", null, if (flag) false else null
        )
}
