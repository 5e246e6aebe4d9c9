/*
 * Exercises RtcModule through the recording callbacks. It covers events reaching the script
 * callback, callback hand-over, destroy and re-create, and the return codes of the channel, audio,
 * video, effect, mixing, camera, information and logging calls. Each test reads only the latest
 * reply, so every check comes straight after the call it is about.
 */
package org.ar.arsdk;

import static org.ar.arsdk.Recorder.args;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.fastjson.JSONObject;

import org.ar.arsdk.rtc.RtcInstance;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RtcModuleTest {
    private final Recorder events = new Recorder();
    private final Recorder reply = new Recorder();
    private RtcModule module;

    @Before
    public void setUp() {
        module = Recorder.module(events);
    }

    private void join() {
        // This join overwrites reply, so any check of an earlier call must come before it.
        module.joinChannel(args("channelId", "c1", "uid", "u1"), reply);
    }

    @Test
    public void engineEventsReachTheCallback() {
        join();
        module.setClientRole(args("role", 2), reply);
        module.leaveChannel(reply);
        // Calling the handler directly shows that any handler event, not only the ones the engine
        // fires, goes through sendEvent to the callback.
        RtcInstance.mRtcInstance.rtcEngineEventHandler.onActiveSpeaker("u2");
        assertEquals("u2", events.event("onActiveSpeaker").getString("speakerUid"));
        JSONObject joined = events.event("onJoinChannelSuccess");
        assertEquals("c1", joined.getString("channel"));
        assertEquals("u1", joined.getString("uid"));
        JSONObject role = events.event("onClientRoleChanged");
        // Setting role 2 reports a change from role 1.
        assertEquals(1, role.getIntValue("oldRole"));
        assertEquals(2, role.getIntValue("newRole"));
        assertNotNull(events.event("onLeaveChannel"));
    }

    @Test
    public void secondSetCallBackHandsItsCallbackOver() {
        Recorder second = new Recorder();
        module.setCallBack(second);
        join();
        // After the second setCallBack, the first callback receives nothing more.
        assertNull(events.event("onJoinChannelSuccess"));
        assertNotNull(second.event("onJoinChannelSuccess"));
    }

    @Test
    public void destroyThenCreateAgain() {
        module.destroyRtc(reply);
        assertEquals(0, reply.code());
        assertNull(RtcInstance.mRtcInstance);
        module.destroyRtc(reply);
        // A second destroy, with no instance left, replies -7. create after a fresh setCallBack
        // then works, and events reach the new callback.
        assertEquals(-7, reply.code());
        Recorder again = new Recorder();
        module.setCallBack(again);
        module.create(args("appId", "app"), reply);
        assertEquals(0, reply.code());
        join();
        assertNotNull(again.event("onJoinChannelSuccess"));
    }

    @Test
    public void createWithEmptyAppIdThrowsAndAnswersNothing() {
        Recorder created = new Recorder();
        try {
            module.create(args("appId", ""), created);
            fail();
        } catch (RuntimeException e) {
            // An empty appId throws before create replies, so the callback stays empty.
            assertTrue(e.getMessage().startsWith("NEED TO check rtc sdk init fatal error"));
        }
        assertTrue(created.received.isEmpty());
    }

    @Test
    public void channel() {
        module.joinChannel(args("channelId", "", "uid", "u1"), reply);
        // An empty channelId gives -2, and leaving before any join gives -3.
        assertEquals(-2, reply.code());
        module.leaveChannel(reply);
        assertEquals(-3, reply.code());
        join();
        module.getConnectionState(reply);
        // The connection state is replied as the code: 3 while joined and 1 after leaving.
        assertEquals(3, reply.code());
        module.switchChannel(args("channelId", "c2"), reply);
        assertEquals(0, reply.code());
        module.renewToken(args("newToken", "t2"), reply);
        assertEquals(0, reply.code());
        module.leaveChannel(reply);
        module.getConnectionState(reply);
        assertEquals(1, reply.code());
    }

    @Test
    public void audio() {
        module.adjustRecordingSignalVolume(args("volume", 401), reply);
        // Recording volume 401 is refused, while playback volume 400 is accepted.
        assertEquals(-2, reply.code());
        module.adjustPlaybackSignalVolume(args("volume", 400), reply);
        assertEquals(0, reply.code());
        module.muteRemoteAudioStream(args("uid", "u2", "meted", true), reply);
        assertEquals(0, reply.code());
        module.enableLocalAudio(args("enabled", false), reply);
        // Disabling local audio fires onLocalAudioStateChanged with state 0.
        assertEquals(0, events.event("onLocalAudioStateChanged").getIntValue("state"));
    }

    @Test
    public void video() {
        module.setVideoEncoderConfiguration(args("width", 1280, "height", 720, "frameRate", 24,
                "orientationMode", 1, "bitrate", 900), reply);
        assertEquals(0, reply.code());
        module.setRemoteVideoStreamType(args("remoteVideoStreamUid", "u2", "remoteVideoStreamType", 2), reply);
        // Stream type 2 is refused with -2.
        assertEquals(-2, reply.code());
        module.enableLocalVideo(args("enabled", true), reply);
        assertEquals(1, events.event("onLocalVideoStateChanged").getIntValue("state"));
    }

    @Test
    public void audioRoute() {
        module.setEnableSpeakerphone(args("enabled", true), reply);
        // Turning the speakerphone on reports route 3, and isSpeakerphoneEnabled replies a Boolean
        // rather than a number.
        assertEquals(3, events.event("onAudioRouteChanged").getIntValue("routing"));
        module.isSpeakerphoneEnabled(reply);
        assertEquals(true, reply.code());
        module.setInEarMonitoringVolume(args("volume", 101), reply);
        assertEquals(-2, reply.code());
    }

    @Test
    public void soundEffects() {
        module.playEffect(effect(1), reply);
        assertEquals(0, reply.code());
        // An effect given only soundId and filePath plays too.
        module.playEffect(args("soundId", 2, "filePath", "/sdcard/e.mp3"), reply);
        assertEquals(0, reply.code());
        module.stopEffect(args("soundId", 1), reply);
        assertEquals(0, reply.code());
        module.stopEffect(args("soundId", 1), reply);
        // Stopping an id that is no longer playing gives -2, and stopAllEffects leaves soundId 2
        // in that state as well.
        assertEquals(-2, reply.code());
        module.stopAllEffects(reply);
        module.stopEffect(args("soundId", 2), reply);
        assertEquals(-2, reply.code());
    }

    private static JSONObject effect(int soundId) {
        return args("soundId", soundId, "filePath", "/sdcard/e.mp3", "pitch", 1.0, "pan", 0.0, "gain", 100.0);
    }

    @Test
    public void audioMixing() {
        module.pauseAudioMixing(reply);
        // Pausing before any mixing has started gives -3.
        assertEquals(-3, reply.code());
        module.startAudioMixing(args("filePath", "/sdcard/m.mp3", "cycle", 1), reply);
        assertEquals(0, reply.code());
        module.adjustAudioMixingVolume(args("volume", 80), reply);
        module.adjustAudioMixingPlayoutVolume(args("audioMixingPlayOutVolume", 60), reply);
        module.getAudioMixingPlayoutVolume(reply);
        // The getters reply the volumes just set: 60 for playout and 80 for publish.
        assertEquals(60, reply.code());
        module.getAudioMixingPublishVolume(reply);
        assertEquals(80, reply.code());
    }

    @Test
    public void externalVideo() {
        module.setVideoSource(reply);
        assertEquals(0, reply.code());
        // setVideoSource fires onInitialize during the call, carrying the consumer under
        // iVideoFrameConsumer.
        assertNotNull(events.event("onInitialize").get("iVideoFrameConsumer"));
        module.setExternalVideoSource(args("externalEnable", true, "externalPushMode", true), reply);
        module.pushExternalVideoFrame(reply);
        // pushExternalVideoFrame replies true only while the external source is enabled, and false
        // once it is disabled.
        assertEquals(true, reply.code());
        module.setExternalVideoSource(args("externalEnable", false, "externalPushMode", true), reply);
        module.pushExternalVideoFrame(reply);
        assertEquals(false, reply.code());
    }

    @Test
    public void camera() {
        module.isCameraTorchSupported(reply);
        // The torch is reported unsupported before switchCamera and supported after it.
        assertEquals(false, reply.code());
        module.switchCamera(reply);
        module.isCameraTorchSupported(reply);
        assertEquals(true, reply.code());
        module.getCameraMaxZoomFactor(reply);
        float max = (Float) reply.code();
        // One above the maximum zoom is refused with -2; the maximum itself is accepted.
        module.setCameraZoomFactor(args("zoomFactor", max + 1), reply);
        assertEquals(-2, reply.code());
        module.setCameraZoomFactor(args("zoomFactor", max), reply);
        assertEquals(0, reply.code());
    }

    @Test
    public void information() {
        module.getCallId(reply);
        // getCallId replies null before joining and a value once joined.
        assertNull(reply.code());
        join();
        module.getCallId(reply);
        assertNotNull(reply.code());
        module.getSdkVersion(reply);
        assertNotNull(reply.code());
        module.getErrorDescription(args("errorDescription", -2), reply);
        // Error code -2 is described as invalid argument.
        assertEquals("invalid argument", reply.code());
    }

    @Test
    public void logging() {
        module.setLogFile(args("logFilePath", "/sdcard/rtc.log"), reply);
        assertEquals(0, reply.code());
        module.setLogFileSize(args("fileSizeInKBytes", 0), reply);
        // A log file size of 0 is refused with -2.
        assertEquals(-2, reply.code());
    }
}
