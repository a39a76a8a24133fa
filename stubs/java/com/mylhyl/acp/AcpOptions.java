/* Stand-in for Acp (com.mylhyl.acp), a small replacement written for this app, not the library's code. */
package com.mylhyl.acp;

/**
 * The permissions a request checks.
 */
public class AcpOptions {
    private final String[] mPermissions;

    private AcpOptions(String[] permissions) {
        mPermissions = permissions;
    }

    String[] getPermissions() {
        return mPermissions;
    }

    public static class Builder {
        private String[] mPermissions;

        public Builder setPermissions(String... permissions) {
            mPermissions = permissions;
            return this;
        }

        public AcpOptions build() {
            return new AcpOptions(mPermissions);
        }
    }
}
