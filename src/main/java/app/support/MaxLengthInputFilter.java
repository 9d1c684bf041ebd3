/*
 * Caps text length at maxLength characters and trims an insertion to whatever still fits.
 */
package app.support;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 输入字符过滤
 */
public final class MaxLengthInputFilter implements InputFilter {
    public final int maxLength;

    public MaxLengthInputFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    public MaxLengthInputFilter(int maxLength, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask selects the default cap of 200.
        this((mask & 1) != 0 ? 200 : maxLength);
    }

    /**
     * keep is the room left after the replaced range is removed; with max 10, 8 characters present
     * and "xyz" typed with nothing selected, keep is 2, so "xy" is kept. Returning "" rejects the
     * input, and null accepts it unchanged.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 计算可输入的最大长度
        int keep = maxLength - ((dest != null ? dest.length() : 0) - (dend - dstart));
        if (keep <= 0) return ""; // 已达最大长度，禁止再输入
        if (keep >= end - start) return null; // 未超过最大长度，允许完整输入
        // 超出部分会被截断
        return source != null ? source.subSequence(start, start + keep) : null;
    }
}
