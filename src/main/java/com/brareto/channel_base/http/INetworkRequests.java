/*
 * Empty interface implemented by NetworkClient; it declares no methods.
 */
package com.brareto.channel_base.http;

public interface INetworkRequests {
}
