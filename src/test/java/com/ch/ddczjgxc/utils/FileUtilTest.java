/*
 * Exercises FileUtil's save, cache size and cache clearing on a Robolectric application. Measuring
 * and clearing both need the storage permissions and refuse the main thread, so offMain runs them
 * on a worker thread and hands back their results.
 */
package com.ch.ddczjgxc.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.ch.ddczjgxc.base.Constants;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A caller's cache size, clear cache and save, as FileUtil does them. */
@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void savesBytesMeasuresAndClearsTheCacheOffTheMainThread() throws Exception {
        byte[] bytes = new byte[3000];
        String saved = FileUtil.save(app, bytes, "a.bin");
        assertArrayEquals(bytes, Files.readAllBytes(new File(saved).toPath()));
        // An empty byte array saves nothing and returns null.
        assertNull(FileUtil.save(app, new byte[0], "b.bin"));

        File cached = new File(Constants.mine.FILE_CACHE_DIR, "photo.jpg");
        cached.getParentFile().mkdirs();
        // A 5000-byte file in the cache directory gives measuring and clearing something to find.
        Files.write(cached.toPath(), new byte[5000]);

        // without the storage permissions nothing is measured or deleted
        assertEquals(0L, (long) offMain(FileUtil::getCacheSize));
        assertFalse(offMain(FileUtil::clearCache));

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With permissions granted, a call from the test's main thread throws a RuntimeException
        // and leaves the file in place.
        try {
            FileUtil.getCacheSize();
            fail("the main thread must be refused");
        } catch (RuntimeException expected) {
            assertTrue(cached.exists());
        }
        // At least 5000, since other files in the cache directory may add to the total.
        assertTrue(offMain(FileUtil::getCacheSize) >= 5000);
        assertTrue(offMain(FileUtil::clearCache));
        assertFalse(cached.exists());
        assertEquals(0L, (long) offMain(FileUtil::getCacheSize));
    }

    private static <T> T offMain(Callable<T> work) throws Exception {
        // A fresh single-thread executor per call; get waits for the result and wraps anything
        // thrown in an ExecutionException, and shutdown lets the thread end.
        ExecutorService pool = Executors.newSingleThreadExecutor();
        try {
            return pool.submit(work).get();
        } finally {
            pool.shutdown();
        }
    }
}
