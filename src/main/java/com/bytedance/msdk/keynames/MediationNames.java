package com.bytedance.msdk.keynames;

import android.text.TextUtils;

import com.bytedance.msdk.core.model.KeyInfo;

/** 命名空间 */
public class MediationNames {

    public static String getPrefix() {
        return "TTMediationSDK_";
    }

    /**
     * 前缀 + key + subKey 拼成完整的 key，subKey 为空时只用 key
     *
     * @param key    主 key，为空时只返回前缀
     * @param subKey 子 key
     */
    public static String buildPairKey2(String key,String subKey){
        // An empty key returns the bare prefix even when subKey is set, so every such call shares
        // one key.
        if (TextUtils.isEmpty(key)){
            return getPrefix();
        }

        if (TextUtils.isEmpty(subKey)) {
            return buildKey(key);
        } else {
            // With key "a" and subKey "b" this gives "TTMediationSDK_a_b_", the same string as
            // buildKey("a_b"), so underscores inside names are not told apart from the separator.
            return getPrefix() + key + "_" + subKey + "_";
        }
    }

    /**
     * 前缀 + key 拼成完整的 key，key 为空时只返回前缀
     *
     * @param key
     */
    public static String buildKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return getPrefix();
        } else {
            // The trailing underscore makes "ab" give "TTMediationSDK_ab_", which the key "a"
            // never yields.
            return getPrefix() + key + "_";
        }

    }

    /**
     * 用 info 里的名称拼出 key，info 为空或没有名称时只返回前缀
     *
     * @param info
     */
    public static String buildKeyFromInfo(KeyInfo info) {
        // Follows the same rule as buildKey: null info also falls back to the prefix.
        if (info == null || TextUtils.isEmpty(info.getKeyName())) {
            return getPrefix();
        }
        return getPrefix() + info.getKeyName() + "_";
    }

    /**
     * 前缀 + pairTag + tag 拼成完整的 key，tag 为空时只用 pairTag
     *
     * @param pairTag 主 tag，为空时只返回前缀
     * @param tag     子 tag
     */
    public static String buildPairKey(String pairTag,String tag){
        if (TextUtils.isEmpty(pairTag)){
            return getPrefix();
        }

        if (TextUtils.isEmpty(tag)) {
            return buildKey(pairTag);
        } else {
            return getPrefix() + pairTag + "_" + tag + "_";
        }
    }
}
