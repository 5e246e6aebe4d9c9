/* Stand-in for the engine SDK's custom video source type. */
package org.ar.rtc.video;

/** A source of video that the app supplies; the engine hands it its frame consumer. */
public interface IVideoSource {
    boolean onInitialize(IVideoFrameConsumer consumer);
}
