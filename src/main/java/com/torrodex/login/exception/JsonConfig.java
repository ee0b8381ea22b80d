/*
 * Passed as the builder block when ExceptionMapper creates its Json, so invoke runs configure on
 * that builder.
 */
package com.torrodex.login.exception;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Json configuration used to parse error bodies, ignoring unknown keys.
 */
public final class JsonConfig extends Lambda implements Function1 {
    public static final JsonConfig INSTANCE = new JsonConfig();

    public final void configure(JsonBuilder builder) {
        builder.setIgnoreUnknownKeys(true);
    }

    /**
     * This is the Kotlin function entry: it casts the argument to JsonBuilder and returns Unit, as
     * a builder block must.
     */
    @Override
    public Object invoke(Object o) {
        configure((JsonBuilder) o);
        return Unit.INSTANCE;
    }

    public JsonConfig() {
        super(1);
    }
}
