/*
 * Bridges the RTC engine's callbacks to one uni-app script callback. getInstance makes a single
 * shared instance on first use and swaps in the callback on every call. Each method of
 * rtcEngineEventHandler, and videoSource's onInitialize, flattens its arguments into alternating
 * key and value pairs and passes them to sendEvent. sendEvent builds one JSONObject per event and
 * invokes whichever callback is current at that moment. The instance also owns the single
 * ARVideoFrame that is reused for every external frame push.
 */
package org.ar.arsdk.rtc;

import static org.ar.arsdk.rtc.Constans.*;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;

import org.ar.rtc.IRtcEngineEventHandler;
import org.ar.rtc.video.ARVideoFrame;
import org.ar.rtc.video.IVideoFrameConsumer;
import org.ar.rtc.video.IVideoSource;

/**
 * Holds the script callback given to setCallBack and sends every engine event to it as one
 * JSONObject: ENGINE_EVENT names the event, and its values stand beside it under the Constans keys.
 */
public class RtcInstance {

    /**
     * Public and static so other classes can reach the handler, source and frame. Tests and
     * destroyRtc set it back to null, and the next getInstance then builds a fresh instance with
     * its own handler, source and frame.
     */
    public static RtcInstance mRtcInstance;
    /**
     * Overwritten on every getInstance call and read by sendEvent at the moment each event fires.
     * Events that fire after a later setCallBack therefore reach the newer callback, and the older
     * one gets nothing more.
     */
    private JSCallback jsCallback;
    /**
     * After the first getARVideoFrameInstance call, every push gets this same object, so fields
     * set for one frame stay until they are overwritten.
     */
    private ARVideoFrame arVideoFrame;

    /**
     * Lazily creates the shared instance on first call. Every call hands over its callback, so
     * events go to the callback of the latest setCallBack.
     */
    public static RtcInstance getInstance(JSCallback jsCallback) {
        // The first check skips locking once the instance exists. The second check, made under the
        // class lock, stops a thread that was waiting for the lock from replacing an instance
        // another thread has just made.
        if (mRtcInstance == null) {
            synchronized (RtcInstance.class) {
                if (mRtcInstance == null) {
                    mRtcInstance = new RtcInstance();
                }
            }
        }
        // Done outside the lock and on every call, not only on creation; this is what lets a
        // second setCallBack take over the events.
        mRtcInstance.jsCallback = jsCallback;
        return mRtcInstance;
    }

    /**
     * The frame that pushExternalVideoFrame pushes, made on first use.
     */
    public ARVideoFrame getARVideoFrameInstance() {
        if (arVideoFrame == null) {
            arVideoFrame = new ARVideoFrame();
        }
        return arVideoFrame;
    }

