/* Stand-in for Acp (com.mylhyl.acp), a small replacement written for this app, not the library's code. */
package com.mylhyl.acp;

import java.util.List;

/**
 * Result of Acp.request().
 */
public interface AcpListener {
    void onGranted();

    void onDenied(List<String> permissions);
}
