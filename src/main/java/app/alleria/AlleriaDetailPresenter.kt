/*
 * Turns one alleria result into list rows for a ConsultView. It either fetches an existing record
 * or creates a new one from two profiles, depending on fields set before loading. createCall wraps
 * the single detail DTO in a one-page ConditionBean, so BaseListPresenter can treat it like any
 * paged list. buildResultItems decides which numbered row types appear, and hasReportContent
 * decides whether the exploration report row is shown.
 */
package app.alleria

import app.auth.NetworkServiceInitializer
import app.list.BaseListPresenter
import app.refresh.ConsultView
import io.reactivex.rxjava3.core.Observable
import com.synonor.base.model.ConditionBean
import com.synonor.network.responseHandle.BaseResponse
import com.evnozo.yuejian.relationship.bean.RelationshipExplorationReportCardDTO
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaCreateRequest
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaDetailPageDTO
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaProfileRequest
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaResultItem

class AlleriaDetailPresenter(view: ConsultView) : BaseListPresenter(view) {

    var alleriaId: String? = null
    /**
     * Read only on the create path, when alleriaId is null or blank, so set both profiles before
     * the list loads.
     */
    var selfProfile: String? = null
    var partnerProfile: String? = null
    var reportId: String? = null

    override fun createCall(pageIndex: Int, pageSize: Int): Observable<BaseResponse<ConditionBean<RelationshipAlleriaResultItem>>> {
        // With a non-blank alleriaId the existing record is fetched. Otherwise a create request
        // is sent from the two profiles, with null profiles sent as empty strings.
        val call: Observable<BaseResponse<RelationshipAlleriaDetailPageDTO>> =
            if (!alleriaId.isNullOrBlank()) {
                NetworkServiceInitializer.newService.getAlleriaDetailPage(alleriaId.orEmpty())
            } else {
                val requestBody = RelationshipAlleriaCreateRequest(
                    listOf(
                        RelationshipAlleriaProfileRequest(
                            selfProfile.orEmpty(),
                            partnerProfile.orEmpty()
                        )
                    ),
                    "app"
                )
                NetworkServiceInitializer.newService.createAlleria(requestBody)
            }
        // The server's msg, code and success pass through unchanged, and only the data is replaced
        // by one page of rows. The constants 1 and items.size fill the paging fields, so the
        // pageIndex argument never reaches the request.
        return call.map { response ->
            val data = response.data
            // Yields an empty row list when the response data or its predestination is null, and
            // the raw DTO is still attached to the page.
            val items = buildResultItems(data)
            BaseResponse(
                response.msg,
                ConditionBean<RelationshipAlleriaResultItem>(
                    1,
                    pageSize,
                    1,
                    items.size,
                    data,
                    items.toMutableList()
                ),
                response.code,
                response.success
            )
        }
    }

    // Item types: 1 and 2 always, 3 challenge, 4 exploration report, 5 advice
    private fun buildResultItems(dto: RelationshipAlleriaDetailPageDTO?): List<RelationshipAlleriaResultItem> {
        // Worked example: a predestination with a blank challenge, advice "x" and isAppSource
        // false gives rows 1, 2 and 5, in that order.
        val predestination = dto?.predestination ?: return emptyList()
        return buildList {
            add(RelationshipAlleriaResultItem(1, dto, predestination))
            add(RelationshipAlleriaResultItem(2, dto, predestination))
            if (!predestination.relationshipChallenge.isNullOrBlank()) {
                add(RelationshipAlleriaResultItem(3, dto, predestination))
            }
            // The report row needs both the app-source flag and a card with content, so a report
            // card alone is not enough.
            if (predestination.isAppSource && hasReportContent(dto.relationshipExplorationReportCard)) {
                add(RelationshipAlleriaResultItem(4, dto, predestination))
            }
            if (!predestination.relationshipAdvice.isNullOrBlank()) {
                add(RelationshipAlleriaResultItem(5, dto, predestination))
            }
        }
    }

    private fun hasReportContent(dto: RelationshipExplorationReportCardDTO?): Boolean {
        val attrs = dto?.contentAttributes ?: return false
        // Any one field is enough: a non-blank title, a non-blank subtitle or a non-empty
        // textItems. A card with all three blank or null returns false.
        return !attrs.title.isNullOrBlank() || !attrs.subtitle.isNullOrBlank() || !attrs.textItems.isNullOrEmpty()
    }
}
