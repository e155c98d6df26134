package com.dravidor.dianrui;

import android.os.Looper;

import com.dravidor.dianrui.injector.module.AppModule;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import stubserver.Shop;
import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs app tests against one stubs/server instance for the whole run. The server starts before
 * Robolectric creates the application, so AppModule's base-URL setting already points at it, and
 * its package is shared with the sandbox, so tests see the same server state.
 */
public class StubServerRunner extends RobolectricTestRunner {

    public StubServerRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        System.setProperty(AppModule.BASE_URL_PROPERTY, server().baseUrl());
        // Pictures on the fixed hosts the screens name are asked of the stub server, which serves
        // them by path; calls to 127.0.0.1 stay direct.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server().port()));
    }

    /**
     * Screens a test leaves open stay on EventBus, and a ButterKnife click re-enables clicks only by
     * a post to the looper: each test starts with a new EventBus and clicks enabled.
     */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        ClassLoader loader = bootstrappedMethod.getDeclaringClass().getClassLoader();
        setStatic(loader, "org.greenrobot.eventbus.EventBus", "defaultInstance", null);
        setStatic(loader, "butterknife.internal.DebouncingOnClickListener", "enabled", true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    private static void setStatic(ClassLoader loader, String className, String field, Object value)
            throws ReflectiveOperationException {
        Field f = Class.forName(className, true, loader).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver")
                .build();
    }

    public static StubServer server() {
        try {
            return StubServer.shared();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Shop state() {
        return server().state();
    }

    /** Runs the main looper until the condition holds; fails after twenty seconds. */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met within 20 s");
    }
}
