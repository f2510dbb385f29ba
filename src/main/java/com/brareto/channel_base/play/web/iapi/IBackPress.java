/*
 * Single-method contract for handling a back-press event.
 */
package com.brareto.channel_base.play.web.iapi;

public interface IBackPress {
    void onBackPress();
}
