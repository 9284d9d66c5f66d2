/*
 * Text-entry callback that delivers the entered string or signals cancellation.
 */
package com.nn.nnvideo.myinterface;

public interface InputTextI {
    void getText(String text);

    void cancel();
}
