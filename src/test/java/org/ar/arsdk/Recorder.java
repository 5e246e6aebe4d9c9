/*
 * Gives tests a recording JSCallback to read replies and events back from, plus builders for args
 * and for a module that is already set up.
 */
package org.ar.arsdk;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;

import io.dcloud.feature.uniapp.UniSDKInstance;

import org.ar.arsdk.rtc.Constans;
import org.ar.arsdk.rtc.RtcInstance;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A script callback that keeps what it receives, and the host's set-up of the module. */
class Recorder implements JSCallback {
    final List<JSONObject> received = new ArrayList<>();

    @Override
    public void invokeAndKeepAlive(Object data) {
        received.add((JSONObject) data);
    }

    Object code() {
        // Returns the reply code of the last payload; it fails with an index error if nothing has
        // been received.
        return received.get(received.size() - 1).get("code");
    }

    JSONObject event(String name) {
        // Returns the first payload with that event name, or null, so a repeated event is read
        // from its first firing.
        for (JSONObject data : received) {
            if (name.equals(data.getString(Constans.ENGINE_EVENT))) {
                return data;
            }
        }
        return null;
    }

    static JSONObject args(Object... keysAndValues) {
        JSONObject args = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            args.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return args;
    }

    static UniSDKInstance sdkInstance() {
        return new UniSDKInstance(RuntimeEnvironment.getApplication());
    }

    /** The module as the host joins it: its instance set, setCallBack with events, then create. */
    static RtcModule module(Recorder events) {
        // Clears the shared instance so that each test starts fresh and setCallBack binds events
        // to a new instance.
        RtcInstance.mRtcInstance = null;
        RtcModule module = new RtcModule();
        module.mUniSDKInstance = sdkInstance();
        module.setCallBack(events);
        // create replies to its own Recorder, which keeps that reply out of events.
        module.create(args("appId", "app"), new Recorder());
        return module;
    }
}
