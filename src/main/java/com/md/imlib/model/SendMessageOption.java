package com.md.imlib.model;

/**
 * Extra options of one send; callers pass it through to the sender unchanged.
 */
public class SendMessageOption {
}
