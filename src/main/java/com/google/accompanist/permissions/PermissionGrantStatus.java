/*
 * Describes the grant status of a permission: Granted is one shared instance, while Denied records
 * whether a rationale should be shown and compares by that flag alone.
 */
package com.google.accompanist.permissions;

import text.StringBuilderUtils;

public interface PermissionGrantStatus {

    final class Denied implements PermissionGrantStatus {
        private final boolean shouldShowRationale;

        public Denied(boolean z) {
            this.shouldShowRationale = z;
        }

        public final boolean getShouldShowRationale() {
            return this.shouldShowRationale;
        }

        @Override
        public final boolean equals(Object thatValue) {
            if (this == thatValue) {
                return true;
            }
            if (!(thatValue instanceof Denied)) {
                return false;
            }
            Denied denied = (Denied) thatValue;
            return this.shouldShowRationale == denied.shouldShowRationale;
        }

        @Override
        public final int hashCode() {
            // Together these two lines keep the value unchanged: true hashes to 1 and false to 0,
            // so equal Denied objects share a hash code.
            int value = this.shouldShowRationale ? 1 : 0;
            return value != 0 ? 1 : value;
        }

        @Override
        public final String toString() {
            return StringBuilderUtils.appendWithSuffix(new StringBuilder("Denied(shouldShowRationale="), this.shouldShowRationale, ')');
        }
    }

    final class Granted implements PermissionGrantStatus {
        /**
         * The private constructor leaves INSTANCE as the only Granted value; equals is not
         * overridden, so comparison is by identity.
         */
        public static final PermissionGrantStatus.Granted INSTANCE = new PermissionGrantStatus.Granted();

        private Granted() {
        }
    }
}
