/*
 * Holds the string keys under which native RTC code reads parameters from fastjson objects and
 * writes result and event fields into them, plus four prefix strings. Many names share one value,
 * such as "uid", "state", "muted", "volume" or "elapsed". Each name records where a key is used,
 * while the key string itself is the same. Only the values matter at runtime, and JSON keys match
 * case-sensitively, so each value has to be sent exactly as written.
 */
package org.ar.arsdk.rtc;

/**
 * All members are compile-time String constants, which Java inlines into the classes that use
 * them, so after a value changes every referencing class needs recompiling.
 */
public class Constans {
    //////////////////////////////前缀定义/////////////////////////////////////////////////
    /**
     * 返回结果
     */
    public static final String CALL_RESULT = "callResult";
    /**
     * 返回事件
     */
    public static final String CALL_API = "callApi";
    /**
     * 返回错误
     */
    public static final String CALL_ERROR = "callError";
    /**
     * 引擎事件
     */
    public static final String ENGINE_EVENT = "engineEvent";


    //////////////////////////////SDK公共参数/////////////////////////////////////////////////
    /**
     * 加入频道--频道名称
     */
    public static final String CHANNEL_NAME = "channelId";
    /**
     * 应用id
     */
    public static final String APP_ID = "appId";
    /**
     * 加入频道--token
     */
    public static final String TOKEN = "token";
    /**
     * 加入频道--channelId
     */
    public static final String VIDEO_CHANNEL_ID = "channelId";
    /**
     * 加入频道--用户id
     */
    public static final String OPTIONAL_UID = "uid";
    /**
     * 错误描述
     */
    public static final String ERROR_DESCRIPTION = "errorDescription";
    /**
     * 引擎用户状态--error
     */
    public static final String LOCAL_AUDIO_ERROR = "error";

    /**
     * 引擎用户状态--code
     */
    public static final String RELAY_CODE = "error";
    /**
     * 引擎用户状态--event
     */
    public static final String RELAY_EVENT_CODE = "event";
    /**
     * 引擎用户状态--state
     */
    public static final String RELAY_STATE = "state";
    /**
     * 引擎用户状态--状态
     */
    public static final String STATE_CHANGED = "state";
    /**
     * 引擎用户状态--原因
     */
    public static final String STATE_CHANGED_REASON = "reason";
    /**
     * 警告事件--警告码
     */
    public static final String EVENT_WARN = "warningCode";
    /**
     * 警错误事件--错误码
     */
    public static final String EVENT_ERR = "errorCode";
    /**
     * 用户离线--原因
     */
    public static final String USER_OFFLINE_REASON = "reason";
    /**
     * 用户离线--UID
     */
    public static final String USER_OFFLINE_UID = "uid";

    /**
     * 频道名
     */
    public static final String EVENT_CHANNEL = "channel";
    /**
     * 耗时
     */
    public static final String EVENT_ELAPSED = "elapsed";
    /**
     * 耗时  重连
     */
    public static final String EVENT_RE_ELAPSED = "elapsed";
    /**
     * 频道名 重连
     */
    public static final String EVENT_RE_CHANNEL = "channel";
    /**
     * 成功加入频道
     */
    public static final String EVENT_RE_UID = "uid";
    /**
     * 成功加入频道
     */
    public static final String EVENT_UID = "uid";
    /**
     * 设置自身角色
     */
    public static final String NEW_ROLE = "newRole";
    /**
     * 设置自身角色 OLD
     */
    public static final String OLD_ROLE = "oldRole";
    /**
     * "newToken" is distinct, unlike TOKEN and PRIVILEGE_TOKEN, which share the single key
     * "token".
     */
    public static final String NEW_TOKEN = "newToken";
    /**
     * The same "state" key also serves RELAY_STATE, STATE_CHANGED, LOCAL_AUDIO_STATE,
     * AUDIO_STATE_STATE, VIDEO_STATE_STATE and RTMP_STREAMING_CHANGED_STATE.
     */
    public static final String LOCAL_VIDEO_STATE = "state";
    /**
     * Same "error" key as LOCAL_AUDIO_ERROR and RELAY_CODE, so all three read or write one field.
     */
    public static final String LOCAL_VIDEO_ERROR = "error";
    /**
     * One of many names for "uid"; VIDEO_UID, the one RtcComponent reads, has this same value.
     */
    public static final String REMOTE_VIDEO_UID = "uid";
    public static final String REMOTE_SUBSCRIBE_UID = "uid";
    public static final String REMOTE_SUBSCRIBE_ISFALLBACKORRECOVER = "isFallbackOrRecover";
    public static final String REMOTE_AUDIO_STATS_UID = "uid";
    /**
     * "filePath" is also PLAY_EFFECT_FILEPATH's key.
     */
    public static final String AUDIO_MIXING_FILEPATH = "filePath";
    public static final String AUDIO_MIXING_LOOPBACK = "loopback";
    public static final String AUDIO_MIXING_REPLACE = "replace";
    public static final String AUDIO_MIXING_CYCLE = "cycle";

