/*
 * Runtime-retained javax.inject scope that may only annotate types and methods; Dagger keeps one
 * instance per scoped component.
 */
package com.dravetra.dravetra.core.di.scope;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Scope;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.METHOD })
@Scope
public @interface FragmentScoped {}
