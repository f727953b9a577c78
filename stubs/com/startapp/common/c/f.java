/*
 * Runtime-visible field annotation with two Class elements, b and c, neither given a default
 * value.
 */
package com.startapp.common.c;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the ad SDK's field annotation that names a collection's class and its element class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface f {
    Class b();

    Class c();
}
