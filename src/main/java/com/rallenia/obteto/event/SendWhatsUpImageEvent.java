/*
 * Event type with no fields, so an instance carries nothing but its class.
 */
package com.rallenia.obteto.event;

public class SendWhatsUpImageEvent {


}