    /**
     * 说话者的userId
     */
    public static final String ACTIVE_UID = "speakerUid";
    public static final String AUDIO_ROUTE = "routing";
    /**
     * Same "profile" value as PROFILE.
     */
    public static final String AUDIO_PROFILE = "profile";
    /**
     * Unlike AUDIO_MIXING_VOLUME's plain "volume", these two keys are distinct, so both volumes
     * can sit in one object.
     */
    public static final String AUDIO_MIXING_PUBLISH_VOLUME = "audioMixingPublishVolume";
    public static final String AUDIO_MIXING_PLAY_OUT_VOLUME = "audioMixingPlayOutVolume";
    /**
     * "volume" is shared with PLAYBACK_VOLUME, RECORDING_VOLUME, EAR_VOLUME and
     * USER_PLAYBACK_VOLUME.
     */
    public static final String AUDIO_MIXING_VOLUME = "volume";
    public static final String PLAYBACK_VOLUME = "volume";
    public static final String RECORDING_VOLUME = "volume";
    public static final String REMOTE_AUDIO_MUTED = "meted";
    public static final String REMOTE_UID = "uid";
    /**
     * RTCUtil reads VIDEO_WIDTH, VIDEO_HEIGHT and VIDEO_BITRATE for the encoder configuration; a
     * width or height of 0, or missing, becomes 640x480 there.
     */
    public static final String VIDEO_WIDTH = "width";
    public static final String VIDEO_HEIGHT = "height";
    public static final String VIDEO_BITRATE = "bitrate";
    /**
     * The value uses "KBytes" with a capital B, while RTC_STATS_MEMORYAPPUSAGEINKBYTES uses
     * "Kbytes"; each has to be matched exactly.
     */
    public static final String FILE_SIZE_IN_K_BYTES = "fileSizeInKBytes";
    /**
     * "enabled" also keys EAR_ENABLED, LOCAL_VIDEO_ENABLED and LOCAL_AUDIO_ENABLED.
     */
    public static final String SPEAKERPHONE_ENABLED = "enabled";
    public static final String EAR_ENABLED = "enabled";
    public static final String EAR_VOLUME = "volume";
    /**
     * "soundId" is shared by PLAY_EFFECT_SOUNDID, AUDIO_EFFECT_SOUND_ID and STOP_EFFECT_SOUNDID.
     */
    public static final String PLAY_EFFECT_SOUNDID = "soundId";
    public static final String PLAY_EFFECT_FILEPATH = "filePath";
    public static final String PLAY_EFFECT_LOOPCOUNT = "loopCount";
    public static final String PLAY_EFFECT_PITCH = "pitch";
    public static final String PLAY_EFFECT_PAN = "pan";
    public static final String PLAY_EFFECT_GAIN = "gain";
    public static final String PLAY_EFFECT_PUBLISH = "publish";
    public static final String AUDIO_EFFECT_SOUND_ID = "soundId";
    public static final String STOP_EFFECT_SOUNDID = "soundId";
    /**
     * "sentBitrate" is also LOCAL_AUDIO_STATS_SENTBITRATE's key.
     */
    public static final String LOCAL_VIDEO_STATS_SENTBITRATE = "sentBitrate";
    public static final String LOCAL_VIDEO_STATS_SENTFRAMERATE = "sentFrameRate";
    public static final String LOCAL_VIDEO_STATS_ENCODEROUTPUTFRAMERATE = "encoderOutputFrameRate";
    /**
     * Same "rendererOutputFrameRate" key as REMOTE_VIDEO_STATS_RENDEREROUTPUTFRAMERATE.
     */
    public static final String LOCAL_VIDEO_STATS_RENDEREROUTPUTFRAMERATE = "rendererOutputFrameRate";
    /**
     * The key carries a "sent" prefix the constant name lacks, as does TARGETFRAMERATE; the value
     * is what is written.
     */
    public static final String LOCAL_VIDEO_STATS_TARGETBITRATE = "sentTargetBitrate";
    public static final String LOCAL_VIDEO_STATS_TARGETFRAMERATE = "sentTargetFrameRate";
    public static final String LOCAL_VIDEO_STATS_QUALITYADAPTINDICATION = "qualityAdaptIndication";
    public static final String LOCAL_VIDEO_STATS_ENCODEDBITRATE = "encodedBitrate";
    public static final String LOCAL_VIDEO_STATS_ENCODEDFRAMEWIDTH = "encodedFrameWidth";
    public static final String LOCAL_VIDEO_STATS_ENCODEDFRAMEHEIGHT = "encodedFrameHeight";
    public static final String LOCAL_VIDEO_STATS_ENCODEDFRAMECOUNT = "encodedFrameCount";
    public static final String LOCAL_VIDEO_STATS_CODECTYPE = "codecType";
    public static final String LOCAL_AUDIO_STATS_SENTBITRATE = "sentBitrate";
    public static final String LOCAL_AUDIO_STATS_SENTSAMPLERATE = "sentSampleRate";
    /**
     * "numChannels" serves both local and remote audio stats.
     */
    public static final String LOCAL_AUDIO_STATS_NUMCHANNELS = "numChannels";
    public static final String REMOTE_AUDIO_STATS_NUMCHANNELS = "numChannels";
    /**
     * "receivedBitrate" is also the remote video stats key.
     */
    public static final String REMOTE_AUDIO_STATS_RECEIVEDBITRATE = "receivedBitrate";
    public static final String REMOTE_AUDIO_STATS_RECEIVEDSAMPLERATE = "receivedSampleRate";
    public static final String REMOTE_AUDIO_STATS_AUDIOLOSSRATE = "audioLossRate";
    public static final String REMOTE_AUDIO_STATS_JITTERBUFFERDELAY = "jitterBufferDelay";
    public static final String REMOTE_AUDIO_STATS_QUALITY = "quality";
    public static final String REMOTE_AUDIO_STATS_NETWORKTRANSPORTDELAY = "networkTransportDelay";
    /**
     * "frozenRate" and "totalFrozenTime" are the same strings as the remote video stats keys.
     */
    public static final String REMOTE_AUDIO_STATS_FROZENRATE = "frozenRate";
    public static final String REMOTE_AUDIO_STATS_TOTALFROZENTIME = "totalFrozenTime";
    /**
     * The name says total duration, but the key written is just "duration".
     */
    public static final String RTC_STATS_TOTALDURATION = "duration";
    public static final String RTC_STATS_TXBYTES = "txBytes";
    public static final String RTC_STATS_RXBYTES = "rxBytes";
    public static final String RTC_STATS_TXAUDIOBYTES = "txAudioBytes";
    public static final String RTC_STATS_TXVIDEOBYTES = "txVideoBytes";
    public static final String RTC_STATS_RXAUDIOBYTES = "rxAudioBytes";
    public static final String RTC_STATS_RXVIDEOBYTES = "rxVideoBytes";
    public static final String RTC_STATS_TXKBITRATE = "txKBitrate";
    public static final String RTC_STATS_RXKBITRATE = "rxKBitrate";
    public static final String RTC_STATS_TXAUDIOKBITRATE = "txAudioKBitrate";
    public static final String RTC_STATS_RXAUDIOKBITRATE = "rxAudioKBitrate";
    public static final String RTC_STATS_TXVIDEOKBITRATE = "txVideoKBitrate";
    public static final String RTC_STATS_RXVIDEOKBITRATE = "rxVideoKBitrate";
    public static final String RTC_STATS_LASTMILEDELAY = "lastmileDelay";
    /**
     * The key is "userCount", not "users".
     */
    public static final String RTC_STATS_USERS = "userCount";
    public static final String RTC_STATS_CPUAPPUSAGE = "cpuAppUsage";
    public static final String RTC_STATS_CPUTOTALUSAGE = "cpuTotalUsage";
    public static final String RTC_STATS_GATEWAYRTT = "gatewayRtt";
    public static final String RTC_STATS_MEMORYAPPUSAGERATIO = "memoryAppUsageRatio";
    public static final String RTC_STATS_MEMORYTOTALUSAGERATIO = "memoryTotalUsageRatio";
    /**
     * Uses "Kbytes" with a lowercase b, unlike FILE_SIZE_IN_K_BYTES.
     */
    public static final String RTC_STATS_MEMORYAPPUSAGEINKBYTES = "memoryAppUsageInKbytes";
    public static final String RTC_STATS_RXPACKETLOSSRATE = "rxPacketLossRate";
    public static final String RTC_STATS_TXPACKETLOSSRATE = "txPacketLossRate";
    /**
     * Same "height", "width" and "elapsed" strings as the remote frame and video size keys.
     */
    public static final String FIRST_LOCAL_FRAME_HEIGHT = "height";
    public static final String FIRST_LOCAL_FRAME_WIDTH = "width";
    public static final String FIRST_LOCAL_FRAME_ELAPSED = "elapsed";
    public static final String NET_WORK_QUALITY_UID = "uid";
    public static final String NET_WORK_QUALITY_TXQUALITY = "txQuality";
    public static final String NET_WORK_QUALITY_RXQUALITY = "rxQuality";
    /**
     * The bare key "type".
     */
    public static final String NET_WORK_TYPE = "type";
    public static final String FIRST_LOCAL_ELAPSED = "elapsed";
    public static final String REMOTE_VIDEO_MUTED = "muted";
    /**
     * LocalMirrorMode and LocalRenderMode begin with an upper-case L while their remote
     * counterparts begin lower-case. They are also distinct from the "mirrorMode" and "renderMode"
     * keys that RtcComponent reads.
     */
    public static final String LOCAL_MIRROR_MODE = "LocalMirrorMode";
    public static final String REMOTE_MIRROR_MODE = "remoteMirrorMode";
    public static final String LOCAL_RENDER_MODE = "LocalRenderMode";
    public static final String REMOTE_RENDER_MODE = "remoteRenderMode";
    public static final String REMOTE_RENDER_UID = "remoteRenderUid";
    public static final String LOCAL_VIDEO_ENABLED = "enabled";
    public static final String LOCAL_AUDIO_MUTED = "muted";
    public static final String LOCAL_AUDIO_STATE = "state";
    public static final String LOCAL_AUDIO_ENABLED = "enabled";
    public static final String LOCAL_VIDEO_MUTED = "muted";
    public static final String USER_JOINED_UID = "uid";
    public static final String USER_JOINED_ELAPSED = "elapsed";
    public static final String USER_PLAYBACK_VOLUME = "volume";
    public static final String FIRST_REMOTE_FRAME_UID = "uid";
    public static final String FIRST_REMOTE_FRAME_WIDTH = "width";
    public static final String FIRST_REMOTE_FRAME_HEIGHT = "height";
    public static final String FIRST_REMOTE_FRAME_ELAPSED = "elapsed";
    /**
     * The key is "iVideoFrameConsumer", with a leading lowercase i.
     */
    public static final String VIDEO_FRAME_CONSUMER = "iVideoFrameConsumer";
    public static final String FACE_POSITION_WIDTH = "width";
    public static final String FACE_POSITION_HEIGHT = "height";
    public static final String FACE_POSITION_FACES = "faces";
    /**
     * "rxStreamType" differs from REMOTE_VIDEO_STREAM_TYPE's "remoteVideoStreamType".
     */
    public static final String REMOTE_VIDEO_STATS_RXSTREAMTYPE = "rxStreamType";
    public static final String REMOTE_VIDEO_STATS_UID = "uid";
    public static final String REMOTE_VIDEO_STATS_FROZENRATE = "frozenRate";
    public static final String REMOTE_VIDEO_STATS_TOTALFROZENTIME = "totalFrozenTime";
    public static final String FIRST_REMOTE_VIDEO_UID = "uid";
    public static final String FIRST_REMOTE_VIDEO_WIDTH = "width";
    public static final String FIRST_REMOTE_VIDEO_HEIGHT = "height";
    public static final String FIRST_REMOTE_VIDEO_ELAPSED = "elapsed";
    /**
     * These prefixed keys stay apart from the plain "uid" and "elapsed" used by
     * FIRST_REMOTE_VIDEO_UID and FIRST_REMOTE_VIDEO_ELAPSED.
     */
    public static final String FIRST_REMOTE_UID = "firstRemoteUid";
    public static final String FIRST_REMOTE_ELAPSED = "firstRemoteElapsed";
    public static final String REMOTE_VIDEO_STREAM_TYPE = "remoteVideoStreamType";
    public static final String REMOTE_VIDEO_STREAM_UID = "remoteVideoStreamUid";

