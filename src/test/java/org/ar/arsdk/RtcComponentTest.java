/*
 * Checks RtcComponent against a module already set up by Recorder. It covers video setup return
 * codes, the preview frame size, and how getVideoCanvas builds canvases onto the component's
 * TextureView.
 */
package org.ar.arsdk;

import static org.ar.arsdk.Recorder.args;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.alibaba.fastjson.JSONObject;

import org.ar.rtc.video.VideoCanvas;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RtcComponentTest {
    private final Recorder events = new Recorder();
    /**
     * events collects the engine events sent through setCallBack; reply is the callback passed to
     * each call and is read through code().
     */
    private final Recorder reply = new Recorder();
    private RtcModule module;
    private RtcComponent component;

    @Before
    public void setUp() {
        module = Recorder.module(events);
        // The module is set up before the component, so create has run before any component call.
        component = new RtcComponent(Recorder.sdkInstance(), null, null);
    }

    @Test
    public void renderIntoTheComponentsTexture() {
        assertEquals(0, component.setupLocalVideo(args("renderMode", 1, "mirrorMode", 0), reply));
        assertEquals(0, reply.code());
        component.setupRemoteVideo(args("renderMode", 1, "uid", "u2", "mirrorMode", 0), reply);
        assertEquals(0, reply.code());
        // Without a uid, setupRemoteVideo replies -2, yet a uid alone, with no renderMode or
        // mirrorMode, is accepted.
        component.setupRemoteVideo(args("renderMode", 1, "mirrorMode", 0), reply);
        assertEquals(-2, reply.code());
        component.setupRemoteVideo(args("uid", "u3"), reply);
        assertEquals(0, reply.code());
    }

    @Test
    public void previewSendsTheConfiguredFrameSize() {
        // Width 0 makes the configuration fall back to 640 by 480, which the first local frame
        // event then reports.
        module.setVideoEncoderConfiguration(args("width", 0, "height", 720, "frameRate", 15,
                "orientationMode", 0, "bitrate", 500), reply);
        component.startPreview(reply);
        assertEquals(0, reply.code());
        JSONObject frame = events.event("onFirstLocalVideoFrame");
        assertEquals(640, frame.getIntValue("width"));
        assertEquals(480, frame.getIntValue("height"));
        component.stopPreview(reply);
        assertEquals(0, reply.code());
    }

    @Test
    public void videoCanvasFormFollowsUidChannelAndMirrorMode() {
        // With no uid, the canvas keeps only the texture: channelId is dropped and mirrorMode is 0
        // even though 1 was given.
        VideoCanvas textureOnly = component.getVideoCanvas(args("renderMode", 2, "channelId", "c1", "mirrorMode", 1));
        assertSame(component.getHostView().getTexture(), textureOnly.view);
        assertNull(textureOnly.channelId);
        assertEquals(0, textureOnly.mirrorMode);
        assertCanvas(component.getVideoCanvas(args("renderMode", 2, "uid", "u", "mirrorMode", 0)), null, 0);
        assertCanvas(component.getVideoCanvas(args("renderMode", 2, "uid", "u", "mirrorMode", 1)), null, 1);
        // With a uid, channelId and mirrorMode are passed through, including mirrorMode 2.
        assertCanvas(component.getVideoCanvas(args("renderMode", 2, "uid", "u", "channelId", "c1",
                "mirrorMode", 0)), "c1", 0);
        assertCanvas(component.getVideoCanvas(args("renderMode", 2, "uid", "u", "channelId", "c1",
                "mirrorMode", 2)), "c1", 2);
    }

    /**
     * Every uid canvas must use render mode 2 and uid u, and must draw into the component's own
     * texture.
     */
    private void assertCanvas(VideoCanvas canvas, String channelId, int mirrorMode) {
        assertSame(component.getHostView().getTexture(), canvas.view);
        assertEquals(2, canvas.renderMode);
        assertEquals("u", canvas.uid);
        assertEquals(channelId, canvas.channelId);
        assertEquals(mirrorMode, canvas.mirrorMode);
    }
}
