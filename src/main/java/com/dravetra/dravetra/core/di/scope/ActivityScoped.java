/*
 * Runtime-retained, documented javax.inject scope; Dagger keeps one instance of each annotated
 * binding per component.
 */
package com.dravetra.dravetra.core.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface ActivityScoped {}