    /**
     * The bare key "delay".
     */
    public static final String REMOTE_VIDEO_STATS_DELAY = "delay";
    public static final String REMOTE_VIDEO_STATS_PACKETLOSSRATE = "packetLossRate";
    public static final String REMOTE_VIDEO_STATS_WIDTH = "width";
    public static final String REMOTE_VIDEO_STATS_HEIGHT = "height";
    public static final String REMOTE_VIDEO_STATS_RENDEREROUTPUTFRAMERATE = "rendererOutputFrameRate";
    public static final String REMOTE_VIDEO_STATS_DECODEROUTPUTFRAMERATE = "decoderOutputFrameRate";
    public static final String REMOTE_VIDEO_STATS_RECEIVEDBITRATE = "receivedBitrate";

    /**
     * "url" is shared with RTMP_STREAMING_CHANGED_URL.
     */
    public static final String STREAM_INJECTED_STATUS_URL = "url";
    public static final String STREAM_INJECTED_STATUS_UID = "uid";
    public static final String STREAM_INJECTED_STATUS_STATUS = "status";
    public static final String RTMP_STREAMING_CHANGED_URL = "url";
    public static final String RTMP_STREAMING_CHANGED_STATE = "state";
    /**
     * Same "errorCode" string as EVENT_ERR.
     */
    public static final String RTMP_STREAMING_CHANGED_ERRORCODE = "errorCode";
    /**
     * "speakers" and "totalVolume" are separate keys.
     */
    public static final String INDICATION_SPEAKERS_LIST = "speakers";
    public static final String INDICATION_TOTAL_VOLUME = "totalVolume";

