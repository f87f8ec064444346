package com.evlavik.carhome;

import carhome.server.BackendServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric, with the backend stand-in (and fastjson, whose objects tests read from it) loaded
 * once for the whole JVM rather than again inside each sandbox, so the app and the tests talk to
 * the same server, which starts before the first Application does.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // Before any Application starts: the app reads its server address once, at start.
        BackendServer.shared();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("carhome.server")
                .doNotAcquirePackage("com.alibaba.fastjson")
                .build();
    }
}
