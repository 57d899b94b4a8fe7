/*
 * Empty interface with no methods, so implementers must provide nothing.
 */
package com.renreren.airpaysdk_simplifiedotp;

public interface ResponseMessage {
}
