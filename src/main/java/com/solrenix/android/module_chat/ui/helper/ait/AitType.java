/*
 * A class-retained marker for parameters holding an @-mention kind; GROUP_MEMBER is its only
 * defined value.
 */
package com.solrenix.android.module_chat.ui.helper.ait;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @的类型标记
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.PARAMETER})
public @interface AitType {
    int GROUP_MEMBER = 1;
}
