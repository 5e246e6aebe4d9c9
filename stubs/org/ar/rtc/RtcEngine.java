/*
 * Stand-in for the engine SDK's RtcEngine, which drives the camera, the microphone and the media server.
 * It keeps the state that the calls give it, answers from that state and fires the events a call causes
 * on the handler given to create, synchronously.
 */
package org.ar.rtc;

import android.content.Context;
import android.text.TextUtils;

import org.ar.rtc.video.ARVideoFrame;
import org.ar.rtc.video.IVideoFrameConsumer;
import org.ar.rtc.video.IVideoSource;
import org.ar.rtc.video.VideoCanvas;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class RtcEngine {
    public static final int OK = 0;
    public static final int ERR_INVALID_ARGUMENT = -2;
    public static final int ERR_NOT_READY = -3;
    public static final int ERR_NOT_INITIALIZED = -7;
    private static final int ROLE_BROADCASTER = 1;
    private static final int ROLE_AUDIENCE = 2;
    private static final int CONNECTION_STATE_DISCONNECTED = 1;
    private static final int CONNECTION_STATE_CONNECTED = 3;
    private static final int CONNECTION_CHANGED_JOIN_SUCCESS = 1;
    private static final int CONNECTION_CHANGED_LEAVE_CHANNEL = 5;
    private static final int LOCAL_STATE_STOPPED = 0;
    private static final int LOCAL_STATE_CAPTURING = 1;
    private static final int AUDIO_ROUTE_EARPIECE = 1;
    private static final int AUDIO_ROUTE_SPEAKERPHONE = 3;
    private static final int MAX_VOLUME = 400;
    private static final int MAX_EAR_VOLUME = 100;
    private static final int LOG_FILTER_MASK = 0x80f;

    private static RtcEngine engine;

    /**
     * The handler gets only the events a call here causes, at once on the calling thread; the SDK
     * also sends periodic reports during a call, such as onRtcStats, onNetworkQuality and
     * onAudioVolumeIndication, and these never arrive here.
     */
    private final IRtcEngineEventHandler handler;
    private final long createdAt = System.nanoTime();
    private final AudioEffectManager audioEffectManager = new AudioEffectManager();
    private final IVideoFrameConsumer frameConsumer = new IVideoFrameConsumer() {
    };
    /**
     * This field and those below only remember what the setters were given; nothing here touches a
     * camera, microphone or network, unlike the SDK, which applies each setting to capture,
     * encoding or playback.
     */
    private int channelProfile;
    private int clientRole = ROLE_BROADCASTER;
    private String channel;
    private String uid;
    private String token;
    private String callId;
    private long joinedAt;
    private String parameters;
    private boolean audioEnabled = true;
    private int audioProfile;
    private int audioScenario;
    private int recordingVolume = 100;
    private int playbackVolume = 100;
    private final Map<String, Integer> userPlaybackVolumes = new HashMap<>();
    private int volumeIndicationInterval;
    private boolean localAudioEnabled = true;
    private boolean localAudioMuted;
    private final Set<String> mutedRemoteAudio = new HashSet<>();
    private boolean allRemoteAudioMuted;
    private boolean defaultRemoteAudioMuted;
    private boolean videoEnabled;
    private int videoWidth = 640;
    private int videoHeight = 480;
    private int localRenderMode = 1;
    private int localMirrorMode;
    private VideoCanvas localCanvas;
    private final Map<String, VideoCanvas> remoteCanvases = new HashMap<>();
    private boolean localVideoEnabled = true;
    private boolean localVideoMuted;
    private final Set<String> mutedRemoteVideo = new HashSet<>();
    private boolean allRemoteVideoMuted;
    private boolean defaultRemoteVideoMuted;
    private boolean dualStreamMode;
    private final Map<String, Integer> remoteVideoStreamTypes = new HashMap<>();
    private int defaultRemoteVideoStreamType;
    private boolean speakerphone;
    private boolean inEarMonitoring;
    private int inEarMonitoringVolume = 100;
    private boolean audioMixing;
    private boolean audioMixingPaused;
    private int audioMixingPlayoutVolume = 100;
    private int audioMixingPublishVolume = 100;
    private IVideoSource videoSource;
    private boolean externalVideoEnabled;
    private boolean externalVideoUseTexture;
    private boolean externalVideoPushMode;
    private boolean frontCamera = true;
    private float zoomFactor = 1f;
    private float focusX;
    private float focusY;
    private float exposureX;
    private float exposureY;
    private boolean torchOn;
    private boolean faceFocus;
    private String logFile;
    private int logFilter;
    private int logFileSizeInKBytes = 1024;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("appId is empty");
        }
        engine = new RtcEngine(handler);
        return engine;
    }

    public static int destroy() {
        if (engine == null) {
            return ERR_NOT_INITIALIZED;
        }
        engine = null;
        return OK;
    }

    public static String getSdkVersion() {
        // Always this fixed string, unlike the SDK, which reports the version of the library in
        // use.
        return "engine-stand-in-1.0";
    }

    public String getErrorDescription(int code) {
        switch (code) {
            case OK:
                return "success";
            case ERR_INVALID_ARGUMENT:
                return "invalid argument";
            case ERR_NOT_READY:
                return "not ready";
            case ERR_NOT_INITIALIZED:
                return "not initialized";
            default:
                return "unknown error";
        }
    }

    private static boolean outOf(int value, int min, int max) {
        return value < min || value > max;
    }

    private static int elapsedSince(long start) {
        return (int) ((System.nanoTime() - start) / 1_000_000);
    }

    // Channel

    public int setChannelProfile(int profile) {
        if (outOf(profile, 0, 2)) {
            return ERR_INVALID_ARGUMENT;
        }
        channelProfile = profile;
        return OK;
    }

    public int setClientRole(int role) {
        if (role != ROLE_BROADCASTER && role != ROLE_AUDIENCE) {
            return ERR_INVALID_ARGUMENT;
        }
        int oldRole = clientRole;
        clientRole = role;
        if (channel != null) {
            handler.onClientRoleChanged(oldRole, role);
        }
        return OK;
    }

    /**
     * Fires onConnectionStateChanged and onJoinChannelSuccess before returning, whereas the SDK
     * returns first and reports the join later. Here optionalInfo is ignored, and an empty
     * optionalUid reaches the callback as it is, where the SDK assigns a user id.
     */
    public int joinChannel(String token, String channelId, String optionalInfo, String optionalUid) {
        if (TextUtils.isEmpty(channelId)) {
            return ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return ERR_NOT_READY;
        }
        this.token = token;
        startCall(channelId);
        uid = optionalUid;
        handler.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGED_JOIN_SUCCESS);
        handler.onJoinChannelSuccess(channel, uid, elapsedSince(joinedAt));
        return OK;
    }

    private void startCall(String channelId) {
        channel = channelId;
        callId = UUID.randomUUID().toString();
        joinedAt = System.nanoTime();
    }

    public int switchChannel(String token, String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return ERR_INVALID_ARGUMENT;
        }
        if (channel == null) {
            return ERR_NOT_READY;
        }
        this.token = token;
        startCall(channelId);
        handler.onJoinChannelSuccess(channel, uid, elapsedSince(joinedAt));
        return OK;
    }

    /**
     * The stats given to onLeaveChannel hold only totalDuration, in whole seconds, and users set
     * to 1; every byte, bitrate and usage field stays zero, unlike the SDK's measured values. For
     * a call of 2500 ms, totalDuration is 2500 / 1000 = 2.
     */
    public int leaveChannel() {
        if (channel == null) {
            return ERR_NOT_READY;
        }
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = elapsedSince(joinedAt) / 1000;
        stats.users = 1;
        channel = null;
        handler.onLeaveChannel(stats);
        handler.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGED_LEAVE_CHANNEL);
        return OK;
    }

    public int renewToken(String newToken) {
        if (TextUtils.isEmpty(newToken)) {
            return ERR_INVALID_ARGUMENT;
        }
        if (channel == null) {
            return ERR_NOT_READY;
        }
        token = newToken;
        return OK;
    }

    /**
     * Only disconnected or connected is ever returned, chosen by whether a channel is set; the SDK
     * also reports connecting, reconnecting and failed.
     */
    public int getConnectionState() {
        return channel == null ? CONNECTION_STATE_DISCONNECTED : CONNECTION_STATE_CONNECTED;
    }

    public int setParameters(String parameters) {
        if (TextUtils.isEmpty(parameters)) {
            return ERR_INVALID_ARGUMENT;
        }
        this.parameters = parameters;
        return OK;
    }

    public String getCallId() {
        return callId;
    }

    // Audio

    public int enableAudio() {
        audioEnabled = true;
        return OK;
    }

    public int disableAudio() {
        audioEnabled = false;
        return OK;
    }

    public int setAudioProfile(int profile, int scenario) {
        if (outOf(profile, 0, 5) || outOf(scenario, 0, 5)) {
            return ERR_INVALID_ARGUMENT;
        }
        audioProfile = profile;
        audioScenario = scenario;
        return OK;
    }

    public int adjustRecordingSignalVolume(int volume) {
        if (outOf(volume, 0, MAX_VOLUME)) {
            return ERR_INVALID_ARGUMENT;
        }
        recordingVolume = volume;
        return OK;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        if (outOf(volume, 0, MAX_VOLUME)) {
            return ERR_INVALID_ARGUMENT;
        }
        playbackVolume = volume;
        return OK;
    }

    public int adjustUserPlaybackSignalVolume(String uid, int volume) {
        if (TextUtils.isEmpty(uid) || outOf(volume, 0, MAX_VOLUME)) {
            return ERR_INVALID_ARGUMENT;
        }
        userPlaybackVolumes.put(uid, volume);
        return OK;
    }

    /**
     * Only the interval is kept; smooth and reportVad are ignored, and onAudioVolumeIndication
     * never fires, unlike the SDK, which reports speakers at each interval.
     */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeIndicationInterval = interval;
        return OK;
    }

    public int enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
        handler.onLocalAudioStateChanged(enabled ? LOCAL_STATE_CAPTURING : LOCAL_STATE_STOPPED, 0);
        return OK;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return OK;
    }

    public int muteRemoteAudioStream(String uid, boolean muted) {
        return mute(mutedRemoteAudio, uid, muted);
    }

    private static int mute(Set<String> muted, String uid, boolean mute) {
        if (TextUtils.isEmpty(uid)) {
            return ERR_INVALID_ARGUMENT;
        }
        if (mute) {
            muted.add(uid);
        } else {
            muted.remove(uid);
        }
        return OK;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        allRemoteAudioMuted = muted;
        return OK;
    }

    public int setDefaultMuteAllRemoteAudioStreams(boolean muted) {
        defaultRemoteAudioMuted = muted;
        return OK;
    }

    // Video

    public int enableVideo() {
        videoEnabled = true;
        return OK;
    }

    public int disableVideo() {
        videoEnabled = false;
        return OK;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        if (configuration == null || configuration.width <= 0 || configuration.height <= 0) {
            return ERR_INVALID_ARGUMENT;
        }
        videoWidth = configuration.width;
        videoHeight = configuration.height;
        return OK;
    }

    public int setLocalRenderMode(int renderMode, int mirrorMode) {
        if (outOf(renderMode, 1, 4) || outOf(mirrorMode, 0, 2)) {
            return ERR_INVALID_ARGUMENT;
        }
        localRenderMode = renderMode;
        localMirrorMode = mirrorMode;
        return OK;
    }

    public int setRemoteRenderMode(String uid, int renderMode, int mirrorMode) {
        if (TextUtils.isEmpty(uid) || outOf(renderMode, 1, 4) || outOf(mirrorMode, 0, 2)) {
            return ERR_INVALID_ARGUMENT;
        }
        VideoCanvas canvas = remoteCanvases.get(uid);
        if (canvas == null) {
            return ERR_NOT_READY;
        }
        remoteCanvases.put(uid, new VideoCanvas(canvas.view, renderMode, canvas.channelId, uid, mirrorMode));
        return OK;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        if (canvas == null || canvas.view == null) {
            return ERR_INVALID_ARGUMENT;
        }
        localCanvas = canvas;
        return OK;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas == null || canvas.view == null || TextUtils.isEmpty(canvas.uid)) {
            return ERR_INVALID_ARGUMENT;
        }
        remoteCanvases.put(canvas.uid, canvas);
        return OK;
    }

    /**
     * No camera is opened: onFirstLocalVideoFrame fires at once with the size from
     * setVideoEncoderConfiguration and the time since create, whereas the SDK waits for a captured
     * frame.
     */
    public int startPreview() {
        handler.onLocalVideoStateChanged(LOCAL_STATE_CAPTURING, 0);
        handler.onFirstLocalVideoFrame(videoWidth, videoHeight, elapsedSince(createdAt));
        return OK;
    }

    public int stopPreview() {
        handler.onLocalVideoStateChanged(LOCAL_STATE_STOPPED, 0);
        return OK;
    }

    public int enableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
        handler.onLocalVideoStateChanged(enabled ? LOCAL_STATE_CAPTURING : LOCAL_STATE_STOPPED, 0);
        return OK;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return OK;
    }

    public int muteRemoteVideoStream(String uid, boolean muted) {
        return mute(mutedRemoteVideo, uid, muted);
    }

    public int muteAllRemoteVideoStreams(boolean muted) {
        allRemoteVideoMuted = muted;
        return OK;
    }

    public int setDefaultMuteAllRemoteVideoStreams(boolean muted) {
        defaultRemoteVideoMuted = muted;
        return OK;
    }

    public int enableDualStreamMode(boolean enabled) {
        dualStreamMode = enabled;
        return OK;
    }

    public int setRemoteVideoStreamType(String uid, int streamType) {
        if (TextUtils.isEmpty(uid) || outOf(streamType, 0, 1)) {
            return ERR_INVALID_ARGUMENT;
        }
        remoteVideoStreamTypes.put(uid, streamType);
        return OK;
    }

    public int setRemoteDefaultVideoStreamType(int streamType) {
        if (outOf(streamType, 0, 1)) {
            return ERR_INVALID_ARGUMENT;
        }
        defaultRemoteVideoStreamType = streamType;
        return OK;
    }

    // Audio route

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        speakerphone = defaultToSpeaker;
        return OK;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        handler.onAudioRouteChanged(enabled ? AUDIO_ROUTE_SPEAKERPHONE : AUDIO_ROUTE_EARPIECE);
        return OK;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public int enableInEarMonitoring(boolean enabled) {
        inEarMonitoring = enabled;
        return OK;
    }

    public int setInEarMonitoringVolume(int volume) {
        if (outOf(volume, 0, MAX_EAR_VOLUME)) {
            return ERR_INVALID_ARGUMENT;
        }
        inEarMonitoringVolume = volume;
        return OK;
    }

    // Sound effects and audio mixing

    public AudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        if (TextUtils.isEmpty(filePath)) {
            return ERR_INVALID_ARGUMENT;
        }
        audioMixing = true;
        audioMixingPaused = false;
        return OK;
    }

    public int pauseAudioMixing() {
        return setAudioMixingPaused(true);
    }

    public int resumeAudioMixing() {
        return setAudioMixingPaused(false);
    }

    private int setAudioMixingPaused(boolean paused) {
        if (!audioMixing) {
            return ERR_NOT_READY;
        }
        audioMixingPaused = paused;
        return OK;
    }

    public int stopAudioMixing() {
        if (!audioMixing) {
            return ERR_NOT_READY;
        }
        audioMixing = false;
        return OK;
    }

    public int adjustAudioMixingVolume(int volume) {
        if (outOf(volume, 0, MAX_VOLUME)) {
            return ERR_INVALID_ARGUMENT;
        }
        audioMixingPlayoutVolume = volume;
        audioMixingPublishVolume = volume;
        return OK;
    }

    public int adjustAudioMixingPlayoutVolume(int volume) {
        if (outOf(volume, 0, MAX_VOLUME)) {
            return ERR_INVALID_ARGUMENT;
        }
        audioMixingPlayoutVolume = volume;
        return OK;
    }

    public int adjustAudioMixingPublishVolume(int volume) {
        if (outOf(volume, 0, MAX_VOLUME)) {
            return ERR_INVALID_ARGUMENT;
        }
        audioMixingPublishVolume = volume;
        return OK;
    }

    public int getAudioMixingPlayoutVolume() {
        return audioMixingPlayoutVolume;
    }

    public int getAudioMixingPublishVolume() {
        return audioMixingPublishVolume;
    }

    // External video

    public int setVideoSource(IVideoSource source) {
        if (source == null) {
            return ERR_INVALID_ARGUMENT;
        }
        videoSource = source;
        return source.onInitialize(frameConsumer) ? OK : ERR_NOT_READY;
    }

    public void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode) {
        externalVideoEnabled = enable;
        externalVideoUseTexture = useTexture;
        externalVideoPushMode = pushMode;
    }

    /**
     * The frame is dropped; the result only tells whether push mode is on, while the SDK hands the
     * frame to the encoder.
     */
    public boolean pushExternalVideoFrame(ARVideoFrame frame) {
        return frame != null && externalVideoEnabled && externalVideoPushMode;
    }

    // Camera: a front and a back camera; only the back one has a torch and a movable focus.

    public int switchCamera() {
        // Camera abilities here come from the front-or-back flag alone, not from the device as in
        // the SDK; switching also resets zoom, torch and face focus.
        frontCamera = !frontCamera;
        zoomFactor = 1f;
        torchOn = false;
        faceFocus = false;
        return OK;
    }

    public boolean isCameraZoomSupported() {
        return getCameraMaxZoomFactor() > 1f;
    }

    public boolean isCameraTorchSupported() {
        return !frontCamera;
    }

    public boolean isCameraFocusSupported() {
        return !frontCamera;
    }

    public boolean isCameraExposurePositionSupported() {
        return true;
    }

    public boolean isCameraAutoFocusFaceModeSupported() {
        return !frontCamera;
    }

    public int setCameraZoomFactor(float factor) {
        if (factor < 1f || factor > getCameraMaxZoomFactor()) {
            return ERR_INVALID_ARGUMENT;
        }
        zoomFactor = factor;
        return OK;
    }

    public float getCameraMaxZoomFactor() {
        return frontCamera ? 4f : 8f;
    }

    public int setCameraFocusPositionInPreview(float positionX, float positionY) {
        if (!isCameraFocusSupported()) {
            return ERR_NOT_READY;
        }
        focusX = positionX;
        focusY = positionY;
        return OK;
    }

    public int setCameraExposurePosition(float positionXinView, float positionYinView) {
        exposureX = positionXinView;
        exposureY = positionYinView;
        return OK;
    }

    public int setCameraTorchOn(boolean isOn) {
        if (isOn && !isCameraTorchSupported()) {
            return ERR_NOT_READY;
        }
        torchOn = isOn;
        return OK;
    }

    public int setCameraAutoFocusFaceModeEnabled(boolean enabled) {
        if (enabled && !isCameraAutoFocusFaceModeSupported()) {
            return ERR_NOT_READY;
        }
        faceFocus = enabled;
        return OK;
    }

    // Logging

    public int setLogFile(String filePath) {
        // The path is only stored; no log file is ever written.
        if (TextUtils.isEmpty(filePath)) {
            return ERR_INVALID_ARGUMENT;
        }
        logFile = filePath;
        return OK;
    }

    public int setLogFilter(int filter) {
        if ((filter & ~LOG_FILTER_MASK) != 0) {
            return ERR_INVALID_ARGUMENT;
        }
        logFilter = filter;
        return OK;
    }

    public int setLogFileSize(int fileSizeInKBytes) {
        if (fileSizeInKBytes <= 0) {
            return ERR_INVALID_ARGUMENT;
        }
        logFileSizeInKBytes = fileSizeInKBytes;
        return OK;
    }
}
