/*
 * Extensions on ArchiveSelectResult that pick a profile by comparing profileType with
 * ProfileType.User.value.
 */
package app.analysis.text

import app.core.ProfileType
import com.evnozo.yuejian.caldelio.ArchiveSelectResult
import com.evnozo.yuejian.caldelio.SelectedProfile

/**
 * 选取第一个非用户档案。
 * 若不存在则返回 null。
 */
fun ArchiveSelectResult.firstNonUserProfile(): SelectedProfile? {
    // List order decides, so the earliest non-user entry wins.
    return selectedProfiles.firstOrNull { it.profileType != ProfileType.User.value }
}

/**
 * 选取第一个用户档案。
 * 若不存在则返回 null。
 */
fun ArchiveSelectResult.firstUserProfile(): SelectedProfile? {
    // Also null when selectedProfiles is empty.
    return selectedProfiles.firstOrNull { it.profileType == ProfileType.User.value }
}
