/*
 * Kept at run time and allowed only on classes; path has no default and must be given, while
 * legacyFormat is false unless set.
 */
package com.fenvolin.jalbelor.income.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A request sent to a path: {@code ApiExecManager.asyncEncryptRequest(ApiUrl.createUrl(path), ...)}. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RequestApi {
    String path();

    boolean legacyFormat() default false;
}
