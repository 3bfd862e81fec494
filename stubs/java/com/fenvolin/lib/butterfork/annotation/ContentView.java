package com.fenvolin.lib.butterfork.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for the maker's content-view annotation: layout, title, app bar and page overlay of a screen. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ContentView {
    int value();

    int title() default 0;

    boolean appbar() default false;

    boolean overlay() default false;
}
