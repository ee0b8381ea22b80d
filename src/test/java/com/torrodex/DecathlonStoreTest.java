package com.torrodex;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class DecathlonStoreTest {

    @Test
    public void loadsItsNativeLibraryAndAnswersEveryKey() {
        // The constructor throws when the native library DecathlonStore is not on java.library.path
        DecathlonStore store = new DecathlonStore();
        assertNotNull(store.key1());
        assertNotNull(store.key2());
        assertNotNull(store.key3());
        assertNotNull(store.key10());
    }
}
