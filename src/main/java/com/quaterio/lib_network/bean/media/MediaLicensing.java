/*
 * Describes a call authorization: scheme, conversation and channel, the requesting user, the users
 * expected to answer, the group, and nested licensing parameters.
 */
package com.quaterio.lib_network.bean.media;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MediaLicensing {
    public String scheme;
    public String conversation_type;
    public String channel_id;
    public String media_type;
    public String application_user_id;
    public List<String> answer_user_ids;
    public String group_id;

    /**
     * Gson maps the JSON key licensing_params onto the shorter field name params.
     */
    @SerializedName("licensing_params")
    public LicensingParams params;

    public static class LicensingParams implements Serializable {
        public String app_id;
        public String channel_id;
        public String nonce;
        public String token;
        /**
         * Held as a long so large time values do not overflow an int.
         */
        public long token_expiration_time;
        public String user_id;
    }
}
