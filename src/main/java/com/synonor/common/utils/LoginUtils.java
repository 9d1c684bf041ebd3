/*
 * Keeps the signed-in user's details as one JSON string in preferences and reads them back.
 * saveUserInfo writes the serialized bean, and getUserInfo parses it again on every call, so there
 * is no cached state and each getter sees the latest stored value. Account getters read the nested
 * DTO and return null when it is absent, while isLogin builds on two of them.
 */
package com.synonor.common.utils;

import app.common.util.JsonUtils;
import app.common.util.PreferenceUtils;

import com.synonor.common.bean.UserInfoBean;
import com.synonor.common.bean.UserInfoDTO;

public final class LoginUtils {
    public static final LoginUtils INSTANCE = new LoginUtils();

    /**
     * Preference key holding the whole user bean as JSON; save, read and logout all use it.
     */
    private static String loginKey = "LoginInfo";

    private LoginUtils() {
    }

    /**
     * 用户账号ID
     */
    public final String getAccountId() {
        UserInfoDTO userInfoDTO = getUserInfo().getUserInfoDTO();
        if (userInfoDTO != null) {
            return userInfoDTO.getUserId();
        }
        return null;
    }

    /**
     * 用户账号
     */
    public final String getAccountPhone() {
        UserInfoDTO userInfoDTO = getUserInfo().getUserInfoDTO();
        if (userInfoDTO != null) {
            return userInfoDTO.getPhone();
        }
        return null;
    }

    /**
     * 用户刷新令牌
     */
    public final String getRefreshToken() {
        return getUserInfo().getRefreshToken();
    }

    /**
     * 用户令牌
     */
    public final String getToken() {
        return getUserInfo().getAccessToken();
    }

    /**
     * 用户头像
     */
    public final String getUserAvatar() {
        UserInfoDTO userInfoDTO = getUserInfo().getUserInfoDTO();
        if (userInfoDTO != null) {
            return userInfoDTO.getUserPicture();
        }
        return null;
    }

    /**
     * 用户性别
     */
    public final Integer getUserGender() {
        UserInfoDTO userInfoDTO = getUserInfo().getUserInfoDTO();
        if (userInfoDTO != null) {
            return userInfoDTO.getSex();
        }
        return null;
    }

    public final UserInfoBean getUserInfo() {
        // An empty string, written by saveUserInfo(null) or returned as the default once logout
        // removes the key, skips parsing and yields a fresh bean built from nulls, so callers get
        // a non-null bean.
        String loginInfo = PreferenceUtils.getString(loginKey, "");
        if (loginInfo.length() == 0) {
            return new UserInfoBean(null, null, null,7, null);
        } else {
            UserInfoBean user = (UserInfoBean) JsonUtils.fromJson(loginInfo,UserInfoBean.class);
            return user;
        }
    }

    /**
     * 用户名称
     */
    public final String getUserName() {
        UserInfoDTO userInfoDTO = getUserInfo().getUserInfoDTO();
        if (userInfoDTO != null) {
            return userInfoDTO.getUserName();
        }
        return null;
    }

    /**
     * 是否已经登陆
     */
    public final boolean isLogin() {
        // Both checks must pass: a stored id with a null or empty name still counts as logged out.
        // Each getter re-reads and re-parses the stored JSON.
        String accountId = this.getAccountId();
        if (accountId == null || accountId.length() == 0) {
            return false;
        }
        String userName = this.getUserName();
        if (userName == null || userName.length() == 0) {
            return false;
        }
        return true;
    }

    public final void logout() {
        PreferenceUtils.remove(loginKey);
        PreferenceUtils.remove("home_card_data");
        PreferenceUtils.remove("home_card_use_success_time");
    }

    /**
     * 保存登录用户信息
     */
    public final void saveUserInfo(UserInfoBean userInfoBean) {
        if (userInfoBean == null) {
            // Storing an empty string instead of removing the key makes getUserInfo return its
            // placeholder bean.
            PreferenceUtils.put(loginKey, "");
        } else {
            PreferenceUtils.put(loginKey, JsonUtils.toJson(userInfoBean));
        }
    }
}