    /**
     * The audio and video state groups use identical uid, state, reason and elapsed keys, and
     * "reason" also matches STATE_CHANGED_REASON and USER_OFFLINE_REASON.
     */
    public static final String AUDIO_STATE_UID = "uid";
    public static final String AUDIO_STATE_STATE = "state";
    public static final String AUDIO_STATE_REASON = "reason";
    public static final String AUDIO_STATE_ELAPSED = "elapsed";
    public static final String VIDEO_STATE_UID = "uid";
    public static final String VIDEO_STATE_REASON = "reason";
    public static final String VIDEO_STATE_ELAPSED = "elapsed";
    public static final String VIDEO_STATE_STATE = "state";

    //开启双流
    public static final String DUAL_STREAM_ENABLE = "dualStreamEnable";

    /**
     * The key is "defaultVideoStreamType".
     */
    public static final String DEFAULT_VIDEO_STREAM_TYPE = "defaultVideoStreamType";
    /**
     * Read by RtcComponent when building a VideoCanvas; an omitted value reads as 0.
     */
    public static final String RENDER_MODE = "renderMode";
    /**
     * RTCUtil reads this key: 1 gives fixed landscape, 2 fixed portrait, and 0, a missing key or
     * any other value gives adaptive.
     */
    public static final String ORIENTATION_MODE = "orientationMode";
    public static final String PROFILE = "profile";
    public static final String ZOOM_FACTOR = "zoomFactor";
    /**
     * The four exposure edges have their own keys, and EXPOSURE_RECT names a separate
     * "exposureRect" key; the focus keys follow the same pattern.
     */
    public static final String RECT_EXPOSURE_LEFT = "rectExposureLeft";
    public static final String RECT_EXPOSURE_TOP = "rectExposureTop";
    public static final String RECT_EXPOSURE_RIGHT = "rectExposureRight";
    public static final String RECT_EXPOSURE_BOTTOM = "rectExposureBottom";
    public static final String EXPOSURE_RECT = "exposureRect";
    public static final String RECT_FOCUS_LEFT = "rectFocusLeft";
    public static final String RECT_FOCUS_TOP = "rectFocusTop";
    public static final String RECT_FOCUS_RIGHT = "rectFocusRight";
    public static final String RECT_FOCUS_BOTTOM = "rectFocusBottom";
    public static final String FOCUS_RECT = "focusRect";
    /**
     * The key is "isOn".
     */
    public static final String TORCH_IS_ON = "isOn";
    public static final String CAMERA_POSITION_X = "cameraPositionX";
    public static final String CAMERA_POSITION_Y = "cameraPositionY";
    public static final String FACE_MODE_ENABLED = "faceModeEnabled";
    /**
     * The values use "inView" with a lowercase i, unlike the constant names.
     */
    public static final String CAMERA_POSITION_X_IN_VIEW = "cameraPositionXinView";
    public static final String CAMERA_POSITION_Y_IN_VIEW = "cameraPositionYinView";
    public static final String DEFAULT_TO_SPEAKER = "defaultToSpeaker";
    public static final String EXTERNAL_PUSH_MODE = "externalPushMode";
    public static final String EXTERNAL_ENABLE = "externalEnable";
    public static final String EXTERNAL_USE_TEXTURE = "externalUseTexture";
    /**
     * Also read by RtcComponent. A value of 0, or none, picks the VideoCanvas constructors without
     * a mirror mode.
     */
    public static final String VIDEO_MIRROR_MODE = "mirrorMode";
    /**
     * Same strings as VIDEO_WIDTH, VIDEO_HEIGHT and the "uid" family, with "rotation" added.
     */
    public static final String VIDEO_SIZE_UID = "uid";
    public static final String VIDEO_SIZE_WIDTH = "width";
    public static final String VIDEO_SIZE_HEIGHT = "height";
    public static final String VIDEO_SIZE_ROTATION = "rotation";
    /**
     * The one snake_case value here, "report_vad".
     */
    public static final String REPORT_VAD = "report_vad";
    public static final String SMOOTH = "smooth";
    public static final String INTERVAL = "interval";
    /**
     * RtcComponent reads this as a String; an absent uid builds a texture-only VideoCanvas. It has
     * the same value as OPTIONAL_UID and the other "uid" names.
     */
    public static final String VIDEO_UID = "uid";
    /**
     * All four mute-all names share "muted" with REMOTE_VIDEO_MUTED, LOCAL_AUDIO_MUTED and
     * LOCAL_VIDEO_MUTED.
     */
    public static final String DEFAULT_ALL_REMOTE_VIDEO_MUTED = "muted";
    public static final String ALL_REMOTE_VIDEO_MUTED = "muted";
    public static final String DEFAULT_ALL_REMOTE_AUDIO_MUTED = "muted";
    public static final String ALL_REMOTE_AUDIO_MUTED = "muted";
    public static final String SCENARIO = "scenario";
    public static final String ROLE = "role";
    public static final String MUTE_REMOTE_UID = "uid";
    /**
     * Same "token" value as TOKEN.
     */
    public static final String PRIVILEGE_TOKEN = "token";
    /**
     * RTCUtil reads this key: 1, 7, 10, 15, 24 or 30 select that rate, and any other value,
     * including a missing 0, gives 15 fps.
     */
    public static final String FRAME_RATE = "frameRate";
    public static final String VIDEO_SOURCE = "videoSource";
    /**
     * "logFilePath" and "logFilter" are two separate keys.
     */
    public static final String LOG_FILE_PATH = "logFilePath";
    public static final String LOG_FILTER = "logFilter";

}
