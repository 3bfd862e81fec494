package com.fenvolin.lib.butterfork;

import com.fenvolin.lib.butterfork.annotation.ContentView;

/**
 * Stand-in for the maker's butterfork runtime: a screen's settings come from its generated {@code <Class>_Secretary},
 * looked up by class name walking up the superclasses, or from a {@link ContentView} annotation on the class.
 */
public abstract class BaseSecretary<T> {
    public abstract ContentView getContentView();

    public static ContentView contentViewOf(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Class<?> secretary = Class.forName(c.getName() + "_Secretary", true, c.getClassLoader());
                return ((BaseSecretary<?>) secretary.getDeclaredConstructor().newInstance()).getContentView();
            } catch (ClassNotFoundException e) {
                ContentView annotation = c.getAnnotation(ContentView.class);
                if (annotation != null) {
                    return annotation;
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }
}
