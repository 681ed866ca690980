/*
 * Wraps every test in a newly started server. before() clears the request pool's records,
 * re-enables clicks, starts the server and publishes its address in the patient.server property.
 * after() stops the server and removes the property. Tests then use await or awaitRequests to run
 * the main looper until a condition holds.
 */
package com.talveno.HyperactPatient;

import android.os.Looper;

import com.talveno.HyperactPatient.utils.RequestPool;

import org.junit.rules.ExternalResource;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.util.ReflectionHelpers;

import java.util.Set;
import java.util.function.BooleanSupplier;

import server.PatientServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** 测试用：在空闲端口启动替身服务器，并通过 patient.server 让 App 指向它 */
public class ServerRule extends ExternalResource {
    public PatientServer server;

    @Override
    protected void before() {
        //上一个测试结束时仍在进行的请求回调已随主线程一起丢弃，清掉它们在请求池里的记录，免得挡住本测试的相同请求
        ((Set<?>) ReflectionHelpers.getField(RequestPool.getInstance(), "requests")).clear();
        enableClicks();
        server = PatientServer.start(0);
        // Set only after start, because the port is known only once the server is running.
        System.setProperty("patient.server", "http://127.0.0.1:" + server.getPort());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("patient.server");
    }

    /** ButterKnife的防抖开关是静态的:点击后没空转主线程时,它会一直关着 */
    public static void enableClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** 空转主线程直到请求池里的请求都已结束 */
    public void awaitRequests() {
        await(() -> ((Set<?>) ReflectionHelpers.getField(RequestPool.getInstance(), "requests")).isEmpty());
    }

    /** 空转主线程直到条件成立，约 10 秒超时 */
    public void await(BooleanSupplier cond) {
        // Fails the test after 10 seconds. Each pass idles the main looper so that queued
        // callbacks run, then sleeps 20ms to give background work time.
        long end = System.currentTimeMillis() + 10_000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timeout");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
