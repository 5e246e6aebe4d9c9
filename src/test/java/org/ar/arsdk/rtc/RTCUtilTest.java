/*
 * Pins down how RTCUtil turns a script JSON object into a VideoEncoderConfiguration. It covers the
 * size fallback, the frame-rate and orientation-mode tables with their defaults, and the bitrate,
 * which is left untouched.
 */
package org.ar.arsdk.rtc;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;

import org.ar.rtc.VideoEncoderConfiguration;
import org.ar.rtc.VideoEncoderConfiguration.FRAME_RATE;
import org.ar.rtc.VideoEncoderConfiguration.ORIENTATION_MODE;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RTCUtilTest {

    private static VideoEncoderConfiguration configure(int width, int height, int frameRate, int orientationMode,
                                                       int bitrate) {
        // Uses the same keys that the module tests pass to setVideoEncoderConfiguration.
        JSONObject param = new JSONObject();
        param.put("width", width);
        param.put("height", height);
        param.put("frameRate", frameRate);
        param.put("orientationMode", orientationMode);
        param.put("bitrate", bitrate);
        return RTCUtil.getInstance().getVideoEncoderConfigurationInstance(param);
    }

    @Test
    public void zeroWidthOrHeightGives640x480() {
        // When both sides are nonzero, they are kept as given.
        VideoEncoderConfiguration kept = configure(1280, 720, 15, 0, 0);
        assertEquals(1280, kept.width);
        assertEquals(720, kept.height);
        // Either side at 0, or an object with no keys at all, gives 640 by 480; one zero side is
        // enough to replace both.
        for (VideoEncoderConfiguration configuration : new VideoEncoderConfiguration[]{
                configure(0, 720, 15, 0, 0), configure(1280, 0, 15, 0, 0),
                RTCUtil.getInstance().getVideoEncoderConfigurationInstance(new JSONObject())}) {
            assertEquals(640, configuration.width);
            assertEquals(480, configuration.height);
        }
    }

    @Test
    public void frameRatesMapAndOthersGive15() {
        // Rates 1, 7, 10, 15, 24 and 30 map to their own constants; 20 and 60 have none and fall
        // back to 15.
        int[] rates = {1, 7, 10, 15, 24, 30, 20, 60};
        FRAME_RATE[] expected = {FRAME_RATE.FRAME_RATE_FPS_1, FRAME_RATE.FRAME_RATE_FPS_7,
                FRAME_RATE.FRAME_RATE_FPS_10, FRAME_RATE.FRAME_RATE_FPS_15, FRAME_RATE.FRAME_RATE_FPS_24,
                FRAME_RATE.FRAME_RATE_FPS_30, FRAME_RATE.FRAME_RATE_FPS_15, FRAME_RATE.FRAME_RATE_FPS_15};
        for (int i = 0; i < rates.length; i++) {
            assertEquals(expected[i], configure(640, 480, rates[i], 0, 0).frameRate);
        }
    }

    @Test
    public void orientationModesMapAndOthersGiveAdaptive() {
        // 0, 1 and 2 map to adaptive, fixed landscape and fixed portrait; 3 and -1 fall back to
        // adaptive.
        int[] modes = {0, 1, 2, 3, -1};
        ORIENTATION_MODE[] expected = {ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE,
                ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE, ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT,
                ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE, ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE};
        for (int i = 0; i < modes.length; i++) {
            assertEquals(expected[i], configure(640, 480, 15, modes[i], 0).orientationMode);
        }
    }

    @Test
    public void bitratePassesUnchanged() {
        // No range check applies to bitrate: even -5 comes through unchanged.
        assertEquals(-5, configure(640, 480, 15, 0, -5).bitrate);
        assertEquals(1200, configure(640, 480, 15, 0, 1200).bitrate);
    }
}