    /**
     * Builds the payload from ENGINE_EVENT plus the pairs: even indexes are keys and must be
     * Strings, and each is followed by its value. For example, sendEvent("onUserOffline",
     * USER_OFFLINE_UID, "u2", USER_OFFLINE_REASON, 1) runs the loop at i = 0 and i = 2 and puts
     * three entries. The argument count must be even, since with an odd count the last key reads
     * one index past the end.
     */
    private void sendEvent(String event, Object... keysAndValues) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(ENGINE_EVENT, event);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            jsonObject.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        // invokeAndKeepAlive leaves the callback usable after this call, which matters because the
        // same callback receives every later event. jsCallback must have been set by getInstance
        // before any event fires.
        jsCallback.invokeAndKeepAlive(jsonObject);
    }

    /**
     * Flattens the 23 RtcStats fields into a 46-element array of key and value pairs.
     * onLeaveChannel and onRtcStats both use it, so the two events carry the same keys and differ
     * only in ENGINE_EVENT.
     */
    private static Object[] rtcStats(IRtcEngineEventHandler.RtcStats stats) {
        return new Object[]{RTC_STATS_TOTALDURATION, stats.totalDuration, RTC_STATS_TXBYTES, stats.txBytes,
                RTC_STATS_RXBYTES, stats.rxBytes, RTC_STATS_TXAUDIOBYTES, stats.txAudioBytes,
                RTC_STATS_TXVIDEOBYTES, stats.txVideoBytes, RTC_STATS_RXAUDIOBYTES, stats.rxAudioBytes,
                RTC_STATS_RXVIDEOBYTES, stats.rxVideoBytes, RTC_STATS_TXKBITRATE, stats.txKBitRate,
                RTC_STATS_RXKBITRATE, stats.rxKBitRate, RTC_STATS_TXAUDIOKBITRATE, stats.txAudioKBitRate,
                RTC_STATS_RXAUDIOKBITRATE, stats.rxAudioKBitRate, RTC_STATS_TXVIDEOKBITRATE, stats.txVideoKBitRate,
                RTC_STATS_RXVIDEOKBITRATE, stats.rxVideoKBitRate, RTC_STATS_LASTMILEDELAY, stats.lastmileDelay,
                RTC_STATS_USERS, stats.users, RTC_STATS_CPUAPPUSAGE, stats.cpuAppUsage,
                RTC_STATS_CPUTOTALUSAGE, stats.cpuTotalUsage, RTC_STATS_GATEWAYRTT, stats.gatewayRtt,
                RTC_STATS_MEMORYAPPUSAGERATIO, stats.memoryAppUsageRatio,
                RTC_STATS_MEMORYTOTALUSAGERATIO, stats.memoryTotalUsageRatio,
                RTC_STATS_MEMORYAPPUSAGEINKBYTES, stats.memoryAppUsageInKbytes,
                RTC_STATS_RXPACKETLOSSRATE, stats.rxPacketLossRate, RTC_STATS_TXPACKETLOSSRATE, stats.txPacketLossRate};
    }

    /**
     * Every override forwards to sendEvent with an event name equal to its own method name, so
     * script tells events apart by that string alone; no override does any other work.
     */
    public final IRtcEngineEventHandler rtcEngineEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onWarning(int warn) {
            sendEvent("onWarning", EVENT_WARN, warn);
        }

        @Override
        public void onError(int err) {
            sendEvent("onError", EVENT_ERR, err);
        }

        @Override
        public void onJoinChannelSuccess(String channel, String uid, int elapsed) {
            // channel, uid and elapsed are passed through unconverted, as they arrive from the
            // engine.
            sendEvent("onJoinChannelSuccess", EVENT_CHANNEL, channel, EVENT_UID, uid, EVENT_ELAPSED, elapsed);
        }

        @Override
        public void onRejoinChannelSuccess(String channel, String uid, int elapsed) {
            // Uses the EVENT_RE_ keys rather than the EVENT_ keys that onJoinChannelSuccess uses.
            sendEvent("onRejoinChannelSuccess", EVENT_RE_CHANNEL, channel, EVENT_RE_UID, uid,
                    EVENT_RE_ELAPSED, elapsed);
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            // The Object[] from rtcStats is the only varargs argument, so Java passes it as the
            // varargs array itself. Its pairs therefore land as top-level keys beside
            // ENGINE_EVENT, 24 entries in all, rather than as one nested value.
            sendEvent("onLeaveChannel", rtcStats(stats));
        }

        @Override
        public void onRtcStats(RtcStats stats) {
            sendEvent("onRtcStats", rtcStats(stats));
        }

        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
            sendEvent("onClientRoleChanged", OLD_ROLE, oldRole, NEW_ROLE, newRole);
        }

        @Override
        public void onUserJoined(String uid, int elapsed) {
            sendEvent("onUserJoined", USER_JOINED_UID, uid, USER_JOINED_ELAPSED, elapsed);
        }

        @Override
        public void onUserOffline(String uid, int reason) {
            sendEvent("onUserOffline", USER_OFFLINE_UID, uid, USER_OFFLINE_REASON, reason);
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            // state and reason are forwarded as the raw engine numbers; no mapping is done here.
            sendEvent("onConnectionStateChanged", STATE_CHANGED, state, STATE_CHANGED_REASON, reason);
        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            sendEvent("onTokenPrivilegeWillExpire", PRIVILEGE_TOKEN, token);
        }

        @Override
        public void onLocalVideoStateChanged(int localVideoState, int error) {
            sendEvent("onLocalVideoStateChanged", LOCAL_VIDEO_STATE, localVideoState, LOCAL_VIDEO_ERROR, error);
        }

        @Override
        public void onLocalAudioStateChanged(int state, int error) {
            sendEvent("onLocalAudioStateChanged", LOCAL_AUDIO_STATE, state, LOCAL_AUDIO_ERROR, error);
        }

        @Override
        public void onRemoteAudioStateChanged(String uid, int state, int reason, int elapsed) {
            sendEvent("onRemoteAudioStateChanged", AUDIO_STATE_UID, uid, AUDIO_STATE_STATE, state,
                    AUDIO_STATE_REASON, reason, AUDIO_STATE_ELAPSED, elapsed);
        }

        @Override
        public void onRemoteVideoStateChanged(String uid, int state, int reason, int elapsed) {
            sendEvent("onRemoteVideoStateChanged", VIDEO_STATE_UID, uid, VIDEO_STATE_STATE, state,
                    VIDEO_STATE_REASON, reason, VIDEO_STATE_ELAPSED, elapsed);
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            // The speakers array is stored as one value. Because more arguments follow it, Java
            // does not spread it into the varargs array, as it would if it were passed alone.
            sendEvent("onAudioVolumeIndication", INDICATION_SPEAKERS_LIST, speakers,
                    INDICATION_TOTAL_VOLUME, totalVolume);
        }

        @Override
        public void onActiveSpeaker(String uid) {
            sendEvent("onActiveSpeaker", ACTIVE_UID, uid);
        }

        @Override
        public void onAudioRouteChanged(int routing) {
            sendEvent("onAudioRouteChanged", AUDIO_ROUTE, routing);
        }

        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
            sendEvent("onFirstLocalVideoFrame", FIRST_LOCAL_FRAME_WIDTH, width, FIRST_LOCAL_FRAME_HEIGHT, height,
                    FIRST_LOCAL_FRAME_ELAPSED, elapsed);
        }

        @Override
        public void onFirstLocalAudioFramePublished(int elapsed) {
            sendEvent("onFirstLocalAudioFramePublished", FIRST_LOCAL_ELAPSED, elapsed);
        }

        @Override
        public void onFirstRemoteVideoFrame(String uid, int width, int height, int elapsed) {
            sendEvent("onFirstRemoteVideoFrame", FIRST_REMOTE_FRAME_UID, uid, FIRST_REMOTE_FRAME_WIDTH, width,
                    FIRST_REMOTE_FRAME_HEIGHT, height, FIRST_REMOTE_FRAME_ELAPSED, elapsed);
        }

        @Override
        public void onFirstRemoteVideoDecoded(String uid, int width, int height, int elapsed) {
            sendEvent("onFirstRemoteVideoDecoded", FIRST_REMOTE_VIDEO_UID, uid, FIRST_REMOTE_VIDEO_WIDTH, width,
                    FIRST_REMOTE_VIDEO_HEIGHT, height, FIRST_REMOTE_VIDEO_ELAPSED, elapsed);
        }

        @Override
        public void onFirstRemoteAudioFrame(String uid, int elapsed) {
            sendEvent("onFirstRemoteAudioFrame", FIRST_REMOTE_UID, uid, FIRST_REMOTE_ELAPSED, elapsed);
        }

        @Override
        public void onUserMuteVideo(String uid, boolean muted) {
            // muted goes in as a Boolean, so script receives true or false rather than a number.
            sendEvent("onUserMuteVideo", REMOTE_VIDEO_UID, uid, REMOTE_VIDEO_MUTED, muted);
        }

        @Override
        public void onVideoSizeChanged(String uid, int width, int height, int rotation) {
            sendEvent("onVideoSizeChanged", VIDEO_SIZE_UID, uid, VIDEO_SIZE_WIDTH, width, VIDEO_SIZE_HEIGHT, height,
                    VIDEO_SIZE_ROTATION, rotation);
        }

        @Override
        public void onRemoteSubscribeFallbackToAudioOnly(String uid, boolean isFallbackOrRecover) {
            sendEvent("onRemoteSubscribeFallbackToAudioOnly", REMOTE_SUBSCRIBE_UID, uid,
                    REMOTE_SUBSCRIBE_ISFALLBACKORRECOVER, isFallbackOrRecover);
        }

        @Override
        public void onNetworkQuality(String uid, int txQuality, int rxQuality) {
            sendEvent("onNetworkQuality", NET_WORK_QUALITY_UID, uid, NET_WORK_QUALITY_TXQUALITY, txQuality,
                    NET_WORK_QUALITY_RXQUALITY, rxQuality);
        }

        @Override
        public void onNetworkTypeChanged(int type) {
            sendEvent("onNetworkTypeChanged", NET_WORK_TYPE, type);
        }

        @Override
        public void onLocalVideoStats(LocalVideoStats stats) {
            // Copies twelve LocalVideoStats fields one by one; any field not listed here never
            // reaches script.
            sendEvent("onLocalVideoStats", LOCAL_VIDEO_STATS_SENTBITRATE, stats.sentBitrate,
                    LOCAL_VIDEO_STATS_SENTFRAMERATE, stats.sentFrameRate,
                    LOCAL_VIDEO_STATS_ENCODEROUTPUTFRAMERATE, stats.encoderOutputFrameRate,
                    LOCAL_VIDEO_STATS_RENDEREROUTPUTFRAMERATE, stats.rendererOutputFrameRate,
                    LOCAL_VIDEO_STATS_TARGETBITRATE, stats.targetBitrate,
                    LOCAL_VIDEO_STATS_TARGETFRAMERATE, stats.targetFrameRate,
                    LOCAL_VIDEO_STATS_QUALITYADAPTINDICATION, stats.qualityAdaptIndication,
                    LOCAL_VIDEO_STATS_ENCODEDBITRATE, stats.encodedBitrate,
                    LOCAL_VIDEO_STATS_ENCODEDFRAMEWIDTH, stats.encodedFrameWidth,
                    LOCAL_VIDEO_STATS_ENCODEDFRAMEHEIGHT, stats.encodedFrameHeight,
                    LOCAL_VIDEO_STATS_ENCODEDFRAMECOUNT, stats.encodedFrameCount,
                    LOCAL_VIDEO_STATS_CODECTYPE, stats.codecType);
        }

        @Override
        public void onLocalAudioStats(LocalAudioStats stats) {
            sendEvent("onLocalAudioStats", LOCAL_AUDIO_STATS_NUMCHANNELS, stats.numChannels,
                    LOCAL_AUDIO_STATS_SENTSAMPLERATE, stats.sentSampleRate,
                    LOCAL_AUDIO_STATS_SENTBITRATE, stats.sentBitrate);
        }

        @Override
        public void onRemoteVideoStats(RemoteVideoStats stats) {
            // uid travels with the stats so that script can tell apart the reports for each remote
            // user.
            sendEvent("onRemoteVideoStats", REMOTE_VIDEO_STATS_UID, stats.uid, REMOTE_VIDEO_STATS_DELAY, stats.delay,
                    REMOTE_VIDEO_STATS_WIDTH, stats.width, REMOTE_VIDEO_STATS_HEIGHT, stats.height,
                    REMOTE_VIDEO_STATS_RECEIVEDBITRATE, stats.receivedBitrate,
                    REMOTE_VIDEO_STATS_DECODEROUTPUTFRAMERATE, stats.decoderOutputFrameRate,
                    REMOTE_VIDEO_STATS_RENDEREROUTPUTFRAMERATE, stats.rendererOutputFrameRate,
                    REMOTE_VIDEO_STATS_PACKETLOSSRATE, stats.packetLossRate,
                    REMOTE_VIDEO_STATS_RXSTREAMTYPE, stats.rxStreamType,
                    REMOTE_VIDEO_STATS_TOTALFROZENTIME, stats.totalFrozenTime,
                    REMOTE_VIDEO_STATS_FROZENRATE, stats.frozenRate);
        }

        @Override
        public void onRemoteAudioStats(RemoteAudioStats stats) {
            sendEvent("onRemoteAudioStats", REMOTE_AUDIO_STATS_UID, stats.uid, REMOTE_AUDIO_STATS_QUALITY, stats.quality,
                    REMOTE_AUDIO_STATS_NETWORKTRANSPORTDELAY, stats.networkTransportDelay,
                    REMOTE_AUDIO_STATS_JITTERBUFFERDELAY, stats.jitterBufferDelay,
                    REMOTE_AUDIO_STATS_AUDIOLOSSRATE, stats.audioLossRate,
                    REMOTE_AUDIO_STATS_NUMCHANNELS, stats.numChannels,
                    REMOTE_AUDIO_STATS_RECEIVEDSAMPLERATE, stats.receivedSampleRate,
                    REMOTE_AUDIO_STATS_RECEIVEDBITRATE, stats.receivedBitrate,
                    REMOTE_AUDIO_STATS_TOTALFROZENTIME, stats.totalFrozenTime,
                    REMOTE_AUDIO_STATS_FROZENRATE, stats.frozenRate);
        }

        @Override
        public void onFacePositionChanged(int imageWidth, int imageHeight, FacePositionInfo[] faces) {
            // faces, like speakers above, is kept as a single value beside the image size.
            sendEvent("onFacePositionChanged", FACE_POSITION_WIDTH, imageWidth, FACE_POSITION_HEIGHT, imageHeight,
                    FACE_POSITION_FACES, faces);
        }

        @Override
        public void onStreamInjectedStatus(String url, String uid, int status) {
            sendEvent("onStreamInjectedStatus", STREAM_INJECTED_STATUS_URL, url, STREAM_INJECTED_STATUS_UID, uid,
                    STREAM_INJECTED_STATUS_STATUS, status);
        }

        @Override
        public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
            sendEvent("onRtmpStreamingStateChanged", RTMP_STREAMING_CHANGED_URL, url,
                    RTMP_STREAMING_CHANGED_STATE, state, RTMP_STREAMING_CHANGED_ERRORCODE, errCode);
        }

        @Override
        public void onChannelMediaRelayStateChanged(int state, int code) {
            sendEvent("onChannelMediaRelayStateChanged", RELAY_STATE, state, RELAY_CODE, code);
        }

        @Override
        public void onChannelMediaRelayEvent(int code) {
            sendEvent("onChannelMediaRelayEvent", RELAY_EVENT_CODE, code);
        }

        @Override
        public void onAudioEffectFinished(int soundId) {
            sendEvent("onAudioEffectFinished", AUDIO_EFFECT_SOUND_ID, soundId);
        }
    };

    /**
     * The custom video source that setVideoSource hands to the engine. It sends the engine's
     * frame consumer to script under VIDEO_FRAME_CONSUMER.
     */
    public final IVideoSource videoSource = new IVideoSource() {
        @Override
        public boolean onInitialize(IVideoFrameConsumer consumer) {
            // The event is sent synchronously inside onInitialize, before true is returned, so
            // script already holds the consumer by the time the engine gets the result.
            sendEvent("onInitialize", VIDEO_FRAME_CONSUMER, consumer);
            return true;
        }
    };
}
