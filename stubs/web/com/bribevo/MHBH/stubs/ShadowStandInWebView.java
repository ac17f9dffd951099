/*
 * Stand-in for the WebView's script engine and the insurer's website (stubs/web), registered as
 * a Robolectric shadow in robolectric.properties. Robolectric's WebView runs no JavaScript and
 * the site can't be reached: a page load runs the stand-in site script standin/site.js with Rhino
 * for the URL (no network traffic; the URL is only a key) and then posts the WebViewClient's
 * onPageFinished on the main looper, as a real WebView does. evaluateJavascript and loadUrl of a
 * javascript: URL run in that page, where the object given to addJavascriptInterface is
 * window.<name>. A site script's __navigate(url) opens another page, like a followed link.
 */
package com.bribevo.MHBH.stubs;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.WrappedException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

@Implements(WebView.class)
public class ShadowStandInWebView extends ShadowWebView {
    private static final ContextFactory RHINO = new ContextFactory();
    private static final String SITE = "standin/site.js";
    @RealObject private WebView realView;
    private final Map<String, Object> bridges = new LinkedHashMap<>();
    private Scriptable scope;

    @Implementation @Override
    protected void addJavascriptInterface(Object obj, String name) {
        super.addJavascriptInterface(obj, name);
        bridges.put(name, obj);
    }

    @Implementation @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        if (url.startsWith("javascript:")) { // runs in the page; the WebView keeps its URL
            run(url, null);
            return;
        }
        super.loadUrl(url, headers);
        loadPage(url);
    }

    @Implementation @Override
    protected void reload() {
        super.reload();
        if (getLastLoadedUrl() != null) loadPage(getLastLoadedUrl());
    }

    @Implementation @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        run(script, callback);
    }

    private void loadPage(final String url) {
        Context cx = enter();
        try {
            scope = cx.initStandardObjects();
            for (Map.Entry<String, Object> b : bridges.entrySet()) {
                ScriptableObject.putProperty(scope, b.getKey(), bridge(cx, b.getValue()));
            }
            Scriptable location = cx.newObject(scope);
            location.put("href", location, url);
            ScriptableObject.putProperty(scope, "location", location);
            ScriptableObject.putProperty(scope, "__navigate", new BaseFunction() {
                @Override
                public Object call(Context cx, Scriptable s, Scriptable thisObj, Object[] args) {
                    String next = Context.toString(args[0]);
                    new Handler(Looper.getMainLooper()).post(() -> realView.loadUrl(next));
                    return Undefined.instance;
                }
            });
            cx.evaluateString(scope, read(SITE), SITE, 1, null);
        } finally {
            Context.exit();
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            WebViewClient client = getWebViewClient();
            if (client != null) client.onPageFinished(realView, url);
        });
    }

    private void run(String script, ValueCallback<String> callback) {
        if (scope == null) return; // nothing loaded yet
        Context cx = enter();
        String json = "null";
        try {
            Object result = cx.evaluateString(scope, script, "script", 1, null);
            if (!(result instanceof Undefined)) {
                Object s = NativeJSON.stringify(cx, scope, result, null, null);
                if (s instanceof CharSequence) json = s.toString();
            }
        } catch (WrappedException e) { // the app's own code failed inside a bridge call
            Throwable cause = e.getWrappedException();
            if (cause instanceof InvocationTargetException) cause = cause.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw e;
        } catch (RhinoException e) { // a script error, as in a browser's console: the page goes on
            System.err.println("[stand-in site] " + e.getMessage());
        } finally {
            Context.exit();
        }
        if (callback != null) {
            String value = json;
            new Handler(Looper.getMainLooper()).post(() -> callback.onReceiveValue(value));
        }
    }

    /** A JS object with the @JavascriptInterface methods only, called by reflection (the class is not public). */
    private Scriptable bridge(Context cx, Object target) {
        Scriptable js = cx.newObject(scope);
        for (Method m : target.getClass().getMethods()) {
            if (!m.isAnnotationPresent(JavascriptInterface.class)) continue;
            m.setAccessible(true);
            js.put(m.getName(), js, new BaseFunction(scope, ScriptableObject.getFunctionPrototype(scope)) {
                @Override
                public Object call(Context cx, Scriptable s, Scriptable thisObj, Object[] args) {
                    Class<?>[] types = m.getParameterTypes();
                    Object[] javaArgs = new Object[types.length];
                    for (int i = 0; i < types.length; i++) {
                        javaArgs[i] = i < args.length ? Context.jsToJava(args[i], types[i]) : null;
                    }
                    try {
                        return Context.javaToJS(m.invoke(target, javaArgs), s);
                    } catch (ReflectiveOperationException e) {
                        throw Context.throwAsScriptRuntimeEx(e);
                    }
                }
            });
        }
        return js;
    }

    private static Context enter() {
        Context cx = RHINO.enterContext();
        cx.setOptimizationLevel(-1); // interpreter: no generated classes inside Robolectric's sandbox
        cx.setLanguageVersion(Context.VERSION_ES6);
        return cx;
    }

    private static String read(String resource) {
        try (InputStream in = ShadowStandInWebView.class.getClassLoader().getResourceAsStream(resource)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
