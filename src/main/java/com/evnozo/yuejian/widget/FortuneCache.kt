/*
 * Caches one day's fortune for the widgets as flat keys in a private SharedPreferences file. save
 * writes the date, title, scores, suggestions and type, and the getters read them back with
 * defaults. A loading flag with a timestamp separates a fetch in progress from one left behind.
 * Validity depends on matching today()'s yyyy-MM-dd string, so yesterday's data stays readable but
 * reports invalid.
 */
package com.evnozo.yuejian.widget

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnozo.yuejian.bean.DailyFortuneBean
import com.evnozo.yuejian.bean.ItemScoreBean
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * 小组件运势数据的 SharedPreferences 缓存管理
 */
object FortuneCache {

    private const val PREFS = "widget_fortune_cache"

    fun getPreferences(context: Context): SharedPreferences {

        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    }

    /**
     * Uses the default locale, and the result is compared as a string with cache_date, so save and
     * isCacheValid depend on this one format.
     */
    fun today(): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    }

    /**
     * 标记是否正在加载数据
     */
    fun setLoading(context: Context, loading: Boolean) {
        val prefs = getPreferences(context)
        val editor = prefs.edit()
        editor.putBoolean("is_loading", loading)
        if (loading) {
            editor.putLong("loading_at", System.currentTimeMillis())
        } else {
            editor.remove("loading_at")
        }
        editor.commit()
    }

    /**
     * 查询是否正在加载。若标记为加载中但超过120秒，视为未在加载。
     */
    fun isLoading(context: Context): Boolean {
        val prefs = getPreferences(context)
        val loading = prefs.getBoolean("is_loading", false)
        if (!loading) return false
        val loadingAt = prefs.getLong("loading_at", 0L)
        // Loading counts only within 120 seconds of setLoading(true). If it is set at 10:00:00, a
        // check at 10:01:59 gives true and one at 10:02:00 gives false. A missing timestamp reads
        // as 0, so the flag counts as expired.
        return System.currentTimeMillis() - loadingAt < 120_000L
    }

    /**
     * 保存运势数据到 SharedPreferences
     */
    fun save(context: Context, bean: DailyFortuneBean) {
        val todayStr = today()
        val title = bean.fortune?.title ?: ""
        android.util.Log.d("WidgetProvider", "[Cache] 保存数据开始: date=$todayStr, title=$title")
        val prefs = getPreferences(context)
        val editor = prefs.edit()
        editor.putString("cache_date", todayStr)
        editor.putString("fortune_title", bean.fortune?.title ?: "")
        editor.putInt("overall_score", bean.scores?.score ?: 0)
        // Null dimensionScores is stored as the text "null", which getDimensionScores turns back
        // into an empty list.
        editor.putString("dimension_scores_json", Gson().toJson(bean.scores?.dimensionScores))
        // Suggestions are stored as indexed title/content keys. Keys above the new count left by
        // an earlier save are not removed, so suggestion_count marks which indexes belong to this
        // save.
        bean.suggestions?.forEachIndexed { index, item ->
            editor.putString("suggestion_${index}_title", item.name ?: "")
            editor.putString("suggestion_${index}_content", item.content ?: "")
        }
        editor.putInt("suggestion_count", bean.suggestions?.size ?: 0)
        editor.putInt("fortune_type", bean.type ?: 0)
        // Saving also ends the loading state, so a finished fetch needs no separate
        // setLoading(false).
        editor.putBoolean("is_loading", false)
        editor.remove("loading_at")
        val success = editor.commit()
        android.util.Log.d("WidgetProvider", "[Cache] 保存数据完成: commitSuccess=$success")
        // 立即读回验证
        val verifyPrefs = getPreferences(context)
        val verifyDate = verifyPrefs.getString("cache_date", null)
        val verifyTitle = verifyPrefs.getString("fortune_title", null)
        android.util.Log.d("WidgetProvider", "[Cache] 立即验证: savedDate=$verifyDate, savedTitle=$verifyTitle")
    }

    /**
     * 判断缓存是否在有效期内（当天）
     */
    fun isCacheValid(context: Context): Boolean {
        val prefs = getPreferences(context)
        val cachedDate = prefs.getString("cache_date", null)
        val todayStr = today()

        // A date from another day returns false at once, but the old data is kept, so the getters
        // still return it.
        if (cachedDate != null && cachedDate != todayStr) {
            android.util.Log.d("WidgetProvider", "[Cache] 跨天检测: 缓存日期=$cachedDate, 今天=$todayStr, 缓存过期但保留旧数据")
            return false
        }
        val hasTitle = prefs.contains("fortune_title")
        val title = prefs.getString("fortune_title", null)

        // The cache is valid only when cache_date equals today and a title key exists; with no
        // cache_date at all the result is false.
        val result = cachedDate == todayStr && hasTitle
        android.util.Log.d("WidgetProvider", "[Cache] isCacheValid: cachedDate=$cachedDate, today=$todayStr, hasTitle=$hasTitle, title=$title, result=$result")
        return result
    }

    /**
     * 获取运势标题（单行，换行用空格替代）
     */
    fun getFortuneTitleOneLine(context: Context): String {
        return getFortuneTitle(context).replace("\n", " ")
    }

    /**
     * 获取运势标题
     */
    fun getFortuneTitle(context: Context): String {
        return getPreferences(context).getString("fortune_title", "") ?: ""
    }

    /**
     * 获取今日运势类型（type）
     */
    fun getFortuneType(context: Context): Int {
        return getPreferences(context).getInt("fortune_type", 0)
    }

    /**
     * 日期标签，如 "6月2日"
     */
    fun getDateLabel(context: Context): String {
        // If no date is saved, or the saved date fails to parse, the label shows the current date
        // instead of the cached one.
        val cachedDate = getPreferences(context).getString("cache_date", null)
            ?: return SimpleDateFormat("M月d日", Locale.getDefault()).format(Date())
        return try {
            val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(cachedDate)
            SimpleDateFormat("M月d日", Locale.getDefault()).format(parsed)
        } catch (_: Exception) {
            SimpleDateFormat("M月d日", Locale.getDefault()).format(Date())
        }
    }

    fun getDimensionScoresJson(context: Context): String {
        return getPreferences(context).getString("dimension_scores_json", "[]") ?: "[]"
    }

    fun getDimensionScores(context: Context): List<ItemScoreBean?> {
        val json = getDimensionScoresJson(context)
        return try {
            // The TypeToken subclass keeps the generic list type for Gson at runtime; malformed
            // JSON or a null result gives an empty list.
            Gson().fromJson<List<ItemScoreBean?>>(json, ScoreListToken().type)
                ?: emptyList()
        } catch (_: Exception) {
            emptyList()
        }
    }

    /**
     * 获取总分
     */
    fun getOverallScore(context: Context): Int {
        return getPreferences(context).getInt("overall_score", 0)
    }

    /**
     * 获取建议标题和内容
     */
    fun getSuggestion(context: Context, index: Int): kotlin.Pair<String, String> {
        val prefs = getPreferences(context)
        val title = prefs.getString("suggestion_${index}_title", "") ?: ""
        val content = prefs.getString("suggestion_${index}_content", "") ?: ""
        return kotlin.Pair(title, content)
    }

    fun hasFortune(context: Context): Boolean {
        val title = getPreferences(context).getString("fortune_title", null)
        // Unlike isCacheValid, this ignores the date, so yesterday's data still counts as present;
        // an empty title counts as absent.
        return !title.isNullOrEmpty()
    }

    /**
     * 清除 SharedPreferences 缓存和文件缓存
     */
    fun clearAll(context: Context) {
        // Clearing also drops is_loading and cache_date, so afterwards isLoading and isCacheValid
        // both return false.
        getPreferences(context).edit().clear().commit()
        // 清除文件缓存
        try {
            // Errors while finding or deleting the file are logged and not rethrown, and the
            // preferences are already cleared by then.
            val cacheFile = WidgetUpdateWorker.getDataFile(context)
            if (cacheFile.exists()) {
                cacheFile.delete()
                android.util.Log.d("WidgetProvider", "[Cache] 文件缓存已清除: ${cacheFile.absolutePath}")
            }
        } catch (e: Exception) {
            android.util.Log.e("WidgetProvider", "[Cache] 清除文件缓存失败", e)
        }
    }

    class ScoreListToken : TypeToken<ArrayList<ItemScoreBean?>?>()
}
