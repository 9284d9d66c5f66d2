/*
 * Failure listener that VideoActionUtil notifies when a wrapped effect fails.
 */
package com.nn.rdtdvideo;

public interface BtnVidoI {
    void fail(String exception);
}
