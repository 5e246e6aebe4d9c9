/*
 * Drives the plugin the way the host would, using reflection alone. package.json supplies the
 * classes and a JSON array supplies the calls. One helper matches each call to an annotated method
 * and fills that method's parameters by their type.
 */
package org.ar.arsdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.common.UniModule;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;
import io.dcloud.feature.uniapp.ui.component.AbsVContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: does the uni-app host's part under Robolectric. It creates the module and the
 * component that package.json registers, then makes each call of the file named by -Dcalls and
 * prints every callback invocation as "CALL -> JSON", or "CALL threw MESSAGE" for a call that throws.
 * Run with: mvn -q test -Dtest=HostExample -Dcalls=example/calls.json
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        UniSDKInstance instance = new UniSDKInstance(RuntimeEnvironment.getApplication());
        Object module = null;
        Object component = null;
        // Reads the native plugin list from package.json in the working directory. When several
        // entries share a kind, the later one replaces the earlier in module or component.
        JSONObject android = JSON.parseObject(read("package.json"))
                .getJSONObject("_dp_nativeplugin").getJSONObject("android");
        for (Object entry : android.getJSONArray("plugins")) {
            JSONObject plugin = (JSONObject) entry;
            Class<?> type = Class.forName(plugin.getString("class"));
            if ("module".equals(plugin.getString("type"))) {
                // The no-arg constructor leaves mUniSDKInstance unset, so it is assigned here
                // before any call is made.
                module = type.getConstructor().newInstance();
                ((UniModule) module).mUniSDKInstance = instance;
            } else {
                // Any entry whose type is not module is built as a component, with no parent
                // container and no component data.
                component = type.getConstructor(UniSDKInstance.class, AbsVContainer.class, AbsComponentData.class)
                        .newInstance(instance, null, null);
            }
        }
        for (Object entry : JSON.parseArray(read(System.getProperty("calls")))) {
            JSONObject call = (JSONObject) entry;
            String name = call.getString("call");
            // A call without args still gets an empty object, so a method taking a JSONObject
            // never receives null.
            JSONObject args = call.containsKey("args") ? call.getJSONObject("args") : new JSONObject();
            Object target = name.startsWith("component.") ? component : module;
            // "component.startPreview" gives "startPreview". A name with no dot, such as
            // "joinChannel", has indexOf -1, so substring(0) keeps it whole and the module is the
            // target.
            String methodName = name.substring(name.indexOf('.') + 1);
            JSCallback callback = data -> System.out.println(name + " -> " + JSON.toJSONString(data));
            try {
                // Only InvocationTargetException is caught, so any other exception stops the whole
                // run.
                call(target, methodName, args, callback);
            } catch (InvocationTargetException e) {
                // Only the message's first line: create's message goes on with a stack trace.
                System.out.println(name + " threw " + String.valueOf(e.getCause().getMessage()).split("\n")[0]);
            }
        }
    }

    /** Calls the @UniJSMethod of that name, handing it the args and the callback its parameters ask for. */
    private static void call(Object target, String methodName, JSONObject args, JSCallback callback)
            throws Exception {
        // getMethods includes inherited public methods, and the first annotated match is used. Its
        // parameters are filled by type: JSONObject gets args, JSCallback gets the callback, and
        // anything else gets null.
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(UniJSMethod.class)) {
                Class<?>[] types = method.getParameterTypes();
                Object[] values = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    values[i] = types[i] == JSONObject.class ? args : types[i] == JSCallback.class ? callback : null;
                }
                method.invoke(target, values);
                return;
            }
        }
        // Wrapped so that the caller's catch prints it like a call that threw, and the run goes
        // on.
        throw new InvocationTargetException(new NoSuchMethodException("no @UniJSMethod " + methodName));
    }

    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }
}
