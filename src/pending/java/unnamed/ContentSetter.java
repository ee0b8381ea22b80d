/*
 * Single-method interface for receiving composable content, a function of a Composer and an
 * Integer that returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public interface ContentSetter {
    void setContent(Function2<? super Composer, ? super Integer, Unit> content);
}
