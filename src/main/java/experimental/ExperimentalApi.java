package experimental;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.RequiresOptIn;
import kotlin.annotation.AnnotationRetention;

import meta.RetentionMarker;

/**
 * Marks experimental APIs; usage requires opt-in.
 */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(RetentionPolicy.CLASS)
@meta.DocumentedMarker
@RetentionMarker(AnnotationRetention.BINARY)
@Documented
public @interface ExperimentalApi {
}
