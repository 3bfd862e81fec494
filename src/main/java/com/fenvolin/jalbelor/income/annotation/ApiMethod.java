/*
 * Kept at run time and allowed only on classes, so the request class can be read by reflection
 * while the app runs.
 */
package com.fenvolin.jalbelor.income.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A request sent as a method call: {@code ApiExecManager.asyncThorRequest(scope, method, version, ...)}. The method
 * name may be given as value, name or method.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ApiMethod {
    String value() default "";

    String name() default "";

    String method() default "";

    String scope() default "";

    /**
     * Used when a class names no version.
     */
    String version() default "1.0";
}
