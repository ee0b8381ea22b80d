/*
 * Exposes ten native String methods, key1 to key10, backed by the native library DecathlonStore.
 */
package com.torrodex;

public final class DecathlonStore {
	public DecathlonStore() {
		// Each construction loads the library, which the native methods need before any of them
		// can be called.
		System.loadLibrary("DecathlonStore");
	}

	public final native String key1();

	public final native String key2();

	public final native String key3();

	public final native String key4();

	public final native String key5();

	public final native String key6();

	public final native String key7();

	public final native String key8();

	public final native String key9();

	public final native String key10();
}
