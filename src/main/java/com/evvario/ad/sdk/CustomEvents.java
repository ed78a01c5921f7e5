/*
 * Turns a JSON config string into a shared array of event entries and answers an integer setting
 * per event ID, with hardcoded defaults as the fallback. initCustomEvents must run before
 * getEventSwitch can see any configured value. Until then, and whenever an entry is missing,
 * switched off, empty or not numeric, getEventSwitch returns getDefaultValue for that ID.
 */
package com.evvario.ad.sdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomEvents {

    /**
     * Stays null until initCustomEvents parses a config with a "customEvents" array, and is shared
     * by every later lookup.
     */
    private static JSONArray customEvents = null;

    public static final String AD_0 = "AD_0";
    public static final String AD_1 = "AD_1";
    public static final String AD_2 = "AD_2";
    public static final String AD_3 = "AD_3";
    public static final String AD_4 = "AD_4"; //游戏中每n秒展示插屏3
    public static final String AD_5 = "AD_5";
    public static final String AD_6 = "AD_6";
    public static final String AD_7 = "AD_7";
    public static final String AD_8 = "AD_8";
    public static final String AD_9 = "AD_9";
    public static final String AD_10 = "AD_10";
    public static final String AD_11 = "AD_11";
    public static final String AD_12 = "AD_12";

    public static final String Game_1 = "Game_1";
    public static final String Game_2 = "Game_2";
    public static final String Game_3 = "Game_3";
    public static final String Game_4 = "Game_4";

    public static boolean isEmpty(CharSequence text) {
        return (text == null) || (text.length() == 0);
    }

    public static void initCustomEvents(String config) {
        if (isEmpty(config)) {
            return;
        }

        try {
            JSONObject json = new JSONObject(config);
            // optJSONArray yields null when the key is absent or not an array, which makes lookups
            // fall back to defaults. A parse error skips this line and keeps the earlier array.
            customEvents = json.optJSONArray("customEvents");
        } catch (JSONException e) {
        }
    }

    private static boolean isJSONArrayEmpty(JSONArray array) {
        if (array == null || array.length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * 取事件的数值，小数乘以100后返回
     *
     * @return 事件值，未配置或无效时返回默认值
     */
    public static int getEventSwitch(String _eventID) {

        // 如果为空，用默认值
        if (isJSONArrayEmpty(customEvents)) {
            return getDefaultValue(_eventID);
        }

        JSONObject mCustomEvent = null;
        try {
            for (int i = 0; i < customEvents.length(); i++) {
                mCustomEvent = customEvents.getJSONObject(i);
                if (mCustomEvent != null) {
                    String eventID = mCustomEvent.optString("eventId");
                    if (_eventID.equals(eventID))
                        break;
                }
                // Cleared on every non-matching pass, so after a full loop with no match it is
                // null. The first entry whose eventId matches wins.
                mCustomEvent = null;
            }

            if (mCustomEvent == null) {
                return getDefaultValue(_eventID);
            }

            // optBoolean gives false when "eventSwitch" is missing, so an entry without it counts
            // as off.
            boolean status = mCustomEvent.optBoolean("eventSwitch");

            if (!status) {
                return getDefaultValue(_eventID);
            }

            String _eventValue = mCustomEvent.optString("eventValue");

            if (CustomEvents.isEmpty(_eventValue)) {
                return getDefaultValue(_eventID);
            }

            try {
                // A value with a dot is scaled and truncated: "0.5" gives 50 and "0.333" gives 33.
                // "30" is returned unscaled as 30, and a non-numeric value throws and falls back
                // to the default.
                if (_eventValue.contains(".")) {
                    float floatValue = Float.valueOf(_eventValue);
                    return (int) (floatValue * 100);
                } else {
                    return Integer.valueOf(_eventValue);
                }
            } catch (Exception e) {
                return getDefaultValue(_eventID);
            }

        } catch (JSONException e) {
            return getDefaultValue(_eventID);
        }
    }

    private static int getDefaultValue(String _eventID) {
        // Defaults are 50 for AD_3 and AD_5, 5 for AD_6, and 100 for every other ID, including
        // AD_4, whose value AdsManager uses as seconds.
        if (AD_3.equals(_eventID) || AD_5.equals(_eventID)) {
            return 50;
        } else if (AD_6.equals(_eventID)) {
            return 5;
        }
        return 100;
    }
}
