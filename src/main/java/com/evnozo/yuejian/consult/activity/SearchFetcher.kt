/*
 * The invoke parameter shadows the keyword property. this.keyword, fixed at construction, is sent
 * first and the string passed to invoke second, in ascending order with null as the fourth
 * argument.
 */
package com.evnozo.yuejian.consult.activity

import app.auth.NetworkServiceInitializer
import io.reactivex.rxjava3.core.Observable
// 按会话 ID 升序拉取雷诺曼咨询详情
class SearchFetcher(private val keyword: String) :
    (String) -> Observable<*> {

    override fun invoke(keyword: String): Observable<*> =
        NetworkServiceInitializer.getNewService().getZaltatecConsultationDetail(
            this.keyword,
            keyword,
            "asc",
            null
        )
}
