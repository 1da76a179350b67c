/*
 * Exposes one custom permission name as a compile-time string constant.
 */
package com.peltera.CaringStar_ChildrenLine;

public final class Manifest {
    public static final class permission {
        /**
         * Built from the package name followed by a permission suffix.
         */
        public static final String JPUSH_MESSAGE="com.peltera.CaringStar_ChildrenLine.permission.JPUSH_MESSAGE";
    }
}
